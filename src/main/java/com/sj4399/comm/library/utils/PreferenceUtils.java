/*
 * Typed get and put over the default shared preferences. The typed accessor is chosen from the
 * runtime type of the default value or the value being stored.
 */
package com.sj4399.comm.library.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceUtils {
    protected static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return prefs(context).getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return prefs(context).getInt(key, (Integer) defaultValue);
        }
        // Anything other than a Boolean or an Integer is read as a string, so the default must be
        // a String or null.
        return prefs(context).getString(key, (String) defaultValue);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            // Other types are stored in string form, e.g. a Long 5 is saved as "5" and can only be
            // read back as a string.
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }
}
