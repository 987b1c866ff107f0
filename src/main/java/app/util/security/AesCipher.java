/*
 * Encrypts and decrypts strings with 128-bit AES in CBC mode with PKCS5 padding, using a key
 * derived from a seed string. Ciphertext travels as uppercase hex. encrypt derives the key,
 * encrypts the default-charset bytes and hex-encodes the result; decrypt reverses each step. Both
 * return null on failure instead of throwing.
 */
package app.util.security;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
	/**
	 * Bad hex, a wrong key or a padding failure all end here and return null. The result is
	 * decoded with the platform default charset.
	 */
	public static String decrypt(String seed, String encrypted) {
		try {
			byte[] rawKey = deriveKey(seed.getBytes());
			byte[] enc = fromHex(encrypted);
			byte[] result = aesDecrypt(rawKey, enc);
			return new String(result);
		} catch (Exception ignored) {
			// any failure yields null
        }
		return null;
	}

	/**
	 * A null array gives ""; otherwise each byte becomes two uppercase digits.
	 */
	public static String toHex(byte[] buf) {
		if (buf == null)
			return "";
		StringBuffer result = new StringBuffer(2 * buf.length);
		for (int i = 0; i < buf.length; i++) {
			appendHex(result, buf[i]);
		}
		return result.toString();
	}

	private static void appendHex(StringBuffer sb, byte b) {
        String hexChars = "0123456789ABCDEF";
		// Masking after the shift removes sign extension. Example: byte -1 shifted right by 4 is
		// still -1, and masking gives 15, so the output is "FF".
		sb.append(hexChars.charAt((b >> 4) & 0x0f)).append(
                hexChars.charAt(b & 0x0f));
	}

	public static byte[] fromHex(String hex) {
		// Expects an even length, since an odd trailing digit is dropped by the division. Non-hex
		// characters throw NumberFormatException. Example: "ABFF" parses 171 and 255, and the
		// casts give -85 and -1.
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}

	/**
	 * The clear parameter holds the ciphertext here.
	 */
	private static byte[] aesDecrypt(byte[] keyBytes, byte[] clear)
			throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		byte[] iv = new byte[cipher.getBlockSize()];
		IvParameterSpec ivParams = new IvParameterSpec(iv);
		cipher.init(Cipher.DECRYPT_MODE, key, ivParams);
		byte[] encrypted = cipher.doFinal(clear);
		return encrypted;
	}

	
	/**
	 * Any failure, including a null seed or null text, is printed and returns null.
	 */
	public static String encrypt(String seed, String cleartext) {
		byte[] result = null;
		try {
			byte[] rawKey = deriveKey(seed.getBytes());
			byte[] rawData = cleartext.getBytes();
			result = aesEncrypt(rawKey, rawData);
		} catch (Exception e) {
            e.printStackTrace();
		}
		if (result != null)
			return toHex(result);
		else
			return null;
	}

	/**
	 * decrypt can only recover text when this returns the same bytes for the seed used in encrypt.
	 * A missing "Crypto" provider throws NoSuchProviderException.
	 */
	private static byte[] deriveKey(byte[] seed)
			throws NoSuchAlgorithmException, NoSuchProviderException {
		KeyGenerator kgen = KeyGenerator.getInstance("AES");
		SecureRandom sr = SecureRandom.getInstance("SHA1PRNG", "Crypto");
		sr.setSeed(seed);
		kgen.init(128, sr);
	    SecretKey skey = kgen.generateKey();
		byte[] raw = skey.getEncoded();
		return raw;
	}

	/**
	 * Padding rounds the output up to the next multiple of 16 bytes: 5 bytes give 16, and 16 bytes
	 * give 32.
	 */
	private static byte[] aesEncrypt(byte[] key, byte[] clear)
			throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		byte[] iv = new byte[cipher.getBlockSize()];
		IvParameterSpec ivParams = new IvParameterSpec(iv);
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParams);
		byte[] encrypted = cipher.doFinal(clear);
		return encrypted;
	}
}
