/*
 * Shows a store's embedded web page. initData titles the screen, puts the sellerName extra in the
 * heading and asks the presenter for the page address for the sellerID extra. A successful reply
 * loads that address into the WebView, and a failure shows its message as a toast.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.MyConstant;
import com.melrotix.hongma.di.component.DaggerSubCommonComponent;
import com.melrotix.hongma.di.module.SubCommonModule;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.SubCommonContract;
import com.melrotix.hongma.mvp.presenter.SubCommonPresenter;

/**
 * A store's embedded H5 page for the "sellerID" extra, shown in StoreHdActivity's layout with the
 * "sellerName" extra as its heading.
 */
public class NearStoreWebActivity extends BaseMVPActivity<SubCommonPresenter> implements SubCommonContract.ISubCommonView {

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
        // Reuses the activity_store_hd layout, so tv_hd_title and webView must exist in it.
        return R.layout.activity_store_hd;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.txt_center_title)).setText("商铺主页");
        ((TextView) findViewById(R.id.tv_hd_title)).setText(getIntent().getStringExtra("sellerName"));
        findViewById(R.id.img_back_prev_level).setOnClickListener(v -> finish());
        // A missing sellerID extra sends MyConstant.UNFOUND_ID to the presenter as it is.
        mPresenter.requestEmbedH5Page(getIntent().getIntExtra("sellerID", MyConstant.UNFOUND_ID));
    }

    /**
     * Each reply replaces whatever page the WebView is showing.
     */
    @Override
    public void onRequestEmbedPage(String url) {
        ((WebView) findViewById(R.id.webView)).loadUrl(url);
    }

    @Override
    public void onRequestEmbedFailed(String msg) {
        ToastUtils.showShort(msg);
    }
}
