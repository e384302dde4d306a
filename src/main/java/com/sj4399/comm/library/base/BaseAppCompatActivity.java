/*
 * A base activity that runs a fixed setup sequence in onCreate: an optional slide-in, registration
 * with ActivityStackManager, delivery of intent extras, layout inflation, subclass init, then
 * optional RxBus binding. onDestroy cancels the subscriptions collected in rxSubscription and
 * unregisters the activity. Permission results are forwarded to the PermissionManager singleton.
 * The toggle helpers swap a target view for one shared centered TextView that shows a loading or
 * error message, and a ProgressDialog covers blocking loads.
 */
package com.sj4399.comm.library.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sj4399.comm.library.R;
import com.sj4399.comm.library.mpermission.PermissionManager;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseAppCompatActivity extends AppCompatActivity {
    public enum TransitionMode {
        RIGHT
    }

    protected CompositeSubscription rxSubscription = new CompositeSubscription();
    private TextView stateView;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This check runs before super.onCreate, so a subclass's toggle and mode methods must not
        // depend on state set up during onCreate.
        if (isRightTransition()) {
            overridePendingTransition(R.anim.right_in, 0);
        }
        super.onCreate(savedInstanceState);
        ActivityStackManager.getInstance().add(this);
        // Extras arrive before setContentView, so getBundleExtras can only store values; the views
        // don't exist yet.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
        setContentView(getContentViewLayoutId());
        initViewAndData();
        if (isBindRxBus()) {
            initRxBus();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is set after super.finish() so that it replaces the default closing
        // transition.
        if (isRightTransition()) {
            overridePendingTransition(0, R.anim.right_out);
        }
    }

    private boolean isRightTransition() {
        return toggleOverridePendingTransition() && getOverridePendingTransitionMode() == TransitionMode.RIGHT;
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are cancelled first, so RxBus callbacks stop reaching the views of an
        // activity that is being torn down.
        rxSubscription.unsubscribe();
        ActivityStackManager.getInstance().remove(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.getInstance().onRequestPermissionsResult(permissions, grantResults);
    }

    protected abstract int getContentViewLayoutId();

    protected void getBundleExtras(Bundle extras) {
    }

    protected View getLoadingTargetView() {
        return null;
    }

    protected abstract void initViewAndData();

    protected abstract boolean toggleOverridePendingTransition();

    protected abstract TransitionMode getOverridePendingTransitionMode();

    protected abstract boolean isBindRxBus();

    protected abstract void initRxBus();

    protected void toggleShowLoading(boolean toggle, String msg) {
        // A null or empty message falls back to the loading string resource.
        toggleState(getLoadingTargetView(), toggle, TextUtils.isEmpty(msg) ? getString(R.string.loading) : msg, null);
    }

    protected void toggleShowError(boolean toggle, String msg, View.OnClickListener onClickListener) {
        toggleState(getLoadingTargetView(), toggle, msg, onClickListener);
    }

    protected void toggleNetworkError(boolean toggle, View.OnClickListener onClickListener) {
        toggleState(getLoadingTargetView(), toggle, getString(R.string.error_network_invalid), onClickListener);
    }

    /**
     * This does nothing when no target view is given. With toggle true, the target is hidden and
     * stateView takes its slot in the parent, with the same index and layout params. With false,
     * stateView is only removed and the target is shown again. When toggle is true, the target
     * must have a ViewGroup parent.
     */
    public void toggleState(View target, boolean toggle, String msg, View.OnClickListener onClickListener) {
        if (target == null) {
            return;
        }
        if (target instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) target).setRefreshing(false);
        }
        if (stateView == null) {
            stateView = new TextView(this);
            stateView.setGravity(Gravity.CENTER);
        }
        // One stateView is reused across calls, so it is detached from any earlier parent first;
        // addView rejects a child that already has a parent.
        if (stateView.getParent() != null) {
            ((ViewGroup) stateView.getParent()).removeView(stateView);
        }
        target.setVisibility(toggle ? View.GONE : View.VISIBLE);
        if (toggle) {
            ViewGroup parent = (ViewGroup) target.getParent();
            parent.addView(stateView, parent.indexOfChild(target), target.getLayoutParams());
            stateView.setText(msg);
            stateView.setOnClickListener(onClickListener);
        }
    }

    protected void toggleShowLoadingDialog(boolean toggle) {
        if (toggle) {
            // Each true call creates a new dialog and keeps only that one's reference, so show and
            // hide calls are expected to alternate.
            loadingDialog = ProgressDialog.show(this, null, getString(R.string.loading));
        } else if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
