/*
 * Connects an IntegralActivity to its layout for ButterKnife. The constructor finds the back
 * button, title, list and refresh layout by id and stores each in the activity. It also routes
 * back-button clicks to onViewClicked. unbind clears those fields and the listener, and it can run
 * once per binding.
 */
package com.melrotix.hongma.mvp.ui.activities.wealth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  private View view7f090226;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // This constructor searches the window's decor view, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the imgBackPrevLevel field and the click listener. castView then
    // checks that the view is an ImageView and throws if it is not.
    view = Utils.findRequiredView(source, R.id.img_back_prev_level, "field 'imgBackPrevLevel' and method 'onViewClicked'");
    target.imgBackPrevLevel = Utils.castView(view, R.id.img_back_prev_level, "field 'imgBackPrevLevel'", ImageView.class);
    view7f090226 = view;
    // Debouncing drops a click that follows another too closely, so a double tap calls finish
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
    target.integralList = Utils.findRequiredViewAsType(source, R.id.rc_integral_list, "field 'integralList'", RecyclerView.class);
    // The view with this id must implement the RefreshLayout interface, or the typed lookup
    // throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackPrevLevel = null;
    target.txtCenterTitle = null;
    target.integralList = null;
    target.refreshLayout = null;

    // Removing the listener leaves the back button with no reference to the activity.
    view7f090226.setOnClickListener(null);
    view7f090226 = null;
  }
}
