/*
 * A base for divider decorations whose paint and visibility are decided per adapter position by
 * callbacks that subclasses consult while drawing.
 */
package com.sj4399.comm.library.recycler.decorations;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    public interface PaintProvider {
        Paint dividerPaint(int position, RecyclerView parent);
    }

    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    protected PaintProvider paintProvider;
    protected VisibilityProvider visibilityProvider;
}
