/*
 * File helpers: the name after the last slash, a stream copy through Okio, and recursive deletion.
 */
package com.sj4399.comm.library.utils;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class FileUtils {
    public static String getFileName(String path) {
        // Null gives an empty string; a path with no slash is returned whole, since lastIndexOf
        // gives -1.
        return path == null ? "" : path.substring(path.lastIndexOf('/') + 1);
    }

    public static void copyFile(File source, File target) throws IOException {
        try (Source in = Okio.source(source); BufferedSink out = Okio.buffer(Okio.sink(target))) {
            out.writeAll(in);
        }
    }

    public static boolean delete(File file) {
        return file.delete();
    }

    public static void deleteDirectory(File dir) throws IOException {
        // A plain file has null children, so recursion stops there and the file is deleted below;
        // a path that doesn't exist is skipped.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDirectory(child);
            }
        }
        if (dir.exists() && !dir.delete()) {
            throw new IOException("Unable to delete " + dir);
        }
    }
}
