/*
 * Shows a seller's store activities as a paged list and lets the user add, edit or close one.
 * initData reads the seller id, builds the row adapter, wires pull-to-refresh and load-more, and
 * makes the first request. Each action calls the injected presenter, and the answer comes back
 * through the IStoreView callbacks below. Those callbacks fill the adapter or open
 * ServiceCenterActivity with the returned content. The isRunning flag is shared by every request
 * path: a path starts only when the flag is false, sets it to true, and each callback clears it,
 * so one request runs at a time.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.melrotix.hongma.entity.StoreActivityCloseBean;
import com.melrotix.hongma.entity.StoreActivityEditBean;
import com.melrotix.hongma.entity.StoreActivityListBean;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.StoreContract;
import com.melrotix.hongma.mvp.presenter.StorePresenter;
import com.melrotix.hongma.mvp.ui.activities.ServiceCenterActivity;
import com.melrotix.hongma.util.DateUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class StoreActivityListActivity extends BaseMVPActivity<StorePresenter> implements StoreContract.IStoreView {

    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Declared raw; the anonymous subclass built in initData binds each row as a
     * StoreActivityListBean record item.
     */
    BaseQuickAdapter adapter;

    /**
     * Page number sent to the presenter, starting at 1. Refresh resets it to 1 and load-more
     * increments it before the request, so the first load-more asks for page 2.
     */
    private int current = 1;
    /**
     * Page size sent with every list request; a returned page shorter than this ends load-more in
     * onActivityList.
     */
    private int size = 10;
    private String sellerId;
    private ProgressDialog progressDialog;
    /**
     * True while a list, add, edit or close request is outstanding; taps, refreshes and load-mores
     * that arrive meanwhile are dropped, not queued.
     */
    private boolean isRunning;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_store_activity_list;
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
        // The dialog is shown only for the add and edit requests; list and close requests run
        // without it.
        progressDialog = new ProgressDialog(StoreActivityListActivity.this);
        progressDialog.setMessage("加载中...");
        // sellerId is null if the caller put no such extra, and it is passed on unchanged to the
        // list and add requests.
        sellerId = getIntent().getStringExtra("sellerId");
        txtCenterTitle.setText("活动列表");
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText("添加活动");
        txtRight.setOnClickListener(v -> {
            if (!isRunning) {
                progressDialog.show();
                isRunning = true;
                mPresenter.getActivityAddUrl(sellerId);
            }
        });
        // Each row shows the title, remaining coins, remaining coupons, creation date and status,
        // plus menu buttons that act on that row's item id.
        adapter = new BaseQuickAdapter<StoreActivityListBean.DataEntity.RecordsEntity, BaseViewHolder>(R.layout.recycler_item_store_activity_list) {
            @Override
            protected void convert(BaseViewHolder helper, StoreActivityListBean.DataEntity.RecordsEntity item) {
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_remaining_integral, "剩余金币：" + item.getIntegral2Remain())
                        .setText(R.id.tv_coupon, "剩余优惠券：" + item.getCouponNum())
                        .setText(R.id.tv_time, "创建时间：" + DateUtils.getYYYYMMDDStr(item.getCreateTime()));
                View llt_menu = helper.getView(R.id.llt_menu);
                TextView tv_menu_integral = helper.getView(R.id.tv_menu_integral);
                TextView tv_menu_coupon = helper.getView(R.id.tv_menu_coupon);
                TextView tv_edit = helper.getView(R.id.tv_edit);
                TextView tv_close = helper.getView(R.id.tv_close);
                TextView tv_audit_remark = helper.getView(R.id.tv_audit_remark);
                ImageView img = helper.getView(R.id.iv_logo);
                // Visibility is reset on every bind because row views are recycled. Without it, a
                // row that once showed a closed (-1) or rejected (2) item would keep its close
                // button hidden, or its remark shown, for an item with another status.
                tv_close.setVisibility(View.VISIBLE);
                llt_menu.setVisibility(View.VISIBLE);
                tv_audit_remark.setVisibility(View.GONE);
                //logo
                if(!TextUtils.isEmpty(item.getImg())){
                    Glide.with(StoreActivityListActivity.this).load("http://file.shop.example/"+item.getImg()).into(img);
                }
                String status = "";
                // Statuses: -1 closed (close button hidden), 0 pending review, 1 approved, 2
                // rejected (audit remark shown). Any other value leaves the status text empty.
                switch (item.getStatus()) {
                    case -1:
                        status = "已关闭";
                        tv_close.setVisibility(View.GONE);
                        break;
                    case 0:
                        status = "未审核";
                        break;
                    case 1:
                        status = "审核通过";
                        break;
                    case 2:
                        status = "审核不通过";
                        tv_audit_remark.setVisibility(View.VISIBLE);
                        tv_audit_remark.setText("原因：" + item.getAuditRemark());
                        break;
                }
                helper.setText(R.id.tv_status, "状态：" + status);
                // Both menu buttons open StoreActivityMemberListActivity with the item id; the
                // type extra, integral or coupon, picks which member list it loads.
                tv_menu_integral.setOnClickListener(v -> {
                    Intent intent = new Intent(StoreActivityListActivity.this, StoreActivityMemberListActivity.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("type", "integral");
                    startActivity(intent);
                });
                tv_menu_coupon.setOnClickListener(v -> {
                    Intent intent = new Intent(StoreActivityListActivity.this, StoreActivityMemberListActivity.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("type", "coupon");
                    startActivity(intent);
                });
                tv_edit.setOnClickListener(v -> {
                    if (!isRunning) {
                        progressDialog.show();
                        isRunning = true;
                        mPresenter.getActivityEditUrl(item.getId());
                    }
                });
                // Closing asks for confirmation first. The positive button sends the close request
                // only if nothing else is running, and the negative button just dismisses the
                // dialog.
                tv_close.setOnClickListener(v -> new AlertDialog.Builder(StoreActivityListActivity.this)
                        .setTitle("提示")
                        .setMessage("确定关闭活动？")
                        .setPositiveButton("关闭", (dialog, which) -> {
                            if (!isRunning) {
                                isRunning = true;
                                mPresenter.getActivityClose(item.getId());
                            }
                        })
                        .setNegativeButton("我在想想", (dialog, which) -> dialog.dismiss()).create().show());
            }
        };
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(adapter);
        // Refresh restarts from page 1, and onActivityList then replaces the rows instead of
        // appending them.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (!isRunning) {
                isRunning = true;
                current = 1;
                getData();
            }
        });
        // Load-more advances current before the request; onListFailed steps it back if that
        // request fails.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (!isRunning) {
                isRunning = true;
                ++current;
                getData();
            }
        });
        // The first load raises the flag itself, so a pull-to-refresh made before its answer
        // arrives is ignored.
        isRunning = true;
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

    @Override
    public void onActivityList(StoreActivityListBean.DataEntity data) {
        isRunning = false;
        smartRefreshLayout.finishRefresh();
        if (current == 1) {
            adapter.setNewData(data.getRecords());
        } else {
            adapter.addData(data.getRecords());
        }
        if (data.getRecords().size() >= size && !data.getRecords().isEmpty()) {
            smartRefreshLayout.finishLoadMore();
        } else {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }

    }

    @Override
    public void onListFailed() {
        isRunning = false;
        // A failed load-more gives back its page number so the same page is requested again.
        if (smartRefreshLayout.getState().equals(RefreshState.Loading)) {
            current--;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    /**
     * Every list load goes through here, using the current page and the fixed size.
     */
    private void getData() {
        mPresenter.getActivityList(sellerId, current, size);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A loading dialog that is still open when the activity is destroyed is closed along with
        // it.
        progressDialog.dismiss();
    }

    @Override
    public void onActivityEditUrl(StoreActivityEditBean bean) {
        progressDialog.dismiss();
        isRunning = false;
        if (bean.isSuccess()) {
            Intent intent = new Intent(StoreActivityListActivity.this, ServiceCenterActivity.class);
            // onActivityAddUrl sends the same type 2 and content extras; only the title text
            // differs.
            intent.putExtra("type", 2);
            intent.putExtra("title", "编辑活动");
            intent.putExtra("content", bean.getData());
            startActivity(intent);
        } else {
            ToastUtils.showShort(bean.getMsg());
        }
    }

    @Override
    public void onActivityClose(StoreActivityCloseBean bean) {
        progressDialog.dismiss();
        // isRunning is cleared before autoRefresh because the refresh listener reloads page 1 only
        // when the flag is false. The list is refreshed whether or not the close succeeded.
        isRunning = false;
        smartRefreshLayout.autoRefresh();
        if (bean.isSuccess()) {
            ToastUtils.showShort("关闭成功！");
        } else {
            ToastUtils.showShort(bean.getMsg());
        }
    }

    @Override
    public void onActivityAddUrl(StoreActivityEditBean bean) {
        progressDialog.dismiss();
        isRunning = false;
        if (bean.isSuccess()) {
            Intent intent = new Intent(StoreActivityListActivity.this, ServiceCenterActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("title", "新增活动");
            intent.putExtra("content", bean.getData());
            startActivity(intent);
        } else {
            ToastUtils.showShort(bean.getMsg());
        }
    }
}
