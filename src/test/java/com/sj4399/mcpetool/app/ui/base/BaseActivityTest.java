package com.sj4399.mcpetool.app.ui.base;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ImageButton;

import com.sj4399.comm.library.utils.PreferenceUtils;
import com.sj4399.mcpetool.AppTest;
import com.sj4399.mcpetool.app.ui.bbs.ForumHomeActivity;
import com.sj4399.mcpetool.app.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BaseActivityTest extends AppTest {
    private void setNetwork(BaseActivity activity, NetworkInfo info) {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void snackbarShowsWithoutNetworkAndHidesWithIt() {
        HomeActivity activity = launch(HomeActivity.class, null);
        setNetwork(activity, null);
        assertTrue(activity.mSnackbar.isShown());
        setNetwork(activity, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertFalse(activity.mSnackbar.isShown());
    }

    @Test
    public void permissionNoticeStoresItsPrefThenAsksForStorage() {
        HomeActivity activity = launch(HomeActivity.class, null);
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(notice.isShowing());
        assertTrue((Boolean) PreferenceUtils.get(activity, "pref_permission_notice", false));
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        launch(HomeActivity.class, null);
        assertEquals(notice, ShadowDialog.getLatestDialog());
    }

    @Test
    public void toolbarBackOpensHomeAfterAPushElseFinishes() {
        enqueue("[]");
        enqueue("[]");
        BaseActivity activity = launch(ForumHomeActivity.class, new Intent().putExtra("extra_from_tag", "push"));
        back(activity);
        assertFalse(activity.isFinishing());
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());

        activity = launch(ForumHomeActivity.class, new Intent().putExtra("extra_from_tag", "push"));
        back(activity);
        assertTrue(activity.isFinishing());
    }

    private static void back(BaseActivity activity) {
        for (int i = 0; i < activity.mToolbar.getChildCount(); i++) {
            if (activity.mToolbar.getChildAt(i) instanceof ImageButton) {
                activity.mToolbar.getChildAt(i).performClick();
            }
        }
    }
}
