/*
 * Pages the newest skins by passing each page number straight to McApi.getNewestSkins.
 */
package com.sj4399.mcpetool.app.vp.presenter.impl;

import com.sj4399.mcpetool.app.vp.view.ISkinNewestListView;
import com.sj4399.mcpetool.data.source.entities.SkinEntity;
import com.sj4399.mcpetool.data.source.remote.McApi;

public class SkinNewestListPresenter extends ListPresenter<SkinEntity> {
    public SkinNewestListPresenter(ISkinNewestListView view) {
        // The Integer page is unboxed into the int query parameter.
        super(view, McApi.INSTANCE::getNewestSkins);
    }
}
