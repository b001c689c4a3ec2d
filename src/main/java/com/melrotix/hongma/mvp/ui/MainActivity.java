/*
 * Hosts the main tab screen. Five content fragments share one container: initData adds them all
 * once and leaves only the shop page visible, and each radio-button click hides the other four and
 * shows one. At start the injected ShortVideoPresenter is asked to stop any room whose id is still
 * stored in preferences. Version data arrives through a sticky EventBus subscription that is
 * registered in init and removed in onDestroy; it is checked at once and also kept, so that a
 * later permission result with code 3 can offer the update dialog. Back presses go to the shop
 * fragment first.
 */
package com.melrotix.hongma.mvp.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.update.AppVersionUtils;
import com.melrotix.hongma.common.update.DownloadUtils;
import com.melrotix.hongma.common.utils.MySPUtils;
import com.melrotix.hongma.di.component.DaggerShortVideoComponent;
import com.melrotix.hongma.di.module.ShortVideoModule;
import com.melrotix.hongma.entity.AppVersion;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.ShortVideoContract;
import com.melrotix.hongma.mvp.presenter.ShortVideoPresenter;
import com.melrotix.hongma.mvp.ui.fragment.FragmentLiveStreaming;
import com.melrotix.hongma.mvp.ui.fragment.FragmentVideo;
import com.melrotix.hongma.mvp.ui.fragment.MineFragment;
import com.melrotix.hongma.mvp.ui.fragment.WebViewFragment;
import com.melrotix.hongma.util.AppUpdateUtil;
import com.melrotix.hongma.widget.MyDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页，各主页Fragment的持有者Activity
 */
public class MainActivity extends BaseMVPActivity<ShortVideoPresenter> implements ShortVideoContract.IShortVideoView {
    
    @BindView(R.id.btn_shop)
    RadioButton btnShop;
    @BindView(R.id.btn_video)
    RadioButton btnVideo;
    @BindView(R.id.btn_game)
    RadioButton btnGame;
    @BindView(R.id.btn_store)
    RadioButton btnStore;
    @BindView(R.id.btn_me)
    RadioButton btnMe;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    
    //构建Fragment
    private WebViewFragment mShopFragment;//-购物
    private Fragment mMerchantsFragment;//-商户
    private FragmentVideo mVideoFragment;//-视频
    private Fragment mStoreFragment;//-店铺
    private Fragment mPersonFragment;//-我的
    private FragmentLiveStreaming mLiveStreamingFragment;//-直播中
    /**
     * Set to a TAB_* value on each tab click; the starting 0 matches none of them.
     */
    private int currentFragmentIndex = 0; //默认第一个主页为选中页
    
    /**
     * Last AppVersion received in onUpdateAppVersion, read again when a permission result arrives.
     */
    private AppVersion appVersion;//更新版本
    private long exitTime = 0;
    
    
    /**
     * Tab ids 1 to 5 written into currentFragmentIndex; TAB_GAME belongs to the button that shows
     * the merchant page.
     */
    final int TAB_SHOP = 1, TAB_VIDEO = 2, TAB_GAME = 3, TAB_STORE = 4, TAB_PERSON = 5;
    
    
    @Override
    protected void init(Bundle savedInstanceState) {
        // Base setup runs first, then EventBus registration; because onUpdateAppVersion is sticky,
        // a version posted before this point is still delivered on registration.
        super.init(savedInstanceState);
        //绑定 EventBus,订阅者向事件总线EventBus注册自己，以便接收事件。
        EventBus.getDefault().register(this);
    }
    
    @Override
    protected void initStatus() {
        super.initStatus();
        //防止息屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        //更改状态栏为透明色
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
    
    @Override
    protected void setStatusTint() {
        super.setStatusTint();
    }
    
    @Override
    protected int getLayoutID() {
        return R.layout.activity_main;
    }
    
    @Override
    protected void setupComponent() {
        // Builds the Dagger component from the app-wide component plus a ShortVideoModule bound to
        // this view, then injects this activity; the presenter that initData uses is set through
        // MainActivity_MembersInjector.
        DaggerShortVideoComponent.builder().appComponent(MyApp.sInstance.getAppComponent()).shortVideoModule(new ShortVideoModule(this)).build().inject(this);
    }
    
    @Override
    protected void initData() {
        // A non-empty roomid in the default preferences means a room is still recorded, so the
        // presenter is asked to stop it with that id; an empty or absent value skips the call.
        if (!TextUtils.isEmpty(MySPUtils.getDefaultSP().getString("roomid", ""))) {
            mPresenter.stopRoom(MySPUtils.getDefaultSP().getString("roomid", ""));
        }
        //创建各个Fragment
        mShopFragment = WebViewFragment.instance("URL_H5_INDEX");//进入商城
        mVideoFragment = FragmentVideo.newInstance();
        mStoreFragment = WebViewFragment.instance("URL_H5_SHOP");//进入店铺
        // The shop, store and merchant pages are all WebViewFragment instances that differ only in
        // the key passed to instance(); the merchant page is reached through the btn_game tab.
        mMerchantsFragment = WebViewFragment.instance("URL_H5_SELLER");//进入商户中心
        mPersonFragment = MineFragment.newInstance();
        
        //默认添加
        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        // All five fragments are added to the same container in one transaction; later tab
        // switches only toggle visibility, so each fragment is created once and stays added.
        fragmentTransaction.add(R.id.container, mShopFragment);
        fragmentTransaction.add(R.id.container, mMerchantsFragment);
        fragmentTransaction.add(R.id.container, mVideoFragment);
        fragmentTransaction.add(R.id.container, mStoreFragment);
        fragmentTransaction.add(R.id.container, mPersonFragment);
        fragmentTransaction.show(mShopFragment).hide(mMerchantsFragment).hide(mVideoFragment).hide(mStoreFragment).hide(mPersonFragment);
        fragmentTransaction.commit();
        
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so EventBus no longer keeps this activity as a
        // subscriber after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
    
    @Override
    protected void onStart() {
        super.onStart();
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        Log.e("测试", "onstop");
    }
    
    @OnClick({R.id.btn_shop, R.id.btn_video, R.id.btn_game, R.id.btn_store, R.id.btn_me})
    public void onViewClicked(View view) {
        
        // Each click uses one transaction: the case hides the other four fragments, shows one,
        // commits and records the tab. For example, btn_game hides shop, video, store and person,
        // shows the merchant page and sets currentFragmentIndex to 3.
        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        switch (view.getId()) {
            case R.id.btn_shop:
                fragmentTransaction.hide(mPersonFragment).hide(mStoreFragment).hide(mMerchantsFragment).hide(mVideoFragment);
                fragmentTransaction.show(mShopFragment);
                fragmentTransaction.commit();
                currentFragmentIndex = TAB_SHOP;
                break;
            case R.id.btn_video:
                fragmentTransaction.hide(mShopFragment).hide(mMerchantsFragment).hide(mStoreFragment).hide(mPersonFragment);
                fragmentTransaction.show(mVideoFragment);
                fragmentTransaction.commit();
                // The video tab is the only one that does more than change visibility: it asks for
                // its list again every time it is picked.
                mVideoFragment.onRequestVideoList();
                currentFragmentIndex = TAB_VIDEO;
                break;
            case R.id.btn_game:
                fragmentTransaction.hide(mShopFragment).hide(mVideoFragment).hide(mStoreFragment).hide(mPersonFragment);
                fragmentTransaction.show(mMerchantsFragment);
                fragmentTransaction.commit();
                currentFragmentIndex = TAB_GAME;
                break;
            case R.id.btn_store:
                fragmentTransaction.hide(mShopFragment).hide(mVideoFragment).hide(mMerchantsFragment).hide(mPersonFragment);
                fragmentTransaction.show(mStoreFragment);
                fragmentTransaction.commit();
                currentFragmentIndex = TAB_STORE;
                break;
            case R.id.btn_me:
                
                fragmentTransaction.hide(mShopFragment).hide(mVideoFragment).hide(mMerchantsFragment).hide(mStoreFragment);
                fragmentTransaction.show(mPersonFragment);
                fragmentTransaction.commit();
                currentFragmentIndex = TAB_PERSON;
                break;
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUpdateAppVersion(AppVersion appVersionNew) {
        // Runs on the main thread; the event is stored so the permission branch for code 3 can
        // reuse it, and AppUpdateUtil checks it right away.
        appVersion = appVersionNew;
        //检查版本
        AppUpdateUtil.checkVersion(this, appVersionNew);
    }
    
    private void showVersionDialog(String localVersion, String appVersion) {
        new AlertDialog.Builder(this).setTitle("App版本").setMessage("localAppVersion:" + localVersion + ",remoteAppVersion:" + appVersion).setPositiveButton("确定", null).create().show();
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 3 is handled. It uses the version last received in onUpdateAppVersion.
        if (requestCode == 3) {
            AppVersion appVersion1 = appVersion;
            // Without a download URL nothing more happens.
            if (appVersion1.getUrl() != null) {
                String documentPath = this.getFilesDir().getPath();
                long localVersion = AppVersionUtils.getVersion(MainActivity.this);
                // A local version of 0 is treated as unreadable and only logged.
                if (localVersion != 0) {
                    // versionCode is a string parsed to int and compared with the installed
                    // version. A remote "12" against a local 11 shows the dialog, while an equal
                    // or lower value does nothing; non-numeric text makes parseInt throw
                    // NumberFormatException.
                    if (Integer.parseInt(appVersion1.getVersionCode()) > AppVersionUtils.getVersion(MainActivity.this)) {//大于
                        MyDialog myDialog = MyDialog.newInstance();
                        // The left button only dismisses the dialog; the right one dismisses it
                        // and builds a DownloadUtils with the remote URL and the file name
                        // hongma.apk.
                        myDialog.view(R.layout.dialog_tip)
                                .title(R.id.tv_title_dialog_two_btn, "存在版本更新")
                                .content(R.id.tv_content_dialog_two_btn, appVersion1.getVersion() + "版本更新内容\n" + appVersion1.getContent())
                                .button(R.id.btn_left_dialog_two_bt, "暂不更新", v -> myDialog.dismiss())
                                .button(R.id.btn_right_dialog_two_bt, "立即更新", v -> {
                                    myDialog.dismiss();
                                    DownloadUtils downloadUtils = new DownloadUtils(MainActivity.this, appVersion1.getUrl(), "hongma.apk");
                                })
                                .showDialog(MainActivity.this.getSupportFragmentManager(), "logoutDialog");
                    }
                } else {
                    LogUtils.d("获取应用版本号为空");
                }
            }
        }
        
    }
    
    //返回键交给商城页处理，商城页未处理时不退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key the shop fragment is asked first, whichever tab is visible. If it
        // returns false, this method returns false without calling super; otherwise the default
        // Activity handling runs. Other keys go straight to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            
            if ((mShopFragment.onKeyDown(keyCode, event) == false)) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
