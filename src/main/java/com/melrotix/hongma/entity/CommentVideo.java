/*
 * A comment to post on a video: its text, a target id and the video id, all fixed in the
 * constructor and only read afterwards, since there are no setters.
 */
package com.melrotix.hongma.entity;

public class CommentVideo {
    private String content;
    private String targetId;
    private String videoId;

    public CommentVideo(String content, String targetId, String videoId) {
        this.content = content;
        this.targetId = targetId;
        this.videoId = videoId;
    }

    public String getContent() {
        return content;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getVideoId() {
        return videoId;
    }
}
