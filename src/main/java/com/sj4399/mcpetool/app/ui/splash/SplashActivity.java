/*
 * Runs the app's startup screen and then hands off to HomeActivity. After the layout is bound,
 * SplashPresenter is asked to set up the start, and it calls back showGuildPage for swipeable
 * guide pages or showSplash for the timed splash, plus getSplashInfo and showAds with ad data.
 * showSplash waits two seconds, then shows a cached ad image whose file name comes from the
 * entity's icon or title, with a skip button and a countdown; otherwise it goes home at once. The
 * splashEntity field is the shared state: showAds sets it and the delayed check reads it. Every
 * exit path goes through intentToHome, which starts HomeActivity and finishes this activity.
 */
package com.sj4399.mcpetool.app.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sj4399.comm.library.utils.AppUtils;
import com.sj4399.comm.library.utils.DateUtils;
import com.sj4399.comm.library.utils.FileUtils;
import com.sj4399.comm.library.utils.PrefsUtils;
import com.sj4399.mcpetool.R;
import com.sj4399.mcpetool.app.ui.adapter.SplashPagerAdapter;
import com.sj4399.mcpetool.app.ui.home.HomeActivity;
import com.sj4399.mcpetool.app.util.SplashLinkHandler;
import com.sj4399.mcpetool.app.util.ViewClickBinder;
import com.sj4399.mcpetool.app.util.ResourceUtils;
import com.sj4399.mcpetool.app.vp.presenter.ISplashPresenter;
import com.sj4399.mcpetool.app.vp.presenter.impl.SplashPresenter;
import com.sj4399.mcpetool.app.vp.view.ISplashView;
import com.sj4399.mcpetool.common.McConstants;
import com.sj4399.mcpetool.common.storage.AppPaths;
import com.sj4399.mcpetool.data.source.entities.SplashEntity;
import com.sj4399.mcpetool.extsdk.ExtSdkManager;
import com.sj4399.mcpetool.libs.widget.slider.indicator.IndicatorHelper;
import com.sj4399.mcpetool.libs.widget.slider.indicator.PagerIndicator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class SplashActivity extends Activity implements ISplashView {
    private static final String TAG = "SplashActivity";

    @Bind(R.id.splash_view)
    RelativeLayout splashView;
    @Bind(R.id.btn_splash_home_pass)
    TextView btnSplashHomePass;
    @Bind(R.id.splash_view_page)
    ViewPager splashViewPage;
    @Bind(R.id.indicator_splash)
    PagerIndicator indicator;
    private TextView toHome;

    /**
     * Always true; passed to the presenter's initSplash.
     */
    private final boolean showPages = true;
    /**
     * Delay in milliseconds before the delayed runnable in showSplash decides between showing the
     * ad and going home.
     */
    private final int SPLASH_DISPLAY_LENGHT = 2000;
    /**
     * Tick length for the countdown label: one update per second.
     */
    private final int TIMER_INTERVAL = 1000;
    private ISplashPresenter presenter;
    /**
     * Guide page drawables; only showGuildPage with type 0 adds entries.
     */
    private List<Integer> imgResourceIds = new ArrayList<>();
    /**
     * Set by showAds. If it is still null when the two-second delay ends, the splash goes straight
     * home.
     */
    private SplashEntity splashEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS needs KitKat or later. OR-ing it in keeps the window flags that
        // are already set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // make full transparent statusBar
            WindowManager.LayoutParams localLayoutParams = getWindow()
                    .getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
        setContentView(R.layout.mc4399_activity_splash);
        // Binding must happen before initView, because the presenter's callbacks use the bound
        // views.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        presenter = new SplashPresenter(this, this);
        presenter.initSplash(showPages);
        initPreference();
    }

    /**
     * Defaults are written only for missing keys, so values already saved survive later launches.
     * The last two flags are reset to false on every start.
     */
    private void initPreference() {
        //初次安装时间
        if (!PrefsUtils.contains(this, "pref_install_time")) {
            // Records the time of the first launch once; later launches find the key and skip
            // this.
            PrefsUtils.put(this, "pref_install_time", DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
        }

        //设置未签到通知
        if (!PrefsUtils.contains(this, "pref_isnotify_sign")) {
            PrefsUtils.put(this, "pref_isnotify_sign", true);
        }

        //设置兑换中心更新通知
        if (!PrefsUtils.contains(this, "pref_update_exchange_center_notify")) {
            PrefsUtils.put(this, "pref_update_exchange_center_notify", true);
        }

        //设置更多游戏的广告更新通知
        if (!PrefsUtils.contains(this, "pref_update_offer_notify")) {
            PrefsUtils.put(this, "pref_update_offer_notify", true);
        }

        // getSplashInfo can overwrite these two flags with the server's values.
        PrefsUtils.put(this, "pre_game_suspensionStatus", false); //MC大厅悬浮窗状态
        PrefsUtils.put(this, McConstants.PrefKeys.START_GAME_STATUS, false); //开始游戏按钮状态
    }

    @Override
    public void showGuildPage(int type) {
        //安装之后之后，首次进来时显示的引导界面
        if (type == 0) {
            imgResourceIds.add(R.drawable.bg_splash_newinstalled_page_1);
            imgResourceIds.add(R.drawable.bg_splash_newinstalled_page_2);
            imgResourceIds.add(R.drawable.bg_splash_newinstalled_page_3);
            setupNewlyInstalledViews();

        }

        if (imgResourceIds.isEmpty()) {
            showSplash();
        } else {
            int pageCount = imgResourceIds.size();
            SplashPagerAdapter pageAdapter = new SplashPagerAdapter(this, imgResourceIds);
            splashViewPage.setAdapter(pageAdapter);
            // Keeps neighbouring pages alive so swiping back and forth does not rebuild them.
            splashViewPage.setOffscreenPageLimit(3);

            btnSplashHomePass.setText(R.string.pass_guide);
            Action1 clickAction = new Action1() {
                @Override
                public void call(Object o) {
                    intentToHome();
                }
            };
            // The skip button and the last-page button share one action, and either one leads
            // home.
            ViewClickBinder.bindClick(btnSplashHomePass, clickAction);
            ViewClickBinder.bindClick(toHome, clickAction);

            IndicatorHelper helper = new IndicatorHelper(indicator);
            // On the last page the home button appears and the skip button hides.
            helper.addViewsShowInLastPage(toHome)
                    .addViewsHideInLastPage(btnSplashHomePass)
                    .attachViewPager(splashViewPage);
            // With one page there is nothing to indicate. Type 1 also hides the dots.
            if (pageCount == 1 || type == 1) {
                indicator.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showSplash() {
        // Default image shown during the two-second wait, before any cached ad replaces it.
        splashView.setBackgroundResource(R.drawable.splash);
        Handler mHandler = new Handler();
        // Kept separate from mHandler so the click handlers can cancel only the pending auto-home
        // runnable.
        final Handler timeoutHandler = new Handler();
        final Runnable homeRunnable = new Runnable() {
            @Override
            public void run() {
                intentToHome();
            }
        };
        mHandler.postDelayed(new Runnable() {
            @SuppressWarnings("deprecation")
            @Override
            public void run() {
                if (splashEntity != null) {
                    // Uses the same naming rule as getSplashInfo. Both must build the same path,
                    // or a downloaded image is never found. An icon that yields an empty file name
                    // falls back to the title.
                    String nameTmp = FileUtils.getFileName(splashEntity.getIcon());
                    if (nameTmp.isEmpty()) {
                        nameTmp = splashEntity.getTitle();
                    }

                    final String filePath = AppPaths.SPLASH_DIR + nameTmp;
                    File file = new File(filePath);

                    if (file.exists()) {
                        Drawable bg = BitmapDrawable.createFromPath(filePath);
                        splashView.setBackgroundDrawable(bg);

                        btnSplashHomePass.setVisibility(View.VISIBLE);
                        ViewClickBinder.bindClick(btnSplashHomePass, new Action1() {
                            @Override
                            public void call(Object o) {
                                intentToHome();
                                // Removing the pending runnable stops the timeout from launching
                                // HomeActivity a second time after the skip.
                                timeoutHandler.removeCallbacks(homeRunnable);
                            }
                        });

                        ViewClickBinder.bindClick(splashView, new Action1() {
                            @Override
                            public void call(Object o) {
                                // A tap on the ad does something only when the entity has a link
                                // type and a non-empty link. The entity is then passed on so
                                // HomeActivity receives it.
                                if (splashEntity.hasLinkType() && !splashEntity.getLink().isEmpty()) {
                                    SplashLinkHandler.onSplashLinkClick(SplashActivity.this);
                                    intentToHome(splashEntity);
                                    timeoutHandler.removeCallbacks(homeRunnable);
                                }
                            }
                        });

                        // getTime is read as whole seconds, so "3" gives 3000 ms. A non-numeric
                        // value makes parseInt throw.
                        int delayMillis = Integer.parseInt(splashEntity.getTime()) * 1000;
                        // The timer and the timeout use the same delay, so the label's last value
                        // shows just as home opens.
                        PassCountDownTimer timer = new PassCountDownTimer(delayMillis, TIMER_INTERVAL, btnSplashHomePass);
                        timer.start();
                        timeoutHandler.postDelayed(homeRunnable, delayMillis);
                    } else {
                        //file not exist
                        intentToHome();
                    }
                } else {
                    //no image
                    intentToHome();
                }
            }
        }, SPLASH_DISPLAY_LENGHT);
    }

    @Override
    public void getSplashInfo(SplashEntity splashEntity) {
        PrefsUtils.put(SplashActivity.this, "pre_game_suspensionStatus", splashEntity.isSuspensionStatus().equals("1")); //MC大厅悬浮窗状态
        PrefsUtils.put(SplashActivity.this, McConstants.PrefKeys.START_GAME_STATUS, splashEntity.isStartGameStatus().equals("1")); //开始游戏按钮状态

        String nameTmp = FileUtils.getFileName(splashEntity.getIcon());
        if (nameTmp.isEmpty()) {
            nameTmp = splashEntity.getTitle();
        }

        String filePath = AppPaths.SPLASH_DIR + nameTmp;
        File file = new File(filePath);

        if (file.exists()) {
            showAds(splashEntity);
        } else {
            //sync
            presenter.syncSplashInfo(splashEntity);
        }
    }

    @Override
    public void showAds(SplashEntity splashEntity) {
        this.splashEntity = splashEntity;
    }

    @Override
    public void intentToHome() {
        intentToHome(null);
    }

    /**
     * entity is non-null only when the ad is tapped, and then it is attached as a serializable
     * extra. The current version code is saved each time. If the launch intent carried the restart
     * action, the static flag is set and the action is forwarded. finish removes the splash from
     * the back stack.
     */
    public void intentToHome(SplashEntity entity) {
        Bundle bd = new Bundle();
        if (entity != null) {
            bd.putSerializable("extra_splash_link_entity", entity);
        }
        PrefsUtils.put(SplashActivity.this, "pre_splash_version_code", AppUtils.getVersionCode(this));
        Intent redirectIntent = new Intent(this, HomeActivity.class);
        redirectIntent.putExtras(bd);
        Intent openIntent = getIntent();
        if (openIntent != null) {
            if ("com.sj4399.mcpetool.mcpesdk.ACTION_RESTART_GAME".equals(openIntent.getStringExtra("restart_action"))) {
                HomeActivity.needRestarted = true;
                redirectIntent.putExtra("restart_action", "com.sj4399.mcpetool.mcpesdk.ACTION_RESTART_GAME");
            }
        }
        startActivity(redirectIntent);

        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards lifecycle events to the platform SDK: resume after the super call, pause before
        // it.
        ExtSdkManager.getInstance().getPlatformSdk().onResume(this);
    }

    @Override
    protected void onPause() {
        ExtSdkManager.getInstance().getPlatformSdk().onPause(this);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        //do-nothing
    }

    private void setupNewlyInstalledViews() {
        // Inflates the first-install home button into splashView and stores it as toHome for the
        // guide pages.
        getLayoutInflater().inflate(R.layout.mc4399_btn_splash_newinstall_tohome, splashView, true);
        toHome = findViewById(R.id.btn_splash_toHome);
    }

    private void setupUpgradeViews() {
        // Same as the first-install setup, but it inflates the upgrade layout's button.
        getLayoutInflater().inflate(R.layout.mc4399_btn_splash_upgrade_tohome, splashView, true);
        toHome = findViewById(R.id.btn_splash_toHome);
    }

    /**
     * Shows the skip label with the seconds left, rounded up. With 2400 ms left, 2400 / 1000 + 1
     * gives 3. onFinish shows 1.
     */
    private class PassCountDownTimer extends CountDownTimer {
        private TextView passLabel;

        public PassCountDownTimer(long millisInFuture, long countDownInterval, TextView passLabel) {
            super(millisInFuture, countDownInterval);
            this.passLabel = passLabel;
            // Shows the full duration before the first tick: 3000 ms shows 3.
            this.passLabel.setText(ResourceUtils.getString(R.string.pass) + (millisInFuture / 1000));
        }

        @Override
        public void onFinish() {
            passLabel.setText(ResourceUtils.getString(R.string.pass) + "1");

        }

        @Override
        public void onTick(long millisUntilFinished) {
            passLabel.setText(ResourceUtils.getString(R.string.pass) + (millisUntilFinished / 1000 + 1));
        }
    }


}
