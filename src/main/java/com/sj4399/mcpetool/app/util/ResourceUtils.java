/*
 * Static lookups of strings and colors through the application context, for code with no Context
 * of its own, such as McApi and ListPresenter.
 */
package com.sj4399.mcpetool.app.util;

import android.support.v4.content.ContextCompat;

import com.sj4399.mcpetool.McpeApplication;

public class ResourceUtils {
    public static String getString(int resId) {
        return McpeApplication.getContext().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(McpeApplication.getContext(), resId);
    }
}
