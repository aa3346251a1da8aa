/*
 * Fades a FrameLayout root in or out according to a LoadingViewModel's isLoading flag.
 * setCommonViewModel, or setVariable with id 283, registers the model in listener slot 0, sets
 * dirty bit 0 and requests a rebind. Model notifications reach onChangeLoadingState through
 * onFieldChange and set bit 0 or bit 1. executeBindings takes and clears the bits under the lock,
 * turns the flag into a view visibility through Bindings, and applies it with fadeVisibility.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.view.binding.Bindings;

public class LoadingContainerBinding extends CommonViewModelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    public LoadingContainerBinding(DataBindingComponent bindingComponent, View root) {
        // A single slot: the root FrameLayout at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private LoadingContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Bit 2 makes the first pass run even with no model, so the container starts from the
        // visibility for a false loading flag.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoadingState((LoadingViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result = true;
        if (283 == variableId) {
            setCommonViewModel((LoadingViewModel) variable);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void setCommonViewModel(@Nullable LoadingViewModel commonViewModel) {
        // Moves the slot 0 listener from any previous model to this one.
        updateRegistration(0, commonViewModel);
        this.mCommonViewModel = commonViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoadingViewModel loadingState = this.mCommonViewModel;
        boolean viewModelIsLoadingIsTrue = false;
        // Mask 7 lets any of the three bits re-read the flag; with a null model the flag stays
        // false, and the container is faded to the not-loading visibility.
        if ((dirtyFlags & 7) != 0) {
            if (loadingState != null) {
                viewModelIsLoadingIsTrue = loadingState.isLoading();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            Bindings.fadeVisibility(this.rootLayout, Bindings.convertToViewVisibility(viewModelIsLoadingIsTrue));
        }
    }

    private boolean onChangeLoadingState(LoadingViewModel loadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 666) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    // bit 0: view model, bit 1: view model property 666, bit 2: rebind everything
    private long dirtyFlags = -1;
    @NonNull
    private final FrameLayout rootLayout;
}
