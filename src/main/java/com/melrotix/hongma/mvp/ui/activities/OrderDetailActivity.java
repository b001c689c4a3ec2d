/*
 * Shows one order's details and its logistics trace. initData reads the order number from the
 * "orderNo" extra and issues two presenter requests, one for the order detail and one for
 * logistics. Each answer arrives in its own callback and fills separate views, so neither callback
 * depends on the other. onRequestOrderDetail fills goods, price, times and the delivery address.
 * onRequestOrderLogistics parses the raw JSON with Gson and shows the first logistics entry with a
 * footer button that expands to the full list; when the list is empty, it hides the logistics
 * panel instead.
 */
package com.melrotix.hongma.mvp.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.di.component.DaggerCommonComponent;
import com.melrotix.hongma.di.module.CommonModule;
import com.melrotix.hongma.entity.OrderDetail;
import com.melrotix.hongma.entity.OrderLogistics;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.CommonContract;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;

import java.util.List;

public class OrderDetailActivity extends BaseMVPActivity<CommonPresenter> implements CommonContract.ICommonView {


    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.img_goods_avatar)
    ImageView imgGoodsAvatar;
    @BindView(R.id.txt_goods_name)
    TextView txtGoodsName;
    @BindView(R.id.txt_goods_price)
    TextView txtGoodsPrice;
    @BindView(R.id.txt_goods_number)
    TextView txtGoodsNumber;
    @BindView(R.id.txt_goods_amount)
    TextView txtGoodsAmount;
    @BindView(R.id.txt_order_info)
    TextView txtOrderInfo;
    @BindView(R.id.txt_order_create_time)
    TextView txtOrderCreateTime;
    @BindView(R.id.txt_order_bh)
    TextView txtOrderBh;
    @BindView(R.id.txt_order_bh_value)
    TextView txtOrderBhValue;
    @BindView(R.id.txt_order_create_time_value)
    TextView txtOrderCreateTimeValue;
    @BindView(R.id.txt_order_fukuan_time_value)
    TextView txtOrderFukuanTimeValue;
    @BindView(R.id.txt_order_fahuo_time_value)
    TextView txtOrderFahuoTimeValue;
    @BindView(R.id.txt_order_completed_time_value)
    TextView txtOrderCompletedTimeValue;
    @BindView(R.id.txt_shouhuo_ren)
    TextView txtShouhuoRen;
    @BindView(R.id.txt_shouhuo_addr)
    TextView txtShouhuoAddr;
    /**
     * Logistics panel, made visible only when the parsed list has entries.
     */
    @BindView(R.id.constraintLayout3)
    LinearLayout llConstraint;


    @BindView(R.id.img_wl_com)
    ImageView imgWlCom;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.textView17)
    TextView textView17;

    @BindView(R.id.textView18)
    TextView textView18;

    @BindView(R.id.textView19)
    TextView textView19;

    @BindView(R.id.txt_mobile)
    TextView txtMobile;

    private BaseQuickAdapter<OrderLogistics.ResultBean.ListBean, BaseViewHolder> adapter;

    /**
     * Parsed logistics response; the footer's click handler later reads the full list from it.
     */
    private OrderLogistics orderLogistics;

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
        txtCenterTitle.setText("订单详情");
        // The same order number drives both requests; getStringExtra returns null if the extra is
        // absent.
        String orderNo = getIntent().getStringExtra("orderNo");
        mPresenter.requestOrderDetail(orderNo);
        mPresenter.requestScanLogistics(orderNo);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestOrderDetail(OrderDetail orderDetail) {
        // The image comes from the first detail entry; with no entries the avatar is left unset.
        if(orderDetail.getOrderDetailList()!=null && orderDetail.getOrderDetailList().size()!=0)
        {
            Glide.with(this)
                    .load("http://images.example/"+orderDetail.getOrderDetailList().get(0).getGoodsImg())
                    .override(200,160)
                    .into(imgGoodsAvatar);
        }

        txtGoodsName.setText(orderDetail.getGoodsName());
        txtGoodsPrice.setText(orderDetail.getGoodsPrice()+"");
        txtGoodsNumber.setText("×"+orderDetail.getGoodsNum());
        // The total is price times number; for example, a price of 12 and a number of 3 give 36.
        txtGoodsAmount.setText("订单总价："+orderDetail.getGoodsPrice()*orderDetail.getGoodsNum());
        txtOrderBhValue.setText(orderDetail.getOrderNo());
        txtOrderCreateTimeValue.setText(orderDetail.getCreateTime());
        txtOrderFukuanTimeValue.setText(orderDetail.getPayTime());
        txtOrderFahuoTimeValue.setText(orderDetail.getSendTime());
        txtOrderCompletedTimeValue.setText(orderDetail.getFinishTime());
        // Receiver, address and mobile fields stay unchanged when the order has no address.
        if(orderDetail.getOrderUserAddr()!=null)
        {
            txtShouhuoRen.setText(orderDetail.getOrderUserAddr().getConsignee());
            // Joins province, city, district and street address with single spaces.
            String addr = orderDetail.getOrderUserAddr().getProvince()+" "+orderDetail.getOrderUserAddr().getCity()+" "+orderDetail.getOrderUserAddr().getDistrict()+" "+orderDetail.getOrderUserAddr().getAddress();
            txtShouhuoAddr.setText(addr);
            txtMobile.setText(orderDetail.getOrderUserAddr().getMobile());
        }
    }

    @Override
    public void onRequestOrderLogistics(String resp) {
        //物流信息

        recycler.addItemDecoration(new DividerItemDecoration(this, LinearLayout.VERTICAL));
        // A new adapter is built and bound on each callback, and each row shows one entry's status
        // and time.
        adapter = new BaseQuickAdapter<OrderLogistics.ResultBean.ListBean,BaseViewHolder>(R.layout.layout_order_logistics_item) {
            @Override
            protected void convert(BaseViewHolder helper, OrderLogistics.ResultBean.ListBean item) {
                helper.setText(R.id.txt_wuliu_com, item.getStatus());
                helper.setText(R.id.txt_fahuo_shijian, item.getTime());
            }
        };
        adapter.bindToRecyclerView(recycler);


        resp.replace("\\\\","");
        // getResult is dereferenced right after, so the parsed response must contain a result
        // object.
        orderLogistics = new Gson().fromJson(resp, OrderLogistics.class);
        if(orderLogistics.getResult().getList()!=null && orderLogistics.getResult().getList().size()>0)
        {
            llConstraint.setVisibility(View.VISIBLE);
            // The footer layout's root must be a Button, since the inflated view is cast to one.
            Button  footer = (Button) View.inflate(this,R.layout.order_detail_sys_more,null);
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //显示全部物流记录
                    adapter.setNewData(orderLogistics.getResult().getList());
                    // Removing the footer after showing every entry means the list can be expanded
                    // only once.
                    adapter.removeAllFooterView();

                }
            });
            adapter.addFooterView(footer);
            // subList(0,1) needs at least one entry, which the check above ensures, and it starts
            // the list with just the first record.
            List<OrderLogistics.ResultBean.ListBean> list = orderLogistics.getResult().getList().subList(0,1);
            adapter.setNewData(list);

            // The logo URL from the parsed result is loaded into imgWlCom.
            Glide.with(this)
                    .load(orderLogistics.getResult().getLogo())
                    .into(imgWlCom);
        }else{
            // GONE also removes the panel's space from the layout.
            llConstraint.setVisibility(View.GONE);
        }
    }




    @OnClick(R.id.img_back_prev_level)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back image closes the screen.
            case R.id.img_back_prev_level:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the back-click handler after the base class's onCreate.
        ButterKnife.bind(this);
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_order_detail;
    }
}
