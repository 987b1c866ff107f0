/*
 * Tracks the device position as longitude and latitude strings for a Context. requestLocation
 * prefers GPS over the network provider. It first fills the fields from the last known fix, then
 * registers locationListener with a minimum interval of 3000 ms and a minimum distance of 1 m.
 * stopLocationUpdates removes that listener. Both calls do nothing without fine or coarse location
 * permission, and the getters return null until a fix arrives.
 */
package com.tornerio.utils;

import android.Manifest.permission;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import java.util.List;

public class LocationHelper {
	private Context context;
	/**
	 * Stored as String.valueOf of the double, for example "116.397".
	 */
	private String longitude ; //经度
	private String latitude ;  //纬度
	
	public LocationHelper(Context context){
		this.context = context;
	}

	/**
	 * Overwrites both fields on every fix from the registered provider; the other callbacks do
	 * nothing.
	 */
	LocationListener locationListener = new LocationListener(){
		public void onLocationChanged(Location location) {
			longitude = String.valueOf(location.getLongitude());
			latitude = String.valueOf(location.getLatitude());			
		}
		public void onProviderDisabled(String provider){
		}
		public void onProviderEnabled(String provider){

		}
		public void onStatusChanged(String provider, int status, Bundle extras){

		}
	};

	//优先使用gps定位，其次使用网络定位
	@SuppressWarnings("all")
	public void requestLocation(LocationManager locationManager){
		String provider;
		// getProviders(true) lists only enabled providers. A disabled GPS provider therefore falls
		// through to the network provider, and with neither enabled the method returns without
		// changing anything.
		List<String> providers = locationManager.getProviders(true);
		if(providers.contains(LocationManager.GPS_PROVIDER)){
			provider = LocationManager.GPS_PROVIDER;
		}else if(providers.contains(LocationManager.NETWORK_PROVIDER)){
			provider = LocationManager.NETWORK_PROVIDER;
		}else{
			return;
		}

        if ((ContextCompat.checkSelfPermission(context, permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED)|| ContextCompat.checkSelfPermission(context, permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
			Location location = locationManager.getLastKnownLocation(provider);
			// The last known fix can be null. The fields then keep their previous values until the
			// listener reports a fix.
			if(location != null){
				updateLocation(location);
			}
			locationManager.requestLocationUpdates(provider,3000L,1.0F,locationListener);
		}
	}

	public void stopLocationUpdates(LocationManager locationManager){
		if (locationManager!=null){
            if ((ContextCompat.checkSelfPermission(context, permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED)|| ContextCompat.checkSelfPermission(context, permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
				// removeUpdates must receive the same listener instance that was registered, which
				// is why locationListener is a field and not a local object.
				locationManager.removeUpdates(locationListener);
			}
		}
	}

	/**更新地址数据*/
	public void updateLocation(Location location){
		longitude = String.valueOf(location.getLongitude());
        latitude = String.valueOf(location.getLatitude());
	}

	public String getLongitude(){
		return longitude;
	}

	public String getLatitude(){
		return latitude;
	}
}
