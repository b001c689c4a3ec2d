/*
 * Attaches FragmentOrder's recycler and refreshLayout fields to views found by id in the inflated
 * layout, and throws if either is missing or of the wrong type. unbind nulls both fields; a second
 * unbind throws because target is already null.
 */
package com.melrotix.hongma.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentOrder_ViewBinding implements Unbinder {
  private FragmentOrder target;

  public FragmentOrder_ViewBinding(FragmentOrder target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentOrder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
  }
}
