/*
 * Binds QueueAwardActivity's title, store name and two input fields by id, and routes clicks on
 * the back, SMS code and submit buttons to one onViewClicked that switches on the view id. Every
 * lookup is required, so a layout missing any of these ids throws while binding. unbind clears the
 * fields, detaches all three listeners and throws if called twice.
 */
package com.melrotix.hongma.mvp.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;

public class QueueAwardActivity_ViewBinding implements Unbinder {
  private QueueAwardActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View imgBackPrevLevelView;

  private View btnSmscodeView;

  private View submissionView;

  public QueueAwardActivity_ViewBinding(QueueAwardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QueueAwardActivity_ViewBinding(final QueueAwardActivity target, View source) {
    this.target = target;

    target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
    target.edtTelephone = Utils.findRequiredViewAsType(source, R.id.edt_telephone, "field 'edtTelephone'", EditText.class);
    target.edtAwardSms = Utils.findRequiredViewAsType(source, R.id.edt_award_sms, "field 'edtAwardSms'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_back_prev_level, "method 'onViewClicked'");
    imgBackPrevLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Debounced like the other buttons, so a quick double tap requests one SMS code instead of
    // two.
    view = Utils.findRequiredView(source, R.id.btn_smscode, "method 'onViewClicked'");
    btnSmscodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submission, "method 'onViewClicked'");
    submissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QueueAwardActivity target = this.target;
    // Guards against a second unbind, which would otherwise work on views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCenterTitle = null;
    target.storeName = null;
    target.edtTelephone = null;
    target.edtAwardSms = null;

    // Each listener is removed so the views no longer reach the activity through the anonymous
    // classes.
    imgBackPrevLevelView.setOnClickListener(null);
    imgBackPrevLevelView = null;
    btnSmscodeView.setOnClickListener(null);
    btnSmscodeView = null;
    submissionView.setOnClickListener(null);
    submissionView = null;
  }
}
