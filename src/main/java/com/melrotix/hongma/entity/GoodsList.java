/*
 * Holds a list of goods records, each giving an id, a name, a detail, one image, a sale price, a
 * market price and two sales counts. Good extends this class without changes, so both share the
 * same shape.
 */
package com.melrotix.hongma.entity;

import java.util.List;

public class GoodsList {
    /**
     * Null until set; getRecords hands back the stored reference, so changes made to the returned
     * list show in this object.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {
        private int goodsId;
        private String goodsName;
        private String goodsDetail;
        private String goodsImg;
        /**
         * Sale price sits beside marketPrice; both are doubles, and no relation between the two is
         * enforced here.
         */
        private double goodsPrice;
        private double marketPrice;
        private int salesVolume;
        /**
         * Kept apart from salesVolume; any sum of the two counts for display is done outside this
         * class.
         */
        private int salesVolumeVirtual;

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsDetail() {
            return goodsDetail;
        }

        public void setGoodsDetail(String goodsDetail) {
            this.goodsDetail = goodsDetail;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(double marketPrice) {
            this.marketPrice = marketPrice;
        }

        public int getSalesVolume() {
            return salesVolume;
        }

        public void setSalesVolume(int salesVolume) {
            this.salesVolume = salesVolume;
        }

        public int getSalesVolumeVirtual() {
            return salesVolumeVirtual;
        }

        public void setSalesVolumeVirtual(int salesVolumeVirtual) {
            this.salesVolumeVirtual = salesVolumeVirtual;
        }
    }
}
