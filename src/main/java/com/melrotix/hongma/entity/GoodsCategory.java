/*
 * Pairs an int category id with a category name; an unset id reads as 0, which callers cannot tell
 * apart from a real id of 0.
 */
package com.melrotix.hongma.entity;

public class GoodsCategory {
    private int id;
    private String categoryName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
