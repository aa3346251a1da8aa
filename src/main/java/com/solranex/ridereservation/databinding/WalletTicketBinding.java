/*
 * Binds a layout holding a ConstraintLayout and a pay button to an
 * ItemDetailsReplacementCtaBaseObservable and a WalletPoiLinkCallback. The item's url decides
 * whether ticketLayout is visible, and its replacement CTA text becomes the button label; a click
 * passes the current url to the callback. Setters and observed changes set bits in dirtyFlags and
 * request a rebind, and executeBindings takes and clears those bits, then refreshes only what they
 * cover.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solranex.globaldesign.util.ViewExtensions;
import com.solranex.globaldesign.view.button.UPRRoundedCornerButton;
import com.solranex.ridereservation.BindingIds;
import com.solranex.ridereservation.generated.callback.ClickCallback;
import com.solranex.ridereservation.ui.wallet.baseobservable.ItemDetailsReplacementCtaBaseObservable;
import com.solranex.ridereservation.ui.wallet.callbacks.WalletPoiLinkCallback;

public class WalletTicketBinding extends WalletBindingBase implements ClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts SIncludes = null;
    private static final SparseIntArray SSparseViewIds = null;
    private final ConstraintLayout ticketLayout;
    private final UPRRoundedCornerButton payButton;
    private final View.OnClickListener clickListener;
    /**
     * Bit map: 0x1 item replaced or ALL, 0x2 callbacks, 0x4 URL, 0x8 CTA text, 0x10 full
     * invalidate. The bits 0x20 (url null) and 0x40 (url non-null) exist only on the local copy
     * inside executeBindings.
     */
    private long dirtyFlags = -1;

    public WalletTicketBinding(DataBindingComponent bindingComponent, View root) {
        // Two mapped views: index 0 the ConstraintLayout, index 1 the pay button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, SIncludes, SSparseViewIds));
    }
    private WalletTicketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed up; the single observed slot, 0, holds the item.
        super(bindingComponent, root, 1);
        this.ticketLayout = (ConstraintLayout) bindings[0];
        this.ticketLayout.setTag(null);
        this.payButton = (UPRRoundedCornerButton) bindings[1];
        this.payButton.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickCallback(this, 1);
        // Sets 0x10 so the first pass installs clickListener, whose id 1 is the only id
        // handleClick handles, and binds the item's values.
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
                // 0x10 alone matches every mask, so the next pass sets the listener, the
                // visibility and the button text.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ItemDetailsReplacementCtaBaseObservable) object, fieldId);
        }
        return false;
    }
    /**
     * Unknown property ids return false and trigger no rebind.
     */
    private boolean onChangeViewModel(ItemDetailsReplacementCtaBaseObservable ViewModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingIds.URL) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingIds.REPLACEMENT_CTA_TEXT) {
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
        switch(id) {
            case 1 : {
                // The url is read when the click happens, not taken from the last binding pass;
                // the click is dropped unless both the callback and the item are set.
                WalletPoiLinkCallback callbackHandler = walletEventHandler;
                ItemDetailsReplacementCtaBaseObservable model1 = walletObservable;
                boolean variableSet = (callbackHandler != null) && (model1 != null);
                if (variableSet) {
                    callbackHandler.onPoiLinked(model1.getUrl());
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int id, Object variable) {
        boolean variableSet = true;
        if (BindingIds.CALLBACKS == id) {
            setCallbacks((WalletPoiLinkCallback) variable);
        }
        else if (BindingIds.VIEW_MODEL == id) {
            setViewModel((ItemDetailsReplacementCtaBaseObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x2, which no mask in executeBindings includes, so nothing is redrawn; handleClick
     * reads walletEventHandler at click time.
     */
    public void setCallbacks(WalletPoiLinkCallback Callbacks) {
        this.walletEventHandler = Callbacks;
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.CALLBACKS);
        super.requestRebind();
    }
    public void setViewModel(ItemDetailsReplacementCtaBaseObservable ViewModel) {
        // Slot 0 registration routes the item's URL and CTA-text changes to onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.walletObservable = ViewModel;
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
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock keeps changes that arrive mid-pass for the next one; the
            // 0x20 and 0x40 bits added below touch only this local copy.
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelUrl = null;
        boolean viewModelUrlNotNull = false;
        boolean viewModelUrlNotEmpty = false;
        boolean ticketLayoutVisible = false;
        java.lang.String viewModelReplacementCtaText = null;
        ItemDetailsReplacementCtaBaseObservable viewModel = walletObservable;
        if ((dirtyFlags & 0x1dL) != 0) {
            // 0x15 covers item, URL change and full invalidate.
            if (((dirtyFlags & 0x15L) != 0)) {
                    if (viewModel != null) {
                        viewModelUrl = viewModel.getUrl();
                    }
                    viewModelUrlNotNull = (viewModelUrl != null);
                if((dirtyFlags & 0x15L) != 0) {
                        // Worked cases: a null url sets 0x20 and leaves the layout hidden; an
                        // empty url sets 0x40, isEmpty is true, so the flag ends false; a
                        // non-empty url sets 0x40 and ends visible.
                        if(viewModelUrlNotNull) {
                                dirtyFlags |= 0x40L;
                        } else {
                                dirtyFlags |= 0x20L;
                        }
                }
            }
            if (((dirtyFlags & 0x19L) != 0)) {
                    if (viewModel != null) {
                        viewModelReplacementCtaText = viewModel.getReplacementCtaText();
                    }
            }
        }
        // the empty check only runs once the url is known to be non-null
        if ((dirtyFlags & 0x40L) != 0) {
            viewModelUrlNotEmpty = !(viewModelUrl != null ? viewModelUrl.isEmpty() : false);
        }
        // ticketLayoutVisible stays false unless the url was re-read this pass and is non-null, so
        // it is true only for a non-null, non-empty url.
        if (((dirtyFlags & 0x15L) != 0) && viewModelUrlNotNull) {
                ticketLayoutVisible = viewModelUrlNotEmpty;
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Uses the same mask as the url read, so visibility is recomputed whenever the url may
            // have changed, including back to hidden.
            ViewExtensions.setVisible(this.ticketLayout, ticketLayoutVisible);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener never changes, so it is set only on the full-invalidate pass.
            this.payButton.setOnClickListener(clickListener);
        }
        // 0x19 covers item, CTA-text change and full invalidate; with no item the label is set to
        // null.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.payButton, viewModelReplacementCtaText);
        }
    }
}
