/*
 * Connects WithdrawMoneyActivity to its layout through ButterKnife. The constructor looks up each
 * required view by id inside the source view, stores it in the activity's fields, and attaches
 * click listeners that forward to onViewClicked. unbind reverses all of this. It may be called
 * only once, because the target is cleared on the first call.
 */
package com.melrotix.hongma.mvp.ui.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WithdrawMoneyActivity_ViewBinding implements Unbinder {
  private WithdrawMoneyActivity target;

  private View txtTqMoneyView;

  private View imgBackPrevLevelView;

  public WithdrawMoneyActivity_ViewBinding(WithdrawMoneyActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawMoneyActivity_ViewBinding(final WithdrawMoneyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // quoted text names the field in that error.
    target.withdrawableMoney = Utils.findRequiredViewAsType(source, R.id.withdrawableMoney, "field 'withdrawableMoney'", TextView.class);
    target.bankCheck = Utils.findRequiredViewAsType(source, R.id.bank_check, "field 'bankCheck'", CheckBox.class);
    target.alipayCheck = Utils.findRequiredViewAsType(source, R.id.alipay_check, "field 'alipayCheck'", CheckBox.class);
    target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etFamilyName = Utils.findRequiredViewAsType(source, R.id.et_family_name, "field 'etFamilyName'", EditText.class);
    target.userLogo = Utils.findRequiredViewAsType(source, R.id.txt_store_head_img, "field 'userLogo'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_tq_money, "method 'onViewClicked'");
    txtTqMoneyView = view;
    // ButterKnife's debouncing listener ignores a second tap that comes before the first has been
    // handled, so one quick double tap sends a single withdraw request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    WithdrawMoneyActivity target = this.target;
    // A second unbind fails fast here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawableMoney = null;
    target.bankCheck = null;
    target.alipayCheck = null;
    target.txtCenterTitle = null;
    target.etAccount = null;
    target.etFamilyName = null;
    target.userLogo = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes after unbinding.
    txtTqMoneyView.setOnClickListener(null);
    txtTqMoneyView = null;
    imgBackPrevLevelView.setOnClickListener(null);
    imgBackPrevLevelView = null;
  }
}
