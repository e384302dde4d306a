/*
 * Base for the app's activities: on creation it registers a download-connection listener, reads
 * where the page was launched from, asks for storage permission, registers a connectivity receiver
 * and reports app start to the push manager, and on destroy it removes the listener and receiver.
 * Setting the content view mounts the shared toolbar, whose back button goes to the home screen
 * for a page opened from a push that is alone on the stack. Network events from the RxBus show or
 * hide an indefinite snackbar on that toolbar. Lifecycle points are published to lifecycleSubject.
 */
package com.sj4399.mcpetool.app.ui.base;

import android.Manifest;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.sj4399.comm.filedownloader.FileDownloadConnectListener;
import com.sj4399.comm.library.base.ActivityStackManager;
import com.sj4399.comm.library.base.BaseAppCompatActivity;
import com.sj4399.comm.library.mpermission.PermissionCallback;
import com.sj4399.comm.library.mpermission.PermissionManager;
import com.sj4399.comm.library.rx.RxBus;
import com.sj4399.comm.library.rx.RxLifeCycleEvent;
import com.sj4399.comm.library.utils.LogUtils;
import com.sj4399.comm.library.utils.PreferenceUtils;
import com.sj4399.comm.library.utils.StatusBarUtils;
import com.sj4399.comm.library.utils.ToastUtils;
import com.sj4399.mcpetool.McpeApplication;
import com.sj4399.mcpetool.R;
import com.sj4399.mcpetool.app.receivers.NetworkStateReceiver;
import com.sj4399.mcpetool.app.ui.home.HomeActivity;
import com.sj4399.mcpetool.app.util.IntentLauncher;
import com.sj4399.mcpetool.app.util.ResourceUtils;
import com.sj4399.mcpetool.app.vp.view.base.ILoadView;
import com.sj4399.mcpetool.core.download.DownloadConnectMonitor;
import com.sj4399.mcpetool.core.download.DownloadManager;
import com.sj4399.mcpetool.core.download.event.DownloadConnectEvent;
import com.sj4399.mcpetool.events.NetworkStateEvent;
import com.sj4399.mcpetool.extsdk.ExtSdkManager;
import com.sj4399.mcpetool.extsdk.push.PushManager;
import com.sj4399.mcpetool.extsdk.usercenter.UserCenterManager;
import com.sj4399.mcpetool.libs.widget.dialog.DialogBuilder;
import com.squareup.leakcanary.RefWatcher;

import rx.functions.Action1;
import rx.subjects.PublishSubject;

public abstract class BaseActivity extends BaseAppCompatActivity implements ILoadView {
    /**
     * Receives CREATE at the end of onCreate and DESTROY just before super.onDestroy; as a
     * PublishSubject it gives each subscriber only the events emitted after it subscribes.
     */
    protected final PublishSubject<RxLifeCycleEvent> lifecycleSubject = PublishSubject.create();
    protected Toolbar mToolbar;
    protected Snackbar mSnackbar;
    protected String mFromTag = null;//记录跳转到当前页面的来源，为push时返回键回到首页
    private NetworkStateReceiver mNetworkStateReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregisterListener in onDestroy; the listener reposts download connection
        // changes on the RxBus.
        DownloadConnectMonitor.getInstance().registerListener(fileDownloadConnectListener);
        initCompenents();
        lifecycleSubject.onNext(RxLifeCycleEvent.CREATE);
    }

    private void initCompenents() {
        // mFromTag stays null unless the intent carries the extra; a value of "push" changes what
        // the toolbar back button does.
        if (getIntent().hasExtra("extra_from_tag")) {
            mFromTag = getIntent().getStringExtra("extra_from_tag");
        }
        // The notice dialog appears only while the storage permission is missing and the
        // preference flag is false; the flag is written only in the button handler, so until that
        // button is tapped each new activity lacking the permission shows the dialog again.
        if (!PermissionManager.getInstance().hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Boolean hasNotice = (Boolean) PreferenceUtils.get(this, "pref_permission_notice", false);
            if (!hasNotice) {
                final DialogBuilder dialogBuilder = new DialogBuilder(this);
                dialogBuilder.setContentView(R.layout.mc4399_dialog_permission_notice);
                dialogBuilder.setPositiveButton("下一步", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PreferenceUtils.put(BaseActivity.this, "pref_permission_notice", true);
                        dialogBuilder.dismiss();
                        requestPermission();
                    }
                });
                dialogBuilder.show();
            } else {
                requestPermission();
            }
        }
        // A new receiver per activity, registered here and unregistered in onDestroy.
        mNetworkStateReceiver = new NetworkStateReceiver();
        registerReceiver();
        // mToolbar is set only by initActionToolbar through setContentView, so the snackbar exists
        // only if a layout with common_toolbar was set before this point; otherwise network-loss
        // events show nothing.
        if (mToolbar != null) {
            //build snack bar
            mSnackbar = Snackbar.make(mToolbar, ResourceUtils.getString(R.string.error_network_invalid), Snackbar.LENGTH_INDEFINITE).setAction("确定",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
        }
        PushManager.getInstance(this).onAppStart();
    }

    private void requestPermission() {
        PermissionManager.getInstance().requestPermissions(this, new PermissionCallback() {
            @Override
            public void onDenied(String permission) {
            }

            @Override
            public void onGranted() {
            }
        });
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The toolbar is looked up only after super.setContentView has inflated the layout, since
        // common_toolbar cannot be found before that.
        initActionToolbar();
    }


    /**
     * Tints the status bar with the primary color.
     */
    protected void setStatusBarStyle() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_primary));
    }

    /**
     * init toolbar and mount it.
     */
    protected void initActionToolbar() {
        // Layouts without a common_toolbar view get no action bar, up arrow or back handling.
        mToolbar = ButterKnife.findById(this, R.id.common_toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            // initToolBar runs after setSupportActionBar so subclass title calls reach this
            // toolbar; the up arrow and its icon are set afterwards and override any set there.
            initToolBar();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: a page opened with extra_from_tag "push" while it is the only
                    // activity on the stack launches the home screen; with two activities on the
                    // stack, or any other tag, the page just finishes.
                    if (null != mFromTag && mFromTag.equals("push") && ActivityStackManager.getInstance().getActivityCount() == 1) {
                        IntentLauncher.startHomeActivity(BaseActivity.this);
                    } else {
                        finishSelfByToolbarBack();
                    }
                }
            });
        }
    }

    protected abstract void initToolBar();

    /**
     * Subclasses can override this to change what the toolbar back button does; the push-to-home
     * case does not call it.
     */
    protected void finishSelfByToolbarBack() {
        finish();
    }

    @Override
    public void showLoading() {
        showLoading("");
    }

    @Override
    public void showLoading(String msg) {
        toggleShowLoading(true, msg);
    }

    @Override
    public void showLoadingDialog() {
        toggleShowLoadingDialog(true);
    }

    @Override
    public void hideLoading() {
        toggleShowLoading(false, null);
    }

    @Override
    public void hideLoadingDialog() {
        toggleShowLoadingDialog(false);
    }

    @Override
    public void showError(String msg) {
        // Error and network-error views share onReloadClick, so their retry action ends in
        // onReloadData.
        toggleShowError(true, msg, onReloadClick);
    }

    @Override
    public void showNetError() {
        toggleNetworkError(true, onReloadClick);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected void onDestroy() {
        // The activity is handed to the leak watcher first; no watch happens when the application
        // returns no watcher.
        startWatcher();
        DownloadConnectMonitor.getInstance().unregisterListener(fileDownloadConnectListener);
        unRegisterReceiver();
        // Only destroying the home activity stops every download, so closing other pages leaves
        // downloads running.
        if (this instanceof HomeActivity) {
            DownloadManager.stopAll();
        }
        lifecycleSubject.onNext(RxLifeCycleEvent.DESTROY);
        super.onDestroy();
    }

    private void startWatcher() {
        RefWatcher refWatcher = McpeApplication.getRefWatcher(this);
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
    }

    /**
     * Posts code 0 when the download connection is made and 1 when it is lost.
     */
    FileDownloadConnectListener fileDownloadConnectListener = new FileDownloadConnectListener() {
        @Override
        public void connected() {
            RxBus.getInstance().post(new DownloadConnectEvent(0));
        }

        @Override
        public void disconnected() {
            RxBus.getInstance().post(new DownloadConnectEvent(1));
        }
    };

    /**
     * Empty here, so retry does nothing unless a subclass overrides it.
     */
    @Override
    public void onReloadData() {

    }

    private View.OnClickListener onReloadClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onReloadData();
        }
    };

    /**
     * Listens only for connectivity changes; unRegisterReceiver unregisters mNetworkStateReceiver
     * unconditionally, and Android throws if that receiver was never registered, so an override
     * here must still register it.
     */
    protected void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mNetworkStateReceiver, filter);
    }

    protected void unRegisterReceiver() {
        unregisterReceiver(mNetworkStateReceiver);
    }

    @Override
    protected boolean isBindRxBus() {
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initRxBus() {
        // Added to rxSubscription; state 0 shows the snackbar, and any other state hides it only
        // if it is showing.
        rxSubscription.add(RxBus.getInstance().subscribe(NetworkStateEvent.class, new Action1<NetworkStateEvent>() {
            @Override
            public void call(NetworkStateEvent networkStateEvent) {
                onNetworkStateChanged(networkStateEvent);
            }

            public void onNetworkStateChanged(NetworkStateEvent networkStateEvent) {
                LogUtils.d("NetworkStateReceiver", "NetworkStateEvent=" + networkStateEvent.state);
                switch (networkStateEvent.state) {
                    case 0:
                        // no network
                        if (mSnackbar != null) {
                            mSnackbar.show();
                        }
                        break;
                    default:
                        if (mSnackbar != null && mSnackbar.isShown()) {
                            mSnackbar.dismiss();
                        }
                        break;
                }
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause are forwarded to the external SDK delegate after the framework call.
        ExtSdkManager.getInstance().getDelegate().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ExtSdkManager.getInstance().getDelegate().onPause(this);
    }

    @Override
    public void showSignOtherDevice(String desc) {
        // The application context is used because the activity finishes right after; the user is
        // logged out before the page closes.
        ToastUtils.showToast(McpeApplication.getContext(), desc);
        UserCenterManager.getInstance().doLogout();
        finish();
    }

}
