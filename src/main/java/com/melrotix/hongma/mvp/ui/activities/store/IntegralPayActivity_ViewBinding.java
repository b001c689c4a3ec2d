/*
 * Connects IntegralPayActivity's fields to views found under a root view and sends clicks on the
 * two radio buttons and the back arrow to onViewClicked. The constructor looks up each required
 * view, casts it to the field's type, and keeps the clickable views so unbind can detach their
 * listeners. unbind clears every field the constructor set and may run only once.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;

public class IntegralPayActivity_ViewBinding implements Unbinder {
  private IntegralPayActivity target;

  private View rbWeixinView;

  private View rbAlipayView;

  private View imgBackPrevLevelView;

  public IntegralPayActivity_ViewBinding(IntegralPayActivity target) {
    // The one-argument form searches the window's decor view, so the content layout must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralPayActivity_ViewBinding(IntegralPayActivity target, View source) {
    this.target = target;

    target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
    target.rcIntegral = Utils.findRequiredViewAsType(source, R.id.rc_integral_list, "field 'rcIntegral'", RecyclerView.class);
    target.etOtherPay = Utils.findRequiredViewAsType(source, R.id.et_other_pay, "field 'etOtherPay'", EditText.class);
    target.tvPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_pay_number, "field 'tvPayNumber'", TextView.class);
    target.btnCommitPay = Utils.findRequiredViewAsType(source, R.id.btn_commit_pay, "field 'btnCommitPay'", Button.class);
    View view;
    // The radio buttons are both fields and click sources, so each view is cast into its field and
    // also kept in rbWeixinView or rbAlipayView for unbind.
    view = Utils.findRequiredView(source, R.id.rb_weixin, "field 'rbWeixin' and method 'onViewClicked'");
    target.rbWeixin = Utils.castView(view, R.id.rb_weixin, "field 'rbWeixin'", RadioButton.class);
    rbWeixinView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_alipay, "field 'rbAlipay' and method 'onViewClicked'");
    target.rbAlipay = Utils.castView(view, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
    rbAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow has no field, only a listener, and is kept solely so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.img_back_prev_level, "method 'onViewClicked'");
    imgBackPrevLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralPayActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCenterTitle = null;
    target.rcIntegral = null;
    target.etOtherPay = null;
    target.tvPayNumber = null;
    target.btnCommitPay = null;
    target.rbWeixin = null;
    target.rbAlipay = null;

    rbWeixinView.setOnClickListener(null);
    rbWeixinView = null;
    rbAlipayView.setOnClickListener(null);
    rbAlipayView = null;
    imgBackPrevLevelView.setOnClickListener(null);
    imgBackPrevLevelView = null;
  }
}
