/*
 * Adds a check for whether a key exists in the same default preferences.
 */
package com.sj4399.comm.library.utils;

import android.content.Context;

public class PrefsUtils extends PreferenceUtils {
    public static boolean contains(Context context, String key) {
        return prefs(context).contains(key);
    }
}
