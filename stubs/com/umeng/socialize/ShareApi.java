package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for the umeng share SDK's share call (not served): Android's ACTION_SEND chooser shares,
 * whatever the platform; the listener hears onStart, then onResult, or onError when that fails.
 */
public class ShareApi {
    public static void share(Context context, SHARE_MEDIA platform, String title, String text, UMShareListener listener) {
        listener.onStart(platform);
        try {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, text);
            context.startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (RuntimeException e) {
            listener.onError(platform, e);
            return;
        }
        listener.onResult(platform);
    }
}
