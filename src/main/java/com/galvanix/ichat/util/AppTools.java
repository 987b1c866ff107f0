/*
 * Static helpers for the connectivity check, version code, device id, display metrics, status bar
 * colour, and date formatting in the default locale and time zone. getMessageDataTime picks one of
 * four formats by comparing the calendar year and day of year of the message time with now. A new
 * SimpleDateFormat is made on every call, so the date methods share no formatter between threads.
 */
package com.galvanix.ichat.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.example.ui.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Device, network and time helpers of the app.
 */
public class AppTools {

	/**
	 * True when a network is connected.
	 */
	public static boolean netWorkAvailable(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity == null) {
			return false;
		}
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		// getActiveNetworkInfo is null when no network is up, and isConnected is false for a
		// network that is still connecting.
		return info != null && info.isConnected();
	}

	/**
	 * The app's versionCode, or 0 when the package cannot be read.
	 */
	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * The device id of the phone; needs READ_PHONE_STATE (newer systems refuse it with a
	 * SecurityException).
	 */
	@SuppressLint({"MissingPermission", "HardwareIds"})
	public static String getIMEI(Context context) {
		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Throws a SecurityException when READ_PHONE_STATE is not granted; the annotation only
		// silences the lint checks.
		return telephony.getDeviceId();
	}

	public static DisplayMetrics getDisplayMetrics(Context context) {
		return context.getResources().getDisplayMetrics();
	}

	/**
	 * Colours the status bar like the app's tab bar (Android 5 on).
	 */
	public static void setStatusBarBackground(Activity activity) {
		// setStatusBarColor exists only from API 21, so older systems keep the theme's colour.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.main_tab_bottom_color_focus));
		}
	}

	/**
	 * The time as "yyyy-MM-dd HH:mm:ss".
	 */
	public static String getDateTimeString(long time) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(time));
	}

	/**
	 * Today as "yyyy-MM-dd".
	 */
	public static String getCurrentData() {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
	}

	/**
	 * The time of a chat message as the chat shows it: "HH:mm" today, "昨天 HH:mm" yesterday,
	 * "MM-dd HH:mm" earlier this year and "yyyy-MM-dd HH:mm" before.
	 */
	public static String getMessageDataTime(long time) {
		Calendar now = Calendar.getInstance();
		Calendar then = Calendar.getInstance();
		then.setTimeInMillis(time);
		Date date = new Date(time);
		// The year test comes first, so a message from the last day of one year, seen on the first
		// day of the next, gets the full date rather than "昨天".
		if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
		}
		// The difference of day-of-year within one year: a message on day 40 seen on day 42 gives
		// 2 and the "MM-dd HH:mm" format. A time in the future gives a negative value and the same
		// last format.
		int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
		if (days == 0) {
			return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
		}
		if (days == 1) {
			return "昨天 " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
		}
		return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(date);
	}
}
