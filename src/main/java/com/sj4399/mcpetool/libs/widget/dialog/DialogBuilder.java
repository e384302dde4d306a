package com.sj4399.mcpetool.libs.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

public class DialogBuilder {
    private final AlertDialog.Builder builder;
    private View.OnClickListener positiveListener;
    private AlertDialog dialog;

    public DialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context).setCancelable(false);
    }

    public void setContentView(int layoutResId) {
        builder.setView(layoutResId);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        builder.setPositiveButton(text, null);
        positiveListener = listener;
    }

    public void show() {
        dialog = builder.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(positiveListener);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
