/*
 * Generic paging presenter. pageSource maps a page number to a request, and load delivers each
 * result to the IListView on the main thread.
 */
package com.sj4399.mcpetool.app.vp.presenter.impl;

import com.sj4399.mcpetool.R;
import com.sj4399.mcpetool.app.util.ResourceUtils;
import com.sj4399.mcpetool.app.vp.presenter.IListPresenter;
import com.sj4399.mcpetool.app.vp.view.IListView;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * Pages a list from page 1. A failed request keeps the page; an empty page ends load-more.
 */
public class ListPresenter<T> implements IListPresenter {
    private final IListView<T> view;
    private final Func1<Integer, Observable<List<T>>> pageSource;
    /**
     * page is the last page loaded. It starts at 0 and hasMore starts false, so loadMoreData does
     * nothing until a first load succeeds.
     */
    private int page;
    private boolean hasMore;

    public ListPresenter(IListView<T> view, Func1<Integer, Observable<List<T>>> pageSource) {
        this.view = view;
        this.pageSource = pageSource;
    }

    @Override
    public void loadNewData() {
        load(1);
    }

    @Override
    public void loadMoreData() {
        if (hasMore) {
            load(page + 1);
        }
    }

    private void load(final int target) {
        pageSource.call(target).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
            view.hideLoading();
            page = target;
            // Example: with page 2 shown, load-more asks for page 3. An empty result sets page to
            // 3 and hasMore to false, appends nothing, and blocks further load-more until a
            // refresh. A target of 1 always replaces the list, even with an empty page.
            hasMore = !data.isEmpty();
            if (target == 1) {
                view.refresh(data);
            } else if (hasMore) {
                view.loadMore(data);
            }
        }, error -> view.showError(ResourceUtils.getString(R.string.load_failed)));
    }
}
