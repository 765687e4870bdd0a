/*
 * String keys naming filter options: more, all, data, wifi and torch.
 */
package com.telbenex.launcher.theme.base;

public interface FilterKeys {
    String MORE = "more";
    String ALL = "all";
    String DATA = "data";
    String WIFI = "wifi";
    String TORCH = "torch";
}
