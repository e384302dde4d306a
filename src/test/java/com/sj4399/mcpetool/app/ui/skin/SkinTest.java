package com.sj4399.mcpetool.app.ui.skin;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sj4399.comm.library.utils.FileUtils;
import com.sj4399.comm.library.utils.PrefsUtils;
import com.sj4399.mcpetool.AppTest;
import com.sj4399.mcpetool.R;
import com.sj4399.mcpetool.app.ui.home.HomeActivity;
import com.sj4399.mcpetool.common.McConstants;
import com.sj4399.mcpetool.common.config.PathConfig;
import com.sj4399.mcpetool.mcpe.impl.skin.McpeSkinHelper;
import com.sj4399.mcpetool.mcpe.impl.skin.SkinManagerImpl;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class SkinTest extends AppTest {
    private static final File OPTIONS = new File(PathConfig.OPTIONS_FILE);
    private static final File CUSTOM = new File(PathConfig.CUSTOM_SKIN_FILE);

    private static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB), "png", out);
        return out.toByteArray();
    }

    private static File write(String path, byte[] data) throws Exception {
        File file = new File(path);
        file.getParentFile().mkdirs();
        return Files.write(file.toPath(), data).toFile();
    }

    private static void writeOptions(String skinType) throws Exception {
        write(PathConfig.OPTIONS_FILE, ("mp_username:Steve\ngame_skintypefull:" + skinType
                + "\nold_game_version_major:1\nold_game_version_minor:12\n").getBytes());
    }

    @Test
    public void newestSkinIsUsedFromItsDetail() throws Exception {
        writeOptions("Standard_Alex");
        enqueue("[{\"id\":\"42\",\"title\":\"苦力怕\"}]");
        enqueue("[]");
        SkinNewestListActivity activity = launch(SkinNewestListActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        Intent detail = nextStarted();
        assertEquals("42", detail.getStringExtra("extra_skin_id"));

        enqueue("{\"id\":\"42\",\"title\":\"苦力怕\",\"url\":\"http://127.0.0.1:18399/42.png\"}");
        server.enqueue(new MockResponse().setBody(new Buffer().write(png(64, 64))));
        SkinDetailActivity skin = launch(SkinDetailActivity.class, detail);
        TextView title = skin.findViewById(R.id.skin_title);
        await(() -> title.getText().length() > 0);
        skin.findViewById(R.id.btn_skin_use).performClick();
        TextView using = list.getChildAt(0).findViewById(R.id.item_info);
        await(() -> "使用中".contentEquals(using.getText()));
        assertArrayEquals(png(64, 64), Files.readAllBytes(CUSTOM.toPath()));
        assertEquals("mp_username:Steve\ngame_skintypefull:Standard_Custom\nold_game_version_major:1\n"
                + "old_game_version_minor:12\ngame_lastcustomskinnew:Standard_Steve\n", new String(Files.readAllBytes(OPTIONS.toPath())));
    }

    @Test
    public void defaultSkinAfterTheSkinFileIsGone() throws Exception {
        writeOptions("Standard_Custom");
        write(PathConfig.CUSTOM_SKIN_FILE, png(64, 32));
        McpeSkinHelper.setUsingSkin(PathConfig.SKIN_DIR + "gone.png");
        new SkinManagerImpl().checkAndClearError();
        assertFalse(CUSTOM.exists());
        assertEquals("", McpeSkinHelper.getUsingSkin());
        assertEquals("mp_username:Steve\ngame_skintypefull:Standard_Steve\nold_game_version_major:1\n"
                + "old_game_version_minor:12\ngame_lastcustomskinnew:Standard_Custom\n", new String(Files.readAllBytes(OPTIONS.toPath())));
    }

    @Test
    public void localSkinsKeepOnly64x32And64x64Images() throws Exception {
        FileUtils.deleteDirectory(new File(PathConfig.SKIN_DIR));
        write(PathConfig.SKIN_DIR + "a.png", png(64, 32));
        write(PathConfig.SKIN_DIR + "b.png", png(64, 64));
        write(PathConfig.SKIN_DIR + "c.png", png(32, 32));
        write(PathConfig.SKIN_DIR + "d.png", "text".getBytes());
        File[] skins = new SkinManagerImpl().getLocalSkins();
        Arrays.sort(skins);
        assertArrayEquals(new File[]{new File(PathConfig.SKIN_DIR + "a.png"), new File(PathConfig.SKIN_DIR + "b.png")}, skins);
    }

    @Test
    public void startGameCopiesTheSkinBackThenLaunchesTheGame() throws Exception {
        writeOptions("Standard_Custom");
        McpeSkinHelper.setUsingSkin(write(PathConfig.SKIN_DIR + "7.png", png(64, 32)).getPath());
        CUSTOM.delete();
        PrefsUtils.put(RuntimeEnvironment.getApplication(), McConstants.PrefKeys.START_GAME_STATUS, true);
        ComponentName game = new ComponentName("com.mojang.minecraftpe", "com.mojang.minecraftpe.MainActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(game);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(game, launcher);

        launch(HomeActivity.class, null).findViewById(R.id.btn_home_start_game).performClick();
        assertArrayEquals(png(64, 32), Files.readAllBytes(CUSTOM.toPath()));
        assertEquals(game, nextStarted().getComponent());
    }
}
