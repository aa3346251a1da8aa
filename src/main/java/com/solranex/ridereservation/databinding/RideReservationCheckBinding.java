/*
 * Binds a rider selection row (a checkbox inside two nested layouts) to an observable item and a
 * click callback. Setters store a variable and set a dirty bit, and onFieldChange turns item
 * property changes into bits. executeBindings clears the flags and applies the rider name, checked
 * state, enabled state and a dimming alpha. A click on the outer layout goes through handleClick
 * to the callback with the current item.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.solranex.ridereservation.BindingIds;
import com.solranex.ridereservation.generated.callback.ClickCallback;
import com.solranex.ridereservation.ui.reservation.baseobservable.ItemRiderSelectionBaseObservable;
import com.solranex.ridereservation.ui.reservation.callbacks.ReservationMainCallback;

public class RideReservationCheckBinding extends ReservationCheckBoxBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No views are looked up by id; all three slots come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Source id 1. handleClick does not check the id, since this is the only listener.
     */
    private final View.OnClickListener clickListener;

    private final ConstraintLayout containerLayout;

    private final ConstraintLayout contentLayout;

    /**
     * Bit 0x1 marks an item replaced or fully changed, 0x2 the handler, 0x4 enabled, 0x8 checked,
     * 0x10 riderName and 0x20 a full rebind. The field starts as all ones until the constructor's
     * invalidateAll sets it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public RideReservationCheckBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: outer layout 0, inner layout 1, checkbox 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RideReservationCheckBinding(DataBindingComponent aBindingComponent, View root,
                                        Object[] bindMap) {
        // One observable field, registration id 0, used for the item.
        super(aBindingComponent, root, 1,
            (MaterialCheckBox) bindMap[2]);
        this.checkBox.setTag(null);
        this.containerLayout = (ConstraintLayout) bindMap[0];
        this.containerLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindMap[1];
        this.contentLayout.setTag(null);
        setRootTag(root);

        // listeners
        clickListener = new com.solranex.ridereservation.generated.callback.ClickCallback(this, 1);
        // The first full bind is scheduled only after clickListener exists.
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
            // 32 is 0x20, which every mask in executeBindings includes.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only registration id 0 exists; other ids do not trigger a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ItemRiderSelectionBaseObservable) object, fieldId);
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Reads the handler and item at click time. A null handler makes the click do nothing,
        // while a null item is passed on as it is.
        final ReservationMainCallback callbackHandler = this.callbacks;
        final boolean callbackHandlerNotNull = (callbackHandler != null);
        final ItemRiderSelectionBaseObservable objectViewmodel = this.model;
        if (callbackHandlerNotNull) {
            callbackHandler.onItemSelected(objectViewmodel);
        }
    }

    private boolean onChangeViewModel(ItemRiderSelectionBaseObservable viewModel, int fieldId) {
        // Example: a checked change sets 0x8, so the next pass reads only getChecked and updates
        // the checkbox.
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingIds.enabled) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingIds.checked) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BindingIds.riderName) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only eventHandler and riderSelection are accepted; other ids return false.
        if (BindingIds.eventHandler == variableId) {
            setEventHandler((ReservationMainCallback) variable);
        }
        else if (BindingIds.riderSelection == variableId) {
            setViewModel((ItemRiderSelectionBaseObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventHandler(ReservationMainCallback EventHandler) {
        // Not registered for changes; the handler is read only when a click arrives.
        this.callbacks = EventHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.eventHandler);
        super.requestRebind();
    }
    public void setViewModel(ItemRiderSelectionBaseObservable ViewModel) {
        // Registration id 0 moves change listening to the new item. Bit 0x1 is in every item mask,
        // so all three properties are read again.
        updateRegistration(0, ViewModel);
        this.model = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.riderSelection);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes made during this pass trigger
        // another one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringViewmodelRiderName = null;
        boolean viewmodelRiderChecked = false;
        boolean viewmodelRiderEnabled = false;
        float contentLayoutAlphaContentLayoutAndroidAttrDisabledAlpha = 0f;
        com.solranex.ridereservation.ui.reservation.baseobservable.ItemRiderSelectionBaseObservable viewmodel = this.model;


        // Group mask 0x3d covers the item bit, the three property bits and the full-rebind bit.
        if ((dirtyFlags & 0x3dL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.riderName
                    stringViewmodelRiderName = viewmodel.getRiderName();
                }
            }

            if ((dirtyFlags & 0x29L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.riderChecked
                    viewmodelRiderChecked = viewmodel.getChecked();
                }
            }
            // Enabled drives both the container's enabled state and the inner layout's alpha. True
            // gives 1f; false or a null item gives 0.5f.
            if ((dirtyFlags & 0x25L) != 0) {
                if(viewmodel != null) {
                    // read viewmodel.riderEnabled
                    viewmodelRiderEnabled = viewmodel.getEnabled();
                }
                if((dirtyFlags & 0x25L) != 0) {
                    if(viewmodelRiderEnabled) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewmodel.riderEnabled ? 1f : 0.5f (dimmed when disabled)
                contentLayoutAlphaContentLayoutAndroidAttrDisabledAlpha = viewmodelRiderEnabled ? 1f : 0.5f;
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewmodelRiderChecked);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The rider name is the checkbox's own label text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, stringViewmodelRiderName);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.containerLayout.setEnabled(viewmodelRiderEnabled);
            // Alpha is applied only when the build SDK value is at least 11; the enabled flag is
            // set either way.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.contentLayout.setAlpha(contentLayoutAlphaContentLayoutAndroidAttrDisabledAlpha);
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on a full rebind, so it is set once.
            this.containerLayout.setOnClickListener(clickListener);
        }
    }
}
