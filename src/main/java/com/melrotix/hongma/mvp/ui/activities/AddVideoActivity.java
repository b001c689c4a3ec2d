/*
 * Shows a web page inside a WebView. initData asks the SubCommonPresenter for an embedded page
 * using the fixed page number 4. The presenter answers either with a URL, which is loaded into the
 * view, or with a message, which is shown as a toast. The presenter comes from the Dagger
 * component built in setupComponent.
 */
package com.melrotix.hongma.mvp.ui.activities;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.di.component.DaggerSubCommonComponent;
import com.melrotix.hongma.di.module.SubCommonModule;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.SubCommonContract;
import com.melrotix.hongma.mvp.presenter.SubCommonPresenter;

/**
 * 功能 添加视频页 采用webview呈现web页面
 */
public class AddVideoActivity extends BaseMVPActivity<SubCommonPresenter> implements SubCommonContract.ISubCommonView {

    @BindView(R.id.webView)
    WebView webView;

    private int currentPage = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // getLayoutID returns this same layout. Binding right after it fills webView, which
        // onRequestEmbedPage needs.
        setContentView(R.layout.activity_add_video);
        ButterKnife.bind(this);

    }

    @Override
    protected void setupComponent() {
        DaggerSubCommonComponent.builder().appComponent(MyApp.sInstance.getAppComponent())
                .subCommonModule(new SubCommonModule(this)).build().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_video;
    }

    @Override
    protected void initData() {
        // Sends currentPage, which is never changed from 4.
        mPresenter.requestEmbedH5Page(currentPage);
    }

    @Override
    public void onRequestEmbedPage(String htmUrl) {
        webView.loadUrl(htmUrl);
    }

    @Override
    public void onRequestEmbedFailed(String msg) {
        ToastUtils.showShort(msg);
    }
}
