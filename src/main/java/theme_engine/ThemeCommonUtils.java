/*
 * Provides static helpers that read the current Calendar fields and return them as strings or
 * digit arrays, plus a float-array lookup that checks its bounds. As a CommandHandler, it maps
 * four function names to these helpers and to BitmapDecoder.screenToWorld, and wraps each result
 * in a ParameterObject. Any other function name makes handle return null.
 */
package theme_engine;

import java.util.Calendar;

import com.cmcm.gl.engine.c3dengine.utils.BitmapDecoder;

import theme_engine.script.CommandHandler;
import theme_engine.script.CommandParser.ParameterObject;

public class ThemeCommonUtils implements CommandHandler {

    /**
     * These are the function names that handle dispatches on. They are matched exactly, with case
     * sensitivity, using equals.
     */
    private static final String timeArrayKey = "getTimeArray";
    private static final String timeStringKey = "getTimeString";
    private static final String conversionKey = "conversionCoordinatesSG";
    private static final String floatArrayKey = "getFloatFromArray";

    public static String getMonth() {
        // Calendar.MONTH counts from zero, so January gives "0".
        return String.valueOf(Calendar.getInstance().get(Calendar.MONTH));
    }

    public static String getSecond() {
        return String.valueOf(Calendar.getInstance().get(Calendar.SECOND));
    }

    public static String getMinute(){
        return String.valueOf(Calendar.getInstance().get(Calendar.MINUTE));
    }

    /**
     * default return value is 0, when the param is invalid
     */
    public static float getFloatFromArray(float[] values, int index){
        float result = 0;
        // A negative or too-large index falls back to 0. A null array still throws
        // NullPointerException when values.length is read.
        if (index >= 0 && index < values.length) {
            result = values[index];
        }
        return result;
    }

    public static String getYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }


    public static String getDayOfMonth(){
        return String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    public static String getTimeString(){
        Calendar c = Calendar.getInstance();
        int h = c.get(Calendar.HOUR_OF_DAY);
        int m = c.get(Calendar.MINUTE);
        int s = c.get(Calendar.SECOND);
        // No field is zero-padded and the seconds follow a space, so 9:05:07 gives "9:5 7".
        return h + ":" + m + " " + s;
    }

    // Splits the current time into its decimal digits; the leading hour digit is omitted when it is zero.
    public static int[] getTimeArray() {

        int[] result = null;
        Calendar c = Calendar.getInstance();
        int hours = c.get(Calendar.HOUR_OF_DAY);
        int minutes = c.get(Calendar.MINUTE);
        int seconds = c.get(Calendar.SECOND);

        // Each field is split into tens and units digits. For 14:07:09 this gives h=1 and h1=4,
        // and the result is [1,4,0,7,0,9]. For 09:07:09, h is 0, so the result is [9,0,7,0,9].
        int h = hours / 10;
        int h1 = hours - h * 10;
        if (h > 0) {
            result = new int[6];
            result[0] = h;
            result[1] = h1;
        } else {
            result = new int[5];
            result[0] = h1;

        }


        int m = minutes / 10;
        int m1 = minutes - m * 10;

        // Minutes start just after the one or two hour digits. Minutes and seconds always take two
        // slots each, which fills the 5- or 6-slot array exactly.
        int currentIndex = h > 0 ? 2 : 1;
        result[currentIndex] = m;
        currentIndex++;
        result[currentIndex] = m1;
        currentIndex++;

        int s = seconds / 10;
        int s1 = seconds - s * 10;
        result[currentIndex] = s;
        currentIndex++;
        result[currentIndex] = s1;
        return result;
    }

    public static String getHour() {
        return String.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
    }

    @Override
    public ParameterObject handle(String funcName, ParameterObject... params) {
        // The params array is indexed without checking its length, so passing fewer params than a
        // function reads throws ArrayIndexOutOfBoundsException.
        if (floatArrayKey.equals(funcName)) {
            // The second param's float is truncated to an int index, so 2.9 reads element 2.
            return new ParameterObject(getFloatFromArray(params[0].mFAValue, (int) params[1].mFValue));
        } else if (conversionKey.equals(funcName)) {
            // The first two float params are passed to BitmapDecoder.screenToWorld, and whatever
            // it returns is wrapped.
            return new ParameterObject(BitmapDecoder.screenToWorld(params[0].mFValue, params[1].mFValue));
        } else if (timeStringKey.equals(funcName)) {
            // Both time functions ignore params entirely.
            return new ParameterObject(getTimeString());
        } else if (timeArrayKey.equals(funcName)) {
            return new ParameterObject(getTimeArray());
        }
        return null;
    }
}
