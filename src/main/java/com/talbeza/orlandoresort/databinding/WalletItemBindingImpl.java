/*
 * Keeps a wallet card row in step with an observable PaymentCardItem and forwards taps to a
 * WalletItemsAdapter.OnTicketListener. setViewModel, setEvent and property callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes the bits under the lock and
 * rewrites only the views whose mask matches. Bit 0x1 is the whole item, 0x2 the listener, 0x4 to
 * 0x100 single properties, and 0x200 a full pass. The card number is left-padded before display.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.WalletItemsAdapter;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.PaymentCardItem;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.globaldesign.util.ViewExtensions;

/**
 * Binds a [PaymentCardItem] to a wallet card row. The row is only clickable, and its
 * [cardIcon] only visible, while the card is selected.
 */
public class WalletItemBindingImpl extends WalletFolioCreditCardBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Passed to the root through ViewBindingAdapter.setOnClick in each pass whose selection mask
     * matches.
     */
    private final android.view.View.OnClickListener mCallback;
    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 0x200.
     */
    private long mDirtyFlags = -1;
    static {
        // No views are bound by id alone, so mapBindings fills its 6 slots from bound views only.
        sViewsWithIds = null;
    }
    private final ConstraintLayout mRoot;

    public WalletItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WalletItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.cardIcon.setTag(null);
        // The root ConstraintLayout from slot 0 is not passed to the base class. It is kept here
        // for the click and content-description updates.
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.chipIcon.setTag(null);
        this.tvCardNumber.setTag(null);
        this.tvCardName.setTag(null);
        this.tvCardExpiry.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, because the first pass hands it to the root.
        this.mCallback = new ClickListener(this, 1);
        // runs a full binding pass to populate binding data
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x200, which is in every mask. The next pass
                // refreshes every view, the content description and the click state.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }
    
    // update main data once data changed
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, made in setViewModel. Other local ids report no change.
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChanged((PaymentCardItem) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelFieldChanged(PaymentCardItem PaymentCardItem, int fieldId) {
        // fieldId 0 sets 0x1 for the whole item, and each other listed id sets one bit. For
        // example, 216 sets 0x4; mask 0x205 tests that bit to reread isSelected and update
        // cardIcon and the root's click setup. Unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        else if (fieldId == 216) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        else if (fieldId == 182) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        else if (fieldId == 539) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        else if (fieldId == 617) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        else if (fieldId == 873) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        else if (fieldId == 169) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        else if (fieldId == 168) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are swapped out in one locked step, so any change made during this pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSelected = false;
        java.lang.String viewModelFooter = null;
        java.lang.String viewModelContentDescription = null;
        boolean viewModelFooterVisible = false;
        int viewModelIconResId = 0;
        java.lang.String viewModelMaskedCardNumber = null;
        java.lang.String viewModelTitle = null;
        PaymentCardItem viewModel = this.viewModel;
        // 0x3fd excludes 0x2, so a pass caused only by setEvent reads no getter and sets no view.
        if ((dirtyFlags & 0x3fdL) != 0) {


            if ((dirtyFlags & 0x205L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSelected
                        viewModelSelected = viewModel.isSelected();
                    }
            }
            if ((dirtyFlags & 0x241L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.footer
                        viewModelFooter = viewModel.getFooter();
                    }
            }
            // StringUtils.leftPad with size 8 returns null for null. A shorter string gains pad
            // characters on the left; for example, "1234" becomes four pad characters followed by
            // 1234. A string of eight or more characters is returned unchanged.
            if ((dirtyFlags & 0x221L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardNumber
                        viewModelMaskedCardNumber = viewModel.getCardNumber();
                    }


                    // The raw number is overwritten with the result of this call, so only that
                    // result is ever set on tvCardNumber.
                    java.lang.String viewModelCardNumberMaskForPattern = org.apache.commons.lang3.StringUtils.leftPad(viewModelMaskedCardNumber, 8, "\u2022");
                    viewModelMaskedCardNumber = viewModelCardNumberMaskForPattern;
            }
            if ((dirtyFlags & 0x211L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconResId
                        viewModelIconResId = viewModel.getIconResId();
                    }
            }
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }
            if ((dirtyFlags & 0x209L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentDescription
                        viewModelContentDescription = viewModel.getContentDescription();
                    }
            }
            if ((dirtyFlags & 0x281L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFooterVisible
                        viewModelFooterVisible = viewModel.isFooterVisible();
                    }
            }
        }

        // Selection drives two things at once: the selected chipIcon's visibility and whether the root
        // is clickable.
        if ((dirtyFlags & 0x205L) != 0) {
            ViewExtensions.setVisible(this.cardIcon, viewModelSelected);
            ViewBindingAdapter.setOnClick(this.mRoot, mCallback, viewModelSelected);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            // The content description is only set when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.mRoot.setContentDescription(viewModelContentDescription);
            }
        }
        if ((dirtyFlags & 0x211L) != 0) {
            // The icon id passes to Bindings.srcCompat unchanged, including 0 when viewModel is
            // null.
            Bindings.srcCompat(this.chipIcon, viewModelIconResId);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            TextViewBindingAdapter.setText(this.tvCardNumber, viewModelMaskedCardNumber);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.tvCardName, viewModelTitle);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            // The footer text and tvCardExpiry's visibility use separate bits, 0x40 and 0x80, so
            // either can change without the other.
            TextViewBindingAdapter.setText(this.tvCardExpiry, viewModelFooter);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            ViewExtensions.setVisible(this.tvCardExpiry, viewModelFooterVisible);
        }
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_1) {
        // event
        WalletItemsAdapter.OnTicketListener event = this.event;
        // event != null
        boolean eventJavaLangObjectNull = false;
        // viewModel
        PaymentCardItem viewModel = this.viewModel;

        // The listener is read at click time, and the tap does nothing if none is set.
        eventJavaLangObjectNull = (event) != (null);
        if (eventJavaLangObjectNull) {
            // Passes the item currently held by this binding.
            event.onTicketClicked(viewModel);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 161 and 283 are the only accepted variable ids. Others return false and change nothing.
        if (161 == variableId) {
            setEvent((WalletItemsAdapter.OnTicketListener) variable);
        }
        else if (283 == variableId) {
            setViewModel((PaymentCardItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvent(WalletItemsAdapter.OnTicketListener Event) {
        this.event = Event;
        synchronized(this) {
            // 0x2 is in no refresh mask, so the rebind this triggers changes no view. handleClick
            // reads event directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }
    @Override
    public void setViewModel(PaymentCardItem ViewModel) {
        // Moves observation to the new item, so changes on the old one stop marking bits here.
        // Passing null hides the selected chipIcon and the tvCardExpiry, and makes the root unclickable.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 appears in every getter mask, so the next pass rereads all seven getters.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
}
