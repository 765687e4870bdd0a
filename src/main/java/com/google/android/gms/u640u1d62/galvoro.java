/*
 * Runs one check off the main thread and reports the outcome through the callback interface.
 * doInBackground forwards to ˈˈ(Void...), which calls u2c8u2c8.ˈˈ with the stored context and
 * turns either caught exception type into its integer code. onPostExecute then passes that code to
 * ˈˈ(Integer) on the main thread.
 */
package com.google.android.gms.u640u1d62;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

final class galvoro extends AsyncTask {

    final Context ˈˈ;
    final u640u1d62 ʻˏ;

    galvoro(Context context, u640u1d62 callback) {
        super();
        this.ˈˈ = context;
        this.ʻˏ = callback;
    }

    protected Integer ˈˈ(Void... params) {
        try {
            u2c8u2c8.ˈˈ(this.ˈˈ);
        }
        catch (com.google.android.gms.common.u640u1d62 e) {
            return e.ˈˈ();
        }
        catch (com.google.android.gms.common.galvoro e) {
            return e.ˈˈ;
        }
        // Zero means no exception was thrown, and ˈˈ(Integer) sends it to the callback's
        // no-argument method.
        return 0;
    }

    protected void ˈˈ(Integer result) {
        if (result == 0)
            this.ʻˏ.ˈˈ();
        else {
            Intent intent = u2c8u2c8.ʻˏ.ˈˈ(this.ˈˈ, result, "pi");
            this.ʻˏ.ˈˈ(result, intent);
        }
    }

    protected Object doInBackground(Object params[]) {
        return ˈˈ((Void[]) params);
    }

    protected void onPostExecute(Object result) {
        ˈˈ((Integer)result);
    }
}
