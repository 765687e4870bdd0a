/*
 * Creates the request queue on the first init and hands it out; getRequestQueue returns null until
 * init has run.
 */
package com.telbenex.base.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue.
 */
public class VolleyInitializer {

    private static RequestQueue sQueue;

    public static synchronized void init(Context context) {
        if (sQueue == null) {
            // The application context keeps the long-lived queue from holding an activity.
            sQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
    }

    public static RequestQueue getRequestQueue() {
        return sQueue;
    }
}
