/*
 * Binds a ticket-detail screen to a GuestSelfServiceViewModel, copying its prices, quantities,
 * labels and row-visibility flags into text views, table rows, a scroll view and an action button,
 * and sends button clicks to a RetryCallback. The two setters store the models and set dirty bits.
 * Property changes from the observed details model arrive through onFieldChange and
 * onChangeViewModel, which set one bit per property. requestRebind later runs executeBindings,
 * which takes and clears the bit mask under the object lock, calls only the getters whose bits are
 * set and then writes only the views tied to those bits; bit 26 is in every mask and forces a full
 * refresh.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.guestselfservice.GuestSelfServiceViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.guestselfservice.RetryCallback;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.solranex.globaldesign.util.ViewExtensions;
import com.solranex.globaldesign.view.button.UPRRoundedCornerButton;

/**
 * Implements ClickListener.ClickHandler so the one ClickListener built in the constructor can call
 * handleClick on this binding.
 */
public class GssWalletDetailBindingImpl extends WalletGssCardBinding implements ClickListener.ClickHandler {

    // views with ids
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns the layout ids of views that are looked up but never written by executeBindings to
     * fixed slots 24 to 37 of the array that mapBindings fills; slots 0 to 23 hold the tagged
     * views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each slot number must match the index the private constructor casts, e.g. slot 28 is
        // cast to ConstraintLayout and slot 29 to AppCompatImageView, so renumbering one side
        // alone gives a ClassCastException or hands the wrong view to a field.
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.scrollview_container, 24);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.tickets_title__container, 25);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.ticket_img, 26);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.header_layout, 27);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.calendar_date_container, 28);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.item_calendar_check_img, 29);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.table_layout_container, 30);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.review_container, 31);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.view_container, 32);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.total_amount_container, 33);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.subtotal_row, 34);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.tax_row, 35);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.total_row, 36);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.checkout_container, 37);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * Its visibility follows the value from isInitialized, refreshed whenever bit 0, 2 or 26 is
     * dirty.
     */
    @NonNull
    private final NestedScrollView mScrollView;
    /**
     * One listener instance, attached to the action button only on a pass where bit 26 is set.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback;

    // one bit per observable property of the details view model, plus bit 26 for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;


    /**
     * mapBindings walks the root hierarchy into a 38-slot array, 24 tagged slots plus the 14 id
     * slots above, before the private constructor casts each slot.
     */
    public GssWalletDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings array must come from mapBindings with the same 38 slots, or the casts below
     * read the wrong entries.
     */
    private GssWalletDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observables this binding can register, matching the
        // single slot 0 that setGssDetailsViewModel registers and the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[28]
            , (UPRRoundedCornerButton) bindings[23]
            , (ConstraintLayout) bindings[37]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[27]
            , (AppCompatImageView) bindings[29]
            , (TextView) bindings[3]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[31]
            , (ConstraintLayout) bindings[24]
            , (TextView) bindings[16]
            , (TableRow) bindings[34]
            , (TableRow) bindings[6]
            , (TableRow) bindings[11]
            , (ConstraintLayout) bindings[30]
            , (TextView) bindings[20]
            , (TableRow) bindings[35]
            , (TextView) bindings[19]
            , (ImageView) bindings[26]
            , (ConstraintLayout) bindings[25]
            , (TextView) bindings[22]
            , (ConstraintLayout) bindings[33]
            , (TextView) bindings[21]
            , (TableRow) bindings[36]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (View) bindings[32]
            );
        // Tags on the views from slots 0 to 23 are cleared once each view has been taken from the
        // array.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.actionButton.setTag(null);
        this.nameText.setTag(null);
        this.codeText.setTag(null);
        this.typeText.setTag(null);
        this.statusText.setTag(null);
        // Slots 0 and 1 are held only by this class, not passed to the superclass; the root gets
        // no data and the scroll view only a visibility flag.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mScrollView = (NestedScrollView) bindings[1];
        this.mScrollView.setTag(null);
        this.amountText.setTag(null);
        this.quantityText.setTag(null);
        this.priceText.setTag(null);
        this.totalText.setTag(null);
        this.noteText.setTag(null);
        this.secondRow.setTag(null);
        this.thirdRow.setTag(null);
        this.rowValueText.setTag(null);
        this.rowLabelText.setTag(null);
        this.qrCaptionText.setTag(null);
        this.expiryText.setTag(null);
        this.extraText.setTag(null);
        this.extraValueText.setTag(null);
        // setRootTag stores this binding on the root view so the binding can later be found from
        // that view.
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        // Replaces the all-ones starting mask with bit 26 alone and schedules the first
        // executeBindings, which fills every view and attaches mCallback.
        invalidateAll();
    }

    /**
     * Any set bit counts as pending, including a lone bit 1 from setGssCardViewModel, which
     * refreshes no view.
     */
    @Override
    public boolean hasPendingBindings() {
        // The lock matches every writer of mDirtyFlags, so a bit set on another thread is seen
        // here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites rather than ORs the mask: bit 26 appears in every test in executeBindings, so
     * this one bit covers all the per-property bits it discards.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000000L;
        }
        // Only schedules the work; views change when executeBindings runs.
        requestRebind();
    }

    /**
     * Only ids 147 and 283 are accepted: 147 is cast to RetryCallback and 283 to
     * GuestSelfServiceViewModel, so an object of the wrong type for either id throws
     * ClassCastException. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (147 == variableId) {
            setGssCardViewModel((RetryCallback) variable);
        }
        else if (283 == variableId) {
            setGssDetailsViewModel((GuestSelfServiceViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    /**
     * Slot 0, the details view model, is the only registered observable; any other slot id returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((GuestSelfServiceViewModel) object, fieldId);
        }
        return false;
    }
    // maps a changed property id of the view model to its dirty bit
    private boolean onChangeViewModel(GuestSelfServiceViewModel ViewModel, int fieldId) {
        // Id 0 sets bit 0, the same bit the details setter sets, and every read in executeBindings
        // tests bit 0, so a change with this id reloads all details values.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 180) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 286) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 890) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 886) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1351) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 882) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 861) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 879) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 884) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 203) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 1024) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 1011) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 1022) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 1026) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 949) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 1187) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 1185) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 1224) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 1226) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 1299) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 1294) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 229) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 139) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        // An id not listed above returns false, so that change leaves the mask unchanged.
        return false;
    }

    /**
     * The callback is stored but not registered as an observable. Bit 1 is set, yet no test in
     * executeBindings includes it, so handleClick reads the field at click time.
     */
    @Override
    public void setGssCardViewModel(@Nullable RetryCallback GssCardViewModel) {
        this.mGssCardViewModel = GssCardViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that variable 147 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setGssDetailsViewModel(@Nullable GuestSelfServiceViewModel GssDetailsViewModel) {
        // updateRegistration moves the property listener from the previous model to this one, or
        // drops it for null, so only the current model's changes reach onChangeViewModel.
        updateRegistration(0, GssDetailsViewModel);
        this.mGssDetailsViewModel = GssDetailsViewModel;
        synchronized(this) {
            // Bit 0 is in every read mask, so a new model, or null, reloads every value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the mask under the lock means a change that lands during this pass
        // sets fresh bits and brings another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads use this local snapshot. When it is null each value keeps its default: null text,
        // false flags and zero quantities.
        GuestSelfServiceViewModel mGssDetailsViewModel = this.mGssDetailsViewModel;
        boolean gssDetailsViewModelShowMessage = false;
        int gssDetailsViewModelAdultQuantity = 0;
        java.lang.String gssDetailsViewModelAdultQuantityStringValueOfX = null;
        java.lang.String gssDetailsViewModelAdultPrice = null;
        boolean gssDetailsViewModelAdultPresent = false;
        java.lang.String gssDetailsViewModelTicketTypeLabel = null;
        boolean gssDetailsViewModelCtaEnabled = false;
        java.lang.String gssDetailsViewModelTotalLabel = null;
        java.lang.String gssDetailsViewModelDateChangeLabel = null;
        java.lang.String gssDetailsViewModelChildTicketLabel = null;
        java.lang.String gssDetailsViewModelTaxAmount = null;
        java.lang.String gssDetailsViewModelTaxLabel = null;
        java.lang.String gssDetailsViewModelAllAgePrice = null;
        java.lang.String gssDetailsViewModelReviewLabel = null;
        java.lang.String gssDetailsViewModelTicketDescription = null;
        java.lang.String gssDetailsViewModelSubtotalLabel = null;
        java.lang.String gssDetailsViewModelAllAgeTotal = null;
        java.lang.String gssDetailsViewModelSubtotalAmount = null;
        java.lang.String gssDetailsViewModelTotalAmount = null;
        boolean gssDetailsViewModelChildPresent = false;
        java.lang.String gssDetailsViewModelCtaLabel = null;
        int gssDetailsViewModelChildQuantity = 0;
        java.lang.String gssDetailsViewModelChildQuantityStringValueOfX = null;
        java.lang.String gssDetailsViewModelEntitlementTitle = null;
        java.lang.String gssDetailsViewModelEntitlementDescription = null;
        java.lang.String gssDetailsViewModelAdultTotal = null;

        // 0x7fffffd is bits 0 to 26 except bit 1, so a pass caused only by setGssCardViewModel
        // calls no getter.
        if ((dirtyFlags & 0x7fffffdL) != 0) {


            if ((dirtyFlags & 0x4000005L) != 0) {
                    // The flag comes from isInitialized and later sets mScrollView visibility.
                    if (mGssDetailsViewModel != null) {
                        // read mGssDetailsViewModel.showMessage
                        gssDetailsViewModelShowMessage = mGssDetailsViewModel.isInitialized();
                    }
            }
            // The "x" prefix is added outside the null check, so text is always produced: quantity
            // 3 gives "x3", and a null model gives "x0".
            if ((dirtyFlags & 0x4000401L) != 0) {
                    if (mGssDetailsViewModel != null) {
                        // read mGssDetailsViewModel.adultQuantity
                        gssDetailsViewModelAdultQuantity = mGssDetailsViewModel.getAdultQuantity();
                    }


                    // read ("x") + (mGssDetailsViewModel.adultQuantity)
                    gssDetailsViewModelAdultQuantityStringValueOfX = ("x") + (gssDetailsViewModelAdultQuantity);
            }
            // Bit 9 alone reloads the adult price without touching the adult quantity or total.
            if ((dirtyFlags & 0x4000201L) != 0) {


                    if (mGssDetailsViewModel != null) {
                        // read mGssDetailsViewModel.adultPrice
                        gssDetailsViewModelAdultPrice = mGssDetailsViewModel.getAdultPrice();
                    }
            }
            // Bit 7 drives the adult row visibility; false when the model is null.
            if ((dirtyFlags & 0x4000081L) != 0) {
                    if (mGssDetailsViewModel != null) {
                        // read mGssDetailsViewModel.adultPresent
                        gssDetailsViewModelAdultPresent = mGssDetailsViewModel.isAdultPresent();
                    }
            }
            if ((dirtyFlags & 0x4000101L) != 0) {
                    if (mGssDetailsViewModel != null) {
                        // read mGssDetailsViewModel.ticketTypeLabel
                        gssDetailsViewModelTicketTypeLabel = mGssDetailsViewModel.getTicketTypeLabel();
                    }
            }
            // ctaEnabled is read on bit 24 and ctaLabel on bit 25, so a label change skips the
            // enabled read and the reverse.
            if ((dirtyFlags & 0x5000001L) != 0) {
                    if (mGssDetailsViewModel != null) {
                        // read mGssDetailsViewModel.ctaEnabled
                        gssDetailsViewModelCtaEnabled = mGssDetailsViewModel.isCtaEnabled();
                    }
            }
            if ((dirtyFlags & 0x4400001L) != 0) {
                    if (mGssDetailsViewModel != null) {
                        // read mGssDetailsViewModel.totalLabel
                        gssDetailsViewModelTotalLabel = mGssDetailsViewModel.getTotalLabel();
                    }
            }
            if ((dirtyFlags & 0x4000009L) != 0) {
                    if (mGssDetailsViewModel != null) {
                        // read mGssDetailsViewModel.dateChangeLabel
                        gssDetailsViewModelDateChangeLabel = mGssDetailsViewModel.getDateChangeLabel();
                    }
            }
            if ((dirtyFlags & 0x4002001L) != 0) {
                    if (mGssDetailsViewModel != null) {
                        // read mGssDetailsViewModel.childTicketLabel
                        gssDetailsViewModelChildTicketLabel = mGssDetailsViewModel.getChildTicketLabel();
                    }
            }
            // Tax amount and tax label sit on separate bits 21 and 20 and are refreshed
            // independently.
            if ((dirtyFlags & 0x4200001L) != 0) {


                    if (mGssDetailsViewModel != null) {
                        // read mGssDetailsViewModel.taxAmount
                        gssDetailsViewModelTaxAmount = mGssDetailsViewModel.getTaxAmount();
                    }
            }
            if ((dirtyFlags & 0x4100001L) != 0) {
                    if (mGssDetailsViewModel != null) {
                        // read mGssDetailsViewModel.taxLabel
                        gssDetailsViewModelTaxLabel = mGssDetailsViewModel.getTaxLabel();
                    }
            }
            if ((dirtyFlags & 0x4004001L) != 0) {
                    if (mGssDetailsViewModel != null) {
                        // read mGssDetailsViewModel.allAgePrice
                        gssDetailsViewModelAllAgePrice = mGssDetailsViewModel.getAllAgePrice();
                    }
            }
            if ((dirtyFlags & 0x4020001L) != 0) {
                    if (mGssDetailsViewModel != null) {
                        // read mGssDetailsViewModel.reviewLabel
                        gssDetailsViewModelReviewLabel = mGssDetailsViewModel.getReviewLabel();
                    }
            }
            if ((dirtyFlags & 0x4000041L) != 0) {
                    if (mGssDetailsViewModel != null) {
                        // read mGssDetailsViewModel.ticketDescription
                        gssDetailsViewModelTicketDescription = mGssDetailsViewModel.getTicketDescription();
                    }
            }
            // Subtotal label (bit 18) and subtotal amount (bit 19) are read separately.
            if ((dirtyFlags & 0x4040001L) != 0) {

                    if (mGssDetailsViewModel != null) {
                        // read mGssDetailsViewModel.subtotalLabel
                        gssDetailsViewModelSubtotalLabel = mGssDetailsViewModel.getSubtotalLabel();
                    }
            }
            if ((dirtyFlags & 0x4010001L) != 0) {
                    if (mGssDetailsViewModel != null) {
                        // read mGssDetailsViewModel.allAgeTotal
                        gssDetailsViewModelAllAgeTotal = mGssDetailsViewModel.getAllAgeTotal();
                    }
            }
            if ((dirtyFlags & 0x4080001L) != 0) {
                    if (mGssDetailsViewModel != null) {
                        // read mGssDetailsViewModel.subtotalAmount
                        gssDetailsViewModelSubtotalAmount = mGssDetailsViewModel.getSubtotalAmount();
                    }
            }
            // Bit 23 reloads the total amount; the total label uses bit 22.
            if ((dirtyFlags & 0x4800001L) != 0) {

                    if (mGssDetailsViewModel != null) {
                        // read mGssDetailsViewModel.totalAmount
                        gssDetailsViewModelTotalAmount = mGssDetailsViewModel.getTotalAmount();
                    }
            }
            // Bit 12 drives the child row visibility; false when the model is null.
            if ((dirtyFlags & 0x4001001L) != 0) {
                    if (mGssDetailsViewModel != null) {
                        // read mGssDetailsViewModel.childPresent
                        gssDetailsViewModelChildPresent = mGssDetailsViewModel.isChildPresent();
                    }
            }
            if ((dirtyFlags & 0x6000001L) != 0) {
                    if (mGssDetailsViewModel != null) {
                        // read mGssDetailsViewModel.ctaLabel
                        gssDetailsViewModelCtaLabel = mGssDetailsViewModel.getCtaLabel();
                    }
            }

            // Same pattern as the adult quantity: a child quantity of 2 becomes "x2", and a null
            // model gives "x0".
            if ((dirtyFlags & 0x4008001L) != 0) {

                    if (mGssDetailsViewModel != null) {
                        // read mGssDetailsViewModel.childQuantity
                        gssDetailsViewModelChildQuantity = mGssDetailsViewModel.getChildQuantity();
                    }
                    // read ("x") + (mGssDetailsViewModel.childQuantity)
                    gssDetailsViewModelChildQuantityStringValueOfX = ("x") + (gssDetailsViewModelChildQuantity);
            }
            // Entitlement title (bit 5) and description (bit 4) are read separately.
            if ((dirtyFlags & 0x4000021L) != 0) {


                    if (mGssDetailsViewModel != null) {
                        // read mGssDetailsViewModel.entitlementTitle
                        gssDetailsViewModelEntitlementTitle = mGssDetailsViewModel.getEntitlementTitle();
                    }
            }
            if ((dirtyFlags & 0x4000011L) != 0) {
                    if (mGssDetailsViewModel != null) {
                        // read mGssDetailsViewModel.entitlementDescription
                        gssDetailsViewModelEntitlementDescription = mGssDetailsViewModel.getEntitlementDescription();
                    }
            }
            // Bit 11 reloads the adult total, shown in subtitleText.
            if ((dirtyFlags & 0x4000801L) != 0) {


                    if (mGssDetailsViewModel != null) {
                        // read mGssDetailsViewModel.adultTotal
                        gssDetailsViewModelAdultTotal = mGssDetailsViewModel.getAdultTotal();
                    }
            }
        }
        // Each view update repeats the mask of its read, so a view is written only when its value
        // was read this pass. View names do not follow the values they get: titleText receives the
        // adult price.
        if ((dirtyFlags & 0x4000201L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, gssDetailsViewModelAdultPrice);
        }
        // subtitleText receives the adult total.
        if ((dirtyFlags & 0x4000801L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, gssDetailsViewModelAdultTotal);
        }
        // dateText receives the "x"-prefixed adult quantity.
        if ((dirtyFlags & 0x4000401L) != 0) {

            TextViewBindingAdapter.setText(this.dateText, gssDetailsViewModelAdultQuantityStringValueOfX);
        }
        if ((dirtyFlags & 0x4000101L) != 0) {

            TextViewBindingAdapter.setText(this.timeText, gssDetailsViewModelTicketTypeLabel);
        }
        // Gets false with a null model, so the button stays disabled until a model reports
        // ctaEnabled true.
        if ((dirtyFlags & 0x5000001L) != 0) {

            this.actionButton.setEnabled(gssDetailsViewModelCtaEnabled);
        }
        // Only bit 26 guards this step, so the listener is attached on the constructor's
        // invalidateAll and on any later invalidateAll, not on property changes.
        if ((dirtyFlags & 0x4000000L) != 0) {

            this.actionButton.setOnClickListener(mCallback);
        }
        // The CTA label is written into the action button itself.
        if ((dirtyFlags & 0x6000001L) != 0) {

            TextViewBindingAdapter.setText(this.actionButton, gssDetailsViewModelCtaLabel);
        }
        // nameText receives the all-age price and codeText, below, the all-age total.
        if ((dirtyFlags & 0x4004001L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, gssDetailsViewModelAllAgePrice);
        }
        if ((dirtyFlags & 0x4010001L) != 0) {

            TextViewBindingAdapter.setText(this.codeText, gssDetailsViewModelAllAgeTotal);
        }
        // typeText receives the "x"-prefixed child quantity, and statusText, below, the child
        // ticket label.
        if ((dirtyFlags & 0x4008001L) != 0) {

            TextViewBindingAdapter.setText(this.typeText, gssDetailsViewModelChildQuantityStringValueOfX);
        }
        if ((dirtyFlags & 0x4002001L) != 0) {

            TextViewBindingAdapter.setText(this.statusText, gssDetailsViewModelChildTicketLabel);
        }
        // Scroll view visibility comes from the isInitialized value read under the same mask.
        if ((dirtyFlags & 0x4000005L) != 0) {

            ViewExtensions.setVisible(this.mScrollView, gssDetailsViewModelShowMessage);
        }
        // amountText receives the entitlement description and totalText, further down, the
        // entitlement title.
        if ((dirtyFlags & 0x4000011L) != 0) {

            TextViewBindingAdapter.setText(this.amountText, gssDetailsViewModelEntitlementDescription);
        }
        // quantityText receives the subtotal amount and priceText, below, the subtotal label.
        if ((dirtyFlags & 0x4080001L) != 0) {

            TextViewBindingAdapter.setText(this.quantityText, gssDetailsViewModelSubtotalAmount);
        }
        if ((dirtyFlags & 0x4040001L) != 0) {

            TextViewBindingAdapter.setText(this.priceText, gssDetailsViewModelSubtotalLabel);
        }
        if ((dirtyFlags & 0x4000021L) != 0) {

            TextViewBindingAdapter.setText(this.totalText, gssDetailsViewModelEntitlementTitle);
        }
        // noteText receives the review label, reloaded on bit 17.
        if ((dirtyFlags & 0x4020001L) != 0) {

            TextViewBindingAdapter.setText(this.noteText, gssDetailsViewModelReviewLabel);
        }
        // secondRow and thirdRow follow isAdultPresent and isChildPresent; a null model passes
        // false for both.
        if ((dirtyFlags & 0x4000081L) != 0) {

            ViewExtensions.setVisible(this.secondRow, gssDetailsViewModelAdultPresent);
        }
        if ((dirtyFlags & 0x4001001L) != 0) {

            ViewExtensions.setVisible(this.thirdRow, gssDetailsViewModelChildPresent);
        }
        // rowValueText gets the tax amount and rowLabelText the tax label.
        if ((dirtyFlags & 0x4200001L) != 0) {

            TextViewBindingAdapter.setText(this.rowValueText, gssDetailsViewModelTaxAmount);
        }
        if ((dirtyFlags & 0x4100001L) != 0) {

            TextViewBindingAdapter.setText(this.rowLabelText, gssDetailsViewModelTaxLabel);
        }
        // qrCaptionText gets the total amount and expiryText the total label.
        if ((dirtyFlags & 0x4800001L) != 0) {

            TextViewBindingAdapter.setText(this.qrCaptionText, gssDetailsViewModelTotalAmount);
        }
        if ((dirtyFlags & 0x4400001L) != 0) {

            TextViewBindingAdapter.setText(this.expiryText, gssDetailsViewModelTotalLabel);
        }
        // extraText gets the date-change label and extraValueText the ticket description.
        if ((dirtyFlags & 0x4000009L) != 0) {

            TextViewBindingAdapter.setText(this.extraText, gssDetailsViewModelDateChangeLabel);
        }
        if ((dirtyFlags & 0x4000041L) != 0) {

            TextViewBindingAdapter.setText(this.extraValueText, gssDetailsViewModelTicketDescription);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // mGssCardViewModel
        RetryCallback mGssCardViewModel = this.mGssCardViewModel;
        // mGssCardViewModel != null
        boolean gssCardViewModelJavaLangObjectNull = false;

        // sourceId is not checked because mCallback is the only listener built with this handler.
        // A click before setGssCardViewModel, or after it is set to null, does nothing.
        gssCardViewModelJavaLangObjectNull = (mGssCardViewModel) != (null);
        if (gssCardViewModelJavaLangObjectNull) {

            // onRetry runs on the callback stored at click time, not the one present at the last
            // bind.
            mGssCardViewModel.onRetry();
        }
    }
}
