/*
 * Wraps an AlertDialog.Builder so callers set a layout and a positive button, then call show,
 * which keeps the built dialog for the button callback and dismiss.
 */
package com.sj4399.mcpetool.libs.widget.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;

public class DialogBuilder {
    private final AlertDialog.Builder builder;
    private AlertDialog dialog;

    public DialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public void setContentView(int layoutResId) {
        builder.setView(layoutResId);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        // The lambda reads the dialog field at click time, so it sees the dialog that show stored,
        // and passes the clicked Button to the View listener.
        builder.setPositiveButton(text, (d, which) -> listener.onClick(dialog.getButton(which)));
    }

    public void show() {
        dialog = builder.show();
    }

    public void dismiss() {
        // Only valid after show; before it the dialog field is still null.
        dialog.dismiss();
    }
}
