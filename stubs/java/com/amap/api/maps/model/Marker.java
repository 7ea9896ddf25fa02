package com.amap.api.maps.model;

import android.graphics.Point;

/**
 * Stand-in for AMap's Marker. A marker pinned with setPositionByPixels stays at that screen
 * point while the map moves. showInfoWindow asks the map's info window adapter for the window,
 * as AMap does.
 */
public class Marker {

    /**
     * How the map builds a marker's info window; AMap.InfoWindowAdapter behind it.
     */
    public interface InfoWindowHost {
        void showInfoWindow(Marker marker);
    }

    private final InfoWindowHost host;
    private String snippet;
    private Point pixelPosition;

    public Marker(InfoWindowHost host, MarkerOptions options) {
        this.host = host;
        this.snippet = options.snippet;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setPositionByPixels(int x, int y) {
        pixelPosition = new Point(x, y);
    }

    public void showInfoWindow() {
        host.showInfoWindow(this);
    }
}
