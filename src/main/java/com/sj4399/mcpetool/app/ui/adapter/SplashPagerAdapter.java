/*
 * A ViewPager adapter that shows one ImageView per drawable resource id, and uses each page's view
 * as its own key object.
 */
package com.sj4399.mcpetool.app.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class SplashPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<Integer> imageResIds;

    public SplashPagerAdapter(Context context, List<Integer> imageResIds) {
        this.context = context;
        this.imageResIds = imageResIds;
    }

    @Override
    public int getCount() {
        return imageResIds.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pages are created on demand and removed in destroyItem, so only the pages the pager
        // keeps alive exist as views.
        ImageView page = new ImageView(context);
        page.setImageResource(imageResIds.get(position));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
