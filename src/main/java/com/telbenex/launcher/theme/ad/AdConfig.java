/*
 * Holds one ad entry: a type string and a placement id.
 */
package com.telbenex.launcher.theme.ad;

public class AdConfig {

    public String type;

    public String placementId;
}
