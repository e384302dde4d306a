package com.sj4399.comm.library.recycler.decorations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {
    public interface MarginProvider {
        int dividerLeftMargin(int position, RecyclerView parent);

        int dividerRightMargin(int position, RecyclerView parent);
    }

    private MarginProvider marginProvider;

    @Override
    protected void drawDivider(Canvas canvas, RecyclerView parent, View child, int position, Paint paint) {
        float y = child.getBottom() + paint.getStrokeWidth() / 2;
        canvas.drawLine(parent.getPaddingLeft() + marginProvider.dividerLeftMargin(position, parent), y,
                parent.getWidth() - parent.getPaddingRight() - marginProvider.dividerRightMargin(position, parent), y, paint);
    }

    @Override
    protected void setItemOffsets(Rect outRect, int position, RecyclerView parent, Paint paint) {
        outRect.set(0, 0, 0, (int) Math.ceil(paint.getStrokeWidth()));
    }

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
