/*
 * Wires a FragmentStore to its layout. The constructor stores six views in the fragment's fields
 * and routes taps on the near_store view to onViewClicked through a debouncing listener. unbind
 * clears those fields and the listener, and it throws if called a second time.
 */
package com.melrotix.hongma.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

public class FragmentStore_ViewBinding implements Unbinder {
  private FragmentStore target;

  private View nearStoreView;

  public FragmentStore_ViewBinding(final FragmentStore target, View source) {
    this.target = target;

    View view;
    // near_store is both a bound field and a click target, so it is found once, then cast to
    // TextView for the field and kept in nearStoreView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.near_store, "field 'nearStore' and method 'onViewClicked'");
    target.nearStore = Utils.castView(view, R.id.near_store, "field 'nearStore'", TextView.class);
    nearStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.goods_recycler = Utils.findRequiredViewAsType(source, R.id.goods_recycler, "field 'goods_recycler'", RecyclerView.class);
    // The refresh layout is typed by the RefreshLayout interface, so any view class in the layout
    // that implements it passes the type check.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.llStore = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'llStore'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentStore target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nearStore = null;
    target.banner = null;
    target.recycler = null;
    target.goods_recycler = null;
    target.refreshLayout = null;
    target.llStore = null;

    nearStoreView.setOnClickListener(null);
    nearStoreView = null;
  }
}
