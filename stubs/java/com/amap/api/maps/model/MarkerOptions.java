package com.amap.api.maps.model;

/**
 * Stand-in for AMap's MarkerOptions: what a new marker shows.
 */
public class MarkerOptions {
    String snippet;
    BitmapDescriptor icon;

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
