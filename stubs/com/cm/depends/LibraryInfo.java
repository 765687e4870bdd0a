/*
 * Stand-in for the analytics SDK's library version info (the SDK is not here): a library that is
 * not here has no version or build.
 */
package com.cm.depends;

public class LibraryInfo {

    public LibraryInfo(String name) {
    }

    public String getVersion() {
        return "";
    }

    public String getBuild() {
        return "";
    }
}
