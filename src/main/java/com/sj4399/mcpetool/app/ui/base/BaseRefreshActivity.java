/*
 * Base for list screens built from a swipe-refresh layout and a paged recycler adapter. Subclasses
 * supply the adapter and the refresh and load-more actions. The swipe gesture and the adapter's
 * load-more callback are wired to those actions here. refresh and loadMore push fetched pages into
 * the adapter, replacing the list or appending to it.
 */
package com.sj4399.mcpetool.app.ui.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sj4399.comm.library.recycler.BasePullComplexRecyclerAdapter;
import com.sj4399.mcpetool.R;

import java.util.List;

public abstract class BaseRefreshActivity<T> extends BaseActivity {
    protected RecyclerView mRecyclerView;
    protected BasePullComplexRecyclerAdapter<T> mPullRecyclerAdapter;
    private SwipeRefreshLayout refreshLayout;

    public abstract BasePullComplexRecyclerAdapter<T> getListAdapter();

    public abstract void onRefresh();

    public abstract void onLoadmore();

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.mc4399_activity_refresh;
    }

    @Override
    protected View getLoadingTargetView() {
        return refreshLayout;
    }

    @Override
    protected void initViewAndData() {
        // Views are looked up before getListAdapter runs, so a subclass can pass mRecyclerView to
        // its adapter's constructor.
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        mRecyclerView = findViewById(R.id.recycler_view);
        mPullRecyclerAdapter = getListAdapter();
        mPullRecyclerAdapter.setOnLoadMoreListener(this::onLoadmore);
    }

    public void refresh(List<T> data) {
        mPullRecyclerAdapter.refresh(data);
    }

    public void loadMore(List<T> data) {
        mPullRecyclerAdapter.addAll(data);
    }

    @Override
    public void onReloadData() {
        onRefresh();
    }
}
