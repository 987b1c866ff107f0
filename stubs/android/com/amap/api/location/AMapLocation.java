// Stand-in for AMap location's AMapLocation (com.amap.api.location), in place of the served location
// jar, which can't get a fix on this machine. Written from this project's callers: a fix (an
// android.location.Location, so the map's location source takes it) with its error code, address
// and city.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private final int errorCode;
    private final String address;
    private final String city;

    AMapLocation(double latitude, double longitude, String address, String city) {
        super("lbs");
        setLatitude(latitude);
        setLongitude(longitude);
        setTime(System.currentTimeMillis());
        // Always 0 here; AMap also reports failures through nonzero codes.
        this.errorCode = 0;
        this.address = address;
        this.city = city;
    }

    /** 0 for a fix. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }
}
