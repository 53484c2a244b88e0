/*
 * Fills the activity with a WebView that loads the address passed in the intent's "url" string
 * extra.
 */
package com.mivirex.theme;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * 隐私协议页面
 */
public final class LauncherPrivacyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
