/*
 * Holds the views of an onboarding setup screen: an outer FrameLayout, a ConstraintLayout root, a
 * RecyclerView, a divider, and a footer layout with primary and secondary texts. It declares two
 * bound objects, a SetupViewModel and a FooterListener, which can be supplied only through the
 * abstract setters. The view fields are final and set once in the constructor.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterListener;
import com.talbeza.orlandoresort.controller.userinterface.onboarding.setup.SetupViewModel;

public abstract class OnboardingSetupBinding2 extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ConstraintLayout constraintRoot;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @Bindable
    protected SetupViewModel setupHandler;
    @Bindable
    protected FooterListener footerCallback;

    protected OnboardingSetupBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container
            , ConstraintLayout constraintRoot
            , RecyclerView recyclerView
            , View divider
            , ConstraintLayout footerLayout
            , TextView primaryText
            , TextView secondaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.constraintRoot = constraintRoot;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.footerLayout = footerLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * Both setters accept null, so a caller can detach the handler or the callback.
     */
    public abstract void setSetupHandler(@Nullable SetupViewModel setupHandler);

    public abstract void setFooterCallback(@Nullable FooterListener footerCallback);

}
