/*
 * Shows one page of exchange records in a list, each row with a sentence, the goods name and a
 * goods image. setupComponent builds the Dagger component from the app component and a
 * CommonModule bound to this view, which injects mPresenter. initData must run with mPresenter
 * already injected. It sets the title, binds the adapter and asks for page current of size rows.
 * The presenter answers through onRequestExchangeSuccess, which hands the records to the adapter.
 */
package com.melrotix.hongma.mvp.ui.activities.wealth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.di.component.DaggerCommonComponent;
import com.melrotix.hongma.di.module.CommonModule;
import com.melrotix.hongma.entity.Exchange;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.CommonContract;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;

import java.util.List;

/**
 * 兑换记录
 * */
public class ExchangeActivity extends BaseMVPActivity<CommonPresenter> implements CommonContract.ICommonView {

    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Holds the last list received; the adapter is given this same list.
     */
    private List<Exchange.RecordsBean> records;
    /**
     * Page number and page size for requestExchangeList; with 1 and 10 the request asks for the
     * first ten records.
     */
    private int current = 1;
    private int size = 10;
    private BaseQuickAdapter<Exchange.RecordsBean, BaseViewHolder> adapter;

    @Override
    protected void setupComponent() {
        DaggerCommonComponent.builder()
                .appComponent(MyApp.sInstance.getAppComponent())
                .commonModule(new CommonModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        txtCenterTitle.setText("兑换记录");
        // Each row writes "您于" + createTime + "兑换" + goodsName into consume_time and the name
        // alone into consume_goods.
        adapter = new BaseQuickAdapter<Exchange.RecordsBean, BaseViewHolder>(R.layout.layout_consume_item) {
            @Override
            protected void convert(BaseViewHolder helper, Exchange.RecordsBean item) {
                helper.setText(R.id.consume_time,"您于" + item.getCreateTime() + "兑换" + item.getGoodsName());
                helper.setText(R.id.consume_goods,item.getGoodsName());


                ImageView view = helper.getView(R.id.goodsDetailImg);
                // goodsImg is a relative path appended to a fixed host prefix; Glide ties the load
                // to this activity's lifecycle.
                Glide.with(ExchangeActivity.this).load("http://file.image-host.example/" + item.getGoodsImg()).into(view);
            }
        };
        // The adapter is attached to the list before the request goes out, so it is in place
        // whenever the answer arrives.
        adapter.bindToRecyclerView(recycler);
        mPresenter.requestExchangeList(current, size, "1");
    }

    @Override
    public void onRequestExchangeSuccess(Exchange exchange) {
        records = exchange.getRecords();
        // setNewData replaces the rows instead of appending, so a later answer shows only its own
        // records.
        adapter.setNewData(records);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @OnClick(R.id.img_back_prev_level)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_back_prev_level) {
            finish();
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_exchange;
    }

}
