/*
 * Carries an order preview as plain mutable fields: a delivery Address, a list of ShopCartOrders
 * groups each keyed by seller id with its own fees and ShopCartItems lines, and order-wide totals.
 * Nothing here computes, checks or rounds a total; each number holds exactly what its setter was
 * last given, so whoever fills the bean must keep the totals consistent with the nested lists.
 * Unset references stay null and unset numbers stay zero.
 */
package com.melrotix.hongma.entity;

import java.util.List;

public class PreProductOrderBean {
    private Address userAddress;
    /**
     * The setter stores the caller's list reference itself, so later edits to that list show
     * through here; null until set.
     */
    private List<ShopCartOrders> shopCartOrders;
    /**
     * A separate figure from goodsPriceTotal; no code here derives either one from the other or
     * from the groups' fees.
     */
    private double orderPriceTotal;
    private double goodsPriceTotal;
    /**
     * Whole-order item count, zero until set; it is not summed from the goodsNum of the lines.
     */
    private int goodsNumTotal;

    public Address getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(Address userAddress) {
        this.userAddress = userAddress;
    }

    public List<ShopCartOrders> getShopCartOrders() {
        return shopCartOrders;
    }

    public void setShopCartOrders(List<ShopCartOrders> shopCartOrders) {
        this.shopCartOrders = shopCartOrders;
    }

    public double getOrderPriceTotal() {
        return orderPriceTotal;
    }

    public void setOrderPriceTotal(double orderPriceTotal) {
        this.orderPriceTotal = orderPriceTotal;
    }

    public double getGoodsPriceTotal() {
        return goodsPriceTotal;
    }

    public void setGoodsPriceTotal(double goodsPriceTotal) {
        this.goodsPriceTotal = goodsPriceTotal;
    }

    public int getGoodsNumTotal() {
        return goodsNumTotal;
    }

    public void setGoodsNumTotal(int goodsNumTotal) {
        this.goodsNumTotal = goodsNumTotal;
    }

    /**
     * One seller's slice of the order: its id and name, that seller's goods subtotal, two fees and
     * its item lines.
     */
    public static class ShopCartOrders {
        private int sellerId;
        private String sellerName;
        private double goodsPriceTotal;
        /**
         * handlingFee and transportFee are held apart from goodsPriceTotal, and no code here adds
         * them into it.
         */
        private double handlingFee;
        private double transportFee;
        private List<ShopCartItems> shopCartItems;

        public int getSellerId() {
            return sellerId;
        }

        public void setSellerId(int sellerId) {
            this.sellerId = sellerId;
        }

        public String getSellerName() {
            return sellerName;
        }

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        public double getGoodsPriceTotal() {
            return goodsPriceTotal;
        }

        public void setGoodsPriceTotal(double goodsPriceTotal) {
            this.goodsPriceTotal = goodsPriceTotal;
        }

        public double getHandlingFee() {
            return handlingFee;
        }

        public void setHandlingFee(double handlingFee) {
            this.handlingFee = handlingFee;
        }

        public double getTransportFee() {
            return transportFee;
        }

        public void setTransportFee(double transportFee) {
            this.transportFee = transportFee;
        }

        public List<ShopCartItems> getShopCartItems() {
            return shopCartItems;
        }

        public void setShopCartItems(List<ShopCartItems> shopCartItems) {
            this.shopCartItems = shopCartItems;
        }

        /**
         * A single line of a seller group: display name, spec text, image reference and quantity,
         * with no price of its own.
         */
        public static class ShopCartItems {
            private String goodsName;
            private String goodsSpec;
            private String goodsImg;
            private int goodsNum;

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsSpec() {
                return goodsSpec;
            }

            public void setGoodsSpec(String goodsSpec) {
                this.goodsSpec = goodsSpec;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
            }
        }
    }
}
