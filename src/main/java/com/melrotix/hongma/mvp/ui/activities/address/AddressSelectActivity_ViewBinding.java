/*
 * Binds the address-picking screen's views to fields of an AddressSelectActivity and sends clicks
 * on the back icon and the right-hand text to the target's OnClick method. The constructor finds
 * each view by resource id under the source view, casts it to the field's widget type and stores
 * it on the target. If a view is missing or has the wrong type, ButterKnife's Utils throws, using
 * the description string to name the field. The two clickable views are also kept in fields of
 * this binding so unbind can remove their listeners. unbind may run only once.
 */
package com.melrotix.hongma.mvp.ui.activities.address;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;

public class AddressSelectActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and set to null there; that null is how a second unbind is detected.
     */
    private AddressSelectActivity target;

    private View view7f090226;

    private View view7f090510;

    public AddressSelectActivity_ViewBinding(AddressSelectActivity target) {
        // Uses the activity window's decor view as the root, so the ids are searched for across
        // the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public AddressSelectActivity_ViewBinding(final AddressSelectActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_back_prev_level, "field 'img_back_prev_level' and method 'OnClick'");
        target.img_back_prev_level = Utils.castView(view, R.id.img_back_prev_level, "field 'img_back_prev_level'", ImageView.class);
        view7f090226 = view;
        // A DebouncingOnClickListener ignores a click that arrives while an earlier debounced
        // click is still being handled, so a rapid double tap calls OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        target.txt_center_title = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txt_center_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_right, "field 'txt_right' and method 'OnClick'");
        target.txt_right = Utils.castView(view, R.id.txt_right, "field 'txt_right'", TextView.class);
        // Kept, like the back icon, only so unbind can detach this listener.
        view7f090510 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });


        target.rg_address = Utils.findRequiredViewAsType(source, R.id.rg_address, "field 'rg_address'", RadioGroup.class);
        target.rb_provice = Utils.findRequiredViewAsType(source, R.id.rb_provice, "field 'rb_provice'", RadioButton.class);
        target.rb_city = Utils.findRequiredViewAsType(source, R.id.rb_city, "field 'rb_city'", RadioButton.class);
        target.rb_street = Utils.findRequiredViewAsType(source, R.id.rb_street, "field 'rb_street'", RadioButton.class);

        target.rv_province = Utils.findRequiredViewAsType(source, R.id.rv_province, "field 'rv_province'", RecyclerView.class);
        target.rv_city = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rv_city'", RecyclerView.class);
        target.rv_street = Utils.findRequiredViewAsType(source, R.id.rv_street, "field 'rv_street'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        AddressSelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields so that any later unbind fails on the check
        // above instead of running twice.
        this.target = null;

        target.img_back_prev_level = null;

        target.txt_center_title = null;
        target.txt_right = null;

        target.rg_address = null;
        target.rb_provice = null;
        target.rb_city = null;
        target.rb_street = null;

        target.rv_province = null;
        target.rv_city = null;
        target.rv_street = null;

        // Removing the listeners drops the anonymous listeners, and with them their references to
        // the activity.
        view7f090226.setOnClickListener(null);
        view7f090226 = null;

        view7f090510.setOnClickListener(null);
        view7f090510 = null;
    }
}
