/*
 * Binds StorePayActivity's layout: five views are looked up and written into the activity's
 * fields, and the back image and pay button each get a debounced listener that calls
 * onViewClicked, whose switch handles exactly these two ids. Both clickable views are also kept
 * here so unbind can detach their listeners. unbind clears the activity fields and listeners once;
 * a second call throws.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;

public class StorePayActivity_ViewBinding implements Unbinder {
  private StorePayActivity target;

  private View imgBackPrevLevelView;

  private View btnPayYesView;

  public StorePayActivity_ViewBinding(StorePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or the view has the wrong type, so the bound layout
   * must contain all seven ids.
   */
  public StorePayActivity_ViewBinding(final StorePayActivity target, View source) {
    this.target = target;

    View view;
    target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
    target.txtStoreName = Utils.findRequiredViewAsType(source, R.id.txt_store_name, "field 'txtStoreName'", TextView.class);
    target.txtStoreId = Utils.findRequiredViewAsType(source, R.id.txt_store_id, "field 'txtStoreId'", TextView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", EditText.class);
    target.payMark = Utils.findRequiredViewAsType(source, R.id.pay_mark, "field 'payMark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_back_prev_level, "method 'onViewClicked'");
    imgBackPrevLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_yes, "method 'onViewClicked'");
    btnPayYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StorePayActivity target = this.target;
    // target is nulled before anything is cleared, so any repeated unbind call fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCenterTitle = null;
    target.txtStoreName = null;
    target.txtStoreId = null;
    target.payMoney = null;
    target.payMark = null;

    imgBackPrevLevelView.setOnClickListener(null);
    imgBackPrevLevelView = null;
    btnPayYesView.setOnClickListener(null);
    btnPayYesView = null;
  }
}
