/*
 * Shows a store's records as a paged list with pull-to-refresh and load-more. The intent's "type"
 * picks the mode. Type 1 lists wallet entries, as points or gold coins chosen by walletType and
 * switched with two toggles. Any other type lists charge records and hides the toggles. Requests
 * go through the presenter and results come back through onChargeDataCallback,
 * onWalletListCallback or onListFailed. Each of these reads the refresh layout's state to decide
 * whether to replace or append rows, and clears isRunning. current and size hold the paging
 * position shared by the first load and both listeners.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.di.component.DaggerStoreComponent;
import com.melrotix.hongma.di.module.StoreModule;
import com.melrotix.hongma.entity.ChargeListBean;
import com.melrotix.hongma.entity.WalletListBean;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.StoreContract;
import com.melrotix.hongma.mvp.presenter.StorePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import de.hdodenhof.circleimageview.CircleImageView;

public class StoreChargeRecordActivity extends BaseMVPActivity<StorePresenter> implements StoreContract.IStoreView {


    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private BaseQuickAdapter<ChargeListBean.DataEntity.RecordsEntity, BaseViewHolder> adapter;
    private BaseQuickAdapter<WalletListBean.DataEntity.RecordsEntity, BaseViewHolder> walletAdapter;
    private boolean isRunning;
    /**
     * The page number starts at 1. Refresh resets it to 1, load-more adds 1, and a failed
     * load-more takes the 1 back off.
     */
    private int current = 1;
    /**
     * Page size sent with every request.
     */
    private int size = 10;
    private String sellerId;
    /**
     * 1 selects the wallet list; any other value selects charge records.
     */
    private int type = 0;

    @BindView(R.id.txt_store_head_img)
    CircleImageView userLogo;
    @BindView(R.id.tv_integral)
    CheckedTextView tvIntegral;
    @BindView(R.id.tv_integral2)
    CheckedTextView tvIntegral2;

    /**
     * 1 labels amounts as points and 2 as gold coins. The presenter also receives it as a filter.
     */
    private int walletType = 1;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_store_charge_record;
    }

    @Override
    protected void setupComponent() {
        DaggerStoreComponent.builder()
                .appComponent(MyApp.sInstance.getAppComponent())
                .storeModule(new StoreModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        txtCenterTitle.setText("店铺充值记录");
        sellerId = getIntent().getStringExtra("seller_id");
        // Missing extras fall back to charge mode and points.
        type = getIntent().getIntExtra("type", 0);
        walletType = getIntent().getIntExtra("walletType", 1);
        String sellerLogo = getIntent().getStringExtra("seller_logo");
        // With no logo URL the view keeps whatever image the layout gives it.
        if (!TextUtils.isEmpty(sellerLogo)) {
            Glide.with(this).load(sellerLogo).into(userLogo);
        }
        // Both adapters share one row layout, but only the one for the current mode is ever
        // attached.
        adapter = new BaseQuickAdapter<ChargeListBean.DataEntity.RecordsEntity, BaseViewHolder>(R.layout
                .recycler_item_store_charge_record) {
            @Override
            protected void convert(BaseViewHolder helper, ChargeListBean.DataEntity.RecordsEntity item) {
                helper.setText(R.id.tv_remark, "备注：" + item.getRemark());
                helper.setText(R.id.tv_amount, "充值金额：" + item.getMoney());
                helper.setText(R.id.tv_time, "充值时间：" + item.getCreateTime());
            }
        };
        walletAdapter = new BaseQuickAdapter<WalletListBean.DataEntity.RecordsEntity, BaseViewHolder>(R.layout
                .recycler_item_store_charge_record) {
            @Override
            protected void convert(BaseViewHolder helper, WalletListBean.DataEntity.RecordsEntity item) {
                helper.setText(R.id.tv_remark, "备注：" + item.getRemark());
                // walletType is read each time a row is bound, so rows bound after a toggle switch
                // get the new label.
                if (walletType==2)
                helper.setText(R.id.tv_amount, "金币：" + item.getAmount());
                else
                helper.setText(R.id.tv_amount, "积分：" + item.getAmount());
                helper.setText(R.id.tv_time, "时间：" + item.getCreateTime());
            }
        };
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        // The first page is requested right away, with current still at 1.
        if (type == 1) {
            rvContent.setAdapter(walletAdapter);
            mPresenter.getWalletList(sellerId, current, size,walletType);
            tvIntegral.setChecked(true);
        } else {
            rvContent.setAdapter(adapter);
            mPresenter.getChargeData(sellerId, current, size);
            // The toggles only apply to wallet mode, so they are hidden here and their click cases
            // cannot run in charge mode.
            tvIntegral.setVisibility(View.GONE);
            tvIntegral2.setVisibility(View.GONE);
        }
        // isRunning lets only one request run at a time. The data callbacks and onListFailed
        // clear it.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (!isRunning) {
                isRunning = true;
                current = 1;
                if (type == 1) {
                    mPresenter.getWalletList(sellerId, current, size,walletType);
                } else {
                    mPresenter.getChargeData(sellerId, current, size);
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (!isRunning) {
                isRunning = true;
                // For example, after page 2 has loaded, a load-more asks for page 3.
                current = current + 1;
                if (type == 1) {
                    mPresenter.getWalletList(sellerId, current, size,walletType);
                } else {
                    mPresenter.getChargeData(sellerId, current, size);
                }
            }
        });
    }

    @Override
    public void onChargeDataCallback(ChargeListBean.DataEntity data) {
        isRunning = false;
        // A pull-to-refresh replaces the rows and a load-more appends to them. Any other state,
        // such as the first load, also replaces.
        if (smartRefreshLayout.getState().equals(RefreshState.Refreshing)) {
            smartRefreshLayout.finishRefresh();
            adapter.setNewData(data.getRecords());
        } else if (smartRefreshLayout.getState().equals(RefreshState.Loading)) {
            smartRefreshLayout.finishLoadMore();
            adapter.addData(data.getRecords());
        } else {
            adapter.setNewData(data.getRecords());
        }
        // An empty page shows a "no more data" toast. current is not stepped back, so after an
        // empty page 3 the next load-more asks for page 4. A null record list skips the toast.
        if (data.getRecords() != null && data.getRecords().isEmpty()){
            ToastUtils.showLong("暂无更多数据~");
        }
    }

    @Override
    public void onWalletListCallback(WalletListBean.DataEntity data) {
        isRunning = false;
        // Same replace-or-append logic as the charge callback, applied to the wallet adapter.
        if (smartRefreshLayout.getState().equals(RefreshState.Refreshing)) {
            smartRefreshLayout.finishRefresh();
            walletAdapter.setNewData(data.getRecords());
        } else if (smartRefreshLayout.getState().equals(RefreshState.Loading)) {
            smartRefreshLayout.finishLoadMore();
            walletAdapter.addData(data.getRecords());
        } else {
            walletAdapter.setNewData(data.getRecords());
        }
        if (data.getRecords() != null && data.getRecords().isEmpty()){
            ToastUtils.showLong("暂无更多数据~");
        }
    }

    @Override
    public void onListFailed() {
        isRunning = false;
        // A failed load-more gives back its page number so the same page is requested again.
        if (smartRefreshLayout.getState().equals(RefreshState.Loading)) {
            current--;
        }
        // Both are finished because the failure may come from either gesture.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @OnClick({R.id.img_back_prev_level,R.id.tv_integral,R.id.tv_integral2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_prev_level:
                finish();
                break;
            case R.id.tv_integral:
                // A switch is ignored while a request runs or the layout is not idle. autoRefresh
                // then fires the refresh listener, which resets current to 1 and loads with the
                // new walletType.
                if (isRunning || smartRefreshLayout.getState() != RefreshState.None) break;
                walletType = 1;
                tvIntegral.setChecked(true);
                tvIntegral2.setChecked(false);
                smartRefreshLayout.autoRefresh();
                break;
            case R.id.tv_integral2:
                if (isRunning || smartRefreshLayout.getState() != RefreshState.None) break;
                // Same as the points case, with walletType set to 2 and the check marks reversed.
                walletType = 2;
                tvIntegral.setChecked(false);
                tvIntegral2.setChecked(true);
                smartRefreshLayout.autoRefresh();
                break;
        }
    }
}
