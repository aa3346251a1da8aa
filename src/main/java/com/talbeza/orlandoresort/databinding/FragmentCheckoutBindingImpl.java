/*
 * Keeps a checkout screen's views in step with a CheckoutViewModel, a LoadingViewModel, a
 * CountryStateOptions handler and a CheckoutListener, and sends the user's edits back. Setters and
 * change callbacks record what changed as bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits and reads only the model values the set bits
 * need. It then writes labels, visibility, card fields and child-binding variables, and finally
 * runs the four included bindings. Inverse listeners copy typed text, spinner positions and the
 * checkbox state into the view model, while clicks and spinner selections reach the
 * CheckoutListener through handleClick and handleItemSelected, keyed by a local listener id.
 */
package com.talbeza.orlandoresort.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.account.address.AddressViewModel;
import com.talbeza.orlandoresort.controller.userinterface.checkout.CardDetailsViewModel;
import com.talbeza.orlandoresort.controller.userinterface.checkout.CheckoutListener;
import com.talbeza.orlandoresort.controller.userinterface.checkout.CheckoutViewModel;
import com.talbeza.orlandoresort.controller.userinterface.checkout.CountryStateOptions;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.link.LinkClickListener;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.generated.callback.ItemSelectedListener;
import com.talbeza.orlandoresort.model.data.pricing.DisplayPricingModel;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.talbeza.orlandoresort.view.spinner.NDSpinner;
import com.talbeza.orlandoresort.view.spinner.NoDefaultSpinner;
import com.talbeza.orlandoresort.view.textview.InputFilters;
import com.talbeza.orlandoresort.view.textview.LinkMovementMethod;
import com.solranex.core.binding.ItemAdapter;
import com.solranex.globaldesign.util.ViewExtensions;

import io.card.payment.CardType;

/**
 * Acts as the handler for every ClickListener and ItemSelectedListener built in the constructor,
 * so each click or selection arrives here carrying the small integer id that was passed when that
 * listener was created.
 */
public class FragmentCheckoutBindingImpl extends CheckoutFormBinding implements ItemSelectedListener.ItemSelectedHandler, ClickListener.ClickHandler {

    /**
     * Describes the four included layouts. For each host view slot (0, 15, 36 and 38) it records
     * the include's tag, the slot its binding takes (47, 44, 45 and 46) and its layout resource.
     * The 56 is the size of the slot array that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(56);
    /**
     * Maps the ids of views that have no binding expressions to slots 48 through 55, so
     * mapBindings still finds them and the constructor can pass them to the superclass fields.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(
            0, new String[]{"include_loading"},
            new int[]{47}, new int[]{com.talbeza.hollywoodresort.R.layout.include_loading});
        sIncludes.setIncludes(
            15, new String[]{"layout_save_credit_card_wallet"},
            new int[]{44}, new int[]{com.talbeza.hollywoodresort.R.layout.layout_save_credit_card_wallet});
        sIncludes.setIncludes(
            36, new String[]{"layout_address_information"},
            new int[]{45}, new int[]{com.talbeza.hollywoodresort.R.layout.layout_address_information});
        sIncludes.setIncludes(
            38, new String[]{"layout_address_information"},
            new int[]{46}, new int[]{com.talbeza.hollywoodresort.R.layout.layout_address_information});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.image_lock, 48);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.image_security_certified, 49);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.flexpay_separator2, 50);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.saved_cards_spinner_arrow, 51);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.saved_billing_info_primary_address_text, 52);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.saved_shipping_info_primary_address_text, 53);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.checkout_saved_card_details, 54);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.checkout_new_card_form, 55);
    }

    /**
     * Inverse binding for the card number field. On each text change it reads the field's current
     * text and stores it in the card form. If no view model or card form is bound yet, the edit is
     * dropped, not queued.
     */
    private InverseBindingListener creditCardNumberWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String creditCardNumber = TextViewBindingAdapter.getTextString(FragmentCheckoutBindingImpl.this.creditCardNumberField);
            CheckoutViewModel data = FragmentCheckoutBindingImpl.this.mCheckoutViewModel;
            if (data != null) {
                CardDetailsViewModel dataCardForm = data.getCardForm();
                if (dataCardForm != null) {
                    dataCardForm.setCreditCardNumber(creditCardNumber);
                }
            }
        }
    };
    /**
     * Stores the month spinner's selected position as the expiration month, not the entry text.
     * executeBindings hands the same number back to setSelectedItemPosition, so position 0
     * round-trips as month value 0, and a position of -1 with nothing selected would be stored as
     * -1.
     */
    private InverseBindingListener expirationMonthWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            int selectedItemPosition = FragmentCheckoutBindingImpl.this.expirationMonthSpinner.getSelectedItemPosition();
            CheckoutViewModel data = FragmentCheckoutBindingImpl.this.mCheckoutViewModel;
            if (data != null) {
                CardDetailsViewModel dataCardForm = data.getCardForm();
                if (dataCardForm != null) {
                    dataCardForm.setExpirationMonth(selectedItemPosition);
                }
            }
        }
    };
    /**
     * Copies the security code text into the card form on every change and skips the write when
     * either the view model or its card form is null.
     */
    private InverseBindingListener securityCodeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String securityCode = TextViewBindingAdapter.getTextString(FragmentCheckoutBindingImpl.this.securityCodeField);
            CheckoutViewModel data = FragmentCheckoutBindingImpl.this.mCheckoutViewModel;
            if (data != null) {
                CardDetailsViewModel dataCardForm = data.getCardForm();
                if (dataCardForm != null) {
                    dataCardForm.setSecurityCode(securityCode);
                }
            }
        }
    };
    /**
     * Like the month watcher, it keeps the year as an index into CardDetailsViewModel.years, which
     * the first full bind installs as this spinner's entries. The stored number therefore only
     * means something together with that array's order.
     */
    private InverseBindingListener expirationYearWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            int selectedItemPosition = FragmentCheckoutBindingImpl.this.expirationYearSpinner.getSelectedItemPosition();
            CheckoutViewModel data = FragmentCheckoutBindingImpl.this.mCheckoutViewModel;
            if (data != null) {
                CardDetailsViewModel dataCardForm = data.getCardForm();
                if (dataCardForm != null) {
                    dataCardForm.setExpirationYear(selectedItemPosition);
                }
            }
        }
    };
    /**
     * Writes the checkbox state straight to the view model's same-as-billing flag. executeBindings
     * reads that flag back under dirty bit 0x4000 and uses it to set the box's checked state.
     */
    private InverseBindingListener saveCardCheckedWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = FragmentCheckoutBindingImpl.this.mboundView92.isChecked();
            CheckoutViewModel data = FragmentCheckoutBindingImpl.this.mCheckoutViewModel;
            if (data != null) {
                data.setSameAsBillingAddress(checked);
            }
        }
    };
    // One bit per changed variable or observed property; bits above 0x800000 are set while binding
    private long mDirtyFlags = -1L;
    /**
     * The fields below hold views and the loading include located by mapBindings. Each is final
     * and set once in the constructor from a fixed slot of the bindings array.
     */
    private final FrameLayout mboundView0;
    private final CommonBinding mboundView47;
    private final TextView mboundView2;
    private final ImageView mboundView22;
    private final ImageView mboundView23;
    private final TextView mboundView3;
    private final RelativeLayout mboundView4;
    private final ImageView mboundView42;
    private final TextView mboundView5;
    private final RecyclerView mboundView7;
    private final TextView mboundView8;
    private final ImageView mboundView82;
    private final RelativeLayout mboundView83;
    private final RelativeLayout mboundView84;
    private final RelativeLayout mboundView85;
    private final LinearLayout mboundView36;
    private final TextView mboundView86;
    private final LinearLayout mboundView87;
    private final TextView mboundView88;
    private final CheckBox mboundView92;
    private final LinearLayout mboundView93;
    private final TextView mboundView95;
    private final Button mboundView96;
    private final TextView mboundView97;
    private final ImageView mboundView98;
    private final ImageView mboundView99;
    private final ImageView mboundView100;
    /**
     * These listeners are built once in the constructor with fixed local ids and attached only
     * during a full rebind. They read mCheckoutOption when they fire, so replacing the
     * CheckoutListener needs no reattachment.
     */
    private final AdapterViewBindingAdapter.OnItemSelected expirationMonthSelectedListener;
    private final AdapterViewBindingAdapter.OnItemSelected mCallback90;
    private final View.OnClickListener addressEditClickListener;
    private final View.OnClickListener purchaseClickListener;
    private final AdapterViewBindingAdapter.OnItemSelected cardTypeSelectedListener;
    private final View.OnClickListener submitClickListener;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback8;

    /**
     * Public entry point. mapBindings walks the inflated root and fills a 56-slot array with views
     * and include bindings, placed as sIncludes and sViewsWithIds describe; the private
     * constructor then reads views from that array by index.
     */
    public FragmentCheckoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private FragmentCheckoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the count of local observable field ids, 0 through 9, that onFieldChange
        // switches on. The remaining arguments hand views from the slot array to the superclass
        // fields by fixed slot.
        super(bindingComponent, root, 10
            , (android.view.View) bindings[50]
            , (android.widget.EditText) bindings[16]
            , (com.talbeza.orlandoresort.view.spinner.NDSpinner) bindings[14]
            , (com.talbeza.orlandoresort.view.spinner.NoDefaultSpinner) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.EditText) bindings[23]
            , (com.talbeza.orlandoresort.view.spinner.NoDefaultSpinner) bindings[20]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[49]
            , (com.talbeza.orlandoresort.databinding.AddressFormBinding) bindings[45]
            , (com.talbeza.orlandoresort.databinding.AddressFormBinding) bindings[46]
            , (com.talbeza.orlandoresort.databinding.TridionCheckBinding) bindings[44]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[27]
            , (com.talbeza.orlandoresort.view.spinner.NDSpinner) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[34]
            , (com.talbeza.orlandoresort.view.spinner.NDSpinner) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[55]
            );
        // Clearing each view's tag removes the binding marker mapBindings used to find it, so the
        // tags are free again once the views are held in fields.
        this.creditCardNumberField.setTag(null);
        this.savedCardSpinner.setTag(null);
        this.expirationMonthSpinner.setTag(null);
        this.addressSelectionLayout.setTag(null);
        this.securityCodeField.setTag(null);
        this.expirationYearSpinner.setTag(null);
        // Registers the include bindings as children of this one, so they follow this binding's
        // lifecycle and can be rebound from it.
        setContainedBinding(this.billingAddressInclude);
        setContainedBinding(this.shippingAddressInclude);
        setContainedBinding(this.saveCardInclude);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView47 = (CommonBinding) bindings[47];
        setContainedBinding(this.mboundView47);
        // The digits in the mboundView field names do not match their slots: mboundView2 reads
        // slot 1 and mboundView7 slot 2. Go by the array index when the layout changes.
        this.mboundView2 = (TextView) bindings[1];
        this.mboundView2.setTag(null);
        this.mboundView22 = (ImageView) bindings[10];
        this.mboundView22.setTag(null);
        this.mboundView23 = (ImageView) bindings[11];
        this.mboundView23.setTag(null);
        this.mboundView3 = (TextView) bindings[12];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[13];
        this.mboundView4.setTag(null);
        this.mboundView42 = (ImageView) bindings[17];
        this.mboundView42.setTag(null);
        this.mboundView5 = (TextView) bindings[18];
        this.mboundView5.setTag(null);
        this.mboundView7 = (RecyclerView) bindings[2];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[21];
        this.mboundView8.setTag(null);
        this.mboundView82 = (ImageView) bindings[22];
        this.mboundView82.setTag(null);
        this.mboundView83 = (RelativeLayout) bindings[24];
        this.mboundView83.setTag(null);
        this.mboundView84 = (RelativeLayout) bindings[3];
        this.mboundView84.setTag(null);
        this.mboundView85 = (RelativeLayout) bindings[30];
        this.mboundView85.setTag(null);
        this.mboundView36 = (LinearLayout) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView86 = (TextView) bindings[37];
        this.mboundView86.setTag(null);
        this.mboundView87 = (LinearLayout) bindings[38];
        this.mboundView87.setTag(null);
        this.mboundView88 = (TextView) bindings[39];
        this.mboundView88.setTag(null);
        this.mboundView92 = (CheckBox) bindings[40];
        this.mboundView92.setTag(null);
        this.mboundView93 = (LinearLayout) bindings[41];
        this.mboundView93.setTag(null);
        this.mboundView95 = (TextView) bindings[42];
        this.mboundView95.setTag(null);
        this.mboundView96 = (Button) bindings[43];
        this.mboundView96.setTag(null);
        this.mboundView97 = (TextView) bindings[6];
        this.mboundView97.setTag(null);
        this.mboundView98 = (ImageView) bindings[7];
        this.mboundView98.setTag(null);
        this.mboundView99 = (ImageView) bindings[8];
        this.mboundView99.setTag(null);
        this.mboundView100 = (ImageView) bindings[9];
        this.mboundView100.setTag(null);
        this.todaysTotalLabelText.setTag(null);
        this.todaysTotalAmountText.setTag(null);
        this.billingEditLabel.setTag(null);
        this.billingPrimaryLabel.setTag(null);
        this.savedBillingInfoSpinner.setTag(null);
        this.billingSelectAddressLabel.setTag(null);
        this.billingLabelText.setTag(null);
        this.shippingEditLabel.setTag(null);
        this.shippingPrimaryLabel.setTag(null);
        this.savedShippingInfoSpinner.setTag(null);
        this.shippingSelectAddressLabel.setTag(null);
        this.shippingLabelText.setTag(null);
        setRootTag(root);
        // Local ids 1, 5 and 6 route through handleItemSelected, and 2, 3, 4, 7 and 8 through
        // handleClick. The id, not the field name, decides which CheckoutListener method runs.
        this.expirationMonthSelectedListener = new ItemSelectedListener(this, 1);
        this.mCallback90 = new ItemSelectedListener(this, 6);
        this.addressEditClickListener = new ClickListener(this, 4);
        this.purchaseClickListener = new ClickListener(this, 8);
        this.cardTypeSelectedListener = new ItemSelectedListener(this, 5);
        this.submitClickListener = new ClickListener(this, 2);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback8 = new ClickListener(this, 7);
        // Replaces the all-ones starting value of mDirtyFlags with only the full-rebind bit and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x800000L;
        }
        this.saveCardInclude.invalidateAll();
        this.billingAddressInclude.invalidateAll();
        this.shippingAddressInclude.invalidateAll();
        this.mboundView47.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (saveCardInclude.hasPendingBindings()) {
            return true;
        }
        if (billingAddressInclude.hasPendingBindings()) {
            return true;
        }
        if (shippingAddressInclude.hasPendingBindings()) {
            return true;
        }
        if (mboundView47.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (147 == variableId) {
            setCheckoutOption((CheckoutListener) variable);
        }
        else if (667 == variableId) {
            setCommonViewModel((LoadingViewModel) variable);
        }
        else if (283 == variableId) {
            setCheckoutViewModel((CheckoutViewModel) variable);
        }
        else if (257 == variableId) {
            setCheckoutHandler((CountryStateOptions) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCheckoutOption(CheckoutListener CheckoutOption) {
        this.mCheckoutOption = CheckoutOption;
        // The lock pairs with the snapshot in executeBindings, so a bit set from another thread is
        // never cleared before a pass has read it.
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setCommonViewModel(LoadingViewModel CommonViewModel) {
        updateRegistration(2, CommonViewModel);
        this.mCommonViewModel = CommonViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(667);
        super.requestRebind();
    }
    @Override
    public void setCheckoutViewModel(CheckoutViewModel CheckoutViewModel) {
        updateRegistration(5, CheckoutViewModel);
        this.mCheckoutViewModel = CheckoutViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    public void setCheckoutHandler(CountryStateOptions CheckoutHandler) {
        updateRegistration(6, CheckoutHandler);
        this.mCheckoutHandler = CheckoutHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCheckoutViewModelPricingModel((DisplayPricingModel) object, fieldId);
            case 1 :
                return onChangeAddressInclude((AddressFormBinding) object, fieldId);
            case 2 :
                return onChangeCommonViewModel((LoadingViewModel) object, fieldId);
            case 3 :
                return onChangeCheckoutViewModelShippingAddress((AddressViewModel) object, fieldId);
            case 4 :
                return onChangeCheckoutViewModelAddressInfo((AddressViewModel) object, fieldId);
            case 5 :
                return onChangeCheckoutViewModel((CheckoutViewModel) object, fieldId);
            case 6 :
                return onChangeCheckoutHandler((CountryStateOptions) object, fieldId);
            case 7 :
                return onChangeSaveCardInclude((TridionCheckBinding) object, fieldId);
            case 8 :
                return onChangeCheckoutViewModelCardFormCreditCardInfo((CardDetailsViewModel) object, fieldId);
            case 9 :
                return onChangeOtherAddressInclude((AddressFormBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole pricing model changed. Its bit 0x1 is in the masks for today's
     * total, the payment-plan section and the view-model block. Field 1287 sets 0x800, which
     * reaches only today's total text.
     */
    private boolean onChangeCheckoutViewModelPricingModel(DisplayPricingModel CheckoutViewModelPricingModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1287) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressInclude(AddressFormBinding AddressInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reuses bit 0x4, the bit the setter sets, so a new loading model and a change inside the
     * current one both end in setCommonCallbacks on the loading include.
     */
    private boolean onChangeCommonViewModel(LoadingViewModel CommonViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which makes executeBindings read the shipping address again and hand it to
     * shippingAddressInclude.
     */
    private boolean onChangeCheckoutViewModelShippingAddress(AddressViewModel CheckoutViewModelShippingAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, which makes executeBindings read the billing address again and hand it to
     * billingAddressInclude.
     */
    private boolean onChangeCheckoutViewModelAddressInfo(AddressViewModel CheckoutViewModelAddressInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each view-model property id maps to one dirty bit, so only the views that depend on it are
     * rewritten. For example, 1059 sets 0x2000, which is in the 0x802020 mask for
     * address-selection visibility. 857 reuses 0x1, so the pricing model is read again, and 259
     * reuses 0x100, so the card form and all its values are read again.
     */
    private boolean onChangeCheckoutViewModel(CheckoutViewModel CheckoutViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 856) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 857) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 259) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1059) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 1058) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 936) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 1285) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x40 so the next pass gives both address includes the handler again.
     */
    private boolean onChangeCheckoutHandler(CountryStateOptions CheckoutHandler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSaveCardInclude(TridionCheckBinding SaveCardInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Card-form property ids select single fields: 261 the card number (0x80000), 389 the month
     * (0x100000), 391 the year (0x200000), 1027 the security code (0x400000) and 368 the brand
     * icons and card-type text (0x40000). Id 0 sets 0x100, which makes the pass read all of them.
     */
    private boolean onChangeCheckoutViewModelCardFormCreditCardInfo(CardDetailsViewModel CheckoutViewModelCardFormCreditCardInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 368) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 261) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 389) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 391) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 1027) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOtherAddressInclude(AddressFormBinding OtherAddressInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The variables are copied into locals once, so a setter running during this pass cannot
        // mix values from two different models.
        LoadingViewModel commonViewModel = this.mCommonViewModel;
        CheckoutViewModel checkoutViewModel = this.mCheckoutViewModel;
        CountryStateOptions checkoutHandler = this.mCheckoutHandler;
        String shippingAddressLabel;
        int saveCardVisibility;
        CardDetailsViewModel cardForm;
        boolean discoverOrUnknownCard;
        boolean cardTypeUnrecognized;
        boolean allowAddressSelection;
        String todaysTotalLabel;
        String shippingLabel;
        String billingAddressLabel;
        boolean mastercardOrUnknownCard;
        String todaysTotalText;
        boolean allRequiredFieldsComplete;
        boolean sameAsBillingAddress;
        boolean jcbOrUnknownCard;
        boolean amexOrUnknownCard;
        int expirationYear;
        String securityCode;
        int expirationMonth;
        String sameAsBillingAddressLabel;
        String completePurchaseLabel;
        boolean hasPaymentPlans;
        String cardInformationLabel;
        String yearLabel;
        boolean visaOrUnknownCard;
        boolean flexPayTermsVisible;
        String creditCardNumberLabel;
        AddressViewModel billingAddress;
        String billingLabel;
        ItemAdapter pricingAdapter;
        String addCardLabel;
        boolean disallowAddressSelection;
        AddressViewModel shippingAddress;
        String monthLabel;
        SpannableString flexPaySignupTnc;
        String creditCardNumber;
        String securityCodeLabel;
        String expirationDateLabel;
        String editLabel;
        String primaryLabel;
        String selectAddressLabel;
        // 0xfff939 covers every bit that depends on the view model, its pricing model, its
        // addresses or its card form, plus the full-rebind bit. Changes limited to the loading
        // model, the handler, the listener or the includes skip this whole block.
        if ((0xfff939L & dirtyFlags) != 0L) {
            // Labels are read only when the whole model changed or on a full rebind. No single
            // property id refreshes them, so a label change inside a bound model needs a field-0
            // change or invalidateAll.
            long labelsDirty = dirtyFlags & 0x800020L;
            if (labelsDirty != 0L) {
                boolean defaultAddressSelected;
                if (checkoutViewModel != null) {
                    editLabel = checkoutViewModel.getEditLabel();
                    cardInformationLabel = checkoutViewModel.getCardInformationLabel();
                    sameAsBillingAddressLabel = checkoutViewModel.getSameAsBillingAddressLabel();
                    billingLabel = checkoutViewModel.getBillingLabel();
                    yearLabel = checkoutViewModel.getYearLabel();
                    completePurchaseLabel = checkoutViewModel.getCompletePurchaseLabel();
                    addCardLabel = checkoutViewModel.getAddCardLabel();
                    expirationDateLabel = checkoutViewModel.getExpirationDateLabel();
                    securityCodeLabel = checkoutViewModel.getSecurityCodeLabel();
                    creditCardNumberLabel = checkoutViewModel.getCreditCardNumberWithScanLabel();
                    monthLabel = checkoutViewModel.getMonthLabel();
                    primaryLabel = checkoutViewModel.getPrimaryLabel();
                    todaysTotalLabel = checkoutViewModel.getTodaysTotalLabel();
                    shippingAddressLabel = checkoutViewModel.getShippingAddressLabel();
                    selectAddressLabel = checkoutViewModel.getSelectAddressLabel();
                    shippingLabel = checkoutViewModel.getShippingLabel();
                    billingAddressLabel = checkoutViewModel.getBillingAddressLabel();
                    defaultAddressSelected = checkoutViewModel.getDefaultAddressSelected();
                } else {
                    defaultAddressSelected = false;
                    editLabel = null;
                    cardInformationLabel = null;
                    sameAsBillingAddressLabel = null;
                    billingLabel = null;
                    yearLabel = null;
                    completePurchaseLabel = null;
                    addCardLabel = null;
                    expirationDateLabel = null;
                    securityCodeLabel = null;
                    creditCardNumberLabel = null;
                    monthLabel = null;
                    primaryLabel = null;
                    todaysTotalLabel = null;
                    shippingAddressLabel = null;
                    selectAddressLabel = null;
                    shippingLabel = null;
                    billingAddressLabel = null;
                }
                if (labelsDirty != 0L) {
                    // Bits above 0x800000 live only for this pass. They record which branch of a
                    // condition was taken, so later steps know which dependent values to read.
                    dirtyFlags |= defaultAddressSelected ? 134217728L : 67108864L;
                }
                // The save-card include is shown only when a default address is selected; with a
                // null view model it is hidden.
                saveCardVisibility = defaultAddressSelected ? View.VISIBLE : View.GONE;
            } else {
                saveCardVisibility = 0;
                editLabel = null;
                cardInformationLabel = null;
                sameAsBillingAddressLabel = null;
                billingLabel = null;
                yearLabel = null;
                completePurchaseLabel = null;
                addCardLabel = null;
                expirationDateLabel = null;
                securityCodeLabel = null;
                creditCardNumberLabel = null;
                monthLabel = null;
                primaryLabel = null;
                todaysTotalLabel = null;
                shippingAddressLabel = null;
                selectAddressLabel = null;
                shippingLabel = null;
                billingAddressLabel = null;
            }
            // 0x800821 joins the pricing-model bits 0x1 and 0x800 with the model and full-rebind
            // bits, so a new total text alone still reaches todaysTotalAmountText.
            if ((dirtyFlags & 0x800821L) != 0L) {
                DisplayPricingModel pricingModel;
                if (checkoutViewModel != null) {
                    pricingModel = checkoutViewModel.getPricingModel();
                } else {
                    pricingModel = null;
                }
                // Registers local field 0 again on each read, so the binding tracks whichever
                // pricing model the view model now returns. A null model ends that observation.
                updateRegistration(0, pricingModel);
                if (pricingModel != null) {
                    todaysTotalText = pricingModel.getTodaysTotalText();
                } else {
                    todaysTotalText = null;
                }
                // Payment plans count as present whenever getPaymentPlanModels returns non-null,
                // so an empty list still shows the plan section. Only a null list or a null
                // pricing model hides it.
                if ((dirtyFlags & 0x800021L) != 0L && (pricingModel != null ? pricingModel.getPaymentPlanModels() : null) != null) {
                    hasPaymentPlans = true;
                } else {
                    hasPaymentPlans = false;
                }
            } else {
                hasPaymentPlans = false;
                todaysTotalText = null;
            }
            // The purchase button's enabled state comes from this flag. Bit 0x20000, set by
            // property id 55, refreshes it without touching anything else.
            if ((dirtyFlags & 0x820020L) != 0L && checkoutViewModel != null) {
                allRequiredFieldsComplete = checkoutViewModel.getAllRequiredFieldsComplete();
            } else {
                allRequiredFieldsComplete = false;
            }
            if ((dirtyFlags & 0x804020L) != 0L && checkoutViewModel != null) {
                sameAsBillingAddress = checkoutViewModel.getSameAsBillingAddress();
            } else {
                sameAsBillingAddress = false;
            }
            if ((dirtyFlags & 0x800028L) != 0L) {
                if (checkoutViewModel != null) {
                    // Addresses are read as fields, not through getters. They are registered as
                    // local fields 3 and 4 so edits inside an address reach onFieldChange.
                    shippingAddress = checkoutViewModel.shippingAddress;
                } else {
                    shippingAddress = null;
                }
                updateRegistration(3, shippingAddress);
            } else {
                shippingAddress = null;
            }
            if ((dirtyFlags & 0x800030L) != 0L) {
                if (checkoutViewModel != null) {
                    billingAddress = checkoutViewModel.billingAddress;
                } else {
                    billingAddress = null;
                }
                updateRegistration(4, billingAddress);
            } else {
                billingAddress = null;
            }
            // The pricing list's adapter is read again only on a new model, property 856 (bit
            // 0x1000) or a full rebind.
            if ((dirtyFlags & 0x801020L) != 0L && checkoutViewModel != null) {
                pricingAdapter = checkoutViewModel.getPricingAdapter();
            } else {
                pricingAdapter = null;
            }
            if ((dirtyFlags & 0x810020L) != 0L) {
                // The terms text is built from the currently selected link, so any change that
                // sets bit 0x10000 rebuilds the whole spannable string.
                LinkClickListener selectedLink = checkoutViewModel != null ? checkoutViewModel.getSelectedLink() : null;
                if (checkoutViewModel != null) {
                    flexPaySignupTnc = checkoutViewModel.getFlexPaySignupTnc(selectedLink);
                } else {
                    flexPaySignupTnc = null;
                }
            } else {
                flexPaySignupTnc = null;
            }
            // Property 936 (bit 0x8000) controls whether the terms block under mboundView93 is
            // shown, by reading whether a payment plan is selected.
            if ((dirtyFlags & 0x808020L) != 0L && checkoutViewModel != null) {
                flexPayTermsVisible = checkoutViewModel.getPaymentPlanSelected();
            } else {
                flexPayTermsVisible = false;
            }
            // 0xfc0120 joins the card-field bits 0x40000 to 0x400000, the card-form bit 0x100, the
            // model bit and the full-rebind bit. Registering the form as local field 8 keeps
            // field-level changes coming in.
            if ((dirtyFlags & 0xfc0120L) != 0L) {
                if (checkoutViewModel != null) {
                    cardForm = checkoutViewModel.getCardForm();
                } else {
                    cardForm = null;
                }
                updateRegistration(8, cardForm);
                long cardIconsDirty = dirtyFlags & 0x840120L;
                if (cardIconsDirty != 0L) {
                    if (cardForm != null) {
                        // Each flag covers a single brand or the unknown case. With a null card
                        // form all five are false, which hides every brand icon.
                        visaOrUnknownCard = cardForm.isVisaOrUnknownCard();
                        mastercardOrUnknownCard = cardForm.isMastercardOrUnknownCard();
                        jcbOrUnknownCard = cardForm.isJcbOrUnknownCard();
                        discoverOrUnknownCard = cardForm.isDiscoverOrUnknownCard();
                        amexOrUnknownCard = cardForm.isAmexOrUnknownCard();
                    } else {
                        visaOrUnknownCard = false;
                        mastercardOrUnknownCard = false;
                        jcbOrUnknownCard = false;
                        discoverOrUnknownCard = false;
                        amexOrUnknownCard = false;
                    }
                    if (cardIconsDirty != 0L) {
                        // Bit 0x20000000 or 0x10000000 records whether Discover matched, so the
                        // Diners check further down runs only when it did not.
                        if (discoverOrUnknownCard) {
                            dirtyFlags |= 0x20000000L;
                        } else {
                            dirtyFlags |= 0x10000000L;
                        }
                    }
                } else {
                    visaOrUnknownCard = false;
                    mastercardOrUnknownCard = false;
                    jcbOrUnknownCard = false;
                    discoverOrUnknownCard = false;
                    amexOrUnknownCard = false;
                }
                // Each card value is fetched only when its own bit, the card-form bit or the model
                // bit is set. With a null card form the text fields get null and the spinners get
                // position 0.
                creditCardNumber = (dirtyFlags & 0x880120L) != 0L && cardForm != null ? cardForm.getCreditCardNumber() : null;
                if ((dirtyFlags & 0xa00120L) != 0L && cardForm != null) {
                    expirationYear = cardForm.getExpirationYear();
                } else {
                    expirationYear = 0;
                }
                if ((dirtyFlags & 0xc00120L) != 0L && cardForm != null) {
                    securityCode = cardForm.getSecurityCode();
                } else {
                    securityCode = null;
                }
                if ((dirtyFlags & 0x900120L) != 0L && cardForm != null) {
                    expirationMonth = cardForm.getExpirationMonth();
                } else {
                    expirationMonth = 0;
                }
                long cardTypeDirty = dirtyFlags & 0x840120L;
                if (cardTypeDirty != 0L) {
                    // A null card form counts as unrecognized. Bit 0x80000000 then asks for the
                    // accepted-cards label and 0x40000000 for the card type name, so only the
                    // value that will be shown is fetched.
                    cardTypeUnrecognized = !(cardForm != null ? cardForm.hasRecognizedCardType() : false);
                    if (cardTypeDirty != 0L) {
                        if (cardTypeUnrecognized) {
                            dirtyFlags |= 0x80000000L;
                        } else {
                            dirtyFlags |= 0x40000000L;
                        }
                    }
                } else {
                    cardTypeUnrecognized = false;
                }
            } else {
                creditCardNumber = null;
                visaOrUnknownCard = false;
                cardForm = null;
                mastercardOrUnknownCard = false;
                jcbOrUnknownCard = false;
                discoverOrUnknownCard = false;
                amexOrUnknownCard = false;
                expirationYear = 0;
                securityCode = null;
                expirationMonth = 0;
                cardTypeUnrecognized = false;
            }
            // Uses the 0x802020 mask: the model, property 1059 (bit 0x2000) or a full rebind.
            long allowSelectionDirty = dirtyFlags & 0x802020L;
            if (allowSelectionDirty != 0L) {
                if (checkoutViewModel != null) {
                    allowAddressSelection = checkoutViewModel.allowAddressSelection;
                } else {
                    allowAddressSelection = false;
                }
                if (allowSelectionDirty != 0L) {
                    // Exactly one of 0x200000000 and 0x100000000 is set here, and exactly one of
                    // 0x2000000 and 0x1000000 below. Because allow and disallow are opposites, one
                    // of 0x200000000 and 0x2000000 is set in every case, so the second-address
                    // check further down runs whenever selection is computed again.
                    dirtyFlags |= allowAddressSelection ? 8589934592L : 4294967296L;
                }
                disallowAddressSelection = !allowAddressSelection;
                if ((dirtyFlags & 0x802020L) != 0L) {
                    dirtyFlags |= disallowAddressSelection ? 33554432L : 16777216L;
                }
            } else {
                allowAddressSelection = false;
                disallowAddressSelection = false;
            }
        } else {
            yearLabel = null;
            allowAddressSelection = false;
            securityCodeLabel = null;
            addCardLabel = null;
            saveCardVisibility = 0;
            expirationDateLabel = null;
            disallowAddressSelection = false;
            monthLabel = null;
            cardInformationLabel = null;
            cardForm = null;
            creditCardNumber = null;
            creditCardNumberLabel = null;
            flexPaySignupTnc = null;
            flexPayTermsVisible = false;
            hasPaymentPlans = false;
            pricingAdapter = null;
            visaOrUnknownCard = false;
            shippingAddress = null;
            billingAddress = null;
            billingLabel = null;
            editLabel = null;
            completePurchaseLabel = null;
            sameAsBillingAddressLabel = null;
            shippingAddressLabel = null;
            billingAddressLabel = null;
            discoverOrUnknownCard = false;
            cardTypeUnrecognized = false;
            primaryLabel = null;
            todaysTotalLabel = null;
            selectAddressLabel = null;
            shippingLabel = null;
            mastercardOrUnknownCard = false;
            todaysTotalText = null;
            allRequiredFieldsComplete = false;
            sameAsBillingAddress = false;
            jcbOrUnknownCard = false;
            amexOrUnknownCard = false;
            expirationYear = 0;
            securityCode = null;
            expirationMonth = 0;
        }
        long handlerDirty = dirtyFlags & 0x800040L;
        // Bit 0x800000 comes only from invalidateAll, so the work guarded by initialBind (filters,
        // spinner entries and listener wiring) happens once per invalidation rather than on every
        // change.
        long initialBind = dirtyFlags & 0x800000L;
        String[] months;
        String[] years;
        if (initialBind != 0L) {
            // Month and year entries come from static arrays. They are fetched only on a full
            // rebind, which is when setEntries below uses them.
            months = CardDetailsViewModel.months;
            years = CardDetailsViewModel.years;
        } else {
            months = null;
            years = null;
        }
        // Read only when the card type is unrecognized, because that is the only case in which
        // cardTypeText uses it.
        String cardsAcceptedLabel = (dirtyFlags & 0x80000000L) != 0L && checkoutViewModel != null ? checkoutViewModel.getCardsAcceptedLabel() : null;
        boolean shippingRequired;
        // 0x202000000 joins the allowed and disallowed branch bits set above, so this reads the
        // second-address requirement in either branch.
        if ((dirtyFlags & 0x202000000L) != 0L && checkoutViewModel != null) {
            shippingRequired = checkoutViewModel.isSecondAddressRequired();
        } else {
            shippingRequired = false;
        }
        String cardTypeName;
        // Uses the enum constant's name as display text. A null card form or card type gives null
        // text.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            CardType cardType;
            if (cardForm != null) {
                cardType = cardForm.getCardType();
            } else {
                cardType = null;
            }
            if (cardType != null) {
                cardTypeName = cardType.name();
            } else {
                cardTypeName = null;
            }
        } else {
            cardTypeName = null;
        }
        boolean dinersOrUnknownCard;
        // Diners is asked only when bit 0x10000000 shows that Discover did not match; otherwise
        // the shared icon is already shown.
        if ((dirtyFlags & 0x10000000L) != 0L && cardForm != null) {
            dinersOrUnknownCard = cardForm.isDinersClubOrUnknownCard();
        } else {
            dinersOrUnknownCard = false;
        }
        long addressSelectionDirty = dirtyFlags & 0x802020L;
        boolean shippingFormVisible;
        if (addressSelectionDirty != 0L) {
            // Trace: with selection allowed and a second address required, shippingFormVisible is
            // false and shippingRequired stays true, so mboundView85 shows. With selection
            // disallowed, shippingFormVisible takes the requirement and shippingRequired is
            // cleared, so mboundView87 shows instead.
            shippingFormVisible = disallowAddressSelection ? shippingRequired : false;
            // from here on shippingRequired also requires address selection to be allowed
            if (!allowAddressSelection) {
                shippingRequired = false;
            }
        } else {
            shippingRequired = false;
            shippingFormVisible = false;
        }
        long cardIconsDirty = dirtyFlags & 0x840120L;
        boolean discoverOrDinersCard;
        if (cardIconsDirty != 0L) {
            // mboundView22 shows when the card matches Discover or Diners, or when no brand is
            // known.
            discoverOrDinersCard = discoverOrUnknownCard ? true : dinersOrUnknownCard;
        } else {
            discoverOrDinersCard = false;
        }
        long cardTypeTextDirty = dirtyFlags & 0x840120L;
        // A recognized type shows its enum name in mboundView97; an unrecognized one shows the
        // accepted-cards label instead.
        String cardTypeText = cardTypeTextDirty != 0L ? !cardTypeUnrecognized ? cardTypeName : cardsAcceptedLabel : null;
        if ((dirtyFlags & 0x880120L) != 0L) {
            // Setting the text here can fire creditCardNumberWatcher, which writes the value back.
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
            // keeps that round trip from looping.
            TextViewBindingAdapter.setText(this.creditCardNumberField, creditCardNumber);
        }
        if (initialBind != 0L) {
            // Limits the card field to digits and 17 characters as the user types. The security
            // code field below gets digits and 4 characters.
            InputFilters.setInputFilters(this.creditCardNumberField,
                    InputFilters.arr(InputFilters.allowedChars("1234567890"), InputFilters.length(17)));
            TextViewBindingAdapter.setTextWatcher(this.creditCardNumberField, null, null, null, creditCardNumberWatcher);
            // Listener id 1 goes on savedCardSpinner and is routed to onSavedCardSelected.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.savedCardSpinner, expirationMonthSelectedListener, null, null);
            // Entries are set before the inverse listener is attached. The selected position is
            // applied later in this pass, under the month bit.
            AbsSpinnerBindingAdapter.setEntries(this.expirationMonthSpinner, months);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.expirationMonthSpinner, null, null, expirationMonthWatcher);
            InputFilters.setInputFilters(this.securityCodeField,
                    InputFilters.arr(InputFilters.allowedChars("1234567890"), InputFilters.length(4)));
            TextViewBindingAdapter.setTextWatcher(this.securityCodeField, null, null, null, securityCodeWatcher);
            AbsSpinnerBindingAdapter.setEntries(this.expirationYearSpinner, years);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.expirationYearSpinner, null, null, expirationYearWatcher);
            // A click here reaches handleClick with local id 2.
            this.mboundView42.setOnClickListener(submitClickListener);
            // The divider decoration for the pricing list is added only on a full rebind.
            Bindings.setDividerItemDecoration(this.mboundView7,
                    AppCompatResources.getDrawable(this.mboundView7.getContext(),
                    com.talbeza.hollywoodresort.R.drawable.shape_divider_pricing));
            this.mboundView82.setOnClickListener(mCallback3);
            // Only the inverse listener is attached, so checking the box updates the model and
            // notifies no other listener.
            CompoundButtonBindingAdapter.setListeners(this.mboundView92, null, saveCardCheckedWatcher);
            // A link movement method lets the clickable spans in the terms text receive taps.
            this.mboundView95.setMovementMethod(LinkMovementMethod.getInstance());
            this.mboundView96.setOnClickListener(purchaseClickListener);
            TextViewBindingAdapter.setDrawableEnd(this.billingEditLabel,
                    AppCompatResources.getDrawable(this.billingEditLabel.getContext(),
                    com.talbeza.hollywoodresort.R.drawable.ic_arrow_right_blue));
            // A click on billingEditLabel reaches handleClick with local id 4.
            this.billingEditLabel.setOnClickListener(addressEditClickListener);
            // Listener id 5 goes on savedBillingInfoSpinner and is routed to
            // onBillingAddressSelected.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.savedBillingInfoSpinner, cardTypeSelectedListener, null, null);
            TextViewBindingAdapter.setDrawableEnd(this.shippingEditLabel,
                    AppCompatResources.getDrawable(this.shippingEditLabel.getContext(),
                    com.talbeza.hollywoodresort.R.drawable.ic_arrow_right_blue));
            // A click on shippingEditLabel reaches handleClick with local id 7.
            this.shippingEditLabel.setOnClickListener(mCallback8);
            // A selection on savedShippingInfoSpinner reaches handleItemSelected with local id 6.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.savedShippingInfoSpinner, mCallback90, null, null);
        }
        // Labels, prompts and the visibility that depends on address selection or a default
        // address are written only when the model itself changed or on a full rebind.
        if ((dirtyFlags & 0x800020L) != 0L) {
            this.savedCardSpinner.setPrompt(addCardLabel);
            this.expirationMonthSpinner.setPrompt(monthLabel);
            ViewExtensions.setVisible(this.addressSelectionLayout, disallowAddressSelection);
            this.expirationYearSpinner.setPrompt(yearLabel);
            this.saveCardInclude.getRoot().setVisibility(saveCardVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, cardInformationLabel);
            TextViewBindingAdapter.setText(this.mboundView3, creditCardNumberLabel);
            // mboundView4 and mboundView83 show only when address selection is allowed.
            // addressSelectionLayout and mboundView36 show in the opposite case, so exactly one
            // group is visible.
            ViewExtensions.setVisible(this.mboundView4, allowAddressSelection);
            TextViewBindingAdapter.setText(this.mboundView5, expirationDateLabel);
            TextViewBindingAdapter.setText(this.mboundView8, securityCodeLabel);
            ViewExtensions.setVisible(this.mboundView83, allowAddressSelection);
            ViewExtensions.setVisible(this.mboundView36, disallowAddressSelection);
            TextViewBindingAdapter.setText(this.mboundView86, billingAddressLabel);
            TextViewBindingAdapter.setText(this.mboundView88, shippingAddressLabel);
            TextViewBindingAdapter.setText(this.mboundView92, sameAsBillingAddressLabel);
            TextViewBindingAdapter.setText(this.mboundView96, completePurchaseLabel);
            TextViewBindingAdapter.setText(this.todaysTotalLabelText, todaysTotalLabel);
            TextViewBindingAdapter.setText(this.billingEditLabel, editLabel);
            TextViewBindingAdapter.setText(this.billingPrimaryLabel, primaryLabel);
            TextViewBindingAdapter.setText(this.billingSelectAddressLabel, selectAddressLabel);
            TextViewBindingAdapter.setText(this.billingLabelText, billingLabel);
            TextViewBindingAdapter.setText(this.shippingEditLabel, editLabel);
            TextViewBindingAdapter.setText(this.shippingPrimaryLabel, primaryLabel);
            TextViewBindingAdapter.setText(this.shippingSelectAddressLabel, selectAddressLabel);
            TextViewBindingAdapter.setText(this.shippingLabelText, shippingLabel);
        }
        // setSelectedItemPosition moves the spinner only when the position differs, so the inverse
        // watcher does not echo unchanged values back to the card form.
        if ((0x900120L & dirtyFlags) != 0L) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.expirationMonthSpinner, expirationMonth);
        }
        if ((0xc00120L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.securityCodeField, securityCode);
        }
        if ((0xa00120L & dirtyFlags) != 0L) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.expirationYearSpinner, expirationYear);
        }
        // Child variables are set before the children run at the end of this pass, so the includes
        // bind the new values in the same pass.
        if ((dirtyFlags & 0x800030L) != 0L) {
            this.billingAddressInclude.setAddressViewModel(billingAddress);
        }
        // Both address includes get the same CountryStateOptions handler.
        if (handlerDirty != 0L) {
            this.billingAddressInclude.setCheckoutViewModel(checkoutHandler);
            this.shippingAddressInclude.setCheckoutViewModel(checkoutHandler);
        }
        if ((dirtyFlags & 0x800028L) != 0L) {
            this.shippingAddressInclude.setAddressViewModel(shippingAddress);
        }
        // 0x800004 fires on a new or changed loading model, or on a full rebind.
        if ((0x800004L & dirtyFlags) != 0L) {
            this.mboundView47.setCommonCallbacks(commonViewModel);
        }
        // Each brand icon follows the flag computed above; the first icon stands for both Discover
        // and Diners.
        if (cardIconsDirty != 0L) {
            ViewExtensions.setVisible(this.mboundView22, discoverOrDinersCard);
            ViewExtensions.setVisible(this.mboundView23, jcbOrUnknownCard);
            ViewExtensions.setVisible(this.mboundView98, amexOrUnknownCard);
            ViewExtensions.setVisible(this.mboundView99, mastercardOrUnknownCard);
            ViewExtensions.setVisible(this.mboundView100, visaOrUnknownCard);
        }
        if ((dirtyFlags & 0x801020L) != 0L) {
            // Setting the adapter replaces the pricing list's contents; a null adapter leaves the
            // list empty.
            this.mboundView7.setAdapter(pricingAdapter);
        }
        // Shown only when the pricing model reports a non-null payment plan list, as computed
        // above.
        if ((dirtyFlags & 0x800021L) != 0L) {
            ViewExtensions.setVisible(this.mboundView84, hasPaymentPlans);
        }
        // These two rows use the trace worked out at shippingFormVisible, and at most one of them
        // is visible.
        if (addressSelectionDirty != 0L) {
            ViewExtensions.setVisible(this.mboundView85, shippingRequired);
            ViewExtensions.setVisible(this.mboundView87, shippingFormVisible);
        }
        if ((dirtyFlags & 0x804020L) != 0L) {
            // CompoundButtonBindingAdapter.setChecked skips unchanged values, so
            // saveCardCheckedWatcher is not set off in a loop.
            CompoundButtonBindingAdapter.setChecked(this.mboundView92, sameAsBillingAddress);
        }
        if ((0x808020L & dirtyFlags) != 0L) {
            ViewExtensions.setVisible(this.mboundView93, flexPayTermsVisible);
        }
        if ((0x810020L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView95, flexPaySignupTnc);
        }
        if ((dirtyFlags & 0x820020L) != 0L) {
            // The purchase button stays disabled until the model reports every required field
            // complete; with no model it is disabled.
            this.mboundView96.setEnabled(allRequiredFieldsComplete);
        }
        if (cardTypeTextDirty != 0L) {
            TextViewBindingAdapter.setText(this.mboundView97, cardTypeText);
        }
        if ((dirtyFlags & 0x800821L) != 0L) {
            // Null when there is no view model or no pricing model, which clears the total.
            TextViewBindingAdapter.setText(this.todaysTotalAmountText, todaysTotalText);
        }

        // The children run after this binding has pushed its variables into them, so each include
        // binds with current values.
        ViewDataBinding.executeBindingsOn(saveCardInclude);
        ViewDataBinding.executeBindingsOn(billingAddressInclude);
        ViewDataBinding.executeBindingsOn(shippingAddressInclude);
        ViewDataBinding.executeBindingsOn(mboundView47);
    }

    @Override
    public final void handleClick(int localId, View view) {
        switch(localId) {
            case 2: {
                CheckoutListener checkoutOption = mCheckoutOption;
                if (checkoutOption != null) {
                    checkoutOption.onScanCard();
                }
                break;
            }
            case 3: {
                CheckoutListener checkoutOption = mCheckoutOption;
                if (checkoutOption != null) {
                    checkoutOption.onAddAddressClicked();
                }
                break;
            }
            case 4: {
                CheckoutListener checkoutOption = mCheckoutOption;
                if (checkoutOption != null) {
                    checkoutOption.onEditPricing();
                }
                break;
            }
            case 7: {
                CheckoutListener checkoutOption = mCheckoutOption;
                if (checkoutOption != null) {
                    checkoutOption.onAddCardClicked();
                }
                break;
            }
            case 8: {
                CheckoutListener checkoutOption = mCheckoutOption;
                if (checkoutOption != null) {
                    checkoutOption.onSubmitPayment();
                }
                break;
            }
        }
    }
    @Override
    public final void handleItemSelected(int localId, AdapterView adapterView, View view, int position, long id) {
        switch(localId) {
            case 1: {
                CheckoutListener checkoutOption = mCheckoutOption;
                if (checkoutOption != null) {
                    checkoutOption.onShippingAddressSelected(adapterView, position);
                }
                break;
            }
            case 5: {
                CheckoutListener checkoutOption = mCheckoutOption;
                if (checkoutOption != null) {
                    checkoutOption.onBillingAddressSelected(adapterView, position);
                }
                break;
            }
            case 6: {
                CheckoutListener checkoutOption = mCheckoutOption;
                if (checkoutOption != null) {
                    checkoutOption.onCardTypeSelected(adapterView, position);
                }
                break;
            }
        }
    }
}
