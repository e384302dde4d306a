/*
 * Checks the forum circle list and topic lists against the mock server. A failed request shows a
 * tap-to-retry error; retrying reloads and keeps paging from the right page. Tapping a circle
 * opens its topic list with the tag id, plus the kind id for circles marked as kinds, and the
 * topic list is titled with the circle name.
 */
package com.sj4399.mcpetool.app.ui.bbs;

import android.content.*;
import android.support.v7.widget.*;
import android.view.*;
import android.widget.*;

import com.sj4399.mcpetool.*;

import org.junit.*;

import okhttp3.mockwebserver.*;

import static org.junit.Assert.*;

public class ForumHomeTest extends AppTest {
    @Test
    public void circlesPageKeepTheirPageOnAnErrorAndOpenTheirTopicLists() throws Exception {
        // The first circle is a kind (isKind "1") with kindId 7; the second is plain and has no
        // kindId.
        String circles = "[{\"tagId\":\"1\",\"tagName\":\"红石\",\"kindId\":\"7\",\"isKind\":\"1\"},{\"tagId\":\"2\",\"isKind\":\"0\"}]";
        enqueue(circles);
        // The second request fails with HTTP 500, so the screen ends up showing its error view
        // instead of the refresh layout.
        server.enqueue(new MockResponse().setResponseCode(500));
        ForumHomeActivity activity = launch(ForumHomeActivity.class, null);
        View refresh = activity.findViewById(R.id.refresh_layout);
        await(() -> refresh.getVisibility() == View.GONE);
        TextView error = (TextView) ((ViewGroup) activity.findViewById(R.id.frag_home_forum)).getChildAt(0);
        assertEquals("加载失败，点击重试", error.getText());

        enqueue(circles);
        enqueue("[{\"tagId\":\"3\",\"isKind\":\"0\"}]");
        enqueue("[]");
        error.performClick();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waits for all five requests and for the two circles of page 1 plus the one of page 2 to
        // be bound.
        await(() -> server.getRequestCount() == 5 && list.getChildCount() == 3);
        for (int i = 0; i < 3; i++) {
            server.takeRequest();
        }
        // After skipping the first three requests, the fourth still asks for page 2, so the
        // failure did not advance the page count.
        assertEquals("/forum/circles?page=2", server.takeRequest().getPath());

        list.getChildAt(0).performClick();
        Intent kind = nextStarted();
        list.getChildAt(1).performClick();
        // The kind circle's intent is kept to open its topic list below.
        Intent plain = nextStarted();
        assertEquals("2", plain.getStringExtra("extra_tag_id"));
        assertNull(plain.getStringExtra("extra_kind_id"));

        enqueue("[{\"title\":\"活塞门教程\"}]");
        TopicListActivity topics = launch(TopicListActivity.class, kind);
        RecyclerView topicList = topics.findViewById(R.id.recycler_view);
        await(() -> topicList.getChildCount() == 1);
        assertEquals("红石", topics.getTitle());
        assertEquals("活塞门教程", ((TextView) topicList.getChildAt(0).findViewById(R.id.item_title)).getText());
        // Discards the fifth forum request still unread from above, so the next one read is the
        // topic list's.
        server.takeRequest();
        // Example: the kind circle with tagId 1 and kindId 7 asks for page 1 of its topics.
        assertEquals("/forum/topics?tagId=1&kindId=7&page=1", server.takeRequest().getPath());
    }
}
