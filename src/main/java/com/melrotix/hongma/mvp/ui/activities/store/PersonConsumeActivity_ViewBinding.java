/*
 * Connects PersonConsumeActivity's fields and back-button handler to its inflated layout, and
 * undoes that on unbind. The constructor looks up each view by id and assigns it to the activity's
 * matching field. It also wraps the back icon's click in a debouncing listener that calls
 * onViewClicked, and unbind clears those fields and the listener. One binding serves one activity
 * and may be unbound only once.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;

public class PersonConsumeActivity_ViewBinding implements Unbinder {
  private PersonConsumeActivity target;

  /**
   * Keeps the back icon so that unbind can remove its listener.
   */
  private View view7f090226;

  public PersonConsumeActivity_ViewBinding(PersonConsumeActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public PersonConsumeActivity_ViewBinding(final PersonConsumeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // is not a TextView, so a layout missing any of these ids fails here rather than later.
    target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
    target.totalConsumeMoney = Utils.findRequiredViewAsType(source, R.id.totalConsumeMoney, "field 'totalConsumeMoney'", TextView.class);
    target.totalConsumeOrder = Utils.findRequiredViewAsType(source, R.id.totalConsumeOrder, "field 'totalConsumeOrder'", TextView.class);
    target.awardedmoney = Utils.findRequiredViewAsType(source, R.id.awardedmoney, "field 'awardedmoney'", TextView.class);
    target.awardedorder = Utils.findRequiredViewAsType(source, R.id.awardedorder, "field 'awardedorder'", TextView.class);
    target.queuedMoney = Utils.findRequiredViewAsType(source, R.id.queuedMoney, "field 'queuedMoney'", TextView.class);
    target.queuedOrders = Utils.findRequiredViewAsType(source, R.id.queuedOrders, "field 'queuedOrders'", TextView.class);
    target.queueingMoney = Utils.findRequiredViewAsType(source, R.id.queueingMoney, "field 'queueingMoney'", TextView.class);
    target.queueingOrders = Utils.findRequiredViewAsType(source, R.id.queueingOrders, "field 'queueingOrders'", TextView.class);
    target.redrawMoney = Utils.findRequiredViewAsType(source, R.id.redrawMoney, "field 'redrawMoney'", TextView.class);
    target.redrawOrders = Utils.findRequiredViewAsType(source, R.id.redrawOrders, "field 'redrawOrders'", TextView.class);
    target.withdrawMoney = Utils.findRequiredViewAsType(source, R.id.withdrawMoney, "field 'withdrawMoney'", TextView.class);
    target.withdrawOrders = Utils.findRequiredViewAsType(source, R.id.withdrawOrders, "field 'withdrawOrders'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back_prev_level, "method 'onViewClicked'");
    view7f090226 = view;
    // The debouncing listener drops extra clicks that arrive while one is still being handled, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PersonConsumeActivity target = this.target;
    // A second unbind throws; target is cleared before the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCenterTitle = null;
    target.totalConsumeMoney = null;
    target.totalConsumeOrder = null;
    target.awardedmoney = null;
    target.awardedorder = null;
    target.queuedMoney = null;
    target.queuedOrders = null;
    target.queueingMoney = null;
    target.queueingOrders = null;
    target.redrawMoney = null;
    target.redrawOrders = null;
    target.withdrawMoney = null;
    target.withdrawOrders = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f090226.setOnClickListener(null);
    view7f090226 = null;
  }
}
