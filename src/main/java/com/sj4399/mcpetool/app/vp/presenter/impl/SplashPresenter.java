/*
 * Drives the splash screen. initSplash picks a guide page or the plain splash from the stored
 * splash version code, then asks the server for splash info and hands it to the view.
 * syncSplashInfo downloads the splash image into the splash folder. Failures in either request are
 * only logged.
 */
package com.sj4399.mcpetool.app.vp.presenter.impl;

import android.content.Context;

import com.sj4399.comm.library.utils.AppUtils;
import com.sj4399.comm.library.utils.FileUtils;
import com.sj4399.comm.library.utils.LogUtils;
import com.sj4399.comm.library.utils.PrefsUtils;
import com.sj4399.mcpetool.app.vp.presenter.ISplashPresenter;
import com.sj4399.mcpetool.app.vp.view.ISplashView;
import com.sj4399.mcpetool.common.storage.AppPaths;
import com.sj4399.mcpetool.core.download.DownloadManager;
import com.sj4399.mcpetool.data.source.entities.SplashEntity;
import com.sj4399.mcpetool.data.source.remote.McApi;

import java.io.File;

import rx.android.schedulers.AndroidSchedulers;

public class SplashPresenter implements ISplashPresenter {
    private final Context context;
    private final ISplashView view;

    public SplashPresenter(Context context, ISplashView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void initSplash(boolean showPages) {
        // With pages enabled, a missing stored version code gives guide 0, and a stored code
        // different from the app's version code gives guide 1. Any other case, or pages turned
        // off, shows the plain splash.
        if (showPages && !PrefsUtils.contains(context, "pre_splash_version_code")) {
            view.showGuildPage(0);
        } else if (showPages && (Integer) PrefsUtils.get(context, "pre_splash_version_code", 0) != AppUtils.getVersionCode(context)) {
            view.showGuildPage(1);
        } else {
            view.showSplash();
        }
        McApi.INSTANCE.getSplash().observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::getSplashInfo, error -> LogUtils.d("SplashPresenter", "no splash info: " + error));
    }

    @Override
    public void syncSplashInfo(SplashEntity splashEntity) {
        String name = FileUtils.getFileName(splashEntity.getIcon());
        // If the icon URL yields no file name, the title is used as the cached file's name.
        if (name.isEmpty()) {
            name = splashEntity.getTitle();
        }
        DownloadManager.download(splashEntity.getIcon(), new File(AppPaths.SPLASH_DIR + name))
                .subscribe(file -> { }, error -> LogUtils.d("SplashPresenter", "not cached: " + error));
    }
}
