/*
 * Shows a pull-to-refresh list of the newest skins. SkinNewestListPresenter fetches the pages and
 * calls back refresh or loadMore, which replace or extend the adapter's rows. A SkinChangedEvent
 * on RxBus redraws the rows that are already loaded, and tapping an item opens that skin's detail
 * screen by its id. The presenter is created in initViewAndData, so onRefresh and onLoadmore only
 * work after that method has run.
 */
package com.sj4399.mcpetool.app.ui.skin;

import android.view.View;

import com.sj4399.comm.library.recycler.BasePullComplexRecyclerAdapter;
import com.sj4399.comm.library.recycler.BaseSimpleRecyclerAdapter;
import com.sj4399.comm.library.rx.RxBus;
import com.sj4399.mcpetool.R;
import com.sj4399.mcpetool.app.ui.adapter.SkinListAdapter;
import com.sj4399.mcpetool.app.ui.base.BaseRefreshActivity;
import com.sj4399.mcpetool.app.util.IntentLauncher;
import com.sj4399.mcpetool.app.util.ResourceUtils;
import com.sj4399.mcpetool.app.vp.presenter.IListPresenter;
import com.sj4399.mcpetool.app.vp.presenter.impl.SkinNewestListPresenter;
import com.sj4399.mcpetool.app.vp.view.ISkinNewestListView;
import com.sj4399.mcpetool.data.source.entities.SkinEntity;
import com.sj4399.mcpetool.events.SkinChangedEvent;

import java.util.List;

import rx.functions.Action1;

/**
 * 最新皮肤列表
 */
public class SkinNewestListActivity extends BaseRefreshActivity<SkinEntity> implements ISkinNewestListView {

    /**
     * Assigned in initViewAndData; it stays null before then, so a refresh or load-more call made
     * earlier would fail.
     */
    IListPresenter mPresenter;

    @Override
    public BasePullComplexRecyclerAdapter<SkinEntity> getListAdapter() {
        return new SkinListAdapter(mRecyclerView, this);
    }

    @Override
    protected void initToolBar() {
        setTitle(ResourceUtils.getString(R.string.title_skin_newest));
    }

    @Override
    protected void initRxBus() {
        super.initRxBus();

        // The subscription goes into the superclass's rxSubscription group alongside whatever
        // super.initRxBus registered.
        rxSubscription.add(RxBus.getInstance()
                .subscribe(SkinChangedEvent.class,
                        new Action1<SkinChangedEvent>() {
                            @Override
                            public void call(SkinChangedEvent skinChangedEvent) {
                                refreshAdapter(skinChangedEvent);
                            }

                            private void refreshAdapter(SkinChangedEvent event) {
                                // Redraws every loaded row from the data the adapter already
                                // holds; no new data is requested.
                                mPullRecyclerAdapter.notifyDataSetChanged();
                            }
                        }));
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        // This must come before the onRefresh call below, because onRefresh calls straight into
        // mPresenter.
        mPresenter = new SkinNewestListPresenter(this);
        mPullRecyclerAdapter.setOnMultiItemClickListener(new BaseSimpleRecyclerAdapter.OnMultiItemClickListener() {
            @Override
            public void onMultiItemClick(View view, Object object, int position, int what) {
                openSkinDetail(view, (SkinEntity) object, position, what);
            }

            private void openSkinDetail(View view, SkinEntity skin, int position, int what) {
                // Only the skin id goes to the detail screen; the click view, position and what
                // code are ignored.
                IntentLauncher.toSkinDetail(SkinNewestListActivity.this, skin.getId());
            }
        });
        // Starts the first page load as soon as the list is ready, so the screen fills without the
        // user pulling.
        onRefresh();
    }

    @Override
    public void refresh(List<SkinEntity> entityList) {
        // Replaces the current rows with a new first page.
        mPullRecyclerAdapter.refresh(entityList);
    }

    @Override
    public void loadMore(List<SkinEntity> entityList) {
        // Appends the next page after the rows already shown.
        mPullRecyclerAdapter.addAll(entityList);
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
