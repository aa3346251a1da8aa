/*
 * Shows raw HTML handed over in intent extras inside a WebPageFragment, with the toolbar title and
 * theme also read from those extras. The nested Builder writes the extras. onCreate and getThemeId
 * read them back under the same key strings, so keys changed on one side must change on the other.
 * The fragment is created only on a first launch, so after recreation webFragment stays null and
 * the fragment manager restores the previous fragment.
 */
package com.talbeza.orlandoresort.controller.userinterface.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;
import com.talbeza.orlandoresort.controller.userinterface.theme.ThemeProvider;
import com.talbeza.orlandoresort.controller.userinterface.theme.ThemeUtils;

import timber.log.Timber;

public class HtmlRawViewerActivity extends BaseNetworkActivity
        implements ThemeProvider {
    private WebPageFragment webFragment;
    private String title;

    /**
     * Gives 0 when the intent has no extras; otherwise the stored index, defaulting to 0 when
     * absent, goes through ThemeUtils.themeIndexToFlag.
     */
    private int getUniversalTheme() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            int themeIndex = extras.getInt("KEY_ARG_UNIVERSAL_THEME", 0);
            return ThemeUtils.themeIndexToFlag(themeIndex);
        }

        return 0;
    }

    @Override
    public int getThemeId() {
        int baseTheme = getUniversalTheme();
        return ThemeUtils.getThemeStyleRes(baseTheme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Timber.i("onCreate: savedInstanceState " + (null == savedInstanceState ? "==" : "!=") + " null");

        // Set the layout for this activity
        setContentView(R.layout.activity_webview);

        Bundle extras = getIntent().getExtras();
        // -1 means no title resource was passed, which sends the title choice below to the string
        // title.
        int actionBarTitleRes = -1;
        String htmlContent = null;
        boolean useWideViewPort = true;
        if (extras != null) {
            actionBarTitleRes = extras.getInt("KEY_ARG_ACTION_BAR_TITLE_RES_ID", -1);
            this.title = extras.getString("KEY_ARG_ACTION_BAR_TITLE_STRING", null);
            htmlContent = extras.getString("KEY_ARG_WEB_PAGE_RAW_HTML_CONTENT");
            // When extras exist but this key is missing, getBoolean yields false, so the default
            // of true holds only when there are no extras at all.
            useWideViewPort = extras.getBoolean("KEY_ARG_WEB_PAGE_USE_WIDE_VIEW_PORT");
        }

        ViewGroup fragmentContainer = findViewById(R.id.activity_webview_container);

        // Only add the fragment if there is no previous state.
        if (null == savedInstanceState && null != fragmentContainer) {
            // Without HTML content no fragment is added and the container stays empty.
            if (null != htmlContent) {
                this.webFragment = WebPageFragment.newInstance(htmlContent, useWideViewPort);

                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // The fragment's class name is used as its tag.
                ft.replace(fragmentContainer.getId(), webFragment, webFragment.getClass().getName());
                ft.commit();
            }
        }

        // A title resource wins over a string title when both are given; if neither is given, a
        // null title is passed on.
        if (-1 != actionBarTitleRes) {
            // set the page title, if passed in
            setToolbarTitleResource(actionBarTitleRes);
        } else {
            setToolbarTitle(title);
        }
    }

    /**
     * Builder for HtmlRawViewerActivity.
     */
    public static class Builder {
        Intent intent;

        public Builder(Context context) {
            intent = new Intent(context, HtmlRawViewerActivity.class);
        }

        public Intent build() {
            return intent;
        }

        public Builder withTitle(String title) {
            intent.putExtra("KEY_ARG_ACTION_BAR_TITLE_STRING", title);
            return this;
        }

        /**
         * The content and the viewport flag are always stored together.
         */
        public Builder withHtmlContent(String htmlContent, boolean useWideViewPort) {
            intent.putExtra("KEY_ARG_WEB_PAGE_RAW_HTML_CONTENT", htmlContent);
            intent.putExtra("KEY_ARG_WEB_PAGE_USE_WIDE_VIEW_PORT", useWideViewPort);
            return this;
        }

        /**
         * Stores the raw index; getUniversalTheme converts it to a flag.
         */
        public Builder withTheme(int themeIndex) {
            intent.putExtra("KEY_ARG_UNIVERSAL_THEME", themeIndex);
            return this;
        }
    }

}
