/*
 * Wraps one token string as a settable field; it stays null until setToken is called.
 */
package com.melrotix.hongma.entity;

public class QinuToken {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
