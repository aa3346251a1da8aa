/*
 * Binds a confirm and a cancel button to an ItemNextButtonBaseObservable, which supplies the
 * confirm button's text and enabled state and the cancel button's text, and to a
 * ReservationMainCallback for clicks. Setters and observed property changes set bits in dirtyFlags
 * and request a rebind; executeBindings takes and clears those bits and touches only the matching
 * views. Clicks go through two ClickCallback listeners set on the full-invalidate pass, so confirm
 * ends up calling onStart and cancel calls onStop.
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
import com.solranex.ridereservation.ui.reservation.baseobservable.ItemNextButtonBaseObservable;
import com.solranex.ridereservation.ui.reservation.callbacks.ReservationMainCallback;

public class ReservationSeatsBinding extends ReservationActionsBindingBase implements ClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray SPARSE_INCLUDES = null;
    private final ConstraintLayout ticketLayout;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    /**
     * Bit map: 0x1 item replaced or ALL, 0x2 handler, 0x4 ENABLED, 0x8 next-button text, 0x10
     * refresh-list text, 0x20 full invalidate.
     */
    private long dirtyFlags = -1;

    public ReservationSeatsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, SPARSE_INCLUDES));
    }
    private ReservationSeatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, 0, for the ItemNextButtonBaseObservable; bindings[1] and bindings[2]
        // become confirmButton and cancelButton.
        super(bindingComponent, root, 1
                , (UPRRoundedCornerButton) bindings[1]
                , (UPRRoundedCornerButton) bindings[2]
        );
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.ticketLayout = (ConstraintLayout) bindings[0];
        this.ticketLayout.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new ClickCallback(this, 2);
        // firstClickListener carries id 2 and secondClickListener id 1; executeBindings puts
        // secondClickListener on confirmButton, so confirm dispatches 1 and cancel 2.
        secondClickListener = new ClickCallback(this, 1);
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
                // 0x20 alone matches every mask in executeBindings, so the next pass sets the
                // listeners, both texts and the enabled state.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ItemNextButtonBaseObservable) object, fieldId);
        }
        return false;
    }
    /**
     * Each tracked property has its own bit so a change refreshes only the view that shows it;
     * unknown ids return false and cause no rebind.
     */
    private boolean onChangeViewModel(ItemNextButtonBaseObservable ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingIds.ENABLED) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingIds.NEXT_BUTTON_TEXT) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BindingIds.REFRESH_LIST_TEXT) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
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
        // Id 1 (confirm) calls onStart and id 2 (cancel) calls onStop; nothing happens while
        // eventHandler is null.
        switch(id) {
            case 1 : {
                boolean variableSet = eventHandler != null;
                if (variableSet) {
                    eventHandler.onStart();
                }
                break;
            }
            case 2 : {
                boolean variableSet = eventHandler != null;
                if (variableSet) {
                    eventHandler.onStop();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int id, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so callers setting variables by id can tell this layout ignores
        // them.
        if (BindingIds.CALLBACKS == id) {
            setButtonHandler((ReservationMainCallback) variable);
        }
        else if (BindingIds.VIEW_MODEL == id) {
            setStateObservable((ItemNextButtonBaseObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x2, which no mask in executeBindings includes, so nothing is redrawn; handleClick
     * reads eventHandler at click time.
     */
    public void setButtonHandler(ReservationMainCallback ButtonHandler) {
        this.eventHandler = ButtonHandler;
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.CALLBACKS);
        super.requestRebind();
    }
    public void setStateObservable(ItemNextButtonBaseObservable ViewModel) {
        // Registering the item in slot 0 routes its property changes to onFieldChange; 0x1 then
        // refreshes both texts and the enabled state together.
        updateRegistration(0, ViewModel);
        this.actionObservable = ViewModel;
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
            // Snapshot and clear under the lock; changes that arrive mid-pass set new bits for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelEnabled = false;
        java.lang.String viewModelNextButtonText = null;
        java.lang.String viewModelRefreshListText = null;
        ItemNextButtonBaseObservable viewModel = actionObservable;
        // Example: an ENABLED change leaves 0x4; it matches 0x25 but not 0x29 or 0x31, so only
        // getEnabled is read and only setEnabled runs.
        if ((dirtyFlags & 0x3dL) != 0) {
            if (((dirtyFlags & 0x29L) != 0)) {
                    if (viewModel != null) {
                        viewModelNextButtonText = viewModel.getNextButtonText();
                    }
            }
            if (((dirtyFlags & 0x31L) != 0)) {
                    if (viewModel != null) {
                        viewModelRefreshListText = viewModel.getRefreshListText();
                    }
            }
            if (((dirtyFlags & 0x25L) != 0)) {
                    if (viewModel != null) {
                        viewModelEnabled = viewModel.getEnabled();
                    }
            }
        }
        // With no item viewModelEnabled stays false, so the confirm button is disabled, and both
        // texts are null.
        if ((dirtyFlags & 0x25L) != 0) {
            this.confirmButton.setEnabled(viewModelEnabled);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listeners never change, so they are set only on the full-invalidate pass.
            this.confirmButton.setOnClickListener(secondClickListener);
            this.cancelButton.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.confirmButton, viewModelNextButtonText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.cancelButton, viewModelRefreshListText);
        }
    }
}
