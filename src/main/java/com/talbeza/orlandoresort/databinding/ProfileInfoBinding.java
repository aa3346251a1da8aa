/*
 * Binds nothing to a RelativeLayout holding a TextView and an ImageView: the layout has no
 * variables and no observed models. The two child views are located by id and handed to the base
 * class. invalidateAll and executeBindings still run the dirty flag cycle, which here only sets
 * and clears one bit.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;

public class ProfileInfoBinding extends ImageTextItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two child view ids to indexes 1 and 2 of the mapBindings array; index 0 is the root
     * container.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;
    private final RelativeLayout infoContainer;

    static {
        sViewsWithIds.put(R.id.profile_info_address, 1);
        sViewsWithIds.put(R.id.profile_info_increase, 2);
    }

    public ProfileInfoBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
    private ProfileInfoBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // No observable slots are declared, matching onFieldChange always returning false.
        super(bindingComponent, view, 0
            , (TextView) objects[1]
            , (ImageView) objects[2]
        );
        this.infoContainer = (RelativeLayout) objects[0];
        this.infoContainer.setTag(null);
        setRootTag(view);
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all this pass does, and it makes hasPendingBindings return
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
