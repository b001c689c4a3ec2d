/*
 * Binds the views of a FragmentPerson layout to the fragment's fields, routes their clicks, and
 * undoes both in unbind. The constructor looks up each view by id under the given source view.
 * Where the fragment holds a typed field, it casts the view and stores it there, and it gives
 * every clickable view a debouncing listener that forwards the click to target.onViewClicked.
 * Nineteen views get listeners: thirteen of them also fill fragment fields, and six are
 * click-only. Five more fields are display-only. Each clickable view is also kept in a private
 * field so unbind can detach its listener, and unbind may run only once.
 */
package com.melrotix.hongma.mvp.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotix.hongma.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentPerson_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private FragmentPerson target;

  /**
   * Clickable views are kept here, apart from the fragment's own fields, because six of them have
   * no fragment field and unbind still has to remove their listeners.
   */
  private View txtWaitFahuoView;
  private View txtWaitShouhuoView;
  private View txtCompletedView;
  private View txtAddressView;
  private View rlMystoreView;
  private View rlApplystoreView;
  private View rlWaitrewardView;
  private View rlRewardableView;
  private View rlRewardedView;
  private View allorderView;
  private View rlMyRecommendView;
  private View rlMyliveView;
  private View userLogoView;
  private View rlHelpView;
  private View rlLogoutView;
  private View rlTousuView;
  private View scanQRCodeView;
  private View rlHuodongView;
  private View rlIntegralView;

  /**
   * source must contain every id used below. A missing id makes findRequiredView throw
   * IllegalStateException with the quoted description in its message, and a view of the wrong
   * class makes castView throw likewise. Layout changes must therefore keep these ids and types.
   */
  public FragmentPerson_ViewBinding(final FragmentPerson target, View source) {
    this.target = target;

    // Reused for every lookup. Each block copies it into its matching View field before the next
    // lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.txt_wait_fahuo, "field 'txtWaitFahuo' and method 'onViewClicked'");
    target.txtWaitFahuo = Utils.castView(view, R.id.txt_wait_fahuo, "field 'txtWaitFahuo'", TextView.class);
    txtWaitFahuoView = view;
    // The anonymous listener captures target, so this view keeps the fragment reachable until
    // unbind clears the listener. DebouncingOnClickListener ignores repeated clicks that arrive
    // before the one just handled is released, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the clicked view, so onViewClicked has to tell
        // the nineteen views apart by their ids.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_wait_shouhuo, "field 'txtWaitShouhuo' and method 'onViewClicked'");
    target.txtWaitShouhuo = Utils.castView(view, R.id.txt_wait_shouhuo, "field 'txtWaitShouhuo'", TextView.class);
    txtWaitShouhuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_completed, "field 'txtCompleted' and method 'onViewClicked'");
    target.txtCompleted = Utils.castView(view, R.id.txt_completed, "field 'txtCompleted'", TextView.class);
    txtCompletedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_address, "field 'txtAddress' and method 'onViewClicked'");
    target.txtAddress = Utils.castView(view, R.id.txt_address, "field 'txtAddress'", TextView.class);
    txtAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mystore, "field 'rlMystore' and method 'onViewClicked'");
    target.rlMystore = Utils.castView(view, R.id.rl_mystore, "field 'rlMystore'", RelativeLayout.class);
    rlMystoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_applystore, "field 'rlApplystore' and method 'onViewClicked'");
    target.rlApplystore = Utils.castView(view, R.id.rl_applystore, "field 'rlApplystore'", RelativeLayout.class);
    rlApplystoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_waitreward, "field 'rlWaitreward' and method 'onViewClicked'");
    target.rlWaitreward = Utils.castView(view, R.id.rl_waitreward, "field 'rlWaitreward'", RelativeLayout.class);
    rlWaitrewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rewardable, "field 'rlRewardable' and method 'onViewClicked'");
    target.rlRewardable = Utils.castView(view, R.id.rl_rewardable, "field 'rlRewardable'", RelativeLayout.class);
    rlRewardableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rewarded, "field 'rlRewarded' and method 'onViewClicked'");
    target.rlRewarded = Utils.castView(view, R.id.rl_rewarded, "field 'rlRewarded'", RelativeLayout.class);
    rlRewardedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are display-only. findRequiredViewAsType finds and casts in one call, and no
    // listener or View field is kept, so unbind only nulls the fragment field.
    target.cashed = Utils.findRequiredViewAsType(source, R.id.cashed, "field 'cashed'", TextView.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", TextView.class);
    target.cashable = Utils.findRequiredViewAsType(source, R.id.cashable, "field 'cashable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.allorder, "field 'allorder' and method 'onViewClicked'");
    target.allorder = Utils.castView(view, R.id.allorder, "field 'allorder'", TextView.class);
    allorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field tvMoney is read from id tv_my_money, so field name and id differ. The description
    // string uses the field name, as any error message will.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_money, "field 'tvMoney'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_recommend, "field 'rlMyRecommend' and method 'onViewClicked'");
    target.rlMyRecommend = Utils.castView(view, R.id.rl_my_recommend, "field 'rlMyRecommend'", RelativeLayout.class);
    rlMyRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mylive, "field 'rlMylive' and method 'onViewClicked'");
    target.rlMylive = Utils.castView(view, R.id.rl_mylive, "field 'rlMylive'", RelativeLayout.class);
    rlMyliveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userLogo, "field 'userLogo' and method 'onViewClicked'");
    // The layout must declare this view as a CircleImageView from the hdodenhof library, or
    // castView throws.
    target.userLogo = Utils.castView(view, R.id.userLogo, "field 'userLogo'", CircleImageView.class);
    userLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views only carry listeners and nothing is assigned on target. The
    // description names just the method, so a missing id is reported against onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_help, "method 'onViewClicked'");
    rlHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logout, "method 'onViewClicked'");
    rlLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tousu, "method 'onViewClicked'");
    rlTousuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scanQRCode, "method 'onViewClicked'");
    scanQRCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_huodong, "method 'onViewClicked'");
    rlHuodongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_integral, "method 'onViewClicked'");
    rlIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentPerson target = this.target;
    // target is cleared before anything else, so a second call sees null here and throws instead
    // of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all eighteen fragment fields set by the constructor, so the fragment stops holding
    // views of a layout that is being discarded.
    target.txtWaitFahuo = null;
    target.txtWaitShouhuo = null;
    target.txtCompleted = null;
    target.txtAddress = null;
    target.rlMystore = null;
    target.rlApplystore = null;
    target.rlWaitreward = null;
    target.rlRewardable = null;
    target.rlRewarded = null;
    target.cashed = null;
    target.integral = null;
    target.cashable = null;
    target.allorder = null;
    target.tvMoney = null;
    target.tvIntegral = null;
    target.rlMyRecommend = null;
    target.rlMylive = null;
    target.userLogo = null;

    // Removing each listener drops the view's path back to target through the captured reference.
    // The View field is then nulled, and the six click-only views are released here since they
    // have no fragment field.
    txtWaitFahuoView.setOnClickListener(null);
    txtWaitFahuoView = null;
    txtWaitShouhuoView.setOnClickListener(null);
    txtWaitShouhuoView = null;
    txtCompletedView.setOnClickListener(null);
    txtCompletedView = null;
    txtAddressView.setOnClickListener(null);
    txtAddressView = null;
    rlMystoreView.setOnClickListener(null);
    rlMystoreView = null;
    rlApplystoreView.setOnClickListener(null);
    rlApplystoreView = null;
    rlWaitrewardView.setOnClickListener(null);
    rlWaitrewardView = null;
    rlRewardableView.setOnClickListener(null);
    rlRewardableView = null;
    rlRewardedView.setOnClickListener(null);
    rlRewardedView = null;
    allorderView.setOnClickListener(null);
    allorderView = null;
    rlMyRecommendView.setOnClickListener(null);
    rlMyRecommendView = null;
    rlMyliveView.setOnClickListener(null);
    rlMyliveView = null;
    userLogoView.setOnClickListener(null);
    userLogoView = null;
    rlHelpView.setOnClickListener(null);
    rlHelpView = null;
    rlLogoutView.setOnClickListener(null);
    rlLogoutView = null;
    rlTousuView.setOnClickListener(null);
    rlTousuView = null;
    scanQRCodeView.setOnClickListener(null);
    scanQRCodeView = null;
    rlHuodongView.setOnClickListener(null);
    rlHuodongView = null;
    rlIntegralView.setOnClickListener(null);
    rlIntegralView = null;
  }
}
