/*
 * Helpers that texture managers can delegate to: deleting a pack both from the manager's records
 * and from disk, and deciding whether a pack is in use by matching its manifest's pack id against
 * the global pack list.
 */
package com.sj4399.mcpetool.mcpe;

import com.sj4399.comm.library.mcpe.McpePaths;
import com.sj4399.comm.library.mcpe.model.GlobalPack;
import com.sj4399.comm.library.mcpe.model.TextureManifest;
import com.sj4399.comm.library.utils.FileUtils;

import java.io.File;
import java.io.IOException;

public class McpeTextureUtils {
    public static void deleteTextureFile(ITextureManager manager, File textureFile) {
        // Removed from the manager first, so the entry is gone even if deleting the folder then
        // fails; that failure is only printed.
        manager.removeTexture(textureFile);
        try {
            FileUtils.deleteDirectory(textureFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean isUsingTextureById(ITextureManager manager, String textureId) {
        // An id is taken as a folder name under TEXTURE_DIR, so "A" becomes TEXTURE_DIR/A.
        return isUsingTextureByPath(manager, new File(McpePaths.TEXTURE_DIR, textureId).getPath());
    }

    public static boolean isUsingTextureByPath(ITextureManager manager, String texturePath) {
        TextureManifest manifest = manager.getManifest(new File(texturePath));
        // A folder without a readable manifest always counts as not in use.
        if (manifest != null) {
            for (GlobalPack pack : manager.getGlobalPacks()) {
                if (pack.getPackId().equals(manifest.getPackId())) {
                    return true;
                }
            }
        }
        return false;
    }
}
