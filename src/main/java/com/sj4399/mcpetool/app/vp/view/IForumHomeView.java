/*
 * View contract for the forum home list, typed to DisplayItem rows.
 */
package com.sj4399.mcpetool.app.vp.view;

import com.sj4399.mcpetool.data.source.entities.DisplayItem;

public interface IForumHomeView extends IListView<DisplayItem> {
}
