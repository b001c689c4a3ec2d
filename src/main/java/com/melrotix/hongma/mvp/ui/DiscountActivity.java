/*
 * Sets up a screen whose CommonPresenter comes from the common Dagger component; on start it only
 * titles the page and makes the back arrow close it.
 */
package com.melrotix.hongma.mvp.ui;

import android.widget.TextView;

import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.di.component.DaggerCommonComponent;
import com.melrotix.hongma.di.module.CommonModule;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.CommonContract;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;

/**
 * The discount screen: a titled page wired to CommonPresenter like the other common screens.
 */
public class DiscountActivity extends BaseMVPActivity<CommonPresenter> implements CommonContract.ICommonView {

    @Override
    protected void setupComponent() {
        // Chains the app-wide component from MyApp.sInstance with a CommonModule bound to this
        // view, then injects this activity's fields.
        DaggerCommonComponent.builder()
                .appComponent(MyApp.sInstance.getAppComponent())
                .commonModule(new CommonModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_discount;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.txt_center_title)).setText("优惠");
        // finish() closes only this activity and returns to whatever screen is below it in the
        // task.
        findViewById(R.id.img_back_prev_level).setOnClickListener(v -> finish());
    }
}
