/*
 * Paths under external storage for game data, resource pack folders and the global pack list,
 * computed once when the class loads.
 */
package com.sj4399.comm.library.mcpe;

import android.os.Environment;

public class McpePaths {
    public static final String MOJANG_DIR = Environment.getExternalStorageDirectory().getPath() + "/games/com.mojang";
    public static final String TEXTURE_DIR = MOJANG_DIR + "/resource_packs";
    public static final String GLOBAL_PACKS_FILE = MOJANG_DIR + "/minecraftpe/global_resource_packs.json";
}
