/*
 * Shows a seller's view of one member's consumption totals. setupComponent injects a
 * SubCommonPresenter. initData then reads the member id from the intent and the seller id from
 * MySPUtils, and asks the presenter for the totals. The presenter answers through
 * onRequestMemberTotalSuccess, which writes twelve labelled figures into the bound TextViews. The
 * back icon closes the screen.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.MyConstant;
import com.melrotix.hongma.common.utils.MySPUtils;
import com.melrotix.hongma.di.component.DaggerSubCommonComponent;
import com.melrotix.hongma.di.module.SubCommonModule;
import com.melrotix.hongma.entity.ConsumeTotal;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.SubCommonContract;
import com.melrotix.hongma.mvp.presenter.SubCommonPresenter;

/**
 * 商家-个人消费记录
 */
public class PersonConsumeActivity extends BaseMVPActivity<SubCommonPresenter> implements SubCommonContract.ISubCommonView {


    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.totalConsumeMoney)
    TextView totalConsumeMoney;
    @BindView(R.id.totalConsumeOrder)
    TextView totalConsumeOrder;
    @BindView(R.id.awardedmoney)
    TextView awardedmoney;
    @BindView(R.id.awardedorder)
    TextView awardedorder;
    @BindView(R.id.queuedMoney)
    TextView queuedMoney;
    @BindView(R.id.queuedOrders)
    TextView queuedOrders;
    @BindView(R.id.queueingMoney)
    TextView queueingMoney;
    @BindView(R.id.queueingOrders)
    TextView queueingOrders;
    @BindView(R.id.redrawMoney)
    TextView redrawMoney;
    @BindView(R.id.redrawOrders)
    TextView redrawOrders;
    @BindView(R.id.withdrawMoney)
    TextView withdrawMoney;
    @BindView(R.id.withdrawOrders)
    TextView withdrawOrders;
    //用户ID
    private int userId;
    /**
     * Seller id, read from MySPUtils in initData and sent with userId in the totals request.
     */
    private int sellerId;

    @Override
    protected void setupComponent() {
        // Builds the component from the application-wide component and a SubCommonModule that
        // wraps this activity as the view; inject fills mPresenter, which initData calls.
        DaggerSubCommonComponent
                .builder()
                .appComponent(MyApp.sInstance.getAppComponent())
                .subCommonModule(new SubCommonModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_person_consume;
    }

    @Override
    protected void initData() {
        txtCenterTitle.setText("消费记录");
        // Falls back to MyConstant.UNFOUND_ID when the launching intent has no "userID" extra, and
        // the request below is sent with whatever value results.
        userId = getIntent().getIntExtra("userID", MyConstant.UNFOUND_ID);
        sellerId = MySPUtils.getSellerID();
        mPresenter.requestMemberTotal(sellerId, userId);

    }


    @Override
    public void onRequestMemberTotalSuccess(ConsumeTotal consumeTotal) {
        // Each label is a fixed caption plus the getter's value, and the twelve lines form six
        // amount/count pairs: total spent, awarded, already reached in the queue, still queueing,
        // cashed back and exited.
        totalConsumeMoney.setText("总消费金额：" + consumeTotal.getTotalMoney());
        totalConsumeOrder.setText("总消费单数：" + consumeTotal.getTotalNumber());
        awardedmoney.setText("总奖励金额：" + consumeTotal.getTotalAwardMoney());
        awardedorder.setText("总奖励单数：" + consumeTotal.getTotalAwardNumber());

        queuedMoney.setText("已排到金额：" + consumeTotal.getTotalTomeMoney());
        queuedOrders.setText("已排到单数：" + consumeTotal.getTotalTomeNumber());
        queueingMoney.setText("排队中金额：" + consumeTotal.getTotalUnderwayMoney());
        queueingOrders.setText("排队中单数：" + consumeTotal.getTotalUnderwayNumber());

        // redrawMoney/redrawOrders show the cashed-back figures and withdrawMoney/withdrawOrders
        // show the exited ones, whatever the field names suggest.
        redrawMoney.setText("已返现金额：" + consumeTotal.getTotalReturnMoney());
        redrawOrders.setText("已返现单数：" + consumeTotal.getTotalReturnNumber());
        withdrawMoney.setText("已退出金额：" + consumeTotal.getTotalQuidMoney());
        withdrawOrders.setText("已退出单数：" + consumeTotal.getTotalQuidNumber());
    }

    @OnClick(R.id.img_back_prev_level)
    public void onViewClicked(View view) {
        // Only the back icon is wired to this handler, so the switch has a single case, which
        // closes the screen.
        switch (view.getId()) {
            case R.id.img_back_prev_level:
                finish();
                break;
        }
    }
}
