/*
 * Base for Robolectric tests: each test gets a mock HTTP server on a fixed port, activities
 * started through launch are destroyed afterwards, and helpers queue canned responses, read the
 * next started intent and poll for a condition while running the main looper.
 */
package com.sj4399.mcpetool;

import android.app.*;
import android.content.*;
import android.os.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.*;

import java.util.*;
import java.util.concurrent.*;

import okhttp3.mockwebserver.*;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final MockWebServer server = new MockWebServer();
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server.start(18399);
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> controller : controllers) {
            controller.destroy();
        }
        server.shutdown();
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start, post-create and resume and makes it
        // visible, so it is on screen when returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    protected void enqueue(String body) {
        server.enqueue(new MockResponse().setBody(body));
    }

    protected static Intent nextStarted() {
        // Removes and returns the oldest started intent not yet read, or null if none, so each
        // call moves to the next one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static void await(Callable<Boolean> condition) throws Exception {
        // Polls up to 250 times at 20 ms, about five seconds, idling the main looper each time so
        // callbacks posted by background work run; the final assert fails the test if the
        // condition is still false.
        for (int i = 0; i < 250 && !condition.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }
}
