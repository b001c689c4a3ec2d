/*
 * Binds fifteen DuihuanActivity fields to layout views and routes clicks on four views (the
 * address tip, the address card, back and exchange) to onViewClicked. The address tip and the
 * address card are both fields and click targets, so each is found once, cast to its field type,
 * kept for unbind and given a listener. unbind sets every field to null, detaches all four
 * listeners and may run only once.
 */
package com.melrotix.hongma.mvp.ui.activities.wealth;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.melrotix.hongma.R;

public class DuihuanActivity_ViewBinding implements Unbinder {
  private DuihuanActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after clearing the
   * fields; back and exchange have no field in the activity at all.
   */
  private View addresstipView;

  private View addressSelectView;

  private View backView;

  private View exchangeView;

  public DuihuanActivity_ViewBinding(DuihuanActivity target) {
    // This form searches the window's decor view, so the content layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public DuihuanActivity_ViewBinding(final DuihuanActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn before that view is stored in its own field.
    View view;
    // findRequiredViewAsType throws with the given description if the id is missing or the view
    // has another type.
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txtUsername'", TextView.class);
    target.txtMobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'txtMobile'", TextView.class);
    target.txtDefaultStatus = Utils.findRequiredViewAsType(source, R.id.txt_default_addr, "field 'txtDefaultStatus'", TextView.class);
    target.province = Utils.findRequiredViewAsType(source, R.id.txt_detail_address, "field 'province'", TextView.class);
    target.txt_center_title = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txt_center_title'", TextView.class);
    // The same view serves the txtAddressTip field and the click method, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.addresstip, "field 'txtAddressTip' and method 'onViewClicked'");
    // castView throws if the view found is not a TextView.
    target.txtAddressTip = Utils.castView(view, R.id.addresstip, "field 'txtAddressTip'", TextView.class);
    addresstipView = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so a double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_address_select, "field 'addressLayout' and method 'onViewClicked'");
    target.addressLayout = Utils.castView(view, R.id.layout_address_select, "field 'addressLayout'", LinearLayout.class);
    addressSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", AvatarImageView.class);
    target.product_view = Utils.findRequiredViewAsType(source, R.id.product_view, "field 'product_view'", RecyclerView.class);
    target.orderTotalPrice = Utils.findRequiredViewAsType(source, R.id.activity_duihuan_orderTotalPrice, "field 'orderTotalPrice'", TextView.class);
    target.goodsTotalPrice = Utils.findRequiredViewAsType(source, R.id.activity_duihuan_goodsTotalPrice, "field 'goodsTotalPrice'", TextView.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.activity_duihuan_goodsNum, "field 'goodsNum'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.activity_duihuan_radio_group, "field 'radioGroup'", RadioGroup.class);
    target.wxRb = Utils.findRequiredViewAsType(source, R.id.activity_duihuan_rb_wx, "field 'wxRb'", RadioButton.class);
    target.aliPayRb = Utils.findRequiredViewAsType(source, R.id.activity_duihuan_rb_alipay, "field 'aliPayRb'", RadioButton.class);
    // Back and exchange bind only the click method, so no field is assigned for them.
    view = Utils.findRequiredView(source, R.id.img_back_prev_level, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange, "method 'onViewClicked'");
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DuihuanActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtUsername = null;
    target.txtMobile = null;
    target.txtDefaultStatus = null;
    target.province = null;
    target.txt_center_title = null;
    target.txtAddressTip = null;
    target.addressLayout = null;
    target.imgSelected = null;
    target.product_view = null;
    target.orderTotalPrice = null;
    target.goodsTotalPrice = null;
    target.goodsNum = null;
    target.radioGroup = null;
    target.wxRb = null;
    target.aliPayRb = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    addresstipView.setOnClickListener(null);
    addresstipView = null;
    addressSelectView.setOnClickListener(null);
    addressSelectView = null;
    backView.setOnClickListener(null);
    backView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
  }
}
