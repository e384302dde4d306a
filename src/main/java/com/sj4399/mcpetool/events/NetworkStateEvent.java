package com.sj4399.mcpetool.events;

public class NetworkStateEvent {
    /** 0: no network */
    public final int state;

    public NetworkStateEvent(int state) {
        this.state = state;
    }
}
