/*
 * Binds AddressActivity's title, list and add-address button to its fields. Clicks on the add
 * button and the back arrow go to onViewClicked through debouncing listeners. unbind nulls those
 * fields, detaches both listeners, and throws if called a second time.
 */
package com.melrotix.hongma.mvp.ui.activities.address;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View addAddressClickView;

  private View backClickView;

  public AddressActivity_ViewBinding(AddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_address, "field 'btnAddAddress' and method 'onViewClicked'");
    target.btnAddAddress = Utils.castView(view, R.id.btn_add_address, "field 'btnAddAddress'", LinearLayout.class);
    addAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow only gets a listener. It has no activity field, so unbind nulls no target
    // field for it.
    view = Utils.findRequiredView(source, R.id.img_back_prev_level, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated unbind hits the guard above.
    this.target = null;

    target.txtCenterTitle = null;
    target.recycler = null;
    target.btnAddAddress = null;

    addAddressClickView.setOnClickListener(null);
    addAddressClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
