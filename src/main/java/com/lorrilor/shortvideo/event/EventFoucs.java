/*
 * Event object carrying one foucs string, set by the constructor and replaceable through the
 * setter.
 */
package com.lorrilor.shortvideo.event;

public class EventFoucs {
    private String foucs;

    public EventFoucs(String foucs) {
        this.foucs = foucs;
    }

    public String getFoucs() {
        return foucs;
    }

    public void setFoucs(String foucs) {
        this.foucs = foucs;
    }
}
