/*
 * Binds a legal screen's list: a PrivacyLegalViewModel supplies a list state that is set as the
 * adapter of a RecyclerView inside a ConstraintLayout root. setLegalViewModel registers the model
 * for change callbacks and marks it dirty, and onChangeLegalModel marks more bits when the model
 * reports changes. executeBindings then reads the list state once and sets the adapter. Every
 * dirty bit leads to that same single step, so any change resets the adapter.
 */
package com.talbeza.orlandoresort.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class LegalListBinding extends LegalFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout recyclerContainer;
    // variables
    private long mDirtyFlags = -1L;

    static {
        // Neither includes nor id-only views are used: both slots, the root at 0 and the list at
        // 1, are found by mapBindings.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LegalListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LegalListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull android.view.View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The root is kept in this class rather than in the parent; like the list, its tag is
        // cleared once the view is mapped.
        this.recyclerContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.recyclerContainer.setTag(null);
        this.legalList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the rebind-all bit; together with 0x1 (model replaced or wholly changed) and
            // 0x2 (field id 13) it forms the mask 0x7 tested in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLegalModel((com.talbeza.orlandoresort.controller.userinterface.legal.PrivacyLegalViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLegalModel(com.talbeza.orlandoresort.controller.userinterface.legal.PrivacyLegalViewModel LegalModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 283 is accepted; any other id returns false so the caller knows the
        // value was not applied.
        if (283 == variableId) {
            setLegalViewModel((com.talbeza.orlandoresort.controller.userinterface.legal.PrivacyLegalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLegalViewModel(@Nullable com.talbeza.orlandoresort.controller.userinterface.legal.PrivacyLegalViewModel LegalModel) {
        // Registers the model at local field 0, replacing any earlier registration, so its change
        // callbacks reach onFieldChange.
        updateRegistration(0, LegalModel);
        this.mLegalViewModel = LegalModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives during the
            // bind sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solranex.core.binding.DiffAdapter legalModelListState = null;
        com.talbeza.orlandoresort.controller.userinterface.legal.PrivacyLegalViewModel legalViewModel = mLegalViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            // read legalViewModel.listState
            if ((dirtyFlags & 0x7L) != 0) {
                    // A null model leaves the list state null. For example, after
                    // setLegalViewModel(null) the flags hold 0x1, the 0x7 test passes, and
                    // setAdapter(null) runs.
                    if (legalViewModel != null) {
                        // read legalViewModel.listState
                        legalModelListState = legalViewModel.getListState();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.legalList.setAdapter(legalModelListState);
        }
    }
}
