/*
 * Lists location results, showing each one's name and title on a single line.
 */
package com.melrotix.hongma.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrotix.hongma.R;
import com.melrotix.hongma.entity.LocationBean;

import java.util.List;

public class GaodeAdapter extends BaseQuickAdapter<LocationBean, BaseViewHolder> {

    public GaodeAdapter(List<LocationBean> data) {
        super(R.layout.adapter_schedule_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationBean item) {

        // Three spaces separate the two fields and a trailing space follows them, so name "A" and
        // title "B" show as "A   B ".
        helper.setText(R.id.tv_location_address_name, item.getName() + "   " + item.getTitle() + " ");

    }

}
