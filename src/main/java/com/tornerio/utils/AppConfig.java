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
		if (instance == null)
		{
			instance = new AppConfig();
			instance.forceUpdate = false;
            instance.downloadUrl = "http://download.app.example/ichat/res/apk/app.apk?fromAppType=1";
			instance.serverHost = "203.0.113.10";
			instance.serverUrl = "http://" + instance.serverHost + ":80/ichat";

            instance.serverPort = "28888";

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
}
