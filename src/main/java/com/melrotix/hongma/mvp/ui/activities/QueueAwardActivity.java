/*
 * Screen where a user claims a queue reward for one payment, using a phone number and an SMS code.
 * initData takes the payment id from the payID extra. The SMS button sends the trimmed phone
 * number to the presenter, and submit sends the phone, the code and the payment id. Both replies
 * are only shown as toasts, so the screen stays open after a submission.
 */
package com.melrotix.hongma.mvp.ui.activities;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.ApiRequestParam;
import com.melrotix.hongma.common.MyConstant;
import com.melrotix.hongma.di.component.DaggerSubCommonComponent;
import com.melrotix.hongma.di.module.SubCommonModule;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.SubCommonContract;
import com.melrotix.hongma.mvp.presenter.SubCommonPresenter;

public class QueueAwardActivity
        extends BaseMVPActivity<SubCommonPresenter>
        implements SubCommonContract.ISubCommonView {

    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;

    @BindView(R.id.storeName)
    TextView storeName;
    @BindView(R.id.edt_telephone)
    EditText edtTelephone;
    @BindView(R.id.edt_award_sms)
    EditText edtAwardSms;

    //支付ID
    private int consumeID;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_queue_award;
    }

    @Override
    protected void setupComponent() {
        DaggerSubCommonComponent.builder()
                .appComponent(MyApp.sInstance.getAppComponent())
                .subCommonModule(new SubCommonModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {
        txtCenterTitle.setText("排队奖励");

        Intent intent = this.getIntent();
        consumeID = intent.getIntExtra("payID", MyConstant.UNFOUND_ID);
        // A missing id only shows a toast; the screen stays usable and submit would then send
        // MyConstant.UNFOUND_ID as the id.
        if (consumeID == MyConstant.UNFOUND_ID) {
            ToastUtils.showShort("未获取到支付ID");
        }
    }

    @Override
    public void onRequestSmsCodeSuccess(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onRequestQueueAward(String msg) {
        ToastUtils.showShort(msg);
    }

    @OnClick({R.id.img_back_prev_level, R.id.btn_smscode, R.id.submission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_prev_level:
                finish();
                break;
            case R.id.btn_smscode:
                // This declaration stays in scope for the later submission case, which reassigns
                // it; removing or moving this case needs the variable declared again there.
                ApiRequestParam parm = new ApiRequestParam();
                parm.setMobile(edtTelephone.getText().toString().trim());

                mPresenter.requestSmsCode(parm);
                break;
            case R.id.submission:
                parm = new ApiRequestParam();
                parm.setMobile(edtTelephone.getText().toString().trim());
                parm.setSmsCode(edtAwardSms.getText().toString().trim());
                // The payment id read in initData is sent as the request's id.
                parm.setId(consumeID);

                mPresenter.requestQueueAward(parm);
                break;
        }
    }
}
