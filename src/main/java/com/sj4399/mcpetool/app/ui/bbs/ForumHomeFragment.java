/*
 * Shows the forum home list with pull refresh and load more, backed by ForumHomeAdapter and
 * ForumHomePresenterImpl. The presenter fetches data and calls refresh, which replaces the
 * adapter's items, or loadMore, which appends them; refresh, lazy loading and reload all ask it
 * for new data. Tapping a forum item opens its topic list, picked by the item's kind flag, and
 * also passes its tag name to SplashLinkHandler.
 */
package com.sj4399.mcpetool.app.ui.bbs;

import android.app.Activity;
import android.view.View;

import com.sj4399.comm.library.recycler.BasePullComplexRecyclerAdapter;
import com.sj4399.comm.library.recycler.BaseSimpleRecyclerAdapter;
import com.sj4399.comm.library.recycler.decorations.HorizontalDividerItemDecoration;
import com.sj4399.mcpetool.R;
import com.sj4399.mcpetool.app.ui.adapter.ForumHomeAdapter;
import com.sj4399.mcpetool.app.ui.base.AbsRrefreshMoreFragment;
import com.sj4399.mcpetool.app.util.IntentLauncher;
import com.sj4399.mcpetool.app.util.ResourceUtils;
import com.sj4399.mcpetool.app.util.SplashLinkHandler;
import com.sj4399.mcpetool.app.vp.presenter.IForumHomePresenter;
import com.sj4399.mcpetool.app.vp.presenter.impl.ForumHomePresenterImpl;
import com.sj4399.mcpetool.app.vp.view.IForumHomeView;
import com.sj4399.mcpetool.data.source.entities.DisplayItem;
import com.sj4399.mcpetool.data.source.entities.ForumHomeItemEntity;

import java.util.List;

public class ForumHomeFragment extends AbsRrefreshMoreFragment implements IForumHomeView {
    private static final String TAG = "ForumHomeFragment";

    @Override
    public BasePullComplexRecyclerAdapter getListAdapter() {
        // forumHomeAdapter is assigned only here, so the divider setup in initViewAndData needs
        // this call to have run first.
        forumHomeAdapter = new ForumHomeAdapter(mRecyclerView, getActivity());
        return forumHomeAdapter;
    }

    private ForumHomeAdapter forumHomeAdapter;
    IForumHomePresenter mPresenter;

    public static ForumHomeFragment getInstance() {
        return new ForumHomeFragment();
    }

    @Override
    protected void initViewAndData(View view) {
        super.initViewAndData(view);
        mPresenter = new ForumHomePresenterImpl(this);
        adapter.setOnMultiItemClickListener(new BaseSimpleRecyclerAdapter.OnMultiItemClickListener() {
            @Override
            public void onMultiItemClick(View view, Object object, int position, int what) {
                onItemClick(view, (DisplayItem) object, position, what);
            }

            public void onItemClick(View view, DisplayItem data, int position, int what) {
                // Items arrive as Object and are cast to DisplayItem; only ForumHomeItemEntity
                // rows react, so other item types ignore taps.
                if (data instanceof ForumHomeItemEntity) {
                    ForumHomeItemEntity entity = (ForumHomeItemEntity) data;
                    intentToTopicList(entity);
                    SplashLinkHandler.openForumTag(ForumHomeFragment.this.getActivity(), entity.getTagName());
                }
            }
        });
        mRecyclerView.setBackgroundColor(ResourceUtils.getColor(R.color.white));
        // The same adapter supplies each divider's paint, visibility and margin.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .paintProvider(forumHomeAdapter)
                .visibilityProvider(forumHomeAdapter)
                .marginProvider(forumHomeAdapter)
                .build());
        // The first page is requested as soon as the views are set up.
        mPresenter.loadNewData();
    }

    /**
     * @param entity 跳转到不同的圈子列表
     */
    private void intentToTopicList(ForumHomeItemEntity entity) {
        // Example: isKind "1" opens the kind topic list with tag id, kind id, name, thread total
        // and icon; "0" opens the plain list with tag id and thread total; any other value opens
        // nothing here. mContext is cast to Activity for both calls.
        switch (entity.getIsKind()) {
            case "1":
                IntentLauncher.openKindTopicList((Activity) mContext, entity.getTagId(), entity.getKindId(),
                        entity.getTagName(), entity.getNumThreadTotal(), entity.getIcon());
                break;
            case "0":
                IntentLauncher.openTopicList((Activity) mContext, entity.getTagId(), entity.getNumThreadTotal());
                break;
            default:
                break;
        }
    }

    /**
     * refresh swaps in a fresh first page, while loadMore adds the next page after the current
     * items.
     */
    @Override
    public void refresh(List<DisplayItem> data) {
        adapter.refresh(data);
    }

    @Override
    public void loadMore(List<DisplayItem> data) {
        adapter.addAll(data);
    }

    /**
     * Lazy loading and reload both go through onRefresh, so each asks the presenter for the first
     * page.
     */
    @Override
    protected void onLazyLoadData() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mPresenter.loadNewData();
    }

    @Override
    public void onLoadmore() {
        mPresenter.loadMoreData();
    }

    /**
     * Returns false; the divider added in initViewAndData is used instead.
     */
    @Override
    protected boolean isNeedItemDecoration() {
        return false;
    }

    @Override
    public void onReloadData() {
        onRefresh();
    }
}
