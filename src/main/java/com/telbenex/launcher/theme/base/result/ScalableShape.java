/*
 * One theme's package, title and picture URL, made serializable so cached result lists can be
 * written to and read from disk.
 */
package com.telbenex.launcher.theme.base.result;

import java.io.Serializable;

/**
 * One recommended theme of the result list; index is its row*10+slot number.
 */
public class ScalableShape implements Serializable {
    /**
     * A fixed version keeps stored lists readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    private final String packageName;
    private final String title;
    private final String imageUrl;
    /**
     * Stays 0 until setIndex is called.
     */
    private int index;

    public ScalableShape(String packageName, String title, String imageUrl) {
        this.packageName = packageName;
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
