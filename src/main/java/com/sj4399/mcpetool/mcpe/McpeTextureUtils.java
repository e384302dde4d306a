package com.sj4399.mcpetool.mcpe;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.sj4399.comm.library.mcpe.McpePaths;
import com.sj4399.comm.library.mcpe.model.GlobalPack;
import com.sj4399.comm.library.mcpe.model.TextureManifest;
import com.sj4399.comm.library.utils.FileUtils;

import java.io.File;
import java.io.IOException;

public class McpeTextureUtils {
    /**
     * Takes the pack out of the global list, then deletes its folder.
     */
    public static void deleteTextureFile(ITextureManager manager, File textureFile) {
        manager.removeTexture(textureFile);
        try {
            FileUtils.deleteDirectory(textureFile);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * @param textureId the pack's folder name in the game's resource_packs
     */
    public static boolean isUsingTextureById(ITextureManager manager, String textureId) {
        return isUsingTextureByPath(manager, new File(McpePaths.TEXTURE_DIR, textureId).getPath());
    }

    /**
     * @return whether the pack of that folder is in the global list
     */
    public static boolean isUsingTextureByPath(ITextureManager manager, String texturePath) {
        TextureManifest manifest = manager.getManifest(new File(texturePath));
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
