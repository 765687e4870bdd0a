/*
 * Base for table classes. Subclasses supply the table name and columns, and this class builds
 * CREATE TABLE, DROP TABLE and SELECT statements from them by string concatenation. Database
 * access goes through the helper passed to the constructor.
 */
package com.facebook.ads.galvoro.u2bcu2ce;

import android.database.sqlite.SQLiteDatabase;

/** Manages a DB table */
public abstract class ufe76u2cb {
    protected final ufe73u1d54 ﹶˋ;

    /** @return the table name */
    public abstract String ˈˈ();

    /** @return the table's columns */
    public abstract galvoro[] ʻˏ();

    public void ˆᐧ() {}

    protected ufe76u2cb(ufe73u1d54 databaseHelper) {
        this.ﹶˋ = databaseHelper;
    }

    protected SQLiteDatabase ʼˎ() {
        return ﹶˋ.ˈˈ();
    }

    public void ˈˈ(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE " + ˈˈ() + " (" + ـᵢ() + ")");
    }

    public void ʻˏ(SQLiteDatabase database) {
        // IF EXISTS means dropping a table that is not there raises no error.
        database.execSQL("DROP TABLE IF EXISTS " + ˈˈ());
    }

    /**
     * columns must not be empty. The loop writes every column but the last with a trailing comma,
     * then the last one: columns a and b of table t give "SELECT a, b FROM t".
     */
    public static String ˈˈ(String tableName, galvoro[] columns) {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("SELECT ");
        for (int i = 0; i < columns.length - 1; ++i) {
            stringBuilder.append(columns[i].ʻˏ).append(", ");
        }
        stringBuilder
                .append(columns[columns.length - 1].ʻˏ)
                .append(" FROM ")
                .append(tableName);

        return stringBuilder.toString();
    }

    public static String ˈˈ(
            String tableName, galvoro[] columns, galvoro key) {
        // The key is a bound parameter, so "... FROM t" becomes "... FROM t WHERE id = ?" and the
        // value is supplied at query time.
        return new StringBuilder(ˈˈ(tableName, columns))
                .append(" WHERE ")
                .append(key.ʻˏ)
                .append(" = ?")
                .toString();
    }

    /** @return the column list in the CREATE TABLE format */
    private String ـᵢ() {
        galvoro[] columns = this.ʻˏ();
        String list = null;

        // With no columns the list stays null.
        if (columns.length >= 1) {
            list = "";
            // Same joining as the SELECT builder, but each part is a column's name-and-type
            // definition.
            for (int i = 0; i < columns.length - 1; i++) {
                list += columns[i].ˈˈ() + ", ";
            }

            list += columns[columns.length - 1].ˈˈ();
        }

        return list;
    }
}
