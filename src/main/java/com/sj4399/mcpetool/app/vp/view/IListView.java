package com.sj4399.mcpetool.app.vp.view;

import java.util.List;

/**
 * A screen showing a paged list: refresh replaces the list, loadMore appends a page.
 */
public interface IListView<T> {
    void refresh(List<T> data);

    void loadMore(List<T> data);

    void hideLoading();

    void showError(String msg);
}
