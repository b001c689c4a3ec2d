/*
 * Shows a paged list of amount records with pull-to-refresh and load-more. initData sets up the
 * adapter and requests page 1. A refresh gesture resets current to 1 and a load-more gesture
 * advances it; each gesture sends a request through the presenter. The answer arrives in
 * onRequestIntegralSuccess or onRequestIntegralFailed. Both read the refresh layout's state to
 * pick which gesture they belong to, then close its spinner and either replace or extend the list.
 * current, size and isRunning are the state these methods share.
 */
package com.melrotix.hongma.mvp.ui.activities.wealth;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.melrotix.hongma.entity.Integral;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.CommonContract;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.List;

public class IntegralActivity extends BaseMVPActivity<CommonPresenter> implements CommonContract.ICommonView {


    @BindView(R.id.img_back_prev_level)
    ImageView imgBackPrevLevel;
    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.rc_integral_list)
    RecyclerView integralList;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Its rows are replaced on a refresh and on the first load, and extended on load-more.
     */
    BaseQuickAdapter<Integral.RecordsBean, BaseViewHolder> adapter;
    private int current = 1;// 当前页
    private int size = 10;// 每一页数据大小
    /**
     * Set when a refresh or load-more request starts, and reset when its answer or failure arrives.
     * Gestures that arrive while it is true are ignored, which keeps requests from overlapping.
     */
    private boolean isRunning = false;

    @Override
    protected void setupComponent() {
        DaggerCommonComponent.builder()
                .appComponent(MyApp.sInstance.getAppComponent())
                .commonModule(new CommonModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        txtCenterTitle.setText("积分明细");
        adapter = new BaseQuickAdapter<Integral.RecordsBean, BaseViewHolder>(R.layout.layout_money_item) {
            @Override
            protected void convert(BaseViewHolder helper, Integral.RecordsBean item) {
                // Type "1" gets a "+ " sign and type "2" a "- " sign, for example type "2" with
                // amount 50 shows "- 50积分". TextUtils.equals tolerates null, so a null or unknown
                // type shows "--" without the amount.
                if (TextUtils.equals(item.getAmountType(),"1")){
                    helper.setText(R.id.money_number,"+ " + item.getAmount() + "积分");
                }else if (TextUtils.equals(item.getAmountType(),"2")){
                    helper.setText(R.id.money_number,"- " + item.getAmount() + "积分");
                }else {
                    helper.setText(R.id.money_number,"--");
                }
               helper.setText(R.id.money_source,item.getRemark());
               helper.setText(R.id.source_time,item.getCreateTime());
            }
        };
        adapter.bindToRecyclerView(integralList);
        // This first load runs while the layout is idle, so its answer takes the last branch of
        // onRequestIntegralSuccess.
        mPresenter.requestIntegralInfo(current, size);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (!isRunning) {
                isRunning = true;
                // Refresh starts again from page 1, and its answer replaces the list.
                current = 1;
                mPresenter.requestIntegralInfo(current, size);
            }
        });

        refreshLayout.setOnLoadMoreListener((refreshLayout -> {
            if (!isRunning) {
                isRunning = true;
                // Load-more asks for the next page, so after pages 1 and 2 current becomes 3. Its
                // answer is appended.
                current++;
                mPresenter.requestIntegralInfo(current, size);
            }
        }));
    }

    @Override
    public void onRequestIntegralSuccess(Integral integral) {
        isRunning = false;
        List<Integral.RecordsBean> records = integral.getRecords();
        // The layout's state, not a stored flag, tells which gesture this answer belongs to.
        if (refreshLayout.getState().equals(RefreshState.Refreshing)) {//  下拉刷新
            refreshLayout.finishRefresh();
            adapter.setNewData(records);
        } else if (refreshLayout.getState().equals(RefreshState.Loading)) {  // 上拉加载更多
            refreshLayout.finishLoadMore();
            // An empty page appends nothing, but the spinner is still closed.
            adapter.addData(records);
        } else {// 主动调用的
            adapter.setNewData(records);
        }
    }

    @Override
    public void onRequestIntegralFailed() {
        isRunning = false;
        // A failed load-more gives back its page number so the same page is requested again.
        if (refreshLayout.getState().equals(RefreshState.Loading)) {
            current--;
        }
        // Both spinners are closed because the state is not checked here for closing.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @OnClick(R.id.img_back_prev_level)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_back_prev_level) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_integral;
    }
}
