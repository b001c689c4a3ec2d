/*
 * Event object carrying one int isLive value, set by the constructor and replaceable through the
 * setter.
 */
package com.lorrilor.shortvideo.event;

public class EventUpdateIsLive {
    private int isLive;

    public EventUpdateIsLive(int isLive) {
        this.isLive = isLive;
    }

    public int getIsLive() {
        return isLive;
    }

    public void setIsLive(int isLive) {
        this.isLive = isLive;
    }
}
