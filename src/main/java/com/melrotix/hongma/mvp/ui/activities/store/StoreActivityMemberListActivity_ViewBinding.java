/*
 * Binds StoreActivityMemberListActivity's title, list and refresh views, and its back-button
 * click, for ButterKnife. The constructor resolves each id in the source view and assigns the
 * results to the activity's fields. unbind clears those fields and the listener again. The
 * one-argument form takes the window decor view as the source, so the content layout must be set
 * first.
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

public class StoreActivityMemberListActivity_ViewBinding implements Unbinder {
  private StoreActivityMemberListActivity target;

  /**
   * Held only so unbind can remove the back-button listener.
   */
  private View view7f090226;

  @UiThread
  public StoreActivityMemberListActivity_ViewBinding(StoreActivityMemberListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreActivityMemberListActivity_ViewBinding(final StoreActivityMemberListActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, at bind time.
    target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back_prev_level, "method 'onViewClicked'");
    view7f090226 = view;
    // Repeated taps that arrive before the debouncing listener re-enables itself are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreActivityMemberListActivity target = this.target;
    // A second unbind throws; target is cleared before the fields so that the check catches it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCenterTitle = null;
    target.rvContent = null;
    target.smartRefreshLayout = null;

    view7f090226.setOnClickListener(null);
    view7f090226 = null;
  }
}
