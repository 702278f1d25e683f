// Stands in for the AMap 3D map SDK: how the location layer draws the fix.
package com.amap.api.maps.model;

public class MyLocationStyle {
    private long interval = 1000;
    private int strokeColor, radiusFillColor;

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle strokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public MyLocationStyle radiusFillColor(int radiusFillColor) {
        this.radiusFillColor = radiusFillColor;
        return this;
    }
}
