/*
 * Holds a single name string, with one getter and one setter.
 */
package com.melrotix.hongma.entity;

public class Industry {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
