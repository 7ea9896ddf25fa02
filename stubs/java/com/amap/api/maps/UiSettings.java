package com.amap.api.maps;

/**
 * Stand-in for AMap's UiSettings: which map controls are shown. The stand-in map draws no
 * controls, so there is nothing to switch.
 */
public class UiSettings {

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
