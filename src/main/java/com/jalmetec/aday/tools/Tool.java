/*
 * A static list helper; chopped copies each slice, so the parts stay independent of the source
 * list.
 */
package com.jalmetec.aday.tools;

import java.util.ArrayList;
import java.util.List;

public class Tool {

	/**
	 * Cuts the list, in order, into lists of at most size items.
	 */
	public static <T> ArrayList<ArrayList<T>> chopped(List<T> list, int size) {
		ArrayList<ArrayList<T>> parts = new ArrayList<ArrayList<T>>();
		// size must be positive; for example, four items with size 3 give [a,b,c] and [d].
		for (int i = 0; i < list.size(); i += size) {
			parts.add(new ArrayList<T>(list.subList(i, Math.min(list.size(), i + size))));
		}
		return parts;
	}
}
