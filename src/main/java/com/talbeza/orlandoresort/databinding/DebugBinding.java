/*
 * Abstract base for a debug screen holding a RecyclerView and a DeepLinkTestViewModel variable,
 * with the setter left to the generated subclass.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.debug.DeepLinkTestViewModel;

public abstract class DebugBinding extends ViewDataBinding {

    /**
     * Marked nullable, so callers must check it before use.
     */
    @Nullable
    public final RecyclerView mRecyclerView;
    @Nullable
    protected DeepLinkTestViewModel mViewModel;

    protected DebugBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.mRecyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable DeepLinkTestViewModel viewModel);
}
