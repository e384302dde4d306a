/*
 * Tests skins end to end on device files. Using a downloaded skin copies it to the custom skin
 * file and rewrites the game options. A saved skin whose file is gone is reset to the default by
 * checkAndClearError. Local listing keeps only skin-sized PNGs, and a flagged restart of home
 * copies the chosen skin back and starts the game.
 */
package com.sj4399.mcpetool.app.ui.skin;

import android.content.*;
import android.support.v7.widget.*;
import android.widget.*;

import com.sj4399.comm.library.utils.*;
import com.sj4399.mcpetool.*;
import com.sj4399.mcpetool.app.ui.home.*;
import com.sj4399.mcpetool.common.config.*;
import com.sj4399.mcpetool.mcpe.impl.skin.*;

import org.junit.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.awt.image.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;

import javax.imageio.*;

import okhttp3.mockwebserver.*;
import okio.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SkinTest extends AppTest {
    private static final File CUSTOM = new File(PathConfig.CUSTOM_SKIN_FILE);

    /**
     * Blank PNG 64 pixels wide with the given height; heights 32 and 64 are the sizes the listing
     * test expects to be kept.
     */
    private static byte[] png(int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(64, height, BufferedImage.TYPE_INT_ARGB), "png", out);
        return out.toByteArray();
    }

    private static File write(String path, byte[] data) throws Exception {
        new File(path).getParentFile().mkdirs();
        return Files.write(new File(path).toPath(), data).toFile();
    }

    private static void writeOptions(String skinType) throws Exception {
        // Minimal options file; the assertions below expect only the skin type line to change,
        // plus one appended line.
        write(PathConfig.OPTIONS_FILE, ("mp_username:Steve\ngame_skintypefull:" + skinType
                + "\nold_game_version_major:1\nold_game_version_minor:2\n").getBytes());
    }

    private static String readOptions() throws Exception {
        return new String(Files.readAllBytes(new File(PathConfig.OPTIONS_FILE).toPath()));
    }

    @Test
    public void newestSkinIsUsedFromItsDetailUntilItsFileIsGone() throws Exception {
        writeOptions("Standard_Alex");
        enqueue("[{\"id\":\"42\",\"title\":\"苦力怕\"}]");
        enqueue("[]");
        RecyclerView list = launch(SkinNewestListActivity.class, null).findViewById(R.id.recycler_view);
        await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();

        // The detail response points the image at the mock server, so the next queued body is the
        // 64x64 PNG download.
        enqueue("{\"title\":\"苦力怕\",\"url\":\"http://127.0.0.1:18399/42.png\"}");
        server.enqueue(new MockResponse().setBody(new Buffer().write(png(64))));
        SkinDetailActivity skin = launch(SkinDetailActivity.class, nextStarted());
        await(() -> ((TextView) skin.findViewById(R.id.skin_title)).getText().length() > 0);
        skin.findViewById(R.id.btn_skin_use).performClick();
        TextView using = list.getChildAt(0).findViewById(R.id.item_info);
        // The list row, still on screen, must show the in-use label once the skin is applied.
        await(() -> "使用中".contentEquals(using.getText()));
        // The downloaded bytes land unchanged in the custom skin file.
        assertArrayEquals(png(64), Files.readAllBytes(CUSTOM.toPath()));
        // game_skintypefull becomes Standard_Custom and game_lastcustomskinnew is appended; the
        // other lines keep their order and values.
        assertEquals("mp_username:Steve\ngame_skintypefull:Standard_Custom\nold_game_version_major:1\n"
                + "old_game_version_minor:2\ngame_lastcustomskinnew:Standard_Steve\n", readOptions());

        // Deletes the saved copy named by the skin id, making the saved choice point at a missing
        // file.
        new File(PathConfig.SKIN_DIR + "42.png").delete();
        new SkinManagerImpl().checkAndClearError();
        assertFalse(CUSTOM.exists());
        assertEquals("", McpeSkinHelper.getUsingSkin());
        // The reset clears the custom file and the saved path and sets the skin type to
        // Standard_Steve.
        assertTrue(readOptions().contains("game_skintypefull:Standard_Steve\n"));
    }

    @Test
    public void localSkinsAreSkinSizedAndARestartCopiesTheSkinBackBeforeTheGame() throws Exception {
        // Empties the skin folder so only the four files below can be listed.
        FileUtils.deleteDirectory(new File(PathConfig.SKIN_DIR));
        File[] kept = {write(PathConfig.SKIN_DIR + "a.png", png(32)), write(PathConfig.SKIN_DIR + "b.png", png(64))};
        write(PathConfig.SKIN_DIR + "c.png", png(16));
        write(PathConfig.SKIN_DIR + "d.png", "text".getBytes());
        File[] skins = new SkinManagerImpl().getLocalSkins();
        Arrays.sort(skins);
        // Only 64x32 and 64x64 images are kept; the 64x16 image and the non-image file are
        // dropped. Sorted because File.listFiles gives no fixed order.
        assertArrayEquals(kept, skins);

        writeOptions("Standard_Custom");
        McpeSkinHelper.setUsingSkin(kept[0].getPath());
        // Removes the custom file so the assertion below can only pass if the restart copies the
        // skin back.
        CUSTOM.delete();
        // Registers a launcher activity for the game package so the app can resolve and start it.
        ComponentName game = new ComponentName("com.mojang.minecraftpe", "com.mojang.minecraftpe.MainActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(game);
        packages.addIntentFilterForActivity(game, launcher);

        HomeActivity.needRestarted = true;
        launch(HomeActivity.class, null);
        // Home must consume the flag and clear it.
        assertFalse(HomeActivity.needRestarted);
        assertArrayEquals(png(32), Files.readAllBytes(CUSTOM.toPath()));
        // The next started intent is the game's launcher activity.
        assertEquals(game, nextStarted().getComponent());
    }
}
