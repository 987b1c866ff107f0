/*
 * Keeps one shared configuration object, built on the first getInstance() call, with server and
 * download addresses, login display fields and several shared maps. Every later call returns that
 * same object, so a field written by one caller is seen by all. The static flags belong to the
 * class itself, and nothing here assigns them. The system properties trade.im and trade.host can
 * redirect the host and port, and local() rewrites an address so it points at the trade.host
 * server.
 */
package com.tornerio.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AppConfig
{
	private static AppConfig instance;

	public static boolean isTest;
	public static boolean isDebug;
	public static String appVersion;
	public static String appChannel;


	public boolean forceUpdate;
	public String downloadUrl;
	public String serverHost;
	public String serverUrl;
	public String serverPort;
	public String serverName;

	public boolean isLoggedIn;
	public String nickname;
	public String avatarUrl;

	public ArrayList<Map<String, String>> items;

	public Map<String, String> extras;

	public HashMap<Integer, String> idToName;

	public Map<String, String> params;

	private AppConfig()
	{
	}

	public static AppConfig getInstance()
	{
		// Only the first call builds and fills the object; later calls go straight to the return.
		if (instance == null)
		{
			instance = new AppConfig();
			instance.forceUpdate = false;
            instance.downloadUrl = local("http://download.app.example/ichat/res/apk/app.apk?fromAppType=1");
			// The system property trade.im (host:port, e.g. 127.0.0.1:28888) names the IM server
			// to use instead of the app's own; unset, the app's own stays.
			String im = System.getProperty("trade.im");
			// The value is split at its last colon, so trade.im set to h:9000 gives serverHost h
			// here and serverPort 9000 below.
			instance.serverHost = im != null ? im.substring(0, im.lastIndexOf(':')) : "203.0.113.10";
			// This reads serverHost, so it must come after the line above; local() may then swap
			// that host again for trade.host.
			instance.serverUrl = local("http://" + instance.serverHost + ":80/ichat");

            instance.serverPort = im != null ? im.substring(im.lastIndexOf(':') + 1) : "28888";

			instance.isLoggedIn = false;
			instance.items = new ArrayList<Map<String, String>>();
			instance.nickname = "";
			instance.avatarUrl = "";

			instance.extras = new HashMap<String, String>();
			instance.idToName = new HashMap<Integer, String>();

			instance.params = new HashMap<String, String>();
		}
		return instance;
	}

	/**
	 * The address with its scheme and host (and port) replaced by http:// and the value of the
	 * system property trade.host (host:port of the web server to use instead of the app's own,
	 * e.g. 127.0.0.1:8080); the path and query stay. Unset, or for null, the address is returned
	 * as it is. ApiUrls and getInstance() pass every host they build through here.
	 */
	public static String local(String url) {
		String host = System.getProperty("trade.host");
		if (host == null || url == null || url.indexOf("://") < 0) {
			return url;
		}
		int path = url.indexOf('/', url.indexOf("://") + 3);
		return "http://" + host + (path < 0 ? "" : url.substring(path));
	}
}
