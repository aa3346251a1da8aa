/*
 * Binds a wallet call-to-action row. A footer view model supplies the title text and an int that
 * Bindings.setCTADrawableEnd applies to the same text view, and tapping the root layout reports a
 * slot through the slot callback. Setters and model notifications OR bits into dirtyFlags under
 * the object lock and request a rebind; executeBindings then applies only the masked parts.
 * handleClick needs both a callback and a model, and sends the model's getTopPadding() value to
 * onSlotSelected.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletSlotCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletFooterViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;

public class WalletCtaBindingImpl extends WalletBinding2 implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // No id map and no includes, so both views are found by binding tags.
        viewIdMap = null;
    }
    // listeners
    @Nullable
    private final View.OnClickListener clickCallback;

    public WalletCtaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root layout at 0 and the title text at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }
    private WalletCtaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, holding the footer view model.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
        );
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The 0x10 bit alone means full invalidation; every mask below includes it, so the
            // drawable, text and listener are all reapplied.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 147 takes the slot callback and 283 the view model; other ids return false.
        if (147 == variableId) {
            setWalletCallbacks((WalletSlotCallback) variable);
        }
        else if (283 == variableId) {
            setWalletViewModel((WalletFooterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWalletCallbacks(@Nullable WalletSlotCallback callbacks) {
        // Stored in mSlotCallback. The 0x2 bit it sets is outside every mask in executeBindings,
        // so it changes no view and is read at click time instead.
        this.mSlotCallback = callbacks;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setWalletViewModel(@Nullable WalletFooterViewModel viewModel) {
        // Moves the slot-0 registration to the new model, so its notifications reach
        // onChangeViewModel.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((WalletFooterViewModel) object, fieldId);
            default:
                return false;
            }
    }
    private boolean onChangeViewModel(WalletFooterViewModel ViewModel, int fieldId) {
        // Field id 0 re-reads both values, 342 sets 0x4 for the drawable int and 1274 sets 0x8 for
        // the title; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 342) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1274) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the bits out under the lock keeps changes that land mid-pass for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletFooterViewModel viewModel = mViewModel;
        int viewModelIcon = 0;

        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x15 = 0x10 | 0x4 | 0x1. With a null model the icon stays 0 and the title stays
            // null, and both are still applied to titleText.
            if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.icon
                        viewModelIcon = viewModel.getBottomPadding();
                    }
            }
            // Example: field 342 leaves 0x4. Since 0x4 & 0x15 is non-zero but 0x4 & 0x19 is zero,
            // only getBottomPadding is read and the title text is left as it was.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }
        }
        // The drawable and the text go to the same titleText, each on its own bit, so one can
        // change without rewriting the other.
        if ((dirtyFlags & 0x15L) != 0) {
            // api target 1

            com.talbeza.orlandoresort.view.binding.Bindings.setCTADrawableEnd(this.titleText, viewModelIcon);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        // The listener covers the whole root layout and is attached only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.rootLayout.setOnClickListener(clickCallback);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): callbacks
        flag 2 (0x4L): icon
        flag 3 (0x8L): title
        flag 4 (0x10L): null
    flag mapping end*/
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callbacks
        com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletSlotCallback callbacks = mSlotCallback;
        // viewModel
        com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletFooterViewModel viewModel = mViewModel;
        // callbacks != null
        boolean callbacksJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // If either reference is null the tap is dropped. The value sent is read from the model at
        // click time, not taken from the last binding pass.
        callbacksJavaLangObjectNull = (callbacks) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (callbacksJavaLangObjectNull && viewModelJavaLangObjectNull) {


            callbacks.onSlotSelected(viewModel.getTopPadding());
        }
    }
}
