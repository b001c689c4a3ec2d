/*
 * Shows the values of one spec group as selectable chips. The background of each chip comes from
 * that value's isSelect flag. A click reports the chip's position to the listener set through
 * setSelecterChildListener; GoodsSpecsAdapter is the class that wires this listener.
 */
package com.melrotix.hongma.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrotix.hongma.R;
import com.melrotix.hongma.entity.GoodsInfo;

import java.util.List;

public class FlowAdapter extends BaseQuickAdapter<GoodsInfo.GoodsSpecKeyList.GoodsSpecList,BaseViewHolder> {

    /**
     * Receives the position of the chip that was clicked within its group.
     */
    interface IsSelecterChildListener{
        void isChildSelected(int position);
    }

    private IsSelecterChildListener selecterChildListener;
    public FlowAdapter(List<GoodsInfo.GoodsSpecKeyList.GoodsSpecList> data) {
        super(R.layout.flow_item,data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, GoodsInfo.GoodsSpecKeyList.GoodsSpecList spec) {
        viewHolder.setText(R.id.flow_text,spec.getSpecValue());
        // The highlight comes only from the data flag; this adapter never changes isSelect itself.
        if (spec.isSelect){
            viewHolder.getView(R.id.flow_text).setBackground(mContext.getResources().getDrawable(R.drawable.product_item_select_back));

        }else{
            viewHolder.getView(R.id.flow_text).setBackground(mContext.getResources().getDrawable(R.drawable.product_item_back));
        }
        viewHolder.getView(R.id.flow_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not when the row was bound, so it
                // matches where the chip sits now. A listener must already be set, because it is
                // called without a null check.
                selecterChildListener.isChildSelected(viewHolder.getLayoutPosition());
            }
        });
    }


    public void setSelecterChildListener(IsSelecterChildListener selecterChildListener) {
        this.selecterChildListener = selecterChildListener;
    }
}
