/*
 * Binds an AddonsViewModel's isEmpty and loading flags to the visibility of three views: a
 * RecyclerView, a loading container and a third view. setAddonsViewModel registers the model in
 * observer slot 0. After that, the model's property changes arrive through onFieldChange and set
 * bits in mDirtyFlags, while the setter and invalidateAll set bits of their own and request a
 * rebind. executeBindings then takes the bits and updates only the views whose inputs changed. The
 * list is shown only when the model is neither empty nor loading.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.addons.AddonsViewModel;
import com.solranex.globaldesign.util.ViewExtensions;

public class AddonsSelectionBindingImpl extends AddonsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final NestedScrollView scrollView;
    private final FrameLayout loadingContainer;
    private final View mboundView3;
    // 0x1: addonsViewModel, 0x2: isEmpty, 0x4: loading, 0x8: invalidate all,
    // 0x10 / 0x20: branch taken on isEmpty while binding
    private long mDirtyFlags = -1L;

    public AddonsSelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 4 views from the root. The private constructor casts
        // indices 0 to 3 as the scroll view, the list, the loading container and the view bound to
        // isEmpty.
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AddonsSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects. Slot 0 is the one setAddonsViewModel passes to
        // updateRegistration, and bindings[1] becomes the base class's mRecyclerView.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            );
        // The tags on bound views are only needed to find them while mapping, so each one is
        // cleared.
        this.mRecyclerView.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.loadingContainer = (FrameLayout) bindings[2];
        this.loadingContainer.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets all three visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops other pending bits. That is enough because
                // every mask executeBindings tests (0xf, 0xd, 0xb) includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including the 0x8 set by the constructor, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller learns this binding has no such variable.
        if (1365 == variableId) {
            setAddonsViewModel((AddonsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddonsViewModel(AddonsViewModel addonsViewModel) {
        // Registering in slot 0 makes later property changes of this model reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, addonsViewModel);
        this.mAddonsViewModel = addonsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1365);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered object, so any other slot id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AddonsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AddonsViewModel ViewModel, int fieldId) {
        // Field id 0 sets the same bit as a new view model, so all three views are refreshed. Ids
        // 358 and 666 set only the isEmpty or the loading bit. Other ids return false and leave
        // nothing pending.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 358) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 666) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and zeroed under the lock. A change arriving during this pass
            // therefore sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        AddonsViewModel addonsViewModel = mAddonsViewModel;
        boolean addonsViewModelIsEmptyBoolean = false;
        boolean addonsViewModelLoadingBoolean = false;
        boolean recyclerViewVisibilityBoolean = false;
        boolean viewModelBoolean = false;
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd covers the view model, loading or invalidate all. A change to isEmpty alone
                // skips this read and leaves the loading container untouched.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (addonsViewModel != null) {
                            // read viewModel.loading
                            addonsViewModelLoadingBoolean = addonsViewModel.getLoading();
                        }
                }
                // isEmpty is read whenever anything is dirty, because both the list and the view
                // at index 3 depend on it.
                if (addonsViewModel != null) {
                    // read viewModel.isEmpty
                    addonsViewModelIsEmptyBoolean = addonsViewModel.isEmpty();
                }
            if((dirtyFlags & 0xfL) != 0) {
                // The 0x10 and 0x20 bits live only in this local copy. They record which side of
                // the list rule applies.
                if(addonsViewModelIsEmptyBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // Loading is read again only when the model is not empty, since an empty model
                // hides the list regardless. Example: only isEmpty changed (0x2), to false. Then
                // 0x10 is set, loading is read here, and the list shows exactly when loading is
                // false.
                if ((dirtyFlags & 0x10L) != 0) {
                        if (addonsViewModel != null) {
                            // read viewModel.loading
                            viewModelBoolean = addonsViewModel.getLoading();
                        }
                }
        }
        // With a null view model both flags stay false, so the list is shown and the other two
        // views are hidden.
        if ((dirtyFlags & 0xfL) != 0) {
            // read !(viewModel.isEmpty ? true : viewModel.loading)
            recyclerViewVisibilityBoolean= !(addonsViewModelIsEmptyBoolean ? true : viewModelBoolean);
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {
            ViewExtensions.setVisible(this.mRecyclerView, recyclerViewVisibilityBoolean);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewExtensions.setVisible(this.loadingContainer, addonsViewModelLoadingBoolean);
        }
        // 0xb covers the view model, isEmpty or invalidate all.
        if ((dirtyFlags & 0xbL) != 0) {
            ViewExtensions.setVisible(this.mboundView3, addonsViewModelIsEmptyBoolean);
        }
    }
}
