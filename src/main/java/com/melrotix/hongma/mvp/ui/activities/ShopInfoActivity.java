/*
 * Lists the user's stores. Dagger injects a CommonPresenter. initData sets the title, builds an
 * adapter that shows each MySeller's name and logo, and asks the presenter for the store list. The
 * presenter replies through onRequestMyStoreSuccess, which keeps the list and hands it to the
 * adapter. Tapping a row opens StoreControllerActivity with that seller's id, and the back arrow
 * closes the screen.
 */
package com.melrotix.hongma.mvp.ui.activities;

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
import com.melrotix.hongma.mvp.ui.activities.store.StoreControllerActivity;

import java.util.List;

public class ShopInfoActivity extends BaseMVPActivity<CommonPresenter> implements CommonContract.ICommonView {

    @BindView(R.id.img_back_prev_level)
    ImageView imgBackPrevLevel;
    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Holds the latest list from the presenter. Item clicks index into it, so it must be the same
     * list the adapter shows.
     */
    private List<MySeller> records;
    private BaseQuickAdapter<MySeller, BaseViewHolder> adapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_store;
    }

    @Override
    protected void setupComponent() {
        // Builds the component from the app-wide component and a CommonModule tied to this view,
        // then injects mPresenter. initData dereferences mPresenter, so this injection must
        // already have run by then.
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
                ImageView imageView = helper.getView(R.id.sellerImg);
                // Glide is bound to the activity, so image loads follow its lifecycle.
                Glide.with(ShopInfoActivity.this).load(item.getSellerLogo()).into(imageView);

            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes records, the same list passed to setNewData, so the sellerID
                // extra matches the tapped row.
                ActivityUtils.startActivity(new Intent(ShopInfoActivity.this, StoreControllerActivity.class).putExtra("sellerID", records.get(position).getSellerId()));
            }
        });
        adapter.bindToRecyclerView(recycler);
        mPresenter.requestMyStoreList();
    }

    @Override
    public void onRequestMyStoreSuccess(List<MySeller> records) {
        this.records = records;
        adapter.setNewData(records);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's inflated views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_back_prev_level})
    public void onViewClicked(View view) {
        // Only the back arrow is routed here, and it closes the screen.
        switch (view.getId()) {
            case R.id.img_back_prev_level:
                finish();
                break;
        }
    }
}
