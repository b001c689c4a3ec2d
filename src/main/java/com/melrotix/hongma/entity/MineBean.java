/*
 * Immutable row model: the constructor sets the view type, icon and title once, and only getters
 * follow, so any change needs a new instance.
 */
package com.melrotix.hongma.entity;

public class MineBean {
    private int viewType;
    private int icon;
    private String title;

    public MineBean(int viewType, int icon, String title) {
        this.viewType = viewType;
        this.icon = icon;
        this.title = title;
    }

    public int getViewType() {
        return viewType;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
