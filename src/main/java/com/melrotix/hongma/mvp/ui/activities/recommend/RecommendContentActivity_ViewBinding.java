/*
 * Connects a RecommendContentActivity to its layout. The constructor finds each required view by
 * id under a root view, casts it where a type is given and stores it in the activity's fields. It
 * then puts debounced click listeners on three views, and all of them forward to the activity's
 * onViewClicked. Those three clickable views are also kept here so that unbind can detach their
 * listeners after clearing the activity's fields. Unbind may run only once per binding.
 */
package com.melrotix.hongma.mvp.ui.activities.recommend;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecommendContentActivity_ViewBinding implements Unbinder {
  private RecommendContentActivity target;

  private View tvIntegralClickView;
  private View tvIntegral2ClickView;
  private View imgBackPrevLevelClickView;

  /**
   * Binds against the window's decor view, so the activity must already have set its content view,
   * or the required lookups below fail.
   */
  public RecommendContentActivity_ViewBinding(RecommendContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommendContentActivity_ViewBinding(final RecommendContentActivity target, View source) {
    this.target = target;

    target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
    target.rcContent = Utils.findRequiredViewAsType(source, R.id.rc_content, "field 'rcContent'", RecyclerView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.txt_store_name, "field 'tvStoreName'", TextView.class);
    target.userLogo = Utils.findRequiredViewAsType(source, R.id.txt_store_head_img, "field 'userLogo'", CircleImageView.class);
    // headView and tvTotalIncome are stored as plain View, so no cast or type check is made for
    // them.
    target.headView = Utils.findRequiredView(source, R.id.constraintLayout2, "field 'headView'");
    target.tvTotalIncome = Utils.findRequiredView(source, R.id.tv_total_income, "field 'tvTotalIncome'");
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // The description names both the field and the handler, so an error for a missing view reports
    // every binding that needed it.
    view = Utils.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral' and method 'onViewClicked'");
    target.tvIntegral = Utils.castView(view, R.id.tv_integral, "field 'tvIntegral'", CheckedTextView.class);
    tvIntegralClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral2, "field 'tvIntegral2' and method 'onViewClicked'");
    target.tvIntegral2 = Utils.castView(view, R.id.tv_integral2, "field 'tvIntegral2'", CheckedTextView.class);
    tvIntegral2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button gets only a click handler. No activity field holds it, so unbind has no
    // field to clear for it.
    view = Utils.findRequiredView(source, R.id.img_back_prev_level, "method 'onViewClicked'");
    imgBackPrevLevelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second unbind call hits
    // the null check and throws instead of clearing twice.
    RecommendContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCenterTitle = null;
    target.rcContent = null;
    target.tvStoreName = null;
    target.userLogo = null;
    target.headView = null;
    target.tvTotalIncome = null;
    target.smartRefreshLayout = null;
    target.tvIntegral = null;
    target.tvIntegral2 = null;

    // The listeners are detached because each anonymous handler holds the activity, and the views
    // would otherwise keep referring to it.
    tvIntegralClickView.setOnClickListener(null);
    tvIntegralClickView = null;
    tvIntegral2ClickView.setOnClickListener(null);
    tvIntegral2ClickView = null;
    imgBackPrevLevelClickView.setOnClickListener(null);
    imgBackPrevLevelClickView = null;
  }
}
