/*
 * An Application that stores itself as a static context at startup and installs LeakCanary. It
 * keeps the RefWatcher so components can fetch it through their application context.
 */
package com.sj4399.mcpetool;

import android.app.Application;
import android.content.Context;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

public class McpeApplication extends Application {
    private static McpeApplication sInstance;
    private RefWatcher refWatcher;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        refWatcher = LeakCanary.install(this);
    }

    public static Context getContext() {
        // Returns null until onCreate has run.
        return sInstance;
    }

    public static RefWatcher getRefWatcher(Context context) {
        return ((McpeApplication) context.getApplicationContext()).refWatcher;
    }
}
