/*
 * Sends a ShareInfo's title and text through ShareApi to the platform chosen by getPlatform,
 * reporting to the listener set before share(). The base class always targets MORE, and subclasses
 * override only that choice.
 */
package com.example.library_share_umeng.action;

import android.content.Context;

import com.example.library_share_umeng.bean.ShareInfo;
import com.umeng.socialize.ShareApi;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {
    protected final Context context;
    protected final ShareInfo shareInfo;
    private UMShareListener shareListener;

    public ShareAction(Context context, ShareInfo shareInfo) {
        this.context = context;
        this.shareInfo = shareInfo;
    }

    public void setShareListener(UMShareListener shareListener) {
        this.shareListener = shareListener;
    }

    protected SHARE_MEDIA getPlatform() {
        return SHARE_MEDIA.MORE;
    }

    public void share() {
        // A url is appended after one space, e.g. text "Hi" and url "u" send "Hi u"; with no url
        // the text is sent alone.
        String text = shareInfo.url == null ? shareInfo.text : shareInfo.text + " " + shareInfo.url;
        ShareApi.share(context, getPlatform(), shareInfo.title, text, shareListener);
    }
}
