/*
 * Sorts plain Item beans with ListSorter.sortBy, which takes a getter's name as a string and a
 * direction. Two edge cases of ReflectiveComparator are checked directly: a getter the class lacks
 * and a null direction.
 */
package com.tornerio.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ReflectiveComparatorTest {

	public static class Item {
		private final String name;

		public Item(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}

	@Test
	public void sortsByTheNamedGetterAsTextAscending() {
		// Digits come before lowercase letters in text order, so both number strings sort ahead of
		// "a" and "b".
		List<Item> items = new ArrayList<Item>(Arrays.asList(new Item("9"), new Item("b"), new Item("10"), new Item("a")));
		new ListSorter<Item>().sortBy(items, "getName", "asc");
		// compared as text, so "10" comes before "9"
		assertEquals(Arrays.asList("10", "9", "a", "b"), names(items));
	}

	@Test
	public void descReversesTheOrder() {
		List<Item> items = new ArrayList<Item>(Arrays.asList(new Item("a"), new Item("c"), new Item("b")));
		new ListSorter<Item>().sortBy(items, "getName", "desc");
		assertEquals(Arrays.asList("c", "b", "a"), names(items));
	}

	@Test
	public void unknownGetterMakesItemsEqual() {
		ReflectiveComparator comparator = new ReflectiveComparator(null, "getMissing", "asc");
		// With a getter that Item lacks, every pair compares as equal (0) instead of throwing.
		assertEquals(0, comparator.compare(new Item("a"), new Item("b")));
		// A null direction counts as ascending: "a" against "b" gives a negative result.
		assertTrue(new ReflectiveComparator(null, "getName", null).compare(new Item("a"), new Item("b")) < 0);
	}

	private static List<String> names(List<Item> items) {
		List<String> names = new ArrayList<String>();
		for (Item item : items) {
			names.add(item.getName());
		}
		return names;
	}
}
