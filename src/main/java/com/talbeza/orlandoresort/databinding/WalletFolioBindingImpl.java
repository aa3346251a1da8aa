/*
 * Binds an OfferDetailsViewModel (offerHandler) to the texts, visibility flags, enabled state and
 * list adapter of a scrolling layout. It also passes a PaymentCardItem and an OnTicketListener on
 * to an included credit-card binding, and routes four button clicks to one View.OnClickListener.
 * walletViewModel and offerHandler are observed in slots 0 and 1. Each offerHandler property
 * change id sets its own bit in mDirtyFlags, and the setters and invalidateAll set bits of their
 * own. executeBindings takes the bits, calls only the getters whose bits are set, writes the
 * matching views, then runs the included binding's pending work.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.shopping.offer.OfferDetailsViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.WalletItemsAdapter.OnTicketListener;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.PaymentCardItem;
import com.solranex.core.binding.DiffAdapter;
import com.solranex.globaldesign.util.ViewExtensions;
import com.solranex.globaldesign.view.button.ButtonStyle;
import com.solranex.globaldesign.view.button.UPRGDSButton;
import com.solranex.globaldesign.view.loading.UPRLoading;

public class WalletFolioBindingImpl extends OfferWalletItemBinding implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 29 is the number of view slots. Index 8, the FrameLayout, contains the included
        // credit-card layout, whose binding is placed at index 23.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(
            8,
            new String[] {"item_wallet_folio_credit_card"},
            new int[] {23},
            new int[] {com.talbeza.hollywoodresort.R.layout.item_wallet_folio_credit_card});
        // The views at indices 24 to 28 have ids but no bound values. They are mapped only so the
        // base class can hold them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.product_header_cl, 24);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.assign_tickets_bottom_divider, 25);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.payment_method_layout_cl, 26);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.primary_card_bottom_divider, 27);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.order_header_cl, 28);
    }

    private final NestedScrollView scrollView;
    private final Group cardGroup;
    /**
     * firstLoadingView follows getTicketAssignmentVisible and secondLoadingView follows
     * getCtaEnabled.
     */
    private final UPRLoading firstLoadingView;
    private final UPRLoading secondLoadingView;
    /**
     * Binding for the card layout inside frame. It receives walletHandler through setEvent and
     * walletViewModel through setViewModel.
     */
    private final WalletFolioCreditCardBinding includedCreditCard;
    /**
     * Built once in the constructor and attached to the four buttons only on full invalidation.
     */
    private final View.OnClickListener callback4;
    private final View.OnClickListener callback1;
    private final View.OnClickListener callback2;
    private final View.OnClickListener callback3;

    public WalletFolioBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private WalletFolioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed objects: slot 0 for walletViewModel and slot 1 for
        // offerHandler, matching the updateRegistration calls in their setters. The other
        // arguments hand the mapped views to the base class in its parameter order.
        super(bindingComponent, root, 2
            , (ImageView) bindings[25]
            , (AppCompatTextView) bindings[5]
            , (RecyclerView) bindings[6]
            , (UPRGDSButton) bindings[21]
            , (ConstraintLayout) bindings[28]
            , (TextView) bindings[14]
            , (AppCompatTextView) bindings[7]
            , (ConstraintLayout) bindings[26]
            , (ImageView) bindings[27]
            , (UPRGDSButton) bindings[11]
            , (TextView) bindings[10]
            , (UPRGDSButton) bindings[9]
            , (FrameLayout) bindings[8]
            , (UPRGDSButton) bindings[2]
            , (ConstraintLayout) bindings[24]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            );
        // Tags on bound views are only needed to locate them while mapping and are cleared here.
        this.title.setTag(null);
        this.recyclerView.setTag(null);
        this.primaryButton.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.cardGroup = (Group) bindings[12];
        this.cardGroup.setTag(null);
        this.firstLoadingView = (UPRLoading) bindings[13];
        this.firstLoadingView.setTag(null);
        this.secondLoadingView = (UPRLoading) bindings[22];
        this.secondLoadingView.setTag(null);
        this.includedCreditCard = (WalletFolioCreditCardBinding) bindings[23];
        // Links the included card binding to this one. Its pending work is checked in
        // hasPendingBindings and run through executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.includedCreditCard);
        this.label.setTag(null);
        this.subtitle.setTag(null);
        this.secondaryButton.setTag(null);
        this.priceText.setTag(null);
        this.ctaButton.setTag(null);
        this.frame.setTag(null);
        this.actionButton.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        this.textFive.setTag(null);
        this.textSix.setTag(null);
        this.textSeven.setTag(null);
        this.textEight.setTag(null);
        this.textNine.setTag(null);
        setRootTag(root);
        // Each ClickListener carries this binding and a source id, which handleClick switches on.
        // executeBindings attaches id 4 to primaryButton, 3 to secondaryButton, 2 to ctaButton and
        // 1 to actionButton.
        callback4 = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 4);
        callback1 = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        callback2 = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 2);
        callback3 = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10000000 is part of every mask executeBindings tests. This single bit
                // therefore refreshes all views and reattaches the click handlers and button
                // styles.
                mDirtyFlags = 0x10000000L;
        }
        // The included binding keeps its own dirty state, so it is invalidated separately.
        // executeBindingsOn then runs it in the same pass.
        includedCreditCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, because this binding runs it through
        // executeBindingsOn.
        if (includedCreditCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each known id calls its setter, and the setters pass the same id to
        // notifyPropertyChanged. Unknown ids return false.
        if (864 == variableId) {
            setWalletViewModel((PaymentCardItem) variable);
        }
        else if (147 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (283 == variableId) {
            setOfferHandler((OfferDetailsViewModel) variable);
        }
        else if (161 == variableId) {
            setWalletHandler((OnTicketListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Bit 0x4 matches no mask in executeBindings, so the rebind requested here writes no
            // views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setWalletHandler(OnTicketListener walletHandler) {
        // walletHandler is a plain listener and is not observed. Its bit 0x8 makes executeBindings
        // pass it to the included binding's setEvent.
        this.walletHandler = walletHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }
    @Override
    public void setOfferHandler(OfferDetailsViewModel offerHandler) {
        // Slot 1 routes the new handler's property changes to onOfferChanged. Bit 0x2 is part of
        // every offerHandler mask, so a new handler rereads all its getters and rewrites every
        // view that depends on them.
        updateRegistration(1, offerHandler);
        this.offerHandler = offerHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    public void setWalletViewModel(PaymentCardItem walletViewModel) {
        // Slot 0 routes changes of the card item to onWalletChanged. Bit 0x1 makes executeBindings
        // hand the item to the included binding's setViewModel.
        updateRegistration(0, walletViewModel);
        this.walletViewModel = walletViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(864);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the card item, 1 for
        // offerHandler.
        switch (localFieldId) {
            case 0 :
                return onWalletChanged((PaymentCardItem) object, fieldId);
            case 1 :
                return onOfferChanged((OfferDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onWalletChanged(PaymentCardItem WalletViewModel, int fieldId) {
        // Only field id 0 is handled, setting the same bit as a new item. Any other id returns
        // false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onOfferChanged(OfferDetailsViewModel OfferViewModel, int fieldId) {
        // Field id 0 sets the same bit as a new handler, so everything tied to offerHandler is
        // refreshed. Every other known id sets one bit that selects a single getter and view. For
        // example, 890 sets 0x10, which matches mask 0x10000012 in executeBindings, so only
        // getProductTitle is read and only textThree is rewritten. Unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 890) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1362) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 889) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 888) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1251) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 809) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 868) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 808) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 866) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 807) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 806) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 865) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 867) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 763) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 1193) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 1194) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 1224) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 1225) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 1299) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 1300) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 225) {
            // 225 and 226 set 0x2000000 and 0x4000000, which select the primary button's enabled
            // state and its text respectively. 665 sets 0x8000000, which drives secondLoadingView
            // through getCtaEnabled.
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 226) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 665) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. Changes arriving during this pass
            // then set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so every read and write in this pass uses the same
        // objects even if a setter runs meanwhile.
        PaymentCardItem walletViewModel = this.walletViewModel;
        DiffAdapter recyclerviewGetValue = null;
        String viewModelPriceText = null;
        boolean viewModelCardGroupVisible = false;
        String viewModelLabel = null;
        String viewModelTextFour = null;
        String viewModelPrimaryButtonText = null;
        String viewModelTextFive = null;
        boolean viewModelTertiaryButtonVisibility = false;
        String viewModelSecondaryButtonText = null;
        String  viewModelTextSeven = null;
        String  viewModelTextEight = null;
        String viewModelTextNine = null;
        String viewModelTextTwo = null;
        boolean viewModelVisibilityOne = false;
        boolean viewModelVisibilityThree = false;
        boolean viewModelVisibilityTwo = false;
        String viewModelTitle = null;
        String viewModelTertiaryButtonText = null;
        String viewModelTextSix = null;
        String viewModelSubtitle = null;
        String viewModelActionButtonText = null;
        OnTicketListener walletHandler = this.walletHandler;
        boolean viewModelPrimaryButtonEnabled = false;
        String offerViewModelTextThree = null;
        OfferDetailsViewModel offerHandler = this.offerHandler;
        String viewModelTextOne = null;

        // 0x1ffffff2 is every offerHandler bit plus invalidate all. A change to only
        // walletViewModel, clickListener or walletHandler skips all reads. With a null
        // offerHandler the defaults stay: null texts and adapter, false visibility and enabled
        // flags.
        // Each value is the view model property whose change id (onOfferChanged) sets its bit.
        if ((dirtyFlags & 0x1ffffff2L) != 0) {
            // each value is read only when its own flag or the handler itself changed
            if ((dirtyFlags & 0x11000002L) != 0 && offerHandler != null) {
                // Example: only field 1193 changed, giving bit 0x80000. Only mask 0x10080002
                // matches, so getSubtotalText is read and textFour rewritten. Every other local
                // keeps its default, but its view is never written because its mask does not
                // match.
                viewModelTextNine = offerHandler.getTotalValue();
            }
            if ((dirtyFlags & 0x10000042L) != 0 && offerHandler != null) {
                viewModelTextTwo = offerHandler.getProductQuantity();
            }
            if ((dirtyFlags & 0x10000802L) != 0 && offerHandler != null) {
                // This flag drives the visibility of frame, the FrameLayout that holds the
                // included card layout.
                viewModelVisibilityThree = offerHandler.getLoadingVisible();
            }
            if ((dirtyFlags & 0x10001002L) != 0 && offerHandler != null) {
                viewModelTertiaryButtonText = offerHandler.getPaymentMethodFooterText();
            }
            if ((dirtyFlags & 0x10010002L) != 0 && offerHandler != null) {
                // The result shows or hides cardGroup, so every view referenced by that constraint
                // group follows this one flag.
                viewModelCardGroupVisible = offerHandler.getUnavailableVisible();
            }
            if ((dirtyFlags & 0x10400002L) != 0 && offerHandler != null) {
                viewModelTextSeven = offerHandler.getTaxValue();
            }
            if ((dirtyFlags & 0x12000002L) != 0 && offerHandler != null) {
                viewModelPrimaryButtonEnabled = offerHandler.getButtonsEnabled();
            }
            if ((dirtyFlags & 0x10100002L) != 0 && offerHandler != null) {
                viewModelTextFive = offerHandler.getSubtotalValue();
            }
            if ((dirtyFlags & 0x10040002L) != 0 && offerHandler != null) {
                viewModelLabel = offerHandler.getOrderDetailsHeader();
            }
            if ((dirtyFlags & 0x10800002L) != 0 && offerHandler != null) {
                viewModelTextEight = offerHandler.getTotalText();
            }
            if ((dirtyFlags & 0x10000202L) != 0 && offerHandler != null) {
                recyclerviewGetValue = offerHandler.getAdapter();
            }
            if ((dirtyFlags & 0x10000022L) != 0 && offerHandler != null) {
                viewModelActionButtonText = offerHandler.getViewDetailsCTA();
            }
            if ((dirtyFlags & 0x18000002L) != 0 && offerHandler != null) {
                viewModelVisibilityOne = offerHandler.getCtaEnabled();
            }
            if ((dirtyFlags & 0x10200002L) != 0 && offerHandler != null) {
                viewModelTextSix = offerHandler.getTaxText();
            }
            if ((dirtyFlags & 0x10008002L) != 0 && offerHandler != null) {
                viewModelSecondaryButtonText = offerHandler.getPaymentMethodErrorCTAText();
            }
            if ((dirtyFlags & 0x10002002L) != 0 && offerHandler != null) {
                viewModelTertiaryButtonVisibility = offerHandler.getErrorVisible();
            }
            if ((dirtyFlags & 0x10000082L) != 0 && offerHandler != null) {
                viewModelTextOne = offerHandler.getProductPrice();
            }
            // The payment method error text is written to priceText.
            if ((dirtyFlags & 0x10004002L) != 0 && offerHandler != null) {
                viewModelPriceText = offerHandler.getPaymentMethodErrorText();
            }
            if ((dirtyFlags & 0x10080002L) != 0 && offerHandler != null) {
                viewModelTextFour = offerHandler.getSubtotalText();
            }
            if ((dirtyFlags & 0x14000002L) != 0 && offerHandler != null) {
                viewModelPrimaryButtonText = offerHandler.getCompletePurchaseCTAText();
            }
            if ((dirtyFlags & 0x10000102L) != 0 && offerHandler != null) {
                viewModelTitle = offerHandler.getTicketAssignmentHeaderText();
            }
            if ((dirtyFlags & 0x10000012L) != 0 && offerHandler != null) {
                offerViewModelTextThree = offerHandler.getProductTitle();
            }
            if ((dirtyFlags & 0x10020002L) != 0 && offerHandler != null) {
                viewModelVisibilityTwo = offerHandler.getTicketAssignmentVisible();
            }
            if ((dirtyFlags & 0x10000402L) != 0 && offerHandler != null) {
                viewModelSubtitle = offerHandler.getPaymentMethodHeaderText();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10000102L) != 0) {
            TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        if ((dirtyFlags & 0x10000202L) != 0) {
            // Only bit 0x200 or a new handler resets the adapter. With a null handler, null is
            // passed to setAdapter, which leaves the list with no adapter.
            this.recyclerView.setAdapter(recyclerviewGetValue);
        }
        if ((dirtyFlags & 0x12000002L) != 0) {
            // primaryButton is the only button whose enabled state is bound here.
            this.primaryButton.setEnabled(viewModelPrimaryButtonEnabled);
        }
        // Click handlers and button styles are set only on full invalidation. The handlers look up
        // clickListener when clicked, so replacing the listener needs no rebind of the buttons.
        if ((dirtyFlags & 0x10000000L) != 0) {
                this.primaryButton.setOnClickListener(callback4);
                UPRGDSButton.setStyle(this.primaryButton, ButtonStyle.PRIMARY_DARK);
                this.secondaryButton.setOnClickListener(callback3);
                UPRGDSButton.setStyle(this.secondaryButton, ButtonStyle.TERTIARY_DARK);
                this.ctaButton.setOnClickListener(callback2);
                UPRGDSButton.setStyle(this.ctaButton, ButtonStyle.TERTIARY_DARK);
                this.actionButton.setOnClickListener(callback1);
                UPRGDSButton.setStyle(this.actionButton, ButtonStyle.TERTIARY_DARK);

        }
        // primaryButton's text and enabled state use separate bits, 0x4000000 and 0x2000000, so
        // each can change alone.
        if ((dirtyFlags & 0x14000002L) != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, viewModelPrimaryButtonText);
        }
        if ((dirtyFlags & 0x10010002L) != 0) {
            ViewExtensions.setVisible(this.cardGroup, viewModelCardGroupVisible);
        }
        if ((dirtyFlags & 0x10020002L) != 0) {
            ViewExtensions.setVisible(this.firstLoadingView, viewModelVisibilityTwo);
        }
        if ((dirtyFlags & 0x18000002L) != 0) {
            ViewExtensions.setVisible(this.secondLoadingView, viewModelVisibilityOne);
        }
        // The included binding gets its event and item only when their own bits or invalidate all
        // are set. A change to offerHandler leaves both untouched.
        if ((dirtyFlags & 0x10000008L) != 0) {
            this.includedCreditCard.setEvent(walletHandler);
        }
        if ((dirtyFlags & 0x10000001L) != 0) {
            this.includedCreditCard.setViewModel(walletViewModel);
        }
        if ((dirtyFlags & 0x10040002L) != 0) {
            TextViewBindingAdapter.setText(this.label, viewModelLabel);
        }
        if ((dirtyFlags & 0x10000402L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x10008002L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryButton, viewModelSecondaryButtonText);
        }
        if ((dirtyFlags & 0x10004002L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, viewModelPriceText);
        }
        if ((dirtyFlags & 0x10001002L) != 0) {
            TextViewBindingAdapter.setText(this.ctaButton, viewModelTertiaryButtonText);
        }
        // ctaButton takes its text and its visibility from separate bits, so either can
        // change alone.
        if ((dirtyFlags & 0x10002002L) != 0) {
            ViewExtensions.setVisible(this.ctaButton, viewModelTertiaryButtonVisibility);
        }
        if ((dirtyFlags & 0x10000802L) != 0) {
            ViewExtensions.setVisible(this.frame, viewModelVisibilityThree);
        }
        if ((dirtyFlags & 0x10000022L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, viewModelActionButtonText);
        }
        if ((dirtyFlags & 0x10000082L) != 0) {
            TextViewBindingAdapter.setText(this.textOne, viewModelTextOne);
        }
        if ((dirtyFlags & 0x10000042L) != 0) {
            TextViewBindingAdapter.setText(this.textTwo, viewModelTextTwo);
        }
        if ((dirtyFlags & 0x10000012L) != 0) {
            TextViewBindingAdapter.setText(this.textThree, offerViewModelTextThree);
        }
        if ((dirtyFlags & 0x10080002L) != 0) {
            TextViewBindingAdapter.setText(this.textFour, viewModelTextFour);
        }
        if ((dirtyFlags & 0x10100002L) != 0) {
            TextViewBindingAdapter.setText(this.textFive, viewModelTextFive);
        }
        if ((dirtyFlags & 0x10200002L) != 0) {
            TextViewBindingAdapter.setText(this.textSix, viewModelTextSix);
        }
        if ((dirtyFlags & 0x10400002L) != 0) {
            TextViewBindingAdapter.setText(this.textSeven, viewModelTextSeven);
        }
        if ((dirtyFlags & 0x10800002L) != 0) {
            TextViewBindingAdapter.setText(this.textEight, viewModelTextEight);
        }
        if ((dirtyFlags & 0x11000002L) != 0) {
            TextViewBindingAdapter.setText(this.textNine, viewModelTextNine);
        }
        // This runs after setEvent and setViewModel, so the included card shows the values handed
        // to it in this same pass.
        executeBindingsOn(includedCreditCard);
    }

    // every button forwards its click to the bound click listener
    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        // The listener is read when the click happens, and while it is null the click is ignored.
        // A source id outside 1 to 4 matches no case and does nothing.
        View.OnClickListener clickListener;
        switch(sourceId) {
            case 4: {
                clickListener = this.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                clickListener = this.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                clickListener = this.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                clickListener = this.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    // 0x1: walletViewModel, 0x2: offerHandler, 0x4: clickListener, 0x8: walletHandler,
    // 0x10000000: invalidate all; the bits between track single offerHandler properties
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
