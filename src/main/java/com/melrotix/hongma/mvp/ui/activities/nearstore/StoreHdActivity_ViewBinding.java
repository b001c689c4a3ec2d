/*
 * Binds the views of a StoreHdActivity layout to its fields and sends back-button taps to
 * onViewClicked, and unbind undoes both. Construction must run on the UI thread, and every
 * looked-up id must exist in the source view with the expected type or the lookup throws. unbind
 * may be called only once.
 */
package com.melrotix.hongma.mvp.ui.activities.nearstore;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;

public class StoreHdActivity_ViewBinding implements Unbinder {
  private StoreHdActivity target;

  /**
   * Kept only so unbind can detach the listener from the back button.
   */
  private View view3124;

  @UiThread
  public StoreHdActivity_ViewBinding(StoreHdActivity target) {
    // Uses the window's decor view as the root in which each id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreHdActivity_ViewBinding(final StoreHdActivity target, View source) {
    this.target = target;

    View view;
    target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
    target.tvHdTitle = Utils.findRequiredViewAsType(source, R.id.tv_hd_title, "field 'tvHdTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.img_back_prev_level, "method 'onViewClicked'");
    view3124 = view;
    // The debouncing listener ignores further taps until the main thread re-enables clicks, so
    // rapid double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreHdActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCenterTitle = null;
    target.tvHdTitle = null;
    target.webView = null;

    view3124.setOnClickListener(null);
    view3124 = null;
  }
}
