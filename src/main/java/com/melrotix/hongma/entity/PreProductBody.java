/*
 * Bundles an address id, one OrderItem and a stock count; OrderItem names a goods id, a SKU id and
 * a quantity.
 */
package com.melrotix.hongma.entity;

import java.io.Serializable;

/**
 * Both this class and OrderItem implement Serializable, which the nested object needs too, or
 * serializing the outer object throws NotSerializableException.
 */
public class PreProductBody implements Serializable {
    private int addrId;
    private OrderItem orderItem;
    /**
     * Stock sits beside orderItem.goodsNum; nothing here checks that the quantity fits within the
     * stock.
     */
    private int stock;

    public int getAddrId() {
        return addrId;
    }

    public void setAddrId(int addrId) {
        this.addrId = addrId;
    }

    public OrderItem getOrderItem() {
        return orderItem;
    }

    public void setOrderItem(OrderItem orderItem) {
        this.orderItem = orderItem;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public static class OrderItem implements Serializable {
        private int goodsId;
        private int goodsSkuId;
        private int goodsNum;

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getGoodsSkuId() {
            return goodsSkuId;
        }

        public void setGoodsSkuId(int goodsSkuId) {
            this.goodsSkuId = goodsSkuId;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }
    }
}
