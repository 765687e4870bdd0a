/*
 * Runs the named java.lang.Math function on the first one or two float arguments and wraps the
 * result, narrowed to float, in a ParameterObject.
 */
package com.raltaria.engine.core;

import theme_engine.script.CommandHandler;
import theme_engine.script.CommandParser.ParameterObject;

/**
 * The scripts' "Math" built-in: java.lang.Math on float arguments (angles in radians), e.g.
 * Math.sin(t), Math.max(a,b). An unknown sub-command gives null.
 */
public class MathCommands implements CommandHandler {

    @Override
    public ParameterObject handle(String sub, ParameterObject... args) {
        // Missing arguments count as 0, so a sqrt with no arguments gives 0, and a pow with one
        // argument of 2 gives 1 (2 to the 0).
        float a = args != null && args.length > 0 ? args[0].mFValue : 0;
        float b = args != null && args.length > 1 ? args[1].mFValue : 0;
        // Computed as a double and narrowed to float only on return, so large results lose
        // precision.
        double r;
        if ("sin".equals(sub)) {
            r = Math.sin(a);
        } else if ("cos".equals(sub)) {
            r = Math.cos(a);
        } else if ("tan".equals(sub)) {
            r = Math.tan(a);
        } else if ("asin".equals(sub)) {
            // asin, acos and sqrt outside their domain give NaN rather than an error.
            r = Math.asin(a);
        } else if ("acos".equals(sub)) {
            r = Math.acos(a);
        } else if ("atan".equals(sub)) {
            r = Math.atan(a);
        } else if ("atan2".equals(sub)) {
            // The first argument is y: atan2(1, 0) gives about 1.5708.
            r = Math.atan2(a, b);
        } else if ("abs".equals(sub)) {
            r = Math.abs(a);
        } else if ("sqrt".equals(sub)) {
            r = Math.sqrt(a);
        } else if ("pow".equals(sub)) {
            r = Math.pow(a, b);
        } else if ("min".equals(sub)) {
            r = Math.min(a, b);
        } else if ("max".equals(sub)) {
            r = Math.max(a, b);
        } else if ("floor".equals(sub)) {
            r = Math.floor(a);
        } else if ("ceil".equals(sub)) {
            r = Math.ceil(a);
        } else if ("round".equals(sub)) {
            // Rounds half up: 2.5 gives 3 and -2.5 gives -2.
            r = Math.round(a);
        } else if ("toRadians".equals(sub)) {
            r = Math.toRadians(a);
        } else if ("toDegrees".equals(sub)) {
            r = Math.toDegrees(a);
        } else if ("random".equals(sub)) {
            // Takes no arguments and gives a value in [0, 1).
            r = Math.random();
        } else {
            return null;
        }
        return new ParameterObject((float) r);
    }
}
