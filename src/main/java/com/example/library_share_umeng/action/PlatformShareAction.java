/*
 * Shares through the platform stored in the ShareInfo. Only the platform lookup is overridden, so
 * the text building and sending in ShareAction stay the same.
 */
package com.example.library_share_umeng.action;

import android.content.Context;

import com.example.library_share_umeng.bean.ShareInfo;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class PlatformShareAction extends ShareAction {
    public PlatformShareAction(Context context, ShareInfo shareInfo) {
        super(context, shareInfo);
    }

    @Override
    protected SHARE_MEDIA getPlatform() {
        return shareInfo.platform;
    }
}
