package com.amap.api.maps.model;

/**
 * Stand-in for AMap's LatLng: a point in degrees (GCJ-02, as AMap uses).
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
