/*
 * Unpacks a texture zip into a folder named by title under dir. If every entry sits under the same
 * top-level folder, that folder is stripped, so its contents land directly in the target.
 */
package com.sj4399.mcpetool.app.util;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class TextureImporter {
    public void importTexture(File zip, String dir, String title, String id) throws IOException {
        File target = new File(dir, title);
        try (ZipFile zipFile = new ZipFile(zip)) {
            List<? extends ZipEntry> entries = Collections.list(zipFile.entries());
            String first = entries.isEmpty() ? "" : entries.get(0).getName();
            // The prefix comes from the first entry. "pack/a.png" gives "pack/", and a name with
            // no slash gives "" because indexOf returns -1.
            String top = first.substring(0, first.indexOf('/') + 1);
            for (ZipEntry entry : entries) {
                if (!entry.getName().startsWith(top)) {
                    // A single entry outside the prefix turns stripping off for the whole archive.
                    top = "";
                }
            }
            for (ZipEntry entry : entries) {
                File out = new File(target, entry.getName().substring(top.length()));
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (Source in = Okio.source(zipFile.getInputStream(entry)); BufferedSink sink = Okio.buffer(Okio.sink(out))) {
                    sink.writeAll(in);
                }
            }
        }
    }
}
