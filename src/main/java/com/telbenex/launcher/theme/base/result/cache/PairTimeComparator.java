/*
 * Orders Pairs by their Long first element, newest or largest first. For example, first values 5
 * and 3 compare as -1, so 5 sorts ahead of 3.
 */
package com.telbenex.launcher.theme.base.result.cache;

import android.util.Pair;

import java.util.Comparator;

class PairTimeComparator implements Comparator {
	final CacheFileProvider owner;

	PairTimeComparator(CacheFileProvider owner) {
		this.owner = owner;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareByTime((Pair) lhs, (Pair) rhs);
	}

	public int compareByTime(Pair lhs, Pair rhs) {
		// Casts without checks: a first element that is not a Long throws ClassCastException.
		return ((Long) lhs.first).longValue() > ((Long) rhs.first).longValue() ? -1
				: ((Long) lhs.first).longValue() == ((Long) rhs.first).longValue() ? 0 : 1;
	}
}
