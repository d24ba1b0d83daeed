package com.fensazo.wsjtds.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's own settings in one SharedPreferences file. The type of the value
 * decides how it is stored, and the type of the default decides how it is read, so a key must be
 * read with a default of the type it was written with.
 */
public class SPUtil {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores an Integer, Long or Boolean as that type; anything else is stored as
     * its text, and null removes the key.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        // Float, Double and other types fall to the last branch and are stored as text, so they
        // must be read with a String default.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk later, but a get right after already sees the new value.
        editor.apply();
    }

    /**
     * Returns the stored value, or defaultValue when the key is absent. A null default reads a
     * String.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        // Reading a key stored as another type throws ClassCastException.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
