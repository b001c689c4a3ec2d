/*
 * Looks up StoreChargeRecordActivity's title, list, refresh layout, logo and the two checkable
 * toggles under a root view and stores them in the activity. It sends clicks on both toggles and
 * on the back button to onViewClicked. The views that carry listeners are kept here so that unbind
 * can detach them after it has nulled the activity's fields.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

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

public class StoreChargeRecordActivity_ViewBinding implements Unbinder {
  private StoreChargeRecordActivity target;

  private View tvIntegralView;
  private View tvIntegral2View;
  private View imgBackPrevLevelView;

  public StoreChargeRecordActivity_ViewBinding(StoreChargeRecordActivity target) {
    // Without a root the window's decor view is searched, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StoreChargeRecordActivity_ViewBinding(final StoreChargeRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the field's name if the id is missing or the view has
    // another type.
    target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.userLogo = Utils.findRequiredViewAsType(source, R.id.txt_store_head_img, "field 'userLogo'", CircleImageView.class);
    // The toggle views get both a field and a click listener. The view is also kept locally for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral' and method 'onViewClicked'");
    target.tvIntegral = Utils.castView(view, R.id.tv_integral, "field 'tvIntegral'", CheckedTextView.class);
    tvIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral2, "field 'tvIntegral2' and method 'onViewClicked'");
    target.tvIntegral2 = Utils.castView(view, R.id.tv_integral2, "field 'tvIntegral2'", CheckedTextView.class);
    tvIntegral2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back button only receives a listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.img_back_prev_level, "method 'onViewClicked'");
    imgBackPrevLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StoreChargeRecordActivity target = this.target;
    // A second unbind call throws here before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCenterTitle = null;
    target.rvContent = null;
    target.smartRefreshLayout = null;
    target.userLogo = null;
    target.tvIntegral = null;
    target.tvIntegral2 = null;

    // Listeners are removed through the views kept in this binding, since the activity's own
    // fields are null by now, and the back button never had one.
    tvIntegralView.setOnClickListener(null);
    tvIntegralView = null;
    tvIntegral2View.setOnClickListener(null);
    tvIntegral2View = null;
    imgBackPrevLevelView.setOnClickListener(null);
    imgBackPrevLevelView = null;
  }
}
