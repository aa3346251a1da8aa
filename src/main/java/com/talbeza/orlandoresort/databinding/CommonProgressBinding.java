/*
 * Shows or hides a FrameLayout according to a LoadingViewModel's isLoading result, using androidx
 * data binding. Setting the view model, or an observed change on it, ORs a bit into dirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits under the lock and applies
 * the visibility. The constructor maps the view before invalidateAll schedules the first pass.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.solranex.globaldesign.util.ViewExtensions;

public class CommonProgressBinding extends CommonBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The single bound view, slot 0 of the array that mapBindings returns, which is the layout
     * root itself.
     */
    private final FrameLayout rootLayout;
    // Bit set of bindings that still have to be re-evaluated
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CommonProgressBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings looks for 1 bound view under the root. With no includes and no id-only
        // views, both lookup tables stay null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CommonProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // The tag only served mapBindings in locating the view, so it is cleared once the view is
        // held.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the single invalidate bit, so the first pass binds
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means rebind all. 0x1 marks a new or wholly changed view model and 0x2 a
            // change to its field 666. executeBindings reacts to any of the three.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or change until executeBindings zeroes the bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 283 belongs to this layout. Any other id returns false and changes
        // nothing.
        if (283 == variableId) {
            setCommonCallbacks((LoadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCommonCallbacks(LoadingViewModel CommonCallbacks) {
        // Registering at local slot 0 makes property changes on this view model arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, CommonCallbacks);
        this.mCommonCallbacks = CommonCallbacks;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCommonChanged((LoadingViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onCommonChanged(LoadingViewModel Common, int fieldId) {
        // Field id 0 signals that every property may have changed. Returning true tells the
        // framework a rebind is needed, while other ids return false and cause no work.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 666) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing under the lock lets changes that arrive while binding set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean commonVisible = false;
        LoadingViewModel Common = this.mCommonCallbacks;
        if ((dirtyFlags & 0x7L) != 0) {
            if ((Common) != null) {
                // With no view model, commonVisible stays false. So after setCommonCallbacks(null)
                // the layout still gets setVisible(false).
                commonVisible = Common.isLoading();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewExtensions.setVisible(this.rootLayout, commonVisible);
        }
    }
}
