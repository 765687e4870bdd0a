/*
 * Stand-in for the analytics SDK's report policy (the SDK is not here): it has no rule of its own,
 * so the caller's answer stands.
 */
package com.cm.depends;

public class ReportPolicy {

    public static boolean allow(boolean allowed) {
        return allowed;
    }
}
