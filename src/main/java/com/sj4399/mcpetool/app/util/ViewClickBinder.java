/*
 * Wraps an RxJava Action1 as a click listener and passes it the clicked view.
 */
package com.sj4399.mcpetool.app.util;

import android.view.View;

import rx.functions.Action1;

public class ViewClickBinder {
    public static void bindClick(View view, final Action1 action) {
        view.setOnClickListener(v -> action.call(v));
    }
}
