/*
 * Stand-in for LitePal 1.x (org.litepal, not served by any registry here): holds the one SQLite
 * database ("litepal.db", through Android's SQLiteOpenHelper) that DataSupport models are stored
 * in. The application calls initialize(context) once at start.
 */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LitePal {
    private static SQLiteOpenHelper sHelper;

    public static void initialize(Context context) {
        // The name and version are fixed in this stub, whereas LitePal reads both from
        // assets/litepal.xml.
        sHelper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Tables are created on first use, one per model class (see DataSupport).
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static SQLiteDatabase getDatabase() {
        if (sHelper == null) {
            throw new IllegalStateException("LitePal.initialize(context) was not called");
        }
        return sHelper.getWritableDatabase();
    }
}
