/*
 * Turns a string and a key into RC4 ciphertext written as hex. EnPwdCode encodes both as UTF-8,
 * crypt runs the key schedule and then the keystream over the data bytes, and the result is
 * written two hex digits per byte.
 */
package com.tornerio.utils;

import java.io.UnsupportedEncodingException;

/**
 * RC4 stream cipher.
 */
public class Rc4 {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private Rc4() {
    }

    /**
     * Encrypts the UTF-8 bytes of data with RC4 under the UTF-8 bytes of key and gives the
     * ciphertext as upper-case hex.
     */
    public static String EnPwdCode(String data, String key) throws UnsupportedEncodingException {
        byte[] out = crypt(data.getBytes("UTF-8"), key.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder(out.length * 2);
        for (byte b : out) {
            // The shift sign-extends a negative byte, so the mask keeps only four bits; the byte
            // 0xA7 is written as 'A' then '7'.
            sb.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return sb.toString();
    }

    private static byte[] crypt(byte[] input, byte[] key) {
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) {
            s[i] = i;
        }
        int j = 0;
        for (int i = 0; i < 256; i++) {
            // An empty key makes i % key.length divide by zero, which throws ArithmeticException.
            j = (j + s[i] + (key[i % key.length] & 0xFF)) & 0xFF;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
        }
        // Output has the input's length, so empty data gives an empty string.
        byte[] output = new byte[input.length];
        int i = 0;
        j = 0;
        for (int k = 0; k < input.length; k++) {
            i = (i + 1) & 0xFF;
            j = (j + s[i]) & 0xFF;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
            output[k] = (byte) (input[k] ^ s[(s[i] + s[j]) & 0xFF]);
        }
        return output;
    }
}
