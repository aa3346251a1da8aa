/*
 * Binds a wallet card row to a pay view model and a click listener. The model supplies a drawable
 * resource for the leading icon and the title text, and a press on the card container calls the
 * listener's onClick. Changes travel as bits in dirtyFlags, set under the object lock by the two
 * setters and by model notifications, and executeBindings applies only the parts whose bits are
 * set. The tint type and click listener are applied only on a full invalidation.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.UniversalPayViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;

public class UniversalPayItemBindingImpl extends WalletEntitlementCardBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slot 3 is filled by view id rather than by tag. It is passed first to the superclass
        // and, having no binding tag, is not cleared below.
        viewIdMap.put(R.id.item_universal_pay_chevron, 3);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView titleText;
    // listeners
    @Nullable
    private final View.OnClickListener clickCallback;

    public UniversalPayItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the card container at 0, the leading icon at 1, the title at 2 and the
        // id-mapped view at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    private UniversalPayItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the view model.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
        );
        this.leadingIcon.setTag(null);
        this.cardContainer.setTag(null);
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The 0x10 bit alone means full invalidation. It is in every mask, so the next pass
            // reapplies the icon, tint, listener and title.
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
        // Id 147 takes the click listener and 283 the view model; other ids return false.
        if (147 == variableId) {
            setWalletEntitlementCardCallbacks((UniversalPayViewModel.ClickListener) variable);
        }
        else if (283 == variableId) {
            setWalletEntitlementCardViewModel((UniversalPayViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWalletEntitlementCardCallbacks(@Nullable UniversalPayViewModel.ClickListener callbacks) {
        // Sets 0x2, which executeBindings never tests; the new listener takes effect because
        // handleClick reads mCallbacks when clicked.
        this.mCallbacks = callbacks;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setWalletEntitlementCardViewModel(@Nullable UniversalPayViewModel viewModel) {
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
                return onChangeViewModel((UniversalPayViewModel) object, fieldId);
            default:
                return false;
            }
    }
    private boolean onChangeViewModel(UniversalPayViewModel ViewModel, int fieldId) {
        // Field id 0 re-reads everything, 1320 sets the icon bit 0x4 and 1322 the title bit 0x8;
        // other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1320) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1322) {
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.UniversalPayViewModel viewModel = mViewModel;
        int viewModelIcon = 0;

        // Example: a notification for field 1322 leaves 0x8. Since 0x8 & 0x15 is zero and 0x8 &
        // 0x19 is not, only getUniversalPayText is read and set on titleText.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {
                    // With a null model the icon id stays 0 and the title null, and both are still
                    // passed on below.
                    if (viewModel != null) {
                        // read viewModel.icon
                        viewModelIcon = viewModel.getLabelResId();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getUniversalPayText();
                    }
            }
        }
        // The value from getLabelResId is handed to Bindings.srcCompat as the icon drawable.
        if ((dirtyFlags & 0x15L) != 0) {
            // api target 1

            com.talbeza.orlandoresort.view.binding.Bindings.srcCompat(this.leadingIcon, viewModelIcon);
        }
        // Tint type 1 and the card's click listener don't depend on the model, so they are set
        // once per full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            com.talbeza.orlandoresort.view.binding.Bindings.setTintType(this.leadingIcon, 1);
            this.cardContainer.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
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
        com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.UniversalPayViewModel.ClickListener callbacks = mCallbacks;
        // callbacks != null
        boolean callbacksJavaLangObjectNull = false;



        // With no listener set the press is ignored. sourceId is unused because only one
        // ClickListener targets this handler.
        callbacksJavaLangObjectNull = (callbacks) != (null);
        if (callbacksJavaLangObjectNull) {


            callbacks.onClick();
        }
    }
}
