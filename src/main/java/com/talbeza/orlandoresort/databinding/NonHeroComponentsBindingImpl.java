/*
 * Binds a container that holds two instances of one included row layout, exposed as primary and
 * secondary. It sets no values of its own. Invalidation, the pending-work check and each binding
 * pass are forwarded to the two child bindings, which do their own work.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;

public class NonHeroComponentsBindingImpl extends NonHeroComponentsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Both includes sit inside the view at index 0 and take binding indices 1 and 2, in the
        // same order as the layout names.
        sIncludes.setIncludes(
            0,
            new String[]{"item_non_hero_component", "item_non_hero_component"},
            new int[]{1, 2},
            new int[]{R.layout.item_non_hero_component, R.layout.item_non_hero_component});
        sViewsWithIds = null;
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NonHeroComponentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three indexed views: the root container at 0 and the two included rows at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NonHeroComponentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observation slots; onFieldChange treats slot 0 as the first included
        // row and slot 1 as the second.
        super(bindingComponent, root, 2
            , (com.talbeza.orlandoresort.databinding.GamificationBinding4) bindings[1]
            , (com.talbeza.orlandoresort.databinding.GamificationBinding4) bindings[2]
            );
        // Registers each included binding as a child of this one.
        setContainedBinding(this.primary);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.secondary);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks full invalidation; the children are invalidated as well, so the next
                // pass rebinds their views too.
                mDirtyFlags = 0x4L;
        }
        primary.invalidateAll();
        secondary.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, so a caller waiting for all bindings to settle also
        // waits for the included rows.
        if (primary.hasPendingBindings()) {
            return true;
        }
        if (secondary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to bit 0x1 and slot 1 to 0x2, only for field id 0 (all properties); any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstItemViewModel((com.talbeza.orlandoresort.databinding.GamificationBinding4) object, fieldId);
            case 1 :
                return onChangeSecondItemViewModel((com.talbeza.orlandoresort.databinding.GamificationBinding4) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstItemViewModel(com.talbeza.orlandoresort.databinding.GamificationBinding4 FirstItemViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondItemViewModel(com.talbeza.orlandoresort.databinding.GamificationBinding4 SecondItemViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // All bits are cleared without being read. Each child's own pending state then decides
            // what executeBindingsOn redraws in it.
            mDirtyFlags = 0;
        }
        // Perform data binding in includes if included binding was changed
        ViewDataBinding.executeBindingsOn(this.primary);
        ViewDataBinding.executeBindingsOn(this.secondary);
    }
}
