/*
 * Draws a divider under each visible row after the rows are drawn. Three providers supply the
 * paint, whether to skip the row, and the left inset. The Builder sets the providers on a single
 * instance.
 */
package com.sj4399.comm.library.recycler.decorations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A line along the bottom of each row, drawn with the provider's paint, inset by its left margin.
 */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {
    public interface MarginProvider {
        int dividerLeftMargin(int position, RecyclerView parent);
    }

    private MarginProvider marginProvider;

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Rows that have no adapter position, such as rows being removed, get no divider.
            if (position != RecyclerView.NO_POSITION && !visibilityProvider.shouldHideDivider(position, parent)) {
                Paint paint = paintProvider.dividerPaint(position, parent);
                // The line is centered half a stroke above the row bottom, so the whole stroke
                // stays inside the row; e.g. bottom 200 and stroke 2 give y 199.
                float y = child.getBottom() - paint.getStrokeWidth() / 2;
                canvas.drawLine(marginProvider.dividerLeftMargin(position, parent), y, parent.getWidth(), y, paint);
            }
        }
    }

    public static class Builder {
        private final HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration();

        /**
         * The context is not used. All three providers must be set before the first draw, since
         * onDrawOver calls them without null checks.
         */
        public Builder(Context context) {
        }

        public Builder paintProvider(PaintProvider provider) {
            decoration.paintProvider = provider;
            return this;
        }

        public Builder visibilityProvider(VisibilityProvider provider) {
            decoration.visibilityProvider = provider;
            return this;
        }

        public Builder marginProvider(MarginProvider provider) {
            decoration.marginProvider = provider;
            return this;
        }

        /**
         * Each call returns the same instance, so one Builder yields one decoration.
         */
        public HorizontalDividerItemDecoration build() {
            return decoration;
        }
    }
}
