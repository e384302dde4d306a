package com.sj4399.mcpetool.core.download.event;

public class DownloadConnectEvent {
    /** 0: connected, 1: disconnected */
    public final int state;

    public DownloadConnectEvent(int state) {
        this.state = state;
    }
}
