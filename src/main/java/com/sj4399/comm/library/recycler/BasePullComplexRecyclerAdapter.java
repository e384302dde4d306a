/*
 * Adds load-more to the simple adapter. Binding the last item reports onLoadMore once, and the
 * flag resets when the next page arrives through addAll. The constructor attaches this adapter to
 * the given RecyclerView.
 */
package com.sj4399.comm.library.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.List;

public abstract class BasePullComplexRecyclerAdapter<T> extends BaseSimpleRecyclerAdapter<T> {
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadMoreReported;

    public BasePullComplexRecyclerAdapter(RecyclerView recyclerView, Context context) {
        super(context);
        recyclerView.setAdapter(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    @Override
    public void addAll(List<T> data) {
        loadMoreReported = false;
        super.addAll(data);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // For example, with 20 items, binding position 19 fires once; binding it again while
        // scrolling won't fire until addAll or refresh runs.
        if (position == getItemCount() - 1 && !loadMoreReported && onLoadMoreListener != null) {
            loadMoreReported = true;
            onLoadMoreListener.onLoadMore();
        }
    }
}
