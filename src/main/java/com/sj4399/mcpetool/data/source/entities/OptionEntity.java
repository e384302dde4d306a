/*
 * The part of the game's options file that OptionHelper uses. The field names are the file's keys,
 * because Gson maps keys to fields by name. String fields left null remove their key on save. The
 * int fields are never null, so every save writes them back.
 */
package com.sj4399.mcpetool.data.source.entities;

public class OptionEntity {
    private String game_skintype;
    private String game_lastcustomskin;
    private String game_skintypefull;
    private String game_lastcustomskinnew;
    private int old_game_version_major;
    private int old_game_version_minor;

    public void setGame_skintype(String game_skintype) {
        this.game_skintype = game_skintype;
    }

    public void setGame_lastcustomskin(String game_lastcustomskin) {
        this.game_lastcustomskin = game_lastcustomskin;
    }

    public void setGame_skintypefull(String game_skintypefull) {
        this.game_skintypefull = game_skintypefull;
    }

    public void setGame_lastcustomskinnew(String game_lastcustomskinnew) {
        this.game_lastcustomskinnew = game_lastcustomskinnew;
    }

    public int getOld_game_version_major() {
        return old_game_version_major;
    }

    public int getOld_game_version_minor() {
        return old_game_version_minor;
    }
}
