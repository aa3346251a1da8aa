package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;

/**
 * Base binding for layouts whose only variable is the loading view model; it adds no view fields.
 */
public abstract class CommonBinding extends ViewDataBinding {
    @Bindable
    protected LoadingViewModel mCommonCallbacks;

    protected CommonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Accepts null.
     */
    public abstract void setCommonCallbacks(@Nullable LoadingViewModel callbacks);
}
