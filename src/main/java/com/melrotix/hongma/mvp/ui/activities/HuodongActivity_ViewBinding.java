/*
 * Connects a HuodongActivity to its layout by looking up the title, list and tip views by id into
 * the activity's fields. Clicks on the back view are forwarded to onViewClicked. unbind clears the
 * fields and the listener, and it throws if called again.
 */
package com.melrotix.hongma.mvp.ui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;

public class HuodongActivity_ViewBinding implements Unbinder {
  private HuodongActivity target;

  private View imgBackPrevLevelView;

  public HuodongActivity_ViewBinding(HuodongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HuodongActivity_ViewBinding(final HuodongActivity target, View source) {
    this.target = target;

    View view;
    target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    // The back view has a click handler but no field, so it is found without a type check and kept
    // in imgBackPrevLevelView for unbind.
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
    HuodongActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind throw.
    this.target = null;

    target.txtCenterTitle = null;
    target.recycler = null;
    target.tip = null;

    imgBackPrevLevelView.setOnClickListener(null);
    imgBackPrevLevelView = null;
  }
}
