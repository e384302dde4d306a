/*
 * Hands out one eagerly built shared instance whatever context is given, and onAppStart only
 * writes a debug log line; no push service is contacted here.
 */
package com.sj4399.mcpetool.extsdk.push;

import android.content.Context;

import com.sj4399.comm.library.utils.LogUtils;

/**
 * Stand-in: the app's wrapper over the push service, which is not rebuilt here. It only logs.
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance(Context context) {
        return INSTANCE;
    }

    public void onAppStart() {
        LogUtils.d("PushManager", "onAppStart");
    }
}
