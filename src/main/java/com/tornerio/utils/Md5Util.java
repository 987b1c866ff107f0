/*
 * Computes MD5 digests of strings as hex text in two ways. md5() and getMD5() use the platform
 * MessageDigest and return uppercase hex. md5Pure() packs the UTF-8 bytes into 32-bit words, runs
 * the four MD5 rounds itself and returns lowercase hex. md5() hashes the bytes of the platform
 * default charset, so the two can disagree in case and, for non-ASCII text, in the bytes hashed.
 */
package com.tornerio.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 获取MD5的工具类
 *
 */

public class Md5Util {

	private static final String[] hexDigits = { "0", "1", "2", "3", "4", "5",

	"6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

	public static final String md5(String src) {
		// A null input returns null, and so does a missing MD5 provider, whose exception is
		// printed.
		if (src != null) {
			try {
				java.security.MessageDigest alg = java.security.MessageDigest
						.getInstance("MD5");
				byte[] b = alg.digest(src.getBytes());
				return bytesToHex(b).toUpperCase();
			} catch (Exception ex) {
				ex.printStackTrace();
				return null;
			}
		}
		return null;
	}

	public static String getMD5(String s) {
		return md5(s);
	}

	private static final String bytesToHex(byte[] bytes) {

		StringBuffer md5str = new StringBuffer();

		// 把数组每一字节换成16进制连成md5字符串

		for (int i = 0; i < bytes.length; i++) {

			md5str.append(byteToHex(bytes[i]));

		}

		return md5str.toString();

	}

	private static final String byteToHex(byte b)

	{
		// Java bytes are signed, so negative values are moved into 0..255. Byte -1 becomes 255,
		// giving d1 15 and d2 15, so ff; byte 10 gives 0a, keeping the leading zero.
		int digital = b;
		if (digital < 0) {

			digital += 256;

		}

		int d1 = digital / 16;

		int d2 = digital % 16;

		return hexDigits[d1] + hexDigits[d2];

	}

	// 32 位整数相加（溢出部分直接丢弃）
	private static int addUnsigned(int i, int j) {

		// The low 31 bits are added as non-negative values; XOR with both sign bits then sets bit
		// 31 of the true sum. Example: 0x7fffffff and 1 give 0x80000000, the same as plain int
		// addition.
		return (i & 0x80000000) ^ ((i & 0x7fffffff) + (j & 0x7fffffff)) ^ (j & 0x80000000);

	}

	private static int md5RoundF(int i, int j, int k, int l, int i1, int j1, int k1) {
		// With a..d passed as i, j, k, l, round one mixes (b & c) | (~b & d) and hands it to
		// md5Round.
		return md5Round((j & k) | (l & (~j)), i, j, i1, j1, k1);
	}

	private static int md5RoundG(int i, int j, int k, int l, int i1, int j1, int k1) {
		// Round two mixes (b & d) | (c & ~d).
		return md5Round((j & l) | (k & (~l)), i, j, i1, j1, k1);
	}

	private static int md5RoundH(int i, int j, int k, int l, int i1, int j1, int k1) {
		// Round three mixes b ^ c ^ d.
		return md5Round(j ^ k ^ l, i, j, i1, j1, k1);
	}

	private static int md5RoundI(int i, int j, int k, int l, int i1, int j1, int k1) {
		// Round four mixes c ^ (b | ~d).
		return md5Round(k ^ (j | (~l)), i, j, i1, j1, k1);
	}

	private static int rotateLeft(int i, int j)

	{

		// Circular left shift. Every call here passes j between 4 and 23.
		return i << j | i >>> 32 - j;

	}

	private static int md5Round(int l, int i, int j, int k, int i1, int j1)

	{

		// With l the mixed value, i the word being replaced, j the next word, k the message word
		// and j1 the step constant, the result is j + rotateLeft(i + l + k + j1, i1).
		return addUnsigned(rotateLeft(addUnsigned(addUnsigned(i, l), addUnsigned(k, j1)), i1), j);

	}

	private static int[] toWordArray(String s)

	{

		byte[] bs = s.getBytes(StandardCharsets.UTF_8);

		int i = bs.length;

		// The word count is a whole number of 16-word blocks, leaving room for the data, the 0x80
		// marker and the 8-byte length. Example: 3 bytes give (11 >> 6) + 1 = 1 block, 55 bytes
		// still fit in one, and 56 bytes give 2 blocks, or 32 words.
		int j = ((i + 8 >> 6) + 1) * 16;

		int ai[] = new int[j];

		int k = 0;

		for (int l = 0; l < j; l++)

			ai[l] = 0;

		// % and * bind tighter than <<, so byte k goes into word k >> 2 at bit offset (k % 4) * 8.
		// Byte 5, for example, lands in word 1 at bits 8..15.
		for (; k < i; k++)

			ai[k >> 2] |= (bs[k] & 0xff) << k % 4 * 8;

		// After the loop k equals the data length, so the marker lands in the byte just after the
		// data.
		ai[k >> 2] |= 0x80 << k % 4 * 8;

		// The length in bits goes in the second-to-last word, and the last word stays 0.
		ai[j - 2] = i * 8;

		return ai;

	}

	private static String intToHex(int i)

	{

		String s = "";

		// The word is written from its lowest byte, high nibble first, because + binds tighter
		// than >> and & binds looser. Example: 0x01234567 gives 67452301.
		for (int j = 0; j <= 3; j++)

			s = s + hexChars.charAt(i >> j * 8 + 4 & 0xf)

					+ hexChars.charAt(i >> j * 8 & 0xf);

		return s;

	}

	static String hexChars = "0123456789abcdef";

	// 不依赖 MessageDigest 的 MD5 实现，输出小写十六进制
	public static final String md5Pure(String s) {
		// x.length is always a multiple of 16, so each pass reads one full block, x[i] to x[i +
		// 15].
		int x[] = toWordArray(s);
		int a = 0x67452301;
		int b = -271733879;
		int c = -1732584194;
		int d = 271733878;
		int i = 0;
		while (i < x.length) {
			// The state at the start of the block is saved so it can be added back after the 64
			// steps.
			int oa = a;
			int ob = b;
			int oc = c;
			int od = d;
			a = md5RoundF(a, b, c, d, x[i + 0], 7, -680876936);
			d = md5RoundF(d, a, b, c, x[i + 1], 12, -389564586);
			c = md5RoundF(c, d, a, b, x[i + 2], 17, 606105819);
			b = md5RoundF(b, c, d, a, x[i + 3], 22, -1044525330);
			a = md5RoundF(a, b, c, d, x[i + 4], 7, -176418897);
			d = md5RoundF(d, a, b, c, x[i + 5], 12, 1200080426);
			c = md5RoundF(c, d, a, b, x[i + 6], 17, -1473231341);
			b = md5RoundF(b, c, d, a, x[i + 7], 22, -45705983);
			a = md5RoundF(a, b, c, d, x[i + 8], 7, 1770035416);
			d = md5RoundF(d, a, b, c, x[i + 9], 12, -1958414417);
			c = md5RoundF(c, d, a, b, x[i + 10], 17, -42063);
			b = md5RoundF(b, c, d, a, x[i + 11], 22, -1990404162);
			a = md5RoundF(a, b, c, d, x[i + 12], 7, 1804603682);
			d = md5RoundF(d, a, b, c, x[i + 13], 12, -40341101);
			c = md5RoundF(c, d, a, b, x[i + 14], 17, -1502002290);
			b = md5RoundF(b, c, d, a, x[i + 15], 22, 1236535329);
			a = md5RoundG(a, b, c, d, x[i + 1], 5, -165796510);
			d = md5RoundG(d, a, b, c, x[i + 6], 9, -1069501632);
			c = md5RoundG(c, d, a, b, x[i + 11], 14, 643717713);
			b = md5RoundG(b, c, d, a, x[i + 0], 20, -373897302);
			a = md5RoundG(a, b, c, d, x[i + 5], 5, -701558691);
			d = md5RoundG(d, a, b, c, x[i + 10], 9, 38016083);
			c = md5RoundG(c, d, a, b, x[i + 15], 14, -660478335);
			b = md5RoundG(b, c, d, a, x[i + 4], 20, -405537848);
			a = md5RoundG(a, b, c, d, x[i + 9], 5, 568446438);
			d = md5RoundG(d, a, b, c, x[i + 14], 9, -1019803690);
			c = md5RoundG(c, d, a, b, x[i + 3], 14, -187363961);
			b = md5RoundG(b, c, d, a, x[i + 8], 20, 1163531501);
			a = md5RoundG(a, b, c, d, x[i + 13], 5, -1444681467);
			d = md5RoundG(d, a, b, c, x[i + 2], 9, -51403784);
			c = md5RoundG(c, d, a, b, x[i + 7], 14, 1735328473);
			b = md5RoundG(b, c, d, a, x[i + 12], 20, -1926607734);
			a = md5RoundH(a, b, c, d, x[i + 5], 4, -378558);
			d = md5RoundH(d, a, b, c, x[i + 8], 11, -2022574463);
			c = md5RoundH(c, d, a, b, x[i + 11], 16, 1839030562);
			b = md5RoundH(b, c, d, a, x[i + 14], 23, -35309556);
			a = md5RoundH(a, b, c, d, x[i + 1], 4, -1530992060);
			d = md5RoundH(d, a, b, c, x[i + 4], 11, 1272893353);
			c = md5RoundH(c, d, a, b, x[i + 7], 16, -155497632);
			b = md5RoundH(b, c, d, a, x[i + 10], 23, -1094730640);
			a = md5RoundH(a, b, c, d, x[i + 13], 4, 681279174);
			d = md5RoundH(d, a, b, c, x[i + 0], 11, -358537222);
			c = md5RoundH(c, d, a, b, x[i + 3], 16, -722521979);
			b = md5RoundH(b, c, d, a, x[i + 6], 23, 76029189);
			a = md5RoundH(a, b, c, d, x[i + 9], 4, -640364487);
			d = md5RoundH(d, a, b, c, x[i + 12], 11, -421815835);
			c = md5RoundH(c, d, a, b, x[i + 15], 16, 530742520);
			b = md5RoundH(b, c, d, a, x[i + 2], 23, -995338651);
			a = md5RoundI(a, b, c, d, x[i + 0], 6, -198630844);
			d = md5RoundI(d, a, b, c, x[i + 7], 10, 1126891415);
			c = md5RoundI(c, d, a, b, x[i + 14], 15, -1416354905);
			b = md5RoundI(b, c, d, a, x[i + 5], 21, -57434055);
			a = md5RoundI(a, b, c, d, x[i + 12], 6, 1700485571);
			d = md5RoundI(d, a, b, c, x[i + 3], 10, -1894986606);
			c = md5RoundI(c, d, a, b, x[i + 10], 15, -1051523);
			b = md5RoundI(b, c, d, a, x[i + 1], 21, -2054922799);
			a = md5RoundI(a, b, c, d, x[i + 8], 6, 1873313359);
			d = md5RoundI(d, a, b, c, x[i + 15], 10, -30611744);
			c = md5RoundI(c, d, a, b, x[i + 6], 15, -1560198380);
			b = md5RoundI(b, c, d, a, x[i + 13], 21, 1309151649);
			a = md5RoundI(a, b, c, d, x[i + 4], 6, -145523070);
			d = md5RoundI(d, a, b, c, x[i + 11], 10, -1120210379);
			c = md5RoundI(c, d, a, b, x[i + 2], 15, 718787259);
			b = md5RoundI(b, c, d, a, x[i + 9], 21, -343485551);
			a = addUnsigned(a, oa);
			b = addUnsigned(b, ob);
			c = addUnsigned(c, oc);
			d = addUnsigned(d, od);
			i += 16;
		}
		// The words are printed in the order a, b, c, d, each lowest byte first, for 32
		// characters.
		return (new StringBuilder()).append(intToHex(a)).append(intToHex(b)).append(intToHex(c)).append(intToHex(d))
				.toString();
	}
}
