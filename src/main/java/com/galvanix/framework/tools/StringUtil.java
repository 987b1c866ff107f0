/*
 * Static null-safe checks; isNotEmpty is the exact negation of isEmpty, so the two agree on every
 * input.
 */
package com.galvanix.framework.tools;

/**
 * String checks shared by the web classes and the app.
 */
public class StringUtil {

	/**
	 * True for null and for the empty string; a string of spaces is not empty.
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}
}
