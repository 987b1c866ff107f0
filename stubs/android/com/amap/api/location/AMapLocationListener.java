// Stand-in for AMap location's AMapLocationListener (com.amap.api.location), in place of the served
// location jar, which can't get a fix on this machine. Written from this project's callers.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
