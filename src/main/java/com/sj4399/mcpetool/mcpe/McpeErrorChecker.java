/*
 * Repairs saved choices that point at things no longer present. For skins, a saved non-empty skin
 * path whose file is missing triggers a switch to the default skin. For textures, the global pack
 * list is rewritten keeping only entries whose pack id matches a known manifest, in their existing
 * order.
 */
package com.sj4399.mcpetool.mcpe;

import com.sj4399.comm.library.mcpe.dao.impl.TextureDaoFactory;
import com.sj4399.comm.library.mcpe.model.GlobalPack;
import com.sj4399.comm.library.mcpe.model.TextureManifest;
import com.sj4399.mcpetool.mcpe.impl.skin.McpeSkinHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class McpeErrorChecker {
    public static void checkAndClearError(ISkinManager manager) {
        String usingSkin = McpeSkinHelper.getUsingSkin();
        // The empty default from getUsingSkin means no skin path was saved, so nothing is reset.
        if (!usingSkin.isEmpty() && !new File(usingSkin).exists()) {
            try {
                manager.useDefaultSkin();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void checkAndClearError(ITextureManager manager) {
        // A set keeps the membership test constant time per global pack.
        Set<String> packIds = new HashSet<>();
        for (TextureManifest manifest : manager.getManifests()) {
            packIds.add(manifest.getPackId());
        }
        List<GlobalPack> packs = new ArrayList<>();
        for (GlobalPack pack : manager.getGlobalPacks()) {
            if (packIds.contains(pack.getPackId())) {
                packs.add(pack);
            }
        }
        // Always written, even when nothing was dropped; if no pack matches, an empty list is
        // saved.
        TextureDaoFactory.getTextureDao().saveGlobalPacks(packs.toArray(new GlobalPack[0]));
    }
}
