/*
 * A lazily created, synchronized singleton over the Config DAO, keyed by the setting's key.
 * queryValue reads one key. saveConfig chooses update or insert by looking the key up first.
 */
package com.galvanix.ichat.db;

import com.galvanix.ichat.bean.Config;

import java.util.List;

/**
 * Settings of the chat part as key/value rows, e.g. "sound_switch" ("1" message sound on, "0"
 * off) and "ignore" + group id ("1": no notification for the group's messages).
 */
public class ConfigDBManager extends BaseDBManager<Config> {

	private static ConfigDBManager manager;

	private ConfigDBManager() {
		super(Config.class);
	}

	public static synchronized ConfigDBManager getManager() {
		if (manager == null) {
			manager = new ConfigDBManager();
		}
		return manager;
	}

	/**
	 * Every stored setting (an empty list when there is none).
	 */
	public List<Config> queryConfigs() {
		return mBeanDao.queryAll();
	}

	/**
	 * The value stored under key, or null.
	 */
	public String queryValue(String key) {
		Config config = mBeanDao.queryById(key);
		return config == null ? null : config.value;
	}

	/**
	 * Stores value under key, replacing an earlier value.
	 */
	public void saveConfig(String key, String value) {
		// A fresh Config holding only key and value, so an update replaces the whole row. Example:
		// saveConfig("sound_switch", "0") updates the row when the key exists and inserts it
		// otherwise.
		Config config = new Config();
		config.key = key;
		config.value = value;
		if (mBeanDao.queryById(key) != null) {
			mBeanDao.update(config);
		} else {
			mBeanDao.insert(config);
		}
	}
}
