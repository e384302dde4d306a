/*
 * Manages the player skin. It copies a chosen image to the fixed custom-skin path and rewrites
 * game options so the game uses it, or it deletes that file and resets the options for the default
 * skin. The chosen source path is recorded through McpeSkinHelper. isUsingSkin compares against
 * that record, and onGameLaunching copies the recorded file again before each launch, so useSkin
 * has to run first for either to be meaningful. Local skins are picked out of the skin directory
 * by image size alone.
 */
package com.sj4399.mcpetool.mcpe.impl.skin;

import android.graphics.BitmapFactory;

import com.sj4399.comm.library.utils.FileUtils;
import com.sj4399.mcpetool.app.util.OptionHelper;
import com.sj4399.mcpetool.common.config.PathConfig;
import com.sj4399.mcpetool.data.source.entities.OptionEntity;
import com.sj4399.mcpetool.mcpe.ISkinManager;
import com.sj4399.mcpetool.mcpe.McpeErrorChecker;
import com.sj4399.mcpetool.mcpe.McpeFileUtils;

import java.io.File;

public class SkinManagerImpl implements ISkinManager {
    @Override
    public File[] getLocalSkins() {
        // 只保留 64x32 或 64x64 的皮肤图片
        return McpeFileUtils.listFiles(PathConfig.SKIN_DIR, file -> {
            // Only the bounds are decoded, so no pixels are loaded. An unreadable file leaves
            // outWidth at -1 and is dropped.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            // Accepts only 64x32 and 64x64; for example, a 128x128 image is excluded.
            return options.outWidth == 64
                    && (options.outHeight == 32 || options.outHeight == 64);
        });
    }

    @Override
    public File saveSkin(String fileSourcePath, String skinId) throws Exception {
        File oldFile = new File(fileSourcePath);
        File newFile = new File(PathConfig.CUSTOM_SKIN_FILE);

        // Missing parent directories are created first, because copying into a directory that does
        // not exist would fail.
        File parent = newFile.getParentFile();
        if (!parent.exists()) {
            parent.mkdirs();
        }
        FileUtils.copyFile(oldFile, newFile);

        // If the options cannot be read, the file is still copied and returned, but the skin type
        // in the options stays as it was.
        OptionEntity option = OptionHelper.getInstance().getOptions();
        if (option != null) {
            option.setGame_skintype(null);
            option.setGame_lastcustomskin(null);
            option.setGame_skintypefull("Standard_Custom");
            option.setGame_lastcustomskinnew("Standard_Steve");
            OptionHelper.getInstance().saveOptions(option);
        }
        return newFile;
    }

    @Override
    public void useSkin(String fileSourcePath, String skinId) throws Exception {
        // The copy happens before the path is recorded, so a failed copy throws and leaves the
        // recorded choice unchanged.
        saveSkin(fileSourcePath, skinId);
        McpeSkinHelper.setUsingSkin(fileSourcePath);
    }

    @Override
    public void useDefaultSkin() throws Exception {
        OptionEntity option = OptionHelper.getInstance().getOptions();

        // 设置皮肤模型 Steve
        if (option != null && (option.getOld_game_version_major() > 0 || option.getOld_game_version_minor() >= 11)) {
            option.setGame_skintype(null);
            option.setGame_lastcustomskin(null);
            option.setGame_skintypefull("Standard_Steve");
            option.setGame_lastcustomskinnew("Standard_Custom");
            OptionHelper.getInstance().saveOptions(option);
        }

        File charPng = new File(PathConfig.CUSTOM_SKIN_FILE);
        FileUtils.delete(charPng);

        McpeSkinHelper.setUsingSkin("");
    }

    @Override
    public boolean isUsingSkin(String localId) {
        return McpeSkinHelper.getUsingSkin().equals(localId);
    }

    @Override
    public void onGameLaunching() {
        try {
            // Reapplies the recorded choice. Any failure is printed and swallowed so the launch is
            // not blocked.
            useSkin(McpeSkinHelper.getUsingSkin(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void checkAndClearError() {
        McpeErrorChecker.checkAndClearError(this);
    }
}
