package com.sj4399.mcpetool.extsdk.usercenter;

import com.sj4399.comm.library.utils.LogUtils;
import com.sj4399.mcpetool.recharge.common.model.UserInfo;

/**
 * Stand-in: the app's wrapper over the sign-in service, which is not rebuilt here. It keeps the
 * signed-in user, if any, and forgets it on logout.
 */
public class UserCenterManager {
    private static final UserCenterManager INSTANCE = new UserCenterManager();
    private UserInfo user;

    public static UserCenterManager getInstance() {
        return INSTANCE;
    }

    public void doLogout() {
        LogUtils.d("UserCenterManager", "doLogout");
        user = null;
    }
}
