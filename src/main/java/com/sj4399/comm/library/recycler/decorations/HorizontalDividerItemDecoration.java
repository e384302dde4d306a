package com.sj4399.comm.library.recycler.decorations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A line under each row, as thick as the provider's paint, inset by its margins.
 */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {
    public interface MarginProvider {
        int dividerLeftMargin(int position, RecyclerView parent);

        int dividerRightMargin(int position, RecyclerView parent);
    }

    private MarginProvider marginProvider;

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (hasDivider(position, parent)) {
                Paint paint = paintProvider.dividerPaint(position, parent);
                float y = child.getBottom() + paint.getStrokeWidth() / 2;
                canvas.drawLine(marginProvider.dividerLeftMargin(position, parent), y,
                        parent.getWidth() - marginProvider.dividerRightMargin(position, parent), y, paint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (hasDivider(position, parent)) {
            outRect.set(0, 0, 0, (int) Math.ceil(paintProvider.dividerPaint(position, parent).getStrokeWidth()));
        }
    }

    /**
     * The builder.
     */
    public static class a {
        private final HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration();

        public a(Context context) {
        }

        public a a(PaintProvider provider) {
            decoration.paintProvider = provider;
            return this;
        }

        public a a(VisibilityProvider provider) {
            decoration.visibilityProvider = provider;
            return this;
        }

        public a a(MarginProvider provider) {
            decoration.marginProvider = provider;
            return this;
        }

        public HorizontalDividerItemDecoration b() {
            return decoration;
        }
    }
}
