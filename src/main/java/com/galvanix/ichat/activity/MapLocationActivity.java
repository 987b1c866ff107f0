/*
 * Lets the user pick a location on a map and returns it to the calling screen as a result.
 * onCreate checks the fine-location permission. When it is held, setUpMap turns on the map's
 * location layer and starts a high-accuracy location client; the first good fix fills in the
 * address text and mapData, then stops the client. Each time the camera comes to rest, the point
 * at the centre is reverse-geocoded, and onRegeocodeSearched redraws a single marker there and
 * overwrites the coordinates and address. The send button asks for a map screenshot, a worker
 * thread writes it to the cache directory, and runnable then returns mapData on the main thread
 * and finishes.
 */
package com.galvanix.ichat.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.tornerio.permissions.AppPermissions;
import com.tornerio.permissions.PermissionRequest;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.Constant;
import com.galvanix.ichat.util.BitmapUtil;
import com.galvanix.ichat.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;

public class MapLocationActivity extends CommonBaseActivity
        implements LocationSource, AMapLocationListener, View.OnClickListener, AMap.OnMapScreenShotListener, AMap.OnCameraChangeListener
        , GeocodeSearch.OnGeocodeSearchListener, AppPermissions.PermissionCallbacks {
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private MapView mapView;
    private AMap aMap;
    /**
     * Holds the screenshot across the worker thread; the thread replaces it with the copy decoded
     * back from the JPEG file.
     */
    Bitmap mbitmap;
    private TextView chatTopBtn, chatTitleTV;
    private ImageView chatBackTV;
    /**
     * Set by activate when the map enables its location layer and cleared by deactivate, so a
     * non-null value means a location run is still waiting for its first fix.
     */
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * Keeps mListener across a pause, because deactivate nulls mListener; onResume uses it to
     * decide whether to restart locating.
     */
    private LocationSource.OnLocationChangedListener pausedListener;
    private TextView contentTV;
    /**
     * Collects latitude, longitude and MyAddress, plus map_file, tw and th after a screenshot; the
     * whole map is sent back under the "mapData" extra.
     */
    private HashMap<String, Object> mapData = new HashMap<String, Object>();
    private GeocodeSearch geocoderSearch;
    private static final int RC_ACCESS_FINE_LOCATION = 8;

    /**
     * Runs from startLocation once permission is held, and from onResume. A new client is built
     * only when mlocationClient is null, which deactivate guarantees after every pause or fix, so
     * each call starts exactly one fresh location run.
     */
    private void setUpMap() {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location));
        myLocationStyle.strokeColor(Color.BLACK);
        // Alpha 100 of 255 gives a translucent blue accuracy circle.
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));
        myLocationStyle.strokeWidth(1.0F);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setLocationSource(this);//设置定位源
        aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // Zoom 14 applies until the first fix moves the camera.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14.0F));
        aMap.setOnCameraChangeListener(this);
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
        // getAddress relies on this instance, so the map must be set up before camera stops can be
        // turned into queries.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }


    /**
     * The map calls this when setMyLocationEnabled(true) takes effect; the listener it passes
     * moves the my-location dot and is fed from onLocationChanged.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
    }


    /**
     * Called by the map, by onPause and after the first fix. Destroying the client and nulling it
     * lets the next setUpMap build a new one.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * Created when the activity is constructed on the main thread, so posts made from the
     * screenshot thread run on the main thread.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    /**
     * Back closes the screen without setting a result. Send asks for a screenshot, which arrives
     * later in onMapScreenShot.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_back:
                finish();
                break;
            case R.id.title_right_tv:
                aMap.getMapScreenShot((AMap.OnMapScreenShotListener) MapLocationActivity.this);
                aMap.invalidate();
                break;

            default:
                break;
        }
    }

    /**
     * Searches within a 200-metre radius of the point, using AMAP coordinates; the answer arrives
     * in onRegeocodeSearched.
     */
    public void getAddress(final LatLonPoint latLonPoint) {
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200.0F, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆解析请求
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Fires after each pan or zoom ends, so the chosen point follows the map centre rather than
     * the device position.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        getAddress(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_view);
        mapView = (MapView) findViewById(R.id.mapView);
        // The MapView must receive the saved state before getMap is called on it.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        chatBackTV = (ImageView) findViewById(R.id.imageView_back);
        chatTopBtn = (TextView) findViewById(R.id.title_right_tv);
        chatTitleTV = (TextView) findViewById(R.id.back_name);
        contentTV = (TextView) findViewById(R.id.text);
        chatBackTV.setVisibility(View.VISIBLE);
        chatBackTV.setOnClickListener(this);
        chatTopBtn.setText(R.string.common_send);
        chatTopBtn.setGravity(Gravity.CENTER);
        chatTopBtn.setBackgroundResource(R.drawable.selector_icon068);
        chatTopBtn.setOnClickListener(this);
        chatTitleTV.setText(R.string.tip_location);
        // Either sets up the map now or asks for permission first.
        startLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Only restarts when a location run was still open at pause time. The listener is
        // reinstalled through activate before setUpMap so the new client's first fix has a target.
        // Clearing pausedListener prevents a second resume from restarting again.
        if (pausedListener != null) {
            activate(pausedListener);
            pausedListener = null;
            setUpMap();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Pausing stops and destroys the location client. Resuming restarts it if no fix had arrived yet.
        pausedListener = mListener;
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only one fix is handled per activation: deactivate() at the end clears mListener, so
        // later fixes are ignored. A failed fix (error code other than 0) is ignored too.
        if (mListener != null && aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            mListener.onLocationChanged(aMapLocation);
            List<Marker> markerList = aMap.getMapScreenMarkers();
            if (markerList != null && markerList.size() > 0 && markerList.get(0) != null) {
                // Moves the first on-screen marker to screen pixel (400, 400).
                markerList.get(0).setPositionByPixels(400, 400);
            }
            // The send button appears only after a successful fix, so a result cannot be sent
            // without coordinates.
            chatTopBtn.setVisibility(View.VISIBLE);
            chatTitleTV.setText(R.string.common_location);
            chatTopBtn.setVisibility(View.VISIBLE);
            double latitude = aMapLocation.getLatitude();
            double longitude = aMapLocation.getLongitude();
            LatLng latLng = new LatLng(latitude, longitude);
            LatLngBounds.Builder unsBounds = new LatLngBounds.Builder();
            unsBounds.include(latLng);
            unsBounds.build();
            mListener.onLocationChanged(aMapLocation);
            StringBuilder sb = new StringBuilder();
            sb.append(aMapLocation.getAddress());
            contentTV.setVisibility(View.VISIBLE);
            // The address is inserted into the common_current_location format string.
            contentTV.setText(getString(R.string.common_current_location, sb.toString()));
            // These are the same keys that MapViewActivity reads back from its JSON extra.
            mapData.put("latitude", latitude);
            mapData.put("longitude", longitude);
            mapData.put("MyAddress", sb.toString());

            deactivate();
        }
    }

    /**
     * Writes the screenshot to a file under Constant.CACHE_DIR named by a UUID. The file work runs
     * on a new thread, and handler.post then hands control back to the main thread to finish.
     */
    @Override
    public void onMapScreenShot(Bitmap screenShot) {
        final File file = new File(Constant.CACHE_DIR, StringUtils.getUUID());
        this.mbitmap = screenShot;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The screenshot is first saved as a JPEG at quality 100 and then decoded
                    // back. BitmapUtil then rewrites the same file, with 600 as its first
                    // argument.
                    mbitmap.compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(file));
                    mbitmap = BitmapFactory.decodeStream(new FileInputStream(file));//转换成Bitmap
                    Bitmap bitmap = BitmapUtil.compressionAndSavePhoto(600, mbitmap, file);
                    bitmap.recycle();
                    // Only the file name is stored, not the path; tw and th are stored as the
                    // strings "200" and "150".
                    mapData.put("map_file", file.getName());
                    mapData.put("tw", "200");
                    mapData.put("th", "150");
                    handler.post(runnable);
                } catch (Exception e) {
                    // On any exception the trace is printed and the screen stays open with no
                    // result set.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Returns mapData, a HashMap, as the "mapData" extra with RESULT_OK and closes the screen.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Intent mIntent = new Intent();
            mIntent.putExtra("mapData", mapData);
            setResult(RESULT_OK, mIntent);
            finish();
        }
    };

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only code 1000 with a non-null formatted address moves the marker. aMap.clear removes
        // every overlay first, so just one marker remains.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                RegeocodeAddress addr = result.getRegeocodeAddress();
                LatLonPoint point = result.getRegeocodeQuery().getPoint();
                double latitude = point.getLatitude();
                double longitude = point.getLongitude();
                LatLng latLng = new LatLng(latitude, longitude);
                if (aMap != null) {
                    aMap.clear();
                }
                MarkerOptions markerOption = new MarkerOptions();
                markerOption.position(latLng);
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location));
                aMap.addMarker(markerOption);
                mapData.put("latitude", latitude);
                mapData.put("longitude", longitude);
                contentTV.setText(addr.getFormatAddress());
            } else {
                // Both failure branches show the not_location_info text.
                contentTV.setText(R.string.not_location_info);
            }
        } else {
            contentTV.setText(R.string.not_location_info);
        }
        // MyAddress is always taken from the text view, so after a failed lookup it holds the
        // not-found message, while the coordinates keep their last values.
        mapData.put("MyAddress", contentTV.getText().toString());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to AppPermissions, which reports back through onPermissionsGranted or
        // onPermissionsDenied.
        AppPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the first denied permission is checked; the settings dialog appears when it is fine
        // location.
        if (perms.get(0).equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            CommonUtils.showPermissionDialog((Context) this, getString(R.string.common_location));
        }
    }

    /**
     * Sets up the map right away when fine location is already granted. Otherwise it shows the
     * rationale text and requests the permission with RC_ACCESS_FINE_LOCATION.
     */
    @PermissionRequest(RC_ACCESS_FINE_LOCATION)
    public void startLocation() {
        boolean locationPermission = AppPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (locationPermission) {
            setUpMap();
        } else {
            AppPermissions.requestPermissions(this, "需要位置信息才能发现周边企业,是否允许", RC_ACCESS_FINE_LOCATION, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
        }
    }
}
