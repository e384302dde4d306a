package com.sj4399.comm.library.mcpe.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * An entry of global_resource_packs.json: a pack in use.
 */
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
