/*
 * Wires fragment_mine's views into MineFragment's fields by id, and routes clicks on eight views
 * to onViewClick through debouncing listeners. The constructor must run once the view exists and
 * before any field is used. unbind undoes both: it nulls the fields and detaches every listener,
 * and it may run only once.
 */
package com.melrotix.hongma.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Views holding a click listener are kept here so unbind can detach them.
   */
  private View civLogoView;
  private View lltQrcodeView;
  private View lltCartView;
  private View lltMessageView;
  private View lltServiceView;
  private View lltSettingView;
  private View lltScoreView;
  private View lltIncomeView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw if the id is absent from the layout or the
    // view has the wrong type, so layout and field types must stay in step.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.civ_logo, "field 'civLogo' and method 'onViewClick'");
    target.civLogo = Utils.castView(view, R.id.civ_logo, "field 'civLogo'", CircleImageView.class);
    civLogoView = view;
    // DebouncingOnClickListener drops extra clicks arriving in quick succession, so a double tap
    // does not launch a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvQrcode = Utils.findRequiredViewAsType(source, R.id.tv_qrcode, "field 'tvQrcode'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // llt_qrcode is both a field and a click target; the fragment adds its long-click listener to
    // this same view in init.
    view = Utils.findRequiredView(source, R.id.llt_qrcode, "field 'lltQrcode' and method 'onViewClick'");
    target.lltQrcode = view;
    lltQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_cart, "method 'onViewClick'");
    lltCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_message, "method 'onViewClick'");
    lltMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_service, "method 'onViewClick'");
    lltServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_setting, "method 'onViewClick'");
    lltSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_score, "method 'onViewClick'");
    lltScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_income, "method 'onViewClick'");
    lltIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind call throws, since the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.civLogo = null;
    target.tvScore = null;
    target.tvIncome = null;
    target.tvQrcode = null;
    target.tvName = null;
    target.tvType = null;
    target.lltQrcode = null;

    // Removing the listeners drops their reference to the fragment, so the views no longer keep it
    // reachable.
    civLogoView.setOnClickListener(null);
    civLogoView = null;
    lltQrcodeView.setOnClickListener(null);
    lltQrcodeView = null;
    lltCartView.setOnClickListener(null);
    lltCartView = null;
    lltMessageView.setOnClickListener(null);
    lltMessageView = null;
    lltServiceView.setOnClickListener(null);
    lltServiceView = null;
    lltSettingView.setOnClickListener(null);
    lltSettingView = null;
    lltScoreView.setOnClickListener(null);
    lltScoreView = null;
    lltIncomeView.setOnClickListener(null);
    lltIncomeView = null;
  }
}
