/*
 * Names six clock widget images by resource string: a ship, day and night lighthouse variants, and
 * three water images numbered 0 to 2.
 */
package com.galvoro.u2c8u2c8.u2c8u2c8.themeutil;

public interface ClockWidgetImages
{

    public static final String SHIP = "alert_clock_widget_ship";

    public static final String LIGHTHOUSE_DAY = "alert_clock_widget_lighthouse_day";

    public static final String LIGHTHOUSE_NIGHT = "alert_clock_widget_lighthouse_night";

    public static final String WATER_0 = "alert_clock_widget_water_0";

    public static final String WATER_1 = "alert_clock_widget_water_1";

    public static final String WATER_2 = "alert_clock_widget_water_2";

}
