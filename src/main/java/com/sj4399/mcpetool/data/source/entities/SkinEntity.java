/*
 * Skin record from McApi. url is what SkinDetailActivity downloads to apply the skin.
 */
package com.sj4399.mcpetool.data.source.entities;

public class SkinEntity {
    private String id;
    private String title;
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
