/*
 * Shows a paged list of either received payments or withdrawals for one seller, with a total. The
 * page type and seller come from the int extras read in initData. Pull-to-refresh and load-more
 * both go through requestRefreshData, which builds a query map from the shared paging and filter
 * fields and asks the presenter for both the list page and the total. Results come back through
 * the ISubCommonView callbacks, where the IsRefresh and IsLoadMore flags decide whether a page
 * replaces or extends the held record list. Every filter change (pay type popup, start or end
 * picker) calls autoRefresh, so a new filter always reloads from page one.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.MyConstant;
import com.melrotix.hongma.di.component.DaggerSubCommonComponent;
import com.melrotix.hongma.di.module.SubCommonModule;
import com.melrotix.hongma.entity.Pay;
import com.melrotix.hongma.entity.WithDraw;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.SubCommonContract;
import com.melrotix.hongma.mvp.presenter.SubCommonPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ReceivableActivity extends BaseMVPActivity<SubCommonPresenter> implements SubCommonContract.ISubCommonView {

    @BindView(R.id.recycler)
    RecyclerView recycler;  //展示收款&提现
    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.statistics)
    TextView tvStatistic;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Shared by the constructor and both time pickers, so every date sent to the presenter uses
     * the same pattern down to seconds.
     */
    private SimpleDateFormat dateFormat;
    private PopupWindow popupWindow;

    private BaseQuickAdapter<Pay.RecordsBean, BaseViewHolder> payAdapter;
    private List<Pay.RecordsBean> payRecords;

    private BaseQuickAdapter<WithDraw.RecordsBean, BaseViewHolder> withDrawAdapter;
    private List<WithDraw.RecordsBean> withdrawRecords;

    /**
     * Compared against MyConstant.PAGE_PAY and PAGE_WITH_DRAW; any other value, including
     * UNFOUND_ID, binds no adapter and makes no request.
     */
    private int pageFlag;   //是收款还是提现明细
    /**
     * Only the payment query sends this; the withdrawal query leaves it out, so the popup choice
     * does not filter the withdrawal page.
     */
    private String payType = "1";  //默认为微信收款

    /**
     * One-based page index: refresh resets it to 1, load-more raises it before the request, and a
     * failed load-more lowers it again. With size 10, the third load sends current 3 and size 10.
     */
    private int current = 1;
    private int size = 10;
    private int sellerId;

    private String endDate;
    private String beginDate;
    private String mobile;
    /**
     * The list callbacks act only when one of these is set, and each branch clears its own flag
     * once the response is handled.
     */
    private boolean IsRefresh = false;
    private boolean IsLoadMore = false;

    private TimePickerView startPickerView;
    private TimePickerView endPickerView;

    /**
     * The range starts at a fixed early date, and endDate stays at the construction time until the
     * end picker changes it.
     */
    public ReceivableActivity() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        endDate = dateFormat.format(new Date());
        beginDate = "1999-01-01 00:00:00";
        mobile = "";
    }


    @Override
    protected void initData() {
        // Both extras fall back to UNFOUND_ID when absent; sellerId is then sent in every query as
        // that value.
        Intent intent = getIntent();
        pageFlag = intent.getIntExtra("pageflag", MyConstant.UNFOUND_ID);
        sellerId = intent.getIntExtra("sellerID", MyConstant.UNFOUND_ID);

        // Adapters must exist before the switch below binds one of them, and initRefresh must run
        // before autoRefresh so the refresh listener is in place.
        initAdapter();

        initPayTypePopup();

        initTimePickerView();

        initRefresh();

        // Only the adapter that matches the page is bound to the shared RecyclerView; the other
        // stays unbound.
        switch (pageFlag) {
            case MyConstant.PAGE_PAY: //收款明细
                txtCenterTitle.setText("收款明细");
                payAdapter.bindToRecyclerView(recycler);
                break;
            case MyConstant.PAGE_WITH_DRAW: //提现明细
                txtCenterTitle.setText("提现明细");
                withDrawAdapter.bindToRecyclerView(recycler);
                break;
        }

        // autoRefresh(0) fires the refresh listener at once, which sets page 1 and IsRefresh
        // before the first request.
        refreshLayout.autoRefresh(0);
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the response replace the list instead of adding to
                // it.
                current = 1;
                IsRefresh = true;
                requestRefreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so the query asks for the next page;
                // onRequestReceivableFailed lowers it again if the request fails.
                current++;
                IsLoadMore = true;
                requestRefreshData();
            }
        });
    }

    private void initAdapter() {
        // With no page flag neither adapter is created; initData then binds nothing and
        // requestRefreshData makes no request.
        if (pageFlag == MyConstant.UNFOUND_ID) {
            return;
        }
        payAdapter = new BaseQuickAdapter<Pay.RecordsBean, BaseViewHolder>(R.layout.layout_shoukuan_item) {
            @Override
            protected void convert(BaseViewHolder helper, Pay.RecordsBean item) {
                ImageView iv = helper.getView(R.id.payAvatar);
                // Nick name and real name are joined with no separator.
                helper.setText(R.id.tv_account_name, item.getNickName() + item.getRealName());
                helper.setText(R.id.tv_pay_status, "收款成功");
                helper.setText(R.id.tv_create_time, item.getCreateTime());
                helper.setText(R.id.tv_pay_number, "¥ " + item.getMoney());
                // payType 2 loads the Alipay icon and 1 the WeChat icon; other values load nothing
                // here.
                if (item.getPayType() == 2) { //支付宝
                    Glide.with(ReceivableActivity.this)
                            .load(R.mipmap.alipay)
                            .into(iv);
                } else if (item.getPayType() == 1) { //微信
                    Glide.with(ReceivableActivity.this)
                            .load(R.mipmap.wx)
                            .into(iv);
                }
            }
        };
        // Reuses the payment row layout. The status text comes from getWithDrawStatus, and any pay
        // type other than 1 shows the Alipay icon.
        withDrawAdapter = new BaseQuickAdapter<WithDraw.RecordsBean, BaseViewHolder>(R.layout.layout_shoukuan_item) {
            @Override
            protected void convert(BaseViewHolder helper, WithDraw.RecordsBean item) {
                helper.setText(R.id.tv_account_name, item.getWithdrawRealName());
                helper.setText(R.id.tv_create_time, item.getCreateTime());
                helper.setText(R.id.tv_pay_status, getWithDrawStatus(item.getStatus()));
                helper.setText(R.id.tv_pay_number, "¥" + item.getMoney());
                ImageView iv = helper.getView(R.id.payAvatar);
                if (item.getPayType() == 2) { //支付宝
                    Glide.with(ReceivableActivity.this)
                            .load(R.mipmap.alipay)
                            .into(iv);
                } else if (item.getPayType() == 1) { //微信
                    Glide.with(ReceivableActivity.this)
                            .load(R.mipmap.wx)
                            .into(iv);
                } else {
                    Glide.with(ReceivableActivity.this)
                            .load(R.mipmap.alipay)
                            .into(iv);
                }
            }
        };
    }

    /**
     * One map goes to both the page request and the total request, so both receive the same
     * filters, including payType.
     */
    private void requestShoukuanList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", size);
        map.put("beginDate", beginDate);
        map.put("endDate", endDate);
        map.put("mobile", mobile);
        map.put("payType", payType);
        map.put("sellerId", sellerId);
        mPresenter.requestPayList(map); //收款明细列表
        mPresenter.requestShoukuanTotal(map);   //收款汇总
    }

    /**
     * Same map as requestShoukuanList, minus payType.
     */
    private void requestWithdrawList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", size);
        map.put("beginDate", beginDate);
        map.put("endDate", endDate);
        map.put("mobile", mobile);
        map.put("sellerId", sellerId);
        mPresenter.requestWithdrawList(map); //提现列表
        mPresenter.requestWithdrawTotal(map);//提现汇总
    }

    /**
     * Each option sets payType, closes the popup and reloads from page one through autoRefresh.
     */
    private void initPayTypePopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_pay_type, null);
        view.findViewById(R.id.txt_pay_weixin)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payType = "1";
                        popupWindow.dismiss();
                        refreshLayout.autoRefresh(0);
                    }
                });
        view.findViewById(R.id.txt_pay_zhifubao)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payType = "2";
                        popupWindow.dismiss();
                        refreshLayout.autoRefresh(0);
                    }
                });
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);//外部点击，消失
    }

    /**
     * Each picker formats the chosen Date with dateFormat into beginDate or endDate, then reloads
     * from page one.
     */
    private void initTimePickerView() {
        startPickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                beginDate = dateFormat.format(date);
                refreshLayout.autoRefresh(0);
            }
        }).setTitleText("开始时间")
                .setTitleColor(getResources().getColor(R.color.colorPrimary))
                .isDialog(true)
                .build();
        endPickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endDate = dateFormat.format(date);
                refreshLayout.autoRefresh(0);
            }
        }).setTitleText("结束时间")
                .setTitleColor(getResources().getColor(R.color.colorPrimary))
                .isDialog(true)
                .build();
    }

    /**
     * Refresh and load-more both land here; the page flag picks the request, and any other flag
     * makes none.
     */
    private void requestRefreshData() {
        switch (pageFlag) {
            case MyConstant.PAGE_PAY:
                requestPay();
                break;
            case MyConstant.PAGE_WITH_DRAW:
                requestWithDraw();
                break;
        }
    }

    private void requestPay() {
        requestShoukuanList();
    }

    private void requestWithDraw() {
        requestWithdrawList();
    }

    @Override
    public void onRequestPayList(Pay pay) {
        // On refresh the response list becomes the held list and goes to the adapter, so later
        // load-more pages add to that same list object.
        if (IsRefresh) {
            this.payRecords = pay.getRecords();
            payAdapter.setNewData(payRecords);
            refreshLayout.finishRefresh();
            IsRefresh = false;

        } else if (IsLoadMore) {
            // An empty page keeps the current rows and shows a toast. current is not lowered, so
            // after an empty page 2 the next load-more asks for page 3.
            if (pay.getRecords().size() > 0) {
                payRecords.addAll(pay.getRecords());
                payAdapter.setNewData(payRecords);
            } else {
                ToastUtils.showShort("没有更多数据了");
            }
            IsLoadMore = false;
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRequestWithDrawList(WithDraw withDraw) {
        // Same handling as onRequestPayList, for withdrawal records: replace on refresh, append on
        // load-more.
        if (IsRefresh) {
            this.withdrawRecords = withDraw.getRecords();
            withDrawAdapter.setNewData(withdrawRecords);
            refreshLayout.finishRefresh();
            IsRefresh = false;
        } else if (IsLoadMore) {
            if (withDraw.getRecords().size() > 0) {
                withdrawRecords.addAll(withDraw.getRecords());
                withDrawAdapter.setNewData(withdrawRecords);
            } else {
                ToastUtils.showShort("没有更多数据了");
            }
            IsLoadMore = false;
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRequestReceivableSuccess(Object total) {
        // Both total requests report here; the value is shown through toString, so its text
        // depends on the type the presenter passes.
        tvStatistic.setText("总计 : ¥ " + total.toString());
    }

    @Override
    public void onRequestReceivableFailed(String error) {
        ToastUtils.showShort(error);
        // Ends whichever operation was pending. For load-more it also lowers current, for example
        // from 3 to 2, so a retry asks for page 3 again instead of skipping it.
        if (IsRefresh) {
            IsRefresh = false;
            refreshLayout.finishRefresh();
        }
        if (IsLoadMore) {
            IsLoadMore = false;
            current--;
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void setupComponent() {
        // Injects mPresenter and passes this activity to SubCommonModule.
        DaggerSubCommonComponent.builder()
                .appComponent(MyApp.sInstance.getAppComponent())
                .subCommonModule(new SubCommonModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_receivable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * The start and end labels open the date pickers as dialogs, the pay type label drops the
     * popup below itself, and the back icon closes the screen.
     */
    @OnClick({R.id.tv_begin_time, R.id.tv_end_time, R.id.tv_pay_type, R.id.img_back_prev_level})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_begin_time:
                startPickerView.show(true);
                break;
            case R.id.tv_end_time:
                endPickerView.show(true);
                break;
            case R.id.tv_pay_type:
                popupWindow.showAsDropDown(tvPayType);
                break;
            case R.id.img_back_prev_level:
                finish();
                break;
        }
    }


    /**
     * Maps withdrawal status codes to labels: 1 and 2 each have their own label, while 0 and any
     * unknown code share the pending label.
     */
    private String getWithDrawStatus(int status) {
        String st;
        switch (status) {
            case 0:
                st = "审批中";
                break;
            case 1:
                st = "已到账";
                break;
            case 2:
                st = "已拒绝";
                break;
            default:
                st = "审批中";
                break;
        }
        return st;
    }
}
