/*
 * Pairs an integer priority with a raw List of configs.
 */
package com.telbenex.launcher.theme.ad;

import java.util.List;

public class AdGroup {

    public int priority;

    public List configs;
}
