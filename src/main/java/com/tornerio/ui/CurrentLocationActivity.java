/*
 * Shows the device's current position on an AMap 2D map with a custom location marker. onCreate
 * binds the map view, forwards lifecycle calls to it, and sets this activity as the map's location
 * source and the location client's listener. Locating starts only once fine-location permission is
 * held, otherwise permission is requested with code 8 and results are forwarded to AppPermissions.
 * The first successful fix is handed to the map, the camera moves there at zoom 17, and locating
 * stops.
 */
package com.tornerio.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.widget.TextView;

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
import com.amap.api.maps2d.model.MyLocationStyle;
import com.tornerio.permissions.AppPermissions;
import com.tornerio.permissions.PermissionRequest;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.util.List;

public class CurrentLocationActivity extends CommonBaseActivity implements AMapLocationListener,
        LocationSource, AMap.OnCameraChangeListener,
        AppPermissions.PermissionCallbacks{
    private MapView mapView;
    /**
     * Taken from mapView in initView, so mapView must be created before initView runs.
     */
    private AMap aMap;
    private AMapLocationClient locationClient;
    /**
     * Supplied by the map through activate; fixes are dropped until it is set.
     */
    private LocationSource.OnLocationChangedListener locationListener;
    private AMapLocationClientOption locationOption = null;

    private void initView(){
        findViewById(R.id.title_left_iv).setOnClickListener(new CurrentLocationCloseListener(this));
        ((TextView)findViewById(R.id.title_mid_tv)).setText("当前位置");
        aMap = mapView.getMap();
        // 自定义系统定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();

        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location));// 设置小蓝点的图标
        // Zero colours and zero stroke width make the accuracy circle around the marker invisible,
        // leaving only the icon.
        myLocationStyle.strokeColor(0);
        myLocationStyle.radiusFillColor(0);
        myLocationStyle.strokeWidth(0.0F);
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        // Enabling the location layer makes the map call activate with the listener that draws the
        // marker.
        aMap.setMyLocationEnabled(true);

        aMap.setLocationSource(this);
        aMap.setOnCameraChangeListener(this);
        // 初始化定位
        locationClient = new AMapLocationClient(this);
        // 初始化定位参数
        locationOption = new AMapLocationClientOption();
        // 设置定位监听
        locationClient.setLocationListener(this);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Requests a fix every 2000 ms in high-accuracy mode until the first usable one stops the
        // client.
        locationOption.setInterval(2000L);
        locationClient.setLocationOption(locationOption);
        startLocation();
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        locationListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_location);
        mapView = (MapView) findViewById(R.id.mv_current_location);
        // The map view needs the saved state here before getMap is used in initView.
        mapView.onCreate(savedInstanceState);//必须方法
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();//必须方法
        // The listener is removed before the client is destroyed so no fix is delivered to a
        // torn-down activity.
        locationClient.unRegisterLocationListener(this);
        locationClient.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (locationListener != null && amapLocation != null) {
            // Error code 0 means a valid fix; other codes are ignored and the client keeps
            // polling.
            if (amapLocation.getErrorCode() == 0) {
                locationListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                double lat = amapLocation.getLatitude();
                double lon = amapLocation.getLongitude();
                //移动地图到定位点
                CameraUpdate locate = CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 17f);
                aMap.moveCamera(locate);
                // Stopping after the first valid fix makes locating one-shot per start.
                locationClient.stopLocation();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();//必须方法
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //定位权限被拒绝时进行提示
        switch(perms.get(0)){
            case "android.permission.ACCESS_FINE_LOCATION":
                CommonUtils.showPermissionDialog((Context) CurrentLocationActivity.this, this.getString(R.string.common_location));
                break;
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //将结果转发给AppPermissions
        AppPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();//必须方法
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        mapView.onSaveInstanceState(outState);//必须方法
    }

    /**
     * The annotation carries the same code 8 used in the permission request below.
     */
    @PermissionRequest(8)
    public void startLocation() {
        if (AppPermissions.hasPermissions(this, "android.permission.ACCESS_FINE_LOCATION")) {
            locationClient.startLocation();
        } else {
            AppPermissions.requestPermissions(this, "需要位置信息才能发现周边企业,是否允许",
                    8, new String[]{"android.permission.ACCESS_FINE_LOCATION"});
        }
    }
}
