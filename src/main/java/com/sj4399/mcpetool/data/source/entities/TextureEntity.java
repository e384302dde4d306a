/*
 * Plain data holder for a texture's id and title.
 */
package com.sj4399.mcpetool.data.source.entities;

public class TextureEntity {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
