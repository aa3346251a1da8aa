package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.globaldesign.util.ViewExtensions;
import com.talbeza.orlandoresort.utils.dynamicui.baseobservables.components.UnauthenticatedProfileHeaderObservable;

/**
 * Binds the account dashboard's signed-out header (item_unauthenticated_profile_header): the
 * header's nested rows go to the list, its paddings to the list's padding.
 */
public class DynamicUiBinding2 extends DynamicUiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // 0x1 the header, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public DynamicUiBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private DynamicUiBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[0]);
        this.componentList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (283 != variableId) {
            return false;
        }
        setComponentViewModel((UnauthenticatedProfileHeaderObservable) variable);
        return true;
    }

    public void setComponentViewModel(@Nullable UnauthenticatedProfileHeaderObservable componentViewModel) {
        updateRegistration(0, componentViewModel);
        this.mComponentViewModel = componentViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UnauthenticatedProfileHeaderObservable header = mComponentViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            componentList.setAdapter(header != null ? header.getNestedItems() : null);
            ViewExtensions.setPadding(componentList,
                    header != null ? header.getPaddingBottom() : 0,
                    header != null ? header.getPaddingLeft() : 0,
                    header != null ? header.getPaddingRight() : 0,
                    header != null ? header.getPaddingTop() : 0);
        }
    }
}
