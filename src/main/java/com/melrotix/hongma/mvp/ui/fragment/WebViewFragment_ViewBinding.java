/*
 * Finds the container by its id in the inflated view and assigns it to fltContainer, then sets it
 * to null on unbind; a second unbind throws because target is cleared the first time.
 */
package com.melrotix.hongma.mvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
    this.target = target;

    target.fltContainer = Utils.findRequiredViewAsType(source, R.id.flt_container, "field 'fltContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fltContainer = null;
  }
}
