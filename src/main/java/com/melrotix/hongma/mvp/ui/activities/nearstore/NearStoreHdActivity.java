/*
 * Lists the activities of one seller. initData reads the seller id from the sellerID extra, sets
 * up a row adapter and asks the presenter for that seller's records. onRequestNearbyHd then stores
 * the returned list and hands it to the adapter. Tapping a row passes the matching record as a
 * Serializable extra to StoreHdActivity, which displays it.
 */
package com.melrotix.hongma.mvp.ui.activities.nearstore;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.MyConstant;
import com.melrotix.hongma.di.component.DaggerCommonComponent;
import com.melrotix.hongma.di.module.CommonModule;
import com.melrotix.hongma.entity.NearStoreHd;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.CommonContract;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;

import java.util.List;

public class NearStoreHdActivity extends BaseMVPActivity<CommonPresenter> implements CommonContract.ICommonView {
    @BindView(R.id.img_back_prev_level)
    ImageView imgBackPrevLevel;
    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private BaseQuickAdapter<NearStoreHd.RecordsBean, BaseViewHolder> adapter;
    /**
     * Falls back to MyConstant.UNFOUND_ID when the sellerID extra is absent, and that value is
     * still sent to the presenter.
     */
    private int sellerId;
    /**
     * Set only when a response arrives. Click positions index into this list, which is the one
     * last given to the adapter.
     */
    private List<NearStoreHd.RecordsBean> records;

    @Override
    protected void setupComponent() {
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
    protected int getLayoutID() {
        return R.layout.activity_near_store_hd;
    }

    @Override
    protected void initData() {
        txtCenterTitle.setText("活动列表");
        sellerId = getIntent().getIntExtra("sellerID", MyConstant.UNFOUND_ID);
        // Reuses the shop row layout: the title fills the name slot and the creation time fills
        // the address slot. The logo loads as on the shop list, centre-cropped with rounded
        // corners of radius 30.
        adapter = new BaseQuickAdapter<NearStoreHd.RecordsBean, BaseViewHolder>(R.layout.layout_near_store_item) {
            @Override
            protected void convert(BaseViewHolder helper, NearStoreHd.RecordsBean bean) {
                helper.setText(R.id.sellerName, bean.getTitle());
                helper.setText(R.id.sellerAddr, bean.getCreateTime());

                ImageView sellerLogo = helper.getView(R.id.sellerLogo);

                RequestOptions options = new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(30)));
                Glide.with(NearStoreHdActivity.this)
                        .applyDefaultRequestOptions(options)
                        .load("http://file.storefront.example/" + bean.getSellerLogo())
                        .into(sellerLogo);
            }
        };
        adapter.bindToRecyclerView(recycler);
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(NearStoreHdActivity.this, StoreHdActivity.class);
                Bundle bundle = new Bundle();
                // The whole record is passed under the key serializable, which StoreHdActivity
                // reads back with getSerializableExtra.
                bundle.putSerializable("serializable", records.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // A single request with no paging; the result arrives in onRequestNearbyHd.
        mPresenter.requestNearStoreHd(sellerId);
    }

    @Override
    public void onRequestNearbyHd(NearStoreHd hd) {
        // Replaces any earlier list; an empty list makes the adapter show the empty view.
        records = hd.getRecords();
        adapter.setNewData(records);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.img_back_prev_level)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_back_prev_level) {
            finish();
        }
    }
}
