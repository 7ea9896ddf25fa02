package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for AMap's AMapLocation: an Android Location with an error code (0 = success) and,
 * when the client was asked for it, the address of the place nearest to the fix.
 */
public class AMapLocation extends Location {
    int errorCode;
    String errorInfo = "success";
    String city = "";
    String district = "";
    String street = "";
    String streetNum = "";
    String adCode = "";
    String poiName = "";

    AMapLocation(Location location) {
        super(location);
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getPoiName() {
        return poiName;
    }
}
