/*
 * A singleton that requests the storage write permission and hands the answer to one waiting
 * callback. requestPermissions stores the callback. The activity's onRequestPermissionsResult then
 * forwards here, which uses up that callback.
 */
package com.sj4399.comm.library.mpermission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionManager {
    private static final PermissionManager INSTANCE = new PermissionManager();
    private PermissionCallback callback;

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissions(Activity activity, PermissionCallback callback) {
        this.callback = callback;
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        // The callback is cleared before it is called, so each result is delivered at most once,
        // and a result with no pending request is ignored. Only the first grant entry is checked,
        // and an empty result counts as denied.
        PermissionCallback waiting = callback;
        callback = null;
        if (waiting != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            waiting.onGranted();
        } else if (waiting != null) {
            waiting.onDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }
}
