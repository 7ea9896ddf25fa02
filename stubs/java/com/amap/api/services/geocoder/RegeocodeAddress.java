package com.amap.api.services.geocoder;

import com.amap.api.services.core.PlaceList;

/**
 * Stand-in for AMap's RegeocodeAddress: the address of a place of the place list. The formatted
 * address runs province, city, district, street, number and place name together, as AMap's does.
 */
public class RegeocodeAddress {
    private final PlaceList.Place place;

    RegeocodeAddress(PlaceList.Place place) {
        this.place = place;
    }

    public String getFormatAddress() {
        return place.province + place.city + place.district + place.street + place.number + place.name;
    }

    public String getCity() {
        return place.city;
    }
}
