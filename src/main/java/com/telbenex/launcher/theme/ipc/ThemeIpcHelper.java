/*
 * Declares a final class with no members, which provides nothing beyond its implicit constructor.
 */
package com.telbenex.launcher.theme.ipc;

public final class ThemeIpcHelper {
}
