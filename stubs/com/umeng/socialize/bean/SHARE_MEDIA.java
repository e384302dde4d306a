package com.umeng.socialize.bean;

/**
 * Stand-in for the umeng share SDK's platforms (the SDK is not served). MORE is the share board.
 */
public enum SHARE_MEDIA {
    /**
     * Only QQ and MORE here; umeng's SDK enum lists many more platforms.
     */
    QQ, MORE
}
