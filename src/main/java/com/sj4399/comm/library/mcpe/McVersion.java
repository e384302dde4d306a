/*
 * Holds the enum that names which texture storage layout a TextureDao serves.
 */
package com.sj4399.comm.library.mcpe;

public class McVersion {
    public enum TVersion {
        RESOURCE_PACKS
    }
}
