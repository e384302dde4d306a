/*
 * A forum home row as parsed by Gson from McApi.getForumCircles. Every field, including the thread
 * count and isKind, stays a string. Its fields line up with the parameters of
 * IntentLauncher.openKindTopicList.
 */
package com.sj4399.mcpetool.data.source.entities;

public class ForumHomeItemEntity implements DisplayItem {
    private String tagId;
    private String tagName;
    private String kindId;
    private String isKind;
    private String numThreadTotal;
    private String icon;

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public String getKindId() {
        return kindId;
    }

    public String getIsKind() {
        return isKind;
    }

    public String getNumThreadTotal() {
        return numThreadTotal;
    }

    public String getIcon() {
        return icon;
    }
}
