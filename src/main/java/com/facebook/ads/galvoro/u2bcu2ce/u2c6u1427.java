/*
 * Runs one operation off the main thread and reports to the callback on the main thread. It passes
 * the result on success, or the recorded error's id and message on failure, then signals
 * completion in both cases.
 */
package com.facebook.ads.galvoro.u2bcu2ce;

import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;

/** Internal asynchronous DB operation task */
class u2c6u1427 extends AsyncTask {
    final ufe73u1d54 ـᵢ;
    final u2071uff9e ˈˈ;
    final u2c8u2c8 ʻˏ;

    private ufe76u5d9 ﹳᵔ;

    u2c6u1427(
            ufe73u1d54 databaseHelper, u2071uff9e operation, u2c8u2c8 callback) {
        this.ـᵢ = databaseHelper;
        this.ˈˈ = operation;
        this.ʻˏ = callback;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return ˈˈ((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        if (null == ﹳᵔ) {
            ʻˏ.ˈˈ(result);
        } else {
            ʻˏ.ˈˈ(ﹳᵔ.ˈˈ(), ﹳᵔ.ʻˏ());
        }

        ʻˏ.ˈˈ();
    }

    protected Object ˈˈ(Void... nothing) {
        try {
            Object result = ˈˈ.ʻˏ();
            // The error is read after the operation, so an error the operation set without
            // throwing still goes to the failure callback and its result is dropped.
            ﹳᵔ = ˈˈ.ـᵢ();

            return result;

        } catch (SQLiteException e) {
            // SQLiteException is reported as UNKNOWN. Other exceptions are not caught here.
            ﹳᵔ = ufe76u5d9.UNKNOWN;
        }

        return null;
    }
}
