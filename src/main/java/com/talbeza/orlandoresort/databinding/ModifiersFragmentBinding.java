/*
 * Abstract base for a modifiers screen made of an AppBarLayout, a CoordinatorLayout, an
 * EmptyStateRecyclerView, a Toolbar and a title TextView, bound to three variables: a
 * LoadingViewModel, a ModifiersViewModel and a ModifierGroupListener. The generated subclass
 * passes the five mapped views to the constructor and implements the three setters.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.modifiers.interfaces.ModifierGroupListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.modifiers.viewmodels.ModifiersViewModel;
import com.talbeza.orlandoresort.view.recyclerview.EmptyStateRecyclerView;

public abstract class ModifiersFragmentBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout mAppBar;
    @NonNull
    public final CoordinatorLayout mCoordinator;
    @NonNull
    public final EmptyStateRecyclerView mEmptyStateList;
    @NonNull
    public final Toolbar mToolbar;
    @NonNull
    public final TextView mTitle;
    /**
     * The three protected fields stay null until a subclass assigns them, since nothing here sets
     * them.
     */
    @Nullable
    protected LoadingViewModel mCommonViewModel;
    @Nullable
    protected ModifiersViewModel mModifiersViewModel;
    @Nullable
    protected ModifierGroupListener mModifiersInteraction;

    /**
     * Each view argument is stored unchanged in the public final field of matching name, so these
     * references stay fixed for the binding's lifetime.
     */
    protected ModifiersFragmentBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount, AppBarLayout appBar
            , CoordinatorLayout coordinator
            , EmptyStateRecyclerView emptyStateList
            , Toolbar toolbar
            , TextView title) {
        super(_bindingComponent, _root, _localFieldCount);

        this.mAppBar = appBar;
        this.mCoordinator = coordinator;
        this.mEmptyStateList = emptyStateList;
        this.mToolbar = toolbar;
        this.mTitle = title;
    }

    public abstract void setModifiersViewModel(@Nullable ModifiersViewModel modifiersViewModel);

    public abstract void setModifiersInteraction(@Nullable ModifierGroupListener modifiersInteraction);

    public abstract void setCommonViewModel(@Nullable LoadingViewModel commonViewModel);

}
