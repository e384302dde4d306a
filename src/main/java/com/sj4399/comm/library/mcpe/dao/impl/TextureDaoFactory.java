/*
 * Hands out a new resource-pack TextureDao on every call.
 */
package com.sj4399.comm.library.mcpe.dao.impl;

import com.sj4399.comm.library.mcpe.dao.TextureDao;

public class TextureDaoFactory {
    public static TextureDao getTextureDao() {
        return new ResourcePackTextureDao();
    }
}
