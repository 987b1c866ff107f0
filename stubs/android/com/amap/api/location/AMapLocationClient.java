// Stand-in for AMap location's AMapLocationClient (com.amap.api.location), in place of the served
// location jar, which can't get a fix here (no GPS, no network to AMap's server). Written from this
// project's callers. The fix is the setting `trade.location` (a system property, as trade.host):
// "LATITUDE,LONGITUDE,ADDRESS" (the address may be left out) or the name of a place of the search
// stand-in's table (com.amap.api.services.core.LocalPlaceTable); unset, it is that table's place
// 国贸中心. The address of a point left without one, and the city, come from that table. After
// startLocation the fix is reported to the listener with error code 0 on the caller's looper, and
// again every interval of the option until stopLocation, as the continuous location of AMap does.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPlaceTable;

public class AMapLocationClient {

    /** The place of the table that is the fix when `trade.location` is unset. */
    static final String DEFAULT_PLACE = "国贸中心";

    /** A point is in a city of the table when it lies this close to the city's centre. */
    private static final double CITY_RANGE_METRES = 50000;

    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private Handler handler;
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation fix = fix();
            if (listener != null) {
                listener.onLocationChanged(fix);
            }
            if (started) {
                handler.postDelayed(this, option.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (started) {
            return;
        }
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        if (handler != null) {
            handler.removeCallbacks(report);
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** The fix of the setting `trade.location`. */
    static AMapLocation fix() {
        String setting = System.getProperty("trade.location", DEFAULT_PLACE).trim();
        String[] parts = setting.split(",", 3);
        if (parts.length >= 2) {
            try {
                double latitude = Double.parseDouble(parts[0].trim());
                double longitude = Double.parseDouble(parts[1].trim());
                String address = parts.length == 3 ? parts[2].trim() : null;
                return at(latitude, longitude, address);
            } catch (NumberFormatException e) {
                // not coordinates: a place's name
            }
        }
        for (LocalPlaceTable.Place place : LocalPlaceTable.places()) {
            if (place.name.equals(setting)) {
                return at(place.point.getLatitude(), place.point.getLongitude(), place.address + place.name);
            }
        }
        // AMap reports a failed fix to the listener with a nonzero error code; here a bad setting
        // throws instead, from inside the posted report.
        throw new IllegalArgumentException("trade.location: neither LATITUDE,LONGITUDE[,ADDRESS] nor a place of LocalPlaceTable: " + setting);
    }

    /** A fix at the point; a missing address is the nearest city's of the table, if any. */
    private static AMapLocation at(double latitude, double longitude, String address) {
        LatLonPoint point = new LatLonPoint(latitude, longitude);
        LocalPlaceTable.Place city = null;
        double nearest = CITY_RANGE_METRES;
        for (LocalPlaceTable.Place place : LocalPlaceTable.places()) {
            double d = LocalPlaceTable.distance(point, place.point);
            if (LocalPlaceTable.TYPE_CITY.equals(place.type) && d <= nearest) {
                nearest = d;
                city = place;
            }
        }
        if (address == null || address.isEmpty()) {
            address = city == null ? "" : city.address;
        }
        return new AMapLocation(latitude, longitude, address, city == null ? "" : city.city);
    }
}
