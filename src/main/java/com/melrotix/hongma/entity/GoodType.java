/*
 * Pairs a category id with its name; the id is a string here, unlike the int id of GoodsCategory.
 */
package com.melrotix.hongma.entity;

public class GoodType {
    private String id;
    private String categoryName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
