/*
 * Contract for a payment SDK: set up with a context, told the user and sign-in state, then asked
 * to start a recharge from an activity with a bill and a result callback.
 */
package com.sj4399.mcpetool.recharge.common;

import android.app.Activity;
import android.content.Context;

import com.sj4399.mcpetool.recharge.common.model.RechargeBill;
import com.sj4399.mcpetool.recharge.common.model.UserInfo;

public interface IRechargeSdk {
    void init(Context context);

    void initGiabUser(UserInfo userInfo);

    void changeUserStatus(UserInfo userInfo, boolean hasLogin);

    void recharge(Activity activity, RechargeBill rechargeBill, IRechargeResultCallBack callback);
}
