// Stand-in for AMap search's RegeocodeQuery (com.amap.api.services.geocoder; not served by any
// registry). Written from this project's callers: a point to name, the radius in metres to look around
// it, and the coordinate system (GeocodeSearch.AMAP or GPS).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    private final LatLonPoint point;
    private final float radius;
    /**
     * latLonType is kept but never read, whereas AMap converts GPS points first.
     */
    private final String latLonType;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
        this.latLonType = latLonType;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    float getRadius() {
        return radius;
    }
}
