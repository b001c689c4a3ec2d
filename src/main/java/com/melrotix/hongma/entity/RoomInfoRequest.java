/*
 * Holds three room figures typed as Strings rather than numbers. Nothing here checks that they are
 * numeric, so callers must parse them.
 */
package com.melrotix.hongma.entity;

public class RoomInfoRequest {
    /**
     * A null or non-numeric value here makes Integer.parseInt throw instead of returning a number.
     */
    private String onlineNum;
    private String fansTotal;
    private String favoriteTotal;

    public String getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(String onlineNum) {
        this.onlineNum = onlineNum;
    }

    public String getFansTotal() {
        return fansTotal;
    }

    public void setFansTotal(String fansTotal) {
        this.fansTotal = fansTotal;
    }

    public String getFavoriteTotal() {
        return favoriteTotal;
    }

    public void setFavoriteTotal(String favoriteTotal) {
        this.favoriteTotal = favoriteTotal;
    }
}
