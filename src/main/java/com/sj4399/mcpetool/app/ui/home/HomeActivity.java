/*
 * Home menu screen whose buttons open the forum, open the newest-skins list and launch the game. A
 * splash link passed in the extras is opened with a view intent. The static needRestarted flag
 * lets other code ask for the game to be started once, the next time the menu is built.
 */
package com.sj4399.mcpetool.app.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.sj4399.comm.library.utils.PrefsUtils;
import com.sj4399.comm.library.utils.ToastUtils;
import com.sj4399.mcpetool.R;
import com.sj4399.mcpetool.app.ui.base.BaseActivity;
import com.sj4399.mcpetool.app.ui.bbs.ForumHomeActivity;
import com.sj4399.mcpetool.app.ui.skin.SkinNewestListActivity;
import com.sj4399.mcpetool.common.McConstants;
import com.sj4399.mcpetool.data.source.entities.SplashEntity;
import com.sj4399.mcpetool.mcpe.impl.skin.SkinManagerImpl;

public class HomeActivity extends BaseActivity {
    /**
     * Set outside this class. initViewAndData reads and clears it, so one request starts the game
     * only once.
     */
    public static boolean needRestarted;

    @Override
    protected void initToolBar() {
        setTitle(R.string.app_name);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.mc4399_activity_home;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        SplashEntity entity = (SplashEntity) extras.getSerializable("extra_splash_link_entity");
        if (entity != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getLink())));
        }
    }

    @Override
    protected void initViewAndData() {
        findViewById(R.id.btn_home_forum).setOnClickListener(v -> startActivity(new Intent(this, ForumHomeActivity.class)));
        findViewById(R.id.btn_home_skin).setOnClickListener(v -> startActivity(new Intent(this, SkinNewestListActivity.class)));
        View startGame = findViewById(R.id.btn_home_start_game);
        // The stored preference comes back as an Object and defaults to false, so the start button
        // stays hidden until the preference holds true.
        startGame.setVisibility((Boolean) PrefsUtils.get(this, McConstants.PrefKeys.START_GAME_STATUS, false) ? View.VISIBLE : View.GONE);
        startGame.setOnClickListener(v -> startGame());
        if (needRestarted) {
            needRestarted = false;
            startGame();
        }
    }

    private void startGame() {
        // SkinManagerImpl is told about the launch before the game's launch intent is looked up.
        new SkinManagerImpl().onGameLaunching();
        Intent launch = getPackageManager().getLaunchIntentForPackage("com.mojang.minecraftpe");
        // A null launch intent means the game's package is not installed, and that case only shows
        // a toast.
        if (launch == null) {
            ToastUtils.showToast(this, getString(R.string.game_not_installed));
        } else {
            startActivity(launch);
        }
    }
}
