/*
 * Answers script queries about the current local time. Hour, minute and second come from a fresh
 * Calendar on each call, and isCurrentInTimeScope tests whether now lies in a daily window given
 * by start and end hour and minute, which arrive as floats truncated to ints.
 */
package com.raltaria.commands;

import android.text.format.Time;

import java.util.Calendar;

import theme_engine.script.CommandHandler;
import theme_engine.script.CommandParser.ParameterObject;

public class TimeCommands implements CommandHandler {

    private static final String KEY_CURRENT_MINUTE = "getCurrentTimeMinute";
    private static final String KEY_CURRENT_HOUR = "getCurrentTimeHour";
    private static final String KEY_CURRENT_SECOND = "getCurrentTimeSecond";
    private static final String KEY_CURRENT_HOUR_OF_DAY = "getCurrentTimeHourOfDay";
    private static final String KEY_IS_IN_TIME_SCOPE = "isCurrentInTimeScope";

    /**
     * Calendar.HOUR is the 12-hour field, 0 to 11, so noon and midnight both give 0.
     */
    private static int getCurrentHour12() {
        return Calendar.getInstance().get(Calendar.HOUR);
    }

    private static int getCurrentHour24() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    private static boolean isCurrentInTimeScope(int fromHour, int fromMinute,
            int toHour, int toMinute) {
        boolean result = false;
        long l = System.currentTimeMillis();
        // All three Time objects start from one instant, so fromTime and toTime are today's date
        // at the given hour and minute but keep the current second.
        Time time0 = new Time();
        time0.set(l);
        Time fromTime = new Time();
        fromTime.set(l);
        fromTime.hour = fromHour;
        fromTime.minute = fromMinute;
        Time toTime = new Time();
        toTime.set(l);
        toTime.hour = toHour;
        toTime.minute = toMinute;
        if (!fromTime.before(toTime)) {
            // Scope wraps past midnight: before the start time, check against the scope that began yesterday.
            Time fromTimeFix = new Time();
            // Example for 22:00 to 06:00 (86400000 ms is one day): at 03:00 now lies between
            // yesterday 22:00 and 06:00, so the result is true; at 12:00 it is false; at 23:00 the
            // second check against today's 22:00 makes it true. Equal bounds also take this branch
            // and cover the whole day.
            fromTimeFix.set(fromTime.toMillis(true) - 86400000);
            result = true;
            Time toTimeFix;
            if (time0.before(fromTimeFix) || time0.after(toTime))
                result = false;
            toTimeFix = new Time();
            toTimeFix.set(fromTimeFix.toMillis(true) + 86400000);
            if (!time0.before(toTimeFix))
                result = true;
        } else {
            // Non-wrapping window: both ends are inclusive, so 08:00 to 17:00 is still true at
            // 17:00.
            result = true;
            if (time0.before(fromTime) || time0.after(toTime))
                result = false;
        }
        return result;
    }

    private static int getCurrentMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    private static int getCurrentSecond() {
        return Calendar.getInstance().get(Calendar.SECOND);
    }

    @Override
    public ParameterObject handle(String commandName, ParameterObject... parameters) {
        if (KEY_IS_IN_TIME_SCOPE.equals(commandName)){
            return new ParameterObject(isCurrentInTimeScope((int)parameters[0].mFValue,
                    (int)parameters[1].mFValue, (int)parameters[2].mFValue, (int)parameters[3].mFValue));
        } else if (KEY_CURRENT_HOUR_OF_DAY.equals(commandName)) {
            return new ParameterObject(getCurrentHour24());
        } else if (KEY_CURRENT_HOUR.equals(commandName)) {
            return new ParameterObject(getCurrentHour12());
        } else if (KEY_CURRENT_MINUTE.equals(commandName)) {
            return new ParameterObject(getCurrentMinute());
        } else if (KEY_CURRENT_SECOND.equals(commandName)) {
            return new ParameterObject(getCurrentSecond());
        }
        return null;
    }

}
