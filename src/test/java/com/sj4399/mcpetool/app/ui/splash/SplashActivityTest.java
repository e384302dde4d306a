package com.sj4399.mcpetool.app.ui.splash;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.sj4399.comm.library.utils.PrefsUtils;
import com.sj4399.mcpetool.AppTest;
import com.sj4399.mcpetool.R;
import com.sj4399.mcpetool.app.ui.home.HomeActivity;
import com.sj4399.mcpetool.common.McConstants;
import com.sj4399.mcpetool.common.storage.AppPaths;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTest {
    private static final String AD = "{\"icon\":\"http://127.0.0.1:18399/%s\",\"title\":\"ad\",\"time\":\"3\","
            + "\"link\":\"http://mc.example/event\",\"linkType\":\"1\",\"suspensionStatus\":\"0\",\"startGameStatus\":\"1\"}";

    @Test
    public void firstLaunchShowsTheGuideThenHome() {
        SplashActivity activity = launch(SplashActivity.class, null);
        ViewPager pager = activity.findViewById(R.id.splash_view_page);
        View toHome = activity.findViewById(R.id.btn_splash_toHome);
        View skip = activity.findViewById(R.id.btn_splash_home_pass);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, toHome.getVisibility());
        assertEquals(View.VISIBLE, skip.getVisibility());

        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, toHome.getVisibility());
        assertEquals(View.GONE, skip.getVisibility());
        toHome.performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cachedAdCountsDownAndItsLinkOpensFromHome() throws Exception {
        PrefsUtils.put(RuntimeEnvironment.getApplication(), "pre_splash_version_code", 1);
        File image = new File(AppPaths.SPLASH_DIR + "ad.png");
        image.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", image);
        enqueue(String.format(AD, "ad.png"));

        SplashActivity activity = launch(SplashActivity.class, null);
        await(() -> (Boolean) PrefsUtils.get(activity, McConstants.PrefKeys.START_GAME_STATUS, false));
        assertFalse((Boolean) PrefsUtils.get(activity, "pre_game_suspensionStatus", true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("跳过3", ((TextView) activity.findViewById(R.id.btn_splash_home_pass)).getText().toString());

        activity.findViewById(R.id.splash_view).performClick();
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        launch(HomeActivity.class, home);
        Intent link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://mc.example/event", link.getDataString());
    }

    @Test
    public void uncachedAdIsDownloadedForTheNextLaunchAndHomeFollows() throws Exception {
        PrefsUtils.put(RuntimeEnvironment.getApplication(), "pre_splash_version_code", 1);
        enqueue(String.format(AD, "next.png"));
        enqueue("image");

        launch(SplashActivity.class, null);
        await(() -> new File(AppPaths.SPLASH_DIR + "next.png").exists());
        assertEquals("/splash", server.takeRequest().getPath());
        assertEquals("/next.png", server.takeRequest().getPath());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
