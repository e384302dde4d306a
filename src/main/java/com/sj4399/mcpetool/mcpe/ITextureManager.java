/*
 * Contract for texture packs: checking and reading pack manifests, saving, adding, reordering and
 * removing packs, and choosing which packs are applied through the global pack list.
 * McpeTextureUtils builds deletion and in-use checks from removeTexture, getManifest and
 * getGlobalPacks, and McpeErrorChecker trims the global list against getManifests, so those calls
 * must reflect the pack folders on disk.
 */
package com.sj4399.mcpetool.mcpe;

import com.sj4399.comm.library.mcpe.McVersion;
import com.sj4399.comm.library.mcpe.model.GlobalPack;
import com.sj4399.comm.library.mcpe.model.TextureManifest;
import com.sj4399.mcpetool.data.source.entities.TextureEntity;

import java.io.File;
import java.util.List;

public interface ITextureManager {
    McVersion.TVersion getTextureVersion();

    boolean isValidTexture(File file);

    void checkManifestAndFix(File file);

    TextureManifest getManifest(File file);

    TextureManifest[] getManifests();

    GlobalPack[] getGlobalPacks();

    boolean isTextureExists(String textureId);

    void saveTexture(File tempZipFile, TextureEntity entity);

    void addTexture(File texturePath);

    void addTextureOrdered(int position, TextureManifest manifest);

    void useTexture(List<File> texturePaths);

    void useDefaultTexture();

    void removeTexture(File texturePath);

    void checkAndClearError();

    void deleteTextureFile(File textureFile);

    boolean isUsingTextureById(String textureId);

    boolean isUsingTextureByPath(String texturePath);
}
