/*
 * Binding with a single FrameLayout container and no bindable variables, giving typed access to
 * that one view.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding3 extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    /**
     * Stores the container after the base class records the root view and field count.
     */
    protected FrameContainerBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
