/*
 * Connects ShopInfoActivity's view fields and click handler to the inflated layout, and undoes
 * this in unbind. The constructor finds each required view by id and casts it to the field's type.
 * It gives the back arrow a debouncing listener that forwards to onViewClicked. unbind then nulls
 * the fields and removes that listener, and it may run only once.
 */
package com.melrotix.hongma.mvp.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;

public class ShopInfoActivity_ViewBinding implements Unbinder {
    private ShopInfoActivity target;

    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View imgBackPrevLevelView;

    public ShopInfoActivity_ViewBinding(ShopInfoActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public ShopInfoActivity_ViewBinding(final ShopInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing. The quoted text names the field and method
        // in that error.
        view = Utils.findRequiredView(source, R.id.img_back_prev_level, "field 'imgBackPrevLevel' and method 'onViewClicked'");
        target.imgBackPrevLevel = Utils.castView(view, R.id.img_back_prev_level, "field 'imgBackPrevLevel'", ImageView.class);
        imgBackPrevLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShopInfoActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of running again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgBackPrevLevel = null;
        target.txtCenterTitle = null;
        target.recycler = null;

        imgBackPrevLevelView.setOnClickListener(null);
        imgBackPrevLevelView = null;
    }
}
