/*
 * Binds a two-button layout to a ConfirmCancelItem and a ReservationActionCallback. Setters and
 * observed property changes set bits in dirtyFlags and request a rebind; executeBindings then
 * takes and clears those bits and touches only the views whose bits are set. Clicks arrive through
 * two ClickCallback listeners, installed once on the full-invalidate pass, and go to buttonHandler
 * as it stands at click time.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solranex.globaldesign.view.button.UPRRoundedCornerButton;
import com.solranex.ridereservation.BindingIds;
import com.solranex.ridereservation.generated.callback.ClickCallback;
import com.solranex.ridereservation.ui.reservation.baseobservable.ConfirmCancelItem;
import com.solranex.ridereservation.ui.reservation.callbacks.ReservationActionCallback;

public class ReservationActionsBinding extends ReservationButtonsBindingBase implements ClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray SPARSE_INCLUDES = null;
    private final ConstraintLayout ticketLayout;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    /**
     * Bit map: 0x1 item replaced or all its properties changed, 0x2 handler set, 0x4 confirm text,
     * 0x8 cancel text, 0x10 full invalidate. The -1 start is narrowed to 0x10 by the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1;

    public ReservationActionsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's three views into an array in the order the private
        // constructor reads them: 0 the ConstraintLayout, 1 and 2 the buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, SPARSE_INCLUDES));
    }
    private ReservationActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; slot 0 holds the ConfirmCancelItem.
        super(bindingComponent, root, 1
                , (UPRRoundedCornerButton) bindings[1]
                , (UPRRoundedCornerButton) bindings[2]
        );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.ticketLayout = (ConstraintLayout) bindings[0];
        this.ticketLayout.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new ClickCallback(this, 1);
        // handleClick tells the two listeners apart by id: 1 for firstClickListener, 2 for this
        // one.
        secondClickListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: 0x10 alone matches every mask in
                // executeBindings, so the next pass sets the listeners and both texts.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the ConfirmCancelItem registered in setStateObservable; any other slot
                // falls through to false.
                return onChangeViewModel((ConfirmCancelItem) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true asks ViewDataBinding to schedule a rebind; property ids other than the three
     * checked return false and cause none.
     */
    private boolean onChangeViewModel(ConfirmCancelItem ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingIds.CONFIRM_TEXT) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingIds.CANCEL_TEXT) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called from {@link UPRRoundedCornerButton#setOnClickListener(android.view.View.OnClickListener)}
     */
    @Override
    public final void handleClick(int id, View view) {
        // Id 1 calls onSecondaryAction and id 2 calls onPrimaryAction; a click while buttonHandler
        // is null does nothing.
        switch(id) {
            case 1 : {
                boolean variableSet = buttonHandler != null;
                if (variableSet) {
                    buttonHandler.onSecondaryAction();
                }
                break;
            }
            case 2 : {
                boolean variableSet = buttonHandler != null;
                if (variableSet) {
                    buttonHandler.onPrimaryAction();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int id, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so a caller setting variables by id can tell this layout does
        // not use them.
        if (BindingIds.CALLBACKS == id) {
            setButtonHandler((ReservationActionCallback) variable);
        }
        else if (BindingIds.VIEW_MODEL == id) {
            setStateObservable((ConfirmCancelItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonHandler(ReservationActionCallback ButtonHandler) {
        this.buttonHandler = ButtonHandler;
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        // Only 0x2 is set, and no mask in executeBindings includes it, so a new handler redraws
        // nothing; clicks simply read the new buttonHandler.
        notifyPropertyChanged(BindingIds.CALLBACKS);
        super.requestRebind();
    }
    @Override
    public void setStateObservable(ConfirmCancelItem ViewModel) {
        // Registering the item in slot 0 routes its property changes to onFieldChange; the 0x1 bit
        // then refreshes both texts.
        updateRegistration(0, ViewModel);
        this.observable = ViewModel;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelCancelText = null;
        ConfirmCancelItem viewModel = observable;
        java.lang.String viewModelConfirmText = null;
        // Example: a CONFIRM_TEXT change leaves 0x4; 0x4 & 0x15 is non-zero but 0x4 & 0x19 is
        // zero, so only getConfirmText is read and only primaryButton's text is set.
        if ((dirtyFlags & 0x1dL) != 0) {
            if (((dirtyFlags & 0x19L) != 0)) {
                    // With no item both strings stay null and are passed on as null text.
                    if (viewModel != null) {
                        viewModelCancelText = viewModel.getCancelText();
                    }
            }
            if (((dirtyFlags & 0x15L) != 0)) {
                    if (viewModel != null) {
                        viewModelConfirmText = viewModel.getConfirmText();
                    }
            }
        }
        // The listeners never change, so they are set only on the full-invalidate pass.
        if ((dirtyFlags & 0x10L) != 0) {
            this.primaryButton.setOnClickListener(firstClickListener);
            this.secondaryButton.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, viewModelConfirmText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryButton, viewModelCancelText);
        }
    }
}
