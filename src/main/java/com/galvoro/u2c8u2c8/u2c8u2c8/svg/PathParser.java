/*
 * Builds an android Path from SVG path data in one pass, with mPos as a cursor into mData. Each
 * loop step reads an optional command letter and then the numbers that command needs. It tracks
 * the current point, the start of the subpath and the last control point, which the S and T
 * commands reflect. Malformed data throws IllegalArgumentException, or a NumberFormatException
 * from Float.parseFloat.
 */
package com.galvoro.u2c8u2c8.u2c8u2c8.svg;

import android.graphics.Path;

/**
 * Turns SVG path data ("M0,0 L100,0 l0,50 Q.. C.. Z") into a Path. Supports M L H V C S Q T Z in
 * absolute and relative form, with implicit repeats; a null string gives an empty Path.
 */
class PathParser {
    private String mData;
    private int mPos;

    static Path parse(String data) {
        Path path = new Path();
        if (data == null) {
            return path;
        }
        // A new parser is made for each call, so its cursor state is never shared between calls.
        PathParser p = new PathParser();
        p.mData = data;
        // x and y hold the current point. startX and startY hold the last moveto, for Z. ctrlX and
        // ctrlY hold the last control point.
        float x = 0, y = 0, startX = 0, startY = 0, ctrlX = 0, ctrlY = 0;
        char cmd = 0, prev = 0;
        while (p.skipSeparators()) {
            char c = data.charAt(p.mPos);
            if (Character.isLetter(c)) {
                // Any letter is taken as the command. Unsupported ones reach the default case
                // below.
                cmd = c;
                p.mPos++;
            } else if (cmd == 'M' || cmd == 'm') {
                // Coordinates after a moveto are implicit linetos.
                cmd = cmd == 'M' ? 'L' : 'l';
            } else if (cmd == 0 || cmd == 'Z' || cmd == 'z') {
                // Numbers that come before any command, or right after Z, are rejected.
                throw new IllegalArgumentException("number without a command in path data: " + data);
            }
            boolean rel = Character.isLowerCase(cmd);
            // Relative commands are offset by the current point. Example: at (100,0), "l0,50" goes
            // to (100,50).
            float ox = rel ? x : 0, oy = rel ? y : 0;
            switch (Character.toUpperCase(cmd)) {
                case 'M':
                    x = ox + p.number();
                    y = oy + p.number();
                    path.moveTo(x, y);
                    startX = x;
                    startY = y;
                    break;
                case 'L':
                    x = ox + p.number();
                    y = oy + p.number();
                    path.lineTo(x, y);
                    break;
                case 'H':
                    x = ox + p.number();
                    path.lineTo(x, y);
                    break;
                case 'V':
                    y = oy + p.number();
                    path.lineTo(x, y);
                    break;
                case 'C': {
                    float x1 = ox + p.number(), y1 = oy + p.number();
                    ctrlX = ox + p.number();
                    ctrlY = oy + p.number();
                    x = ox + p.number();
                    y = oy + p.number();
                    path.cubicTo(x1, y1, ctrlX, ctrlY, x, y);
                    break;
                }
                case 'S': {
                    // The first control point is the previous one reflected through the current
                    // point, only after C or S. Example: current (10,10) and previous control
                    // (5,0) give (15,20).
                    boolean smooth = "CcSs".indexOf(prev) >= 0;
                    float x1 = smooth ? 2 * x - ctrlX : x, y1 = smooth ? 2 * y - ctrlY : y;
                    ctrlX = ox + p.number();
                    ctrlY = oy + p.number();
                    x = ox + p.number();
                    y = oy + p.number();
                    path.cubicTo(x1, y1, ctrlX, ctrlY, x, y);
                    break;
                }
                case 'Q':
                    ctrlX = ox + p.number();
                    ctrlY = oy + p.number();
                    x = ox + p.number();
                    y = oy + p.number();
                    path.quadTo(ctrlX, ctrlY, x, y);
                    break;
                case 'T': {
                    // Same reflection as S, after Q or T. Otherwise the control point is the
                    // current point, which makes the segment a straight line.
                    boolean smooth = "QqTt".indexOf(prev) >= 0;
                    ctrlX = smooth ? 2 * x - ctrlX : x;
                    ctrlY = smooth ? 2 * y - ctrlY : y;
                    x = ox + p.number();
                    y = oy + p.number();
                    path.quadTo(ctrlX, ctrlY, x, y);
                    break;
                }
                case 'Z':
                    path.close();
                    // The current point goes back to the subpath start, so a following relative
                    // command starts there.
                    x = startX;
                    y = startY;
                    break;
                default:
                    throw new IllegalArgumentException("unsupported path command " + cmd + ": " + data);
            }
            // Holds the command as executed, with a moveto already turned into L or l, so S and T
            // see the right predecessor.
            prev = cmd;
        }
        return path;
    }

    /**
     * Skips spaces and commas; false at the end of the data.
     */
    private boolean skipSeparators() {
        // Commas count as whitespace, so "10,20", "10 20" and "10 , 20" read alike.
        while (mPos < mData.length() && (mData.charAt(mPos) == ',' || Character.isWhitespace(mData.charAt(mPos)))) {
            mPos++;
        }
        return mPos < mData.length();
    }

    /**
     * Reads an optional sign, digits, one dot and an exponent with its own sign. It stops at a
     * second dot or any other character, so "0.5.5" reads 0.5 then .5, and "10-5" reads 10 then
     * -5.
     */
    private float number() {
        if (!skipSeparators()) {
            throw new IllegalArgumentException("missing number in path data: " + mData);
        }
        int start = mPos;
        if (mData.charAt(mPos) == '-' || mData.charAt(mPos) == '+') {
            mPos++;
        }
        boolean dot = false;
        while (mPos < mData.length()) {
            char c = mData.charAt(mPos);
            if (c == '.' && !dot) {
                dot = true;
            } else if (c == 'e' || c == 'E') {
                mPos++;
                if (mPos < mData.length() && (mData.charAt(mPos) == '-' || mData.charAt(mPos) == '+')) {
                    mPos++;
                }
                continue;
            } else if (!Character.isDigit(c)) {
                break;
            }
            mPos++;
        }
        return Float.parseFloat(mData.substring(start, mPos));
    }
}
