/*
 * Connects IncomeListActivity's five view fields to views in its layout and sends back-button taps
 * to onViewClicked. unbind clears the fields and detaches the listener. Each lookup is required: a
 * missing id or a view of the wrong type throws, naming the field in the message. The binding
 * holds the activity until unbind, which may run only once.
 */
package com.melrotix.hongma.mvp.ui.activities.recommend;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class IncomeListActivity_ViewBinding implements Unbinder {
  private IncomeListActivity target;

  /**
   * Back-button reference kept only so unbind can remove its listener.
   */
  private View view3124;

  @UiThread
  public IncomeListActivity_ViewBinding(IncomeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeListActivity_ViewBinding(final IncomeListActivity target, View source) {
    this.target = target;

    View view;
    target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
    target.rcContent = Utils.findRequiredViewAsType(source, R.id.rc_content, "field 'rcContent'", RecyclerView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.txt_store_name, "field 'tvStoreName'", TextView.class);
    // The type check means the view with id txt_store_head_img must be a CircleImageView, or
    // binding fails here.
    target.userLogo = Utils.findRequiredViewAsType(source, R.id.txt_store_head_img, "field 'userLogo'", CircleImageView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back_prev_level, "method 'onViewClicked'");
    view3124 = view;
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
    IncomeListActivity target = this.target;
    // A repeated unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCenterTitle = null;
    target.rcContent = null;
    target.tvStoreName = null;
    target.userLogo = null;
    target.tvTotalIncome = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view3124.setOnClickListener(null);
    view3124 = null;
  }
}
