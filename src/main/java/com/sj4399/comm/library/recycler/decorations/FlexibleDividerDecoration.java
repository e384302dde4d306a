package com.sj4399.comm.library.recycler.decorations;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    public interface PaintProvider {
        Paint dividerPaint(int position, RecyclerView parent);
    }

    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    protected PaintProvider paintProvider;
    protected VisibilityProvider visibilityProvider;

    protected abstract void drawDivider(Canvas canvas, RecyclerView parent, View child, int position, Paint paint);

    protected abstract void setItemOffsets(Rect outRect, int position, RecyclerView parent, Paint paint);

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && !visibilityProvider.shouldHideDivider(position, parent)) {
                drawDivider(canvas, parent, child, position, paintProvider.dividerPaint(position, parent));
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && !visibilityProvider.shouldHideDivider(position, parent)) {
            setItemOffsets(outRect, position, parent, paintProvider.dividerPaint(position, parent));
        }
    }
}
