/*
 * Fills each row of an address picker list with the name of one AddressBean, using the
 * item_address layout.
 */
package com.melrotix.hongma.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrotix.hongma.R;
import com.melrotix.hongma.entity.AddressBean;

import java.util.List;

public class AddressSelectAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    public AddressSelectAdapter(List<AddressBean> data) {
        super(R.layout.item_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {

        helper.setText(R.id.tv_address_name, item.getName());

    }

}
