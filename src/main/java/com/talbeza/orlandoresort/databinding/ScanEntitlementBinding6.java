/*
 * Binds a code-entry screen with an editable code field, a title, message text, a logo image, an
 * action button and an included wallet footer. These are driven by a transaction id view model and
 * two callback objects. Setters and property notices set bits in mDirtyFlags. executeBindings
 * takes and clears those bits, calls only the getters whose bits are set and applies the results
 * to the views. Typed text goes back into the view model through an inverse text listener, while
 * taps on the button and the logo go to handleClick. The footer model read from the scan view
 * model is registered again on each footer change so that its own notices also cause rebinds, and
 * the footer binding is executed last.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletSlotCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.callbacks.ScanEntitlementCallbacks;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.viewmodel.TransactionIdViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletFooterViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.globaldesign.util.ViewExtensions;

public class ScanEntitlementBinding6 extends ScanEntitlementBinding5 implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Slot 6 is the footer container and slot 7 is the item_view_wallet_footer binding held in
        // walletBinding. Slots 0 to 5 are the other views, in the order the private constructor casts
        // them.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(6, 
            new String[] {"item_view_wallet_footer"},
            new int[] {7},
            new int[] {com.talbeza.hollywoodresort.R.layout.item_view_wallet_footer});
        // No view is located by id; every slot comes from tags and the include table.
        sViewsWithIds = null;
    }


    /**
     * The slot-6 container that holds the footer include; this class only clears its tag.
     */
    private final FrameLayout footerContainer;
    
    /**
     * Attached to the button; reports source id 2, which leads to onSuccess.
     */
    private final View.OnClickListener secondClickListener;

    /**
     * Attached to the logo image; reports source id 1, which leads to onClose.
     */
    private final View.OnClickListener firstClickListener;

    /**
     * Two-way path for codeInput: after each text change, the field's current text is written
     * through setEntryText. When no view model is set, the text is dropped.
     */
    private InverseBindingListener textChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
        String codeInputTextString = TextViewBindingAdapter.getTextString(ScanEntitlementBinding6.this.codeInput);
        TransactionIdViewModel ScanViewModel = ScanEntitlementBinding6.this.scanViewModel;

        if (ScanViewModel != null) {
            ScanViewModel.setEntryText(codeInputTextString);
        }
        }
    };
    
    public ScanEntitlementBinding6(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ScanEntitlementBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots: slot 0 is dispatched to onFooterChanged, slot 1
        // to the footer view model and slot 2 to the scan view model. The casts take 5 as the
        // button, 3 as the code input, 7 as the footer binding, 4 as the title, 2 as the logo, 0
        // as the root and 1 as the message.
        super(bindingComponent, root, 3
            , (Button) bindings[5]
            , (EditText) bindings[3]
            , (WalletBinding2) bindings[7]
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.button.setTag(null);
        this.codeInput.setTag(null);
        // Routes the footer binding's rebind requests through this binding; executeBindings runs
        // it at the end of each pass.
        setContainedBinding(walletBinding);
        this.titleText.setTag(null);
        this.logoImage.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.footerContainer = (FrameLayout) bindings[6];
        this.footerContainer.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        this.secondClickListener = new ClickListener(this, 2);
        this.firstClickListener = new ClickListener(this, 1);
        // Starts with only 0x2000 set, so the first pass attaches the listeners and reads every
        // value.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2000 is part of every mask below, so one invalidate reads all nine values again
            // and attaches the listeners again.
            mDirtyFlags = 0x2000L;
        }
        walletBinding.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (walletBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1306 == variableId) {
            setScanCallbacks((ScanEntitlementCallbacks) variable);
        }
        else if (147 == variableId) {
            setWalletCallbacks((WalletSlotCallback) variable);
        }
        else if (283 == variableId) {
            setScanViewModel((TransactionIdViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWalletCallbacks(@Nullable WalletSlotCallback walletSlotCallback) {
        // Bit 0x10 only matches mask 0x2010, which passes these callbacks on to the footer binding
        // in the next pass.
        this.walletCallbacks = walletSlotCallback;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setScanViewModel(@Nullable TransactionIdViewModel scanEntitlementViewModel) {
        // Moves registration slot 2 onto the new model. Bit 0x4 is in every getter mask, so a new
        // model refreshes all the views and fetches the footer again.
        updateRegistration(2, scanEntitlementViewModel);
        this.scanViewModel = scanEntitlementViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    public void setScanCallbacks(@Nullable ScanEntitlementCallbacks scanEntitlementCallbacks) {
        // The 0x8 bit is not tested in executeBindings, because handleClick reads scanCallbacks at
        // tap time.
        this.scanCallbacks = scanEntitlementCallbacks;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1306);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFooterChanged((WalletBinding2) object, fieldId);
            case 1 :
                return onWalletItemChanged((WalletFooterViewModel) object, fieldId);
            case 2 :
                return onScanViewModelChanged((TransactionIdViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onFooterChanged(WalletBinding2 Footer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field id 0 of the footer model marks 0x2, so the next pass calls getFooter again and hands
     * the result to walletBinding.
     */
    private boolean onWalletItemChanged(WalletFooterViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Each field id maps to one bit for one getter. For example, 498 sets 0x20, which only mask
     * 0x2024 matches, so only the header text is read again. 1371 sets 0x2, the same bit the
     * footer model's own notice sets, so it also fetches the footer again.
     */
    private boolean onScanViewModelChanged(TransactionIdViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 498: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 501: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 525: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 1302: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 1303: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 380: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 1099: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 245: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 1371: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock, so changes that arrive mid-pass are kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WalletSlotCallback walletSlotCallback = walletCallbacks;
        TransactionIdViewModel viewModel = scanViewModel;
        // Defaults that apply when the view model is null: null strings, titleVisible false so the
        // title is hidden, and 0 for the colour and the background.
        String viewModelCode = null;
        String viewModelButtonText = null;
        WalletFooterViewModel viewModelWalletItem = null;
        boolean viewModelTitleVisible = false;
        int viewModelMessageTextColor = 0;
        String viewModelTitleText = null;
        String viewModelMessageText = null;
        int viewModelScreenBackground = 0;
        String viewModelContentDescription = null;

        // 0x3fe6 is the union of the masks that read the view model, so no getter runs when only
        // 0x1, 0x8 or 0x10 changed.
        if ((dirtyFlags & 0x3fe6L) != 0) {
            if ((dirtyFlags & 0x3004L) != 0) {
                    if (viewModel != null) {
                        viewModelButtonText = viewModel.getContinueButton();
                    }
            }

            if ((dirtyFlags & 0x2084L) != 0) {
                    if (viewModel != null) {
                        viewModelContentDescription = viewModel.getCloseVoiceOver();
                    }
            }

            if ((dirtyFlags & 0x2804L) != 0) {

                    if (viewModel != null) {
                        viewModelTitleVisible = viewModel.isError();
                }
            }
            // Mask 0x2006 matches a new view model (0x4), a change on the footer (0x2) or the
            // initial bind.
            if ((dirtyFlags & 0x2006L) != 0) {

                if (viewModel != null) {
                    viewModelWalletItem = viewModel.getFooter();
                }
                // Points slot 1 at the footer just read, or clears the slot when it is null. After
                // the view model swaps footers, only the current footer's notices reach
                // onWalletItemChanged.
                updateRegistration(1, viewModelWalletItem);
            }
            if ((dirtyFlags & 0x2204L) != 0) {

                    if (viewModel != null) {
                        viewModelScreenBackground = viewModel.getBackgroundRes();
                    }
            }

            if ((dirtyFlags & 0x2404L) != 0) {

                    if (viewModel != null) {
                        // The inline error text is shown in titleText, and isError, read above,
                        // sets whether titleText is visible.
                        viewModelTitleText = viewModel.getInlineError();
                    }
            }
            if ((dirtyFlags & 0x2104L) != 0) {

                    if (viewModel != null) {
                        viewModelCode = viewModel.getEntryText();
                    }
            }
            if ((dirtyFlags & 0x2024L) != 0) {

                    if (viewModel != null) {
                        viewModelMessageText = viewModel.getHeader();
                    }
            }

            if ((dirtyFlags & 0x2044L) != 0) {

                    if (viewModel != null) {
                        viewModelMessageTextColor = viewModel.getTextColor();
                    }
                }
        }
        // Done only on the initial bind. setTextWatcher gets nulls for the before-change and
        // on-change hooks and the inverse listener as the after-change hook.
        if ((dirtyFlags & 0x2000L) != 0) {
                this.button.setOnClickListener(secondClickListener);
                TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, this.textChangeListener);
                this.logoImage.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
                TextViewBindingAdapter.setText(this.button, viewModelButtonText);
        }
        if ((dirtyFlags & 0x2104L) != 0) {
                // setText leaves the field unchanged when the contents are the same, so writing
                // typed text back here does not reset the cursor.
                TextViewBindingAdapter.setText(this.codeInput, viewModelCode);
        }
        if ((dirtyFlags & 0x2204L) != 0) {
                // The background resource from the view model is applied to the code field rather
                // than to the root.
                Bindings.setViewBackground(this.codeInput, viewModelScreenBackground);
        }


        if ((dirtyFlags & 0x2010L) != 0) {
                this.walletBinding.setWalletCallbacks(walletSlotCallback);
        }

        if ((dirtyFlags & 0x2006L) != 0) {
                // The footer model may be null here, either when the view model is null or when
                // getFooter returns null.
                this.walletBinding.setWalletViewModel(viewModelWalletItem);
        }
        if ((dirtyFlags & 0x2404L) != 0) {
                TextViewBindingAdapter.setText(this.titleText, viewModelTitleText);
        }
        if ((dirtyFlags & 0x2804L) != 0) {
                // Shows or hides the title from isError, with a null view model giving false.
                ViewExtensions.setVisible(this.titleText, viewModelTitleVisible);
        }
        if ((dirtyFlags & 0x2084L) != 0) {
                // content descriptions need API 4
                if (ViewDataBinding.getBuildSdkInt() >= 4) {
                    this.logoImage.setContentDescription(viewModelContentDescription);
                }
        }
        if ((dirtyFlags & 0x2024L) != 0) {
                TextViewBindingAdapter.setText(this.messageText, viewModelMessageText);
        }

        if ((dirtyFlags & 0x2044L) != 0) {
                // Applies the text colour from the view model to the message text; a null view
                // model gives 0.
                Bindings.setTextColor(this.messageText, viewModelMessageTextColor);
        }
        // Runs the footer binding last, after its callbacks and model have been set in this pass.
        executeBindingsOn(walletBinding);
    }

    @Override
    public final void handleClick(int sourceId , View view) {
        switch(sourceId) {
            case 2: {
                ScanEntitlementCallbacks callbacks = scanCallbacks;
                TransactionIdViewModel viewModel = scanViewModel;
                boolean scanCallbacksJavaLangObjectNull = false;

                scanCallbacksJavaLangObjectNull = (callbacks) != (null);
                if (scanCallbacksJavaLangObjectNull) {
                    callbacks.onSuccess(viewModel);
                }
                break;
            }
            case 1: {
                ScanEntitlementCallbacks callbacks = scanCallbacks;
                boolean scanCallbacksJavaLangObjectNull = false;

                scanCallbacksJavaLangObjectNull = (callbacks) != (null);
                if (scanCallbacksJavaLangObjectNull) {
                    callbacks.onClose();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: footer binding
        0x2L: scanViewModel.walletItem
        0x4L: scanViewModel
        0x8L: scanCallbacks
        0x10L: walletCallbacks
        0x20L: scanViewModel.messageText
        0x40L: scanViewModel.messageTextColor
        0x80L: scanViewModel.contentDescription
        0x100L: scanViewModel.code
        0x200L: scanViewModel.screenBackground
        0x400L: scanViewModel.titleText
        0x800L: scanViewModel.titleVisible
        0x1000L: scanViewModel.buttonText
        0x2000L: initial binding
    flag mapping end*/
}
