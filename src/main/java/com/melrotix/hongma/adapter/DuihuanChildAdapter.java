/*
 * Shows one cart item inside a seller card from DuihuanAdapter: its name, a spec line built from a
 * JSON string, the quantity and an image loaded through ImageLoaderUtil.
 */
package com.melrotix.hongma.adapter;

import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.utils.ImageLoaderUtil;
import com.melrotix.hongma.common.utils.StringUtils;
import com.melrotix.hongma.entity.PreProductOrderBean;

import java.util.List;
import java.util.Map;

public class DuihuanChildAdapter extends BaseQuickAdapter<PreProductOrderBean.ShopCartOrders.ShopCartItems, BaseViewHolder> {


    public DuihuanChildAdapter(List<PreProductOrderBean.ShopCartOrders.ShopCartItems> data) {
        super(R.layout.item_duihuan_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PreProductOrderBean.ShopCartOrders.ShopCartItems item) {
        helper.setText(R.id.goodsName, StringUtils.toShowText(item.getGoodsName()));
        // goodsSpec holds a JSON object; only its values are shown, and the keys are printed to
        // standard output.
        Map map = JSONObject.parseObject(StringUtils.toShowText(item.getGoodsSpec()));
        StringBuilder stringBuilder=new StringBuilder();
        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // Values are appended with no separator, so {"color":"red"} shows "red", and two
            // entries run together in the map's iteration order.
            stringBuilder.append(entry.getValue());
            System.out.println(key + ":" + value);
        }
        ImageView goodsImg = helper.getView(R.id.goodsImg);
        helper.setText(R.id.goodsJf, stringBuilder.toString());
        // Adding an empty string turns the numeric count into text, so setText takes it as a
        // string rather than as a resource id.
        helper.setText(R.id.item_chlid_num,item.getGoodsNum()+"");
        ImageLoaderUtil.getInstance().loadImage(mContext, item.getGoodsImg(), goodsImg);

    }
}
