/*
 * Binds GoodsCategoryActivity's back button, title, grid and refresh layout from a root view onto
 * the activity's fields. The back button gets a debounced click that forwards to onViewClicked.
 * unbind nulls those fields, detaches the listener and may run only once.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsCategoryActivity_ViewBinding implements Unbinder {
    private GoodsCategoryActivity target;

    /**
     * Held only so unbind can detach its click listener.
     */
    private View imgBackPrevLevelView;

    public GoodsCategoryActivity_ViewBinding(GoodsCategoryActivity target) {
        // Looks up views under the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public GoodsCategoryActivity_ViewBinding(final GoodsCategoryActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id, and the string names the field and method in that
        // error.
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
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        GoodsCategoryActivity target = this.target;
        // A repeat call fails here instead of on the listener view that was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBackPrevLevel = null;
        target.txtCenterTitle = null;
        target.recycler = null;
        target.refreshLayout = null;

        imgBackPrevLevelView.setOnClickListener(null);
        imgBackPrevLevelView = null;
    }
}
