/*
 * Hosts the forum home list: the toolbar title comes from the forum tab string and a new
 * ForumHomeFragment fills the frag_home_forum container when views are set up.
 */
package com.sj4399.mcpetool.app.ui.bbs;

import android.os.Bundle;
import android.view.View;

import com.sj4399.mcpetool.R;
import com.sj4399.mcpetool.app.ui.base.BaseActivity;
import com.sj4399.mcpetool.app.util.ResourceUtils;

public class ForumHomeActivity extends BaseActivity {

    @Override
    protected void initToolBar() {
        setTitle(ResourceUtils.getString(R.string.title_tab_bbs));
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.mc4399_activity_forum;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewAndData() {
        ForumHomeFragment forumHomeFragment = ForumHomeFragment.getInstance();
        // replace leaves only this one fragment in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.frag_home_forum, forumHomeFragment).commit();
    }
}
