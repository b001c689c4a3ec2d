/*
 * Describes one order: its number, goods name, price and count, four timestamps held as strings,
 * the user address and a list of detail lines. Each OrderDetailListBean line ties an orderDetailId
 * to a goodsId and an image. OrderList.RecordsBean reuses this nested type for its own detail
 * list, and OrderDetailComment carries the same pair of ids.
 */
package com.melrotix.hongma.entity;

import java.util.List;

public class OrderDetail {
    private String orderNo;
    private String goodsName;
    private double goodsPrice;
    /**
     * Count and price are kept separately and any total is computed outside this class; for
     * example, a price of 12.5 with goodsNum 2 gives 25.0.
     */
    private int goodsNum;
    private String createTime;
    /**
     * payTime, sendTime and finishTime are strings that stay null until set; no ordering between
     * them is checked.
     */
    private String payTime;
    private String sendTime;
    private String finishTime;
    private Address orderUserAddr;
    private List<OrderDetailListBean> orderDetailList;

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public Address getOrderUserAddr() {
        return orderUserAddr;
    }

    public void setOrderUserAddr(Address orderUserAddr) {
        this.orderUserAddr = orderUserAddr;
    }

    public List<OrderDetailListBean> getOrderDetailList() {
        return orderDetailList;
    }

    public void setOrderDetailList(List<OrderDetailListBean> orderDetailList) {
        this.orderDetailList = orderDetailList;
    }

    /**
     * Shared with OrderList.RecordsBean, so a change to this type changes both list shapes.
     */
    public static class OrderDetailListBean {
        private int orderDetailId;
        private int goodsId;
        private String goodsImg;

        public int getOrderDetailId() {
            return orderDetailId;
        }

        public void setOrderDetailId(int orderDetailId) {
            this.orderDetailId = orderDetailId;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }
    }
}
