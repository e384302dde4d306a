/*
 * Pages the forum home list through ListPresenter.
 */
package com.sj4399.mcpetool.app.vp.presenter.impl;

import com.sj4399.mcpetool.app.vp.presenter.IForumHomePresenter;
import com.sj4399.mcpetool.app.vp.view.IForumHomeView;
import com.sj4399.mcpetool.data.source.entities.DisplayItem;
import com.sj4399.mcpetool.data.source.remote.McApi;

import java.util.ArrayList;
import java.util.List;

public class ForumHomePresenterImpl extends ListPresenter<DisplayItem> implements IForumHomePresenter {
    public ForumHomePresenterImpl(IForumHomeView view) {
        // map(ArrayList::new) copies each page into a List<DisplayItem>, because Java generics do
        // not treat a List<ForumHomeItemEntity> as one.
        super(view, page -> McApi.INSTANCE.getForumCircles(page).<List<DisplayItem>>map(ArrayList::new));
    }
}
