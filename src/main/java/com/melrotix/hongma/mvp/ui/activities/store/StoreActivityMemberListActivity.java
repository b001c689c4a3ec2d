/*
 * Lists the members tied to one store activity, either coupon holders or coin holders depending on
 * the type extra. initData reads id and type, sets the title and the refresh and load-more
 * listeners, then makes the first request. getData picks the presenter call from the type. The
 * matching callback builds a fresh adapter of nickname, phone and date rows and sets it on the
 * RecyclerView. isRunning keeps a refresh or load-more from starting while another is pending, and
 * each callback clears it.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.di.component.DaggerStoreComponent;
import com.melrotix.hongma.di.module.StoreModule;
import com.melrotix.hongma.entity.StoreActivityCouponListBean;
import com.melrotix.hongma.entity.StoreActivityIntegralListBean;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.StoreContract;
import com.melrotix.hongma.mvp.presenter.StorePresenter;
import com.melrotix.hongma.util.DateUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class StoreActivityMemberListActivity extends BaseMVPActivity<StorePresenter> implements StoreContract.IStoreView {

    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * The listeners change current, but getData sends only the activity id and the type-chosen
     * call, never current or size.
     */
    private int current = 1;
    private int size = 10;
    /**
     * Any value other than "coupon", including a missing extra, selects the coin list and the coin
     * title.
     */
    private String type;
    private String id;
    private boolean isRunning;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_store_activity_member_list;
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
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        // With the constant on the left, a null type takes the else branch without throwing.
        if ("coupon".equals(type)) {
            txtCenterTitle.setText("优惠券用户");
        } else {
            txtCenterTitle.setText("金币用户");
        }
        rvContent.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (!isRunning) {
                isRunning = true;
                current = 1;
                getData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (!isRunning) {
                isRunning = true;
                current++;
                getData();
            }
        });
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        getData();
    }

    @OnClick(R.id.img_back_prev_level)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_prev_level:
                finish();
                break;
        }
    }


    /**
     * Refresh and load-more both come here, so each of them asks for the same list by id.
     */
    private void getData() {
        if ("coupon".equals(type)) {
            mPresenter.getActivityCouponList(id);
        } else {
            mPresenter.getActivityIntegralList(id);
        }
    }

    @Override
    public void onListFailed() {
        isRunning = false;
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onActivityCouponMemberList(List<StoreActivityCouponListBean.DataEntity> data) {
        // Each answer is treated as the whole list. Load-more is closed as having no more data,
        // and a new adapter replaces the previous one, so the screen shows only the latest rows.
        isRunning = false;
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
        smartRefreshLayout.finishRefresh();
        BaseQuickAdapter<StoreActivityCouponListBean.DataEntity, BaseViewHolder> adapter = new BaseQuickAdapter<StoreActivityCouponListBean.DataEntity, BaseViewHolder>(R.layout.recycler_item_store_activity_member) {
            @Override
            protected void convert(BaseViewHolder helper, StoreActivityCouponListBean.DataEntity item) {
                helper.setText(R.id.tv_user_nickname, item.getNickName())
                        .setText(R.id.tv_user_phone, item.getMobile())
                        .setText(R.id.tv_user_time, DateUtils.getYYYYMMDDStr(item.getCreateTime()));
            }
        };
        rvContent.setAdapter(adapter);
        adapter.setNewData(data);
    }

    @Override
    public void onActivityIntegralMemberList(List<StoreActivityIntegralListBean.DataEntity> data) {
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
        smartRefreshLayout.finishRefresh();
        isRunning = false;
        BaseQuickAdapter<StoreActivityIntegralListBean.DataEntity, BaseViewHolder> adapter = new BaseQuickAdapter<StoreActivityIntegralListBean.DataEntity, BaseViewHolder>(R.layout.recycler_item_store_activity_member) {
            @Override
            protected void convert(BaseViewHolder helper, StoreActivityIntegralListBean.DataEntity item) {
                helper.setText(R.id.tv_user_nickname, item.getNickName())
                        .setText(R.id.tv_user_phone, item.getMobile())
                        .setText(R.id.tv_user_time, DateUtils.getYYYYMMDDStr(item.getCreateTime()));
            }
        };
        rvContent.setAdapter(adapter);
        adapter.setNewData(data);
    }
}
