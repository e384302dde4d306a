/*
 * Keeps each texture pack as a folder under the resource pack directory, described by a
 * manifest.json, and keeps the active set as a JSON array file. Reading goes through one shared
 * Gson and a JsonParser. A manifest that fails to load becomes null, so listing skips broken
 * folders, while a failed write surfaces as IllegalStateException. New manifests come from a JSON
 * template and stay in memory until saveManiFest writes them into the folder given by setFile.
 */
package com.sj4399.comm.library.mcpe.dao.impl;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.sj4399.comm.library.mcpe.McVersion;
import com.sj4399.comm.library.mcpe.McpePaths;
import com.sj4399.comm.library.mcpe.dao.TextureDao;
import com.sj4399.comm.library.mcpe.model.GlobalPack;
import com.sj4399.comm.library.mcpe.model.TextureManifest;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ResourcePackTextureDao implements TextureDao {
    private static final String MANIFEST = "manifest.json";
    private static final Gson GSON = new Gson();

    @Override
    public McVersion.TVersion getTextureVersion() {
        return McVersion.TVersion.RESOURCE_PACKS;
    }

    @Override
    public TextureManifest getManiFest(File file) {
        try (Reader reader = new FileReader(new File(file, MANIFEST))) {
            TextureManifest manifest = new TextureManifest(new JsonParser().parse(reader).getAsJsonObject());
            manifest.getPackId(); // throws when the header has no uuid
            manifest.setFile(file);
            return manifest;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public TextureManifest newManifest(File file) {
        // A folder counts as a pack only if it has a textures subfolder. The folder name becomes
        // the pack name, and a fresh uuid is generated.
        if (!new File(file, "textures").isDirectory()) {
            return null;
        }
        TextureManifest manifest = newManifest(file.getName(), null);
        manifest.setFile(file);
        return manifest;
    }

    @Override
    public TextureManifest newManifest(String name, String packId) {
        // Gson encodes the name as a JSON string, so quotes are escaped, e.g. a"b becomes "a\"b".
        // The header uuid is packId, or a random one when packId is null. The module always gets
        // its own random uuid.
        String json = String.format("{\"format_version\":1,\"header\":{\"name\":%s,\"uuid\":\"%s\",\"version\":[0,0,1]},"
                        + "\"modules\":[{\"type\":\"resources\",\"uuid\":\"%s\",\"version\":[0,0,1]}]}",
                GSON.toJson(name), packId == null ? UUID.randomUUID() : packId, UUID.randomUUID());
        return new TextureManifest(new JsonParser().parse(json).getAsJsonObject());
    }

    @Override
    public void saveManiFest(TextureManifest manifest) {
        write(new File(manifest.getFile(), MANIFEST), manifest.getJson());
    }

    @Override
    public TextureManifest[] getManiFests() {
        List<TextureManifest> manifests = new ArrayList<>();
        // listFiles returns null for a missing or unreadable directory, and that case is treated
        // as no packs.
        File[] dirs = new File(McpePaths.TEXTURE_DIR).listFiles(File::isDirectory);
        for (File dir : dirs == null ? new File[0] : dirs) {
            TextureManifest manifest = getManiFest(dir);
            if (manifest != null) {
                manifests.add(manifest);
            }
        }
        return manifests.toArray(new TextureManifest[0]);
    }

    @Override
    public GlobalPack[] getGlobalPacks() {
        try (Reader reader = new FileReader(McpePaths.GLOBAL_PACKS_FILE)) {
            GlobalPack[] packs = GSON.fromJson(reader, GlobalPack[].class);
            // Gson returns null for an empty file, so an empty file and an IO error both give an
            // empty array.
            return packs == null ? new GlobalPack[0] : packs;
        } catch (IOException e) {
            return new GlobalPack[0];
        }
    }

    @Override
    public void saveGlobalPacks(GlobalPack[] packs) {
        write(new File(McpePaths.GLOBAL_PACKS_FILE), packs);
    }

    private static void write(File file, Object json) {
        // Parent directories are created first, so a write into a new pack folder or a first
        // global list file can succeed; the mkdirs result is not checked.
        file.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(file)) {
            GSON.toJson(json, writer);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
