/*
 * Shows one location on a read-only map. initViews reads the intent's "mapData" JSON string when
 * present and places the marker at its latitude and longitude with the stored address. Without it,
 * initViews reads a plain "MyAddress" string and geocodes it; onGeocodeSearched then moves the
 * marker and the camera to the first match. The lifecycle methods forward to the MapView.
 */
package com.galvanix.ichat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.util.StringUtils;

public class MapViewActivity extends CommonBaseActivity implements View.OnClickListener, AMap.OnMapLoadedListener, GeocodeSearch.OnGeocodeSearchListener {
    private MapView mapView;
    private AMap aMap;
    private TextView chatTopBtn, chatTitleTV;
    private ImageView chatBackTV;
    private TextView contentTV;
    /**
     * Created in both branches of initViews so onGeocodeSearched has a marker to move.
     */
    private Marker geoMarker;
    /**
     * Set only from the mapData JSON; in the address-search path they keep their default of zero.
     */
    private double latitude, longitude;
    private String mapData;
    private String addr;

    /**
     * Must run after mapView.onCreate, since getMap and the marker calls need the created MapView.
     */
    private void initViews() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        chatBackTV = (ImageView) findViewById(R.id.imageView_back);
        chatBackTV.setOnClickListener(this);
        chatTitleTV = (TextView) findViewById(R.id.back_name);
        contentTV = (TextView) findViewById(R.id.text);
        chatTopBtn = (TextView) findViewById(R.id.title_right_tv);
        // The send button is hidden because this screen only displays a location.
        chatTopBtn.setVisibility(View.GONE);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14.0F));
        chatBackTV.setVisibility(View.VISIBLE);
        chatBackTV.setOnClickListener(this);
        chatTitleTV.setText(R.string.common_location);
        contentTV.setVisibility(View.VISIBLE);
        mapData = getIntent().getStringExtra("mapData");
        if (StringUtils.isNotEmpty(mapData)) {
            JSONObject mapObj = JSON.parseObject(mapData);
            latitude = JSON.parseObject(mapData).getDoubleValue("latitude");
            longitude = JSON.parseObject(mapData).getDoubleValue("longitude");
            String myAddress = mapObj.getString("MyAddress");
            contentTV.setText(myAddress);
            geoMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location)).title(myAddress));
            LatLonPoint point = new LatLonPoint(latitude, longitude);
            // Centres the map on the point at zoom 15, closer than the initial 14.
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(CommonUtils.toLatLng(point), 15f));
            geoMarker.setPosition(CommonUtils.toLatLng(point));
        } else {
            // Fallback when no JSON was passed. If this string is also empty, no search runs and
            // the marker is never positioned.
            addr = getIntent().getStringExtra("MyAddress");
            geoMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location)).title(addr));
            if (StringUtils.isNotEmpty(addr)) {
                searchPlace(addr);
            }
        }
    }

    /**
     * Hides the address line while searching. The empty second argument to GeocodeQuery sets no
     * city, and the result is delivered to onGeocodeSearched.
     */
    private void searchPlace(String str) {
        contentTV.setVisibility(View.GONE);
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        // 设置回调监听
        geocoderSearch.setOnGeocodeSearchListener(this);
        // 使用设置的编码标准构造 GeocodeQuery 对象
        GeocodeQuery query = new GeocodeQuery(str, "");
        // 使用异步模式查询，获取结果通过 OnGeocodeSearchListener 回调
        geocoderSearch.getFromLocationNameAsyn(query);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_view);
        mapView = (MapView) findViewById(R.id.mapView);
        mapView.onCreate(savedInstanceState);
        initViews();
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
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // Ignored when mapData was given, because the marker is already placed from the JSON. Code
        // 1000 with an empty list does nothing; any other code shows a network-error toast.
        if (TextUtils.isEmpty(mapData)) {
            if (rCode == 1000) {
                if (result != null && result.getGeocodeAddressList() != null
                        && result.getGeocodeAddressList().size() > 0) {
                    // Only the first match is used; the marker moves there and its info window
                    // shows the title set in initViews.
                    GeocodeAddress address = result.getGeocodeAddressList().get(0);
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                            CommonUtils.toLatLng(address.getLatLonPoint()), 15.0F));
                    geoMarker.setPosition(CommonUtils.toLatLng(address.getLatLonPoint()));
                    geoMarker.showInfoWindow();
                    Toast.makeText(MapViewActivity.this, "" + address.getFormatAddress(), Toast.LENGTH_LONG).show();

                }
            } else {
                Toast.makeText(MapViewActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds bounds from a single point, so they collapse to that point and the camera centres on
     * it with 10 pixels of padding. In the address-search path that point is (0, 0).
     */
    @Override
    public void onMapLoaded() {
        LatLng newLatLng = new LatLng(latitude, longitude);
        LatLngBounds.Builder unsBounds = new LatLngBounds.Builder();
        unsBounds.include(newLatLng);
        LatLngBounds bounds = unsBounds.build();
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
    }
}
