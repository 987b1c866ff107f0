// Stand-in for AMap search's GeocodeSearch (com.amap.api.services.geocoder; not served by any
// registry). Written from this project's callers: address-to-point and point-to-address searches,
// answered from the small table in LocalPlaceTable instead of AMap's servers, and reported to the
// listener later on the calling thread's looper as the asynchronous search does.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPlaceTable;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {

    /** AMap's own (GCJ-02) coordinate system. */
    public static final String AMAP = "autonavi";

    /** A point is named after the nearest city of the table when it lies this close to its centre. */
    private static final double CITY_RANGE_METRES = 50000;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    /**
     * The context is ignored here, while AMap's GeocodeSearch uses it to reach AMap's web service;
     * every answer comes from LocalPlaceTable.
     */
    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Finds the known places whose name or address contains the query's text or is contained in
     * it, within the query's city when one is given.
     */
    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        String name = query.getLocationName() == null ? "" : query.getLocationName().trim();
        String city = query.getCity() == null ? "" : query.getCity().trim();
        final List<GeocodeAddress> found = new ArrayList<>();
        if (!name.isEmpty()) {
            for (LocalPlaceTable.Place place : LocalPlaceTable.places()) {
                if (!city.isEmpty() && !place.city.contains(city) && !city.contains(place.city)) {
                    continue;
                }
                if (place.name.contains(name) || name.contains(place.name)
                        || place.address.contains(name) || name.contains(place.address)) {
                    found.add(new GeocodeAddress(place.address, place.point));
                }
            }
        }
        final OnGeocodeSearchListener target = listener;
        LocalPlaceTable.deliver(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    // The code is always 1000 here, even when nothing matched, whereas AMap
                    // reports its own error codes, for example on network failure.
                    target.onGeocodeSearched(new GeocodeResult(query, found), LocalPlaceTable.CODE_SUCCESS);
                }
            }
        });
    }

    /**
     * Names the point after the nearest place within the query's radius, else after the nearest
     * city whose centre is within 50 km; elsewhere the address is null.
     */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        String address = null;
        if (point != null) {
            LocalPlaceTable.Place nearestPlace = null;
            LocalPlaceTable.Place nearestCity = null;
            double placeDistance = Double.MAX_VALUE;
            double cityDistance = Double.MAX_VALUE;
            for (LocalPlaceTable.Place place : LocalPlaceTable.places()) {
                double d = LocalPlaceTable.distance(point, place.point);
                if (LocalPlaceTable.TYPE_CITY.equals(place.type)) {
                    if (d < cityDistance) {
                        cityDistance = d;
                        nearestCity = place;
                    }
                } else if (d < placeDistance) {
                    placeDistance = d;
                    nearestPlace = place;
                }
            }
            if (nearestPlace != null && placeDistance <= query.getRadius()) {
                address = nearestPlace.address + nearestPlace.name;
            } else if (nearestCity != null && cityDistance <= CITY_RANGE_METRES) {
                address = nearestCity.address;
            }
        }
        final RegeocodeAddress result = new RegeocodeAddress(address);
        final OnGeocodeSearchListener target = listener;
        LocalPlaceTable.deliver(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onRegeocodeSearched(new RegeocodeResult(query, result), LocalPlaceTable.CODE_SUCCESS);
                }
            }
        });
    }
}
