/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): the event store's database
 * helper, over an in-memory database; its tables store nothing.
 */
package com.facebook.ads.galvoro.u2bcu2ce;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

public class ufe73u1d54 {

    public static class Events {
        /** Inserts an event; returns its id. */
        public String ˈˈ(String tokenId, String type, double time, double sessionTime, String session, Map data, Map extra) {
            return null;
        }
    }

    public static class Tokens {
        /** Returns the id of the token. */
        public String ˈˈ(String token) {
            return null;
        }
    }

    final Events ﹳᵔ = new Events();
    final Tokens ـᵢ = new Tokens();
    private SQLiteDatabase mDatabase;

    public synchronized SQLiteDatabase ˈˈ() {
        if (mDatabase == null) {
            mDatabase = SQLiteDatabase.create(null);
        }
        return mDatabase;
    }
}
