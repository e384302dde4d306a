/*
 * A generic single-layout RecyclerView adapter over a list it owns. Every row inflates the same
 * item layout, and subclasses fill it in convert. A click on a row reports its item, position and
 * a what code of 0.
 */
package com.sj4399.comm.library.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sj4399.comm.library.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSimpleRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnMultiItemClickListener {
        void onMultiItemClick(View view, Object item, int position, int what);
    }

    protected final Context mContext;
    protected final List<T> mData = new ArrayList<>();
    private OnMultiItemClickListener onMultiItemClickListener;

    public BaseSimpleRecyclerAdapter(Context context) {
        mContext = context;
    }

    protected abstract void convert(View itemView, T item, int position);

    public void refresh(List<T> data) {
        mData.clear();
        // This goes through addAll, so subclasses that override addAll, like the load-more
        // adapter, also see refreshes.
        addAll(data);
    }

    public void addAll(List<T> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnMultiItemClickListener(OnMultiItemClickListener listener) {
        onMultiItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an anonymous subclass is needed. No child views are cached,
        // so convert looks them up on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.mc4399_item_list, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final T item = mData.get(position);
        convert(holder.itemView, item, position);
        // The listener is read at click time, so one set after binding still receives clicks. The
        // position passed is the one captured at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (onMultiItemClickListener != null) {
                onMultiItemClickListener.onMultiItemClick(v, item, position, 0);
            }
        });
    }
}
