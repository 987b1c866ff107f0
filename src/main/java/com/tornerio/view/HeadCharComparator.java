package com.tornerio.view;

import java.util.Comparator;
import java.util.Map;

/**
 * Sorts maps by "headChar", with "@" rows ordered first and "#" rows last. Both keys must be
 * present or this throws.
 */
public class HeadCharComparator implements Comparator<Map<String, String>> {

	@Override
	public int compare(Map<String, String> lhs, Map<String, String> rhs) {

		// Rows carrying the same special marker are equal; otherwise the left-hand checks decide the order.
		if (lhs.get("model").equals(rhs.get("model"))
				&& (lhs.get("model").equals("@") || lhs.get("model").equals("#"))) {
			return 0;
		} else if (lhs.get("model").equals("@") || rhs.get("model").equals("#")) {
			return -1;
		} else if (lhs.get("model").equals("#") || rhs.get("model").equals("@")) {
			return 1;
		} else {
			return lhs.get("headChar").compareTo(rhs.get("headChar"));
		}
	}

}
