/*
 * Splits an int into four bytes, most significant first.
 */
package app.util.security;

public class IntBytes {
	public static byte[] toBytes(int input) {
		byte[] result = new byte[4];
		// A negative remainder still has the correct low 8 bits, so the cast keeps the byte.
		// Example: -1 % 256 is -1, which becomes 0xFF, and 0x01020304 gives {1,2,3,4}.
		result[3] = (byte) (input % 0x100);
		input = input >> 8;
		result[2] = (byte) (input % 0x100);
		input = input >> 8;
		result[1] = (byte) (input % 0x100);
		input = input >> 8;
		result[0] = (byte) (input % 0x100);
		return result;
	}
}
