/*
 * Sets the status bar color on Android 5.0 and later; older versions are left unchanged.
 */
package com.sj4399.comm.library.utils;

import android.app.Activity;
import android.os.Build;

public class StatusBarUtils {
    public static void setColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
