/*
 * Login screen that opens the main screen straight away when a stored access token is still within
 * its lifetime, and otherwise lets the user sign in, register, reset a password or open the
 * agreement and privacy pages. Sign-in and version checks go through the injected LoginPresenter,
 * which answers through the onLoginSuccess, onLoginFailed, onUpdateAppVersion and onProtocol
 * callbacks. A successful login writes the token fields and a formatted login time to user
 * preferences, and initData reads them back on the next launch. Download progress arrives as
 * DownloadBean events on RxBus, is turned into percentages and is passed to a Handler that drives
 * a horizontal progress dialog.
 */
package com.melrotix.hongma.mvp.ui.activities.account;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.MyConstant;
import com.melrotix.hongma.common.update.DownloadUtils;
import com.melrotix.hongma.common.update.RxBus;
import com.melrotix.hongma.common.update.UpdateManager;
import com.melrotix.hongma.common.update.model.DownloadBean;
import com.melrotix.hongma.common.utils.CheckDoubleClick;
import com.melrotix.hongma.common.utils.MySPUtils;
import com.melrotix.hongma.di.component.DaggerAccountComponent;
import com.melrotix.hongma.di.module.AccountModule;
import com.melrotix.hongma.entity.AccessToken;
import com.melrotix.hongma.entity.AppVersion;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.AccountContract;
import com.melrotix.hongma.mvp.presenter.LoginPresenter;
import com.melrotix.hongma.mvp.ui.MainActivity;
import com.melrotix.hongma.mvp.ui.activities.ServiceCenterActivity;
import com.melrotix.hongma.util.AppUpdateUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

// 用户登录界面
public class LoginActivity extends BaseMVPActivity<LoginPresenter> implements AccountContract.ILoginView {

    /**
     * Bound by LoginActivity_ViewBinding; the trimmed text of this field and the password field is
     * what the login button sends to the presenter.
     */
    @BindView(R.id.edt_username)
    EditText edtUsername;
    @BindView(R.id.edt_password)
    EditText edtPassword;

    /**
     * Holds the Disposable of every RxBus subscription made in subscribeEvent and is passed to
     * UpdateManager.downloadApk, so the download and its progress listener share one container.
     */
    private CompositeDisposable cd = new CompositeDisposable();

    //交互反馈
    ProgressDialog progressDialog;
    /**
     * Created with the activity on the main thread, so progress events reach the dialog as
     * messages: what 1 carries a percentage in arg1, and what 2 means the download reached 100.
     * Returning false also lets Handler's own handleMessage see the message.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //下载进度
                    if (!progressDialog.isShowing()) {
                        // The dialog only appears once there is real progress, so a 0 percent
                        // update leaves it hidden; if the user cancelled it, the next positive
                        // update shows it again.
                        if (msg.arg1 > 0) {
                            progressDialog.show();
                        }
                    }
                    progressDialog.setProgress(msg.arg1);
                    break;
                case 2:
                    //开始安装apk
                    progressDialog.dismiss();
                    ToastUtils.showShort("开始安装apk");
                    break;
                default:
            }
            return false;
        }
    });

    @Override
    protected int getLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        // 如果有accessToken和过期时间，则不用在登录，直接进到主页面
        if (MySPUtils.getUserSP().getString("accessToken", null) != null) {
            // 判断以前是否已经登录过，获取上次登录时间
            if (!TextUtils.isEmpty(MySPUtils.getUserSP().getString("accessToken"))) {
                if (MySPUtils.getUserSP().getString("lastLogin") != null) {
                    if (!TextUtils.isEmpty(MySPUtils.getUserSP().getString("lastLogin"))) {
                        try {
                            // lastLogin must be in the format that MyConstant.sdf writes in
                            // onLoginSuccess; a parse failure lands in the catch below, which only
                            // shows the exception text and skips the version check.
                            Date lastDate = MyConstant.sdf.parse(MySPUtils.getUserSP().getString("lastLogin"));
                            Date nowDate = new Date();
                            // Elapsed seconds are compared with the stored token lifetime. A login
                            // 600 s ago with expiresIn 7200 gives 600 < 7200, so the main screen
                            // opens; after 7200 s or more the user stays here to sign in again.
                            // Integer division drops the leftover milliseconds.
                            if ((nowDate.getTime() - lastDate.getTime()) / 1000 < MySPUtils.getUserSP().getInt("expiresIn")) {
                                ActivityUtils.startActivity(MainActivity.class);
                                //更新app
                                updateAppVersion();
                                // finish() follows the version request, so the reply may arrive
                                // while this activity is finishing; onUpdateAppVersion handles
                                // that case.
                                finish();
                            } else {
                                //更新app
                                updateAppVersion();
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort(e.toString());
                        }
                    }
                } else {
                    //更新app
                    updateAppVersion();
                }
            } else {
                //更新app
                updateAppVersion();
            }
        } else {
            // With no stored token, the version check waits on the install-package permission. If
            // it is not yet allowed, install and storage permissions are requested under code 3,
            // and onRequestPermissionsResult starts the check.
            if (!DownloadUtils.isAgreeInstallPackage(LoginActivity.this)) {
                ActivityCompat.requestPermissions(LoginActivity.this,
                        new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                        3);
            } else {
                //更新app
                updateAppVersion();
            }
        }
    }

    private void updateAppVersion() {
        // The reply comes back through onUpdateAppVersion.
        mPresenter.requestAppUpdate();
    }

    @Override
    protected void setupComponent() {
        // Builds the account component on top of the application component, with an AccountModule
        // bound to this view, and injects mPresenter; every presenter call in this class depends
        // on it.
        DaggerAccountComponent.builder().appComponent(MyApp.sInstance.getAppComponent())
                .accountModule(new AccountModule(this)).build().inject(this);
    }

    @Override
    public void onLoginSuccess(AccessToken accessToken) {
        ToastUtils.showShort("登录成功");
        // Every field that initData reads back is written here, including expiresIn as an int in
        // seconds and lastLogin formatted with the same MyConstant.sdf that parses it.
        MySPUtils.getUserSP().put("accessToken", accessToken.getAccessToken());
        MySPUtils.getUserSP().put("avatar", accessToken.getAvatar());
        MySPUtils.getUserSP().put("expiresIn", accessToken.getExpiresIn());
        MySPUtils.getUserSP().put("tokenType", accessToken.getTokenType());
        MySPUtils.getUserSP().put("license", accessToken.getLicense());
        MySPUtils.getUserSP().put("userName", accessToken.getUserName());
        MySPUtils.getUserSP().put("lastLogin", MyConstant.sdf.format(new Date()));
        ActivityUtils.startActivity(MainActivity.class);
        // Closing the login screen keeps it out of the back stack once the main screen is open.
        finish();
    }

    @Override
    public void onLoginFailed(String message) {
        ToastUtils.showShort(message);
    }

    //初始化进度对话框
    private void initProgressDialog() {
        //创建进度条对话框
        progressDialog = new ProgressDialog(LoginActivity.this);
        // 设置最大的进度
        progressDialog.setMax(100);
        // 设置标题
        progressDialog.setTitle("红马优购");
        // 设置显示的内容
        progressDialog.setMessage("正在下载安装包...");
        // 设置图标
        progressDialog.setIcon(R.mipmap.logo);
        // 设置进度条每次增加1
        progressDialog.incrementProgressBy(1);
        // 设置初始化值
        progressDialog.setProgress(0);
        // 设置进度条的风格
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Cancelable, so the back key dismisses it; the handler's isShowing check then lets a
        // later progress message bring it back.
        progressDialog.setCancelable(true);
    }

    /**
     * 获取最新的版本信息
     *
     * @param version 版本信息
     */
    @Override
    public void onUpdateAppVersion(AppVersion version) {
        // When initData has already called finish() after opening MainActivity, the version info
        // is posted as a sticky EventBus event, so a subscriber that registers later still
        // receives it and no dialog is shown over a closing activity.
        if (isFinishing()) {
            EventBus.getDefault().postSticky(version);
        } else {
            AppUpdateUtil.checkVersion(LoginActivity.this, version);
        }
    }

    private void subscribeEvent() {
        // Listens for DownloadBean progress events. onError and onComplete both call this method
        // again, so a new subscription replaces one that ended, and its Disposable is also added
        // to cd.
        RxBus.getDefault().toObservable(DownloadBean.class)
                .subscribe(new Observer<DownloadBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        cd.add(d);
                    }

                    @Override
                    public void onNext(DownloadBean downloadBean) {
                        // Percentage of bytes read over total, rounded: 512 of 2048 bytes gives
                        // 0.25 * 100 = 25.
                        int progress = (int) (Math.round((double) downloadBean.getBytesReaded() / (double) downloadBean.getTotal() * 100));
                        Message message = new Message();
                        message.what = 1;
                        message.arg1 = progress;
                        mHandler.sendMessage(message);
                        //下载完成
                        if (progress == 100) {
                            Message message1 = new Message();
                            message1.what = 2;
                            mHandler.sendMessage(message1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        subscribeEvent();
                    }

                    @Override
                    public void onComplete() {
                        subscribeEvent();
                    }
                });
    }

    /**
     * Every bound click first passes the CheckDoubleClick guard. Login and the protocol link call
     * the presenter, whose answers come back through onLoginSuccess, onLoginFailed and onProtocol.
     */
    @OnClick({R.id.btn_login, R.id.txt_register_account, R.id.txt_forget_pwd, R.id.tv_protocol, R.id.tv_privacy})
    public void onViewClicked(View view) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_login:
                mPresenter.requestLogin(edtUsername.getText().toString().trim(), edtPassword.getText().toString().trim());
                break;
            case R.id.txt_register_account:
                ActivityUtils.startActivity(RegisterActivity.class);
                break;
            case R.id.txt_forget_pwd:
                ActivityUtils.startActivity(ForgetPwdActivity.class);
                break;
            case R.id.tv_protocol:
                mPresenter.getProtocol();
                break;
            case R.id.tv_privacy:
                // Privacy opens the service page with type 2 and a fixed page address, while the
                // agreement (type 1 in onProtocol) uses content supplied by the presenter.
                intent = new Intent(this, ServiceCenterActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("content", "http://h5.shop.example/privacy.html");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onProtocol(String content) {
        Intent intent = new Intent(this, ServiceCenterActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("content", content);
        intent.putExtra("title", "协议");
        startActivity(intent);
    }

    /**
     * Subscribes to progress events before starting the download so the first DownloadBean is not
     * missed; the subscriptions and the download share cd.
     */
    private class InstallApkTask implements Runnable {
        String mUrl, mApkPath;

        public InstallApkTask(String url, String apkPath) {
            mUrl = url;
            mApkPath = apkPath;
        }

        @Override
        public void run() {
            //订阅事件
            subscribeEvent();
            UpdateManager.downloadApk(LoginActivity.this, mUrl, mApkPath, cd);
        }
    }

    //弹出版本信息对话框
    private void showVersionDialog(String localAppVersion, String remoteAppVersion) {
        // Shows the local and remote version strings in a simple dialog whose confirm button only
        // closes it.
        new AlertDialog.Builder(this)
                .setTitle("App版本")
                .setMessage("localAppVersion:" + localAppVersion + ",remoteAppVersion:" + remoteAppVersion)
                .setPositiveButton("确定", null)
                .create().show();
    }

    /**
     * 请求权限业结果回调
     *
     * @param requestCode  requestCode
     * @param permissions  permissions
     * @param grantResults grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 3 is the install and storage request from initData; the version check runs whatever
        // the grant results are.
        switch (requestCode) {
            //安装及存储权限请求
            case 3:
                //更新app
                updateAppVersion();
                break;
            default:
        }
    }

}
