/*
 * Shows a full-screen WebView that loads the address passed as the intent's "data" string extra;
 * nothing else is drawn or handled.
 */
package com.sj4399.mcpetool.rechargeh5;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class H5RechargeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("data"));
    }
}
