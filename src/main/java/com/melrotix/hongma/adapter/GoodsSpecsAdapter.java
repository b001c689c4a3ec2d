/*
 * Shows a product's spec groups, each as a title above a flow-wrapped grid of values. Every group
 * row gets its own FlowAdapter. Clicks on a chip are turned into a pair of group position and
 * value position and passed to the listener set through setSelectedListener.
 */
package com.melrotix.hongma.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrotix.hongma.R;
import com.melrotix.hongma.entity.GoodsInfo;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.NestedRecyclerView;

import java.util.List;

public class GoodsSpecsAdapter extends  BaseQuickAdapter<GoodsInfo.GoodsSpecKeyList,BaseViewHolder> {

    /**
     * Receives the row index of the spec group and the index of the value inside that group.
     */
    public interface IsSelectedListener{
        void isSelected(int groupPosition,int childPosition);
    }

    private IsSelectedListener selectedListener;

    public void setSelectedListener(IsSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public GoodsSpecsAdapter(List<GoodsInfo.GoodsSpecKeyList> data) {
        super(R.layout.product_item,data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, GoodsInfo.GoodsSpecKeyList specGroup) {
        viewHolder.setText(R.id.title,specGroup.getSpecKey());
        // FlowLayoutManager wraps the chips onto as many lines as they need.
        FlowLayoutManager flowLayoutManager=new FlowLayoutManager();
        NestedRecyclerView des = viewHolder.getView(R.id.des);
        des.setLayoutManager(flowLayoutManager);
        // A fresh child adapter is built on every bind, so a recycled row shows the values of the
        // group it is bound to now.
        final FlowAdapter adapter = new FlowAdapter(specGroup.getGoodsSpecList());
        des.setAdapter(adapter);
        adapter.setSelecterChildListener(new FlowAdapter.IsSelecterChildListener() {
            @Override
            public void isChildSelected(int position) {
                // Both positions are read at click time; a tap on the third value of the second
                // group calls isSelected(1, 2). selectedListener has to be set before any tap,
                // because it is called without a null check.
                selectedListener.isSelected(viewHolder.getLayoutPosition(),position);
            }
        });

    }
}
