/*
 * Callbacks ListPresenter uses to replace a shown list, extend it, or report a failure.
 */
package com.sj4399.mcpetool.app.vp.view;

import java.util.List;

public interface IListView<T> {
    void refresh(List<T> data);

    void loadMore(List<T> data);

    void hideLoading();

    void showError(String msg);
}
