/*
 * Describes one goods item with its name, detail, images, price, sales and stock, plus two nested
 * lists for choosing a variant. GoodsSpecKeyList groups spec values under a spec key, and each
 * GoodsSpecList value carries an isSelect flag that setSelect can flip. GoodsSkuListBean gives a
 * per-SKU price, stock and image, keyed by skuId and described by a spec string. The item-level
 * price and stock sit beside the SKU-level ones; nothing in this class ties the two together or
 * keeps them in step.
 */
package com.melrotix.hongma.entity;

import java.util.List;

public class GoodsInfo {
    private int goodsId;
    private String goodsName;
    private String goodsDetail;
    /**
     * The image list is kept as one string, not a List, so splitting it into separate images
     * happens outside this class.
     */
    private String goodsImgList;
    /**
     * Price is a double, so sums of prices can pick up binary rounding error; for example, 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    private double goodsPrice;
    private int salesVolume;
    /**
     * Total stock for the item as a whole; each SKU also holds its own goodsStock, and no sum is
     * checked against this value.
     */
    private int goodsStocksTotal;
    private List<GoodsSpecKeyList> goodsSpecKeyList;
    private List<GoodsSkuListBean> goodsSkuList;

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

    public String getGoodsImgList() {
        return goodsImgList;
    }

    public void setGoodsImgList(String goodsImgList) {
        this.goodsImgList = goodsImgList;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(int salesVolume) {
        this.salesVolume = salesVolume;
    }

    public int getGoodsStocksTotal() {
        return goodsStocksTotal;
    }

    public void setGoodsStocksTotal(int goodsStocksTotal) {
        this.goodsStocksTotal = goodsStocksTotal;
    }

    public List<GoodsSpecKeyList> getGoodsSpecKeyList() {
        return goodsSpecKeyList;
    }

    public void setGoodsSpecKeyList(List<GoodsSpecKeyList> goodsSpecKeyList) {
        this.goodsSpecKeyList = goodsSpecKeyList;
    }

    public List<GoodsSkuListBean> getGoodsSkuList() {
        return goodsSkuList;
    }

    public void setGoodsSkuList(List<GoodsSkuListBean> goodsSkuList) {
        this.goodsSkuList = goodsSkuList;
    }

    public static class GoodsSpecKeyList {
        private String specKey;
        private List<GoodsSpecList> goodsSpecList;

        public String getSpecKey() {
            return specKey;
        }

        public void setSpecKey(String specKey) {
            this.specKey = specKey;
        }

        public List<GoodsSpecList> getGoodsSpecList() {
            return goodsSpecList;
        }

        public void setGoodsSpecList(List<GoodsSpecList> goodsSpecList) {
            this.goodsSpecList = goodsSpecList;
        }

        public static class GoodsSpecList {
            private String specValue;
            /**
             * This field is public and has no getter, so readers access it directly; setSelect is
             * the only method that writes it, and it starts as false.
             */
            public boolean isSelect;

            public String getSpecValue() {
                return specValue;
            }

            public void setSpecValue(String specValue) {
                this.specValue = specValue;
            }

            public void setSelect(boolean select) {
                this.isSelect = select;
            }
        }
    }

    public static class GoodsSkuListBean {
        private int skuId;
        /**
         * Describes this SKU's spec as one string; the code keeps no link from it to the entries
         * in goodsSpecKeyList.
         */
        private String spec;
        private double goodsPrice;
        private int goodsStock;
        private String img;

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public int getGoodsStock() {
            return goodsStock;
        }

        public void setGoodsStock(int goodsStock) {
            this.goodsStock = goodsStock;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
