package com.telbenex.base.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ThemeUtils {
    private static final String MARKET_URL = "https://play.google.com/store/apps/details?id=";

    /** Opens the market page of the theme package, with the source as referrer. */
    public static void handle(Context context, String packageName, String source) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(MARKET_URL + packageName + "&referrer=utm_source%3D" + Uri.encode(source)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // no market or browser
        }
    }
}
