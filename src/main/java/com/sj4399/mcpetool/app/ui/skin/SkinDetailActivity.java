/*
 * Shows one skin, fetched by the id in the intent, and applies it on demand. The detail request
 * keeps its result in skin. The use button downloads the skin image into the app's skin folder,
 * hands the file to SkinManagerImpl, and posts a SkinChangedEvent on RxBus.
 */
package com.sj4399.mcpetool.app.ui.skin;

import android.os.Bundle;
import android.widget.TextView;

import com.sj4399.comm.library.rx.RxBus;
import com.sj4399.comm.library.utils.ToastUtils;
import com.sj4399.mcpetool.R;
import com.sj4399.mcpetool.app.ui.base.BaseActivity;
import com.sj4399.mcpetool.common.config.PathConfig;
import com.sj4399.mcpetool.core.download.DownloadManager;
import com.sj4399.mcpetool.data.source.entities.SkinEntity;
import com.sj4399.mcpetool.data.source.remote.McApi;
import com.sj4399.mcpetool.events.SkinChangedEvent;
import com.sj4399.mcpetool.mcpe.impl.skin.SkinManagerImpl;

import java.io.File;

import rx.android.schedulers.AndroidSchedulers;

public class SkinDetailActivity extends BaseActivity {
    private String skinId;
    private SkinEntity skin;

    @Override
    protected void initToolBar() {
        setTitle(R.string.title_skin_detail);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.mc4399_activity_skin_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        skinId = extras.getString("extra_skin_id");
    }

    @Override
    protected void initViewAndData() {
        findViewById(R.id.btn_skin_use).setOnClickListener(v -> useSkin());
        // McApi calls run on the io scheduler, so the result is moved to the main thread before
        // the title view is touched. On failure skin stays null.
        McApi.INSTANCE.getSkin(skinId).observeOn(AndroidSchedulers.mainThread()).subscribe(entity -> {
            skin = entity;
            ((TextView) findViewById(R.id.skin_title)).setText(entity.getTitle());
        }, error -> ToastUtils.showToast(this, getString(R.string.load_failed)));
    }

    private void useSkin() {
        // Until the detail request succeeds there is no URL, so a tap does nothing.
        if (skin == null) {
            return;
        }
        // The file name is the skin id plus .png, so each skin id maps to one file in
        // PathConfig.SKIN_DIR. A failed download and an exception from useSkin both end in the
        // same failure toast.
        DownloadManager.download(skin.getUrl(), new File(PathConfig.SKIN_DIR + skinId + ".png")).subscribe(file -> {
            try {
                new SkinManagerImpl().useSkin(file.getPath(), skinId);
                RxBus.getInstance().post(new SkinChangedEvent());
                ToastUtils.showToast(this, getString(R.string.skin_use_success));
            } catch (Exception e) {
                ToastUtils.showToast(this, getString(R.string.skin_use_failure));
            }
        }, error -> ToastUtils.showToast(this, getString(R.string.skin_use_failure)));
    }
}
