/*
 * Reads only cached fixes and asks for no new updates, so it returns at once and may give an old
 * position.
 */
package com.tornerio.ui;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.galvanix.ichat.app.MChatApplication;

/**
 * Finds where the device is for the online-shop list: the newest last-known fix of the enabled
 * providers goes into MChatApplication's lat and lot, which the list request sends. Without a fix
 * (or without location permission) they keep their earlier values.
 */
class LocationHelper {

    void startLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        Location newest = null;
        // Passing true limits the scan to enabled providers; with none enabled the loop is skipped
        // and nothing changes.
        for (String provider : locationManager.getProviders(true)) {
            Location location;
            try {
                location = locationManager.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                // A provider that is refused for lack of permission is skipped and does not end
                // the scan.
                continue;
            }
            // Fix times are compared; for example, gps at 1000 ms and network at 1500 ms keeps the
            // network fix.
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        if (newest != null) {
            MChatApplication.getInstance().lat = newest.getLatitude();
            MChatApplication.getInstance().lot = newest.getLongitude();
        }
    }
}
