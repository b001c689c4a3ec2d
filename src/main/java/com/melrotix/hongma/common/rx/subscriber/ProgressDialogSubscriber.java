/*
 * Shows a loading dialog over the current top activity when the subscription starts. It dismisses
 * the dialog on completion, and on error through ApiSubscriber's onError calling onAfter. Setting
 * the field to null after dismissal stops a later onAfter from dismissing the dialog again.
 */
package com.melrotix.hongma.common.rx.subscriber;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.melrotix.hongma.widget.MyDialog;

public abstract class ProgressDialogSubscriber<T> extends ApiSubscriber<T> {
  private MyDialog myDialog;

  @Override
  protected void onStart() {
    myDialog = MyDialog.showLoadingDialog((AppCompatActivity) ActivityUtils.getTopActivity());
  }

  @Override
  public void onAfter() {
    if (myDialog != null) {
      try {
        myDialog.dismiss();
        myDialog = null;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onComplete() {
    super.onComplete();
    try {
      myDialog.dismiss();
      myDialog = null;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    e.printStackTrace();
  }
}
