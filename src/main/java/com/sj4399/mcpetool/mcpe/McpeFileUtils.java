/*
 * Lists a directory's matching files, giving an empty array rather than null when the path is
 * missing, not a directory or unreadable.
 */
package com.sj4399.mcpetool.mcpe;

import java.io.File;
import java.io.FileFilter;

public class McpeFileUtils {
    public static File[] listFiles(String dir, FileFilter filter) {
        File[] files = new File(dir).listFiles(filter);
        return files == null ? new File[0] : files;
    }
}
