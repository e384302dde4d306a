package com.sj4399.mcpetool.app.vp.view;

import com.sj4399.mcpetool.data.source.entities.SplashEntity;

public interface ISplashView {
    /**
     * @param type 0: first launch after install, 1: first launch after an upgrade
     */
    void showGuildPage(int type);

    void showSplash();

    void getSplashInfo(SplashEntity splashEntity);

    void showAds(SplashEntity splashEntity);

    void intentToHome();
}
