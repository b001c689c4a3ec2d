/*
 * Connects NearStoreHdActivity's back button, title and list to views found by id in the given
 * root, throwing if any is missing. Back-button clicks go through a debouncing listener to
 * onViewClicked. The back button is remembered so unbind can detach its listener.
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

public class NearStoreHdActivity_ViewBinding implements Unbinder {
  private NearStoreHdActivity target;

  private View view7f090226;

  public NearStoreHdActivity_ViewBinding(NearStoreHdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NearStoreHdActivity_ViewBinding(final NearStoreHdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back_prev_level, "field 'imgBackPrevLevel' and method 'onViewClicked'");
    target.imgBackPrevLevel = Utils.castView(view, R.id.img_back_prev_level, "field 'imgBackPrevLevel'", ImageView.class);
    view7f090226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  /**
   * A second call throws. The first call nulls the three fields and the listener, so the views
   * stop referring to the activity.
   */
  @Override
  public void unbind() {
    NearStoreHdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackPrevLevel = null;
    target.txtCenterTitle = null;
    target.recycler = null;

    view7f090226.setOnClickListener(null);
    view7f090226 = null;
  }
}
