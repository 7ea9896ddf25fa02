package com.amap.api.services.geocoder;

/**
 * Stand-in for AMap's GeocodeResult, the answer of a forward geocode. The app asks for none, so
 * the stand-in never makes one; the type is only part of OnGeocodeSearchListener.
 */
public class GeocodeResult {
}
