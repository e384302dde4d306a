/*
 * The result callback for a permission request: denied with the permission name, or granted.
 */
package com.sj4399.comm.library.mpermission;

public interface PermissionCallback {
    void onDenied(String permission);

    void onGranted();
}
