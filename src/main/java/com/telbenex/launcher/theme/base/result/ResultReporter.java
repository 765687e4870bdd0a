/*
 * Sends three result-screen statistics events through StatsReporter. Each event passes false plus
 * a fixed event name and action, with the caller's source string attached.
 */
package com.telbenex.launcher.theme.base.result;

import com.telbenex.launcher.theme.base.stats.StatsReporter;

public class ResultReporter {
	public static void reportShowResult(String source) {
		StatsReporter.report(false, "beautify_theme_showresult", "showresult", source);
	}

	public static void reportClick(String source) {
		StatsReporter.report(false, "beautify_theme_result", "click", source);
	}

	public static void reportShowLine(String source) {
		StatsReporter.report(false, "beautify_theme_result_line", "showline", source);
	}
}
