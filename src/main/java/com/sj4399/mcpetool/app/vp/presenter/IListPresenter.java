/*
 * Paging contract: loadNewData restarts from the first page, and loadMoreData fetches the next
 * one.
 */
package com.sj4399.mcpetool.app.vp.presenter;

public interface IListPresenter {
    void loadNewData();

    void loadMoreData();
}
