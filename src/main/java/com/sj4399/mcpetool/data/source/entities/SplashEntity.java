/*
 * Splash info from McApi.getSplash. It is Serializable so HomeActivity can take it from the intent
 * extras and open its link.
 */
package com.sj4399.mcpetool.data.source.entities;

import android.text.TextUtils;

import java.io.Serializable;

public class SplashEntity implements Serializable {
    private String icon;
    private String title;
    private String time;
    private String link;
    private String linkType;
    private String suspensionStatus;
    private String startGameStatus;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getLink() {
        return link;
    }

    /**
     * True for a non-null, non-empty linkType. The two is... getters return the raw strings.
     */
    public boolean hasLinkType() {
        return !TextUtils.isEmpty(linkType);
    }

    public String isSuspensionStatus() {
        return suspensionStatus;
    }

    public String isStartGameStatus() {
        return startGameStatus;
    }
}
