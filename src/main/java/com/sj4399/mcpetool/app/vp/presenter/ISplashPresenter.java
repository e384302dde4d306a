/*
 * Splash-screen actions: choose a guide page or the splash, and cache the splash image.
 */
package com.sj4399.mcpetool.app.vp.presenter;

import com.sj4399.mcpetool.data.source.entities.SplashEntity;

public interface ISplashPresenter {
    void initSplash(boolean showPages);

    void syncSplashInfo(SplashEntity splashEntity);
}
