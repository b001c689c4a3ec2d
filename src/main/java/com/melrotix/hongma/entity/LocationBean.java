/*
 * Holds a title, a name, and a latitude and longitude pair stored as doubles.
 */
package com.melrotix.hongma.entity;

public class LocationBean {
    private String title;
    private String name;
    private double latitude;
    /**
     * The field and its accessors spell it longtitude, so any code or data that refers to it must
     * use that exact spelling.
     */
    private double longtitude;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(double longtitude) {
        this.longtitude = longtitude;
    }
}
