/*
 * Binds MyIncomeActivity's title and avatar fields and attaches one debouncing click listener to
 * each of five views, all forwarding to onViewClicked, which dispatches on the view id. Each
 * clickable view is kept in its own field so unbind can detach every listener and clear the
 * activity's fields. Construction must run on the UI thread with all ids present in the layout,
 * and unbind may run only once.
 */
package com.melrotix.hongma.mvp.ui.activities.recommend;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyIncomeActivity_ViewBinding implements Unbinder {
  private MyIncomeActivity target;

  /**
   * Each of these five fields holds one clickable view and pairs with one setOnClickListener(null)
   * call in unbind.
   */
  private View view3124;

  private View view3339;

  private View view3665;

  private View view3105;

  private View view3109;

  @UiThread
  public MyIncomeActivity_ViewBinding(MyIncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIncomeActivity_ViewBinding(final MyIncomeActivity target, View source) {
    this.target = target;

    View view;
    target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
    target.userLogo = Utils.findRequiredViewAsType(source, R.id.txt_store_head_img, "field 'userLogo'", CircleImageView.class);
    // The order of these bindings does not change behaviour, because every listener passes the
    // tapped view and onViewClicked switches on its id.
    view = Utils.findRequiredView(source, R.id.ll_income_list, "method 'onViewClicked'");
    view3339 = view;
    // The debounce is shared across all such listeners, so after a tap on any of the five views,
    // further taps are ignored until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdraw_income, "method 'onViewClicked'");
    view3665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back_prev_level, "method 'onViewClicked'");
    view3124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_enable_income, "method 'onViewClicked'");
    view3105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_may_income, "method 'onViewClicked'");
    view3109 = view;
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
    MyIncomeActivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCenterTitle = null;
    target.userLogo = null;

    // Each stored view loses its listener before its reference is dropped, releasing the
    // listeners' hold on the activity.
    view3339.setOnClickListener(null);
    view3339 = null;
    view3665.setOnClickListener(null);
    view3665 = null;
    view3124.setOnClickListener(null);
    view3124 = null;
    view3105.setOnClickListener(null);
    view3105 = null;
    view3109.setOnClickListener(null);
    view3109 = null;
  }
}
