package com.telbenex.launcher.theme.base.result;

/**
 * One row of the result list: up to three themes, shown left to right as last, left and mid. A
 * short row holds its first theme in last; left, then mid, are filled by the next batch.
 */
class RowData {
    private ScalableShape left;
    private ScalableShape mid;
    private final ScalableShape last;

    RowData(ScalableShape last, ScalableShape left, ScalableShape mid) {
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
