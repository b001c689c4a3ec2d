/*
 * Runs the order-confirmation screen for an exchange. It requests a pre-order for the intent's
 * "body" and fills the address card, the totals and the item list from the reply, and it sends the
 * same body again whenever another screen returns a result. The exchange button sends one entry
 * per shop, each with its seller id. On success a dialog offers to pay the handling fee with the
 * selected pay type. The fee reply's order string goes to the Alipay SDK on a worker thread, and
 * the outcome comes back through mHandler on the main thread, where success opens the order list
 * and closes this screen.
 */
package com.melrotix.hongma.mvp.ui.activities.wealth;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.adapter.DuihuanAdapter;
import com.melrotix.hongma.common.ApiRequestParam;
import com.melrotix.hongma.common.BaseResponse;
import com.melrotix.hongma.common.MyConstant;
import com.melrotix.hongma.common.utils.CheckDoubleClick;
import com.melrotix.hongma.common.utils.MapUtils;
import com.melrotix.hongma.di.component.DaggerSubCommonComponent;
import com.melrotix.hongma.di.module.SubCommonModule;
import com.melrotix.hongma.entity.Address;
import com.melrotix.hongma.entity.Duihuan;
import com.melrotix.hongma.entity.DuihuanOrderBody;
import com.melrotix.hongma.entity.GoodsInfo;
import com.melrotix.hongma.entity.PreProductBody;
import com.melrotix.hongma.entity.PreProductOrderBean;
import com.melrotix.hongma.entity.StoreAppPay;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.SubCommonContract;
import com.melrotix.hongma.mvp.presenter.SubCommonPresenter;
import com.melrotix.hongma.mvp.ui.activities.AllOrderActivity;
import com.melrotix.hongma.mvp.ui.activities.address.AddressActivity;
import com.melrotix.hongma.mvp.ui.activities.address.EditAddressActivity;
import com.melrotix.hongma.widget.MyDialog;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DuihuanActivity extends BaseMVPActivity<SubCommonPresenter> implements SubCommonContract.ISubCommonView {

    @Override
    protected void setupComponent() {
        DaggerSubCommonComponent.builder()
                .appComponent(MyApp.sInstance.getAppComponent())
                .subCommonModule(new SubCommonModule(this))
                .build()
                .inject(this);
    }

    @BindView(R.id.txt_user_name)
    TextView txtUsername;
    @BindView(R.id.txt_mobile)
    TextView txtMobile;
    @BindView(R.id.txt_default_addr)
    TextView txtDefaultStatus;
    @BindView(R.id.txt_detail_address)
    TextView province;
    @BindView(R.id.txt_center_title)
    TextView txt_center_title;

    @BindView(R.id.addresstip)
    TextView txtAddressTip;
    @BindView(R.id.layout_address_select)
    LinearLayout addressLayout;
    @BindView(R.id.img_selected)
    AvatarImageView imgSelected;

    @BindView(R.id.product_view)
    RecyclerView product_view;

    @BindView(R.id.activity_duihuan_orderTotalPrice)
    TextView orderTotalPrice;
    @BindView(R.id.activity_duihuan_goodsTotalPrice)
    TextView goodsTotalPrice;
    @BindView(R.id.activity_duihuan_goodsNum)
    TextView goodsNum;

    @BindView(R.id.activity_duihuan_radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.activity_duihuan_rb_wx)
    RadioButton wxRb;
    @BindView(R.id.activity_duihuan_rb_alipay)
    RadioButton aliPayRb;

    private DuihuanAdapter adapter;
    private GoodsInfo mGoodsInfo;

    private int goodsNumber = 1;
    private int currentRequestCode = -1000;

    private double perServiceCharge;
    private List<Address> addresses;

    private PreProductBody body;
    /**
     * Holds the latest pre-order from a 200 reply; the exchange click reads its shop list, so the
     * field stays null until the first successful reply.
     */
    private PreProductOrderBean data;
    /**
     * Starts at 1, the value the alipay button sets, and is sent as the pay type of the
     * handling-fee request.
     */
    private int payType = 1;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_duihuan;
    }

    @Override
    protected void initData() {
        txt_center_title.setText("确认订单");
        // The same body is resent on every return from another screen; only an address picked on
        // AddressActivity changes its address id.
        body = (PreProductBody) getIntent().getSerializableExtra("body");
        adapter = new DuihuanAdapter(null);
        product_view.setLayoutManager(new LinearLayoutManager(this));
        product_view.setAdapter(adapter);
        // The listener reads the checked id from the group rather than from checkedId; an id
        // matching neither button, such as -1 after a clear, leaves payType unchanged.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int checkedButtonId = group.getCheckedRadioButtonId();
                switch (checkedButtonId) {
                    case R.id.activity_duihuan_rb_wx:
                        payType = 2;
                        Toast.makeText(DuihuanActivity.this, "微信支付", Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.activity_duihuan_rb_alipay:
                        payType = 1;
                        Toast.makeText(DuihuanActivity.this, "支付宝支付", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
        // First pre-order request; its reply arrives in OnRequestPreProductOder, which fills the
        // whole screen.
        mPresenter.requestPreProduct(body);

    }

    @Override
    public void onRequestAddressListSuccess(List<Address> result) {
        // An empty list hides the address card and leaves addresses unchanged; a non-empty list
        // shows its first entry.
        if (result.size() <= 0) {
            addressLayout.setVisibility(View.GONE);
        } else {
            addresses = result;
            Address address = result.get(0);

            txtUsername.setText(address.getConsignee());
            txtMobile.setText(address.getMobile());
            if (address.getIsDefault() == 1) {
                txtDefaultStatus.setVisibility(View.VISIBLE);
            } else {
                txtDefaultStatus.setVisibility(View.GONE);
            }
            province.setText(address.getProvince() + " " + address.getCity() + " " + address.getDistrict() + " " + address.getAddress());
            // The avatar shows the consignee's first character, so substring(0, 1) needs a name of
            // at least one character.
            imgSelected.setTextAndColor(address.getConsignee().substring(0, 1), R.color.text_color_ff5d63);
            txtAddressTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestHandlingFeeSuccess(double charge) {
        perServiceCharge = charge;

    }

    @OnClick({R.id.img_back_prev_level, R.id.layout_address_select, R.id.addresstip, R.id.exchange})
    public void onViewClicked(View view) {
        // The shared fast-click guard drops a tap that follows the previous one too closely, on
        // top of the debouncing listener set by the binding.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_back_prev_level:
                finish();
                break;
            case R.id.addresstip: {
                // Request codes 1001 here and 0 below are not told apart; onActivityResult only
                // reloads the pre-order.
                ActivityUtils.startActivityForResult(this, EditAddressActivity.class, 1001);
            }
            break;
            case R.id.layout_address_select:
                Intent intent = new Intent(this, AddressActivity.class);
                intent.putExtra("duihuanAddress", 1);
                startActivityForResult(intent, 0);
                break;
            case R.id.exchange:
                // Builds {"orderShopForms": [{sellerId}, ...]} with one entry per shop order in
                // data, in list order. Any exception while building or sending, for example before
                // data has arrived, only shows the failure toast.
                try {
                    Map params = new HashMap();
                    List<DuihuanOrderBody> childBodys = new LinkedList<>();
                    for (int i = 0; i < data.getShopCartOrders().size(); i++) {
                        DuihuanOrderBody childBody = new DuihuanOrderBody();
                        childBody.setSellerId(data.getShopCartOrders().get(i).getSellerId());
                        childBodys.add(childBody);
                    }
                    params.put("orderShopForms", childBodys);
                    mPresenter.requestExchange(MapUtils.mapToJsonBody(params));

                } catch (Exception e) {
                    ToastUtils.showShort("请求失败");
                    e.printStackTrace();
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request code and result code, so even a cancelled pick reloads the
        // pre-order with the current body.
        if (data != null && data.getSerializableExtra("address") != null)
            body.setAddrId(((Address) data.getSerializableExtra("address")).getId());
        mPresenter.requestPreProduct(body);
    }

    /**
     * Serves only as the what-tag that tells the pay-result message apart inside mHandler.
     */
    private static final int SDK_PAY_FLAG = 2576;
    /**
     * A Handler built without a Looper argument binds to the creating thread, here the main
     * thread, so the pay thread in AliPay can post its result and the toasts and navigation run on
     * the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    String resultStatus = ((Map<String, String>) msg.obj).get("resultStatus");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort("支付成功");
                        // On success the order list opens at the MyConstant.ORDERWAITOUT page and
                        // this screen closes; every other status leaves it open with a toast.
                        Intent intent = new Intent(DuihuanActivity.this, AllOrderActivity.class);
                        intent.putExtra("orderPage",MyConstant.ORDERWAITOUT);
                        ActivityUtils.startActivity(intent);
                        finish();
                    } else {
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.showShort("支付结果确认中");

                        } else {
                            // “6001”代表用户取消支付，其他值判断为支付失败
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
        }
    };

    private void AliPay(String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the payment flow ends, which is why it runs on its own
                // thread; true asks the SDK to show its loading view.
                PayTask alipay = new PayTask(DuihuanActivity.this);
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
    public void onRequestPayOrderFeeSuccess(StoreAppPay storeAppPay) {
        // The reply's data string is passed unchanged as the order info for the SDK.
        AliPay(storeAppPay.getData());
    }

    @Override
    public void onRequestDuiHuanSuccess(Duihuan duihuan) {
        // The left button only closes the dialog. The right button closes it and requests the
        // handling-fee payment for this exchange's order number with the payType selected at that
        // moment; the reply arrives in onRequestPayOrderFeeSuccess.
        MyDialog dialog = MyDialog.newInstance();
        dialog.view(R.layout.dialog_tip)
                .title(R.id.tv_title_dialog_two_btn, "恭喜您！兑换成功")
                .content(R.id.tv_content_dialog_two_btn, "请支付运费和手续费")
                .button(R.id.btn_left_dialog_two_bt, "稍后支付"
                        , v -> dialog.dismiss())
                .button(R.id.btn_right_dialog_two_bt, "立即支付", v -> {

                    dialog.dismiss();
                    ApiRequestParam param = new ApiRequestParam();
                    param.setOrderNo(duihuan.getOrderNo());
                    param.setPayType(payType);
                    mPresenter.requestPayOrderHandleFee(param);
                }).showDialog(getSupportFragmentManager(), "payDialog");
    }

    @Override
    public void onRequestDuiHuanFailed(String msg) {
        ToastUtils.showShort("兑换失败 :" + msg);
    }

    @Override
    public void OnRequestPreProductOder(BaseResponse<PreProductOrderBean> response) {
        // A non-200 code only shows the server message and leaves data and the screen as they
        // were.
        if (response.getCode() == 200) {
            data = response.getData();
            // The card is filled only when the reply carries an address with a consignee;
            // otherwise the add-address tip takes its place.
            if (response != null && response.getData() != null && response.getData().getUserAddress() != null && response.getData().getUserAddress().getConsignee() != null) {
                txtUsername.setText(response.getData().getUserAddress().getConsignee());
                txtMobile.setText(response.getData().getUserAddress().getMobile());
                if (response.getData().getUserAddress().getIsDefault() == 1) {
                    txtDefaultStatus.setVisibility(View.VISIBLE);
                } else {
                    txtDefaultStatus.setVisibility(View.GONE);
                }
                province.setText(response.getData().getUserAddress().getProvince() + " " + response.getData().getUserAddress().getCity() + " " + response.getData().getUserAddress().getDistrict() + " " + response.getData().getUserAddress().getAddress());
                imgSelected.setTextAndColor(response.getData().getUserAddress().getConsignee().substring(0, 1), R.color.text_color_ff5d63);
                txtAddressTip.setVisibility(View.GONE);
                addressLayout.setVisibility(View.VISIBLE);
            } else {
                txtAddressTip.setVisibility(View.VISIBLE);
                addressLayout.setVisibility(View.GONE);

            }

            // Totals and items are updated only when there is at least one shop order, so an empty
            // list leaves the previous values showing.
            if (response.getData() != null && response.getData().getShopCartOrders() != null && response.getData().getShopCartOrders().size() > 0) {
                orderTotalPrice.setText("订单总价：" + response.getData().getOrderPriceTotal());
                goodsTotalPrice.setText("商品总价：" + response.getData().getGoodsPriceTotal());
                goodsNum.setText("商品总数：" + response.getData().getGoodsNumTotal());

                adapter.setNewData(response.getData().getShopCartOrders());
            }
        } else {
            ToastUtils.showShort(response.getMsg());
        }
    }
}
