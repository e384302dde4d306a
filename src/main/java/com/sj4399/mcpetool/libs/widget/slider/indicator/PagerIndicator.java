/*
 * Draws one dot per page in a row centered across the view, white for the current page and gray
 * for the rest; setPage stores both numbers and requests a redraw.
 */
package com.sj4399.mcpetool.libs.widget.slider.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PagerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int current;

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPage(int count, int current) {
        this.count = count;
        this.current = current;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        // Each dot is 2r wide with a gap of r, so the row spans ((count-1)*3+2)*r; with height 10,
        // count 3 and width 100: r=5, span 40, left 30, centers at 35, 50 and 65.
        float left = (getWidth() - ((count - 1) * 3 + 2) * radius) / 2;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(left + radius + i * 3 * radius, radius, radius, paint);
        }
    }
}
