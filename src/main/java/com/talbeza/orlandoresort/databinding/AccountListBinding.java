/*
 * Binds an account view model to a LinearLayout holding a RecyclerView, redoing only the bindings
 * a change touches. Setter calls and property events from the registered view model OR bits into a
 * dirty mask under the object's lock. Bit 0x1 marks a new or wholly changed model, 0x4 its field
 * 13, and 0x8 a full invalidation. executeBindings then takes and clears that mask.
 */
package com.talbeza.orlandoresort.databinding;

import com.talbeza.orlandoresort.controller.userinterface.account.AccountViewModel;

public class AccountListBinding extends ViewProfileBinding {

    private final android.widget.LinearLayout containerLayout;
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // State field when bound views are in flux
    private long mDirtyFlags = -1L;

    public AccountListBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AccountListBinding(androidx.databinding.DataBindingComponent bindingComponent,
                               android.view.View root,
                               Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.recyclerView.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        // The mask starts at -1 and invalidateAll narrows it to 0x8, so the first executeBindings
        // sets the adapter and adds the divider.
        invalidateAll();
    }

    /**
     * Field id 0 means the whole view model changed and sets 0x1, while field 13 sets 0x4. Any
     * other field returns false and leaves the mask unchanged.
     */
    private boolean onAccountFieldChanged(AccountViewModel AccountFieldUpdates, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 13) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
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
            // Assigns rather than ORs, replacing pending bits with 0x8, which every check in
            // executeBindings includes.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAccountFieldChanged((AccountViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (283 == variableId) {
            setAccountViewModel((AccountViewModel) variable);
        }
        else if (1309 == variableId) {
            setTridionConfig((com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountViewModel(AccountViewModel AccountViewModel) {
        // Moves the slot-0 listener to the new model, so its property events reach onFieldChange.
        updateRegistration(0, AccountViewModel);
        this.mAccountViewModel = AccountViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    public void setTridionConfig(com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig TridionConfig) {
        // Only stores the config. No dirty bit is set, no rebind is requested, and executeBindings
        // never reads it.
        this.mTridionConfig = TridionConfig;
    }
    
    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so bits flagged while bindings run stay
        // for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        androidx.recyclerview.widget.RecyclerView.Adapter itemsGet = null;
        AccountViewModel accountViewModel = this.mAccountViewModel;

        // Mask 0xd covers 0x1, 0x4 and 0x8. A field 13 event leaves 0x4, and 0x4 & 0xd = 0x4, so
        // the items are re-read. A null model sets a null adapter.
        if ((dirtyFlags & 0xdL) != 0) {
                if (accountViewModel != null) {
                    // read accountViewModel.items
                    itemsGet = accountViewModel.getItems();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.recyclerView.setAdapter(itemsGet);
        }
        // Only a full invalidation adds the divider, so a field 13 event (0x4 & 0x8 = 0) does not
        // add it again.
        if ((dirtyFlags & 0x8L) != 0) {
            com.talbeza.orlandoresort.view.binding.Bindings.setDividerItemDecoration(this.recyclerView, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.recyclerView.getContext(), com.talbeza.hollywoodresort.R.drawable.shape_divider_white_28dp));
        }
    }
}
