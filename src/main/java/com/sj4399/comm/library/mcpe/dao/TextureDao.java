package com.sj4399.comm.library.mcpe.dao;

import com.sj4399.comm.library.mcpe.McVersion;
import com.sj4399.comm.library.mcpe.model.GlobalPack;
import com.sj4399.comm.library.mcpe.model.TextureManifest;

import java.io.File;

public interface TextureDao {
    McVersion.TVersion getTextureVersion();

    /**
     * @return the manifest of the pack folder, null when it has no readable one
     */
    TextureManifest getManiFest(File file);

    /**
     * @return a new manifest for a pack folder without one, null when the folder holds no pack
     */
    TextureManifest newManifest(File file);

    /**
     * @param packId null for a fresh one
     */
    TextureManifest newManifest(String name, String packId);

    void saveManiFest(TextureManifest manifest);

    TextureManifest[] getManiFests();

    GlobalPack[] getGlobalPacks();

    void saveGlobalPacks(GlobalPack[] packs);
}
