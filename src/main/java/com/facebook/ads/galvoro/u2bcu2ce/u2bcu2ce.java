/*
 * Insert operation. When the values carry a ﹳᵔ() entry, it maps that entry through the helper's ـᵢ
 * and passes it, with the other values, to the helper's ﹳᵔ inside a transaction. It returns that
 * call's string.
 */
package com.facebook.ads.galvoro.u2bcu2ce;

import android.database.sqlite.SQLiteDatabase;

class u2bcu2ce extends u2d1u2bc {

    final ufe73u1d54 ʻˏ;
    final com.facebook.ads.galvoro.u2071uff9e.ufe73u1d54 ˈˈ;

    u2bcu2ce(ufe73u1d54 helper, com.facebook.ads.galvoro.u2071uff9e.ufe73u1d54 values) {
        this.ʻˏ = helper;
        this.ˈˈ = values;
    }

    @Override
    public Object ʻˏ() {
        return ˈˈ();
    }

    /** Inserts the values inside a transaction; returns null on failure. */
    public String ˈˈ() {
        String identifier = null;

        try {
            SQLiteDatabase db = ʻˏ.ˈˈ();
            db.beginTransaction();
            try {

            // With no ﹳᵔ() value nothing is written and null is returned, but the empty
            // transaction still commits.
            if (ˈˈ.ﹳᵔ() != null) {
                identifier =
                        ʻˏ.ﹳᵔ.ˈˈ(
                                ʻˏ.ـᵢ.ˈˈ(ˈˈ.ﹳᵔ()),
                                ˈˈ.ˈˈ().ـᵢ,
                                ˈˈ.ʻˏ(),
                                ˈˈ.ˆᐧ(),
                                ˈˈ.ʼˎ(),
                                ˈˈ.ᐧʾ(),
                                ˈˈ.ⁱﾞ());
            }

            db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            // Any exception records DATABASE_INSERT for the runner to report and forces a null
            // result.
            ˈˈ(ufe76u5d9.DATABASE_INSERT);
            identifier = null;
        }

        return identifier;
    }
}
