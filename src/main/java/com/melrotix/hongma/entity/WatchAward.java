/*
 * Holds a single string id, null until set; StopRoom extends this type.
 */
package com.melrotix.hongma.entity;

public class WatchAward {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
