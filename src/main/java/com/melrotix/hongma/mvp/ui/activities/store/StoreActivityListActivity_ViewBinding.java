/*
 * Binds StoreActivityListActivity's annotated views and its back-button click for ButterKnife. The
 * constructor looks up each view by id in the source view, assigns it to the activity's fields and
 * wires the back button to onViewClicked; unbind later reverses both. The one-argument constructor
 * uses the activity's window decor view as the source, so the layout must already be set when it
 * runs.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreActivityListActivity_ViewBinding implements Unbinder {
  private StoreActivityListActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View view7f090226;

  @UiThread
  public StoreActivityListActivity_ViewBinding(StoreActivityListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreActivityListActivity_ViewBinding(final StoreActivityListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout that drops
    // one of these ids fails here, at bind time.
    target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back_prev_level, "method 'onViewClicked'");
    view7f090226 = view;
    // The debouncing listener drops extra clicks that arrive before it re-enables itself, so one
    // back tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreActivityListActivity target = this.target;
    // Calling unbind a second time throws; target is cleared first to mark the bindings as
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCenterTitle = null;
    target.txtRight = null;
    target.rvContent = null;
    target.smartRefreshLayout = null;

    // Removing the listener means the back view no longer holds a reference to the activity.
    view7f090226.setOnClickListener(null);
    view7f090226 = null;
  }
}
