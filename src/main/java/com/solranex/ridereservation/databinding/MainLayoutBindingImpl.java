/*
 * Binds a layout whose content frame is shown or hidden from a reservation toggle's enabled value
 * and whose included toolbar receives a toolbar model. Setters and observable callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * updates just the views whose masks match. The included toolbar binding is invalidated together
 * with this one and counted in hasPendingBindings. It is also run at the end of every
 * executeBindings pass.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solranex.ridereservation.BindingAdapters;
import com.solranex.ridereservation.BindingIds;
import com.solranex.ridereservation.ui.reservation.baseobservable.ReservationToggleState;
import com.solranex.ridereservation.ui.toolbar.ToolbarViewModel;

public class MainLayoutBindingImpl extends LoadingFrameBinding {

    /**
     * One included layout, rr_toolbar, placed inside the view at slot 0 and stored in slot 2 of
     * the five-slot bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray SPARSE_VIEW_IDS;
    static {
        INCLUDES.setIncludes(0, new String[] {"rr_toolbar"}, new int[] {2}, new int[] {com.solranex.ridereservation.LayoutIds.rrToolbar});
        // Views without binding expressions are found by id: frame goes to slot 3 and loading to
        // slot 4.
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(com.solranex.ridereservation.ViewIds.frame, 3);
        SPARSE_VIEW_IDS.put(com.solranex.ridereservation.ViewIds.loading, 4);
    }
    private final ConstraintLayout mRootLayout;
    private final FrameLayout mContentFrame;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public MainLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, SPARSE_VIEW_IDS));
    }
    private MainLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the observable slots handled in onFieldChange: 0 toolbar, 1
        // toolbarInclude, 2 reservation.
        super(bindingComponent, root, 3
            , (com.solranex.globaldesign.view.loading.UPRLoading) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (com.solranex.ridereservation.databinding.ToolbarBinding) bindings[2]
            );
        // initialize components
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mContentFrame = (android.widget.FrameLayout) bindings[1];
        this.mContentFrame.setTag(null);
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included toolbar also counts, so anything waiting on pending
        // bindings waits for the toolbar too.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any bits with the 0x10 full-rebind bit, which both masks in
                // executeBindings include.
                mDirtyFlags = 0x10L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    private boolean onChangeToolbar(ToolbarViewModel ToolbarViewModel, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarInclude(ToolbarBinding ToolbarIncludeModel, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReservation(ReservationToggleState ReservationModel, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingIds.enabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are the slots given to updateRegistration; any other id, or a field id the
        // matching method does not handle, returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarViewModel) object, fieldId);
            case 1 :
                return onChangeToolbarInclude((ToolbarBinding) object, fieldId);
            case 2 :
                return onChangeReservation((ReservationToggleState) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for variable ids this layout does not declare, so the caller can tell the
        // variable was not applied.
        if (BindingIds.toolbar == variableId) {
            setToolbar((com.solranex.ridereservation.ui.toolbar.ToolbarViewModel) variable);
        }
        else if (BindingIds.viewModel == variableId) {
            setReservation((com.solranex.ridereservation.ui.reservation.baseobservable.ReservationToggleState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReservation(ReservationToggleState ReservationModel) {
        // Re-registers slot 2 so property changes from the new reservation reach
        // onChangeReservation and the old object is no longer observed.
        updateRegistration(2, ReservationModel);
        this.mReservation = ReservationModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
    @Override
    public void setToolbar(ToolbarViewModel ToolbarModel) {
        updateRegistration(0, ToolbarModel);
        this.mToolbar = ToolbarModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.toolbar);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared under the lock, so a change arriving while views are updated
        // sets fresh bits and leads to another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solranex.ridereservation.ui.toolbar.ToolbarViewModel toolbar = mToolbar;
        boolean reservationEnabled = false;
        com.solranex.ridereservation.ui.reservation.baseobservable.ReservationToggleState reservation = mReservation;

        // Example: a new reservation sets 0x4; 0x4 & 0x1c is nonzero, so enabled is read and
        // passed to setVisible. With a null reservation the value stays false.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (reservation != null) {
                    // read reservation.enabled
                    reservationEnabled = reservation.getEnabled();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            BindingAdapters.setVisible(this.mContentFrame, reservationEnabled);
        }
        // 0x11 covers a new toolbar model and the full rebind. A change reported by the included
        // binding (0x2) matches neither mask and only reaches executeBindingsOn below.
        if ((dirtyFlags & 0x11L) != 0) {

            this.toolbarInclude.setToolbarModel(toolbar);
        }
        executeBindingsOn(toolbarInclude);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): toolbarInclude
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.enabled
        flag 4 (0x10L): null
    flag mapping end*/
}
