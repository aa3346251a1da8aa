/*
 * Binds a SelectTravelPartyNameItem to a radio button and a name label inside a root layout, and
 * reports clicks on the row to a PartyMemberSelectionCallback. setModel registers the item under
 * local id 0, so its property changes arrive in onChangeViewModel as dirty bits. executeBindings
 * clears those bits under the lock and updates only the views whose masks they hit. The handler is
 * read only when a click fires, so setting it touches no view.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.callback.PartyMemberSelectionCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.viewmodel.SelectTravelPartyNameItem;
import com.talbeza.orlandoresort.generated.callback.ClickListener;

public class EntitlementItemBinding
            extends
                AssignEntitlementItemBinding
            implements
                ClickListener.ClickHandler  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Every bit is set until invalidateAll() in the constructor overwrites them with 0x10.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    /**
     * Created once in the constructor with id 1 and attached to the root layout on a full rebind;
     * it routes clicks to handleClick.
     */
    private final View.OnClickListener mCallback;

    public EntitlementItemBinding(
                androidx.databinding.DataBindingComponent bindingComponent,
                View rootView) {
        this(
                    bindingComponent,
                    rootView,
                    ViewDataBinding.mapBindings(
                                bindingComponent,
                                rootView,
                    3,
                                sIncludes,
                                sViewsWithIds));
    }

    private EntitlementItemBinding(
                    androidx.databinding.DataBindingComponent bindingComponent,
                    View rootView,
                    Object[] bindings) {
        // The 1 is the number of observable slots; bindings[1] and bindings[2] become the
        // superclass's radioButton and nameText, and the root at bindings[0] is kept here.
        super(
                    bindingComponent,
                    rootView,
                    1,
                    (AppCompatRadioButton) bindings[1],
                    (TextView) bindings[2]);

        this.radioButton.setTag(null);
        this.nameText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(rootView);
        mCallback = new ClickListener(this, 1);
        // Comes after mCallback is created, because the pass it requests attaches that listener
        // under bit 0x10.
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
            // Assigns rather than ORs; 0x10 is in all three update masks, so the next pass sets
            // the checked state, the name and the click listener.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
                int localFieldId,
                Object object,
                int fieldId) {
        // Only slot 0 is registered, by setModel, so other ids are ignored and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SelectTravelPartyNameItem) object, fieldId);
        }
        return false;
    }

    // Marks the dirty flag that belongs to the changed property of the view model
    private boolean onChangeViewModel(SelectTravelPartyNameItem ViewModel, int fieldId) {
        // Field 0 is a whole-object change and shares bit 0x1 with a new item. Field 190 sets 0x4,
        // found only in the checked mask 0x15; field 449 sets 0x8, found only in the name mask
        // 0x19. Any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 190) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 449) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(
                int localFieldId,
                View sourceView) {
        // localize variables for thread safety
        PartyMemberSelectionCallback callbacks = this.mCallbacks;
        SelectTravelPartyNameItem ViewModel = this.mViewModel;
        boolean callbacks_onMemberSelected_mboundView0_ViewModel_viewModelNull = false;

        // With no handler the click is dropped; the item is passed on even when it is null.
        callbacks_onMemberSelected_mboundView0_ViewModel_viewModelNull = (callbacks!= null);
        if (callbacks_onMemberSelected_mboundView0_ViewModel_viewModelNull) {

                callbacks.onMemberSelected(ViewModel);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock keeps bits set during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ViewModelChecked = false;
        java.lang.String ViewModelFullName = null;
        SelectTravelPartyNameItem ViewModel = mViewModel;


        // 0x1d holds every bit from 0x1 to 0x10 except the handler bit 0x2, so a handler-only
        // change skips all reads and all view updates.
        if (
                (dirtyFlags & 0x1dL) != 0) {


                if (
                        (dirtyFlags & 0x19L) != 0) {

                            if (ViewModel!=null) {
                                // read ViewModel.fullName
                                ViewModelFullName = ViewModel.getFullName();
                            }
                }
                if (
                        (dirtyFlags & 0x15L) != 0) {
                            // A null item yields false, so the radio button is unchecked rather
                            // than keeping its old state; likewise the name stays null and is
                            // passed to the label.
                            ViewModelChecked = (ViewModel!= null) && ViewModel.isChecked();
                }
        }
        if (
                (dirtyFlags & 0x15L) != 0) {
                    androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(
                                this.radioButton,
                                ViewModelChecked);
        }
        if (
                (dirtyFlags & 0x19L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(
                                this.nameText,
                                ViewModelFullName);
        }
        // Only invalidateAll() sets 0x10, so the listener is attached after construction and after
        // each later full rebind.
        if (
                (dirtyFlags & 0x10L) != 0) {
                    this.mboundView0.setOnClickListener(mCallback);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 147 takes the handler and 283 the item; any other id returns false. A wrong type for
        // a known id fails the cast.
        boolean variableSet = true;
            if (147 == variableId) {
                setHandler((PartyMemberSelectionCallback) variable);
            }
            else if (283 == variableId) {
                setModel((SelectTravelPartyNameItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
        /**
         * Bit 0x2 is in no mask of executeBindings, so the requested pass changes no view; the new
         * handler is used from the next click.
         */
        public void setHandler(PartyMemberSelectionCallback callbacks) {
            this.mCallbacks = callbacks;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(147);
            super.requestRebind();
        }
        public void setModel(SelectTravelPartyNameItem ViewModel) {
            // Local field id 0 must match case 0 in onFieldChange(), which casts the object to
            // SelectTravelPartyNameItem.
            updateRegistration(0, ViewModel);
            this.mViewModel = ViewModel;
            // Bit 0x1 is in both field masks, so a new item rebinds both the name and the checked
            // state, and a null item clears them.
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(283);
            super.requestRebind();
        }
}
