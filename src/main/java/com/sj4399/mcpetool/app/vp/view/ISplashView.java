/*
 * Splash-screen callbacks. SplashPresenter passes 0 or 1 to showGuildPage and delivers the fetched
 * splash info.
 */
package com.sj4399.mcpetool.app.vp.view;

import com.sj4399.mcpetool.data.source.entities.SplashEntity;

public interface ISplashView {
    void showGuildPage(int type);

    void showSplash();

    void getSplashInfo(SplashEntity splashEntity);

    void showAds(SplashEntity splashEntity);

    void intentToHome();
}
