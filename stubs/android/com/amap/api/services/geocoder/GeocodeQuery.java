// Stand-in for AMap search's GeocodeQuery (com.amap.api.services.geocoder; not served by any registry).
// Written from this project's callers: an address to look up, optionally within a city.
package com.amap.api.services.geocoder;

public class GeocodeQuery {

    private final String locationName;
    private final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }

    /**
     * Package-private here; public in AMap's GeocodeQuery.
     */
    String getLocationName() {
        return locationName;
    }

    String getCity() {
        return city;
    }
}
