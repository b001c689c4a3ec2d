/*
 * Binds the views of a StoreControllerActivity layout and routes its clicks. The constructor looks
 * up eight display views and writes them into the activity's fields. It then finds twenty-three
 * clickable views, also writes three of them into activity fields, and gives each clickable view a
 * debounced listener that calls the activity's onViewClicked with the tapped view. Every clickable
 * view is kept in a field here so that unbind can detach its listener. unbind undoes both steps
 * once and throws on any later call.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StoreControllerActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private StoreControllerActivity target;

  /**
   * Each View field from here down holds one clickable view only so unbind can remove its
   * listener; none is read anywhere else in this class.
   */
  private View btnIntegralPayView;

  private View btnGiveAccountView;

  private View lltShareCodeView;

  private View imgBackPrevLevelView;

  private View btnAlertRlblView;

  private View btnPerorderCappingView;

  private View btnAlertInfoView;

  private View btnAlertStoreView;

  private View txtQueueMxView;

  private View txtShoukuanMxView;

  private View txtTixianMxView;

  private View txtShoukuanErweimaView;

  private View txtHuiyuanDanganView;

  private View rlAddActivityView;

  private View rlAddVideoView;

  private View lltPayRecordView;

  private View lltScoreGiveView;

  private View lltScorePayView;

  private View lltAppQrcodeView;

  private View lltScoreView;

  private View lltScore1PayView;

  private View lltScore2GiveView;

  private View rltActivityListView;

  /**
   * Binds against the window's decor view, so ids are searched across the whole window; the layout
   * must already be in place, or the required lookups throw.
   */
  public StoreControllerActivity_ViewBinding(StoreControllerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it; through them the views refer to the
   * activity until unbind removes the listeners.
   */
  public StoreControllerActivity_ViewBinding(final StoreControllerActivity target, View source) {
    this.target = target;

    // view is scratch space, reused for each clickable lookup before being copied into its own
    // field.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error message.
    target.txtStoreHeadImg = Utils.findRequiredViewAsType(source, R.id.txt_store_head_img, "field 'txtStoreHeadImg'", CircleImageView.class);
    target.txtStoreName = Utils.findRequiredViewAsType(source, R.id.txt_store_name, "field 'txtStoreName'", TextView.class);
    target.txtTodayOrders = Utils.findRequiredViewAsType(source, R.id.txt_today_orders, "field 'txtTodayOrders'", TextView.class);
    target.txtStoreId = Utils.findRequiredViewAsType(source, R.id.txt_store_id, "field 'txtStoreId'", TextView.class);
    target.txtMyJf = Utils.findRequiredViewAsType(source, R.id.txt_my_jf, "field 'txtMyJf'", TextView.class);
    target.tvRecommendCode = Utils.findRequiredViewAsType(source, R.id.tv_recommend_code, "field 'tvRecommendCode'", TextView.class);
    target.txtTurnover = Utils.findRequiredViewAsType(source, R.id.txt_turnover, "field 'txtTurnover'", TextView.class);
    target.txtCenterTitle = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txtCenterTitle'", TextView.class);
    // For views that are both fields and click targets, the plain View is fetched first and
    // castView then checks it is a Button, so the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.btn_integral_pay, "field 'btnIntegralPay' and method 'onViewClicked'");
    target.btnIntegralPay = Utils.castView(view, R.id.btn_integral_pay, "field 'btnIntegralPay'", Button.class);
    btnIntegralPayView = view;
    // DebouncingOnClickListener drops repeated taps that arrive before the previous click has been
    // processed; doClick then forwards the tapped view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_give_account, "field 'btnGiveAccount' and method 'onViewClicked'");
    target.btnGiveAccount = Utils.castView(view, R.id.btn_give_account, "field 'btnGiveAccount'", Button.class);
    btnGiveAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // lltShareCode is stored as a plain View with no cast, so any view type under that id is
    // accepted.
    target.lltShareCode = view = Utils.findRequiredView(source, R.id.llt_share_code, "field 'lltShareCode' and method 'onViewClicked'");
    lltShareCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views are click targets only: no activity field is written for them, so the
    // description string names just the method.
    view = Utils.findRequiredView(source, R.id.img_back_prev_level, "method 'onViewClicked'");
    imgBackPrevLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_alert_rlbl, "method 'onViewClicked'");
    btnAlertRlblView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_perorder_capping, "method 'onViewClicked'");
    btnPerorderCappingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_alert_info, "method 'onViewClicked'");
    btnAlertInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_alert_store, "method 'onViewClicked'");
    btnAlertStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_queue_mx, "method 'onViewClicked'");
    txtQueueMxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_shoukuan_mx, "method 'onViewClicked'");
    txtShoukuanMxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_tixian_mx, "method 'onViewClicked'");
    txtTixianMxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_shoukuan_erweima, "method 'onViewClicked'");
    txtShoukuanErweimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_huiyuan_dangan, "method 'onViewClicked'");
    txtHuiyuanDanganView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The same find, store, attach sequence repeats unchanged for every remaining id; adding a
    // clickable view means adding a field, a block like this, and a matching pair of lines in
    // unbind.
    view = Utils.findRequiredView(source, R.id.rl_add_activity, "method 'onViewClicked'");
    rlAddActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_video, "method 'onViewClicked'");
    rlAddVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_pay_record, "method 'onViewClicked'");
    lltPayRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_score_give, "method 'onViewClicked'");
    lltScoreGiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_score_pay, "method 'onViewClicked'");
    lltScorePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_app_qrcode, "method 'onViewClicked'");
    lltAppQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_score, "method 'onViewClicked'");
    lltScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_score1_pay, "method 'onViewClicked'");
    lltScore1PayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_score2_give, "method 'onViewClicked'");
    lltScore2GiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last binding; all twenty-three listeners call the same method, so onViewClicked receives
    // only the view to tell which one was tapped.
    view = Utils.findRequiredView(source, R.id.rlt_activity_list, "method 'onViewClicked'");
    rltActivityListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Valid at most once; afterwards the activity holds no bound views, and no listener here refers
   * to it.
   */
  @Override
  public void unbind() {
    // target is read into a local and the field cleared first, so a repeated call finds null and
    // throws instead of clearing everything twice.
    StoreControllerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eleven views written into activity fields are cleared on the activity; click-only
    // views were never assigned to it.
    target.txtStoreHeadImg = null;
    target.txtStoreName = null;
    target.txtTodayOrders = null;
    target.txtStoreId = null;
    target.txtMyJf = null;
    target.tvRecommendCode = null;
    target.txtTurnover = null;
    target.txtCenterTitle = null;
    target.btnIntegralPay = null;
    target.btnGiveAccount = null;
    target.lltShareCode = null;

    // Each listener is detached before its field is nulled, since nulling first would leave no
    // reference to reach the view; removing the listener drops the view's link to the captured
    // activity.
    btnIntegralPayView.setOnClickListener(null);
    btnIntegralPayView = null;
    btnGiveAccountView.setOnClickListener(null);
    btnGiveAccountView = null;
    lltShareCodeView.setOnClickListener(null);
    lltShareCodeView = null;
    imgBackPrevLevelView.setOnClickListener(null);
    imgBackPrevLevelView = null;
    btnAlertRlblView.setOnClickListener(null);
    btnAlertRlblView = null;
    btnPerorderCappingView.setOnClickListener(null);
    btnPerorderCappingView = null;
    btnAlertInfoView.setOnClickListener(null);
    btnAlertInfoView = null;
    btnAlertStoreView.setOnClickListener(null);
    btnAlertStoreView = null;
    txtQueueMxView.setOnClickListener(null);
    txtQueueMxView = null;
    txtShoukuanMxView.setOnClickListener(null);
    txtShoukuanMxView = null;
    txtTixianMxView.setOnClickListener(null);
    txtTixianMxView = null;
    txtShoukuanErweimaView.setOnClickListener(null);
    txtShoukuanErweimaView = null;
    txtHuiyuanDanganView.setOnClickListener(null);
    txtHuiyuanDanganView = null;
    rlAddActivityView.setOnClickListener(null);
    rlAddActivityView = null;
    rlAddVideoView.setOnClickListener(null);
    rlAddVideoView = null;
    lltPayRecordView.setOnClickListener(null);
    lltPayRecordView = null;
    lltScoreGiveView.setOnClickListener(null);
    lltScoreGiveView = null;
    lltScorePayView.setOnClickListener(null);
    lltScorePayView = null;
    lltAppQrcodeView.setOnClickListener(null);
    lltAppQrcodeView = null;
    lltScoreView.setOnClickListener(null);
    lltScoreView = null;
    lltScore1PayView.setOnClickListener(null);
    lltScore1PayView = null;
    lltScore2GiveView.setOnClickListener(null);
    lltScore2GiveView = null;
    // Order among views does not matter, but every clickable view bound in the constructor must be
    // handled here, or its listener stays attached.
    rltActivityListView.setOnClickListener(null);
    rltActivityListView = null;
  }
}
