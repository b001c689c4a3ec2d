/*
 * Password-reset screen with two steps. First the user types a mobile number and requests an SMS
 * code; that number is saved in the mobile field. Then the user enters the new password twice plus
 * the code and submits, and the saved number is sent with them. Every click goes through
 * onViewClicked. The presenter makes both requests and reports back through
 * onRequestSmsCodeSuccess and onResetPassword, which only show its message.
 */
package com.melrotix.hongma.mvp.ui.activities.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.ApiRequestParam;
import com.melrotix.hongma.di.component.DaggerAccountComponent;
import com.melrotix.hongma.di.module.AccountModule;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.AccountContract;
import com.melrotix.hongma.mvp.presenter.AccountPresenter;

public class ForgetPwdActivity extends BaseMVPActivity<AccountPresenter> implements
        AccountContract.IAccountView {

    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.edt_password)
    EditText mNewPassword;
    @BindView(R.id.edt_again_password)
    EditText mNewAgainPassword;
    @BindView(R.id.edt_pwd_smscode)
    EditText mSmsCode;
    @BindView(R.id.et_mobile_number)
    EditText mMobile;
    @BindView(R.id.btn_resetPwd)
    Button mResetPwd;
    /**
     * Set only when an SMS code is requested, and null until then; resetPassword sends this value,
     * not the text in the mobile field at submit time.
     */
    private String mobile;
    private String smsCode;

    @Override
    protected void setupComponent() {
        // Builds the account component from the application-wide component and a module bound to
        // this view, then injects mPresenter for the click handlers.
        DaggerAccountComponent
                .builder()
                .appComponent(MyApp.sInstance.getAppComponent())
                .accountModule(new AccountModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    @Override
    protected void initData() {
        txtCenterTitle.setText("忘记密码");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_forget_pwd;
    }

    /**
     * ******************************************Presenter回调接口处理 Start
     */
    @Override
    public void onRequestSmsCodeSuccess(String msg) {
        // 请求短信验证码成功后的回调
        ToastUtils.showShort(msg);
    }

    @Override
    public void onResetPassword(String msg) {
        // Shows only the presenter's message; the screen stays open whatever the outcome.
        ToastUtils.showShort(msg);
    }
    /**
     * ******************************************Presenter回调接口处理 End
     */

//*****************************************点击事件响应处理Start

    @OnClick({R.id.btn_resetPwd, R.id.img_back_prev_level, R.id.requestSms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_resetPwd:
                // Both password entries are trimmed before the comparison, so "abc " and "abc"
                // count as the same password.
                String newPwd = mNewPassword.getText().toString().trim();
                if (TextUtils.isEmpty(newPwd)) {
                    ToastUtils.showShort("请输入新密码");
                    // break, not return, ends handling of this click; no request is sent.
                    break;
                }
                if (!newPwd.equals(mNewAgainPassword.getText().toString().trim())) {
                    ToastUtils.showShort("两次输入的密码不一致");
                    break;
                }
                ApiRequestParam param = new ApiRequestParam();
                // If the number was edited after the SMS request, the older number from that
                // request is the one sent.
                param.setMobile(mobile);
                param.setPwd(newPwd);
                // The code is trimmed but not checked for emptiness before sending.
                param.setSmsCode(mSmsCode.getText().toString().trim());

                // 调用Presenter方法获取Model数据
                mPresenter.resetPassword(param);
                break;
            case R.id.img_back_prev_level:
                this.finish();
                break;
            case R.id.requestSms:
                // 判断手机号码字段
                String phoneNo = mMobile.getText().toString().trim();
                // Only a non-empty, trimmed number is stored and sent; otherwise mobile keeps its
                // earlier value.
                if (!TextUtils.isEmpty(phoneNo)) {
                    mobile = mMobile.getText().toString().trim();

                    // 点击事件调用Presenter层方法从Model层请求数据
                    mPresenter.requestSmsCode(mobile);
                } else {
                    ToastUtils.showShort("请先输入电话号码");
                }
                break;
            default:
                break;
        }
    }
//***************************************************点击事件响应处理 End

}
