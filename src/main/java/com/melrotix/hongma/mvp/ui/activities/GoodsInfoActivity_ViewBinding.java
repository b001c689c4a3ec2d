/*
 * Connects a GoodsInfoActivity to its layout. The constructor looks up each view by id under the
 * given root and stores it in the activity's fields. It also wires three clickable views to the
 * activity's single onViewClicked handler. unbind reverses this by clearing the fields and
 * listeners, and it can succeed only once per binding because it relies on target still being set.
 */
package com.melrotix.hongma.mvp.ui.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;
import com.youth.banner.Banner;

public class GoodsInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private GoodsInfoActivity target;

  /**
   * Clickable views are kept here, apart from the activity's typed fields, so unbind can still
   * detach their listeners after those fields are nulled.
   */
  private View imgBackPrevLevelView;

  private View scanAllView;

  private View txtDuihuanView;

  public GoodsInfoActivity_ViewBinding(GoodsInfoActivity target) {
    // With no root given, the search starts at the window's decor view, so any id in the
    // activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsInfoActivity_ViewBinding(final GoodsInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is absent or the view has another
    // type. The layout and these fields must therefore stay in step.
    target.goodsImagesBanner = Utils.findRequiredViewAsType(source, R.id.goodsImagesBanner, "field 'goodsImagesBanner'", Banner.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.goodsjf = Utils.findRequiredViewAsType(source, R.id.goodsjf, "field 'goodsjf'", TextView.class);
    target.goodsDetailWebView = Utils.findRequiredViewAsType(source, R.id.goodsDetail, "field 'goodsDetailWebView'", WebView.class);
    target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
    // This view is both a field and a click source, so it is found once and then cast; the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.img_back_prev_level, "field 'imgBackPrevLevel' and method 'onViewClicked'");
    target.imgBackPrevLevel = Utils.castView(view, R.id.img_back_prev_level, "field 'imgBackPrevLevel'", ImageView.class);
    imgBackPrevLevelView = view;
    // The debouncing listener filters rapid repeat clicks. Every clickable view forwards itself to
    // the same onViewClicked, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.goodsComment = Utils.findRequiredViewAsType(source, R.id.goodsComment, "field 'goodsComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scanAll, "field 'scanAll' and method 'onViewClicked'");
    target.scanAll = Utils.castView(view, R.id.scanAll, "field 'scanAll'", TextView.class);
    scanAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSalesvolumeVirtual = Utils.findRequiredViewAsType(source, R.id.tv_salesvolumevirtual, "field 'tvSalesvolumeVirtual'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_duihuan, "field 'txtDuihuan' and method 'onViewClicked'");
    target.txtDuihuan = Utils.castView(view, R.id.txt_duihuan, "field 'txtDuihuan'", TextView.class);
    txtDuihuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.userAvatar, "field 'userAvatar'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'txtComment'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsInfoActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImagesBanner = null;
    target.goodsName = null;
    target.goodsjf = null;
    target.goodsDetailWebView = null;
    target.txtCenterTitle = null;
    target.imgBackPrevLevel = null;
    target.goodsComment = null;
    target.scanAll = null;
    target.tvSalesvolumeVirtual = null;
    target.txtDuihuan = null;
    target.userAvatar = null;
    target.userName = null;
    target.txtComment = null;

    // Removing the listeners stops the retained views from keeping the activity reachable through
    // the anonymous listener classes.
    imgBackPrevLevelView.setOnClickListener(null);
    imgBackPrevLevelView = null;
    scanAllView.setOnClickListener(null);
    scanAllView = null;
    txtDuihuanView.setOnClickListener(null);
    txtDuihuanView = null;
  }
}
