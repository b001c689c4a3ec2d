/*
 * Store payment screen: it reads a seller link from the intent, has the presenter resolve it into
 * seller details, and lets the user pay that seller an entered amount through Alipay. initData
 * pulls the code after "sellerCode=" and calls requestStoreDecrypt; the reply fills in the store
 * name and id. The pay button parses the amount and sends code, money, remark and pay type 1 via
 * requestStorePay. A success reply starts the Alipay SDK on a worker thread, and the SDK's result
 * map comes back through a static Handler that only shows a toast for the status.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.ApiRequestParam;
import com.melrotix.hongma.di.component.DaggerSubCommonComponent;
import com.melrotix.hongma.di.module.SubCommonModule;
import com.melrotix.hongma.entity.StoreAppPay;
import com.melrotix.hongma.entity.StoreDecript;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.SubCommonContract;
import com.melrotix.hongma.mvp.presenter.SubCommonPresenter;

import java.util.Map;

/**
 * Implements the presenter's view callbacks; mPresenter comes from the base class and is filled by
 * setupComponent.
 */
public class StorePayActivity extends BaseMVPActivity<SubCommonPresenter> implements SubCommonContract.ISubCommonView {

    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.txt_store_name)
    TextView txtStoreName;
    @BindView(R.id.txt_store_id)
    TextView txtStoreId;
    @BindView(R.id.pay_money)
    EditText payMoney;
    @BindView(R.id.pay_mark)
    EditText payMark;

    /**
     * These fields hold the last submitted payment; code is set once in initData and reused for
     * every payment request.
     */
    private double money;
    private String remark;
    private int payType;
    private String storePayUrl;
    private String code;
    private PayTask alipay;

    /**
     * Static, so it holds no reference to this activity; it only turns the SDK result map into a
     * toast, and messages with any other what value fall to default and are ignored.
     */
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> resultMap = (Map<String, String>) msg.obj;
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = resultMap.get("resultStatus");
                    // 判断resultStatus 为"9000"则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.showShort("支付成功");
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.showShort("支付结果确认中");
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            if (TextUtils.equals(resultStatus, "6001")) {
                                ToastUtils.showShort("取消支付");
                            } else {
                                ToastUtils.showShort("支付失败");
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    /**
     * Tag that marks Alipay result messages; as a compile-time constant it can serve as the
     * handler's case label even though it is declared later.
     */
    private static final int SDK_PAY_FLAG = 0xa10;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_store_pay;
    }

    @Override
    protected void setupComponent() {
        // Builds the sub-component from the application's component and injects this activity,
        // which fills mPresenter; MyApp.sInstance must already exist.
        DaggerSubCommonComponent.builder().appComponent(MyApp.sInstance.getAppComponent()).subCommonModule(new SubCommonModule(this)).build().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {
        txtCenterTitle.setText("欢迎使用红马优购");
        // For an extra such as "pay?sellerCode=AB12", keyIndex points at the key, and keyIndex +
        // 11 (ten letters plus '=') lands on "AB12".
        storePayUrl = getIntent().getStringExtra("sellerCode");
        int keyIndex = storePayUrl.indexOf("sellerCode");
        // skip past "sellerCode=" to the code value
        code = storePayUrl.substring(keyIndex + 11);
        // The reply arrives in onRequestStoreDecrypt, which fills in the store name and id.
        mPresenter.requestStoreDecrypt(code);
    }

    /**
     * 支付宝支付业务
     */
    private void AliPay(final String orderInfo) {

        // payV2 blocks until the Alipay flow ends, so it runs on a new thread; its result map is
        // passed on through mHandler rather than handled on the worker.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(StorePayActivity.this);
                // orderInfo is the data string from the pay reply, passed to the SDK unchanged.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void onRequestStoreDecrypt(StoreDecript decript) {
        txtStoreName.setText(decript.getSellerName());
        // Concatenating with "" turns the id into a String, so the CharSequence overload of
        // setText is used.
        txtStoreId.setText("" + decript.getSellerId());
    }

    @Override
    public void onRequestStorePaySuccess(StoreAppPay pay) {
        // Only a successful server reply opens Alipay; failures go to onRequestStorePayFailed,
        // which shows the server message in a toast.
        AliPay(pay.getData());
    }

    @Override
    public void onRequestStorePayFailed(String msg) {
        ToastUtils.showShort("抱歉！支付失败: " + msg);
    }

    @OnClick({R.id.img_back_prev_level, R.id.btn_pay_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_prev_level:
                finish();
                break;
            case R.id.btn_pay_yes:
                // The amount must parse as a double. Empty or non-numeric text is refused with a
                // toast.
                try {
                    // For example " 12.5 " trims and parses to 12.5; "abc" throws, and the break
                    // below leaves the switch so no request is sent.
                    money = Double.valueOf(payMoney.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ToastUtils.showShort("请输入正确的金额");
                    break;
                }
                remark = payMark.getText().toString().trim();
                // Pay type is always 1 for requests from this screen.
                payType = 1;
                ApiRequestParam param = new ApiRequestParam();
                param.setCode(code);
                param.setMoney(money);
                param.setPayType(payType);
                param.setRemark(remark);
                // The presenter answers through onRequestStorePaySuccess or
                // onRequestStorePayFailed.
                mPresenter.requestStorePay(param);
                break;
        }
    }
}
