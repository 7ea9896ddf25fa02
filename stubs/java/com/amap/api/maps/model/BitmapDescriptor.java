package com.amap.api.maps.model;

/**
 * Stand-in for AMap's BitmapDescriptor: a marker icon, here the drawable resource it comes from.
 */
public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
