/*
 * Keeps one eagerly created instance; doLogout only writes a debug log line and changes no state,
 * so calling it repeatedly has no further effect.
 */
package com.sj4399.mcpetool.extsdk.usercenter;

import com.sj4399.comm.library.utils.LogUtils;

/**
 * Stand-in: the app's wrapper over the sign-in service, which is not rebuilt here; no one signs in,
 * so logout only logs.
 */
public class UserCenterManager {
    private static final UserCenterManager INSTANCE = new UserCenterManager();

    public static UserCenterManager getInstance() {
        return INSTANCE;
    }

    public void doLogout() {
        LogUtils.d("UserCenterManager", "doLogout");
    }
}
