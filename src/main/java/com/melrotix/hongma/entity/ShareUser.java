/*
 * Describes one user as four strings: nick name, avatar, mobile and creation time, each null until
 * set. The mobile and the creation time are kept as text, with no format check and no parsing.
 */
package com.melrotix.hongma.entity;

public class ShareUser {
    private String nickName;
    private String avatar;
    private String mobile;
    private String createTime;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
