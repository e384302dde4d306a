/*
 * View contract for the newest-skins list, typed to SkinEntity rows.
 */
package com.sj4399.mcpetool.app.vp.view;

import com.sj4399.mcpetool.data.source.entities.SkinEntity;

public interface ISkinNewestListView extends IListView<SkinEntity> {
}
