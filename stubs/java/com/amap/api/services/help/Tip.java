package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;

/**
 * Stand-in for AMap's input tip: one suggested place. The district reads as AMap's does,
 * province, city and district together.
 */
public class Tip {
    private final PlaceList.Place place;

    Tip(PlaceList.Place place) {
        this.place = place;
    }

    public String getName() {
        return place.name;
    }

    public String getDistrict() {
        return place.province + place.city + place.district;
    }

    public String getAddress() {
        return place.street + place.number;
    }

    public String getAdcode() {
        return place.adcode;
    }

    public LatLonPoint getPoint() {
        return new LatLonPoint(place.latitude, place.longitude);
    }
}
