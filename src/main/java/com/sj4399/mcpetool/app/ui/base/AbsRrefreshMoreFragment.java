/*
 * A base fragment for a pull-to-refresh list. Its root layout is the SwipeRefreshLayout: a pull
 * calls onRefresh, and reaching the adapter's end calls onLoadmore. The first data load waits
 * until the page becomes visible. Loading and error states go through the host activity's
 * toggleState on the root view.
 */
package com.sj4399.mcpetool.app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sj4399.comm.library.base.BaseAppCompatActivity;
import com.sj4399.comm.library.recycler.BasePullComplexRecyclerAdapter;
import com.sj4399.mcpetool.R;

public abstract class AbsRrefreshMoreFragment extends Fragment {
    protected RecyclerView mRecyclerView;
    protected BasePullComplexRecyclerAdapter adapter;
    protected Context mContext;
    private boolean lazyLoaded;

    public abstract BasePullComplexRecyclerAdapter getListAdapter();

    protected abstract void onLazyLoadData();

    public abstract void onRefresh();

    public abstract void onLoadmore();

    protected abstract boolean isNeedItemDecoration();

    public abstract void onReloadData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mc4399_refresh_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewAndData(view);
    }

    protected void initViewAndData(View view) {
        mContext = getActivity();
        ((SwipeRefreshLayout) view).setOnRefreshListener(this::onRefresh);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        // This fragment never calls setAdapter, so the returned adapter must already be attached
        // to mRecyclerView, as the pull adapter's constructor does.
        adapter = getListAdapter();
        adapter.setOnLoadMoreListener(this::onLoadmore);
        if (isNeedItemDecoration()) {
            mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This runs at most once per instance, and only once the view exists; a visibility hint
        // that arrives earlier is not retried here.
        if (isVisibleToUser && !lazyLoaded && getView() != null) {
            lazyLoaded = true;
            onLazyLoadData();
        }
    }

    /**
     * The host must be a BaseAppCompatActivity. Because the root view is a SwipeRefreshLayout,
     * toggleState also stops its refresh spinner.
     */
    public void hideLoading() {
        ((BaseAppCompatActivity) getActivity()).toggleState(getView(), false, null, null);
    }

    /**
     * Replaces the list with a message; tapping it calls onReloadData.
     */
    public void showError(String msg) {
        ((BaseAppCompatActivity) getActivity()).toggleState(getView(), true, msg, v -> onReloadData());
    }
}
