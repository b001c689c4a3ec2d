/*
 * Wires a FragmentShop to its inflated layout. The constructor looks up nine views by id in the
 * source view and stores them in the fragment's fields. It then attaches debounced click listeners
 * to the jfmx and dhjl views, and both forward to target.onViewClicked. unbind reverses this by
 * nulling those fields and detaching both listeners, and it may be called only once per binding.
 */
package com.melrotix.hongma.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class FragmentShop_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private FragmentShop target;

  /**
   * Kept only so unbind can detach its click listener; this view is not stored on the fragment.
   */
  private View jfmxView;

  private View dhjlView;

  public FragmentShop_ViewBinding(final FragmentShop target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is missing from source or the view is not
    // of the given class; the quoted text names the field in that error.
    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.imgBackPrevLevel = Utils.findRequiredViewAsType(source, R.id.img_back_prev_level, "field 'imgBackPrevLevel'", ImageView.class);
    target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llShopRoot = Utils.findRequiredViewAsType(source, R.id.ll_shop_root, "field 'llShopRoot'", LinearLayout.class);
    target.llShopHeader = Utils.findRequiredViewAsType(source, R.id.ll_shop_header, "field 'llShopHeader'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rcGoodClasses = Utils.findRequiredViewAsType(source, R.id.rc_good_classes, "field 'rcGoodClasses'", RecyclerView.class);
    // Both clickable views share one handler, so onViewClicked must tell them apart by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.jfmx, "method 'onViewClicked'");
    jfmxView = view;
    // DebouncingOnClickListener ignores taps that arrive before its re-enable runnable has run on
    // the main thread, so a quick double tap calls doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dhjl, "method 'onViewClicked'");
    dhjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentShop target = this.target;
    // Copying target to a local before clearing the field lets the method null the fragment's
    // views, while any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.imgBackPrevLevel = null;
    target.txtCenterTitle = null;
    target.integral = null;
    target.banner = null;
    target.llShopRoot = null;
    target.llShopHeader = null;
    target.refreshLayout = null;
    target.rcGoodClasses = null;

    // Removing the listeners drops the anonymous listener objects that hold a reference to the
    // fragment.
    jfmxView.setOnClickListener(null);
    jfmxView = null;
    dhjlView.setOnClickListener(null);
    dhjlView = null;
  }
}
