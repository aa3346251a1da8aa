/*
 * Abstract base for a layout holding one RecyclerView and an AddonsViewModel variable; the
 * generated subclass passes the mapped RecyclerView into the constructor and implements the setter
 * that fills mAddonsViewModel.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.addons.AddonsViewModel;

public abstract class AddonsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView mRecyclerView;
    @Nullable
    protected AddonsViewModel mAddonsViewModel;

    protected AddonsBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount, RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.mRecyclerView = recyclerView;
    }

    public abstract void setAddonsViewModel(@Nullable AddonsViewModel addonsViewModel);
}
