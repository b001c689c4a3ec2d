/*
 * Connects a FragmentLiveStreaming instance to the views of its inflated layout and later
 * disconnects them. The constructor finds each required view by id in source, casts it to the
 * field's type and stores it on the target. Taps on tv_apply go to target.onClick through a
 * debouncing listener. unbind clears those fields and that listener, and it can run only once per
 * binding.
 */
package com.melrotix.hongma.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentLiveStreaming_ViewBinding implements Unbinder {
  private FragmentLiveStreaming target;

  /**
   * Keeps the tv_apply view so unbind can still remove its click listener after the target's
   * mTvApply field has been set to null.
   */
  private View view7f09046b;

  public FragmentLiveStreaming_ViewBinding(final FragmentLiveStreaming target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the quoted text only names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'mTvApply' and method 'onClick'");
    target.mTvApply = Utils.castView(view, R.id.tv_apply, "field 'mTvApply'", TextView.class);
    view7f09046b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining fields are plain lookups with no listeners attached, so unbind only has to
    // null them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.tv_focus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tv_focus'", TextView.class);
    target.rv_shop_type = Utils.findRequiredViewAsType(source, R.id.rv_shop_type, "field 'rv_shop_type'", RecyclerView.class);
    target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", SearchView.class);
  }

  @Override
  public void unbind() {
    FragmentLiveStreaming target = this.target;
    // A second unbind finds target already null and throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvApply = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tv_title = null;
    target.tv_all = null;
    target.tv_focus = null;
    target.rv_shop_type = null;
    target.searchview = null;

    view7f09046b.setOnClickListener(null);
    view7f09046b = null;
  }
}
