/*
 * Three theme states, as named: UnInstall, NeedUpdate and CanApply.
 */
package com.telbenex.launcher.theme.base;

public enum ThemeStatus {
    UnInstall, NeedUpdate, CanApply;
}
