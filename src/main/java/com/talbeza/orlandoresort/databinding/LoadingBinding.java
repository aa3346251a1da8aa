/*
 * Holds the views of the loading screen and one LoadingViewModel, which a subclass assigns through
 * setLoadingViewModel. The views are a logo and a spinner image, each with a glow image, plus the
 * spinner's container, the content layout and a message text.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.common.ui.loading.LoadingViewModel;

public abstract class LoadingBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final FrameLayout spinnerContainer;

    @NonNull
    public final ImageView spinnerGlow;

    @NonNull
    public final ImageView spinnerImage;

    @NonNull
    public final ImageView logoGlow;

    @NonNull
    public final ImageView logoImage;

    /**
     * This LoadingViewModel comes from the common.ui.loading package. It is a different type from
     * the common.LoadingViewModel bound by AddOnSelectTierBinding, so an instance of one cannot be
     * passed where the other is expected.
     */
    @Bindable
    protected LoadingViewModel mLoadingViewModel;

    /**
     * Parameters run logo, logo glow, content, spinner container, spinner, spinner glow, message.
     * Four are ImageViews, so misordering them compiles and mixes up the images.
     */
    protected LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             ImageView logoImage, ImageView logoGlow, ConstraintLayout contentLayout,
                             FrameLayout spinnerContainer, ImageView spinnerImage, ImageView spinnerGlow,
                             TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.logoGlow = logoGlow;
        this.contentLayout = contentLayout;
        this.spinnerContainer = spinnerContainer;
        this.spinnerImage = spinnerImage;
        this.spinnerGlow = spinnerGlow;
        this.messageText = messageText;
    }

    public abstract void setLoadingViewModel(@Nullable LoadingViewModel loadingViewModel);
}
