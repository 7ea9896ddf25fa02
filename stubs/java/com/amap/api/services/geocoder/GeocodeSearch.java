package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;

/**
 * Stand-in for AMap's GeocodeSearch (AMap's search server cannot be had here). A reverse
 * geocode answers with the nearest entry of the place list (PlaceList), on the main thread,
 * with code 1000; an empty list answers 1900 (unknown error).
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    /**
     * Refused until the privacy policy was shown and agreed to (MapsInitializer).
     */
    public GeocodeSearch(Context context) throws AMapException {
        if (!MapsInitializer.isPrivacyAgreed()) {
            throw new AMapException("隐私合规校验失败：请先调用 updatePrivacyShow 和 updatePrivacyAgree");
        }
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                LatLonPoint point = query.getPoint();
                PlaceList.Place place = PlaceList.nearest(point.getLatitude(), point.getLongitude());
                if (listener == null) {
                    return;
                }
                if (place == null) {
                    listener.onRegeocodeSearched(null, 1900);
                } else {
                    listener.onRegeocodeSearched(new RegeocodeResult(query, new RegeocodeAddress(place)), 1000);
                }
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
