/*
 * Wraps a list of order summaries; each gives an order number, goods name, price, count, an int
 * status and detail lines typed as OrderDetail.OrderDetailListBean.
 */
package com.melrotix.hongma.entity;

import java.util.List;

public class OrderList {
    /**
     * Null until set; the getter returns the stored reference.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {
        private String orderNo;
        private String goodsName;
        private double goodsPrice;
        private int goodsNum;
        /**
         * Status is an int code stored without checks; an unset value reads 0.
         */
        private int orderStatus;
        /**
         * Reuses OrderDetail's nested line type, so summaries and full details carry line objects
         * of the same shape.
         */
        private List<OrderDetail.OrderDetailListBean> orderDetailList;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public List<OrderDetail.OrderDetailListBean> getOrderDetailList() {
            return orderDetailList;
        }

        public void setOrderDetailList(List<OrderDetail.OrderDetailListBean> orderDetailList) {
            this.orderDetailList = orderDetailList;
        }
    }
}
