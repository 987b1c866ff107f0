/*
 * Shows a map centred on the device location and lists company points of interest around the map
 * centre. onCreate binds the map, reads the search type from the intent and calls startLocation,
 * which either asks for fine location permission or goes straight to setUpMap. setUpMap styles the
 * location marker, registers this activity as location source and camera listener, and starts a
 * high-accuracy location client that is stopped after its first successful result. That first
 * result is forwarded to the map and, for search type 1, starts a 5 km company search; each
 * finished camera move repeats the search at the new centre and reverse-geocodes it. Search
 * results refill the poiItems list shown by the adapter, and reverse-geocode results redraw one
 * marker and the address text.
 */
package com.tornerio.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.tornerio.adapter.NearbyCompanyAdapter;
import com.tornerio.permissions.AppPermissions;
import com.tornerio.permissions.PermissionRequest;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近企业详情
 */
public class NearbyCompaniesActivity extends CommonBaseActivity implements View.OnClickListener,
        PoiSearch.OnPoiSearchListener, LocationSource, AMapLocationListener, AMap.OnCameraChangeListener,
        GeocodeSearch.OnGeocodeSearchListener, AppPermissions.PermissionCallbacks {
    private MapView mapView;
    private AMap map;
    private TextView currentAddressTv, addressTv;
    private SoleRecyclerView recyclerView;
    private NearbyCompanyAdapter adapter;
    /**
     * Same list instance the adapter was built with; onPoiSearched clears and refills it in place,
     * so assigning a new list here would leave the adapter showing the old one.
     */
    ArrayList<PoiItem> poiItems;

    /**
     * Listener handed over by the map in activate; while non-null the map still expects location
     * updates, and deactivate clears it.
     */
    private LocationSource.OnLocationChangedListener locationSource;
    /**
     * Listener saved in onPause; onResume treats a non-null value as the signal to re-activate and
     * rebuild the location client.
     */
    private LocationSource.OnLocationChangedListener pausedLocationSource;

    /* 周边企业 */
    private PoiSearch.Query poiQuery;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    /**
     * Reset to 0 by every search, so only the first page is ever requested.
     */
    private int pageIndex = 0;
    private GeocodeSearch geocodeSearch;//逆地理编码
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    /**
     * Updated on each finished camera move and passed to the keyword search screen; null until the
     * camera first stops.
     */
    private LatLonPoint centerPoint;//当前地图中心点

    /**
     * 搜索类型，默认1，1-周边企业，2-行业数据
     */
    private int searchType;

    /**
     * 初始化控件
     */
    private void initView() {
        ((TextView) findViewById(R.id.back_name)).setText(R.string.nearby_company_text);//设置标题
        findViewById(R.id.imageView_back).setOnClickListener(this);

        // The right-hand title text acts as the button that opens the keyword search screen.
        TextView tvRight = (TextView) findViewById(R.id.title_right_tv);
        tvRight.setText("搜索");
        tvRight.setOnClickListener(this);

        currentAddressTv = (TextView) findViewById(R.id.nearby_company_current_address_tv);
        addressTv = (TextView) findViewById(R.id.nearby_company_address_tv);

        recyclerView = (SoleRecyclerView) findViewById(R.id.nearby_company_recyclerview);

        poiItems = new ArrayList<>();

        // itemClickListener is a field initialised when the activity is constructed, so it is
        // already set when initView runs from onCreate.
        adapter = new NearbyCompanyAdapter(this, R.layout.item_nearby_companies_layout, poiItems, itemClickListener);

        recyclerView.setAdapter(adapter);
    }

    /**
     * 初始化地图控制器对象
     */
    private void setUpMap() {
        // map comes from mapView.getMap in onCreate; if it is null, styling and listener
        // registration are skipped but the location client is still started.
        if (map != null) {
            MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location));//设置自定义蓝点图标
            myLocationStyle.strokeColor(Color.BLACK);//设置边线颜色
            myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));//设置精度圈填充的颜色
            myLocationStyle.strokeWidth(1f);//设置边线的宽度
            map.setMyLocationStyle(myLocationStyle);  //设置定位蓝点的style
            // Registering this activity as location source makes the map hand its listener to
            // activate, which onLocationChanged later feeds.
            map.setLocationSource(this);  //设置定位源
            map.getUiSettings().setMyLocationButtonEnabled(true);
            map.setMyLocationEnabled(true);//显示定位蓝点
            map.setOnCameraChangeListener(this);//设置地图移动监听
            CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(17f);
            map.moveCamera(cameraUpdate);// 移动地图
        }
        // The client is built only when absent; deactivate destroys and nulls it, so a later call
        // from onResume creates and starts a fresh one.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            //设置定位监听
            locationClient.setLocationListener(this);

            //设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();// 开始定位
        }
        //初始化地址逆编码
        geocodeSearch = new GeocodeSearch(this);
        // Results arrive in onRegeocodeSearched; getAddress uses this instance, so setUpMap must
        // have run before the first reverse-geocode request.
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * 根据页面索引拼接行业数据请求地址
     */
    protected void loadIndustryData(String searchKey, String pageIndex, final LatLonPoint latLonPoint) {
        // Assembles the industry query URL from the base, the given page index, a fixed page size
        // of 10 and the current user's mid-industry id; onCameraChangeFinish passes an empty page
        // index, giving "PageIndex=" with no value.
        String url = ApiUrls.industryDataBaseUrl + "" +
                "&methodData=GetIndustryData" +
                "&PageIndex=" + pageIndex +
                "&PageSize=" + 10 +
                "&MidIndustryId=" + CurrentUser.getInstance().midIndustryId +
                "&SortType=lola1" +
                "&IsOther=0";
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // Called by the map and again from onResume with the listener saved in onPause.
        this.locationSource = onLocationChangedListener;
    }

    /**
     * 显示周边企业
     */
    protected void searchNearbyPois(String keyWord, String cityCode, final LatLonPoint latLonPoint) {
        // The query uses an empty keyword and the company category, so keyWord and cityCode do not
        // change what is searched.
        pageIndex = 0;
        //第一个参数表示搜索字符串，第二个参数表示POI搜索类型
        poiQuery = new PoiSearch.Query("", "公司企业", "");
        // With 20 per page and only page 0 requested, at most 20 companies are listed.
        poiQuery.setPageSize(20);// 设置每页最多返回多少条poiItem
        poiQuery.setPageNum(pageIndex);// 设置查第一页
        // Without a centre no search starts and the list keeps its previous contents.
        if (latLonPoint != null) {
            // A new PoiSearch is built per call so each search carries its own query and circular
            // bound; results come back in onPoiSearched.
            poiSearch = new PoiSearch(this, poiQuery);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 5000, true));
            // 设置搜索区域为以latLonPoint点为圆心，其周围5000米范围
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    public void deactivate() {
        this.locationSource = null;
        // stopLocation and onDestroy release the client; nulling the field afterwards lets
        // setUpMap build a new one.
        if (locationClient != null) {
            locationClient.stopLocation();// 停止定位
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * 响应逆地理编码
     *
     * @param latLng
     */
    public void getAddress(final LatLonPoint latLng) {
        RegeocodeQuery query = new RegeocodeQuery(latLng, 200, "autonavi");// 第一个参数表示一个Latlng，第二个参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        // The answer arrives asynchronously in onRegeocodeSearched, which reads the point back
        // from the query rather than from any field.
        geocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        //显示地图中心点地址，加载附近企业
        LatLng latLng = cameraPosition.target;
        // centerPoint is updated before searching so the search button always sends the latest
        // stopped centre.
        centerPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // searchType 1 searches companies and 2 builds the industry request; any other value only
        // reverse-geocodes the centre.
        if (searchType == 1) {
            searchNearbyPois("", "", centerPoint);
        } else if (searchType == 2) {
            loadIndustryData("", "", centerPoint);
        }
        // Reverse geocoding runs on every finished move regardless of search type, refreshing the
        // marker and address text.
        getAddress(centerPoint);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the first denied permission is compared; when it is fine location a dialog explains
        // why location is needed.
        if (perms.get(0).equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            CommonUtils.showPermissionDialog((Context) this, getString(R.string.common_location));
        }
    }

    /**
     * 列表项点击事件
     */
    private View.OnClickListener itemClickListener = new NearbyCompanyClickListener(this);

    /**
     * 创建当前界面
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_companies_layout);
        mapView = (MapView) findViewById(R.id.nearby_company_mapView);
        // Defaults to 1, the company search, when the caller passes no "iSearchKey".
        searchType = getIntent().getIntExtra("iSearchKey", 1);

        // The map view must receive onCreate with the saved state before getMap is called on it.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        if (map == null) {
            map = mapView.getMap();
        }
        initView();
        // Runs after initView so that location callbacks find addressTv and the adapter ready.
        startLocation();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        if (pausedLocationSource != null) {
            activate(pausedLocationSource);
            pausedLocationSource = null;
            // setUpMap rebuilds the location client destroyed in onPause and also re-applies the
            // map style, listeners and a new GeocodeSearch.
            setUpMap();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Stopping location on pause keeps it off in the background; onResume restarts it if no fix
        // had arrived yet.
        pausedLocationSource = locationSource;
        // Stops and destroys the location client; locationSource is cleared, which is why it was
        // copied just above.
        deactivate();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * 监听定位结果
     *
     * @param amapLocation
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A fix that arrives after deactivate has cleared locationSource is ignored, and so is a
        // failed fix (error code other than 0).
        if (locationSource != null && amapLocation != null && amapLocation.getErrorCode() == 0) {
            double lat = amapLocation.getLatitude();
            double lng = amapLocation.getLongitude();
            // Passing the location to the map's listener moves the blue dot to it.
            locationSource.onLocationChanged(amapLocation);
            // Stops updates after the first good result, so later positions come only from camera
            // moves; this also nulls locationSource, so onPause then saves nothing.
            this.deactivate();
            // Provisional address from the location result; a later reverse-geocode result
            // overwrites it.
            addressTv.setText(amapLocation.getAddress());
            LatLonPoint point = new LatLonPoint(lat, lng);
            /* 如果定位成功、读取数据 */
            if (searchType == 1) {
                // Only type 1 searches here; type 2 loads nothing until the camera stops.
                searchNearbyPois("", amapLocation.getCity(), point);
            }
        }
    }

    /**
     * 周边企业回调方法
     */
    @Override
    public void onPoiSearched(PoiResult pois, int code) {
        // 1000 is the map service's success code; a null result or null POI list falls through to
        // the toast.
        if (code == 1000 && pois != null && pois.getPois() != null) {
            if (poiItems != null) {
                // Clearing then adding into the same list keeps the adapter's reference valid; a
                // successful empty result leaves an empty list.
                poiItems.clear();
            }
            poiItems.addAll(pois.getPois());
            adapter.notifyDataSetChanged();
        } else {
            // On failure the previous list stays on screen unchanged.
            Toast.makeText(this, R.string.no_search_content, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * POI信息查询
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
        // Any single-item result, whatever its code, shows the no-content toast.
        Toast.makeText(this, R.string.no_search_content, Toast.LENGTH_SHORT).show();
    }

    /**
     * 逆地理编码回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode == 1000 && result != null && result.getRegeocodeAddress() != null
                && result.getRegeocodeAddress().getFormatAddress() != null) {
            RegeocodeAddress ad = result.getRegeocodeAddress();
            // The point is read back from the query so the marker lands exactly on the centre that
            // was requested.
            LatLonPoint llp = result.getRegeocodeQuery().getPoint();
            double latitude = llp.getLatitude();
            double longitude = llp.getLongitude();
            LatLng latLng = new LatLng(latitude, longitude);
            if (map != null) {
                // clear removes every previous marker and overlay, so only one marker remains
                // after each result.
                map.clear();
            }

            MarkerOptions options = new MarkerOptions();
            options.position(latLng);
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location));

            map.addMarker(options);

            addressTv.setText(ad.getFormatAddress());
        } else {
            // Shown for a failed code, a null result, or an address without formatted text.
            addressTv.setText(R.string.not_location_info);
        }
    }

    /**
     * 地址编码回调
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_back:
                finish();
                break;
            case R.id.title_right_tv://跳转关键字搜索页面
                Intent intent = new Intent();
                intent.setClass(this, SearchByMapKeywordResultActivity.class);
                // Search type 6 and the current centre go to the keyword screen under request code
                // 17; centre is null if the camera has not yet stopped.
                intent.putExtra("iSearchKey", 6);
                intent.putExtra("LatLonPoint", centerPoint);
                startActivityForResult(intent, 17);
                break;
        }
    }

    /**
     * Code 8 matches the request code passed to requestPermissions below.
     */
    @PermissionRequest(8)
    public void startLocation() {
        if (AppPermissions.hasPermissions(this, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            setUpMap();
        } else {
            // Without the permission setUpMap is not called here, so no location client or map
            // listeners are set up on this path.
            AppPermissions.requestPermissions(this, "需要位置信息才能发现周边企业,是否允许", 8, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION});
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // AppPermissions receives this activity as callbacks and reports the outcome to
        // onPermissionsGranted or onPermissionsDenied.
        AppPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
