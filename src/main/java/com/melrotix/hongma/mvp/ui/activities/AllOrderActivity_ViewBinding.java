/*
 * Binds AllOrderActivity's header, tab strip and pager to their layout views and routes taps on
 * the back view to onViewClicked. Lookups are required, so a missing id or the wrong view type
 * fails with the quoted field name. The back view's reference is kept only so unbind can remove
 * its listener.
 */
package com.melrotix.hongma.mvp.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.melrotix.hongma.R;

public class AllOrderActivity_ViewBinding implements Unbinder {
  private AllOrderActivity target;

  private View imgBackPrevLevelView;

  @UiThread
  public AllOrderActivity_ViewBinding(AllOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllOrderActivity_ViewBinding(final AllOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back_prev_level, "field 'imgBackPrevLevel' and method 'onViewClicked'");
    // The back view is looked up once and serves both as the imgBackPrevLevel field and as the
    // click source, so its lookup message names both.
    target.imgBackPrevLevel = Utils.castView(view, R.id.img_back_prev_level, "field 'imgBackPrevLevel'", ImageView.class);
    imgBackPrevLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabTitle, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOrderActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackPrevLevel = null;
    target.txtCenterTitle = null;
    target.tabLayout = null;
    target.mViewPager = null;

    // Detaching the listener drops its hold on the activity.
    imgBackPrevLevelView.setOnClickListener(null);
    imgBackPrevLevelView = null;
  }
}
