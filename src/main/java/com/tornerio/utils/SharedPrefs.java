/*
 * Base class over one private SharedPreferences file named at construction. Subclasses supply the
 * Context, and each put method writes at once with commit().
 */
package com.tornerio.utils;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class SharedPrefs
{
	private SharedPreferences prefs;

	public SharedPrefs(String name)
	{
		// getContext() runs from the base constructor, before a subclass's own fields are set, so
		// an override must not depend on them.
		prefs = getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	protected abstract Context getContext();

	public String getString(String key, String def) 
	{
		return prefs.getString(key, def);
	}

	public boolean getBoolean(String key)
	{
		// These getters read a missing key as false, 0 or an empty string.
		return prefs.getBoolean(key, false);
	}

	public long getLong(String key)
	{
		return prefs.getLong(key, 0);
	}

	public String getStringOrEmpty(String key)
	{
		return prefs.getString(key, "");
	}

	public void putString(String key, String value)
	{
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public void putLong(String key, long value)
	{
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	public void putBoolean(String key, boolean value)
	{
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}
}
