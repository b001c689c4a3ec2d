/*
 * Looks up AddVideoActivity's WebView by id and assigns it to the activity. The lookup fails with
 * the quoted field name if the id is missing or is not a WebView. unbind nulls the field again.
 */
package com.melrotix.hongma.mvp.ui.activities;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;

public class AddVideoActivity_ViewBinding implements Unbinder {
  private AddVideoActivity target;

  @UiThread
  public AddVideoActivity_ViewBinding(AddVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVideoActivity_ViewBinding(AddVideoActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddVideoActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
