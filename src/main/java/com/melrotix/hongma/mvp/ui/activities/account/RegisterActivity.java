/*
 * Registration screen where the user enters a nickname, phone number, password twice, an SMS code
 * and an unvalidated share code, then accepts the agreement. Requesting a code and registering
 * both go through the injected AccountPresenter, which reports back through
 * onRequestSmsCodeSuccess/Failed and onRegisterSuccess/Failed. checkInput must pass before a
 * registration request is sent. The agreement and privacy links open ServiceCenterActivity with
 * the same extras the login screen uses.
 */
package com.melrotix.hongma.mvp.ui.activities.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.di.component.DaggerAccountComponent;
import com.melrotix.hongma.di.module.AccountModule;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.AccountContract;
import com.melrotix.hongma.mvp.presenter.AccountPresenter;
import com.melrotix.hongma.mvp.ui.activities.ServiceCenterActivity;

// 用户注册界面
public class RegisterActivity extends BaseMVPActivity<AccountPresenter> implements AccountContract.IAccountView {

    @BindView(R.id.img_back_prev_level)
    ImageView imgBackPrevLevel;
    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.nickname)
    EditText nickname;
    @BindView(R.id.guideline2)
    Guideline guideline2;
    @BindView(R.id.telephone)
    EditText telephone;
    @BindView(R.id.guideline3)
    Guideline guideline3;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.smscode)
    LinearLayout smscode;
    @BindView(R.id.edt_smscode)
    EditText edtSmsCode;
    @BindView(R.id.requestSms)
    Button requestSms;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.againpassword)
    EditText againpassword;
    @BindView(R.id.tv_privacy)
    View tvPrivacy;
    @BindView(R.id.et_share_code)
    EditText etShareCode;

    @Override
    protected void setupComponent() {
        // Same account component as login, here filling an AccountPresenter through
        // RegisterActivity_MembersInjector.
        DaggerAccountComponent.builder().appComponent(MyApp.sInstance.getAppComponent())
                .accountModule(new AccountModule(this)).build().inject(this);
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
        // The shared title bar shows this text; nothing else is loaded on start.
        txtCenterTitle.setText("注册");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.requestSms, R.id.btn_register, R.id.img_back_prev_level, R.id.tv_protocol, R.id.tv_privacy})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.requestSms:
                // The phone number is the only thing checked before asking for a code; an empty
                // field only shows a prompt.
                if (!telephone.getText().toString().trim().isEmpty()) {
                    String username = telephone.getText().toString().trim();
                    mPresenter.requestSmsCode(username);
                } else {
                    ToastUtils.showShort("请先输入手机号");
                }
                break;
            case R.id.btn_register:
                if (checkInput()) {
                    String nicknameStr = nickname.getText().toString().trim();
                    String usernameStr = telephone.getText().toString().trim();
                    String smsCodeStr = edtSmsCode.getText().toString().trim();
                    // The confirmation field is sent as the password; checkInput has already made
                    // sure it matches the first field after trimming.
                    String passwordStr = againpassword.getText().toString().trim();
                    // The share code is neither trimmed nor checked, so an empty string is passed
                    // when none is entered.
                    String shareCode = etShareCode.getText().toString();
                    mPresenter.requestRegister(nicknameStr, usernameStr, smsCodeStr, passwordStr, shareCode);
                }
                break;
            case R.id.img_back_prev_level:
                finish();
                break;
            case R.id.tv_protocol:
                mPresenter.getProtocol();
                break;
            case R.id.tv_privacy:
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

    @Override
    public void onRegisterSuccess() {
        ToastUtils.showShort("恭喜您！ 注册成功");
        // Closing the screen returns to the activity that opened it; no credentials are stored
        // here, so the user still signs in on the login screen.
        finish();
    }

    @Override
    public void onRequestSmsCodeSuccess(String smsCode) {
        // Shows the code returned by the presenter so the user can type it into the code field.
        ToastUtils.showShort("验证码：" + smsCode);
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: phone, confirmation
     * not empty, both passwords equal after trimming, SMS code, then the agreement box. For
     * example "abc" and "abc " pass, since both trim to "abc". The nickname is not checked.
     */
    private boolean checkInput() {
        //检查手机号码
        if (telephone.getText().toString().trim().isEmpty()) {
            ToastUtils.showShort("请输入手机号!");
            return false;
        }
        //检查密码
        if (againpassword.getText().toString().trim().isEmpty()) {
            ToastUtils.showShort("请输入密码!");
            return false;
        } else if (!password.getText().toString().trim().equals(againpassword.getText().toString().trim())) {
            ToastUtils.showShort("两次输入输入密码不一致!");
            return false;
        }
        //检查验证码
        if (edtSmsCode.getText().toString().trim().isEmpty()) {
            ToastUtils.showShort("请获取验证码!");
            return false;
        }
        //检查协议
        if (!checkBox.isChecked()) {
            ToastUtils.showShort("请阅读并同意协议!");
            return false;
        }
        return true;
    }

    @Override
    public void onRegisterFailed(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onRequestSmsCodeFailed(String message) {
        ToastUtils.showShort(message);
    }

}
