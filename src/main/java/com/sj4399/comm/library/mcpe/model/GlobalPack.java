/*
 * One entry of the global pack list. Gson serializes it with pack_id as the key, and the version
 * is kept as raw JSON.
 */
package com.sj4399.comm.library.mcpe.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

public class GlobalPack {
    @SerializedName("pack_id")
    private String packId;
    private JsonElement version;

    public GlobalPack(String packId, JsonElement version) {
        this.packId = packId;
        this.version = version;
    }

    public String getPackId() {
        return packId;
    }
}
