/*
 * Singleton registry of FileDownloadConnectListener objects, told when DownloadManager creates or
 * drops its HTTP client.
 */
package com.sj4399.mcpetool.core.download;

import com.sj4399.comm.filedownloader.FileDownloadConnectListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadConnectMonitor {
    private static final DownloadConnectMonitor INSTANCE = new DownloadConnectMonitor();
    /**
     * A copy-on-write list lets listeners register or unregister while notifyListeners is
     * iterating, without a ConcurrentModificationException.
     */
    private final List<FileDownloadConnectListener> listeners = new CopyOnWriteArrayList<>();

    public static DownloadConnectMonitor getInstance() {
        return INSTANCE;
    }

    public void registerListener(FileDownloadConnectListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(FileDownloadConnectListener listener) {
        listeners.remove(listener);
    }

    /**
     * Package-private, so only the download package can fire it. true calls connected on each
     * listener, and false calls disconnected.
     */
    void notifyListeners(boolean connected) {
        for (FileDownloadConnectListener listener : listeners) {
            if (connected) {
                listener.connected();
            } else {
                listener.disconnected();
            }
        }
    }
}
