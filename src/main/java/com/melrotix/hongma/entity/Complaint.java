/*
 * A complaint as read back: the real name of the person who made it, its text, and the reply. Each
 * field stays null until its setter is called.
 */
package com.melrotix.hongma.entity;

public class Complaint {
    private String realName;
    private String content;
    private String reply;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }
}
