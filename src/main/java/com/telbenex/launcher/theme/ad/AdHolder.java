/*
 * Pairs a MultiAdLoader with a mutable payload object and an integer type.
 */
package com.telbenex.launcher.theme.ad;

class AdHolder {
    final MultiAdLoader loader;
    Object data;
    int type;

    AdHolder(MultiAdLoader loader) {
        this.loader = loader;
    }
}
