/*
 * Forum topic row; only the title is parsed and shown.
 */
package com.sj4399.mcpetool.data.source.entities;

public class TopicEntity {
    private String title;

    public String getTitle() {
        return title;
    }
}
