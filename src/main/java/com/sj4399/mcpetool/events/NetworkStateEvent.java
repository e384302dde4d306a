/*
 * Event holding a network state as an int code.
 */
package com.sj4399.mcpetool.events;

public class NetworkStateEvent {
    public final int state;

    public NetworkStateEvent(int state) {
        this.state = state;
    }
}
