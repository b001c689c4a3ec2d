/*
 * Shows a list of help entries, each with a title and an HTML body. initData sets the title,
 * builds and attaches an adapter, then asks the presenter for all entries. onRequestHelps loads
 * the returned list into that adapter. The back view finishes the activity.
 */
package com.melrotix.hongma.mvp.ui.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.di.component.DaggerCommonComponent;
import com.melrotix.hongma.di.module.CommonModule;
import com.melrotix.hongma.entity.Help;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.CommonContract;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;

import java.util.List;

public class HelpActivity extends BaseMVPActivity<CommonPresenter> implements CommonContract.ICommonView {

    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private BaseQuickAdapter<Help, BaseViewHolder> adapter;
    private List<Help> records;

    @Override
    protected void setupComponent() {
        // Builds the dependency graph from the application's component and a module given this
        // activity, then injects this activity; mPresenter is filled by this injection.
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
        return R.layout.activity_help;
    }

    @Override
    protected void initData() {
        txtCenterTitle.setText(R.string.HelpCenter);
        adapter = new BaseQuickAdapter<Help, BaseViewHolder>(R.layout.layout_helper_item) {
            @Override
            protected void convert(BaseViewHolder helper, Help item) {
                // Each row shows the entry title as text. The content is rendered as HTML with
                // utf-8 encoding and a null base URL, so relative links in it have no base to
                // resolve against.
                helper.setText(R.id.helpTitle, item.getTitle());
                ((WebView)helper.getView(R.id.content)).loadDataWithBaseURL(null, item.getContent(), "text/html", "utf-8", null);
            }
        };
        // The adapter is created and attached before the request, so the response callback finds
        // an adapter to fill.
        adapter.bindToRecyclerView(recycler);
        mPresenter.requestAllHelps();
    }

    @Override
    public void onRequestHelps(List<Help> records) {
        this.records = records;
        // setNewData replaces the whole list rather than appending to it.
        adapter.setNewData(records);
    }

    @OnClick({R.id.img_back_prev_level})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_prev_level:
                finish();
                break;
        }
    }
}
