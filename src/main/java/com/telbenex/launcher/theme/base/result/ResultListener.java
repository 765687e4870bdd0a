package com.telbenex.launcher.theme.base.result;

/**
 * Implementers are told when results are shown and when they are hidden.
 */
public interface ResultListener {
	void onResultShown();
	void onResultHidden();
}
