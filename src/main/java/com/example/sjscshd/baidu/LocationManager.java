/*
 * Wraps an AMap location client and routes each fix according to a locationType fixed at
 * construction. The constructor creates the client, registers mLocationListener and starts
 * locating. Type 1 writes the resolved address into the EditText passed to start(EditText) and
 * stores latitude, longitude and area code. Type 3 posts the address and coordinates in a
 * TakePhotoEvent, and type 2 ignores fixes. Callers drive it through start, stop and destory, in
 * that order over its life.
 */
package com.example.sjscshd.baidu;

import android.content.Context;
import android.util.Log;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.sjscshd.utils.event.EventBusUtils;
import com.example.sjscshd.utils.event.TakePhotoEvent;

public class LocationManager {
    public Context context;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Chooses the branch taken in onLocationChanged; it is set once in the constructor.
     */
    private int locationType;
    public AMapLocationClientOption option = new AMapLocationClientOption();
    /**
     * Results of the last handled fix, kept as strings; they stay empty until a callback for type
     * 1 or 3 arrives.
     */
    public String add = "";
    public String latitude = "";
    public String longitude = "";
    public String regionId = "";
    private EditText editText;

    //定位结果回调
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                switch (locationType) {
                    case 1:
                        // An error code of 0 marks a successful fix; any other code is only
                        // logged, and the stored fields keep their previous values.
                        if (location.getErrorCode() == 0) {
                            add = location.getCity() + location.getDistrict() + location.getStreet() + location.getStreetNum();
                            latitude = String.valueOf(location.getLatitude());
                            longitude = String.valueOf(location.getLongitude());
                            regionId = String.valueOf(location.getAdCode());
                            // editText is assigned only by start(EditText), so a type-1 fix that
                            // arrives before that call would hit a null field.
                            editText.setText(add);
                        }
                        else {
                            Log.e("AmapError", "location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
                        }
                        break;
                    case 2:
                        break;
                    case 3:
                        // The same address and coordinate extraction as type 1, but regionId is
                        // not updated here, and the result goes to event subscribers rather than
                        // to a text field.
                        add = location.getCity() + location.getDistrict() + location.getStreet() + location.getStreetNum();
                        latitude = String.valueOf(location.getLatitude());
                        longitude = String.valueOf(location.getLongitude());
                        EventBusUtils.post(new TakePhotoEvent(latitude, longitude, add));
                }
            }
        }

    };

    public LocationManager(Context context, int locationType) {
        this.context = context;
        this.locationType = locationType;
        // The field initializer leaves mLocationClient null, so this block runs on every
        // construction.
        if (mLocationClient == null) {
            try {
                mLocationClient = new AMapLocationClient(context);
                mLocationClient.setLocationListener(mLocationListener);
                mLocationOption = new AMapLocationClientOption();
                //地址目的 （签到）
                option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);

                if (null != mLocationClient) {
                    // The SignIn-purpose option is applied first, and the client is restarted so
                    // that purpose takes effect; mLocationOption, applied below, then replaces it
                    // on the client.
                    mLocationClient.setLocationOption(option);
                    //设置场景模式后最好调用一次stop，再调用start以保证场景模式生效
                    mLocationClient.stopLocation();
                    mLocationClient.startLocation();
                }
                //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // Once-location stops after a single fix, and OnceLocationLatest asks for the most
                // recent fix. NeedAddress is required for getCity, getDistrict, getStreet and
                // getStreetNum to return values. The HTTP timeout is 20000 ms, which is 20 s.
                mLocationOption.setOnceLocation(true);
                mLocationOption.setOnceLocationLatest(true);
                mLocationOption.setNeedAddress(true);
                mLocationOption.setHttpTimeOut(20000);
                mLocationClient.setLocationOption(mLocationOption);

            } catch (Exception e) {
                Log.e("AmapError", "location client init failed", e);
            }
        }
    }

    public void start(EditText editText) {
        // The target field is cleared before locating, so it shows only the address from the new
        // fix.
        this.editText = editText;
        editText.setText("");
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    public void start() {
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    public void stop() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    /**
     * Releases the client; this instance should not be started again afterwards.
     */
    public void destory() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

}
