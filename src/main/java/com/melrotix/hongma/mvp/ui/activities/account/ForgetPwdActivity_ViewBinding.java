/*
 * Connects ForgetPwdActivity to its layout through ButterKnife. The constructor finds each
 * required view by id under the source view, assigns it to the activity's fields, and wires three
 * clickable views to onViewClicked. unbind clears the fields, detaches the listeners and drops the
 * target, so it may be called only once.
 */
package com.melrotix.hongma.mvp.ui.activities.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View resetPwdView;

  private View imgBackPrevLevelView;

  private View requestSmsView;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Searches the whole window from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has the wrong type; the quoted text names the field
    // in that error.
    target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
    target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mNewPassword'", EditText.class);
    target.mNewAgainPassword = Utils.findRequiredViewAsType(source, R.id.edt_again_password, "field 'mNewAgainPassword'", EditText.class);
    target.mSmsCode = Utils.findRequiredViewAsType(source, R.id.edt_pwd_smscode, "field 'mSmsCode'", EditText.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile_number, "field 'mMobile'", EditText.class);
    // One lookup serves both the mResetPwd field and its click handler, and castView then checks
    // that the view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_resetPwd, "field 'mResetPwd' and method 'onViewClicked'");
    target.mResetPwd = Utils.castView(view, R.id.btn_resetPwd, "field 'mResetPwd'", Button.class);
    resetPwdView = view;
    // The debouncing listener drops a tap that comes before the previous one is handled, which
    // limits duplicate reset requests.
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
    view = Utils.findRequiredView(source, R.id.requestSms, "method 'onViewClicked'");
    requestSmsView = view;
    // The SMS button goes through the same handler, where onViewClicked tells the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCenterTitle = null;
    target.mNewPassword = null;
    target.mNewAgainPassword = null;
    target.mSmsCode = null;
    target.mMobile = null;
    target.mResetPwd = null;

    // Detaching the listeners keeps the views from referencing the activity after unbinding.
    resetPwdView.setOnClickListener(null);
    resetPwdView = null;
    imgBackPrevLevelView.setOnClickListener(null);
    imgBackPrevLevelView = null;
    requestSmsView.setOnClickListener(null);
    requestSmsView = null;
  }
}
