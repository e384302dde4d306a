/*
 * Starts a web-page payment. recharge packs user and bill fields into query parameters plus a sign
 * value, appends them to payUrl and opens H5RechargeActivity with the full URL in the "data"
 * extra. initGiabUser must be called first with the user; init and changeUserStatus do nothing.
 */
package com.sj4399.mcpetool.rechargeh5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sj4399.comm.library.utils.HashUtils;
import com.sj4399.mcpetool.recharge.common.IRechargeResultCallBack;
import com.sj4399.mcpetool.recharge.common.IRechargeSdk;
import com.sj4399.mcpetool.recharge.common.model.RechargeBill;
import com.sj4399.mcpetool.recharge.common.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class H5RechargeSdk implements IRechargeSdk {
    String payUrl = "http://save.api.example/h5/v2/exchange/pay";
    private UserInfo userInfo;

    @Override
    public void init(Context context) {

    }

    @Override
    public void initGiabUser(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public void changeUserStatus(UserInfo userInfo, boolean hasLogin) {

    }

    @Override
    public void recharge(Activity activity, RechargeBill rechargeBill, IRechargeResultCallBack callback) {
        // With no user or no bill, the call returns quietly and the callback is never invoked.
        if (userInfo == null || rechargeBill == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        String gameId = "YOUR_GAME_ID";
        String time = rechargeBill.getTime();
        map.put("gameId", gameId);
        map.put("userId", userInfo.userId);
        map.put("userName", userInfo.userName);
        map.put("goodsId", rechargeBill.getGoodsId());
        // getGoodsName cuts the name to 9 characters, so both the request and the signed text
        // carry the short name.
        map.put("goodsName", rechargeBill.getGoodsName());
        map.put("money", String.valueOf(rechargeBill.getMoney()));
        map.put("mark", rechargeBill.getMark());
        map.put("server", "0");
        map.put("time", time);
        // The signed text joins key=value pairs with no separators and the keys in alphabetical
        // order, such as gameId=…goodsId=…. The server field is not part of it.
        String sign = String.format("gameId=%sgoodsId=%sgoodsName=%smark=%smoney=%stime=%suserId=%suserName=%s"
                , gameId
                , rechargeBill.getGoodsId()
                , rechargeBill.getGoodsName()
                , rechargeBill.getMark()
                , String.valueOf(rechargeBill.getMoney())
                , time
                , userInfo.userId
                , userInfo.account);
        // The sign value is HashUtils.hash applied to that concatenated text.
        map.put("sign", HashUtils.hash(sign));
        StringBuilder buffer = new StringBuilder(payUrl);
        buffer.append("?");
        boolean isFirst = true;
        // HashMap has no fixed key order, so the parameter order in the URL can vary. Values are
        // appended exactly as they are.
        for (String key : map.keySet()) {
            if (isFirst) {
                isFirst = false;
            } else {
                buffer.append("&");
            }
            buffer.append(key).append("=").append(map.get(key));
        }
        // The result callback is not passed to the activity.
        Intent intent = new Intent();
        intent.setClass(activity, H5RechargeActivity.class);
        intent.putExtra("data", buffer.toString());
        activity.startActivity(intent);
    }
}
