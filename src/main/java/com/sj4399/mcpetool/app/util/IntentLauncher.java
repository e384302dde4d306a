/*
 * Static helpers that build intents for the home, topic-list and skin-detail screens. The extra
 * keys match the ones those activities read in getBundleExtras.
 */
package com.sj4399.mcpetool.app.util;

import android.app.Activity;
import android.content.Intent;

import com.sj4399.mcpetool.app.ui.bbs.TopicListActivity;
import com.sj4399.mcpetool.app.ui.home.HomeActivity;
import com.sj4399.mcpetool.app.ui.skin.SkinDetailActivity;

public class IntentLauncher {
    public static void startHomeActivity(Activity activity) {
        activity.startActivity(new Intent(activity, HomeActivity.class));
    }

    public static void openKindTopicList(Activity activity, String tagId, String kindId, String tagName,
                                         String numThreadTotal, String icon) {
        // TopicListActivity reads only these three extras. A null kind id or tag name is carried
        // as null.
        activity.startActivity(new Intent(activity, TopicListActivity.class)
                .putExtra("extra_tag_id", tagId)
                .putExtra("extra_kind_id", kindId)
                .putExtra("extra_tag_name", tagName));
    }

    public static void openTopicList(Activity activity, String tagId, String numThreadTotal) {
        // With no tag name, TopicListActivity shows the forum tab title instead.
        openKindTopicList(activity, tagId, null, null, numThreadTotal, null);
    }

    public static void toSkinDetail(Activity activity, String id) {
        activity.startActivity(new Intent(activity, SkinDetailActivity.class).putExtra("extra_skin_id", id));
    }
}
