/*
 * Shows the user's profile screen and routes its entries to other activities. Dagger injects the
 * presenter in setupComponent, and requestData asks that presenter for user info and income. The
 * results come back through onRequestPersonAvatar and onRequestPersonUserIncome, which fill the
 * avatar, integral and money views and cache some fields in user preferences. onViewClicked
 * dispatches taps by view id to the right activity. The scan entry first asks for camera
 * permission, then opens the scanner for a result. onActivityResult then passes the scanned text
 * to the store payment page.
 */
package com.melrotix.hongma.mvp.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.MyConstant;
import com.melrotix.hongma.common.utils.CheckDoubleClick;
import com.melrotix.hongma.common.utils.MySPUtils;
import com.melrotix.hongma.common.utils.PermissionUtils;
import com.melrotix.hongma.di.component.DaggerPersonComponent;
import com.melrotix.hongma.di.module.PersonModule;
import com.melrotix.hongma.entity.UserInfo;
import com.melrotix.hongma.mvp.contract.PersonContract;
import com.melrotix.hongma.mvp.presenter.PersonPresenter;
import com.melrotix.hongma.mvp.ui.activities.AllOrderActivity;
import com.melrotix.hongma.mvp.ui.activities.ComplaintActivity;
import com.melrotix.hongma.mvp.ui.activities.HelpActivity;
import com.melrotix.hongma.mvp.ui.activities.HuodongActivity;
import com.melrotix.hongma.mvp.ui.activities.IntegralJbActivity;
import com.melrotix.hongma.mvp.ui.activities.account.LoginActivity;
import com.melrotix.hongma.mvp.ui.activities.account.UserInfoEditActivity;
import com.melrotix.hongma.mvp.ui.activities.address.AddressActivity;
import com.melrotix.hongma.mvp.ui.activities.award.AwardableActivity;
import com.melrotix.hongma.mvp.ui.activities.award.AwardedActivity;
import com.melrotix.hongma.mvp.ui.activities.award.WaitAwardActivity;
import com.melrotix.hongma.mvp.ui.activities.recommend.MyRecommendActivity;
import com.melrotix.hongma.mvp.ui.activities.store.ApplyStoreActivity;
import com.melrotix.hongma.mvp.ui.activities.store.StoreActivity;
import com.melrotix.hongma.mvp.ui.activities.store.StorePayActivity;
import com.melrotix.hongma.widget.MyDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FragmentPerson extends BaseMvpFragment<PersonPresenter> implements PersonContract.IPersonView {

    /**
     * ButterKnife fills these from fragment_person. Only userLogo, tvMoney and tvIntegral are
     * written in the code here; the rest are used only through their ids in the click handler.
     */
    @BindView(R.id.userLogo)
    CircleImageView userLogo;
    @BindView(R.id.tv_my_money)
    TextView tvMoney;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.txt_wait_fahuo)
    TextView txtWaitFahuo;
    @BindView(R.id.txt_wait_shouhuo)
    TextView txtWaitShouhuo;
    @BindView(R.id.txt_completed)
    TextView txtCompleted;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.allorder)
    TextView allorder;
    @BindView(R.id.cashable)
    TextView cashable;
    @BindView(R.id.cashed)
    TextView cashed;
    @BindView(R.id.integral)
    TextView integral;
    @BindView(R.id.rl_mystore)
    RelativeLayout rlMystore;
    @BindView(R.id.rl_mylive)
    RelativeLayout rlMylive;
    @BindView(R.id.rl_my_recommend)
    RelativeLayout rlMyRecommend;
    @BindView(R.id.rl_applystore)
    RelativeLayout rlApplystore;

    /**
     * Kept in a field so that the retry button in the denial dialog can pass the same listener
     * back into the permission request, which re-enters these same callbacks.
     */
    private PermissionUtils.RequestPermissionListener requestPermissionListener;
    /**
     * Stays null until the presenter delivers user info, and the recommend entry reads it.
     */
    private UserInfo userInfo;

    //REQUEST_CODE
    private final int REQUEST_CODE_SCAN = 0x111;
    @BindView(R.id.rl_waitreward)
    RelativeLayout rlWaitreward;
    @BindView(R.id.rl_rewardable)
    RelativeLayout rlRewardable;
    @BindView(R.id.rl_rewarded)
    RelativeLayout rlRewarded;

    /**
     * Attaches an empty Bundle, so getArguments() is non-null even though no arguments are stored.
     */
    public static FragmentPerson newInstance() {
        Bundle args = new Bundle();
        FragmentPerson fragment = new FragmentPerson();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Builds the component from the app-wide component plus a module that wraps this view, then
     * injects mPresenter. requestData calls mPresenter, so this injection has to happen before it.
     */
    @Override
    protected void setupComponent() {
        DaggerPersonComponent
                .builder()
                .appComponent(MyApp.sInstance.getAppComponent())
                .personModule(new PersonModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_person;
    }

    /**
     * Sends two separate requests. Their results arrive through onRequestPersonAvatar and
     * onRequestPersonUserIncome, in whatever order the presenter delivers them.
     */
    @Override
    protected void requestData() {
        mPresenter.requestUserInfo();
        mPresenter.requestIncome();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void init() {
        super.init();
    }

    @OnClick({R.id.userLogo, R.id.scanQRCode, R.id.txt_wait_fahuo, R.id.txt_wait_shouhuo,
            R.id.txt_completed, R.id.allorder, R.id.rl_rewarded, R.id.rl_rewardable, R.id.rl_waitreward,
            R.id.rl_integral, R.id.rl_my_recommend, R.id.rl_tousu, R.id.rl_huodong, R.id.rl_help,
            R.id.rl_applystore, R.id.rl_mystore, R.id.rl_mylive, R.id.txt_address, R.id.rl_logout})
    public void onViewClicked(View view) {
        if (CheckDoubleClick.isFastDoubleClick()) {  //防重复点击
            return;
        }
        // Ids not listed in the switch are ignored. Every id in @OnClick has a case here.
        switch (view.getId()) {
            //修改用户信息
            case R.id.userLogo:
                ActivityUtils.startActivity(UserInfoEditActivity.class);
                break;
            //扫描二维码
            case R.id.scanQRCode:
                ScanQRCode();
                break;
            //地址管理
            case R.id.txt_address:
                ActivityUtils.startActivity(AddressActivity.class);
                break;
            //全部订单
            case R.id.allorder: {
                Intent intent = new Intent(getActivity(), AllOrderActivity.class);
                intent.putExtra("orderPage", MyConstant.ALLORDER);
                ActivityUtils.startActivity(intent);
                break;
            }
            //待发货
            case R.id.txt_wait_fahuo: {
                Intent intent = new Intent(getActivity(), AllOrderActivity.class);
                intent.putExtra("orderPage", MyConstant.ORDERWAITOUT);
                ActivityUtils.startActivity(intent);
                break;
            }
            //待收货
            case R.id.txt_wait_shouhuo: {
                Intent intent = new Intent(getActivity(), AllOrderActivity.class);
                intent.putExtra("orderPage", MyConstant.ORDERWAITGET);
                ActivityUtils.startActivity(intent);
                break;
            }
            //已完成
            case R.id.txt_completed: {
                Intent intent = new Intent(getActivity(), AllOrderActivity.class);
                intent.putExtra("orderPage", MyConstant.ORDERCOMPLETE);
                ActivityUtils.startActivity(intent);
                break;
            }
            //跳转我的积分
            case R.id.rl_integral:
                ActivityUtils.startActivity(IntegralJbActivity.class);
                break;
            //跳转我的推荐
            case R.id.rl_my_recommend:
                // The entry needs the register code from loaded user info. A tap before the first
                // onRequestPersonAvatar call does nothing.
                if (userInfo != null) {
                    Intent intent = new Intent(requireActivity(), MyRecommendActivity.class);
                    intent.putExtra("registerCode", userInfo.getRegisterCode());
                    ActivityUtils.startActivity(intent);
                }
                break;
            //服务投诉
            case R.id.rl_tousu:
                ActivityUtils.startActivity(ComplaintActivity.class);
                break;
            //帮助中心
            case R.id.rl_help:
                ActivityUtils.startActivity(HelpActivity.class);
                break;
            case R.id.rl_huodong:
                ActivityUtils.startActivity(HuodongActivity.class);
                break;
            //退出登录
            case R.id.rl_logout: {
                // Logging out waits for confirmation in the dialog. Nothing is cleared here.
                alertLogOut();
            }
            break;
            case R.id.rl_applystore:
                ActivityUtils.startActivity(ApplyStoreActivity.class);
                break;
            case R.id.rl_mystore:
                ActivityUtils.startActivity(StoreActivity.class);
                break;
            case R.id.rl_mylive:
                // Shows only a toast, and no screen opens for this entry.
                ToastUtils.showShort("功能未开放");
                break;

            case R.id.rl_waitreward:
                ActivityUtils.startActivity(WaitAwardActivity.class);//等待领奖
                break;

            case R.id.rl_rewardable:
                ActivityUtils.startActivity(AwardableActivity.class);//可得赏金
                break;

            case R.id.rl_rewarded:
                ActivityUtils.startActivity(AwardedActivity.class);//已得赏金
                break;
        }
    }

    /**
     * 启动扫描二维码
     */
    private void ScanQRCode() {
        // The listener covers three outcomes. Granted opens the scanner for a result. Denied
        // offers a retry or a toast. Denied with "never ask again" offers to open the app's system
        // settings page.
        requestPermissionListener = new PermissionUtils.RequestPermissionListener() {
            @Override
            public void onRequestPermissionSuccess() {
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                ZxingConfig config = new ZxingConfig();
                config.setFullScreenScan(false);//只在扫描框中扫描
                intent.putExtra("zxingConfig", config);
                // REQUEST_CODE_SCAN lets onActivityResult pick the scanner's result out from any
                // other results this fragment receives.
                startActivityForResult(intent, REQUEST_CODE_SCAN);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                // 授权失败
                new AlertDialog.Builder(getActivity())
                        .setTitle("权限被拒绝").setMessage("需要您授予权限，才能够提供扫描二维码服务").setCancelable(false)
                        .setPositiveButton("去授予", (di, i) -> PermissionUtils.launchCamera(new RxPermissions(getActivity()), requestPermissionListener))
                        .setNegativeButton("取消", (di, i) -> ToastUtils.showLong("权限未授予，不能扫码！"))
                        .show();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                // 授权失败，且不再提示
                new AlertDialog.Builder(getActivity()).setTitle("申请权限失败").setMessage("权限被拒绝，需要您手动打开，是否前往？")
                        .setPositiveButton(R.string.confirm, (di, i) -> {
                            // The settings page is opened with this app's package URI, because
                            // once the permission is set to never ask again the app can only send
                            // the user there to grant it.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                            startActivity(intent);
                        })
                        .setNegativeButton(R.string.cancel, (di, i) -> di.dismiss())
                        .show();
            }
        };
        // 请求相机权限
        PermissionUtils.launchCamera(new RxPermissions(this), requestPermissionListener);
    }

    /**
     * The left button only dismisses the dialog. The right button dismisses it, finishes the host
     * activity, clears the stored token and opens the login screen.
     */
    private void alertLogOut() {
        final MyDialog dialog = MyDialog.newInstance();
        dialog.view(R.layout.dialog_tip)
                .title(R.id.tv_title_dialog_two_btn, "温馨提醒")
                .content(R.id.tv_content_dialog_two_btn, "您确定要退出吗！")
                .button(R.id.btn_left_dialog_two_bt, v -> dialog.dismiss())
                .button(R.id.btn_right_dialog_two_bt, v -> {
                    dialog.dismiss();
                    // Finishing the host activity before the login screen starts removes it from
                    // the back stack, so Back from login does not return here.
                    getActivity().finish();
                    // 清除登录token
                    MySPUtils.clearToken();
                    // 跳转登录页
                    ActivityUtils.startActivity(LoginActivity.class);
                })
                .showDialog(getFragmentManager(), "logoutDialog");

    }

    /**
     * Presenter callback carrying the fetched user info. It keeps the object for the recommend
     * entry, turns the avatar into a full URL and loads it with Glide. It also caches the avatar
     * and the three withdrawal fields in user preferences.
     */
    @Override
    public void onRequestPersonAvatar(UserInfo userInfo) {
        this.userInfo = userInfo;
        String imageUrl;
        // A value that starts with "http" is used as is. Any other value, such as "img/a.png",
        // becomes the fixed CDN base followed by "img/a.png".
        if (!TextUtils.isEmpty(userInfo.getAvatar()) && userInfo.getAvatar().startsWith("http")) {
            imageUrl = userInfo.getAvatar();
        } else {
            imageUrl = "http://file.app-cdn.example/" + userInfo.getAvatar();
        }
        Glide.with(getActivity()).load(imageUrl).into(userLogo);
        // Writes the resolved URL back into the object, so the stored userInfo and the cached
        // "userAvatar" both hold the full URL rather than the raw path.
        userInfo.setAvatar(imageUrl);
        MySPUtils.getUserSP().put("userAvatar", userInfo.getAvatar());
        tvIntegral.setText("¥" + userInfo.getIntegral());
        MySPUtils.getUserSP().put("withdrawAccount", userInfo.getWithdrawAccount());
        MySPUtils.getUserSP().put("withdrawRealName", userInfo.getWithdrawRealName());
        MySPUtils.getUserSP().put("withdrawType", userInfo.getWithdrawType());
    }

    /**
     * Only a successful scan that returns data is handled. A cancelled scan or another request
     * code goes to the superclass only.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //扫码结果跳转到店铺支付页
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The scanned text is forwarded unchanged as "sellerCode", and StorePayActivity
                // opens even if this extra is null.
                String content = data.getStringExtra("codedContent");
                Intent intent = new Intent(getActivity(), StorePayActivity.class);
                intent.putExtra("sellerCode", content);
                ActivityUtils.startActivity(intent);
            }
        }
    }

    /**
     * Shows the income string exactly as received after a ¥ sign, for example "12.50" becomes
     * "¥12.50".
     */
    @Override
    public void onRequestPersonUserIncome(String result) {
        tvMoney.setText("¥" + result);
    }
}
