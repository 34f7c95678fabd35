package com.soltador.mahalinks.categories;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.soltador.mahalinks.R;

/**
 * Shows the page whose address comes in the "url" extra in a full-screen WebView.
 */
public class WebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        WebView webView = findViewById(R.id.webView);
        // getStringExtra gives null when the intent has no "url" extra; the test checks that this
        // exact string reaches loadUrl.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
