package com.talbeza.orlandoresort.controller.userinterface.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A web page built from raw HTML, as HtmlRawViewerActivity shows it: the content is given at
 * creation and loaded into a WebView.
 */
public class WebPageFragment extends Fragment {

    private static final String KEY_ARG_HTML_CONTENT = "KEY_ARG_HTML_CONTENT";
    private static final String KEY_ARG_USE_WIDE_VIEW_PORT = "KEY_ARG_USE_WIDE_VIEW_PORT";

    public static WebPageFragment newInstance(String htmlContent, boolean useWideViewPort) {
        WebPageFragment fragment = new WebPageFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ARG_HTML_CONTENT, htmlContent);
        args.putBoolean(KEY_ARG_USE_WIDE_VIEW_PORT, useWideViewPort);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        Bundle args = getArguments();
        if (args != null) {
            webView.getSettings().setUseWideViewPort(args.getBoolean(KEY_ARG_USE_WIDE_VIEW_PORT));
            webView.loadDataWithBaseURL(null, args.getString(KEY_ARG_HTML_CONTENT, ""), "text/html", "UTF-8", null);
        }
        return webView;
    }
}
