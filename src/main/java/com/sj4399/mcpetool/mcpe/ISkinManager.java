/*
 * Contract for skin handling; McpeErrorChecker relies on useDefaultSkin to reset the chosen skin
 * once its file has disappeared.
 */
package com.sj4399.mcpetool.mcpe;

import java.io.File;

public interface ISkinManager {
    File[] getLocalSkins();

    File saveSkin(String fileSourcePath, String skinId) throws Exception;

    void useSkin(String fileSourcePath, String skinId) throws Exception;

    void useDefaultSkin() throws Exception;

    boolean isUsingSkin(String localId);

    void onGameLaunching();

    void checkAndClearError();
}
