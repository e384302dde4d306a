/*
 * Drives ForumHomeActivity through BaseActivity behaviour. On first launch a notice appears whose
 * confirm button saves that it was seen and requests storage permission. A snackbar appears and
 * disappears with connectivity broadcasts. After a launch from a push, the toolbar's back button
 * opens home instead of finishing; the next push launch shows no notice and finishes on back.
 */
package com.sj4399.mcpetool.app.ui.base;

import android.*;
import android.content.*;
import android.net.*;
import android.os.*;
import android.support.v7.app.*;
import android.widget.*;

import com.sj4399.comm.library.utils.*;
import com.sj4399.mcpetool.*;
import com.sj4399.mcpetool.app.ui.bbs.*;
import com.sj4399.mcpetool.app.ui.home.*;

import org.junit.*;
import org.robolectric.shadows.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class BaseActivityTest extends AppTest {
    private void setNetwork(BaseActivity activity, NetworkInfo info) {
        // Sets the active network on the shadow, then sends the connectivity broadcast and idles
        // so the receiver runs before the caller asserts.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void noticeAsksForStorageSnackbarFollowsTheNetworkBackOpensHomeAfterAPush() {
        // Empty lists answer the forum screen's first requests; their content does not matter
        // here.
        enqueue("[]");
        enqueue("[]");
        Intent push = new Intent().putExtra("extra_from_tag", "push");
        BaseActivity activity = launch(ForumHomeActivity.class, push);
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so the click's posted work, saving the flag and requesting permission, has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue((Boolean) PreferenceUtils.get(activity, "pref_permission_notice", false));
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // Keeps Robolectric's default connected network so it can be restored after going offline.
        NetworkInfo connected = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        setNetwork(activity, null);
        assertTrue(activity.mSnackbar.isShown());
        setNetwork(activity, connected);
        assertFalse(activity.mSnackbar.isShown());

        back(activity);
        assertFalse(activity.isFinishing());
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        activity = launch(ForumHomeActivity.class, push);
        // The latest dialog is still the first notice, so the second launch showed none.
        assertEquals(notice, ShadowDialog.getLatestDialog());
        back(activity);
        assertTrue(activity.isFinishing());
    }

    private static void back(BaseActivity activity) {
        // Clicks every ImageButton child of the toolbar, which is how Toolbar holds its navigation
        // button; other children are skipped.
        for (int i = 0; i < activity.mToolbar.getChildCount(); i++) {
            if (activity.mToolbar.getChildAt(i) instanceof ImageButton) {
                activity.mToolbar.getChildAt(i).performClick();
            }
        }
    }
}
