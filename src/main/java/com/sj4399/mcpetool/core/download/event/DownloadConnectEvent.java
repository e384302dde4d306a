/*
 * Event holding a download connection state as an int code.
 */
package com.sj4399.mcpetool.core.download.event;

public class DownloadConnectEvent {
    public final int state;

    public DownloadConnectEvent(int state) {
        this.state = state;
    }
}
