/*
 * Binds each Address to layout_address_item, showing the default tag only when isDefault is 1. The
 * full address is built by joining province, city, district and street with spaces. The delete and
 * edit views are registered as child click targets, so their taps reach the adapter's child-click
 * listener rather than the row click.
 */
package com.melrotix.hongma.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrotix.hongma.R;
import com.melrotix.hongma.entity.Address;

import java.util.List;

public class MyAddressAdapter extends BaseQuickAdapter<Address, BaseViewHolder> {

    public MyAddressAdapter(List<Address> list) {
        super(R.layout.layout_address_item, list);
    }


    @Override
    protected void convert(BaseViewHolder helper, Address address) {
        // Both branches set visibility because recycled rows would otherwise keep the previous
        // address's tag state.
        if (address.getIsDefault() == 1)
        { helper.getView(R.id.txt_default_addr).setVisibility(View.VISIBLE);}
        else{ helper.getView(R.id.txt_default_addr).setVisibility(View.GONE);}

        helper.setText(R.id.txt_detail_address,  address.getProvince() + " " + address.getCity() + " " + address.getDistrict() + " " + address.getAddress());
        helper.setText(R.id.txt_mobile, address.getMobile());
        helper.setText(R.id.txt_user_name, address.getConsignee());
        helper.addOnClickListener(R.id.txt_address_delete);
        helper.addOnClickListener(R.id.txt_address_edit);
    }
}
