/*
 * A plain mutable holder for share content and its target platform.
 */
package com.example.library_share_umeng.bean;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareInfo {
    public String title;
    public String text;
    public String url;
    public SHARE_MEDIA platform;
}
