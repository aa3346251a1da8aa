/*
 * Abstract binding holding one title TextView and a protected BaseItemViewModel variable. Unlike
 * the other bindings here, it declares no setter for that variable, and its constructor stores the
 * title view as passed.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.gamification.base.BaseItemViewModel;

/**
 * An abstract binding class.
 */
public abstract class GamificationBaseBinding extends ViewDataBinding {
    // variables
    protected BaseItemViewModel viewModel;

    // views with ids)
    @NonNull
    public final TextView title;

    protected GamificationBaseBinding(Object bindingComponent, View root, int localFieldCount
        , TextView title
        ) {
        super(bindingComponent, root, localFieldCount);
        
        this.title = title;
    }

}
