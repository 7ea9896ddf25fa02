/*
 * Unlike AMap's client, which works out a fresh fix with its own positioning, this stub never
 * requests location updates: each report only reads the newest last known location Android holds
 * for the chosen providers, and takes its address from the nearest place-list entry.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.PlaceList;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's AMapLocationClient (AMap's positioning service cannot be had here). It
 * reports the last known position that Android's LocationManager holds for the providers of the
 * option's mode, on the main thread, once or every interval until stopLocation. The address
 * fields come from the nearest entry of the place list (see PlaceList).
 */
public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            AMapLocation location = locate();
            if (listener != null) {
                listener.onLocationChanged(location);
            }
            if (!option.onceLocation) {
                handler.postDelayed(this, option.interval);
            }
        }
    };

    /**
     * Refused until the privacy policy was shown and agreed to (MapsInitializer).
     */
    public AMapLocationClient(Context context) throws Exception {
        if (!MapsInitializer.isPrivacyAgreed()) {
            throw new Exception("隐私合规校验失败：请先调用 updatePrivacyShow 和 updatePrivacyAgree");
        }
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        List<String> providers = new ArrayList<>();
        if (option.locationMode != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (option.locationMode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location latest = null;
        try {
            for (String provider : providers) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (latest == null || last.getTime() > latest.getTime())) {
                    latest = last;
                }
            }
        } catch (SecurityException e) {
            return new AMapLocation(12, "缺少定位权限");
        }
        if (latest == null) {
            return new AMapLocation(13, "定位失败，当前没有可用的定位结果");
        }
        AMapLocation location = new AMapLocation(latest);
        if (option.needAddress) {
            PlaceList.Place place = PlaceList.nearest(latest.getLatitude(), latest.getLongitude());
            if (place != null) {
                location.city = place.city;
                location.district = place.district;
                location.street = place.street;
                location.streetNum = place.number;
                location.adCode = place.adcode;
                location.poiName = place.name;
            }
        }
        return location;
    }
}
