/*
 * Lists the user's stores and opens a store's control screen from a row's controller view.
 * initData builds and binds the adapter, sets the title, then asks the presenter for the store
 * list. onRequestMyStoreSuccess keeps the list and hands it to the adapter.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.di.component.DaggerCommonComponent;
import com.melrotix.hongma.di.module.CommonModule;
import com.melrotix.hongma.entity.MySeller;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.CommonContract;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;

import java.util.List;

public class StoreActivity extends BaseMVPActivity<CommonPresenter> implements CommonContract.ICommonView {

    @BindView(R.id.recycler)
    RecyclerView recycler; //我的门店
    @BindView(R.id.img_back_prev_level)
    ImageView imgBackPrevLevel;
    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    private BaseQuickAdapter<MySeller, BaseViewHolder> adapter;
    private List<MySeller> mySellers;

    @Override
    protected void initData() {
        // Each row shows the store name and a logo, loaded by adding getSellerLogo to a fixed base
        // address.
        adapter = new BaseQuickAdapter<MySeller, BaseViewHolder>(R.layout.layout_seller_item) {
            @Override
            protected void convert(BaseViewHolder helper, MySeller item) {
                helper.setText(R.id.sellerName,item.getSellerName());
                ImageView iv = helper.getView(R.id.sellerImg);
                Glide.with(StoreActivity.this).load("http://file.store-assets.example/"+item.getSellerLogo()).into(iv);
                View view = helper.getView(R.id.controller);
                // The listener is set again on every bind, so a recycled row opens the store it
                // now shows, not the one it showed before.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(StoreActivity.this, StoreControllerActivity.class);
                        // The seller id goes in the sellerID extra, the same key
                        // ReceivableActivity reads for its seller filter.
                        intent.putExtra("sellerID", item.getSellerId());
                        ActivityUtils.startActivity(intent);
                    }
                });
            }
        };
        adapter.bindToRecyclerView(recycler);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MySeller seller = mySellers.get(position);
            }
        });
        txtCenterTitle.setText(R.string.MySeller);
        // The list stays empty until onRequestMyStoreSuccess supplies data.
        mPresenter.requestMyStoreList();
    }


    @Override
    public void onRequestMyStoreSuccess(List<MySeller> list) {
        // Kept so the item click handler can look up a seller by position.
        this.mySellers = list;
        adapter.setNewData(list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void setupComponent() {
        // Injects the CommonPresenter and passes this activity to CommonModule.
        DaggerCommonComponent.builder()
                .appComponent(MyApp.sInstance.getAppComponent())
                .commonModule(new CommonModule(this))
                .build().inject(this);
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_store;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Only the back arrow is handled; it closes the screen.
     */
    @OnClick(R.id.img_back_prev_level)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_prev_level: //返回上一级
                finish();
                break;
        }
    }

}
