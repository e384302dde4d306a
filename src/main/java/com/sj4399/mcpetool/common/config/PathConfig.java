/*
 * Fixed file paths: the app's skin download folder, and the custom skin and options files inside
 * the game's folder under McpePaths.MOJANG_DIR.
 */
package com.sj4399.mcpetool.common.config;

import com.sj4399.comm.library.mcpe.McpePaths;
import com.sj4399.mcpetool.common.storage.AppPaths;

public class PathConfig {
    public static final String SKIN_DIR = AppPaths.ROOT_DIR + "skins/";
    public static final String CUSTOM_SKIN_FILE = McpePaths.MOJANG_DIR + "/minecraftpe/custom.png";
    public static final String OPTIONS_FILE = McpePaths.MOJANG_DIR + "/minecraftpe/options.txt";
}
