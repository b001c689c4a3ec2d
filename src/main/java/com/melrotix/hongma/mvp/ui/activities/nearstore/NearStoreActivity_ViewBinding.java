/*
 * Connects NearStoreActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it, and
 * attaches debouncing click listeners that forward to onViewClicked. It keeps references to the
 * two clickable views so unbind can detach their listeners later. The one-argument constructor
 * searches the window's decor view.
 */
package com.melrotix.hongma.mvp.ui.activities.nearstore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearStoreActivity_ViewBinding implements Unbinder {
  private NearStoreActivity target;

  private View view7f090226;

  private View view7f090513;

  public NearStoreActivity_ViewBinding(NearStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NearStoreActivity_ViewBinding(final NearStoreActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing, and the quoted text names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.img_back_prev_level, "field 'imgBackPrevLevel' and method 'onViewClicked'");
    target.imgBackPrevLevel = Utils.castView(view, R.id.img_back_prev_level, "field 'imgBackPrevLevel'", ImageView.class);
    // Held only so unbind can clear this listener.
    view7f090226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
    target.txtLocationStoreAddress = Utils.findRequiredViewAsType(source, R.id.txt_location_store_address, "field 'txtLocationStoreAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_select_other_regions_store, "field 'txtSelectOtherRegionsStore' and method 'onViewClicked'");
    target.txtSelectOtherRegionsStore = Utils.castView(view, R.id.txt_select_other_regions_store, "field 'txtSelectOtherRegionsStore'", TextView.class);
    view7f090513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Works once: a second call throws because target is already null. The first call nulls every
   * bound field and removes both listeners, so the views no longer refer to the activity.
   */
  @Override
  public void unbind() {
    NearStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackPrevLevel = null;
    target.txtCenterTitle = null;
    target.txtLocationStoreAddress = null;
    target.txtSelectOtherRegionsStore = null;
    target.recycler = null;
    target.refreshLayout = null;

    view7f090226.setOnClickListener(null);
    view7f090226 = null;
    view7f090513.setOnClickListener(null);
    view7f090513 = null;
  }
}
