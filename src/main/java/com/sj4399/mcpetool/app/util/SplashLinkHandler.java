/*
 * Reports splash-link clicks and forum-tag opens as named events to the ExtSdkManager delegate,
 * whose onEvent only logs them.
 */
package com.sj4399.mcpetool.app.util;

import android.app.Activity;

import com.sj4399.mcpetool.extsdk.ExtSdkManager;

public class SplashLinkHandler {
    public static void onSplashLinkClick(Activity activity) {
        ExtSdkManager.getInstance().getDelegate().onEvent(activity, "splash_link_click", null);
    }

    public static void openForumTag(Activity activity, String tagName) {
        ExtSdkManager.getInstance().getDelegate().onEvent(activity, "forum_tag_open", tagName);
    }
}
