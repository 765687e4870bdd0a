package com.telbenex.launcher.theme.base.result;

/**
 * One row of the result list: up to three themes, left to right.
 */
class RowData {
    private ScalableShape left;
    private ScalableShape mid;
    private final ScalableShape last;

    RowData(ScalableShape left, ScalableShape mid, ScalableShape last) {
        this.left = left;
        this.mid = mid;
        this.last = last;
    }

    ScalableShape getLeft() {
        return left;
    }

    ScalableShape getMid() {
        return mid;
    }

    ScalableShape getLast() {
        return last;
    }

    void setLeft(ScalableShape left) {
        this.left = left;
    }

    void setMid(ScalableShape mid) {
        this.mid = mid;
    }
}
