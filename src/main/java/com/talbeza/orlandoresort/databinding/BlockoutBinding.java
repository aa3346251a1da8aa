package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.blockout.BlockoutViewModel;

/**
 * Exposes one container for the empty state and one for the list, alongside the bound
 * BlockoutViewModel.
 */
public abstract class BlockoutBinding extends ViewDataBinding {

    @Bindable
    protected BlockoutViewModel mBlockoutViewModel;
    @NonNull
    public final LinearLayout emptyContainer;
    @NonNull
    public final LinearLayout listContainer;

    /**
     * The empty container comes before the list container; both are LinearLayout, so a swap would
     * still compile.
     */
    protected BlockoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout emptyContainer, LinearLayout listContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyContainer = emptyContainer;
        this.listContainer = listContainer;
    }

    public abstract void setBlockoutViewModel(@Nullable BlockoutViewModel blockoutViewModel);
}
