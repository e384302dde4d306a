package com.sj4399.comm.library.mcpe;

public class McVersion {
    /**
     * The texture pack formats the DAO can read.
     */
    public enum TVersion {
        /** resource_packs folders with manifest.json, and global_resource_packs.json */
        RESOURCE_PACKS
    }
}
