/*
 * Connects the @BindView fields of MyRecommendActivity and its back-button handler to the inflated
 * layout, and later undoes this. The constructor looks up each required view by id, casts it to
 * the field's type, and wires img_back_prev_level to onViewClicked through a debouncing listener.
 * unbind nulls every field and detaches that listener, so the bound back view is kept in a field
 * for it.
 */
package com.melrotix.hongma.mvp.ui.activities.recommend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyRecommendActivity_ViewBinding implements Unbinder {
  private MyRecommendActivity target;

  private View imgBackPrevLevelView;

  public MyRecommendActivity_ViewBinding(MyRecommendActivity target) {
    // The one-argument form binds against the window's decor view, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyRecommendActivity_ViewBinding(final MyRecommendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name goes into that error message.
    target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
    target.llMyRecommend = Utils.findRequiredViewAsType(source, R.id.ll_my_recommend_code, "field 'llMyRecommend'", LinearLayout.class);
    target.llShopRecomend = Utils.findRequiredViewAsType(source, R.id.ll_shop_recommend, "field 'llShopRecomend'", LinearLayout.class);
    target.shopPayRecord = Utils.findRequiredViewAsType(source, R.id.ll_shop_pay_record, "field 'shopPayRecord'", LinearLayout.class);
    target.recommentMember = Utils.findRequiredViewAsType(source, R.id.ll_recommend_member, "field 'recommentMember'", LinearLayout.class);
    target.llMyMoney = Utils.findRequiredViewAsType(source, R.id.ll_my_money, "field 'llMyMoney'", LinearLayout.class);
    target.llBind = Utils.findRequiredViewAsType(source, R.id.ll_bind, "field 'llBind'", LinearLayout.class);
    target.tvBindCode = Utils.findRequiredViewAsType(source, R.id.tv_bind_code, "field 'tvBindCode'", TextView.class);
    target.userLogo = Utils.findRequiredViewAsType(source, R.id.txt_store_head_img, "field 'userLogo'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back_prev_level, "method 'onViewClicked'");
    imgBackPrevLevelView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that come in quick succession, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyRecommendActivity target = this.target;
    // A second unbind is rejected, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCenterTitle = null;
    target.llMyRecommend = null;
    target.llShopRecomend = null;
    target.shopPayRecord = null;
    target.recommentMember = null;
    target.llMyMoney = null;
    target.llBind = null;
    target.tvBindCode = null;
    target.userLogo = null;

    imgBackPrevLevelView.setOnClickListener(null);
    imgBackPrevLevelView = null;
  }
}
