/*
 * Manages resource packs and hands all storage to the TextureDao from TextureDaoFactory, which is
 * fetched fresh on every call. Each pack directory has a manifest. The active set is an ordered
 * GlobalPack array, which the add, use and remove methods read, edit and write back as a whole.
 * Importing runs TextureImporter and then registers the manifest of the imported directory.
 * Validation may create a missing manifest or delete a directory that cannot get one, and the
 * in-use and deletion checks are handed to McpeTextureUtils along with this manager.
 */
package com.sj4399.mcpetool.mcpe.impl.texture;

import com.sj4399.comm.library.mcpe.McVersion;
import com.sj4399.comm.library.mcpe.McpePaths;
import com.sj4399.comm.library.mcpe.dao.TextureDao;
import com.sj4399.comm.library.mcpe.dao.impl.TextureDaoFactory;
import com.sj4399.comm.library.mcpe.model.GlobalPack;
import com.sj4399.comm.library.mcpe.model.TextureManifest;
import com.sj4399.comm.library.utils.CollectionUtils;
import com.sj4399.comm.library.utils.FileUtils;
import com.sj4399.mcpetool.app.util.TextureImporter;
import com.sj4399.mcpetool.data.source.entities.TextureEntity;
import com.sj4399.mcpetool.mcpe.ITextureManager;
import com.sj4399.mcpetool.mcpe.McpeErrorChecker;
import com.sj4399.mcpetool.mcpe.McpeTextureUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class TextureManagerImpl implements ITextureManager {

    @Override
    public McVersion.TVersion getTextureVersion() {
        return getTextureDao().getTextureVersion();
    }

    @Override
    public boolean isValidTexture(File file) {
        TextureDao dao = getTextureDao();
        // A missing manifest is first generated and saved. Only if that also fails is the whole
        // directory deleted and false returned, so this check can remove files.
        TextureManifest fest = dao.getManiFest(file);
        if (fest == null) {
            fest = dao.newManifest(file);
            if (fest != null) {
                dao.saveManiFest(fest);
            }
        }
        if (fest == null) {
            try {
                FileUtils.deleteDirectory(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return false;
        }
        return true;
    }

    @Override
    public void checkManifestAndFix(File file) {
        TextureDao dao = getTextureDao();
        TextureManifest fest = dao.getManiFest(file);
        if (fest == null) {
            // Builds a manifest from the directory name with a null second argument. setFile then
            // binds the manifest to this directory before saving, whether it was read or newly
            // built.
            fest = dao.newManifest(file.getName(), null);
        }
        if (fest == null) {
            return;
        }
        fest.setFile(file);
        dao.saveManiFest(fest);
    }

    @Override
    public TextureManifest getManifest(File file) {
        return getTextureDao().getManiFest(file);
    }

    @Override
    public TextureManifest[] getManifests() {
        return getTextureDao().getManiFests();
    }

    /**
     * No instance is cached; every call asks the factory.
     */
    private static TextureDao getTextureDao() {
        return TextureDaoFactory.getTextureDao();
    }

    @Override
    public GlobalPack[] getGlobalPacks() {
        return getTextureDao().getGlobalPacks();
    }

    @Override
    public boolean isTextureExists(String textureId) {
        // Texture directories are looked up by id here. The path must exist and be a directory, so
        // a plain file with that name gives false.
        File textureDir = new File(McpePaths.TEXTURE_DIR, textureId);
        return textureDir.exists() && textureDir.isDirectory();
    }

    @Override
    public void saveTexture(File tempZipFile, TextureEntity entity) {
        try {
            TextureImporter helper = new TextureImporter();
            // Any import failure is rethrown unchecked, so the registration below is skipped.
            helper.importTexture(tempZipFile, McpePaths.TEXTURE_DIR, entity.getTitle(), entity.getId());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // The imported pack sits in a directory named after the title, not the id, and this path
        // mirrors that.
        File texturePath = new File(McpePaths.TEXTURE_DIR, entity.getTitle());
        addTexture(texturePath);
    }

    @Override
    public void addTexture(File texturePath) {
        // A directory without a readable manifest is silently skipped.
        TextureManifest manifest = getManifest(texturePath);
        if (manifest != null) {
            TextureDao textureDao = getTextureDao();
            textureDao.saveManiFest(manifest);
        }
    }

    @Override
    public void addTextureOrdered(int position, TextureManifest manifest) {
        TextureDao textureDao = getTextureDao();

        ArrayList<GlobalPack> packsL = CollectionUtils.toArrayList(getGlobalPacks());

        // Removes the first pack with the same id so the pack moves instead of appearing twice.
        // For example, [A,B,C] with C inserted at position 0 gives [C,A,B].
        for (Iterator<GlobalPack> iterator = packsL.iterator(); iterator.hasNext(); ) {
            GlobalPack localPack = iterator.next();
            if (localPack.getPackId().equals(manifest.getPackId())) {    // 重复的本地材质包
                iterator.remove();
                break;
            }
        }
        // position is counted after that removal and must be between 0 and the list size, or add
        // throws IndexOutOfBoundsException.
        packsL.add(position, manifest.toGlobalPack());
        textureDao.saveGlobalPacks(packsL.toArray(new GlobalPack[0]));
    }

    @Override
    public void useTexture(List<File> texturePaths) {
        // The new active list follows the order of texturePaths, and entries without a manifest
        // are left out. An empty list gives the same result as useDefaultTexture.
        ArrayList<GlobalPack> packsAll = new ArrayList<>();
        for (File packPath : texturePaths) {
            TextureManifest tPackManifest = getManifest(packPath);
            if (tPackManifest != null) {
                packsAll.add(tPackManifest.toGlobalPack());
            }
        }
        getTextureDao().saveGlobalPacks(packsAll.toArray(new GlobalPack[0]));
    }

    @Override
    public void useDefaultTexture() {
        // Saving an empty array leaves no pack active.
        getTextureDao().saveGlobalPacks(new GlobalPack[0]);
    }

    @Override
    public void removeTexture(File texturePath) {
        TextureManifest manifest = getManifest(texturePath);
        if (manifest != null) {
            TextureDao textureDao = getTextureDao();

            GlobalPack[] packsGlob = textureDao.getGlobalPacks();

            ArrayList<GlobalPack> packsAll = new ArrayList<>();
            packsAll.addAll(Arrays.asList(packsGlob));

            // Only the first entry with a matching id is removed, and the order of the rest is
            // kept. If none matches, the unchanged list is written back.
            for (GlobalPack packGlob : packsGlob) {
                if (manifest.getPackId().equals(packGlob.getPackId())) {
                    packsAll.remove(packGlob);
                    break;
                }
            }
            GlobalPack[] result = packsAll.toArray(new GlobalPack[0]);
            textureDao.saveGlobalPacks(result);
        }
    }

    @Override
    public void checkAndClearError() {
        McpeErrorChecker.checkAndClearError(this);
    }

    @Override
    public void deleteTextureFile(File textureFile) {
        McpeTextureUtils.deleteTextureFile(this, textureFile);
    }

    @Override
    public boolean isUsingTextureById(String textureId) {
        return McpeTextureUtils.isUsingTextureById(this, textureId);
    }

    @Override
    public boolean isUsingTextureByPath(String texturePath) {
        return McpeTextureUtils.isUsingTextureByPath(this, texturePath);
    }
}
