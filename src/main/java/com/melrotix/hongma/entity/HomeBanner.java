/*
 * Holds one image string for a banner, with a getter and a setter.
 */
package com.melrotix.hongma.entity;

public class HomeBanner {
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
