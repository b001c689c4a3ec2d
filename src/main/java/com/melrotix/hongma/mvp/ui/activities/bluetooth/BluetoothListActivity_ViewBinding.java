/*
 * Butter Knife view binding for BluetoothListActivity: the constructor fills the list and title
 * fields from the given root view and forwards debounced back-button clicks to onViewClicked, and
 * unbind reverses both.
 */
package com.melrotix.hongma.mvp.ui.activities.bluetooth;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;

public class BluetoothListActivity_ViewBinding implements Unbinder {

    private BluetoothListActivity target;

    private View imgBackPrevLevelView;

    /**
     * Uses the window's decor view as the root, so the activity's layout must already be set.
     */
    public BluetoothListActivity_ViewBinding(BluetoothListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BluetoothListActivity_ViewBinding(final BluetoothListActivity target, View view) {
        this.target = target;

        target.rvContent = Utils.findRequiredViewAsType(view, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.txtCenterTitle = Utils.findRequiredViewAsType(view, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
        // The back button has no field, and its view is kept only so unbind can detach the
        // listener.
        View view2 = Utils.findRequiredView(view, R.id.img_back_prev_level, "method 'onViewClicked'");
        imgBackPrevLevelView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BluetoothListActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvContent = null;
        target.txtCenterTitle = null;

        imgBackPrevLevelView.setOnClickListener(null);
        imgBackPrevLevelView = null;
    }
}
