package com.melrotix.hongma.mvp.ui.activities.nearstore;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.melrotix.hongma.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LocationStoreActivity_ViewBinding implements Unbinder {
  private LocationStoreActivity target;

  private View view7f09017b;

  private View view7f09017a;

  public LocationStoreActivity_ViewBinding(LocationStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds every annotated field from the given root view and routes both search-dialog buttons to
   * onViewClicked through debouncing listeners, which ignore rapid repeat clicks. A required view
   * that is absent or of the wrong type makes the lookup fail, naming the field or method in the
   * message. The two button views are held so that unbind can detach their listeners. unbind
   * clears all bound fields and listeners and forgets the target, so a second call throws
   * IllegalStateException. The one-argument constructor uses the window's decor view as the root.
   */
  public LocationStoreActivity_ViewBinding(final LocationStoreActivity target, View source) {
    this.target = target;

    View view;
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", TextureMapView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tipRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_tips_recycler, "field 'tipRecyclerView'", RecyclerView.class);
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    target.dialogSearchEt = Utils.findRequiredViewAsType(source, R.id.dialog_search_et, "field 'dialogSearchEt'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_serach_btn_search, "method 'onViewClicked'");
    view7f09017b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_serach_btn_back, "method 'onViewClicked'");
    view7f09017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocationStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
    target.recyclerview = null;
    target.tipRecyclerView = null;
    target.tvTishi = null;
    target.dialogSearchEt = null;
    target.refreshLayout = null;

    view7f09017b.setOnClickListener(null);
    view7f09017b = null;
    view7f09017a.setOnClickListener(null);
    view7f09017a = null;
  }
}
