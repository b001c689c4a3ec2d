/*
 * Carries four String inputs for starting a room: an image, a goods id, a brief and a title.
 */
package com.melrotix.hongma.entity;

import java.io.Serializable;

/**
 * Implements Serializable with no declared serialVersionUID, so the JVM derives one from the class
 * shape. Adding or removing a field changes that id and breaks reading instances serialized
 * earlier.
 */
public class StartRoomBody implements Serializable {

    private String roomImg;
    private String goodsId;
    private String roomBrief;
    private String roomTitle;

    public String getRoomImg() {
        return roomImg;
    }

    public void setRoomImg(String roomImg) {
        this.roomImg = roomImg;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getRoomBrief() {
        return roomBrief;
    }

    public void setRoomBrief(String roomBrief) {
        this.roomBrief = roomBrief;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }
}
