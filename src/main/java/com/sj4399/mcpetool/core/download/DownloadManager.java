/*
 * Downloads URLs to files through one lazily created OkHttp client. Each download writes to a .tmp
 * file next to the target and renames it on success. stopAll cancels every call and drops the
 * client. Both creating and dropping the client are announced through DownloadConnectMonitor.
 */
package com.sj4399.mcpetool.core.download;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DownloadManager {
    private static OkHttpClient client;

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
            DownloadConnectMonitor.getInstance().notifyListeners(true);
        }
        return client;
    }

    public static Observable<File> download(final String url, final File target) {
        // fromCallable defers the work to each subscription, so nothing runs until subscribe. The
        // work runs on the io scheduler and the result arrives on the main thread.
        return Observable.fromCallable(() -> {
            File temp = new File(target.getPath() + ".tmp");
            temp.getParentFile().mkdirs();
            try (Response response = client().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                try (BufferedSink sink = Okio.buffer(Okio.sink(temp))) {
                    sink.writeAll(response.body().source());
                }
            }
            // The target path is only reached by rename after the whole body is written, so an
            // interrupted download never leaves a partly written file there.
            if (!temp.renameTo(target)) {
                throw new IOException("Unable to write " + target);
            }
            return target;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static synchronized void stopAll() {
        if (client != null) {
            client.dispatcher().cancelAll();
            client = null;
            DownloadConnectMonitor.getInstance().notifyListeners(false);
        }
    }
}
