/*
 * Wraps a list of records, each carrying a goods name, an image string and a creation time, all
 * kept as plain strings.
 */
package com.melrotix.hongma.entity;

import java.util.List;

public class Exchange {
    /**
     * Stays null until setRecords is called; getRecords returns this same list reference, so
     * changes made through it show in this object.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {
        private String goodsName;
        private String goodsImg;
        /**
         * Creation time is a string, so no date parsing or format check happens here.
         */
        private String createTime;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
