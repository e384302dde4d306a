/*
 * On every broadcast, posts a NetworkStateEvent to RxBus carrying 1 when a network is connected
 * and 0 otherwise; subscribers receive it on the main thread.
 */
package com.sj4399.mcpetool.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sj4399.comm.library.rx.RxBus;
import com.sj4399.comm.library.utils.NetworkUtils;
import com.sj4399.mcpetool.events.NetworkStateEvent;

public class NetworkStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        RxBus.getInstance().post(new NetworkStateEvent(NetworkUtils.isConnected(context) ? 1 : 0));
    }
}
