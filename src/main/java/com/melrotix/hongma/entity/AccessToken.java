/*
 * Mutable holder of a sign-in result: the token and its type, its lifetime as expiresIn, and the
 * user's avatar address, license and name. Each field is read and written only through its plain
 * getter and setter.
 */
package com.melrotix.hongma.entity;

public class AccessToken {
    private String accessToken;
    private String tokenType;
    /**
     * The code gives no unit for this int, and it reads 0 until set.
     */
    private int expiresIn;
    private String avatar;
    private String license;
    private String userName;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
