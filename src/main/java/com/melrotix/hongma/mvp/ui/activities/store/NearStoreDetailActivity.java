/*
 * Shows one store's detail page. initData reads the seller id from the intent, wires the three
 * link rows and asks the presenter for the seller's details. onRequestSellerInfoDetail then fills
 * the text views and the logo and stores the seller name, and onRequestSellerInfoDetailFailed
 * shows the message as a toast. The activities and web links forward the id and name held in the
 * fields to the next screen.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.MyConstant;
import com.melrotix.hongma.di.component.DaggerSubCommonComponent;
import com.melrotix.hongma.di.module.SubCommonModule;
import com.melrotix.hongma.entity.SellerInfoDetail;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.SubCommonContract;
import com.melrotix.hongma.mvp.presenter.SubCommonPresenter;
import com.melrotix.hongma.mvp.ui.activities.nearstore.LocationStoreActivity;
import com.melrotix.hongma.mvp.ui.activities.nearstore.NearStoreHdActivity;

/**
 * A store's detail page for the "sellerID" extra: logo, name, address, phone, hours and brief,
 * with links to the store's activities, its H5 page and the store map.
 */
public class NearStoreDetailActivity extends BaseMVPActivity<SubCommonPresenter> implements SubCommonContract.ISubCommonView {
    private int sellerId;
    /**
     * Stays null until the detail response arrives, so a link tapped before then forwards a null
     * sellerName.
     */
    private String sellerName;

    @Override
    protected void setupComponent() {
        DaggerSubCommonComponent.builder()
                .appComponent(MyApp.sInstance.getAppComponent())
                .subCommonModule(new SubCommonModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_near_store_detail;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.txt_center_title)).setText("商铺详情");
        findViewById(R.id.img_back_prev_level).setOnClickListener(v -> finish());
        // Read before the listeners and the request so that both use the same id; a missing extra
        // gives MyConstant.UNFOUND_ID, which goes to the presenter as it is.
        sellerId = getIntent().getIntExtra("sellerID", MyConstant.UNFOUND_ID);
        findViewById(R.id.txt_store_activities).setOnClickListener(v -> open(NearStoreHdActivity.class));
        findViewById(R.id.txt_store_web).setOnClickListener(v -> open(NearStoreWebActivity.class));
        // Unlike the other two links, this one starts the map screen without the seller id or
        // name.
        findViewById(R.id.txt_store_map).setOnClickListener(v -> startActivity(new Intent(this, LocationStoreActivity.class)));
        mPresenter.requestSellerDetail(sellerId);
    }

    /**
     * Both extras are read at click time, so the name passed is whatever the last response set.
     */
    private void open(Class<?> screen) {
        Intent intent = new Intent(this, screen);
        intent.putExtra("sellerID", sellerId);
        intent.putExtra("sellerName", sellerName);
        startActivity(intent);
    }

    @Override
    public void onRequestSellerInfoDetail(SellerInfoDetail bean) {
        sellerName = bean.getSellerName();
        ((TextView) findViewById(R.id.txt_store_name)).setText(sellerName);
        ((TextView) findViewById(R.id.txt_store_address)).setText(bean.getAddress());
        ((TextView) findViewById(R.id.txt_store_mobile)).setText(bean.getMobile());
        ((TextView) findViewById(R.id.txt_store_business_time)).setText(bean.getBusinessTime());
        ((TextView) findViewById(R.id.txt_store_brief)).setText(bean.getSellerBrief());
        // The logo field is used as a path appended to a fixed base address; Glide.with(this) ties
        // the load to this activity's lifecycle.
        Glide.with(this).load("http://file.storefront.example/" + bean.getSellerLogo())
                .into((ImageView) findViewById(R.id.img_store_logo));
    }

    @Override
    public void onRequestSellerInfoDetailFailed(String msg) {
        ToastUtils.showShort(msg);
    }
}
