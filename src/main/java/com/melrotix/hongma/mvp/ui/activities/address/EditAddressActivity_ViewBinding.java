/*
 * Binds EditAddressActivity's header, default-address toggle, location label and three text inputs
 * from a root view to the activity's fields. Clicks on the back icon, the location row and the
 * save button all go to its onViewClicked method, which tells them apart by view id. The location
 * and save views have no field on the activity and are looked up only to attach listeners. All
 * three clickable views are kept here so unbind can detach them. A missing id or wrong widget type
 * throws during construction, naming the field or method from the description string.
 */
package com.melrotix.hongma.mvp.ui.activities.address;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.melrotix.hongma.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
    private EditAddressActivity target;

    private View view7f090226;
    private View view7f0902bb;
    private View view7f0903aa;

    public EditAddressActivity_ViewBinding(EditAddressActivity target) {
        // Searches the activity window's decor view, so ids anywhere in the window are found.
        this(target, target.getWindow().getDecorView());
    }

    public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_back_prev_level, "field 'imgBackPrevLevel' and method 'onViewClicked'");
        target.imgBackPrevLevel = Utils.castView(view, R.id.img_back_prev_level, "field 'imgBackPrevLevel'", ImageView.class);
        view7f090226 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
        target.addressSelectedToggle = Utils.findRequiredViewAsType(source, R.id.address_selected_toggle, "field 'addressSelectedToggle'", SwitchCompat.class);
        target.currentLocation = Utils.findRequiredViewAsType(source, R.id.currentLocation, "field 'currentLocation'", TextView.class);

        target.txtConsignee = Utils.findRequiredViewAsType(source, R.id.consignee, "field 'txtConsignee'", TextInputEditText.class);
        target.txtMobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'txtMobile'", TextInputEditText.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextInputEditText.class);
        // Looked up only for its click listener; the activity keeps no reference to this view.
        view = Utils.findRequiredView(source, R.id.location, "method 'onViewClicked'");
        view7f0902bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.save_address, "method 'onViewClicked'");
        view7f0903aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        EditAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any second unbind fail on the check above.
        this.target = null;

        target.imgBackPrevLevel = null;

        target.txtCenterTitle = null;
        target.addressSelectedToggle = null;
        target.currentLocation = null;
        target.txtConsignee = null;
        target.txtMobile = null;
        target.txtAddress = null;


        // Each listener is removed before its reference is dropped, so the views stop holding the
        // activity through the anonymous listeners.
        view7f090226.setOnClickListener(null);
        view7f090226 = null;

        view7f0902bb.setOnClickListener(null);
        view7f0902bb = null;

        view7f0903aa.setOnClickListener(null);
        view7f0903aa = null;
    }
}
