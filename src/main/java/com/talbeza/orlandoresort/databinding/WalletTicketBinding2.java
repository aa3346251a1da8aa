/*
 * Binds a tickets-and-passes model onto three text views of a wallet card and turns clicks on its
 * top and bottom panels into back and next calls on a wallet step callback. Setters and model
 * property changes set dirty bits under the lock and request a rebind. executeBindings takes and
 * clears the bits, re-reads only the flagged strings, and writes them to their views. The
 * full-rebind bit 0x20, set by invalidateAll from the constructor, is in every mask, so the first
 * pass writes all three texts and attaches both click listeners.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the click handler so the two panel listeners can report source ids 1 and 2 back here.
 */
public class WalletTicketBinding2 extends WalletCardBinding5 implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The card, footer container and two icons have no layout tags, so they are found by id and
     * put in slots 6 to 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.item_view_wallet_ticket_and_passes_card, 6);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.item_view_wallet_footer_container, 7);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.item_view_wallet_scan_icon, 8);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.item_view_wallet_purchase_icon, 9);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public WalletTicketBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 to 5 from tagged views and 6 to 9 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WalletTicketBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot (id 0) for the view model; slot 0 is the root passed as leftColumn,
        // and the slot order must match the superclass parameters.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.topPanel.setTag(null);
        this.bottomPanel.setTag(null);
        this.leftColumn.setTag(null);
        this.cardTitle.setTag(null);
        this.cardSubtitle.setTag(null);
        this.footerText.setTag(null);
        // Links this binding to the root view so it can be found from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 2);
        mCallback1 = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        // Placed after the callbacks are created, since the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with the full-rebind bit only, which every mask in
                // executeBindings includes.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than these two return false and change nothing.
        if (147 == variableId) {
            setListener((com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletStepCallback) variable);
        }
        else if (283 == variableId) {
            setViewModel((com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.TicketsAndPassesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletStepCallback Listener) {
        this.walletCallbacks = Listener;
        synchronized(this) {
            // Bit 0x2 is tested by no mask in executeBindings, so a listener change refreshes no
            // view; handleClick reads walletCallbacks on each click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.TicketsAndPassesViewModel ViewModel) {
        // Moves observation to the new model under slot 0, and onFieldChange then routes its
        // changes to onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.walletViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.TicketsAndPassesViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 stands for the whole model (0x1); 498 sets 0x4 for title, 1281 sets 0x8 for
     * subtitle and 1282 sets 0x10 for actionText. Any other id returns false and schedules no
     * rebind.
     */
    private boolean onChangeViewModel(com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.TicketsAndPassesViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 498) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1281) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1282) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets changes made during the pass set new bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = null;
        java.lang.String actionText = null;
        // Read once so the whole pass uses one model even if it is replaced meanwhile.
        com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.TicketsAndPassesViewModel walletViewModel = this.walletViewModel;
        java.lang.String title = null;

            // 0x3d is every model bit plus 0x20, without the listener bit 0x2.
            if ((dirtyFlags & 0x3dL) != 0) {
                if ((dirtyFlags & 0x29L) != 0) {
                    // With a null model the string stays null and null is written to the view.
                    if (walletViewModel != null) {
                        // read walletViewModel.subtitle
                        subtitle = walletViewModel.getSubtitle();
                    }
                }
                // Example: fieldId 1282 sets 0x10, mask 0x31 matches, so actionText is re-read and
                // cardTitle alone is rewritten.
                if ((dirtyFlags & 0x31L) != 0) {
                    if (walletViewModel != null) {
                        // read walletViewModel.actionText
                        actionText = walletViewModel.getActionText();
                    }
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    if (walletViewModel != null) {
                        // read walletViewModel.title
                        title = walletViewModel.getTitle();
                    }
                }
            }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            this.topPanel.setOnClickListener(mCallback2);
            this.bottomPanel.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // cardTitle shows actionText; each write uses the same mask as its read, so unchanged
            // texts are left alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardTitle, actionText);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardSubtitle, subtitle);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // footerText shows the model's title, refreshed by bit 0x4 (fieldId 498).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, title);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId, View callbackView) {
        // listenerIsNull is true when a listener is present; without one a panel click does
        // nothing.
        boolean listenerIsNull = false;
        com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletStepCallback listener;
        switch (sourceId) {
            // Source 2 comes from topPanel and calls onBack.
            case 2: {
                listener = this.walletCallbacks;
                listenerIsNull = (listener) != (null);
                if (listenerIsNull) {
                    // callback: listener::onBack
                    listener.onBack();
                }
                break;
            }
            // Source 1 comes from bottomPanel and calls onNext.
            case 1: {
                listener = this.walletCallbacks;
                listenerIsNull = (listener) != (null);
                if (listenerIsNull) {
                    // callback: listener::onNext
                    listener.onNext();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
