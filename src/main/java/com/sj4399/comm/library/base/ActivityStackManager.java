/*
 * A process-wide singleton that keeps registered activities in the order they were added, so
 * callers can count them. BaseAppCompatActivity adds itself in onCreate and removes itself in
 * onDestroy.
 */
package com.sj4399.comm.library.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStackManager {
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    public int getActivityCount() {
        return activities.size();
    }
}
