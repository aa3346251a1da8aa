/*
 * Drives a title, a subtitle and four buttons from an ItemWalletEmptyBaseObservable, and turns
 * presses on the buttons into WalletCallbacks calls. The model sits in observable slot 0. Each
 * text property sets its own dirty bit, while a visibility change or a new model sets the model
 * bit and refreshes all six texts. executeBindings takes and clears the flags, reads only the
 * getters whose masks match and writes only those views. Click callbacks are created once,
 * attached on full rebinds, and look up the current WalletCallbacks on each press.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solranex.globaldesign.view.button.UPRRoundedCornerButton;
import com.solranex.ridereservation.BR;
import com.solranex.ridereservation.ui.wallet.baseobservable.ItemWalletEmptyBaseObservable;
import com.solranex.ridereservation.ui.wallet.callbacks.WalletCallbacks;

/**
 * Binds a ItemWalletEmptyBaseObservable's title, subtitle and four button labels, and forwards the four
 * button clicks to WalletCallbacks.
 */
public class WalletDetailBinding extends WalletActionsBaseBinding implements com.solranex.ridereservation.generated.callback.ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    /**
     * Each ClickCallback carries the id that handleClick switches on: 1 for back, 2 for add card,
     * 3 for remove card and 4 for refresh.
     */
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final ConstraintLayout rootLayout;

    // bit 0: wallet detail, bit 1: callbacks, bits 2-7: texts, bit 8: full rebind
    private long dirtyFlags = -1L;

    public WalletDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 7 views: slot 0 is the root, slots 1 and 2 hold the two text views,
        // and slots 3 to 6 hold the four buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private WalletDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (UPRRoundedCornerButton) bindings[3]
                , (UPRRoundedCornerButton) bindings[6]
                , (UPRRoundedCornerButton) bindings[4]
                , (UPRRoundedCornerButton) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.solranex.ridereservation.generated.callback.ClickCallback(this, 4);
        mCallback2 = new com.solranex.ridereservation.generated.callback.ClickCallback(this, 2);
        mCallback3 = new com.solranex.ridereservation.generated.callback.ClickCallback(this, 3);
        mCallback1 = new com.solranex.ridereservation.generated.callback.ClickCallback(this, 1);
        // Replaces the -1L start value with the full-rebind bit 0x100, so the first pass attaches
        // the click callbacks and sets every text.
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
        synchronized (this) {
            // Bit 0x100 alone satisfies every mask in executeBindings, including the listener
            // block that tests only that bit.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onWalletDetailChange((ItemWalletEmptyBaseObservable) object, fieldId);
        }
        return false;
    }


    private boolean onWalletDetailChange(ItemWalletEmptyBaseObservable WalletAction, int fieldId) {
        // Bit map: 0x4 title, 0x8 subtitle, 0x10 first, 0x20 third, 0x40 fourth and 0x80 second
        // button text. Visibility sets the model bit 0x1, which every text mask includes, so all
        // six texts are read again. An unknown property returns false and schedules nothing.
        if (fieldId == BR.visibility) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.titleText) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.subtitleText) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.firstButtonText) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.thirdButtonText) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.fourthButtonText) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BR.secondButtonText) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int arg1, View arg0) {
        // Per the wiring in executeBindings, id 1 on firstButton calls onBackPressed, 4 on
        // secondButton calls onRefresh, 2 on thirdButton calls onAddCard, and 3 on fourthButton
        // calls onRemoveCard. Each case skips the call when no callbacks are set.
        switch (arg1) {
            case 1: {
                // localize variables for thread safety
                WalletCallbacks walletCallbacks = this.walletCallbacks;
                boolean walletCallbacksJavaLangObjectNull = false;
                walletCallbacksJavaLangObjectNull = (walletCallbacks) != (null);
                if (walletCallbacksJavaLangObjectNull) {
                    walletCallbacks.onBackPressed();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                WalletCallbacks walletCallbacks = this.walletCallbacks;
                boolean walletCallbacksJavaLangObjectNull = false;
                walletCallbacksJavaLangObjectNull = (walletCallbacks) != (null);
                if (walletCallbacksJavaLangObjectNull) {
                    walletCallbacks.onRefresh();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                WalletCallbacks walletCallbacks = this.walletCallbacks;
                boolean walletCallbacksJavaLangObjectNull = false;
                walletCallbacksJavaLangObjectNull = (walletCallbacks) != (null);
                if (walletCallbacksJavaLangObjectNull) {
                    walletCallbacks.onAddCard();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                WalletCallbacks walletCallbacks = this.walletCallbacks;
                boolean walletCallbacksJavaLangObjectNull = false;
                walletCallbacksJavaLangObjectNull = (walletCallbacks) != (null);
                if (walletCallbacksJavaLangObjectNull) {
                    walletCallbacks.onRemoveCard();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.callbacks and BR.viewModel are the two variables this layout accepts; any other id
        // returns false.
        if (BR.callbacks == variableId) {
            setCallbacks((WalletCallbacks) variable);
        } else if (BR.viewModel == variableId) {
            setWalletDetail((ItemWalletEmptyBaseObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCallbacks(WalletCallbacks callbacks) {
        // The callbacks object is not registered as an observable and feeds no view. handleClick
        // reads walletCallbacks when a button is pressed, so a new value applies from the next
        // click.
        this.walletCallbacks = callbacks;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callbacks);
        super.requestRebind();
    }

    public void setWalletDetail(ItemWalletEmptyBaseObservable WalletAction) {
        // Registering slot 0 moves change listening from the previous model to this one. With
        // null, the next pass sets all six texts to null.
        updateRegistration(0, WalletAction);

        this.actions = WalletAction;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copied and zeroed under the lock, so changes arriving during the update set new bits
            // for the following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // field variables
        ItemWalletEmptyBaseObservable walletAction = this.actions;
        String secondButtonText = null;
        String fourthButtonText = null;
        String titleText = null;
        String subtitleText = null;
        String thirdButtonText = null;
        String firstButtonText = null;

        // null checks
        if ((dirtyFlags & 0x1fdL) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {
                if (walletAction != null) {
                    secondButtonText = walletAction.getWalletLandReservationCTA();
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                if (walletAction != null) {
                    fourthButtonText = walletAction.getWalletRefreshCTA();
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                if (walletAction != null) {
                    titleText = walletAction.getEmptyWalletTitle();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if (walletAction != null) {
                    subtitleText = walletAction.getEmptyWalletDescription();
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                if (walletAction != null) {
                    thirdButtonText = walletAction.getWalletYoyaReservationCTA();
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                if (walletAction != null) {
                    firstButtonText = walletAction.getWalletRideReservationCTA();
                }
            }
        }

        // Only the full-rebind bit reattaches the listeners, so ordinary property changes leave
        // them alone.
        if ((dirtyFlags & 0x100L) != 0) {
            this.firstButton.setOnClickListener(mCallback1);
            this.secondButton.setOnClickListener(mCallback4);
            this.thirdButton.setOnClickListener(mCallback2);
            this.fourthButton.setOnClickListener(mCallback3);
        }
        // Each text is written under the same mask that read it, so a view is overwritten only
        // when its value was read in this pass.
        if ((dirtyFlags & 0x111L) != 0) {
            TextViewBindingAdapter.setText(this.firstButton, firstButtonText);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.secondButton, secondButtonText);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.thirdButton, thirdButtonText);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.fourthButton, fourthButtonText);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleText);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleText);
        }
    }
}
