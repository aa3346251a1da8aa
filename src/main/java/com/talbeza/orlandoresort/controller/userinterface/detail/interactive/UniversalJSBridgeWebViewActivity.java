package com.talbeza.orlandoresort.controller.userinterface.detail.interactive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseToolbarActivity;

/**
 * The app's own web view for web pages such as the ticket store and the FAQ: the page is loaded
 * with JavaScript on and its links stay inside the view; the toolbar shows the given title.
 */
public class UniversalJSBridgeWebViewActivity extends BaseToolbarActivity {

    private static final String KEY_ARG_TITLE = "KEY_ARG_TITLE";
    private static final String KEY_ARG_URL = "KEY_ARG_URL";

    private WebView webView;

    /**
     * The intent for a page; extras, when given, are handed on with it.
     */
    public static Intent createIntent(Context context, String title, String url, Bundle extras) {
        Intent intent = new Intent(context, UniversalJSBridgeWebViewActivity.class)
                .putExtra(KEY_ARG_TITLE, title)
                .putExtra(KEY_ARG_URL, url);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    public static Intent newInstanceIntent(Context context, String title, String url, Bundle extras) {
        return createIntent(context, title, url, extras);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_universal_js_bridge_web_view);
        setToolbarTitle(getIntent().getStringExtra(KEY_ARG_TITLE));

        webView = findViewById(R.id.activity_universal_js_bridge_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());

        if (savedInstanceState == null) {
            String url = getIntent().getStringExtra(KEY_ARG_URL);
            if (url != null) {
                webView.loadUrl(url);
            }
        } else {
            webView.restoreState(savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    @Override
    public void onBackPressed() {
        // back walks the page history first
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
