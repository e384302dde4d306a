package com.sj4399.mcpetool.app.ui.bbs;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sj4399.mcpetool.AppTest;
import com.sj4399.mcpetool.R;

import org.junit.Test;

import okhttp3.mockwebserver.MockResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ForumHomeTest extends AppTest {
    private static final String CIRCLES = "[{\"tagId\":\"1\",\"tagName\":\"红石\",\"kindId\":\"7\",\"isKind\":\"1\",\"numThreadTotal\":\"10\"},"
            + "{\"tagId\":\"2\",\"tagName\":\"建筑\",\"isKind\":\"0\",\"numThreadTotal\":\"5\"}]";

    @Test
    public void circlesPageAndOpenTheirTopicLists() throws Exception {
        enqueue(CIRCLES);
        enqueue("[{\"tagId\":\"3\",\"tagName\":\"生存\",\"isKind\":\"0\"}]");
        enqueue("[]");
        ForumHomeActivity activity = launch(ForumHomeActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        await(() -> server.getRequestCount() == 3 && list.getChildCount() == 3);
        assertEquals("/forum/circles?page=1", server.takeRequest().getPath());
        assertEquals("/forum/circles?page=2", server.takeRequest().getPath());

        list.getChildAt(0).performClick();
        Intent kind = nextStarted();
        assertEquals("7", kind.getStringExtra("extra_kind_id"));
        list.getChildAt(1).performClick();
        Intent plain = nextStarted();
        assertEquals("2", plain.getStringExtra("extra_tag_id"));
        assertNull(plain.getStringExtra("extra_kind_id"));

        enqueue("[{\"title\":\"活塞门教程\"}]");
        TopicListActivity topics = launch(TopicListActivity.class, kind);
        RecyclerView topicList = topics.findViewById(R.id.recycler_view);
        await(() -> topicList.getChildCount() == 1);
        assertEquals("红石", topics.getTitle());
        assertEquals("活塞门教程", ((TextView) topicList.getChildAt(0).findViewById(R.id.item_title)).getText());
        server.takeRequest();
        assertEquals("/forum/topics?tagId=1&kindId=7&page=1", server.takeRequest().getPath());
    }

    @Test
    public void failedPageShowsAnErrorThatReloadsAndKeepsThePage() throws Exception {
        enqueue(CIRCLES);
        server.enqueue(new MockResponse().setResponseCode(500));
        ForumHomeActivity activity = launch(ForumHomeActivity.class, null);
        View list = activity.findViewById(R.id.refresh_layout);
        await(() -> list.getVisibility() == View.GONE);
        TextView error = (TextView) ((ViewGroup) activity.findViewById(R.id.frag_home_forum)).getChildAt(0);
        assertEquals("加载失败，点击重试", error.getText());

        enqueue(CIRCLES);
        enqueue("[]");
        error.performClick();
        await(() -> server.getRequestCount() == 4);
        assertEquals(View.VISIBLE, list.getVisibility());
        server.takeRequest();
        assertEquals("/forum/circles?page=2", server.takeRequest().getPath());
        server.takeRequest();
        assertEquals("/forum/circles?page=2", server.takeRequest().getPath());
    }
}
