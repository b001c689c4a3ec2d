/*
 * Holds a single source id string, set and read through one setter and one getter.
 */
package com.melrotix.hongma.entity;

public class Favorite {
    private String sourceId;

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }
}
