/*
 * Holds one comment for an order line: the orderDetailId and goodsId that also appear in
 * OrderDetail.OrderDetailListBean, the comment text and an image string.
 */
package com.melrotix.hongma.entity;

public class OrderDetailComment {
    private int orderDetailId;
    private int goodsId;
    private String content;
    /**
     * A single image string, not a list; an unset value stays null.
     */
    private String img;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
