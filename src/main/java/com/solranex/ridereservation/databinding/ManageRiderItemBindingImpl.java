/*
 * Binds a rider row: the rider's name goes to the title text, the pass count to the right icon,
 * and a click on the root layout reports the row's rider item to a click handler. Observable
 * changes and setters set bits in mDirtyFlags and request a rebind. executeBindings then reads
 * only the properties whose bits are set. The click handler is read when a click happens, so
 * replacing it needs no rebind.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solranex.ridereservation.BindingAdapters;
import com.solranex.ridereservation.BindingIds;
import com.solranex.ridereservation.generated.callback.ClickCallback;
import com.solranex.ridereservation.ui.manageriders.ManageRidersActivity;
import com.solranex.ridereservation.ui.manageriders.viewmodels.RiderItemViewModel;

public class ManageRiderItemBindingImpl extends RidersHeaderBinding implements ClickCallback.Listener {

    /**
     * No included layouts; only the left icon is located by id, into slot 3 of the four-slot
     * bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts ROOT_VIEW_HOLDER_HINT = null;
    private static final SparseIntArray SPARSE_VIEW_IDS;
    static {
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(com.solranex.ridereservation.ViewIds.leftIcon, 3);
    }
    private final ConstraintLayout mRootLayout;
    private final android.view.View.OnClickListener mCallback;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ManageRiderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, ROOT_VIEW_HOLDER_HINT, SPARSE_VIEW_IDS));
    }
    private ManageRiderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // initialize components
        this.titleText.setTag(null);
        this.rightIcon.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.solranex.ridereservation.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x10 full-rebind bit, which lies in every mask in executeBindings,
                // so all views and the click listener are bound again.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private boolean onChangeViewModel(RiderItemViewModel RiderViewModelModel, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingIds.passCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingIds.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RiderItemViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.callbacks == variableId) {
            setClickHandler((com.solranex.ridereservation.ui.manageriders.ManageRidersActivity.RiderActionListener) variable);
        }
        else if (BindingIds.viewModel == variableId) {
            setViewModel((com.solranex.ridereservation.ui.manageriders.viewmodels.RiderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers no observer. Its bit 0x2 matches no mask in executeBindings, and handleClick reads
     * the field at click time, so the new handler applies at once.
     */
    public void setClickHandler(ManageRidersActivity.RiderActionListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.callbacks);
        super.requestRebind();
    }
    public void setViewModel(RiderItemViewModel RiderViewModelModel) {
        // Slot 0 is re-registered so changes from the new item arrive at onChangeViewModel and the
        // previous item is no longer observed.
        updateRegistration(0, RiderViewModelModel);
        this.ridersHeaderViewModel = RiderViewModelModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes reported during binding trigger
        // a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int riderViewModelPassCount = 0;
        java.lang.String riderViewModelName = null;
        com.solranex.ridereservation.ui.manageriders.viewmodels.RiderItemViewModel riderViewModel = ridersHeaderViewModel;

        // Example: a name change sets 0x8. 0x8 & 0x1d is nonzero, and 0x8 & 0x15 is zero so
        // passCount is not read. 0x8 & 0x19 is nonzero, so only the title is reset.
        if ((dirtyFlags & 0x1dL) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {

                    // With no item the defaults reach the views: pass count 0 and a null title.
                    if (riderViewModel != null) {
                        // read viewModel.passCount
                        riderViewModelPassCount = riderViewModel.getPassCount();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (riderViewModel != null) {
                        // read viewModel.name
                        riderViewModelName = riderViewModel.getName();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.titleText.setText(riderViewModelName);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The raw pass count, not a resource looked up here, is handed to setImageDrawableRes
            // for the right icon.
            BindingAdapters.setImageDrawableRes(this.rightIcon, riderViewModelPassCount);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.mRootLayout.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // Both fields are read when the click happens, and sourceId and the view are ignored. With
        // no handler the click does nothing; a null item is passed through as is.
        com.solranex.ridereservation.ui.manageriders.ManageRidersActivity.RiderActionListener callbackImpl = clickHandler;
        com.solranex.ridereservation.ui.manageriders.viewmodels.RiderItemViewModel riderViewModel = ridersHeaderViewModel;
        boolean callbackImplJavaLangObjectNull = false;

        callbackImplJavaLangObjectNull = (callbackImpl) != (null);
        if (callbackImplJavaLangObjectNull) {

            callbackImpl.onRiderSelected(riderViewModel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): callbacks
        flag 2 (0x4L): viewModel.passCount
        flag 3 (0x8L): viewModel.name
        flag 4 (0x10L): null
    flag mapping end*/
}
