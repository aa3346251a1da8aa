/*
 * Binds a QR-code observable, a payment card item and a footer listener to a wallet screen made of
 * a header, a QR image with its description, a countdown label, a loading view, an included footer
 * binding and an included credit-card binding. Four observable slots feed onFieldChange: 0 card
 * item, 1 footer CTA model, 2 footer binding, 3 QR observable. Each change ORs one bit into
 * mDirtyFlags. executeBindings reads only the values whose masks match the bits. It pushes new
 * values into the two child bindings and then runs their pending bindings in the same pass.
 * hasPendingBindings and invalidateAll also reach both children.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterCtaViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterListener;
import com.talbeza.orlandoresort.controller.userinterface.wallet.universalpay.baseobservable.QrCodeObservable;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.PaymentCardItem;
import com.solranex.globaldesign.util.ViewExtensions;
import com.solranex.globaldesign.view.loading.UPRCountDownProgressView;
import com.solranex.globaldesign.view.loading.UPRLoading;

public class WalletFolioBinding2 extends CountdownBinding {

    /**
     * Fifteen binding slots; slots 1 and 2 are container views whose includes are listed below.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(15);
    private static final SparseIntArray SPARSE_INDICES;
    static {
        // Container slot 1 holds the item_footer_cta include, bound at slot 9. Container slot 2
        // holds item_wallet_folio_credit_card, bound at slot 10.
        INCLUDES.setIncludes(1, new String[]{"item_footer_cta"},
                new int[]{9}, new int[]{com.talbeza.hollywoodresort.R.layout.item_footer_cta});
        INCLUDES.setIncludes(2, new String[]{"item_wallet_folio_credit_card"},
                new int[]{10}, new int[]{com.talbeza.hollywoodresort.R.layout.item_wallet_folio_credit_card});
        // Views that have ids but no bound expressions are placed at slots 11 to 14 so the
        // constructor can pick them from the array.
        SPARSE_INDICES = new SparseIntArray();
        SPARSE_INDICES.put(com.talbeza.hollywoodresort.R.id.qr_layout, 11);
        SPARSE_INDICES.put(com.talbeza.hollywoodresort.R.id.guideline_end, 12);
        SPARSE_INDICES.put(com.talbeza.hollywoodresort.R.id.guideline_start, 13);
        SPARSE_INDICES.put(com.talbeza.hollywoodresort.R.id.upr_countdown_loading, 14);
    }

    private final WalletFolioCreditCardBinding creditCardBinding;
    private final UPRLoading loadingView;
    /**
     * Bits: 0x1 card item, 0x2 footer CTA model or property 438, 0x4 footer binding, 0x8 QR
     * observable replaced or all changed, 0x10 footer listener, 0x20 property 904, 0x40 900, 0x80
     * 251, 0x100 1270, 0x200 252, 0x400 892, 0x800 full rebind. Bits 0x1000 and 0x2000 appear only
     * in the local copy.
     */
    private long mDirtyFlags = -1L;
    private final ScrollView scrollView;

    public WalletFolioBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, INCLUDES, SPARSE_INDICES));
    }

    private WalletFolioBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 4 reserves observable slots 0 to 3, the same ids handled by onFieldChange's switch.
        super(bindingComponent, view, 4, (AppCompatTextView) bindings[5], (FrameLayout) bindings[2], (FrameLayout) bindings[1], (Guideline) bindings[12], (Guideline) bindings[13], (ImageView) bindings[4], (FooterBinding2) bindings[9], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[6], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[3], (UPRCountDownProgressView) bindings[14]);
        this.headerText.setTag(null);
        this.countdownContainer.setTag(null);
        this.qrCodeContainer.setTag(null);
        this.qrCodeImage.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.creditCardBinding = (WalletFolioCreditCardBinding) bindings[10];
        // Makes the included credit-card binding a child of this one; this binding's own pass then
        // finishes with executeBindingsOn for it.
        setContainedBinding(this.creditCardBinding);
        this.loadingView = (UPRLoading) bindings[8];
        this.loadingView.setTag(null);
        // Does the same for the footer include, which the superclass receives as slot 9.
        setContainedBinding(this.footerBinding);
        this.qrCodeLayout.setTag(null);
        this.countdownLabel.setTag(null);
        this.qrCodeDescription.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work counts as pending here too, even when this binding's own flags
        // are clear.
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.creditCardBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2048 is 0x800, the bit that every mask in executeBindings contains.
            mDirtyFlags = 2048;
        }
        // Both children are invalidated as well, so one call redraws the whole screen, includes
        // included.
        footerBinding.invalidateAll();
        this.creditCardBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 in setWalletViewModel, 1 in
        // executeBindings for the footer CTA, 3 in setBaseObservable.
        switch (localFieldId) {
            case 0 :
                return onChangeWalletViewModel((PaymentCardItem) object, fieldId);
            case 1 :
                return onChangeFooterViewModel((FooterCtaViewModel) object, fieldId);
            case 2 :
                return onChangeFooterCtaBinding((FooterBinding2) object, fieldId);
            case 3 :
                return onChangeUniversalPayObservable((QrCodeObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWalletViewModel(PaymentCardItem object, int fieldId) {
        // For the card item, footer model and footer binding, only property id 0 is handled; any
        // other id on them returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterViewModel(FooterCtaViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterCtaBinding(FooterBinding2 object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    // flags the bindings that depend on the changed property
    private boolean onChangeUniversalPayObservable(QrCodeObservable object, int fieldId) {
        // Each QR observable property sets one bit for one view: 904 sets 0x20 for the QR
        // description, 900 sets 0x40 for the image description, 251 sets 0x80 for the header, 1270
        // sets 0x100 for QR visibility, 252 sets 0x200 for the countdown label, 892 sets 0x400 for
        // the loading view.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 438) {
            // Property 438 sets the same bit as a change on the footer CTA model itself, so either
            // one makes executeBindings read getFooterCta again and hand it to the footer binding.
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 904) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 900) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 251) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1270) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 252) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 892) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setWalletViewModel(PaymentCardItem walletViewModel) {
        // Slot 0 now follows the new card item; a change on it sets 0x1, which only mask 0x801
        // contains, so only the credit-card child is updated.
        updateRegistration(0, walletViewModel);
        this.mWalletViewModel = walletViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(864);
        super.requestRebind();
    }
    @Override
    public void setFooter(FooterListener footer) {
        // The footer listener is not registered as observable; it is only handed to the footer
        // binding when bit 0x10 is set.
        this.mFooter = footer;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(437);
        super.requestRebind();
    }
    @Override
    public void setBaseObservable(QrCodeObservable baseObservable) {
        // Slot 3 follows the QR observable. Its 0x8 bit is in every QR-derived mask, so a new
        // observable refreshes all those views but not the card item or the footer callbacks.
        updateRegistration(3, baseObservable);
        this.mBaseObservable = baseObservable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts 437 (footer listener), 864 (card item) and 283 (QR observable); any other id
        // returns false.
        if (437 == variableId) {
            setFooter((FooterListener) variable);
        }
        else if (864 == variableId) {
            setWalletViewModel((PaymentCardItem) variable);
        }
        else if (283 == variableId) {
            setBaseObservable((QrCodeObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so bits set during this pass wait for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pageSubTitle = null;
        com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterListener footer = this.mFooter;
        com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.PaymentCardItem walletViewModel = this.mWalletViewModel;
        java.lang.String countdownTitleTv = null;
        com.talbeza.orlandoresort.controller.userinterface.wallet.universalpay.baseobservable.QrCodeObservable baseObservable = this.mBaseObservable;
        com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterCtaViewModel footerCtaViewModel = null;
        java.lang.String qrCodeVerbiage = null;
        java.lang.String countdownMins = null;
        boolean qrCodeVisible = false;
        boolean countdownVisible = false;
        int qrCodeVisibleInt = 0;

        // 0xfea covers the bits that need values read from the QR observable: all except 0x1, 0x4
        // and 0x10.
        if ((dirtyFlags & 0xfeaL) != 0) {

            // 0x828 = 0x800|0x20|0x8: the page header is read again only for property 904, a new
            // observable, or a full rebind.
            if ((dirtyFlags & 0x828L) != 0) {

                    if (baseObservable != null) {
                        pageSubTitle = baseObservable.getQrPageHeader();
                    }
            }

                // 0x80a includes 0x2, so both property 438 and a change on the CTA model itself
                // lead to reading the CTA again.
                if ((dirtyFlags & 0x80aL) != 0) {

                        if (baseObservable != null) {
                            footerCtaViewModel = baseObservable.getFooterCta();
                        }
                    // Moves slot 1 to whatever CTA model is current, which can be null; later
                    // changes on that model then set 0x2.
                    updateRegistration(1, footerCtaViewModel);
                }

                    // 0xc08 covers property 892; with a null observable countdownVisible stays
                    // false.
                    if ((dirtyFlags & 0xc08L) != 0) {

                            if (baseObservable != null) {
                                countdownVisible = baseObservable.getCountdownVisible();
                            }
                    }

                    if ((dirtyFlags & 0xa08L) != 0) {

                            if (baseObservable != null) {
                                countdownTitleTv = baseObservable.getCountdownLabel();
                            }
                    }

                    if ((dirtyFlags & 0x848L) != 0) {

                            if (baseObservable != null) {
                                qrCodeVerbiage = baseObservable.getQrCodeContentDes();
                            }
                    }

                    // 0x908 covers property 1270. Example: only 1270 changed, so the flags are
                    // 0x100, and 0x100 & 0x908 is nonzero while every other mask gives 0, so only
                    // the QR layout's visibility is written.
                    if ((dirtyFlags & 0x908L) != 0) {

                            if (baseObservable != null) {
                                qrCodeVisible = baseObservable.getQrCodeVisible();
                            }

                        if((dirtyFlags & 0x908L) != 0) {
                            if(qrCodeVisible) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }
                            // read qrCodeVisible ? View.VISIBLE : View.INVISIBLE
                            qrCodeVisibleInt = ((qrCodeVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    }

                    // 0x888 covers property 251; the countdown header string goes into headerText
                    // below.
                    if ((dirtyFlags & 0x888L) != 0) {

                            if (baseObservable != null) {
                                countdownMins = baseObservable.getCountdownHeader();
                            }
                    }
                }

        if ((dirtyFlags & 0x888L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, countdownMins);
        }
        if ((dirtyFlags & 0x848L) != 0) {

                // The image's content description is written only when the build SDK level is at
                // least 4.
                if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                    this.qrCodeImage.setContentDescription(qrCodeVerbiage);
                }
        }
        // 0x801 contains 0x1 and 0x800 only, so QR observable changes never push a new card item
        // into the child.
        if ((dirtyFlags & 0x801L) != 0) {
            this.creditCardBinding.setViewModel(walletViewModel);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            ViewExtensions.setVisible(this.loadingView, countdownVisible);
        }
        // The footer binding gets the current listener and, below, the current CTA model; each is
        // guarded by its own mask.
        if ((dirtyFlags & 0x810L) != 0) {
            this.footerBinding.setFooterCallbacks(footer);
        }
        if ((dirtyFlags & 0x80aL) != 0) {
            this.footerBinding.setFooterViewModel(footerCtaViewModel);
        }
        if ((dirtyFlags & 0x908L) != 0) {
            this.qrCodeLayout.setVisibility(qrCodeVisibleInt);
        }
        if ((dirtyFlags & 0xa08L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countdownLabel, countdownTitleTv);
        }
        if ((dirtyFlags & 0x828L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qrCodeDescription, pageSubTitle);
        }
        // Children run after this binding has pushed its values into them, so both includes show
        // the new data in the same frame.
        ViewDataBinding.executeBindingsOn(footerBinding);
        ViewDataBinding.executeBindingsOn(this.creditCardBinding);
    }
}
