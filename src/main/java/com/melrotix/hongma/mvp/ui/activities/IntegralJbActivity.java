/*
 * Lists IntegralJbOrder records and lets each one be submitted for conversion from its row button.
 * initData sets up the adapter and requests the list, and onRequestIntegralList puts the returned
 * orders into it. onRequestConvertJb shows the returned message and requests the list again, so
 * the screen reflects the conversion.
 */
package com.melrotix.hongma.mvp.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.ApiRequestParam;
import com.melrotix.hongma.di.component.DaggerCommonComponent;
import com.melrotix.hongma.di.module.CommonModule;
import com.melrotix.hongma.entity.IntegralJbOrder;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.CommonContract;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;

import java.util.List;

public class IntegralJbActivity extends BaseMVPActivity<CommonPresenter> implements CommonContract.ICommonView {

    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.img_back_prev_level)
    ImageView imgBackPrevLevel;
    private BaseQuickAdapter<IntegralJbOrder, BaseViewHolder> adapter;

    @Override
    protected void setupComponent() {
        DaggerCommonComponent.builder()
                .appComponent(MyApp.sInstance.getAppComponent())
                .commonModule(new CommonModule(this))
                .build().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_integral_jb;
    }

    @Override
    public void onRequestIntegralList(List<IntegralJbOrder> data) {
        adapter.setNewData(data);
    }

    /**
     * After a conversion the list is fetched again in full, so changed orders are refreshed from
     * the next list response instead of being edited locally.
     */
    @Override
    public void onRequestConvertJb(String msg) {
        ToastUtils.showShort(msg);
        mPresenter.requestIntegralList();
    }

    @Override
    protected void initData() {
        txtCenterTitle.setText("积分转换");
        // Reuses the consume-queue row layout, giving the button a new label and hiding the seller
        // row.
        adapter = new BaseQuickAdapter<IntegralJbOrder, BaseViewHolder>(R.layout.layout_consume_queue_item) {
            @Override
            protected void convert(BaseViewHolder helper, IntegralJbOrder item) {
                helper.setText(R.id.txt_consume_money, "¥"+item.getMoney());

                // Unlike the recent-consumption list, the order column shows the pay serial, while
                // the button sends getId.
                helper.setText(R.id.orderId, item.getPaySn());
                helper.setText(R.id.paytype, getPayType(item.getPayType()));
                helper.setText(R.id.txt_pay_time, item.getCreateTime());
                helper.setText(R.id.btn_in_queue, "确认转换金币");
                helper.getView(R.id.rl_seller).setVisibility(View.GONE);

                ((Button)helper.getView(R.id.btn_in_queue)).setOnClickListener(view -> {
                    // Each click builds a new parameter object holding only this order's id as
                    // payIds. The listener is replaced on every bind, so a recycled row sends its
                    // current order.
                    ApiRequestParam params = new ApiRequestParam();
                    params.setPayIds(item.getId());
                    mPresenter.requestConvertJb(params);
                });
            }
        };
        adapter.bindToRecyclerView(recycler);
        mPresenter.requestIntegralList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_back_prev_level})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_prev_level:
                finish();
                break;
        }
    }

    /**
     * Same mapping as the recent-consumption screen: 2 and 3 get their own labels, and any other
     * code, such as 1, gets the default.
     */
    private String getPayType(int type) {
        switch (type) {
            case 2:
                return "支付宝支付";
            case 3:
                return "银联支付";
            default:
                return "微信支付";
        }
    }
}
