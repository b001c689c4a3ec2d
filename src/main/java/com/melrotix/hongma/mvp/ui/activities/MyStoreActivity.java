/*
 * Shows a list of MySeller entries. initData builds an adapter that shows each seller's name and
 * logo, binds it to the RecyclerView and asks the presenter for the list. onRequestMyStoreSuccess
 * then hands the result to both the records field and the adapter. Tapping a row opens
 * StoreControllerActivity with that seller's id under the "sellerID" extra, looked up in records
 * by position. mPresenter comes from the component built in setupComponent, so injection must
 * happen before initData uses it.
 */
package com.melrotix.hongma.mvp.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.melrotix.hongma.mvp.ui.activities.store.StoreControllerActivity;

import java.util.List;

public class MyStoreActivity extends BaseMVPActivity<CommonPresenter> implements CommonContract.ICommonView {

    @BindView(R.id.img_back_prev_level)
    ImageView imgBackPrevLevel;
    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * This is null until the first response arrives, and the row click reads it by position.
     */
    private List<MySeller> records;
    private BaseQuickAdapter<MySeller, BaseViewHolder> adapter;

    @Override
    protected void setupComponent() {
        // The component is built from the app-wide component and a CommonModule for this view,
        // then injects mPresenter.
        DaggerCommonComponent.builder()
                .appComponent(MyApp.sInstance.getAppComponent())
                .commonModule(new CommonModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {
        txtCenterTitle.setText(R.string.MySeller);
        adapter = new BaseQuickAdapter<MySeller, BaseViewHolder>(R.layout.layout_seller_item) {
            @Override
            protected void convert(BaseViewHolder helper, MySeller item) {
                helper.setText(R.id.sellerName, item.getSellerName());
                ImageView viewById = helper.getView(R.id.sellerImg);
                // Glide loads each logo URL into the row's sellerImg view and is tied to this
                // activity.
                Glide.with(MyStoreActivity.this)
                        .load(item.getSellerLogo())
                        .into(viewById);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes records, which holds the same list passed to setNewData, so row
                // and seller line up.
                ActivityUtils.startActivity(new Intent(MyStoreActivity.this, StoreControllerActivity.class).putExtra("sellerID", records.get(position).getSellerId()));
            }
        });
        // The adapter is attached before the request, so the response only has to replace its
        // data.
        adapter.bindToRecyclerView(recycler);
        mPresenter.requestMyStoreList();
    }

    @Override
    public void onRequestMyStoreSuccess(List<MySeller> sellerList) {
        records = sellerList;
        // setNewData replaces every row, and records keeps the same list reference for click
        // lookups.
        adapter.setNewData(sellerList);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_store;
    }



    @OnClick(R.id.img_back_prev_level)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the back image is routed here, and it closes the screen.
            case R.id.img_back_prev_level:
                finish();
                break;
            default:
                break;
        }
    }
}
