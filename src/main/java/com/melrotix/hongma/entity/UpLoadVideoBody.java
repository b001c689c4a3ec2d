/*
 * Holds a video URL and a brief as two plain strings, with no check on either; both stay null
 * until set.
 */
package com.melrotix.hongma.entity;

public class UpLoadVideoBody {
    private String videoUrl;
    private String brief;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }
}
