/*
 * The storage contract for texture packs: read, create and save each pack's manifest, list every
 * pack, and read and write the global list of active packs. newManifest builds a manifest in
 * memory only, and saveManiFest persists it.
 */
package com.sj4399.comm.library.mcpe.dao;

import com.sj4399.comm.library.mcpe.McVersion;
import com.sj4399.comm.library.mcpe.model.GlobalPack;
import com.sj4399.comm.library.mcpe.model.TextureManifest;

import java.io.File;

public interface TextureDao {
    McVersion.TVersion getTextureVersion();

    TextureManifest getManiFest(File file);

    TextureManifest newManifest(File file);

    TextureManifest newManifest(String name, String packId);

    void saveManiFest(TextureManifest manifest);

    TextureManifest[] getManiFests();

    GlobalPack[] getGlobalPacks();

    void saveGlobalPacks(GlobalPack[] packs);
}
