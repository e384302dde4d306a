/*
 * A load-more list adapter for forum home entries that also serves as the paint, visibility and
 * margin provider for a horizontal divider decoration. Each row shows a tag name and a thread
 * total. Dividers are light gray, inset by the item icon size, and left off the last row.
 */
package com.sj4399.mcpetool.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sj4399.comm.library.recycler.BasePullComplexRecyclerAdapter;
import com.sj4399.comm.library.recycler.decorations.FlexibleDividerDecoration;
import com.sj4399.comm.library.recycler.decorations.HorizontalDividerItemDecoration;
import com.sj4399.mcpetool.R;
import com.sj4399.mcpetool.data.source.entities.DisplayItem;
import com.sj4399.mcpetool.data.source.entities.ForumHomeItemEntity;

public class ForumHomeAdapter extends BasePullComplexRecyclerAdapter<DisplayItem> implements
        FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.VisibilityProvider,
        HorizontalDividerItemDecoration.MarginProvider {
    private final Paint dividerPaint = new Paint();
    private final int dividerLeftMargin;

    public ForumHomeAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
        dividerPaint.setColor(Color.LTGRAY);
        // The inset equals the item_icon_size dimension in pixels, read once at construction.
        dividerLeftMargin = context.getResources().getDimensionPixelSize(R.dimen.item_icon_size);
    }

    @Override
    protected void convert(View itemView, DisplayItem item, int position) {
        // Other DisplayItem types leave the row's text as it was.
        if (item instanceof ForumHomeItemEntity) {
            ForumHomeItemEntity entity = (ForumHomeItemEntity) item;
            ((TextView) itemView.findViewById(R.id.item_title)).setText(entity.getTagName());
            ((TextView) itemView.findViewById(R.id.item_info)).setText(entity.getNumThreadTotal() + "帖");
        }
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        return dividerPaint;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        // getItemCount is read at draw time, so after a page is appended, the old last row gains a
        // divider on the next draw.
        return position == getItemCount() - 1;
    }

    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        return dividerLeftMargin;
    }
}
