/*
 * Top-up screen that lets a user buy points or, when the intent's type is 1, gold coins for the
 * seller named by the intent's sellerID. The presenter's config list fills a three-column grid of
 * options. The amount to pay lives in payNumber and comes from the selected option or from the
 * typed amount, whichever set it last. Submit checks the pay method and amount, then sends money,
 * payType and sellerId as a JSON body through the presenter. The response's order data goes either
 * to Alipay on a worker thread, whose result returns through mHandler, or into a WeChat PayReq
 * whose outcome arrives as a WeixinPayEvent; success on either path closes the screen.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.BaseResponse;
import com.melrotix.hongma.common.MyConstant;
import com.melrotix.hongma.common.utils.MapUtils;
import com.melrotix.hongma.di.component.DaggerSubCommonComponent;
import com.melrotix.hongma.di.module.SubCommonModule;
import com.melrotix.hongma.entity.IntegralConfigListBean;
import com.melrotix.hongma.entity.PayIntegral;
import com.melrotix.hongma.entity.WechatPay;
import com.melrotix.hongma.entity.WeixinPayEvent;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.SubCommonContract;
import com.melrotix.hongma.mvp.presenter.SubCommonPresenter;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mPresenter is inherited from BaseMVPActivity and is filled by the inject call in setupComponent;
 * every presenter call below relies on it.
 */
public class IntegralPayActivity extends BaseMVPActivity<SubCommonPresenter> implements SubCommonContract.ISubCommonView {

    @BindView(R.id.rc_integral_list)
    RecyclerView rcIntegral;
    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.et_other_pay)
    EditText etOtherPay;
    @BindView(R.id.tv_pay_number)
    TextView tvPayNumber;
    @BindView(R.id.btn_commit_pay)
    Button btnCommitPay;
    private Button btnCurrrent;
    @BindView(R.id.rb_weixin)
    RadioButton rbWeixin;
    @BindView(R.id.rb_alipay)
    RadioButton rbAlipay;
    /**
     * Amount sent on submit, in the units of the options' money field. It is written by the text
     * watcher, by binding the selected grid row while the text field is empty, and by a row click;
     * a value of 0 or less blocks submit.
     */
    private double payNumber;
    private IntegralConfigListAdapter integralConfigListAdapter;
    /**
     * 0 : 微信
     * 1 ： 支付宝
     */
    private int payType = -1;
    /**
     * Read from the intent extra sellerID, 0 when absent, and sent as the sellerId field of the
     * pay request.
     */
    private int sellerId;
    /**
     * Intent extra type: 1 picks the gold-coin title, config list, row labels and
     * requestPayIntegral2; any other value, including the default 0, picks the points variants.
     */
    private int type;

    @Override
    protected void setupComponent() {
        // SubCommonModule receives this activity, which is the view the presenter reports results
        // to through the ISubCommonView callbacks below.
        DaggerSubCommonComponent.builder().appComponent(MyApp.sInstance
                .getAppComponent()).subCommonModule(new SubCommonModule(this)).build().inject(this);

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Registration has to be in place before any WeChat result so that onWeixinPayEvent is
        // delivered; onDestroy undoes it, and EventBus rejects registering the same subscriber
        // twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        sellerId = getIntent().getIntExtra("sellerID", 0);
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            txtCenterTitle.setText("金币充值");
        } else {
            txtCenterTitle.setText("积分充值");
        }

        rcIntegral.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        integralConfigListAdapter = new IntegralConfigListAdapter(this);
        rcIntegral.setAdapter(integralConfigListAdapter);

        etOtherPay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Empty or unparseable text throws here and the exception is swallowed.
                    // payNumber is then reset to 0.
                    payNumber = Double.parseDouble(editable.toString().trim());
                    // The label shows the raw text, not the parsed value: typing 012 shows 012
                    // while payNumber becomes 12.0.
                    tvPayNumber.setText("充值金额：" + editable.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    payNumber = 0;
                    tvPayNumber.setText("充值金额：");
                }
            }
        });

        btnCommitPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The method check runs first, so with payType still -1 that message wins over a
                // zero amount. Negative typed values such as -5 parse successfully and are stopped
                // by the amount check.
                if (payType < 0) {
                    ToastUtils.showLong("请选择支付方式");
                    return;
                }
                if (payNumber <= 0) {
                    ToastUtils.showLong("金额不能为0");
                    return;
                }
                // This local shadows the field, which is why the read below is qualified. The
                // request codes are reversed from the field: WeChat (0) is sent as 2 and Alipay
                // (1) as 1.
                String payType = "";
                if (IntegralPayActivity.this.payType == 0) {
                    payType = "2";
                } else {
                    payType = "1";
                }
                Map<String, String> integralPayMap = new HashMap<>();
                // String.valueOf on a double always keeps a decimal part, so an amount of 50 is
                // sent as 50.0.
                integralPayMap.put("money", String.valueOf(payNumber));
                integralPayMap.put("payType", payType);
                integralPayMap.put("sellerId", String.valueOf(sellerId));
                if (type == 1) {
                    mPresenter.requestPayIntegral2(MapUtils.mapToJsonBody(integralPayMap));
                } else {
                    mPresenter.requestPayIntegral(MapUtils.mapToJsonBody(integralPayMap));
                }
            }
        });


        // The list arrives asynchronously in onIntegralConfigListDataCallback; until then
        // payNumber stays 0 unless an amount is typed.
        if (type == 1) {
            mPresenter.getIntegral1ConfigList();
        } else {
            mPresenter.getIntegralConfigList();
        }
    }

    @Override
    public void onRequestIntegralPaySuccess(BaseResponse<PayIntegral> response) {
        // The inner data string is read according to payType when the response arrives: an Alipay
        // order string for 1, a JSON WechatPay object for 0, and nothing happens for any other
        // value.
        if (response.isSuccess()) {
            if (payType == 1) {
                AliPay(response.getData().getData());
            } else if (payType == 0) {
                //wx
                WechatPay wechatPay = null;
                // Malformed JSON throws and is swallowed, and a JSON null yields null; both cases
                // end at the null check below.
                try {
                    wechatPay = GsonUtils.getGson().fromJson(response.getData().getData(), WechatPay.class);
                } catch (Exception e) {

                }
                if (wechatPay == null) {
                    Toast.makeText(this, "支付错误！", Toast.LENGTH_SHORT).show();
                    return;
                }
                weixinPay(wechatPay);
            }
        } else {
            ToastUtils.showShort("充值失败:" + response.getMsg());
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * which is the main thread, so handleMessage can show toasts and call finish.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MyConstant.SDK_PAY_FLAG: {
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    String resultStatus = result.get("resultStatus");
                    // Only 9000 closes the screen. 8000 and 6001 show their own toast and keep it
                    // open, and any other status, including a missing one, falls through to the
                    // failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort("支付成功");
                        finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.showShort("支付结果确认中");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.showShort("取消支付");
                    } else {
                        ToastUtils.showShort("支付失败");
                    }
                    break;
                }
            }
        }
    };

    private void AliPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(IntegralPayActivity.this);
                // payV2 blocks until the Alipay flow ends, which is why it runs on this thread and
                // hands its result to mHandler instead of touching the UI.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = MyConstant.SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Each PayReq field is copied unchanged from the server's WechatPay, and registerApp with the
     * same appid comes before sendReq. The outcome is not returned here; it comes later through
     * onWeixinPayEvent.
     */
    protected void weixinPay(WechatPay wechatPay) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, wechatPay.appid);
        PayReq req = new PayReq();
        req.appId = wechatPay.appid;
        req.partnerId = wechatPay.partnerid;
        req.prepayId = wechatPay.prepayid;
        req.packageValue = wechatPay.packageValue;
        req.nonceStr = wechatPay.noncestr;
        req.timeStamp = wechatPay.timestamp;
        req.sign = wechatPay.sign;
        api.registerApp(wechatPay.appid);
        api.sendReq(req);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_integralpay;
    }

    /**
     * Grid of top-up options in which exactly one position is selected, starting at 0. Binding
     * that position writes its money into payNumber while etOtherPay is empty.
     */
    class IntegralConfigListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context ctx;
        private List<IntegralConfigListBean.DataEntity> list;

        /**
         * Starts at 0, so the first option shows as chosen and sets payNumber on its first bind if
         * nothing has been typed.
         */
        private int selectedPos = 0;

        public IntegralConfigListAdapter(Context ctx) {
            this.ctx = ctx;
            list = new ArrayList<>();
        }

        public void setList(List<IntegralConfigListBean.DataEntity> _list) {
            // Appends rather than replaces, so a second config callback adds its options after the
            // first ones; notifyDataSetChanged then rebinds every row.
            list.addAll(_list);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(ctx, R.layout.layout_integral_item, null);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            IntegralConfigListBean.DataEntity integralBean = list.get(position);
            if (type == 1) {
                viewHolder.tvScore.setText(integralBean.getIntegral() + "金币");
            } else {
                viewHolder.tvScore.setText(integralBean.getIntegral() + "积分");
            }
            viewHolder.tvAmount.setText("充值：" + integralBean.getMoney());
            viewHolder.tvDiscount.setText("优惠：" + integralBean.getRemark());
            // Holders are recycled, so the tick is cleared on every bind and shown again only for
            // selectedPos; otherwise a reused holder could keep a stale tick.
            viewHolder.ivSelect.setVisibility(View.GONE);

            // A rebind of the selected row writes payNumber only while etOtherPay is empty, so an
            // amount typed there is kept through scrolling and notifyDataSetChanged.
            if (selectedPos == position) {
                viewHolder.ivSelect.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(etOtherPay.getText())) {
                    payNumber = integralBean.getMoney();
                    tvPayNumber.setText("充值金额：" + payNumber);
                }
            }

            // The listener is reattached on every bind so it captures this row's position and
            // bean. Example: clicking the third of options priced 10, 30 and 50 sets selectedPos
            // to 2 and payNumber to 50.0.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedPos = position;
                    // A click overrides a typed amount in payNumber even though the text stays in
                    // the field; editing the field again takes the amount back.
                    payNumber = integralBean.getMoney();
                    tvPayNumber.setText("充值金额：" + payNumber);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            TextView tvScore;
            TextView tvAmount;
            TextView tvDiscount;
            ImageView ivSelect;

            public MyViewHolder(View itemView) {
                super(itemView);
                tvScore = (TextView) itemView.findViewById(R.id.tv_score);
                tvAmount = (TextView) itemView.findViewById(R.id.tv_amount);
                tvDiscount = (TextView) itemView.findViewById(R.id.tv_discount);
                ivSelect = (ImageView) itemView.findViewById(R.id.iv_select);
            }
        }
    }

    /**
     * Each branch sets both radio buttons explicitly, so exactly one shows as checked and payType
     * matches it.
     */
    @OnClick({R.id.img_back_prev_level, R.id.rb_weixin, R.id.rb_alipay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_prev_level:
                finish();
                payType = 1;
                rbAlipay.setChecked(true);
                rbWeixin.setChecked(false);
                break;
            case R.id.rb_weixin:
                payType = 0;
                rbAlipay.setChecked(false);
                rbWeixin.setChecked(true);
                break;
            case R.id.rb_alipay:
                payType = 1;
                rbAlipay.setChecked(true);
                rbWeixin.setChecked(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onIntegralConfigListDataCallback(IntegralConfigListBean configListBean) {
        integralConfigListAdapter.setList(configListBean.getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeixinPayEvent(WeixinPayEvent event) {
        // Only ERR_OK closes the screen; cancel or error codes leave it open with no message.
        if (event.getCode() == BaseResp.ErrCode.ERR_OK) {
            finish();
        }
    }
}
