/*
 * Keeps a PagerIndicator and two groups of views in step with a ViewPager. Each time a page is
 * selected, and once while attaching, the indicator gets the page count and position, and one
 * group is shown only on the last page while the other is hidden there. Views registered after
 * attachViewPager take effect only at the next page change.
 */
package com.sj4399.mcpetool.libs.widget.slider.indicator;

import android.support.v4.view.ViewPager;
import android.view.View;

public class IndicatorHelper {
    private final PagerIndicator indicator;
    private View[] showInLastPage = {};
    private View[] hideInLastPage = {};

    public IndicatorHelper(PagerIndicator indicator) {
        this.indicator = indicator;
    }

    public IndicatorHelper addViewsShowInLastPage(View... views) {
        // Replaces any earlier group instead of adding to it, keeping the varargs array as given.
        showInLastPage = views;
        return this;
    }

    public IndicatorHelper addViewsHideInLastPage(View... views) {
        hideInLastPage = views;
        return this;
    }

    public void attachViewPager(ViewPager viewPager) {
        // Read once, so the adapter must be set before attaching, and pages added to it later are
        // not counted.
        final int count = viewPager.getAdapter().getCount();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(count, position);
            }
        });
        // Applies the starting state at once, since the listener fires only on later selections.
        select(count, viewPager.getCurrentItem());
    }

    private void select(int count, int position) {
        indicator.setPage(count, position);
        // Example: with count 3, position 2 is the last page and positions 0 and 1 are not.
        boolean last = position == count - 1;
        for (View view : showInLastPage) {
            view.setVisibility(last ? View.VISIBLE : View.GONE);
        }
        for (View view : hideInLastPage) {
            view.setVisibility(last ? View.GONE : View.VISIBLE);
        }
    }
}
