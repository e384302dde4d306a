package com.sj4399.mcpetool.mcpe;

import java.io.File;
import java.io.FileFilter;

public class McpeFileUtils {
    /**
     * @return the accepted files of dir, none when dir is missing
     */
    public static File[] listFiles(String dir, FileFilter filter) {
        File[] files = new File(dir).listFiles(filter);
        return files == null ? new File[0] : files;
    }
}
