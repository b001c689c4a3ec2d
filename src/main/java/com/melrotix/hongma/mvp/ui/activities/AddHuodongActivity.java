/*
 * Shows the text of one seller's activity and lets the user copy it to the clipboard. onCreate
 * sets the layout itself, binds the views and attaches the copy and back listeners in code.
 * initData reads the seller id from the launching intent and asks the SubCommonPresenter, built by
 * the Dagger component in setupComponent, for that seller's activity text. The text arrives
 * through onRequestActivity.
 */
package com.melrotix.hongma.mvp.ui.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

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
 * 功能 添加活动页
 */

public class AddHuodongActivity extends BaseMVPActivity<SubCommonPresenter> implements SubCommonContract.ISubCommonView {

    @BindView(R.id.img_back_prev_level)
    ImageView ivBack;
    @BindView(R.id.txt_center_title)
    TextView tvTitle;
    @BindView(R.id.tv_activity_text)
    TextView tvActivityText;
    @BindView(R.id.btn_copy)
    Button btnCopy;

    private int currentPage = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutID returns this same layout, and the views bound next come from it.
        setContentView(R.layout.activity_add_huodong);
        ButterKnife.bind(this);

        tvTitle.setText("活动详情");

        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = tvActivityText.getText().toString();
                // Copies only once text has arrived. With no seller id or no reply yet, the view
                // is empty and the user gets a not-found toast instead.
                if (!TextUtils.isEmpty(s)) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // Replaces whatever is on the system clipboard with the text as a plain-text
                    // clip.
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", s));
                    ToastUtils.showShort("活动内容已经复制");
                } else {
                    ToastUtils.showShort("未获取到活动内容");
                }
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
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
        return R.layout.activity_add_huodong;
    }

    @Override
    protected void initData() {
        int sellerID = getIntent().getIntExtra("sellerID", 0);
        // An intent without the sellerID extra yields the default 0, which skips the request and
        // leaves the text empty.
        if (sellerID != 0) {
            mPresenter.requestActivity(sellerID);
        }
    }

    @Override
    public void onRequestActivity(String result) {
        tvActivityText.setText(result);
    }
}
