/*
 * Singleton access point for external SDK calls. getDelegate and getPlatformSdk both return the
 * same Sdk, whose lifecycle and event methods only write debug logs.
 */
package com.sj4399.mcpetool.extsdk;

import android.content.Context;

import com.sj4399.comm.library.utils.LogUtils;

/**
 * Stand-in: the app's wrapper over the analytics SDK (the delegate) and the platform SDK, which are
 * not rebuilt here. It only logs what it is given.
 */
public class ExtSdkManager {
    private static final ExtSdkManager INSTANCE = new ExtSdkManager();
    private final Sdk sdk = new Sdk();

    public static ExtSdkManager getInstance() {
        return INSTANCE;
    }

    public Sdk getDelegate() {
        return sdk;
    }

    public Sdk getPlatformSdk() {
        return sdk;
    }

    public static class Sdk {
        public void onResume(Context context) {
            LogUtils.d("ExtSdk", "onResume " + context.getClass().getSimpleName());
        }

        public void onPause(Context context) {
            LogUtils.d("ExtSdk", "onPause " + context.getClass().getSimpleName());
        }

        /**
         * A null value, such as the one SplashLinkHandler passes for splash clicks, is logged as
         * the text "null" through string concatenation.
         */
        public void onEvent(Context context, String event, String value) {
            LogUtils.d("ExtSdk", "onEvent " + event + "=" + value);
        }
    }
}
