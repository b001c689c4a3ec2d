/*
 * Withdrawal screen for the user's earnings. On start it loads the avatar, fills the account and
 * real-name fields from the user's shared preferences, and asks the presenter for the withdrawable
 * amount, which comes back through onWithDrawMoneyRequest. Tapping the withdraw button checks the
 * Alipay checkbox and both fields. It then sends them as a JSON body through requestWithDrawSave,
 * and the save callback shows a toast and closes the screen. mPresenter is injected in
 * setupComponent, before initData uses it.
 */
package com.melrotix.hongma.mvp.ui.activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.utils.MapUtils;
import com.melrotix.hongma.common.utils.MySPUtils;
import com.melrotix.hongma.di.component.DaggerUserComponent;
import com.melrotix.hongma.di.module.UserModule;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.UserContract;
import com.melrotix.hongma.mvp.presenter.UserPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

public class WithdrawMoneyActivity extends BaseMVPActivity<UserPresenter> implements
        UserContract.IUserView {

    @BindView(R.id.withdrawableMoney)
    TextView withdrawableMoney;
    @BindView(R.id.bank_check)
    CheckBox bankCheck;
    @BindView(R.id.alipay_check)
    CheckBox alipayCheck;
    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_family_name)
    EditText etFamilyName;
    @BindView(R.id.txt_store_head_img)
    CircleImageView userLogo;
    private int payType;

    @Override
    protected void setupComponent() {
        // Builds the user component from the application-wide component plus a module bound to
        // this view, then injects mPresenter; initData calls the presenter, so this must run
        // first.
        DaggerUserComponent
                .builder()
                .appComponent(MyApp.sInstance.getAppComponent())
                .userModule(new UserModule(this))
                .build().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void initData() {
        getIntent();
        txtCenterTitle.setText("我的收益");
        Glide.with(this).load(MySPUtils.getUserAvatar()).into(userLogo);
        // Both fields default to an empty string when nothing is stored, so the user can still
        // type an account in by hand.
        etAccount.setText(MySPUtils.getUserSP().getString("withdrawAccount",""));
        etFamilyName.setText(MySPUtils.getUserSP().getString("withdrawRealName",""));
        // Asynchronous: the amount is shown later by onWithDrawMoneyRequest.
        mPresenter.requestWithDrawMoney();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_withdraw;
    }

    private void clearPayType() {
        alipayCheck.setChecked(false);
        bankCheck.setChecked(false);
    }

    @OnClick({R.id.txt_tq_money, R.id.img_back_prev_level})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_tq_money:
                // Only the Alipay checkbox state is tested here, and withdrawType below is always
                // the Alipay value.
                if (!alipayCheck.isChecked()) {
                    ToastUtils.showShort("请选择提现方式！");
                    return;
                }
                String account = etAccount.getText().toString();
                String realName = etFamilyName.getText().toString();
                // Neither string is trimmed, so input made only of spaces passes this check.
                if (TextUtils.isEmpty(account) || TextUtils.isEmpty(realName)) {
                    ToastUtils.showShort("账号或密码都不能为空");
                    return;
                }
                // The keys match the preference keys read in initData; MapUtils turns the map into
                // a JSON request body.
                HashMap<String, Object> param = new HashMap<>();
                param.put("withdrawAccount", account);
                param.put("withdrawRealName", realName);
                param.put("withdrawType","支付宝");

                mPresenter.requestWithDrawSave(MapUtils.mapToJsonBody(param));
                break;
            case R.id.img_back_prev_level:
                this.finish();
                break;
        }
    }

    /**
     * ****************************************Presenter回調接口处理    Start
     */

    @Override
    public void onWithDrawSaveRequest(String result) {
        // Called by the presenter once the save request succeeds; finish returns to the previous
        // screen.
        ToastUtils.showShort("提取营业额成功！");
        finish();
    }

    @Override
    public void onWithDrawMoneyRequest(String money) {
        // The amount is shown exactly as received after a yuan sign, with no number formatting, so
        // "12.5" shows as "￥12.5".
        withdrawableMoney.setText("￥"+money);
    }
    /**
     * ****************************************Presenter回調接口处理    End
     */
}
