// Part of the stand-in for AMap search (com.amap.api.services.*; not served by any registry), written
// from this project's callers: the small local table that GeocodeSearch and PoiSearch answer from in
// place of AMap's servers. Not a class of the AMap SDK.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A few cities and places with their coordinates (GCJ-02, as AMap uses) and addresses.
 */
public final class LocalPlaceTable {

    /** The result code AMap's search callbacks use for success. */
    public static final int CODE_SUCCESS = 1000;

    /** Type of the city rows; places carry AMap-style "big;middle" category names. */
    public static final String TYPE_CITY = "城市";

    public static final class Place {
        public final String id;
        public final String name;
        public final String city;
        public final String address;
        public final String type;
        public final LatLonPoint point;

        Place(String id, String name, String city, String address, String type, double latitude, double longitude) {
            this.id = id;
            this.name = name;
            this.city = city;
            this.address = address;
            this.type = type;
            this.point = new LatLonPoint(latitude, longitude);
        }
    }

    private static final List<Place> PLACES = Collections.unmodifiableList(Arrays.asList(
            new Place("C110100", "北京市", "北京市", "北京市东城区", TYPE_CITY, 39.904200, 116.407396),
            new Place("C310100", "上海市", "上海市", "上海市黄浦区", TYPE_CITY, 31.230416, 121.473701),
            new Place("C440100", "广州市", "广州市", "广东省广州市越秀区", TYPE_CITY, 23.129110, 113.264385),
            new Place("C440300", "深圳市", "深圳市", "广东省深圳市福田区", TYPE_CITY, 22.543099, 114.057868),
            new Place("C330100", "杭州市", "杭州市", "浙江省杭州市上城区", TYPE_CITY, 30.274085, 120.155070),
            new Place("P0001", "国贸中心", "北京市", "北京市朝阳区建国门外大街1号", "公司企业;商务写字楼", 39.908700, 116.460000),
            new Place("P0002", "中关村软件园", "北京市", "北京市海淀区东北旺西路8号", "公司企业;产业园区", 40.046600, 116.285300),
            new Place("P0003", "环球金融中心", "上海市", "上海市浦东新区世纪大道100号", "公司企业;商务写字楼", 31.235000, 121.505500),
            new Place("P0004", "张江高科技园区", "上海市", "上海市浦东新区张江路", "公司企业;产业园区", 31.203500, 121.593000),
            new Place("P0005", "广州科学城", "广州市", "广东省广州市黄埔区科学大道", "公司企业;产业园区", 23.170000, 113.450000),
            new Place("P0006", "深圳湾科技生态园", "深圳市", "广东省深圳市南山区科技南路", "公司企业;产业园区", 22.528000, 113.944000),
            new Place("P0007", "未来科技城", "杭州市", "浙江省杭州市余杭区文一西路", "公司企业;产业园区", 30.290000, 119.998000),
            // Two companies near 国贸中心, the location stand-in's default fix (AMapLocationClient).
            new Place("P0008", "京华贸易有限公司", "北京市", "北京市朝阳区光华路5号", "公司企业;公司", 39.913500, 116.459000),
            new Place("P0009", "东方进出口有限公司", "北京市", "北京市朝阳区建国路88号", "公司企业;公司", 39.905600, 116.472300)));

    private LocalPlaceTable() {
    }

    public static List<Place> places() {
        return PLACES;
    }

    /**
     * Great-circle distance in metres.
     */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000.0 * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }

    /**
     * Runs a result delivery later on the calling thread's looper (the main looper when the
     * calling thread has none), as an asynchronous search reports back.
     */
    public static void deliver(Runnable callback) {
        Looper looper = Looper.myLooper();
        new Handler(looper != null ? looper : Looper.getMainLooper()).post(callback);
    }
}
