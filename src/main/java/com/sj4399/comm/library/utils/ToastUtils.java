/*
 * Toast helpers: short duration by default and long when requested; show is an alias for a short
 * toast.
 */
package com.sj4399.comm.library.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showToast(Context context, String msg) {
        showToast(context, msg, false);
    }

    public static void showToast(Context context, String msg, boolean longDuration) {
        Toast.makeText(context, msg, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String msg) {
        showToast(context, msg);
    }
}
