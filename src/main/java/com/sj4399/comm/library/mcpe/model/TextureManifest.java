/*
 * Wraps a parsed manifest JSON object together with the pack folder it was read from or will be
 * saved to.
 */
package com.sj4399.comm.library.mcpe.model;

import com.google.gson.JsonObject;

import java.io.File;

public class TextureManifest {
    private final JsonObject json;
    private File file;

    public TextureManifest(JsonObject json) {
        this.json = json;
    }

    public JsonObject getJson() {
        return json;
    }

    public String getPackId() {
        return json.getAsJsonObject("header").get("uuid").getAsString();
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    /**
     * Copies the header's uuid and version into a global list entry; a missing header or uuid
     * throws.
     */
    public GlobalPack toGlobalPack() {
        return new GlobalPack(getPackId(), json.getAsJsonObject("header").get("version"));
    }
}
