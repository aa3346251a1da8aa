/*
 * Binding for a gamification error item. It keeps the outer RelativeLayout and the inner
 * LinearLayout, plus one bindable ErrorItemViewModel. That model is set through the abstract
 * setViewModel, which a concrete subclass implements.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.gamification.error.ErrorItemViewModel;

public abstract class GamificationErrorBinding4 extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;

    // variables
    @Bindable
    protected ErrorItemViewModel mViewModel;

    /**
     * Both layouts come from the subclass already resolved and are stored as final fields.
     */
    protected GamificationErrorBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout
        , LinearLayout contentLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
    }
    /**
     * Null is accepted.
     */
    public abstract void setViewModel(@Nullable ErrorItemViewModel viewModel);

}
