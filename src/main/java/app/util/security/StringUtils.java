/*
 * Computes the same 31-based int hash as String.hashCode, wrapping on overflow, and tests for null
 * or empty; hashCode needs non-null input.
 */
package app.util.security;

public class StringUtils {
	public static int hashCode(String input) {
		int h = 0;
		if (input.length() > 0) {
			char val[] = input.toCharArray();
            for (char aVal : val) {
                h = 31 * h + aVal;
            }
		}
		return h;
	}

	public static boolean isEmpty(String input) {
		return input == null || input.length() <= 0;
	}
}
