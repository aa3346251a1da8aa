package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.shopping.BuyLandingViewModel;
import com.solranex.core.binding.DiffAdapter;

/**
 * Binds the adapter of a BuyLandingViewModel to the RecyclerView that is the layout root.
 */
public class ShoppingListBinding extends BuyLandingBinding {

    private final static ViewDataBinding.IncludedLayouts sIncludes = null;
    private final static SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public ShoppingListBinding(DataBindingComponent bindingComponent, View root) {
        // A single view, the root list, at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ShoppingListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[0]
        );
        this.itemList.setTag(null);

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
            // 0x4 is set only here. Together with 0x1 and 0x2 it forms the 0x7 mask that resets
            // the adapter.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return updateShoppingDirtyFlags((BuyLandingViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Id 0 (whole object) sets 0x1 and the one listed property id sets 0x2. Other ids return
     * false.
     */
    private boolean updateShoppingDirtyFlags(BuyLandingViewModel model, int ignored) {
        if (ignored == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (ignored == 13) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    /**
     * Sets the data binding variable with the given id.
     *
     * @param variableId    The id of the data binding variable
     * @param variable      The value of the data binding variable
     * @return {@code false} if this binding has no variable with the given id
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean isVariableSet = true;
        if (283 == variableId) {
            setShoppingModel((BuyLandingViewModel) variable);
        } else {
            isVariableSet = false;
        }
        return isVariableSet;
    }

    /**
     * Sets the passed {@link BuyLandingViewModel} variable, observes it
     * and requests a rebind through {@link #requestRebind()}.
     *
     * @param variable The data binding variable for the {@code shoppingModel}
     */
    @Override
    public void setShoppingModel(BuyLandingViewModel variable) {
        updateRegistration(0, variable);
        this.mShoppingModel = variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    /**
     * Binds the adapter of the {@link BuyLandingViewModel} to the list when its flags are dirty.
     */
    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        DiffAdapter adapter = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so changes arriving during the bind
            // mark another pass.
            mDirtyFlags = 0;
        }
        BuyLandingViewModel localShoppingModel = this.mShoppingModel;

        // 0x7 covers all three bits, so any model change or full invalidation re-reads the
        // adapter.
        boolean isModelEventDirty = (dirtyFlags & 0x7L) != 0;

        if (isModelEventDirty) {
            boolean isDataListsDirty = (dirtyFlags & 0x7L) != 0;

            // --> data lists dirty
            if (isDataListsDirty) {
                // model != null
                boolean isModelNotNull = localShoppingModel != null;
                if (isModelNotNull) {
                    // The adapter stays null for a null model, which sets a null adapter on the
                    // list.
                    adapter = localShoppingModel.getItems();
                }
            }
        }

        // --> lists dirty
        if ((dirtyFlags & 0x7L) != 0) {
            // bind lists to views
            this.itemList.setAdapter(adapter);
        }
    }


}
