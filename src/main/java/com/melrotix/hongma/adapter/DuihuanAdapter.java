/*
 * Lists one card per seller in an order preview. Each card shows the seller's name, goods total,
 * handling fee and transport fee, and holds a nested RecyclerView whose DuihuanChildAdapter lists
 * that seller's cart items.
 */
package com.melrotix.hongma.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.utils.StringUtils;
import com.melrotix.hongma.entity.PreProductOrderBean;

import java.util.List;

public class DuihuanAdapter extends BaseQuickAdapter<PreProductOrderBean.ShopCartOrders, BaseViewHolder> {


    public DuihuanAdapter(List<PreProductOrderBean.ShopCartOrders> data) {
        super(R.layout.item_duihuan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PreProductOrderBean.ShopCartOrders item) {
        helper.setText(R.id.sellerName, StringUtils.toShowText(item.getSellerName()));
        // Each amount has a fixed Chinese label in front of it and is formatted by
        // StringUtils.priceFormat.
        helper.setText(R.id.goodsTotalPrice, "商品总价：" + StringUtils.priceFormat(item.getGoodsPriceTotal()));
        helper.setText(R.id.txt_service_charge, "手续费：" + StringUtils.priceFormat(item.getHandlingFee()));
        helper.setText(R.id.txt_shipping_fee, "运费：" + StringUtils.priceFormat(item.getTransportFee()));
        // A new child adapter and layout manager are created on every bind, so a recycled card
        // always shows the current seller's items and never the items it held before.
        DuihuanChildAdapter orderItemAdapter = new DuihuanChildAdapter(item.getShopCartItems());
        helper.<RecyclerView>getView(R.id.item_child_recylerview).setLayoutManager(new LinearLayoutManager(mContext));
        helper.<RecyclerView>getView(R.id.item_child_recylerview).setAdapter(orderItemAdapter);

    }
}
