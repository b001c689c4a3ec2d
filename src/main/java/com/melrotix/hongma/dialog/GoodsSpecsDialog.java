/*
 * Bottom popup that lets the user pick one value from each spec group of a goods item, pick a
 * quantity and confirm a purchase. The constructor binds the views, fills a RecyclerView with the
 * spec groups and hooks the adapter's tap callback. Each tap updates the selection flags in
 * goodsInfo and the selectedSpecs map. matchSku then compares that map as JSON with every SKU's
 * spec string, and a match updates the price, stock, image, skuId and stock shown. The OK button
 * checks that every group has a choice, builds a PreProductBody from the quantity text and the
 * matched SKU, and passes it to the listener.
 */
package com.melrotix.hongma.dialog;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melrotix.hongma.R;
import com.melrotix.hongma.adapter.GoodsSpecsAdapter;
import com.melrotix.hongma.common.utils.ImageLoaderUtil;
import com.melrotix.hongma.entity.GoodsInfo;
import com.melrotix.hongma.entity.PreProductBody;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import razerdp.basepopup.BasePopupWindow;

public class GoodsSpecsDialog extends BasePopupWindow implements View.OnClickListener {
    private ImageView img_selcet;
    private TextView tv_select_price;
    private TextView tv_select_inventory, tv_select_type;
    private TextView tv_plus, tv_subtract;
    private EditText et_purchase_quantity;
    private TextView but_ok;//确定
    public IsSelecterChildListener selecterChildListener;
    private RecyclerView product_view;
    /**
     * One entry per spec group that has a choice, keyed by the group's specKey; its JSON form is
     * what matchSku compares against each SKU's spec.
     */
    private Map<String, Object> selectedSpecs = new HashMap<>();
    private GoodsSpecsAdapter adapter;
    private ImageView img_select;

    /**
     * Starts at 1 and is shown in the edit text; the plus and minus buttons re-read the text
     * first, so a typed value becomes their base.
     */
    private int PurchaseQuantity = 1;

    /**
     * skuId and stock hold the last SKU matched by matchSku, and stay at 0 until a full match; a
     * later selection that matches nothing leaves them as they were.
     */
    private int skuId;
    private int stock;
    private Context context;
    private GoodsInfo goodsInfo;//规格

    /**
     * Receives the order body built when OK passes validation.
     */
    public interface IsSelecterChildListener {
        /***
         *          选择孩子接口
         **/

        void onPreProductResult(PreProductBody productResult);
    }

    public GoodsSpecsDialog(Context context, GoodsInfo goodsInfo) {
        super(context);
        this.context = context;
        this.goodsInfo = goodsInfo;
        setPopupGravity(Gravity.BOTTOM);
        // bindEvent must run before any view field below is used.
        bindEvent();
        product_view.setLayoutManager(new LinearLayoutManager(context));
        // The adapter holds the same spec objects, so flag changes made in the tap callback show
        // after notifyDataSetChanged.
        adapter = new GoodsSpecsAdapter(goodsInfo.getGoodsSpecKeyList());
        product_view.setAdapter(adapter);
        try {
            // Shows the goods-wide price and total stock until a SKU match replaces them.
            tv_select_price.setText(goodsInfo.getGoodsPrice() + "金币");
            tv_select_inventory.setText("库存:" + goodsInfo.getGoodsStocksTotal());

        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter.setSelectedListener(new GoodsSpecsAdapter.IsSelectedListener() {
            @Override
            public void isSelected(int groupPosition, int childPosition) {
                // Clears every flag in the tapped group first, so at most one spec per group stays
                // selected after this handler.
                resetData(goodsInfo.getGoodsSpecKeyList(), groupPosition, childPosition);
                if (goodsInfo.getGoodsSpecKeyList().get(groupPosition).getGoodsSpecList().get(childPosition).isSelect) {//判断是否选中了这一个规格
                    goodsInfo.getGoodsSpecKeyList().get(groupPosition).getGoodsSpecList().get(childPosition).setSelect(false);
                    goodsInfo.getGoodsSpecKeyList().set(groupPosition, goodsInfo.getGoodsSpecKeyList().get(groupPosition));
                    selectedSpecs.remove(goodsInfo.getGoodsSpecKeyList().get(groupPosition).getSpecKey());
                } else {
                    goodsInfo.getGoodsSpecKeyList().get(groupPosition).getGoodsSpecList().get(childPosition).setSelect(true);
                    goodsInfo.getGoodsSpecKeyList().set(groupPosition, goodsInfo.getGoodsSpecKeyList().get(groupPosition));
                    // Putting under the group's specKey replaces any earlier value from that
                    // group, so the map keeps one value per group.
                    selectedSpecs.put(goodsInfo.getGoodsSpecKeyList().get(groupPosition).getSpecKey(), goodsInfo.getGoodsSpecKeyList().get(groupPosition).getGoodsSpecList().get(childPosition).getSpecValue());
                }
                // Wraps the map so its toString gives a JSON object such as
                // {"color":"red","size":"L"}.
                JSONObject jsonObject = new JSONObject(selectedSpecs);
                Set<Map.Entry<String, Object>> entrySet;
                // Joins the chosen values with a trailing space, e.g. "red L "; the order follows
                // the HashMap, not the group order.
                StringBuilder builder = new StringBuilder();
                if (selectedSpecs.entrySet().size() > 0) {
                    entrySet = selectedSpecs.entrySet();
                    for (Iterator it = entrySet.iterator(); it.hasNext(); ) {
                        Map.Entry<String, Object> entry = (Map.Entry<String, Object>) it.next();
                        builder.append(entry.getValue() + " ");
                    }

                }
                tv_select_type.setText("选择规格:" + builder.toString());

                matchSku(jsonObject.toString());

                // Flags in several rows may have changed, so the whole list is redrawn.
                adapter.notifyDataSetChanged();
            }
        });

        et_purchase_quantity.setText(PurchaseQuantity + "");


    }

    /**
     * Gson's JsonObject equality compares members regardless of key order, so
     * {"size":"L","color":"red"} matches {"color":"red","size":"L"}. A partial selection has fewer
     * keys, so it matches nothing and the display stays as it was. The loop doesn't stop at a hit,
     * so if several SKUs match, the last one wins.
     */
    private void matchSku(String matchStr) {
        JsonObject matchStrJson = (JsonObject) new JsonParser().parse(matchStr);
        JsonParser parser = new JsonParser();
        for (int i = 0; i < goodsInfo.getGoodsSkuList().size(); i++) {
            JsonObject specInfo = (JsonObject) parser.parse(goodsInfo.getGoodsSkuList().get(i).getSpec());
            if (matchStrJson.equals(specInfo)) {
                tv_select_price.setText(goodsInfo.getGoodsSkuList().get(i).getGoodsPrice() + "金币");
                tv_select_inventory.setText("库存:" + goodsInfo.getGoodsSkuList().get(i).getGoodsStock());
                ImageLoaderUtil.getInstance().loadImage(context, goodsInfo.getGoodsSkuList().get(i).getImg(), img_select);
                skuId = goodsInfo.getGoodsSkuList().get(i).getSkuId();
                stock = goodsInfo.getGoodsSkuList().get(i).getGoodsStock();

            }
        }
    }

    /**
     * Only the tapped group is cleared; other groups keep their choices.
     */
    private void resetData(List<GoodsInfo.GoodsSpecKeyList> specKeyList, int groupPosition, int childPosition) {
        for (int i = 0; i < specKeyList.get(groupPosition).getGoodsSpecList().size(); i++) {
            specKeyList.get(groupPosition).getGoodsSpecList().get(i).setSelect(false);
        }
    }

    private void bindEvent() {
        img_selcet = (ImageView) findViewById(R.id.img_select);
        tv_select_price = (TextView) findViewById(R.id.tv_select_price);
        tv_select_inventory = (TextView) findViewById(R.id.tv_select_inventory);
        tv_select_type = (TextView) findViewById(R.id.tv_select_type);
        tv_subtract = (TextView) findViewById(R.id.tv_subtract);
        tv_plus = (TextView) findViewById(R.id.tv_plus);
        but_ok = (TextView) findViewById(R.id.but_ok);
        product_view = (RecyclerView) findViewById(R.id.product_view);
        et_purchase_quantity = (EditText) findViewById(R.id.et_purchase_quantity);
        img_select = (ImageView) findViewById(R.id.img_select);
        but_ok.setOnClickListener(this);
        tv_plus.setOnClickListener(this);
        tv_subtract.setOnClickListener(this);

    }


    /**
     * 设置弹窗内容
     *
     * @return
     */
    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_goods_specs);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_ok:
                // isSelect shows a toast naming the first group without a choice.
                boolean isRight = isSelect();
                Log.e("qqq", isRight + "");
                if (isRight) {
                    PreProductBody productResult = new PreProductBody();
                    // The address id is sent as 0 here.
                    productResult.setAddrId(0);
                    PreProductBody.OrderItem orderItem = new PreProductBody.OrderItem();
                    orderItem.setGoodsId(goodsInfo.getGoodsId());
                    // Reads the edit text, so a typed quantity counts. Empty or non-numeric text
                    // is refused with a toast.
                    try {
                        orderItem.setGoodsNum(Integer.parseInt(et_purchase_quantity.getText().toString()));
                    } catch (NumberFormatException e) {
                        ToastUtils.showShort("请输入购买数量");
                        break;
                    }
                    // skuId and stock come from the last matchSku hit.
                    orderItem.setGoodsSkuId(skuId);
                    productResult.setOrderItem(orderItem);
                    productResult.setStock(stock);
                    // setSelecterChildListener must have been called before OK is pressed, since
                    // the listener is called directly.
                    selecterChildListener.onPreProductResult(productResult);
                }

                break;
            case R.id.tv_plus://+
                // A typed "3" becomes 4 and is written back to the field.
                PurchaseQuantity = Integer.parseInt(et_purchase_quantity.getText().toString());
                PurchaseQuantity++;
                et_purchase_quantity.setText(PurchaseQuantity + "");
                break;

            case R.id.tv_subtract:
                PurchaseQuantity = Integer.parseInt(et_purchase_quantity.getText().toString());
                // The count doesn't go below 1: "1" stays 1, while "2" becomes 1.
                if (PurchaseQuantity > 1) {
                    PurchaseQuantity--;
                    et_purchase_quantity.setText(PurchaseQuantity + "");
                }

                break;

        }
    }

    /**
     * For each group, scans all of its specs for a set flag. It returns false at the first group
     * without one, after toasting that group's specKey. If there are no groups, it returns true.
     */
    public boolean isSelect() {
        boolean groupHasChoice = false;
        for (int i = 0; i < goodsInfo.getGoodsSpecKeyList().size(); i++) {
            groupHasChoice = false;
            for (int j = 0; j < goodsInfo.getGoodsSpecKeyList().get(i).getGoodsSpecList().size(); j++) {
                if (goodsInfo.getGoodsSpecKeyList().get(i).getGoodsSpecList().get(j).isSelect) {
                    groupHasChoice = true;
                }
            }
            if (!groupHasChoice) {
                ToastUtils.showShort("请选择：" + goodsInfo.getGoodsSpecKeyList().get(i).getSpecKey());
                return groupHasChoice;
            }
        }
        return true;
    }


    public void setSelecterChildListener(IsSelecterChildListener selecterChildListener) {
        this.selecterChildListener = selecterChildListener;
    }
}
