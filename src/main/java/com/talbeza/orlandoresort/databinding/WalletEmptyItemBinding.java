/*
 * Binds an empty wallet-slot card to a NullWalletViewModel and a WalletSlotCallback. The view
 * model sits in observable slot 0, so its property changes set dirty bits and request a rebind.
 * executeBindings then refreshes the title text, detail text and right-hand icon from the flagged
 * getters. No view depends on the callback: the card's click listener, attached on a full
 * invalidation, reads both fields at tap time and reports the model's message resource.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletSlotCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.NullWalletViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;

public class WalletEmptyItemBinding extends WalletCardBinding7 implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These four views carry no binding expression, so they are found by id and placed in
        // slots 4 to 7 of the eight-slot array.
        sViewsWithIds.put(R.id.item_view_empty_wallet_container, 4);
        sViewsWithIds.put(R.id.item_view_empty_wallet_header, 5);
        sViewsWithIds.put(R.id.item_view_empty_wallet_body, 6);
        sViewsWithIds.put(R.id.item_view_empty_wallet_edit_chevron, 7);
    }

    private final android.view.View.OnClickListener mOnClickListener;

    public WalletEmptyItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WalletEmptyItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // One observable slot, for the view model.
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[6]
                , (CardView) bindings[0]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[3]
                , (ImageView) bindings[7]
                , (RelativeLayout) bindings[5]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.rightIcon.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        // A single ClickListener with source id 1, attached to the card in executeBindings.
        mOnClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 belongs to no setter or callback; it alone attaches the card's click
                // listener, and it is in every read mask.
                dirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 147 routes to the callback setter and 283 to the view model setter; other ids return
        // false.
        if (147 == variableId) {
            setCallbacks((WalletSlotCallback) variable);
        }
        else if (283 == variableId) {
            setViewModel((NullWalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallbacks(@Nullable WalletSlotCallback Callbacks) {
        this.mCardCallbacks = Callbacks;
        synchronized(this) {
            // Bit 0x2 is in no mask, so a new callback changes no view and is used from the next
            // tap.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setViewModel(@Nullable NullWalletViewModel ViewModel) {
        // Replaces the slot-0 registration so only this model's changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mCardViewModel = ViewModel;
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
                return onChangeViewModel((NullWalletViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(NullWalletViewModel ViewModel, int fieldId) {
        // Id 0 means any property changed and is handled like a model swap.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 339) {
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
        else if (fieldId == 10) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock, so changes during the pass set fresh bits and
            // cause another rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelIconResId = 0;
        com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.NullWalletViewModel viewModel = this.mCardViewModel;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelButtonText = null;

        // 0x3d is every bit but 0x2; for example id 1274 gives 0x8, which passes 0x3d and then
        // only 0x29, so just getTitle is read.
        if ((dirtyFlags & 0x3dL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconResId
                        viewModelIconResId = viewModel.getIconResId();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.getButtonText();
                    }
            }
        }
        // Attached only when the full-invalidation bit is set, so model changes do not re-attach
        // it.
        if ((dirtyFlags & 0x20L) != 0) {

            this.cardView.setOnClickListener(mOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // titleText shows getButtonText and detailText, below, shows getTitle; with a null
            // model both become null and the icon gets resource 0.
            TextViewBindingAdapter.setText(this.titleText, viewModelButtonText);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            Bindings.setSrc(this.rightIcon, viewModelIconResId);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.detailText, viewModelTitle);
        }
    }

    @Override
    public final void handleClick(int arg0, android.view.View callbackArg_0) {
        // callbacks
        com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletSlotCallback callbacks = mCardCallbacks;
        // viewModel
        com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.NullWalletViewModel viewModel = this.mCardViewModel;
        // callbacks != null
        boolean callbacksJavaLangObjectNull = (callbacks) != (null);
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);


        // Nothing happens unless both the callback and the model are set; arg0 is not checked
        // because only one ClickListener is created.
        if ((callbacksJavaLangObjectNull) && (viewModelJavaLangObjectNull)) {

            callbacks.onSlotSelected(viewModel.getMessageResId());
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

}
