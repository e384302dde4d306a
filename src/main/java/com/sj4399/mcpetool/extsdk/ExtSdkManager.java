package com.sj4399.mcpetool.extsdk;

import android.content.Context;

import com.sj4399.comm.library.utils.LogUtils;

/**
 * Stand-in: the app's wrapper over the analytics SDK (the delegate) and the platform SDK, which are
 * not rebuilt here. It only logs what it is given.
 */
public class ExtSdkManager {
    private static final ExtSdkManager INSTANCE = new ExtSdkManager();
    private final Sdk delegate = new Sdk("analytics");
    private final Sdk platformSdk = new Sdk("platform");

    public static ExtSdkManager getInstance() {
        return INSTANCE;
    }

    public Sdk getDelegate() {
        return delegate;
    }

    public Sdk getPlatformSdk() {
        return platformSdk;
    }

    public static class Sdk {
        private final String name;

        Sdk(String name) {
            this.name = name;
        }

        public void onResume(Context context) {
            LogUtils.d(name, "onResume " + context.getClass().getSimpleName());
        }

        public void onPause(Context context) {
            LogUtils.d(name, "onPause " + context.getClass().getSimpleName());
        }

        public void onEvent(Context context, String event, String value) {
            LogUtils.d(name, "onEvent " + event + "=" + value);
        }
    }
}
