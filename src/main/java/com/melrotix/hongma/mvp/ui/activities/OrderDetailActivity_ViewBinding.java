/*
 * Wires OrderDetailActivity's view fields to views looked up by id under a root view, and routes
 * clicks on the back button to the activity's onViewClicked. The constructor must run after the
 * activity's layout is set. Every lookup is required and throws an exception naming the field or
 * method when the id is absent, and findRequiredViewAsType also checks the view's class. unbind
 * reverses the binding once: it clears every field, detaches the click listener and forgets the
 * activity, so a second call throws.
 */
package com.melrotix.hongma.mvp.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can remove the listener it was given.
   */
  private View imgBackPrevLevelView;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
    target.txtShouhuoRen = Utils.findRequiredViewAsType(source, R.id.txt_shouhuo_ren, "field 'txtShouhuoRen'", TextView.class);
    target.txtMobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'txtMobile'", TextView.class);
    target.txtShouhuoAddr = Utils.findRequiredViewAsType(source, R.id.txt_shouhuo_addr, "field 'txtShouhuoAddr'", TextView.class);
    target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'txtGoodsName'", TextView.class);
    target.txtGoodsPrice = Utils.findRequiredViewAsType(source, R.id.txt_goods_price, "field 'txtGoodsPrice'", TextView.class);
    target.txtGoodsNumber = Utils.findRequiredViewAsType(source, R.id.txt_goods_number, "field 'txtGoodsNumber'", TextView.class);
    target.txtGoodsAmount = Utils.findRequiredViewAsType(source, R.id.txt_goods_amount, "field 'txtGoodsAmount'", TextView.class);
    target.txtOrderInfo = Utils.findRequiredViewAsType(source, R.id.txt_order_info, "field 'txtOrderInfo'", TextView.class);
    target.txtOrderBh = Utils.findRequiredViewAsType(source, R.id.txt_order_bh, "field 'txtOrderBh'", TextView.class);
    target.txtOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.txt_order_create_time, "field 'txtOrderCreateTime'", TextView.class);
    target.textView17 = Utils.findRequiredViewAsType(source, R.id.textView17, "field 'textView17'", TextView.class);
    target.textView18 = Utils.findRequiredViewAsType(source, R.id.textView18, "field 'textView18'", TextView.class);
    target.textView19 = Utils.findRequiredViewAsType(source, R.id.textView19, "field 'textView19'", TextView.class);
    target.txtOrderBhValue = Utils.findRequiredViewAsType(source, R.id.txt_order_bh_value, "field 'txtOrderBhValue'", TextView.class);
    target.txtOrderCreateTimeValue = Utils.findRequiredViewAsType(source, R.id.txt_order_create_time_value, "field 'txtOrderCreateTimeValue'", TextView.class);
    target.txtOrderFukuanTimeValue = Utils.findRequiredViewAsType(source, R.id.txt_order_fukuan_time_value, "field 'txtOrderFukuanTimeValue'", TextView.class);
    target.txtOrderFahuoTimeValue = Utils.findRequiredViewAsType(source, R.id.txt_order_fahuo_time_value, "field 'txtOrderFahuoTimeValue'", TextView.class);
    target.txtOrderCompletedTimeValue = Utils.findRequiredViewAsType(source, R.id.txt_order_completed_time_value, "field 'txtOrderCompletedTimeValue'", TextView.class);
    target.imgGoodsAvatar = Utils.findRequiredViewAsType(source, R.id.img_goods_avatar, "field 'imgGoodsAvatar'", ImageView.class);
    target.imgWlCom = Utils.findRequiredViewAsType(source, R.id.img_wl_com, "field 'imgWlCom'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The id here is constraintLayout3 while the field is llConstraint, and the found view must be
    // a LinearLayout; renaming the id or changing the view's class in the layout needs this line
    // changed to match.
    target.llConstraint = Utils.findRequiredViewAsType(source, R.id.constraintLayout3, "field 'llConstraint'", LinearLayout.class);
    View view;
    // Looked up without a type because only its click listener is needed; the description names
    // the handler in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.img_back_prev_level, "method 'onViewClicked'");
    imgBackPrevLevelView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has run its
    // pending reset, so a quick double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding holds no reference to the activity even if a later
    // step throws.
    this.target = null;

    target.txtCenterTitle = null;
    target.txtShouhuoRen = null;
    target.txtMobile = null;
    target.txtShouhuoAddr = null;
    target.txtGoodsName = null;
    target.txtGoodsPrice = null;
    target.txtGoodsNumber = null;
    target.txtGoodsAmount = null;
    target.txtOrderInfo = null;
    target.txtOrderBh = null;
    target.txtOrderCreateTime = null;
    target.textView17 = null;
    target.textView18 = null;
    target.textView19 = null;
    target.txtOrderBhValue = null;
    target.txtOrderCreateTimeValue = null;
    target.txtOrderFukuanTimeValue = null;
    target.txtOrderFahuoTimeValue = null;
    target.txtOrderCompletedTimeValue = null;
    target.imgGoodsAvatar = null;
    target.imgWlCom = null;
    target.recycler = null;
    target.llConstraint = null;

    // Removing the listener drops the anonymous class's reference to the activity from the view.
    imgBackPrevLevelView.setOnClickListener(null);
    imgBackPrevLevelView = null;
  }
}
