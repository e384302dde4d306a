/*
 * A load-more adapter for skins. It shows each skin's title and marks the row whose skin file the
 * skin manager reports as in use.
 */
package com.sj4399.mcpetool.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sj4399.comm.library.recycler.BasePullComplexRecyclerAdapter;
import com.sj4399.mcpetool.R;
import com.sj4399.mcpetool.common.config.PathConfig;
import com.sj4399.mcpetool.data.source.entities.SkinEntity;
import com.sj4399.mcpetool.mcpe.ISkinManager;
import com.sj4399.mcpetool.mcpe.impl.skin.SkinManagerImpl;

public class SkinListAdapter extends BasePullComplexRecyclerAdapter<SkinEntity> {
    private final ISkinManager skinManager = new SkinManagerImpl();

    public SkinListAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }

    @Override
    protected void convert(View itemView, SkinEntity item, int position) {
        ((TextView) itemView.findViewById(R.id.item_title)).setText(item.getTitle());
        // The path checked is the skin folder plus the id and .png, e.g. id 42 gives SKIN_DIR +
        // "42.png". This check runs on every bind.
        boolean using = skinManager.isUsingSkin(PathConfig.SKIN_DIR + item.getId() + ".png");
        ((TextView) itemView.findViewById(R.id.item_info)).setText(using ? mContext.getString(R.string.skin_using) : "");
    }
}
