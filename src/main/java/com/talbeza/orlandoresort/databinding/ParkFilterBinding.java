/*
 * Binds one park option to a single selectable text view: the option's display value becomes the
 * text and its selected flag drives the view's selected state. The option is observed in slot 0,
 * so changes to those two properties set separate dirty bits and only the matching view call is
 * repeated. A click hands the current option to a separately set listener, which is not observed
 * and changes no view when it is replaced.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.parks.ParkOption;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.options.parks.ParkOptionListener;

public class ParkFilterBinding extends IceTicketsParksFilterBinding implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    static {
        sIncludes = null;
        // No view is mapped by id alone; the only binding slot is the root text view.
        sViewsWithIds = null;
    }

    public ParkFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ParkFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the option; the root is the only view, so no views are passed
        // up.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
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
        synchronized(this) {
                // 0x10 is the full-rebind bit and sits in every mask, so the first pass sets the
                // click listener, the selection and the text.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeParksFilterCallbacks((ParkOption) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets the option bit, 1039 the selected bit 0x4 and 327 the display bit 0x8; true
     * asks the base class for a rebind, and any other id is ignored.
     */
    private boolean onChangeParksFilterCallbacks(ParkOption ParksFilterCallbacks, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1039) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 327) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 147 is the click listener and 283 the option; other ids return false.
        if (147 == variableId) {
            setParksFilterViewModel((ParkOptionListener) variable);
        }
        else if (283 == variableId) {
            setParksFilterCallbacks((ParkOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setParksFilterViewModel(@Nullable ParkOptionListener ParksFilterViewModel) {
        // Not registered as an observable; its 0x2 bit is in no view mask, so the value matters
        // only to handleClick.
        this.mParksFilterViewModel = ParksFilterViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setParksFilterCallbacks(@Nullable ParkOption ParksFilterCallbacks) {
        // Moves the property listener to the new option, dropping it from the previous one.
        updateRegistration(0, ParksFilterCallbacks);
        this.mParksFilterCallbacks = ParksFilterCallbacks;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // parksFilterCallbacks.selected
        boolean parksFilterCallbacksSelected = false;
        // parksFilterCallbacks.displayName
        String parksFilterCallbacksDisplayName = null;
        // parksFilterCallbacks
        ParkOption parksFilterCallbacks = this.mParksFilterCallbacks;

        // 0x1d is every bit except the listener's 0x2.
        if ((dirtyFlags & 0x1dL) != 0) {
            // Example: a field 1039 change sets 0x4; 0x4 & 0x15 is nonzero, so isSelected is
            // reread and setSelected called, while 0x4 & 0x19 is 0, so the text stays as it is.
            if ((dirtyFlags & 0x15L) != 0) {
                if (parksFilterCallbacks != null) {
                    // read parksFilterCallbacks.selected
                    parksFilterCallbacksSelected = parksFilterCallbacks.isSelected();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (parksFilterCallbacks != null) {
                    // read parksFilterCallbacks.displayName
                    parksFilterCallbacksDisplayName = parksFilterCallbacks.getDisplayValue();
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // With a null option the view is set unselected and its text to null.
            this.mboundView0.setSelected(parksFilterCallbacksSelected);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, parksFilterCallbacksDisplayName);
        }
    }
    /**
     * Reads the listener and option when the click happens; without a listener the click is
     * ignored, and a null option is passed as is.
     */
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // parksFilterViewModel != null
        boolean parksFilterViewModelJavaLangObjectNull = false;
        // parksFilterCallbacks
        ParkOption parksFilterCallbacks1 = this.mParksFilterCallbacks;
        // parksFilterViewModel
        ParkOptionListener parksFilterViewModel = this.mParksFilterViewModel;

        parksFilterViewModelJavaLangObjectNull = (parksFilterViewModel) != (null);
        if (parksFilterViewModelJavaLangObjectNull) {
            parksFilterViewModel.onParkOptionClicked(parksFilterCallbacks1);
        }
    }
    // dirty flags: 0x1 parksFilterCallbacks, 0x2 parksFilterViewModel, 0x4 selected, 0x8 display name, 0x10 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
