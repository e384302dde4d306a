/*
 * Lists forum topics for one tag, and optionally one kind, read from the launching intent. A
 * ListPresenter fetches pages through McApi.getTopics and calls back into the base class's refresh
 * and loadMore. Pull-to-refresh and the adapter's load-more both go through the presenter.
 */
package com.sj4399.mcpetool.app.ui.bbs;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sj4399.comm.library.recycler.BasePullComplexRecyclerAdapter;
import com.sj4399.mcpetool.R;
import com.sj4399.mcpetool.app.ui.base.BaseRefreshActivity;
import com.sj4399.mcpetool.app.vp.presenter.IListPresenter;
import com.sj4399.mcpetool.app.vp.presenter.impl.ListPresenter;
import com.sj4399.mcpetool.app.vp.view.IListView;
import com.sj4399.mcpetool.data.source.entities.TopicEntity;
import com.sj4399.mcpetool.data.source.remote.McApi;

public class TopicListActivity extends BaseRefreshActivity<TopicEntity> implements IListView<TopicEntity> {
    private String tagId;
    private String kindId;
    private String tagName;
    private IListPresenter mPresenter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        tagId = extras.getString("extra_tag_id");
        kindId = extras.getString("extra_kind_id");
        tagName = extras.getString("extra_tag_name");
    }

    @Override
    protected void initToolBar() {
        // Extras without a tag name, as sent by IntentLauncher.openTopicList, fall back to the
        // forum tab title.
        setTitle(tagName != null ? tagName : getString(R.string.title_tab_bbs));
    }

    @Override
    public BasePullComplexRecyclerAdapter<TopicEntity> getListAdapter() {
        return new BasePullComplexRecyclerAdapter<TopicEntity>(mRecyclerView, this) {
            @Override
            protected void convert(View itemView, TopicEntity item, int position) {
                ((TextView) itemView.findViewById(R.id.item_title)).setText(item.getTitle());
            }
        };
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        // The presenter is created after the base sets up views and adapter, and before the first
        // onRefresh, because onRefresh and onLoadmore call into it. The page lambda reads tagId
        // and kindId on every request.
        mPresenter = new ListPresenter<>(this, page -> McApi.INSTANCE.getTopics(tagId, kindId, page));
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
}
