/*
 * Abstract base for a layout whose bindable content is a single FrameLayout, which the generated
 * subclass passes in as _root1 and which is exposed as mRoot.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout mRoot;

    protected ContainerBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , FrameLayout _root1) {
        super(_bindingComponent, _root, _localFieldCount);

        this.mRoot = _root1;
    }
}
