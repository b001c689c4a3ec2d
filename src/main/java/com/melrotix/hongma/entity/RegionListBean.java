/*
 * Extends BaseBean with a list of DataEntity, which adds nothing to Region, so each entry is just
 * an id and a name.
 */
package com.melrotix.hongma.entity;

import java.util.List;

public class RegionListBean extends BaseBean {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity extends Region {
    }
}
