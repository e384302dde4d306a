/*
 * Tests TextureManagerImpl against a freshly emptied game folder. Imported zip packs land in a
 * folder named by title, are applied, reordered through the global packs file, deleted, and reset
 * to default. A folder without a manifest gets one built when it has textures and is deleted
 * otherwise, and checkAndClearError drops applied packs whose folders are gone.
 */
package com.sj4399.mcpetool.mcpe.impl.texture;

import com.google.gson.*;
import com.sj4399.comm.library.mcpe.*;
import com.sj4399.comm.library.mcpe.model.*;
import com.sj4399.comm.library.utils.*;
import com.sj4399.mcpetool.*;
import com.sj4399.mcpetool.data.source.entities.*;

import org.junit.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

import static org.junit.Assert.*;

public class TextureManagerTest extends AppTest {
    private final TextureManagerImpl manager = new TextureManagerImpl();

    @Before
    public void clearGameFiles() throws Exception {
        // Runs before each test so pack lists and the global packs file start empty.
        FileUtils.deleteDirectory(new File(McpePaths.MOJANG_DIR));
    }

    private File importPack(String title, String uuid) throws Exception {
        // The zip nests its files in a top-level pack folder; the stone.png check below expects
        // the import to drop that outer folder.
        File zip = File.createTempFile("pack", ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("pack/manifest.json"));
            out.write(("{\"format_version\":1,\"header\":{\"name\":\"" + title + "\",\"uuid\":\"" + uuid
                    + "\",\"version\":[1,0,0]}}").getBytes());
            out.putNextEntry(new ZipEntry("pack/textures/blocks/stone.png"));
        }
        manager.saveTexture(zip, new Gson().fromJson("{\"id\":\"" + uuid + "\",\"title\":\"" + title + "\"}", TextureEntity.class));
        // Pack folders are named after the entity title, not its uuid.
        return new File(McpePaths.TEXTURE_DIR, title);
    }

    private String packIds() {
        StringBuilder ids = new StringBuilder();
        for (GlobalPack pack : manager.getGlobalPacks()) {
            ids.append(pack.getPackId()).append(' ');
        }
        return ids.toString().trim();
    }

    @Test
    public void importedPacksAreUsedOrderedRemovedAndCleared() throws Exception {
        File a = importPack("A", "uuid-a");
        assertTrue(new File(a, "textures/blocks/stone.png").exists());
        manager.useTexture(Arrays.asList(a));
        // The id "A" is the folder name, which reaches uuid-a through the folder's manifest.
        assertTrue(manager.isUsingTextureById("A"));

        File b = importPack("B", "uuid-b");
        manager.addTextureOrdered(0, manager.getManifest(b));
        // Inserting B at index 0 puts it first in the saved file, each entry holding pack_id and
        // version.
        assertEquals("[{\"pack_id\":\"uuid-b\",\"version\":[1,0,0]},{\"pack_id\":\"uuid-a\",\"version\":[1,0,0]}]",
                new String(Files.readAllBytes(new File(McpePaths.GLOBAL_PACKS_FILE).toPath())));
        manager.addTextureOrdered(0, manager.getManifest(a));
        // Adding A again at 0 moves it to the front instead of duplicating it.
        assertEquals("uuid-a uuid-b", packIds());

        manager.deleteTextureFile(b);
        assertFalse(b.exists());
        // Deleting B takes it off the applied list as well as off the disk.
        assertEquals("uuid-a", packIds());
        manager.useDefaultTexture();
        // After the reset to default, A is no longer found in the global list.
        assertFalse(manager.isUsingTextureByPath(a.getPath()));
    }

    @Test
    public void missingManifestIsBuiltOrTheFolderDeletedAndGonePacksAreDropped() throws Exception {
        File pack = new File(McpePaths.TEXTURE_DIR, "P");
        // A folder with a textures subfolder but no manifest.
        new File(pack, "textures").mkdirs();
        assertTrue(manager.isValidTexture(pack));
        // The built manifest takes the folder name as its header name.
        assertEquals("P", manager.getManifest(pack).getJson().getAsJsonObject("header").get("name").getAsString());
        File junk = new File(McpePaths.TEXTURE_DIR, "junk");
        junk.mkdirs();
        // Without textures the folder fails the check and is deleted during it.
        assertFalse(manager.isValidTexture(junk));
        assertFalse(junk.exists());

        manager.useTexture(Arrays.asList(pack, importPack("A", "uuid-a")));
        FileUtils.deleteDirectory(pack);
        manager.checkAndClearError();
        // With P's folder gone, only A's entry survives the check.
        assertEquals("uuid-a", packIds());
    }
}
