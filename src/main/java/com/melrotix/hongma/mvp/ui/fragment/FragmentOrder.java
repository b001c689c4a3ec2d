/*
 * Shows a paged, pull-to-refresh list of orders filtered by the list type passed to newInstance,
 * with row buttons that pay, cancel, confirm receipt, review or open the order details. Refresh
 * and load-more gestures set the page number and call getData, which sends a filter map to the
 * injected presenter. Results arrive through the IOrderView callbacks, and onRequestSuccess uses
 * the IsRefresh and IsLoadMore flags to decide whether to replace or append rows. Payment first
 * asks the presenter for a pay order, then either hands the returned data to Alipay on a worker
 * thread or parses it as a WeChat payload. The Alipay result comes back through mHandler.
 */
package com.melrotix.hongma.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.ApiRequestParam;
import com.melrotix.hongma.common.MyConstant;
import com.melrotix.hongma.di.component.DaggerOrderComponent;
import com.melrotix.hongma.di.module.OrderModule;
import com.melrotix.hongma.entity.OrderList;
import com.melrotix.hongma.entity.StoreAppPay;
import com.melrotix.hongma.entity.WechatPay;
import com.melrotix.hongma.mvp.contract.OrderContract;
import com.melrotix.hongma.mvp.presenter.OrderPresenter;
import com.melrotix.hongma.mvp.ui.activities.OrderDetailActivity;
import com.melrotix.hongma.mvp.ui.activities.PostCommentActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentOrder extends BaseMvpFragment<OrderPresenter> implements OrderContract.IOrderView {
    /**
     * These codes are compared with each row's getOrderStatus and sent as orderStatus filters; the
     * negative ones only get a label and never show any row button.
     */
    private final static int ORDER_STATE_QUXIAODINGDAN=-1;//已取消
    private final static int ORDER_STATE_TUIHUOZHONG=-2;//退货中
    private final static int ORDER_STATE_YITUIHUO=-3;//已退货
    private final static int ORDER_STATE_TUIHUOSHENQING=-4;//退货申请
    private final static int ORDER_STATE_NOT_PAY=0;//未付款
    private final static int ORDER_STATE_PAY=1;//已付款
    private final static int ORDER_STATE_FAHUO=2;//已发货
    private final static int ORDER_STATE_QIANSHOU=3;//已签收
    private final static int ORDER_STATE_YIPINGJIA=4;//已评价

    /**
     * Tags the Message that carries the Alipay result so handleMessage can recognize it; messages
     * with any other what value are ignored.
     */
    private static final int SDK_PAY_FLAG = 2576;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Rows currently held by the adapter; it stays null until the first non-empty refresh, and
     * item clicks index into it, so it must be the same list passed to setNewData.
     */
    private List<OrderList.RecordsBean> records;

    private int mOrderStatus;

    /**
     * Page number sent as current; a refresh resets it to 1 and each load-more adds 1, with size
     * rows requested per page.
     */
    private int current=1;

    private int size=10;

    /**
     * These flags tell onRequestSuccess whether a reply replaces the list or is appended; each one
     * is cleared once its spinner has been finished.
     */
    private boolean IsRefresh=false;
    private boolean IsLoadMore=false;

    private BaseQuickAdapter<OrderList.RecordsBean, BaseViewHolder> adapter;

    /**
     * Stores the list type under orderstate for init to read back; the value is one of the
     * MyConstant list types compared in getData, not a row status code.
     */
    public static FragmentOrder newInstance(int orderStatus){
        Bundle bundle=new Bundle();
        bundle.putInt("orderstate", orderStatus);
        FragmentOrder fragment = new FragmentOrder();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void setupComponent() {
        // Builds the Dagger component from the app component plus an OrderModule holding this
        // view, then injects it, which fills the mPresenter that getData and every row button use.
        DaggerOrderComponent.builder().appComponent(MyApp.sInstance.getAppComponent()).orderModule(new OrderModule(this)).build().inject(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_order;
    }

    @Override
    protected void init() {
        super.init();
        // The refresh listeners are installed even without arguments, but the adapter is built
        // only when arguments exist; newInstance always supplies them.
        Bundle bundle=getArguments();
        initRefresh();
        if(bundle != null){
            // A missing key yields -1.
            mOrderStatus=bundle.getInt("orderstate",-1);
            adapter= new BaseQuickAdapter<OrderList.RecordsBean, BaseViewHolder>(R.layout.layout_order_item) {
                @Override
                protected void convert(BaseViewHolder baseViewHolder, OrderList.RecordsBean data) {
                    baseViewHolder.setText(R.id.tv_sn,data.getOrderNo());
                    baseViewHolder.setText(R.id.goodsName,data.getGoodsName());
                    baseViewHolder.setText(R.id.goodsIntegral,"￥"+data.getGoodsPrice());
                    baseViewHolder.setText(R.id.goodsNumber,"×"+data.getGoodsNum());
                    // getOrderStatus turns the numeric status into label text; for example, 2
                    // gives the awaiting-receipt label. Rows are recycled, so every branch below
                    // both shows and hides buttons, which stops a previous row's buttons from
                    // carrying over. Not paid shows pay and cancel, shipped shows logistics and
                    // confirm receipt, and signed shows review. Cancelled and any other status
                    // hide all five.
                    baseViewHolder.setText(R.id.status, "" + getOrderStatus(data.getOrderStatus()));
                    //订单状态为未支付
                    if(data.getOrderStatus()==ORDER_STATE_NOT_PAY){
                        showBtn(baseViewHolder,R.id.pay,R.id.deleteOrder);
                        hideAllBtn(baseViewHolder,R.id.evaluate,R.id.txt_shuohuo_yes,R.id.txt_scan_wuliu);
                    }else if(data.getOrderStatus()==ORDER_STATE_QUXIAODINGDAN){
                        //订单状态为已取消
                        hideAllBtn(baseViewHolder,R.id.evaluate,R.id.deleteOrder,R.id.pay,R.id.txt_shuohuo_yes,R.id.txt_scan_wuliu);
                    }else if(data.getOrderStatus()==ORDER_STATE_FAHUO){//订单状态为已发货
                        showBtn(baseViewHolder,R.id.txt_scan_wuliu,R.id.txt_shuohuo_yes);
                        hideAllBtn(baseViewHolder,R.id.evaluate,R.id.pay,R.id.deleteOrder);
                    }else if(data.getOrderStatus()==ORDER_STATE_QIANSHOU){
                        showBtn(baseViewHolder,R.id.evaluate);
                        hideAllBtn(baseViewHolder,R.id.pay,R.id.deleteOrder,R.id.txt_shuohuo_yes,R.id.txt_scan_wuliu);
                    }else {
                        hideAllBtn(baseViewHolder,R.id.evaluate,R.id.deleteOrder,R.id.pay,R.id.txt_shuohuo_yes,R.id.txt_scan_wuliu);
                    }
                    ImageView imageView=baseViewHolder.getView(R.id.orderImg);
                    // Only the first detail's image is shown, requested at 200 by 160 pixels; rows
                    // without details skip the load.
                    if(data.getOrderDetailList()!=null&&data.getOrderDetailList().size()>0){
                        String goodsImg=data.getOrderDetailList().get(0).getGoodsImg();
                        Glide.with(getActivity()).load("http://file.shop.example/" + goodsImg).override(200,160).into(imageView);
                    }
                    // Listeners are reattached on every bind, so each one captures the data of the
                    // row now shown in this recycled holder.
                    baseViewHolder.getView(R.id.deleteOrder).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Asks for confirmation first; the positive button sends the order
                            // number to requestDeleteOrder, and onRequestDeleteSuccess then
                            // reloads the list.
                            new AlertDialog.Builder(requireContext())
                                    .setMessage("确定取消订单？")
                                    .setPositiveButton("确定", (di, i) -> {
                                        di.dismiss();
                                        ApiRequestParam param = new ApiRequestParam();
                                        param.setOrderNo(data.getOrderNo());
                                        mPresenter.requestDeleteOrder(param);
                                    })
                                    .setNegativeButton("点错了！", (di, i) -> {
                                        di.dismiss();
                                    })
                                    .create()
                                    .show();
                        }
                    });
                    baseViewHolder.getView(R.id.evaluate).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent=new Intent(getActivity(), PostCommentActivity.class);
                            // The review screen receives the goods id and detail id of the first
                            // order detail, plus the order number.
                            intent.putExtra("goodsId",data.getOrderDetailList().get(0).getGoodsId());
                            intent.putExtra("orderDetailId",data.getOrderDetailList().get(0).getOrderDetailId());
                            intent.putExtra("orderNo",data.getOrderNo());
                            startActivity(intent);
                        }
                    });
                    baseViewHolder.getView(R.id.pay).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ApiRequestParam param = new ApiRequestParam();
                            param.setOrderNo(data.getOrderNo());
                            // Choice index 0 from showPayMethodDialog requests pay type 1 and any
                            // other index requests pay type 2; onRequestPayOrderFeeSuccess later
                            // dispatches on these same two codes.
                            showPayMethodDialog(i -> {
                                if (i == 0) {
                                    param.setPayType(1);
                                    mPresenter.requestPayOrderHandleFee(param);
                                } else {
                                    param.setPayType(2);
                                    mPresenter.requestPayOrderHandleFee(param);
                                }
                            });
                        }
                    });
                    baseViewHolder.getView(R.id.txt_shuohuo_yes).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ApiRequestParam param = new ApiRequestParam();
                            param.setOrderNo(data.getOrderNo());
                            // The reply comes back through onRequestConfirmGoods, which reloads
                            // the list and shows the returned message.
                            mPresenter.requestConfirmReceiveGoods(param);
                        }
                    });
                    baseViewHolder.getView(R.id.txt_scan_wuliu).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The logistics button opens the same detail screen as tapping the
                            // row, keyed by order number.
                            Intent intent=new Intent(getActivity(), OrderDetailActivity.class);
                            intent.putExtra("orderNo",data.getOrderNo());
                            startActivity(intent);
                        }
                    });
                }
            };
            // bindToRecyclerView attaches the adapter to recycler; the adapter's own load-more is
            // switched off for short pages, and paging comes from refreshLayout's listeners.
            adapter.disableLoadMoreIfNotFullPage(recycler);
            adapter.openLoadAnimation();
            adapter.bindToRecyclerView(recycler);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // position indexes records, the list last passed to setNewData, so the
                            // clicked row and the order looked up here match.
                            OrderList.RecordsBean data=records.get(position);
                            Intent intent=new Intent(getActivity(), OrderDetailActivity.class);
                            intent.putExtra("orderNo",data.getOrderNo());
                            ActivityUtils.startActivity(intent);
                }
            });
        }
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and marks the reply as a replacement of the whole
                // list.
                current=1;
                getData();
                IsRefresh=true;
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page and marks the reply to be appended; for
                // example, after pages 1 and 2 have loaded, current becomes 3.
                current++;
                getData();
                IsLoadMore=true;
            }
        });
    }

    @Override
    public void onRequestConfirmGoods(String msg) {
        // autoRefresh(0) starts a refresh with no delay, which runs the refresh listener and
        // reloads page 1 so the order's new status shows.
        refreshLayout.autoRefresh(0);
        ToastUtils.showShort(msg);
    }

    /**
     * 处理付款（支付宝或微信）
     */
    @Override
    public void onRequestPayOrderFeeSuccess(StoreAppPay response) {
        // Pay type 1 sends the data string to Alipay. Pay type 2 parses it as JSON into WechatPay;
        // a parse exception is swallowed, so it ends in the same error toast as a null result.
        // Other pay types do nothing.
        if (response.getPayType() == 1) {
            aliPay(response.getData());
        } else if (response.getPayType() == 2) {
            WechatPay wechatPay = null;
            try {
                wechatPay = GsonUtils.getGson().fromJson(response.getData(), WechatPay.class);
            } catch (Exception e) {
            }
            if (wechatPay == null) {
                Toast.makeText(requireContext(), "支付错误！", Toast.LENGTH_SHORT).show();
                return;
            }
            weixinPay(wechatPay);
        }
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread and returns its result
     * map to mHandler instead of touching views directly.
     */
    private void AliPay(final String orderInfo) {   // 订单信息
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = Message.obtain();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * A Handler built with no arguments uses the looper of the thread that constructs the
     * fragment, so handleMessage runs on that thread and can show toasts and refresh the list.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    // resultStatus picks the message. 9000 shows success and refreshes the list,
                    // 8000 says the result is still being confirmed, and 6001 reports
                    // cancellation. Any other value, including null, reports failure.
                    String resultInfo = result.get("resultStatus");

                    if (TextUtils.equals(resultInfo, "9000")) {
                        ToastUtils.showShort("支付成功");
                        refreshLayout.autoRefresh();
                    } else if (TextUtils.equals(resultInfo, "8000")) {
                        ToastUtils.showShort("支付结果确认中");
                    } else if (TextUtils.equals(resultInfo, "6001")) {
                        ToastUtils.showShort("取消支付");
                    } else {
                        ToastUtils.showShort("支付失败");
                    }
                    break;
                }
            }
        }
    };
    /**
     * 隐藏所有按钮
     */
    private void hideAllBtn(BaseViewHolder holder,int... itemHide) {
        // GONE rather than INVISIBLE means hidden buttons take no space in the row.
        for(int i=0;i<itemHide.length;i++) {
            holder.getView(itemHide[i]).setVisibility(View.GONE);
        }
    }
    /**
     * 显示按钮
     */
    private void showBtn(BaseViewHolder holder,int... itemHide) {
        for(int i=0;i<itemHide.length;i++) {
            holder.getView(itemHide[i]).setVisibility(View.VISIBLE);
        }
    }
    /**
     * 订单状态文字
     */
    private String getOrderStatus(int orderStatus){
        // The default text keeps the raw number for codes not in the switch; for example, 5 gives
        // the undetermined-status label followed by 5.
        String statusText="状态未定:"+orderStatus;
        switch (orderStatus){
            case ORDER_STATE_NOT_PAY:
                statusText="待付款";
                break;
            case ORDER_STATE_PAY:
                statusText="已付款";
                break;
            case ORDER_STATE_FAHUO:
                statusText="待收货";
                break;
            case ORDER_STATE_QUXIAODINGDAN:
                statusText="已取消";
                break;
            case ORDER_STATE_QIANSHOU:
                statusText="已签收";
                break;
            case ORDER_STATE_YIPINGJIA:
                statusText="已评价";
                break;
            case ORDER_STATE_TUIHUOSHENQING:
                statusText="退货申请";
                break;
            case ORDER_STATE_TUIHUOZHONG:
                statusText="退货中";
                break;
            case ORDER_STATE_YITUIHUO:
                statusText="已退货";
                break;

        }
        return statusText;
    }

    @Override
    protected void requestData() {
        // Marks the coming reply as a refresh, then triggers the refresh listener at once, which
        // resets current to 1 and calls getData.
        IsRefresh=true;
        refreshLayout.autoRefresh(0);
    }

    private void getData(){
        // Each list type maps to one filter map. All orders sends only orderType 1. The paid,
        // awaiting-receipt and not-paid tabs add status 1, 2 and 0, and the completed tab sends
        // status 3 without orderType. A list type that matches no branch sends no request.
        if(mOrderStatus==MyConstant.ALLORDER){//获取全部数据
            HashMap<String, Object> params = new HashMap<>();
            params.put("current", current);
            params.put("size", size);
            params.put("orderType",1);
            mPresenter.requestStatusOrder(params);
        }else if(mOrderStatus==MyConstant.ORDERWAITOUT){//已付款
            HashMap<String, Object> params = new HashMap<>();
            params.put("current", current);
            params.put("size", size);
            params.put("orderType",1);
            params.put("orderStatus",ORDER_STATE_PAY);
            mPresenter.requestStatusOrder(params);
        }else if(mOrderStatus==MyConstant.ORDERWAITGET){//待确认
            HashMap<String, Object> params = new HashMap<>();
            params.put("current", current);
            params.put("size", size);
            params.put("orderType",1);
            params.put("orderStatus",ORDER_STATE_FAHUO);
            mPresenter.requestStatusOrder(params);
        }else if(mOrderStatus==MyConstant.ORDERCOMPLETE){//完成
            HashMap<String, Object> params = new HashMap<>();
            params.put("current", current);
            params.put("size", size);
            params.put("orderStatus",ORDER_STATE_QIANSHOU);
            mPresenter.requestStatusOrder(params);
        } else if(mOrderStatus==MyConstant.NOT_PAY){//待付款
            HashMap<String, Object> params = new HashMap<>();
            params.put("current", current);
            params.put("size", size);
            params.put("orderType",1);
            params.put("orderStatus",ORDER_STATE_NOT_PAY);
            mPresenter.requestStatusOrder(params);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestSuccess(List<OrderList.RecordsBean> records) {
        Log.e("fsdf","sdfs");
        // A non-empty reply replaces the rows on refresh or is appended on load-more, and the
        // whole list is resubmitted through setNewData; if neither flag is set, the reply is
        // dropped.
        if (records != null && records.size() > 0) {
            Log.e("sss",""+records.get(0).getGoodsName());
            if (IsRefresh) {
                this.records = records;
                adapter.setNewData(this.records);
                refreshLayout.finishRefresh();
                IsRefresh=false;
            } else if (IsLoadMore) {
                if (records == null || records.size() <= 0) {
                    ToastUtils.showShort("没有更多数据");
                }else{
                    this.records.addAll(records);
                    adapter.setNewData(this.records);
                }
                refreshLayout.finishLoadMore();
                IsLoadMore=false;
            }
        } else {
            // An empty reply only stops the active spinner and leaves the current rows in place,
            // for a refresh as well as a load-more.
            if (IsRefresh) {
                refreshLayout.finishRefresh();
                IsRefresh = false;
            } else if (IsLoadMore) {
                refreshLayout.finishLoadMore();
                IsLoadMore = false;
            }
        }
    }

    @Override
    public void onRequestDeleteSuccess() {
        // Reloads page 1 so the affected order shows its updated state.
        refreshLayout.autoRefresh(0);
        ToastUtils.showShort("删除成功");
    }
}
