/*
 * Shows a URL passed in an intent extra inside a WebView, and WebviewFallback uses it when no
 * Custom Tabs browser is available. createIntent stores the URL under "extra.url", and onCreate
 * reads it back and sets up the WebView with JavaScript and DOM storage. Loading happens in
 * onResume, only while a network is available. The home button closes the screen.
 */
package core.view.customtab;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talbeza.hollywoodresort.R;
import com.solranex.globaldesign.activity.DesignActivity;
import com.solranex.uprnetworking.common.NetworkUtils;

public class WebviewActivity extends DesignActivity
    {
    private WebView webView;
    /**
     * Read once in onCreate; null when the activity is started without extras.
     */
    private String url;

    /**
     * A null or empty URL loads nothing.
     */
    private void loadUrlFromExtras() {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * The extra key here must match the one onCreate reads.
     */
    public static Intent createIntent(Context context, String url) {
        Bundle args = new Bundle();
        args.putString("extra.url", url);

        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtras(args);
        return intent;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_backup);

        String extraUrl = getIntent().getExtras() == null ? null : getIntent().getExtras().getString("extra.url");
        url = extraUrl;

        webView = (WebView) findViewById(R.id.webview);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        webView.setWebViewClient(new WebViewClient());

        // Configure webview
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // The action bar can be absent, depending on the theme; the up arrow is handled in
        // onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(2131231023);
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up simply finishes this activity instead of navigating to a parent screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Runs on every resume, so returning to the screen reloads the URL; while offline nothing
     * loads until a later resume with a network.
     */
    @Override protected void onResume() {
        super.onResume();
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Load our webview
            loadUrlFromExtras();
        }
    }
}
