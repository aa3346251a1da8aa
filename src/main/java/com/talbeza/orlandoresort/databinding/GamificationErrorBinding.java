/*
 * Holds the gamification error layout's root, content, footer and message views, and a
 * GamificationErrorViewModel that a subclass assigns through setErrorViewModel.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.gamification.error.GamificationErrorViewModel;
import com.talbeza.orlandoresort.view.layout.ForegroundLinearLayout;

public abstract class GamificationErrorBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Typed as the app's ForegroundLinearLayout, while footerLayout is a plain LinearLayout.
     */
    @NonNull
    public final ForegroundLinearLayout contentLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView messageText;

    @Bindable
    protected GamificationErrorViewModel mErrorViewModel;

    /**
     * Views are taken in the same order as the fields: root, content, footer, message.
     */
    protected GamificationErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       RelativeLayout rootLayout, ForegroundLinearLayout contentLayout,
                                       LinearLayout footerLayout, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.messageText = messageText;
    }

    public abstract void setErrorViewModel(@Nullable GamificationErrorViewModel errorViewModel);
}
