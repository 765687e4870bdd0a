/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.telbenex.launcher.theme.ad;

class AdPlaceholder {
}
