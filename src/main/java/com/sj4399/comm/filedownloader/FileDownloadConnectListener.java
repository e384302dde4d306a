package com.sj4399.comm.filedownloader;

/**
 * Told when the file downloader becomes ready and when it is shut down.
 */
public interface FileDownloadConnectListener {
    void connected();

    void disconnected();
}
