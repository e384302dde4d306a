/*
 * Tests the splash screen. On first launch a guide pager hides the go-home button until its last
 * page, where the skip button hides instead, and going home finishes the splash. With a stored
 * version code, a cached ad image and an ad response, it counts down on the skip button, and
 * tapping the ad goes home carrying the link, which home then opens.
 */
package com.sj4399.mcpetool.app.ui.splash;

import android.content.*;
import android.os.*;
import android.support.v4.view.*;
import android.view.*;
import android.widget.*;

import com.sj4399.comm.library.utils.*;
import com.sj4399.mcpetool.*;
import com.sj4399.mcpetool.app.ui.home.*;
import com.sj4399.mcpetool.common.*;
import com.sj4399.mcpetool.common.storage.*;

import org.junit.*;
import org.robolectric.*;

import java.io.*;
import java.time.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTest {
    @Test
    public void firstLaunchShowsTheGuideThenHome() {
        SplashActivity activity = launch(SplashActivity.class, null);
        View toHome = activity.findViewById(R.id.btn_splash_toHome);
        View skip = activity.findViewById(R.id.btn_splash_home_pass);
        // The go-home button stays hidden on the first page.
        assertEquals(View.GONE, toHome.getVisibility());
        ((ViewPager) activity.findViewById(R.id.splash_view_page)).setCurrentItem(2);
        assertEquals(View.VISIBLE, toHome.getVisibility());
        assertEquals(View.GONE, skip.getVisibility());
        toHome.performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cachedAdCountsDownAndItsLinkOpensFromHome() throws Exception {
        // Presets the stored version code so the screen takes the ad path instead of the guide.
        PrefsUtils.put(RuntimeEnvironment.getApplication(), "pre_splash_version_code", 1);
        new File(AppPaths.SPLASH_DIR).mkdirs();
        // Creates the image file named by the response's icon so it is found already on disk.
        new File(AppPaths.SPLASH_DIR + "ad.png").createNewFile();
        enqueue("{\"icon\":\"http://127.0.0.1:18399/ad.png\",\"time\":\"3\",\"link\":\"http://a.cn/e\","
                + "\"linkType\":\"1\",\"suspensionStatus\":\"0\",\"startGameStatus\":\"1\"}");

        SplashActivity activity = launch(SplashActivity.class, null);
        // Waits until the ad response has been handled, seen as its startGameStatus "1" saved as
        // true.
        await(() -> (Boolean) PrefsUtils.get(activity, McConstants.PrefKeys.START_GAME_STATUS, false));
        // Advances main-looper time three seconds so the countdown's posted steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("跳过3", ((TextView) activity.findViewById(R.id.btn_splash_home_pass)).getText().toString());

        // Tapping the ad goes to home, and the link is opened by home rather than by the splash
        // screen.
        activity.findViewById(R.id.splash_view).performClick();
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        launch(HomeActivity.class, home);
        // Home starts a view intent whose data is the ad link.
        assertEquals("http://a.cn/e", nextStarted().getDataString());
    }
}
