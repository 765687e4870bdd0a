package com.telbenex.launcher.theme.base.result;

/**
 * Implementers are told when the list is scrolled to its end and on its first drag.
 */
public interface ResultListener {
	void onScrolledToEnd();
	void onFirstDrag();
}
