/*
 * Wraps a list whose records reuse StoreActivityListBean.DataEntity.RecordsEntity unchanged.
 */
package com.melrotix.hongma.entity;

import java.util.List;

public class NearStoreHd {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * This subclass adds nothing; it only gives the inherited record type a name here.
     */
    public static class RecordsBean extends StoreActivityListBean.DataEntity.RecordsEntity {
    }
}
