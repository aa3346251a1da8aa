/*
 * Abstract base for a layout with no referenced views and a single FeatureDisclaimerModelItem
 * variable; no setter is declared here, so the protected field can only be set from subclasses.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.detail.items.FeatureDisclaimerModelItem;

public abstract class FeatureDisclaimerBinding extends ViewDataBinding {

    @Nullable
    protected FeatureDisclaimerModelItem mDisclaimerItem;

    protected FeatureDisclaimerBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);

    }
}
