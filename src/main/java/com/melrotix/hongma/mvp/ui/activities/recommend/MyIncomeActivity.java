/*
 * Income hub screen that shows the title and the user's avatar and turns each tap into navigation.
 * onViewClicked picks the destination from the tapped view's id: back, the income list with no
 * type, the withdrawal screen, or the income list with type 1 or 2. IncomeListActivity then shows
 * withdrawn or withdrawable income. initData issues no presenter requests, and the two list
 * callbacks have empty bodies.
 */
package com.melrotix.hongma.mvp.ui.activities.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.utils.MySPUtils;
import com.melrotix.hongma.di.component.DaggerUserComponent;
import com.melrotix.hongma.di.module.UserModule;
import com.melrotix.hongma.entity.ShareSeller;
import com.melrotix.hongma.entity.ShareUser;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.UserContract;
import com.melrotix.hongma.mvp.presenter.UserPresenter;
import com.melrotix.hongma.mvp.ui.activities.WithdrawMoneyActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyIncomeActivity extends BaseMVPActivity<UserPresenter> implements UserContract.IUserView {
    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.txt_store_head_img)
    CircleImageView userLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void setupComponent() {
        // Same injection as IncomeListActivity: the app component plus a UserModule built with
        // this activity fill the presenter.
        DaggerUserComponent.builder().appComponent(MyApp.sInstance.getAppComponent()).userModule(new UserModule(this)).build().inject(this);
    }

    @Override
    protected void initData() {
        txtCenterTitle.setText("我的收益");
        // Glide loads the avatar from MySPUtils.getUserAvatar asynchronously into the circle view.
        Glide.with(this).load(MySPUtils.getUserAvatar()).into(userLogo);
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_recommend_my_income;
    }

    @OnClick({R.id.img_back_prev_level, R.id.ll_income_list, R.id.ll_withdraw_income, R.id.ll_enable_income, R.id.ll_may_income})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_prev_level:
                finish();
                break;
            case R.id.ll_income_list:
//            收益列表
                ActivityUtils.startActivity(IncomeListActivity.class);
                break;
            case R.id.ll_withdraw_income:
//                提现
                Intent withdraw = new Intent(this, WithdrawMoneyActivity.class);
                ActivityUtils.startActivity(withdraw);
                break;
            case R.id.ll_enable_income:
                //已提收益
                Intent intent = new Intent(this, IncomeListActivity.class);
                // The "type" key and the values 1 and 2 must match what
                // IncomeListActivity.initData reads.
                intent.putExtra("type", 1);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.ll_may_income:
                // Value 2 selects the withdrawable-income mode. As the last case, it simply falls
                // out of the switch.
                Intent may = new Intent(this, IncomeListActivity.class);
                may.putExtra("type", 2);
                ActivityUtils.startActivity(may);
        }
    }

    /**
     * These callbacks have no effect on this screen.
     */
    @Override
    public void onShareSellerListRequest(List<ShareSeller> usrInputList) {

    }

    @Override
    public void onShareUserListRequest(List<ShareUser> usrInputList) {

    }

}
