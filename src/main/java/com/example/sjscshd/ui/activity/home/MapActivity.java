/*
 * Lets the user pick an address on an AMap map and returns it to the caller. The map centers
 * either on the site, lat and longitude passed in the intent or on a one-shot device fix. When the
 * camera stops, its center is reverse-geocoded. The address text is then used as the keyword for
 * an input-tips search within the city, and the tips fill the list while the first tip's name
 * labels a marker at the screen center. Tapping a tip that has a point returns its name, address,
 * adcode and coordinates with result code 3 and closes the screen; MapSearchActivity can also
 * finish this screen through the static context field.
 */
package com.example.sjscshd.ui.activity.home;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.example.sjscshd.R;
import com.example.sjscshd.adapter.MapItemSearchAdapter;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.utils.ArrayUtils;
import com.example.sjscshd.utils.IntentUtils;
import com.example.sjscshd.utils.Toaster;
import com.example.sjscshd.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：高德地图
 */
public class MapActivity extends RxAppCompatActivityView<MapPresenter> implements LocationSource, AMapLocationListener,
        GeocodeSearch.OnGeocodeSearchListener, AMap.OnCameraChangeListener, Inputtips.InputtipsListener,
        AdapterView.OnItemClickListener, AMap.InfoWindowAdapter {

    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.search)
    RelativeLayout search;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.map_location)
    ImageView map_location;
    private AMap mAMap;
    private GeocodeSearch geocoderSearch;
    /**
     * Text shown in the center marker's info window: the passed site, the first tip's name, the
     * last fix's POI name or a fixed fallback message.
     */
    private String content;
    /**
     * Map center used for geocoding and for placing the marker, set from the intent coordinates or
     * from the camera target.
     */
    private LatLng latLng;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private OnLocationChangedListener mListener;
    /**
     * Set in onViewCreated and cleared in onDestroy only while it still points to this instance,
     * so destroying an older MapActivity does not wipe a newer one's reference.
     */
    public static MapActivity context;
    private InputtipsQuery inputtipsQuery;
    private Marker screenMarker;
    /**
     * City that limits the input-tips search, taken from the location fix or from the
     * reverse-geocode result.
     */
    private String city;
    private MapItemSearchAdapter mapItemSearchAdapter;
    private List<Tip> poiItems;
    private MarkerOptions markerOptions;
    private View infoWindow = null;
    /**
     * POI name from the last fix, used once as marker text when a tips search comes back empty,
     * then cleared.
     */
    private String location_content;
    private AMapLocation location;
    /**
     * Non-empty only while a preset address from the intent is shown; once it is cleared, every
     * camera stop goes through reverse geocoding.
     */
    private String site;
    private String lat;
    private String longitude;
    private String kind;


    @NonNull
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_map;
    }

    @Override
    protected void initComponent() {
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        // MapView needs the activity lifecycle calls; onResume, onPause, onSaveInstanceState and
        // onDestroy below forward the rest.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        Util.setStatusBarFullTransparent(this);
        context = this;
        site = getIntent().getStringExtra("site");
        lat = getIntent().getStringExtra("lat");
        longitude = getIntent().getStringExtra("longitude");
        kind = getIntent().getStringExtra("kind");
        // mAMap is null on a fresh instance, so setUpMap runs once; it reads site, lat and
        // longitude, so the intent extras must be read before this point.
        if (mAMap == null) {
            mAMap = mapView.getMap();
            setUpMap();
        }
        poiItems = new ArrayList<>();
        mapItemSearchAdapter = new MapItemSearchAdapter(this, poiItems);
        listview.setAdapter(mapItemSearchAdapter);
        listview.setOnItemClickListener(this);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }


    /**
     * Registers this activity as location source, camera listener and info-window adapter, then
     * hides the built-in buttons and turns the location layer on. With a preset site, lat and
     * longitude are parsed as doubles and the camera jumps there at zoom 15.
     */
    private void setUpMap() {
        mAMap.setLocationSource(this);// 设置定位监听
        mAMap.setOnCameraChangeListener(this);
        mAMap.setInfoWindowAdapter(this);
        // If building the geocode search fails, geocoderSearch stays null, and getAddress checks
        // for that case.
        try {
            geocoderSearch = new GeocodeSearch(this);
            geocoderSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
        }
        UiSettings mapSetting = mAMap.getUiSettings();
        mapSetting.setMyLocationButtonEnabled(false);
        mapSetting.setZoomControlsEnabled(false);// 设置放大缩小按钮是否显示
        mAMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        if (!TextUtils.isEmpty(site)) {
            latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(longitude));
            content = site;
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));// 设置地图级别
        }
    }

    /**
     * 激活定位
     *
     * @param onLocationChangedListener
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Keeps the listener, which onLocationChanged treats as the sign that location is active,
        // and configures a single high-accuracy fix. With a preset site the client is built but
        // not started, so the map stays on the passed coordinates until the location button starts
        // it.
        mListener = onLocationChangedListener;
        try {
            mLocationClient = new AMapLocationClient(this.getApplicationContext());
            mLocationClient.setLocationListener(this);// 设置定位回调监听
            mLocationOption = new AMapLocationClientOption();// 初始化定位参数
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);// 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setNeedAddress(true);// 设置是否返回地址信息（默认返回地址信息）
            mLocationOption.setOnceLocation(true);// 设置是否只定位一次,默认为false
            mLocationOption.setWifiActiveScan(true);// 设置是否强制刷新WIFI，默认为强制刷新
            mLocationOption.setMockEnable(false);// 设置是否允许模拟位置,默认为false，不允许模拟位置
            mLocationOption.setInterval(20000);// 设置定位间隔,单位毫秒,默认为2000ms
            mLocationClient.setLocationOption(mLocationOption);// 给定位客户端对象设置定位参数
            if (TextUtils.isEmpty(site))
                mLocationClient.startLocation();// 启动定位
        } catch (Exception e) {
            Toaster.show("定位初始化失败");
        }
    }

    @OnClick(R.id.back)
    void backOnClick() {
        finish();
    }

    //地址查询
    @OnClick(R.id.search_rel)
    void searchRelClick() {
        IntentUtils.myIntent(this, MapSearchActivity.class, "kind", kind);
    }

    //定位
    @OnClick(R.id.map_location)
    void locationOnClick() {
        // mLocationClient is created in activate, so this relies on the map having activated the
        // location source first.
        mLocationClient.startLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (context == this)
            context = null;
        if (mapView != null)
            mapView.onDestroy();
    }

    @Override
    public void deactivate() {
        // With mListener cleared, any later fix is reported as a failure in onLocationChanged; the
        // client is stopped and released.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();// 停止定位
            mLocationClient.onDestroy();
        }
    }

    /**
     *
     * 定位回调
     * @param aMapLocation
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null fix or a cleared listener shows the failure toast and returns, while a fix with a
        // non-zero error code is ignored silently. On success the camera moves to the fix at zoom
        // 15, and the fix's city and POI name are kept for the following tips search and its
        // empty-result fallback.
        location = aMapLocation;
        if (mListener == null || location == null) {
            Toaster.show("定位失败");
            return;
        }
        if (location != null && location.getErrorCode() == 0) {
            LatLng site = new LatLng(location.getLatitude(), location.getLongitude());
            final CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(site.latitude, site.longitude), 15);
            mAMap.moveCamera(update);
            city = location.getCity();//保存当前的位置,设置搜索地址的城市
            location_content = location.getPoiName();
            mLocationClient.stopLocation();
        }
    }

    /**
     * 地图移动回调
     *
     * @param cameraPosition
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // With no preset site, each camera stop reverse-geocodes its target. With a preset site,
        // the marker is placed from the intent's coordinates and text instead; that step clears
        // site, so later moves take the geocoding path.
        if (TextUtils.isEmpty(site)) {
            latLng = cameraPosition.target;
            getAddress(latLng);
        } else {
            handler.post(myRunnale);
        }
    }


    public void getAddress(final LatLng latLonPoint) {
        // Queries a 500 m radius around the point. The answer arrives asynchronously in
        // onRegeocodeSearched, and the call does nothing if the geocode search was never built.
        LatLonPoint point = new LatLonPoint(latLonPoint.latitude, latLonPoint.longitude);

        // 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        RegeocodeQuery query = new RegeocodeQuery(point, 500, GeocodeSearch.AMAP);
        if (geocoderSearch == null)
            return;
        geocoderSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only result code 1000 with a non-null formatted address goes on. Other codes or empty
        // results leave the marker and the list as they are. The marker later uses the latLng
        // field, not the query point.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                String addressName = result.getRegeocodeAddress().getFormatAddress() + "";
                result.getRegeocodeQuery().getLatLonType();
                city = result.getRegeocodeAddress().getCity();
                setMarket(latLng, city, addressName);
            }
        }
    }

    /**
     * Stores the city and address text, then searches tips with that text inside that city;
     * onGetInputtips then places the marker.
     */
    private void setMarket(LatLng latLng, String city, String content) {
        this.city = city;
        this.content = content;
        search(content);
        mapView.invalidate();
    }

    /**
     * Created with the activity on the main thread, so posted runnables run on the UI thread after
     * the current callback returns.
     */
    private Handler handler = new Handler();
    private Runnable myRunnale = new Runnable() {
        @Override
        public void run() {
            addMarkerInScreenCenter();
        }
    };

    /**
     * 在屏幕中心添加一个Marker
     */
    private void addMarkerInScreenCenter() {
        // Clearing site here switches onCameraChangeFinish to the geocoding path for all later
        // moves.
        site = "";
        // Converts latLng to screen pixels. The first call creates the marker and pins it at those
        // pixels, and later calls only replace its snippet before showing the info window again.
        Point point = mAMap.getProjection().toScreenLocation(latLng);
        if (screenMarker != null) {
            screenMarker.setSnippet(content);//直接赋值的刷新
        } else {
            //首次弹出Marker
            markerOptions = new MarkerOptions();
            markerOptions.snippet(content);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.poi_marker_2));
            screenMarker = mAMap.addMarker(markerOptions);
            screenMarker.setPositionByPixels(point.x, point.y);
        }
        screenMarker.showInfoWindow();
    }

    public void search(String newText) {
        // Searches with the current city and city limiting on; results come back in
        // onGetInputtips.
        inputtipsQuery = new InputtipsQuery(newText, city);
        inputtipsQuery.setCityLimit(true);
        Inputtips inputTips = new Inputtips(this, inputtipsQuery);
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();
    }

    /**
     * 检索回调
     *
     * @param list
     * @param rCode
     */
    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // Only code 1000 is handled. With tips such as [A, B], the list shows both and the marker
        // text becomes A. With no tips, the marker shows the last fix's POI name once, or else the
        // fixed message, and the list is emptied. In both cases the marker update is posted to the
        // handler.
        if (rCode == 1000) {
            if (!ArrayUtils.isEmpty(list)) {
                poiItems = list;
                mapItemSearchAdapter.setList(poiItems);
                mapItemSearchAdapter.notifyDataSetChanged();
                content = poiItems.get(0).getName();
                site = "";
            } else {
                content = "无法获取到该地理信息";
                if (!TextUtils.isEmpty(location_content)) {
                    content = location_content;
                    location_content = "";
                }
                poiItems.clear();
                mapItemSearchAdapter.setList(poiItems);
                mapItemSearchAdapter.notifyDataSetChanged();
            }
            handler.post(myRunnale);//设置Marker
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View view = getLayoutInflater().inflate(R.layout.item_map_marker, null);
        render(marker, view);
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Inflates the marker layout and fills it with the marker's snippet, which holds content.
        View view = getLayoutInflater().inflate(R.layout.item_map_marker, null);
        render(marker, view);
        return view;
    }

    /**
     * 自定义infowinfow窗口
     */
    public void render(Marker marker, View view) {
        String title = marker.getSnippet();
        ((TextView) view.findViewById(R.id.marker_text)).setText(title);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tip without a point has no coordinates to return, so the user is asked to pick a
        // concrete address.
        if (poiItems.get(position).getPoint() == null) {
            Toaster.show("请选择具体地址");
            return;
        }
        final Intent intent = new Intent();
        Log.e("latLng3", poiItems.get(position).getPoint().getLatitude() + "");
        Log.e("latLng4", poiItems.get(position).getPoint().getLongitude() + "");
        intent.putExtra("site", poiItems.get(position).getName());
        // Joins district, address and name with no separator; for example, district D, address A
        // and name N give DAN.
        intent.putExtra("address", poiItems.get(position).getDistrict() + poiItems.get(position).getAddress() + poiItems.get(position).getName());
        intent.putExtra("regionId", poiItems.get(position).getAdcode());
        intent.putExtra("lat", poiItems.get(position).getPoint().getLatitude() + "");
        intent.putExtra("longitude", poiItems.get(position).getPoint().getLongitude() + "");
        // The caller receives these extras, with the coordinates as strings, under result code 3.
        setResult(3, intent);
        finish();
    }
}
