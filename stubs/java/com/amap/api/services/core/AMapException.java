package com.amap.api.services.core;

/**
 * Stand-in for AMap's search AMapException: a search client could not be made.
 */
public class AMapException extends Exception {

    public AMapException(String errorMessage) {
        super(errorMessage);
    }
}
