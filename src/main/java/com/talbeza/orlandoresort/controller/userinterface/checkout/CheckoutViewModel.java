/*
 * Holds the checkout form state for data binding: a card details model, billing and shipping
 * address models, saved addresses and cards, and pricing rows shown through a list adapter.
 * Changes on the card form, on either address or on the payment plan flag reach one shared
 * callback, which recomputes allRequiredFieldsComplete. At payment time buildPaymentRequest turns
 * the form into a stored-card or new-card instruction with billing details.
 * createOrderConfirmation then combines the server response with the billing name and the stored
 * pricing model.
 */
package com.talbeza.orlandoresort.controller.userinterface.checkout;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.SpinnerAdapter;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.talbeza.orlandoresort.controller.userinterface.account.address.AddressViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.pricing.PricingItem;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.link.LinkClickListener;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.guestselfservice.EntitlementSummary;
import com.talbeza.orlandoresort.databinding.CheckoutFormBinding;
import com.talbeza.orlandoresort.model.data.pricing.DisplayPaymentPlanModel;
import com.talbeza.orlandoresort.model.data.pricing.DisplayPricingModel;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.common.DisplayPricing;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.checkout.CheckoutInstruction;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.checkout.payment.CardExpiration;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.checkout.payment.CardPayment;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.checkout.payment.StoredCardPayment;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.checkout.payment.billing.BillingAddress;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.checkout.payment.billing.BillingInfo;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.checkout.payment.billing.PersonName;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.checkout.payment.billing.PhoneNumber;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletFolioCard;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.quickcart.checkout.PaymentSummary;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.quickcart.checkout.QuickCartCheckoutResponse;
import com.talbeza.orlandoresort.utils.CurrencyUtils;
import com.solranex.core.binding.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class CheckoutViewModel extends BaseObservable {

    /**
     * Read once when the object is built. Every label getter below reads from this captured
     * configuration.
     */
    private TridionConfig labels = CartInventoryErrors.getTridionConfig();
    private final Typeface typeface;

    /**
     * Only updateDefaultAddressSelected reads this. When it is false, defaultAddressSelected stays
     * false for every position.
     */
    public final boolean allowAddressSelection;

    /**
     * Both address models are built from the same CountryStateOptions and are watched for
     * validity. The shipping model only counts when secondAddressRequired is set.
     */
    public final AddressViewModel billingAddress;
    public final AddressViewModel shippingAddress;

    /**
     * The list object is never replaced. setAddresses clears and refills it, so a reference
     * obtained from getAddresses stays current.
     */
    private ArrayList<AddressViewModel> addresses = new ArrayList<>();
    private List<WalletFolioCard> folioCards = new ArrayList<>();

    /**
     * Its validity feeds checkAllRequiredFieldsValid through the callback attached in the
     * constructor. A non-null name on card selects the stored-card path in buildPaymentRequest.
     */
    public CardDetailsViewModel cardForm;

    private boolean expanded;
    private boolean sameAsBillingAddress;
    private boolean secondAddressRequired;

    private boolean savedCardSelected;
    private boolean cvvRequired;
    private boolean defaultAddressSelected;
    private boolean secondaryValid;
    /**
     * Recomputed by checkAllRequiredFieldsValid whenever a watched property changes, and also
     * whenever secondaryValid or secondAddressRequired is set.
     */
    private boolean allRequiredFieldsComplete;

    private LinkClickListener selectedLink;

    /**
     * Starts empty. setPricing clears it and replaces its items.
     */
    private ItemAdapter pricingAdapter = new ItemAdapter(null);
    private DisplayPricingModel pricingModel;
    /**
     * Kept as an ObservableBoolean so the shared callback can subscribe to it the same way as to
     * the child models.
     */
    private ObservableBoolean paymentPlanSelected = new ObservableBoolean();

    public CheckoutViewModel(final boolean allowAddressSelection,
        CountryStateOptions countryStateOptions, Typeface typeface) {
        this.allowAddressSelection = allowAddressSelection;
        this.billingAddress = new AddressViewModel(countryStateOptions);
        this.shippingAddress = new AddressViewModel(countryStateOptions);
        this.cardForm = new CardDetailsViewModel();
        this.typeface = typeface;
        // Initial values are set before the listeners are attached. setSecondaryValid runs the
        // completeness check once during construction.
        setPaymentPlanSelected(false);
        setSecondaryValid(false);
        // propertyChangedListener is already set here even though it is declared below, because
        // field initializers run before the constructor body.
        cardForm.addOnPropertyChangedCallback(propertyChangedListener);
        billingAddress.addOnPropertyChangedCallback(propertyChangedListener);
        shippingAddress.addOnPropertyChangedCallback(propertyChangedListener);
        paymentPlanSelected.addOnPropertyChangedCallback(propertyChangedListener);
    }

    /**
     * Ignores which property changed. Any notification from a watched model triggers a full
     * revalidation.
     */
    public Observable.OnPropertyChangedCallback propertyChangedListener = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(final Observable iObservable, final int i) {
            checkAllRequiredFieldsValid();
        }
    };

    /**
     * Example: with secondAddressRequired false and no plan selected, only the card form and the
     * billing address must be valid. The shipping address is checked only when a second address is
     * required.
     */
    private void checkAllRequiredFieldsValid() {
        // a selected payment plan additionally requires secondaryValid to be set
        setAllRequiredFieldsComplete(cardForm.areAllFieldsValid()
            && billingAddress.areAllFieldsValid() && (!isSecondAddressRequired()
            || shippingAddress.areAllFieldsValid()) && (!getPaymentPlanSelected()
            || getSecondaryValid()));
    }

    public SpannableString getFlexPaySignupTnc(LinkClickListener listener) {
        return labels.getFlexPaySignupTNC(listener, typeface);
    }

    public String getMonthLabel() {
        return labels.getMonthLabel();
    }

    /**
     * Takes the last four digits and issuer from the first payment summary, passing null for both
     * when the list is null or empty. The total is formatted by the given configuration, and the
     * pricing model is whichever one setPricing or setPricingModel stored last.
     */
    OrderConfirmationInfo createOrderConfirmation(QuickCartCheckoutResponse paymentResponse,
        final TridionConfig tridionConfig, final String reservationUserEmail) {
        List<PaymentSummary> summaries = paymentResponse.getPaymentSummaryList();
        PaymentSummaryViewModel paymentSummary =
            new PaymentSummaryViewModel((summaries != null && !summaries.isEmpty()) ?
                summaries.get(0).getLastFourDigits() :
                null, (summaries != null && !summaries.isEmpty()) ?
                summaries.get(0).getIssuerName() :
                null, tridionConfig.getFormattedPrice(paymentResponse.getTotalPayment()),
                getPricingModel());

        OrderConfirmationInfo info = new OrderConfirmationInfo();
        info.confirmationNumber = paymentResponse.getOrderId();
        // The confirmation name comes from the billing address, while the email comes from the
        // caller.
        info.firstName = billingAddress.getFirstName();
        info.lastName = billingAddress.getLastName();
        info.emailAddress = reservationUserEmail;
        info.paymentSummaryInfo = paymentSummary;
        return info;
    }

    public String getPrimaryLabel() {
        return labels.getPrimaryLabel();
    }

    public boolean getSavedCardSelected() {
        return savedCardSelected;
    }

    public String getSameAsBillingAddressLabel() {
        return labels.getSameAsBillingAddressLabel();
    }

    public ArrayList<AddressViewModel> getAddresses() {
        return addresses;
    }

    public List<WalletFolioCard> getFolioCards() {
        return folioCards;
    }

    public String getSecurityCodeLabel() {
        return labels.getSecurityCodeLabel();
    }

    public String getSelectAddressLabel() {
        return labels.getSelectAddressLabel();
    }

    public String getShippingAddressLabel() {
        return labels.getShippingAddressLabel();
    }

    public boolean getSameAsBillingAddress() {
        return sameAsBillingAddress;
    }

    public String getShippingLabel() {
        return labels.getShippingLabel();
    }

    public boolean isSecondAddressRequired() {
        return secondAddressRequired;
    }

    public LinkClickListener getSelectedLink() {
        return selectedLink;
    }

    public String getTodaysTotalLabel() {
        return labels.getTodaysTotalLabel();
    }

    public String getYearLabel() {
        return labels.getYearLabel();
    }

    public boolean getSecondaryValid() {
        return secondaryValid;
    }

    public boolean getPaymentPlanSelected() {
        return paymentPlanSelected.get();
    }

    public boolean getDefaultAddressSelected() {
        return defaultAddressSelected;
    }

    public void setExpanded(boolean e) {
        expanded = e;
        notifyPropertyChanged(333);
    }

    /**
     * Revalidates right away because secondaryValid is a plain field, not one of the watched
     * observables.
     */
    public void setSecondaryValid(boolean v) {
        secondaryValid = v;
        notifyPropertyChanged(422);
        checkAllRequiredFieldsValid();
    }

    public void setPricingModel(DisplayPricingModel model) {
        pricingModel = model;
        notifyPropertyChanged(857);
    }

    /**
     * After construction, a change of value here also triggers revalidation through the shared
     * callback watching paymentPlanSelected.
     */
    public void setPaymentPlanSelected(boolean p) {
        paymentPlanSelected.set(p);
        notifyPropertyChanged(936);
    }

    public void setSavedCardSelected(boolean s) {
        savedCardSelected = s;
        notifyPropertyChanged(937);
    }

    public void setCvvRequired(boolean cvvRequired) {
        this.cvvRequired = cvvRequired;
        notifyPropertyChanged(938);
    }

    public ItemAdapter getPricingAdapter() {
        return pricingAdapter;
    }

    public DisplayPricingModel getPricingModel() {
        return pricingModel;
    }

    /**
     * Example: with address selection allowed, position 0 sets the flag and any other position
     * clears it. With selection disallowed, the flag is false for every position.
     */
    public void updateDefaultAddressSelected(int i) {
        defaultAddressSelected = allowAddressSelection && i == 0;
        notifyPropertyChanged(988);
    }

    /**
     * Copies the elements into the existing list. A null or empty argument leaves the list empty,
     * and the change is announced either way.
     */
    public void setAddresses(List<AddressViewModel> addresses) {
        this.addresses.clear();
        if (addresses != null && addresses.size() > 0) {
            for (AddressViewModel a : addresses) {
                this.addresses.add(a);
            }
        }
        notifyPropertyChanged(989);
    }

    /**
     * Unlike setAddresses, this stores the caller's list reference itself, so later changes to
     * that list show through getFolioCards.
     */
    public void setFolioCards(List<WalletFolioCard> folioCards) {
        this.folioCards = folioCards;
        notifyPropertyChanged(990);
    }

    /**
     * Only a true value copies the billing fields into the shipping model. Setting false leaves
     * whatever the shipping model already holds.
     */
    public void setSameAsBillingAddress(boolean sameAsBillingAddress) {
        this.sameAsBillingAddress = sameAsBillingAddress;
        if (sameAsBillingAddress) {
            shippingAddress.copyFrom(billingAddress);
        }
        notifyPropertyChanged(1058);
    }

    /**
     * Revalidates because this flag decides whether the shipping address counts toward
     * completeness.
     */
    public void setSecondAddressRequired(boolean secondAddressRequired) {
        this.secondAddressRequired = secondAddressRequired;
        notifyPropertyChanged(1059);
        checkAllRequiredFieldsValid();
    }

    public void setSelectedLink(LinkClickListener selectedLink) {
        this.selectedLink = selectedLink;
        notifyPropertyChanged(1285);
    }

    public String getAddCardLabel() {
        return labels.getAddCardLabel();
    }

    /**
     * Rebuilds the pricing rows from scratch. The total row comes first if its text is non-empty,
     * then one row per non-null payment plan, and every row is marked selected. Example: a total
     * text plus two plans, one of them null, gives two rows.
     */
    public void setPricing(DisplayPricing d) {
        pricingAdapter.clearItems();
        // Must run before the reads below, which use the pricingModel field that this call sets.
        setPricingModel(new DisplayPricingModel(d));
        List<PricingItem> items = new ArrayList<>();
        if (!TextUtils.isEmpty(pricingModel.getTotalValueText())) {
            PricingItem item = new PricingItem(labels.getTotalLabel(),
                pricingModel.getTotalValueText());
            item.setSelected(true);
            items.add(item);
        }

        if ((pricingModel.getPaymentPlanModels() != null)
            && (!pricingModel.getPaymentPlanModels().isEmpty())) {
            for (DisplayPaymentPlanModel model : pricingModel.getPaymentPlanModels()) {
                if (model != null) {
                    PricingItem item =
                        new PricingItem(model.getTitle(), model.getAmountFinanced(),
                            model.getDescription());
                    item.setSelected(true);
                    items.add(item);
                }
            }
        }
        pricingAdapter.replaceItems(items.toArray());
    }

    public boolean getAllRequiredFieldsComplete() {
        return allRequiredFieldsComplete;
    }

    public String getBillingAddressLabel() {
        return labels.getBillingAddressLabel();
    }

    public String getBillingLabel() {
        return labels.getBillingLabel();
    }

    public String getCardInformationLabel() {
        return labels.getCardInformationLabel();
    }

    /**
     * Fires a change notification even when the value is unchanged, since every revalidation goes
     * through this setter.
     */
    public void setAllRequiredFieldsComplete(boolean allRequiredFieldsComplete) {
        this.allRequiredFieldsComplete = allRequiredFieldsComplete;
        notifyPropertyChanged(55);
    }

    public String getCardsAcceptedLabel() {
        return labels.getCardsAcceptedLabel();
    }

    /**
     * Returns null only when there is no card form. A non-null name on card is sent as the stored
     * payment card id, with no number or expiration. Otherwise a new card payment is built from
     * the form. Both paths pay the summary's grand total and carry the same billing info, and the
     * instruction receives exactly one non-null payment together with its label.
     */
    CheckoutInstruction buildPaymentRequest(
        final EntitlementSummary entitlementSummary, final CheckoutFormBinding form) {
        CheckoutInstruction instruction = null;
        CardPayment cardPayInstruction;
        StoredCardPayment savedCardPayInstruction;
        String instructionLabel;
        CardDetailsViewModel cardForm = getCardForm();
        if (cardForm != null) {
            if (cardForm.getNameOnCard() != null) {
                savedCardPayInstruction = new StoredCardPayment();
                savedCardPayInstruction.setPaymentCardId(cardForm.getNameOnCard());
                savedCardPayInstruction.setAmountToPay(entitlementSummary.getGrandTotal());
                savedCardPayInstruction.setBillingInfo(buildBillingInfo());
                instructionLabel = "saved_card_payment_instruction";
                cardPayInstruction = null;
            } else {
                cardPayInstruction = new CardPayment();
                final CardExpiration expiration = new CardExpiration();
                // The form model holds spinner positions, so the month and year are read back as
                // the adapter items at those positions. A missing adapter or item leaves that part
                // of the expiration unset.
                SpinnerAdapter monthAdapter = form.expirationMonthSpinner.getAdapter();
                if (monthAdapter != null) {
                    Object monthObj = monthAdapter.getItem(cardForm.getExpirationMonth());
                    if (monthObj != null) {
                        String monthStr = String.valueOf(monthObj);
                        expiration.setMonth(monthStr);
                    }
                }

                SpinnerAdapter yearAdapter = form.expirationYearSpinner.getAdapter();
                if (yearAdapter != null) {
                    Object yearObj = yearAdapter.getItem(cardForm.getExpirationYear());
                    if (yearObj != null) {
                        // The year item is converted to an int with CurrencyUtils.parseInteger
                        // before it is stored.
                        int yearInt = CurrencyUtils.parseInteger(String.valueOf(yearObj));
                        expiration.setYear(yearInt);
                    }
                }

                cardPayInstruction.setExpiration(expiration);
                cardPayInstruction.setNumber(cardForm.getCreditCardNumber());
                // Saving to the wallet follows the checkbox state at the moment of the call.
                cardPayInstruction.setSaveToWallet(form.saveCardInclude.checkBox.isChecked());
                cardPayInstruction.setSecurityCode(cardForm.getSecurityCode());

                instructionLabel = "new_card_payment_instruction";
                cardPayInstruction.setAmountToPay(entitlementSummary.getGrandTotal());
                cardPayInstruction.setBillingInfo(buildBillingInfo());

                savedCardPayInstruction = null;
            }
            instruction = new CheckoutInstruction(instructionLabel, cardPayInstruction,
                savedCardPayInstruction);
        }
        return instruction;
    }

    /**
     * Maps the billing address model into the request shape, with postal use fixed to billing. The
     * same primary flag goes to both the address and the phone number.
     */
    private BillingInfo buildBillingInfo() {
        BillingAddress.BillingAddressBuilder billaddrBuilder =
            new BillingAddress.BillingAddressBuilder().withCity(billingAddress.getCity())
                .withCountryCode(billingAddress.getCountryCode())
                .withLine1(billingAddress.getAddressLine1())
                .withLine2(billingAddress.getAddressLine2())
                .withPostalCode(billingAddress.getZipCode()).withPostalUse("billing")
                .withState(billingAddress.getStateCode())
                .withPrimary(billingAddress.isPrimary());
        // This local shadows the field, which is why the name and phone below read
        // this.billingAddress.
        BillingAddress billingAddress = billaddrBuilder.build();
        PersonName.PersonNameBuilder nameBuilder = new PersonName.PersonNameBuilder()
            .withFirst(this.billingAddress.getFirstName())
            .withLast(this.billingAddress.getLastName());
        PersonName personName = nameBuilder.build();
        PhoneNumber.PhoneNumberBuilder phoneBuilder = new PhoneNumber.PhoneNumberBuilder()
            .withNumber(this.billingAddress.getPhone())
            .withPrimary(this.billingAddress.isPrimary());
        PhoneNumber phoneNumber = phoneBuilder.build();
        BillingInfo.BillingInfoBuilder billBuilder = new BillingInfo.BillingInfoBuilder()
            .withAddress(billingAddress).withName(personName).withPhoneNumber(phoneNumber);
        return billBuilder.build();
    }

    public String getCompletePurchaseLabel() {
        return labels.getCompletePurchaseLabel();
    }

    public CardDetailsViewModel getCardForm() {
        return cardForm;
    }

    public String getCreditCardNumberWithScanLabel() {
        return labels.getCreditCardNumberWithScanLabel();
    }

    public String getEditLabel() {
        return labels.getEditLabel();
    }

    public String getExpirationDateLabel() {
        return labels.getExpirationDateLabel();
    }
}
