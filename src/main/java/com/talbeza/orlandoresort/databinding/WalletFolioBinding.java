/*
 * Shows a payment form: a title, a subtitle, an edit field with header, info message and inline
 * error, a submit button, a credit card include fed by a PaymentCardItem, and a footer include fed
 * by a FooterCtaViewModel and a FooterListener. A CvvFormObservable supplies most values, and each
 * of its recognised property ids maps to one bit in mDirtyFlags. executeBindings reads and applies
 * only the values whose mask bits are set, then runs both included bindings. Typed text flows back
 * through mEditTextWatcher into the observable, and submit taps go to the listener set by
 * setClickListener.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterCtaViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterListener;
import com.talbeza.orlandoresort.controller.userinterface.wallet.universalpay.baseobservable.CvvFormObservable;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.PaymentCardItem;
import com.solranex.globaldesign.view.button.UPRRoundedCornerButton;
import com.solranex.globaldesign.view.edittext.UniversalEditText;
import com.talbeza.orlandoresort.generated.callback.ClickListener;

public class WalletFolioBinding extends PaymentFormBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created in the constructor and attached to the edit field whenever a pass includes bit
     * 0x8000.
     */
    private InverseBindingListener mEditTextWatcher;
    static
    {
        // Nine binding slots. The credit card include sits inside the view at index 3 and its
        // binding goes to slot 7; the footer include sits inside index 6 and its binding goes to
        // slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        String[] creditCardIncludeLayouts = {"item_wallet_folio_credit_card"};
        int[] creditCardIncludeIds = {7};
        int[] creditCardIncludeLayoutRes = {com.talbeza.hollywoodresort.R.layout.item_wallet_folio_credit_card};
        sIncludes.setIncludes( 3, creditCardIncludeLayouts, creditCardIncludeIds, creditCardIncludeLayoutRes);
        String[] footerIncludeLayouts = {"item_footer_cta"};
        int[] footerIncludeIds = {8};
        int[] footerIncludeLayoutRes = {com.talbeza.hollywoodresort.R.layout.item_footer_cta};
        sIncludes.setIncludes( 6, footerIncludeLayouts, footerIncludeIds, footerIncludeLayoutRes);
        sViewsWithIds = null;
    }
    // views
    private final FooterBinding2 mFooterCta;
    private final WalletFolioCreditCardBinding mCreditCardLayout;
    private final ScrollView mBoundView0;
    private final FrameLayout mBoundView6;
    private final View.OnClickListener mCallback;
    // runtime
    private long mDirtyFlags = -1L;

    public WalletFolioBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WalletFolioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots. Array slots 5, 3, 1, 2 and 4 hold the submit button, loading
        // layout, title, subtitle and edit field, in the order the superclass expects them.
        super(bindingComponent, root, 3
                , (UPRRoundedCornerButton) bindings[5]
                , (FrameLayout) bindings[3]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (UniversalEditText) bindings[4]
        );
        this.submitButton.setTag(null);
        this.loadingLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.editText.setTag(null);
        this.mBoundView0 = (ScrollView) bindings[0];
        this.mBoundView0.setTag(null);
        this.mCreditCardLayout = (WalletFolioCreditCardBinding) bindings[7];
        setContainedBinding(mCreditCardLayout);
        this.mBoundView6 = (FrameLayout) bindings[6];
        this.mBoundView6.setTag(null);
        this.mFooterCta = (FooterBinding2) bindings[8];
        setContainedBinding(mFooterCta);
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        // Reads the field's current input through UniversalEditText.getInput and, when an
        // observable is set, stores it with setEditFieldValue. Without an observable the input is
        // not stored anywhere.
        mEditTextWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // push the edited text back into the observable
                String editFieldValue = UniversalEditText.getInput(editText);
                // baseObservable
                CvvFormObservable baseObservable = WalletFolioBinding.this.mBaseObservable;
                // baseObservable != null
                boolean baseObservableJavaLangObjectNull = false;

                baseObservableJavaLangObjectNull = (baseObservable) != (null);
                if (baseObservableJavaLangObjectNull) {
                    baseObservable.setEditFieldValue(editFieldValue);
                }
            }
        };
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The form counts as pending if this binding or either included binding has pending work.
        if (mCreditCardLayout.hasPendingBindings()) {
            return true;
        }
        if (mFooterCta.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings contains 0x8000. This single bit therefore
            // refreshes every view and reattaches the submit callback and the text watcher.
            mDirtyFlags = 0x8000L;
        }
        mCreditCardLayout.invalidateAll();
        mFooterCta.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the wallet card item, slot 1 the footer view model taken from the
        // observable, and slot 2 the form observable itself.
        switch (localFieldId) {
            case 0 :
                return onChangeWalletFolioViewModel((PaymentCardItem) object, fieldId);
            case 1 :
                return onChangeFooterViewModel((FooterCtaViewModel) object, fieldId);
            case 2 :
                return onChangeUniversalPayModel((CvvFormObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWalletFolioViewModel(PaymentCardItem WalletFolioViewModel, int fieldId) {
        // Only a whole-object change (field 0) of the card item sets bit 0x1, which re-sends the
        // item to the credit card layout on the next pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterViewModel(FooterCtaViewModel FooterViewModel, int fieldId) {
        // Bit 0x2 re-reads the footer view model from the observable and re-sends it to the footer
        // binding.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUniversalPayModel(CvvFormObservable UniversalPayModel, int fieldId) {
        // Field 0 sets 0x4, which every mask driven by the observable contains, so a whole-object
        // change refreshes every form value. Unrecognised ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 511) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1181) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 347) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 348) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 349) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 350) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 351) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 352) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 136) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 139) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 438) {
            // Field 438 sets 0x2, the same bit as a footer view model change. This re-reads
            // getFooterCta, re-registers slot 1 and re-sends the footer view model.
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        View.OnClickListener clickListener = this.mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;

        // With no listener set, a submit tap does nothing. Otherwise the tapped view is passed on
        // to the listener.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.onClick(callbackArg_0);
        }
    }

    @Override
    public void setBaseObservable(@Nullable CvvFormObservable BaseObservable) {
        // Re-points slot 2 at the new observable, so a replaced observable no longer dirties this
        // form.
        updateRegistration(2, BaseObservable);
        this.mBaseObservable = BaseObservable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    public void setFooter(@Nullable FooterListener Footer) {
        // The footer listener is not observed. Bit 0x8 re-sends it to the footer binding on the
        // next pass.
        this.mFooter = Footer;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(437);
        super.requestRebind();
    }
    @Override
    public void setWalletViewModel(@Nullable PaymentCardItem WalletViewModel) {
        // Re-points slot 0 at the new card item. Bit 0x1 hands the item to the credit card layout
        // on the next pass.
        updateRegistration(0, WalletViewModel);
        this.mWalletViewModel = WalletViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(864);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // handleClick reads this field at the moment of a tap, so a new listener takes effect
        // without waiting for a rebind.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 437 sets the footer, 864 the card item, 283 the form observable and 86 the click
        // listener. Any other id returns false.
        if (437 == variableId) {
            setFooter((FooterListener) variable);
        }
        else if (864 == variableId) {
            setWalletViewModel((PaymentCardItem) variable);
        }
        else if (283 == variableId) {
            setBaseObservable((CvvFormObservable) variable);
        }
        else if (86 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String subtitleTextViewModelEditFieldInfoVisible = null;
        String viewModelHeaderTextViewModelEditFieldInfoVisible = null;
        String viewModelEditFieldHeaderTextViewModelEditFieldInfoVisible = null;
        boolean viewModelSubmitEnabledViewModelEditFieldInfoVisible = false;
        String viewModelEditFieldValueViewModelEditFieldInfoVisible = null;
        String viewModelEditFieldInfoMessageViewModelEditFieldInfoVisible = null;
        String viewModelButtonTextViewModelEditFieldInfoVisible = null;
        String viewModelEditFieldInfoMessageButtonViewModelEditFieldInfoVisible = null;
        float submitButtonViewModelEditFieldInfoVisible = 0.0f;
        FooterCtaViewModel viewModelFooterCtaViewModelEditFieldInfoVisible = null;
        String viewModelEditFieldInlineErrorTextViewModelEditFieldInfoVisible = null;
        // viewModelEditFieldInfoVisible
        boolean viewModelEditFieldInfoVisible = false;

        synchronized(this) {
            // Copies and clears the flags under the lock. Bits set concurrently by notifications
            // stay in place for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // footer
        FooterListener footer = this.mFooter;
        // walletViewModel
        PaymentCardItem walletViewModel = this.mWalletViewModel;
        // baseObservable
        CvvFormObservable baseObservable = this.mBaseObservable;

        if ((dirtyFlags & 0xffe6L) != 0) {
            // Mask 0xa004 fires for field 136 (0x2000), a whole-object or replaced observable
            // (0x4), or a full invalidation.
            if ((dirtyFlags & 0xa004L) != 0) {
                if (baseObservable != null) {
                    // read baseObservable.getEditFieldInfoVisible()
                    viewModelEditFieldInfoVisible = baseObservable.getEditFieldInfoVisible();
                }

                if ((dirtyFlags & 0xa004L) != 0) {
                    if(viewModelEditFieldInfoVisible) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // the submit button is dimmed while disabled
                submitButtonViewModelEditFieldInfoVisible = viewModelEditFieldInfoVisible ? 1.0f : 0.3f;
            }
        }

        // Mask 0x8006 covers a footer view model change or field 438 (0x2), an observable change
        // (0x4), or a full invalidation.
        if ((dirtyFlags & 0x8006L) != 0) {

                if (baseObservable != null) {
                    // read baseObservable.getFooterCta()
                    viewModelFooterCtaViewModelEditFieldInfoVisible = baseObservable.getFooterCta();
                }

            // Re-registers slot 1 on the observable's current footer view model, or on null when
            // there is none. Whole-object changes from that footer view model then set bit 0x2.
            updateRegistration(1, viewModelFooterCtaViewModelEditFieldInfoVisible);
        }
        if ((dirtyFlags & 0x8044L) != 0) {

                if (baseObservable != null) {
                    // read baseObservable.getSubHeaderText()
                    viewModelHeaderTextViewModelEditFieldInfoVisible = baseObservable.getSubHeaderText();
                }
        }
        if ((dirtyFlags & 0x8804L) != 0) {

                if (baseObservable != null) {
                    // read baseObservable.getSubmitEnabled()
                    viewModelSubmitEnabledViewModelEditFieldInfoVisible = baseObservable.getSubmitEnabled();
                }
        }
        if ((dirtyFlags & 0x9004L) != 0) {

                if (baseObservable != null) {
                    // read baseObservable.getEditFieldValue()
                    viewModelEditFieldValueViewModelEditFieldInfoVisible = baseObservable.getEditFieldValue();
                }
        }
        if ((dirtyFlags & 0x8104L) != 0) {

                if (baseObservable != null) {
                    // read baseObservable.getEditFieldInfoMessage()
                    viewModelEditFieldInfoMessageViewModelEditFieldInfoVisible = baseObservable.getEditFieldInfoMessage();
                }
        }
        if ((dirtyFlags & 0x8204L) != 0) {

                if (baseObservable != null) {
                    // read baseObservable.getEditFieldInfoMessageButton()
                    viewModelEditFieldInfoMessageButtonViewModelEditFieldInfoVisible = baseObservable.getEditFieldInfoMessageButton();
                }
        }
        if ((dirtyFlags & 0x8084L) != 0) {

                if (baseObservable != null) {
                    // read baseObservable.getEditFieldHeaderText()
                    viewModelEditFieldHeaderTextViewModelEditFieldInfoVisible = baseObservable.getEditFieldHeaderText();
                }
        }
        if ((dirtyFlags & 0xc004L) != 0) {

                if (baseObservable != null) {
                    // read baseObservable.getButtonText()
                    viewModelButtonTextViewModelEditFieldInfoVisible = baseObservable.getButtonText();
                }
        }
        if ((dirtyFlags & 0x8404L) != 0) {

                if (baseObservable != null) {
                    // read baseObservable.getEditFieldInlineErrorText()
                    viewModelEditFieldInlineErrorTextViewModelEditFieldInfoVisible = baseObservable.getEditFieldInlineErrorText();
                }
        }
        if ((dirtyFlags & 0x8024L) != 0) {

                if (baseObservable != null) {
                    // read baseObservable.getHeaderText()
                    subtitleTextViewModelEditFieldInfoVisible = baseObservable.getHeaderText();
                }
        }
        if ((dirtyFlags & 0xa004L) != 0) {

            if (getBuildSdkInt() >= 11) {

                this.submitButton.setAlpha(submitButtonViewModelEditFieldInfoVisible);
            }
            // The submit button's enabled state follows the same flag that sets its alpha.
            this.submitButton.setEnabled(viewModelEditFieldInfoVisible);
        }
        if ((dirtyFlags & 0x8000L) != 0) {

            // Runs only on passes that include bit 0x8000: the first pass after construction and
            // each pass after invalidateAll.
            this.submitButton.setOnClickListener(mCallback);

            UniversalEditText.addInputTextWatcher(this.editText, mEditTextWatcher);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            TextViewBindingAdapter.setText(this.submitButton, viewModelButtonTextViewModelEditFieldInfoVisible);
        }
        if ((dirtyFlags & 0x8024L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, subtitleTextViewModelEditFieldInfoVisible);
        }
        if ((dirtyFlags & 0x8044L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, viewModelHeaderTextViewModelEditFieldInfoVisible);
        }
        if ((dirtyFlags & 0x8084L) != 0) {

            // The same header string is used both as the visible header and as its content
            // description.
            UniversalEditText.setHeaderContentDescription(this.editText, viewModelEditFieldHeaderTextViewModelEditFieldInfoVisible);
            UniversalEditText.setHeaderText(this.editText, viewModelEditFieldHeaderTextViewModelEditFieldInfoVisible);
        }
        if ((dirtyFlags & 0x8104L) != 0) {

            UniversalEditText.setInfoMessage(this.editText, viewModelEditFieldInfoMessageViewModelEditFieldInfoVisible);
        }
        if ((dirtyFlags & 0x8204L) != 0) {

            UniversalEditText.setInfoTitle(this.editText, viewModelEditFieldInfoMessageButtonViewModelEditFieldInfoVisible);
        }
        if ((dirtyFlags & 0x8404L) != 0) {

            UniversalEditText.setInlineErrorContentDescription(this.editText, viewModelEditFieldInlineErrorTextViewModelEditFieldInfoVisible);
            // The inline error string is set as both the content description and the visible error
            // text.
            UniversalEditText.setInlineErrorText(this.editText, viewModelEditFieldInlineErrorTextViewModelEditFieldInfoVisible);
        }
        if ((dirtyFlags & 0x8804L) != 0) {

            UniversalEditText.toggleInlineError(this.editText, viewModelSubmitEnabledViewModelEditFieldInfoVisible);
        }
        if ((dirtyFlags & 0x9004L) != 0) {

            // Writes the observable's stored value into the edit field when field 352, an
            // observable change or a full invalidation is pending.
            UniversalEditText.setInputText(this.editText, viewModelEditFieldValueViewModelEditFieldInfoVisible);
        }
        if ((dirtyFlags & 0x8001L) != 0) {

            // The card item goes to the included layout when it was replaced, when it notified a
            // whole change (0x1), or on full invalidation.
            this.mCreditCardLayout.setViewModel(walletViewModel);
        }
        if ((dirtyFlags & 0x8008L) != 0) {

            // The footer listener is forwarded when set (0x8) or on full invalidation.
            this.mFooterCta.setFooterCallbacks(footer);
        }
        if ((dirtyFlags & 0x8006L) != 0) {

            this.mFooterCta.setFooterViewModel(viewModelFooterCtaViewModelEditFieldInfoVisible);
        }
        // Both included bindings run their pending work immediately, so the card and footer views
        // are current when this pass returns.
        ViewDataBinding.executeBindingsOn(mCreditCardLayout);
        ViewDataBinding.executeBindingsOn(mFooterCta);
    }
}
