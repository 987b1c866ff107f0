/*
 * Checks that Md5Util.getMD5 gives the MD5 of "abc" as 32 upper-case hex digits.
 */
package com.tornerio.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Md5UtilTest {

	@Test
	public void digestIsUpperCaseHex() {
		assertEquals("900150983CD24FB0D6963F7D28E17F72", Md5Util.getMD5("abc"));
	}
}
