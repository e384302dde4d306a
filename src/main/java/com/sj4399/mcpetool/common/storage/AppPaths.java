/*
 * App folders on external storage, fixed once when the class loads.
 */
package com.sj4399.mcpetool.common.storage;

import android.os.Environment;

public class AppPaths {
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getPath() + "/4399mc/";
    public static final String SPLASH_DIR = ROOT_DIR + "splash/";
}
