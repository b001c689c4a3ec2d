/*
 * Connects the register screen's views to RegisterActivity's fields and routes every click to that
 * activity's single onViewClicked handler. The constructor looks up each required id under the
 * given root view, casts it and stores it in the target. Five clickable views get a debouncing
 * listener, and their own references are kept here as well. unbind nulls the target's fields and
 * detaches those listeners. It may run only once per binding, because a second call throws.
 */
package com.melrotix.hongma.mvp.ui.activities.account;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses null as its "already cleared" marker.
   */
  private RegisterActivity target;

  /**
   * These references are kept apart from the target's fields so unbind can remove listeners after
   * those fields are nulled, including the protocol view, which has no field at all.
   */
  private View viewImgBackPrevLevel;

  private View viewRequestSms;

  private View viewBtnRegister;

  private View viewTvPrivacy;

  private View viewTvProtocol;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's window are
   * found.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted description is used in that
    // error message to name the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.img_back_prev_level, "field 'imgBackPrevLevel' and method 'onViewClicked'");
    target.imgBackPrevLevel = Utils.castView(view, R.id.img_back_prev_level, "field 'imgBackPrevLevel'", ImageView.class);
    viewImgBackPrevLevel = view;
    // The debouncing listener drops a tap that arrives before the previous click has been handled
    // on the main thread, so onViewClicked does not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method with the clicked view, so the activity must tell
        // them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
    target.telephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'telephone'", EditText.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.requestSms, "field 'requestSms' and method 'onViewClicked'");
    target.requestSms = Utils.castView(view, R.id.requestSms, "field 'requestSms'", Button.class);
    viewRequestSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smscode = Utils.findRequiredViewAsType(source, R.id.smscode, "field 'smscode'", LinearLayout.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.againpassword = Utils.findRequiredViewAsType(source, R.id.againpassword, "field 'againpassword'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.guideline2 = Utils.findRequiredViewAsType(source, R.id.guideline2, "field 'guideline2'", Guideline.class);
    target.guideline3 = Utils.findRequiredViewAsType(source, R.id.guideline3, "field 'guideline3'", Guideline.class);
    target.edtSmsCode = Utils.findRequiredViewAsType(source, R.id.edt_smscode, "field 'edtSmsCode'", EditText.class);
    target.etShareCode = Utils.findRequiredViewAsType(source, R.id.et_share_code, "field 'etShareCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
    // Stored as a plain View without castView, so the target field takes any view type the layout
    // uses for this id.
    target.tvPrivacy = view;
    viewTvPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the listener is bound for this id, and the view is kept solely in viewTvProtocol.
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    viewTvProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind, or one after the target was cleared, fails here before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the binding as cleared even if a later step throws.
    this.target = null;

    target.imgBackPrevLevel = null;
    target.txtCenterTitle = null;
    target.telephone = null;
    target.nickname = null;
    target.requestSms = null;
    target.smscode = null;
    target.password = null;
    target.againpassword = null;
    target.checkBox = null;
    target.btnRegister = null;
    target.guideline2 = null;
    target.guideline3 = null;
    target.edtSmsCode = null;
    target.etShareCode = null;
    target.tvPrivacy = null;

    // Listeners are removed through the stored views because the target's fields were just nulled.
    viewImgBackPrevLevel.setOnClickListener(null);
    viewImgBackPrevLevel = null;
    viewRequestSms.setOnClickListener(null);
    viewRequestSms = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewTvPrivacy.setOnClickListener(null);
    viewTvPrivacy = null;
    viewTvProtocol.setOnClickListener(null);
    viewTvProtocol = null;
  }
}
