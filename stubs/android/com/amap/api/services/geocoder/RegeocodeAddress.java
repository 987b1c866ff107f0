// Stand-in for AMap search's RegeocodeAddress (com.amap.api.services.geocoder; not served by any
// registry). Written from this project's callers: the address found for a point.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {

    private final String formatAddress;

    RegeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    /**
     * The address, or null when no known place is near the point.
     */
    public String getFormatAddress() {
        return formatAddress;
    }
}
