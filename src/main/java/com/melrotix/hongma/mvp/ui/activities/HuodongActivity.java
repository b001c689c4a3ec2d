/*
 * Lists recent consumption records with their amount, id, seller, time and payment label, and lets
 * each row open QueueAwardActivity for that record. initData hides the empty-list tip, builds the
 * adapter, then requests records from the presenter. onRequestConsumeSuccess fills the list and
 * shows the tip when no records came back.
 */
package com.melrotix.hongma.mvp.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.di.component.DaggerSubCommonComponent;
import com.melrotix.hongma.di.module.SubCommonModule;
import com.melrotix.hongma.entity.Consume;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.SubCommonContract;
import com.melrotix.hongma.mvp.presenter.SubCommonPresenter;

import java.util.List;

public class HuodongActivity extends BaseMVPActivity<SubCommonPresenter> implements SubCommonContract.ISubCommonView {

    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private BaseQuickAdapter<Consume.RecordsBean, BaseViewHolder> adapter;
    private List<Consume.RecordsBean> records;
    @BindView(R.id.tip)
    TextView tip;

    @Override
    protected void setupComponent() {
        // Uses the SubCommon component and module, so mPresenter here is a SubCommonPresenter
        // rather than the CommonPresenter of the help screen.
        DaggerSubCommonComponent.builder()
                .appComponent(MyApp.sInstance.getAppComponent())
                .subCommonModule(new SubCommonModule(this))
                .build().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_huodong;
    }

    /**
     * current and size go out with the request as 1 and 10. Nothing in this class changes them, so
     * only that single request is made.
     */
    private int current = 1;
    private int size = 10;

    @Override
    protected void initData() {
        txtCenterTitle.setText("最近消费");
        tip.setVisibility(View.GONE);
        adapter = new BaseQuickAdapter<Consume.RecordsBean, BaseViewHolder>(R.layout.layout_consume_queue_item) {
            @Override
            protected void convert(BaseViewHolder helper, Consume.RecordsBean item) {
                helper.setText(R.id.txt_consume_money, "¥ "+item.getMoney());
                // Prefixing an empty string turns the id into text, so the String form of setText
                // is used whatever numeric type the id has.
                helper.setText(R.id.orderId, ""+item.getId());
                helper.setText(R.id.sellerName, item.getSellerName());
                helper.setText(R.id.txt_pay_time, item.getCreateTime());
                helper.setText(R.id.paytype, getPayType(item.getPayType()));

                // The listener is set again on every bind, replacing the previous one, so a
                // recycled row opens the award screen for the record it now shows.
                helper.getView(R.id.btn_in_queue).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(HuodongActivity.this, QueueAwardActivity.class);
                        // The record id is passed to the award screen as the payID extra.
                        intent.putExtra("payID", item.getId());
                        ActivityUtils.startActivity(intent);
                    }
                });
            }
        };
        adapter.bindToRecyclerView(recycler);
        mPresenter.requestConsumeRecords(current, size);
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

    @Override
    public void onRequestConsumeSuccess(Consume consume) {
        records = consume.getRecords();
        // The tip is made visible only here: an empty list shows it, and a non-empty one leaves
        // its current state unchanged.
        if (records.size()<=0) tip.setVisibility(View.VISIBLE);
        adapter.setNewData(consume.getRecords());
    }

    /**
     * For example, 2 and 3 each return their own label, while 0, 1 or any other value falls
     * through to the default label.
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
