/*
 * Callbacks for when a connection is made and when it is lost.
 */
package com.sj4399.comm.filedownloader;

public interface FileDownloadConnectListener {
    void connected();

    void disconnected();
}
