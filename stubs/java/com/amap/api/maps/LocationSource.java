package com.amap.api.maps;

import android.location.Location;

/**
 * Stand-in for AMap's LocationSource: what the map asks for locations when its location layer
 * is on (see AMap.setMyLocationEnabled).
 */
public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
