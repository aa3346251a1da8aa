/*
 * Holds the single WebView of its layout and passes the binding component, root and local field
 * count through to ViewDataBinding; it declares no bindable variables.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final WebView webView;

    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView WebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = WebView;
    }
}
