/*
 * Drives the payment step of ticket checkout. It loads wallet cards, the cart order or quick-cart
 * summary, shipping options and the guest's saved addresses into a shared CheckoutViewModel bound
 * to the form. On submit it runs the integer `step` field through a chain of stages in
 * advanceStep: validate the card, refresh the order, save the billing address, save the shipping
 * address, set the shipping method, then pay. Each network stage resumes in handleNetworkResponse,
 * which dispatches by response type and usually calls advanceStep again. `purchaseFlow` chooses
 * between the cart path and the quick-cart path, and a result launches an order confirmation
 * screen or finishes the host activity with a result code.
 */
package com.talbeza.orlandoresort.controller.userinterface.checkout;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.core.app.TaskStackBuilder;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.account.AccountUtils;
import com.talbeza.orlandoresort.controller.userinterface.account.address.AddressInformationActivity;
import com.talbeza.orlandoresort.controller.userinterface.account.address.AddressViewModel;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavTab;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.dialog.DialogUtils;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.ShippingOptionUtils;
import com.talbeza.orlandoresort.controller.userinterface.link.LinkClickListener;
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment;
import com.talbeza.orlandoresort.controller.userinterface.shopping.ShoppingAnalyticsTracker;
import com.talbeza.orlandoresort.controller.userinterface.shoppingcart.ShoppingCartActivity;
import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment;
import com.talbeza.orlandoresort.controller.userinterface.utils.CardUtils;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.CardSpinnerAdapter;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.guestselfservice.EntitlementSummary;
import com.talbeza.orlandoresort.databinding.CheckoutFormBinding;
import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.model.state.account.AddressHolder;
import com.talbeza.orlandoresort.model.state.country_state.CountryStateProvider;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.Address;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.GuestProfile;
import com.talbeza.orlandoresort.network.commerce.domain.account.request.CreateGuestProfileRequest;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.GuestProfileResponse;
import com.talbeza.orlandoresort.network.commerce.domain.cart.billingaddress.request.BillingAddressRequest;
import com.talbeza.orlandoresort.network.commerce.domain.cart.billingaddress.request.SaveBillingAddressRequest;
import com.talbeza.orlandoresort.network.commerce.domain.cart.billingaddress.response.BillingAddressError;
import com.talbeza.orlandoresort.network.commerce.domain.cart.billingaddress.response.BillingAddressErrorResponse;
import com.talbeza.orlandoresort.network.commerce.domain.cart.billingaddress.response.BillingAddressResponse;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.common.DisplayPricing;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.request.TicketOrderRequest;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.OrderItemGroups;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.TicketGroupOrder;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.TicketOrderResponse;
import com.talbeza.orlandoresort.network.commerce.domain.checkout.request.CheckoutRequest;
import com.talbeza.orlandoresort.network.commerce.domain.checkout.response.RetrieveContract;
import com.talbeza.orlandoresort.network.commerce.domain.shipping.request.ShippingAddressRequest;
import com.talbeza.orlandoresort.network.commerce.domain.shipping.request.ShippingMethodRequest;
import com.talbeza.orlandoresort.network.commerce.domain.shipping.response.ShippingInfoResponse;
import com.talbeza.orlandoresort.network.commerce.domain.shipping.response.ShippingResponse;
import com.talbeza.orlandoresort.network.commerce.domain.shipping.response.ShippingMethod;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.request.CardPaymentRequest;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.request.TicketPaymentRequest;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.response.CardResponse;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.response.ErrorResponse;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.response.CardResult;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.WalletCardsRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.checkout.CheckoutInstruction;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.checkout.CheckoutPaymentDetails;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.checkout.QuickCartCheckoutRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletCardsResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletFolioCard;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.quickcart.checkout.QuickCartCheckoutResponse;
import com.talbeza.orlandoresort.controller.userinterface.wallet.labels.WalletTextLabel;
import com.solranex.globaldesign.style.TypeWeight;
import com.solranex.globaldesign.style.TypefaceLoader;
import com.solranex.uprnetworking.commerce.CommerceRequest;
import com.solranex.uprnetworking.common.NetworkUtils;
import com.solranex.uprnetworking.response.ApiResponse;

import io.card.payment.CardType;
import io.card.payment.CreditCard;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class PaymentInformationFragment extends NetworkFragment {

    /**
     * Lets the parent fragment, or else the host context, receive the checkout id that
     * handleCheckoutResponse gets back; onAttach picks the receiver and onDetach drops it.
     */
    public interface PaymentInformationListener {
        void onCheckoutIdReceived(String purchaseId);
    }

    /**
     * Filled only by handleAccountResponse for a logged-in user; getEmail and findAddressPosition
     * read its email and address list.
     */
    private GuestProfile guestProfile;
    private CheckoutViewModel paymentModel;
    private CheckoutFormBinding binding;
    /**
     * Maps country and state codes to list indexes for the address forms, and is also bound to the
     * layout as the checkout handler.
     */
    private CountryStateOptions addressFormatter;

    private CardSpinnerAdapter walletCardAdapter;
    private EntitlementSummary gssData;
    private PaymentInformationListener listener;
    /**
     * Address id returned when the billing address is saved at step 3; submitTicketPayment sends
     * it as the billing address id.
     */
    private String newBillingAddressId;

    /**
     * Address id returned when the shipping address is saved at step 4; submitShippingMethod pairs
     * it with the order.
     */
    private String newShippingAddressId;
    /**
     * Latest cart order from a TicketOrderResponse; it stays null in the quick-cart flow, which
     * pays against gssData instead.
     */
    private TicketGroupOrder ticketOrder;
    private AddressSpinnerAdapter billingAdapter;
    private AddressSpinnerAdapter shippingAdapter;
    private LoadingViewModel loadingHelper;
    /**
     * Address id chosen on a spinner or returned from the address screen; findAddressPosition uses
     * it when AddressHolder has no address with an id.
     */
    private String savedBillingAddressId;
    private String savedShippingAddressId;
    private List<WalletFolioCard> walletCards;
    private TridionConfig config;
    /**
     * Current stage of the checkout chain, from 0 to 6; advanceStep reads it to choose the next
     * action, and the response handlers read it to tell which request they are answering.
     */
    private int step;
    /**
     * -1 until the first selection callback arrives, so that first call only records the position
     * and does not open screens or clear the address.
     */
    private int billingSpinnerPosition = -1;
    private int shippingSpinnerPosition = -1;
    /**
     * Read from the fragment arguments in onCreateView; 1 selects the quick-cart path and any
     * other value selects the cart order path.
     */
    private int purchaseFlow = 0;
    /**
     * Cleared while a quick-cart checkout request is pending and set again when its response
     * arrives; exposed through canSubmit().
     */
    private boolean canSubmit = true;
    private String sourceName;

    /**
     * Used for the timeout and cart-error dialogs, so dismissing them finishes the host with
     * result 101 rather than leaving the user on a form that cannot proceed.
     */
    private final DialogInterface.OnDismissListener dismissListener = this::onPaymentErrorDismissed;

    /**
     * Handed to the view model as the selected link in both load paths, so the bound link runs
     * submitCheckout.
     */
    private final LinkClickListener checkoutCallback = this::submitCheckout;

    /**
     * First load in the chain, started from onStart; handleWalletResponse fills the card spinner
     * and then loads either the quick-cart pricing or the cart order.
     */
    private void loadWalletCards() {
        sendRequest(new WalletCardsRequest.Builder(this).build());
        updateLoading();
    }

    private void loadCartOrder() {
        sendRequest(new TicketOrderRequest.Builder(this).build());
        updateLoading();
    }

    /**
     * Needs a cart order, so in the quick-cart flow (where ticketOrder stays null) it shows the
     * generic error; otherwise it queues a checkout request whose RetrieveContract reply goes to
     * handleCheckoutResponse.
     */
    private void submitCheckout() {
        if (ticketOrder == null) {
            showGenericError();
            return;
        }
        loadingHelper.setLoading(true);
        NetworkUtils.addRequest(new CheckoutRequest.Builder(this)
                .setOrderId(ticketOrder.getOrderId())
                .build());
        NetworkUtils.startNetworkService(getContext());
    }

    /**
     * Logged-in users get their profile and saved addresses from the server, handled in
     * handleAccountResponse. Guests get back the addresses that onPause stored in AddressHolder;
     * the shipping copy is restored only when the order needs a second address.
     */
    private void loadAccountInfo() {
        if (AccountState.isLoggedIn()) {
            sendRequest(new CreateGuestProfileRequest.Builder(this).build());
            updateLoading();
        } else {
            if (AddressHolder.getFirstAddress() != null) {
                paymentModel.billingAddress.copyFrom(AddressHolder.getFirstAddress());
            }
            if (paymentModel.isSecondAddressRequired() && AddressHolder.getSecondAddress() != null) {
                paymentModel.shippingAddress.copyFrom(AddressHolder.getSecondAddress());
            }
        }
    }

    private void loadShippingInfo() {
        sendRequest(new ShippingMethodRequest.Builder(this).build());
        updateLoading();
    }

    /**
     * Clears the form first, so a null card leaves an empty form. A wallet card has no full
     * number, so its id goes into the name-on-card field and its expiry into the name-invalid
     * flag; validateBilling and submitTicketPayment branch on exactly these two fields.
     */
    public void applyWalletCard(WalletFolioCard card) {
        resetCardForm();
        if (card == null) {
            return;
        }
        paymentModel.getCardForm().setNameInvalid(card.isExpired());
        paymentModel.getCardForm().setNameOnCard(card.getCardId());
        paymentModel.getCardForm().setDisplayNumber(card.getLastFour());
        paymentModel.getCardForm().setCardType(CardType.fromString(card.getType()));
    }

    /**
     * Serves both the initial load and the submit chain. At step 2 (reached from
     * proceedToTicketOrder during submit) it only moves on. At any other step it sets up pricing
     * from the summary's grand total and loads the account; a missing summary or total shows the
     * generic error.
     */
    private void checkPricingAndContinue() {
        if (gssData == null) {
            showGenericError();
            return;
        }
        if (step == 2) {
            advanceStep();
            return;
        }
        paymentModel.setSelectedLink(checkoutCallback);

        if (gssData.getGrandTotal() != null) {
            // A fresh DisplayPricing carrying only the grand total, since the quick-cart summary
            // supplies no itemised cart pricing.
            DisplayPricing pricingModel = new DisplayPricing();
            pricingModel.setGrandTotal(gssData.getGrandTotal());
            paymentModel.setPricing(pricingModel);
            loadAccountInfo();
        } else {
            showGenericError();
        }
    }

    private void showError(String message) {
        showErrorDialog(message, null);
    }

    /**
     * The dialog is cancelable only when no dismiss listener is given, so dialogs that finish the
     * screen on dismiss cannot be cancelled without running it.
     */
    private void showErrorDialog(String message, DialogInterface.OnDismissListener dismissListener) {
        new AlertDialogFragment.Builder(getContext())
                .setText(message)
                .setIconRes(1)
                .setCancelable(dismissListener == null)
                .setOnDismissListener(dismissListener)
                .show();
    }

    /**
     * Runs only while attached to an activity. An invalid-ship-mode error gets a dialog whose
     * action opens the shopping cart; any other or missing error gets the er35 message.
     */
    private void handleTicketError(ErrorResponse response) {
        if (getLifecycleActivity() != null) {
            if (response != null && response.hasInvalidShipModeError()) {
                DialogUtils.showDialog(getLifecycleActivity(),
                        1,
                        config.getIceErrorInvalidShipMode(),
                        false,
                        false,
                        false,
                        this::openShoppingCart);
            } else {
                showError(config.getEr35());
            }
        }
    }

    private void showGenericError() {
        showError(config.getEr71());
    }

    /**
     * Shows the loading state while a network call is in progress and hides it otherwise; called
     * after each request is sent and after each response is handled.
     */
    private void updateLoading() {
        if (isCallInProgress()) {
            loadingHelper.setLoading(true);
        } else {
            loadingHelper.setLoading(false);
        }
    }

    private void trackBillingPage() {
        Map<String, String> analyticsValues = ShoppingAnalyticsTracker
                .buildPurchaseParams(false, "event2, event3", "Product Selection");
        analyticsTracker.trackPageView(
                "Sales",
                "Checkout",
                "App Tickets Store",
                "Billing Information",
                "Parks/Resorts",
                null,
                null,
                null,
                analyticsValues,
                true,
                null);
    }

    /**
     * Skips tracking when either argument is null. The order id is written under three analytics
     * keys and the order's product string under the products key.
     */
    private void trackConfirmation(OrderItemGroups orderItemGroups, String orderId) {
        if (orderItemGroups == null || orderId == null) {
            return;
        }
        Map<String, String> analyticsValues = ShoppingAnalyticsTracker
                .buildPurchaseParams(true, "purchase, event2, scCheckout, event41, event42=1, event43", "Product Selection");

        analyticsValues.put("prop62", orderId);
        analyticsValues.put("prop64", orderId);
        analyticsValues.put("m.purchaseId", orderId);
        analyticsValues.put("&&products", orderItemGroups.generateProductsAnalyticsString());

        analyticsTracker.trackPageView(
                "Sales",
                "Checkout",
                "App Tickets Store",
                "Confirmation",
                "Parks/Resorts",
                null,
                null,
                null,
                analyticsValues,
                true,
                null);
    }

    /**
     * Converts the address's country and state codes into list positions from addressFormatter and
     * stores them on the model, so the form's country and state selectors can show them.
     */
    private void applyAddressIds(AddressViewModel addressModel) {
        int countryId = addressFormatter.indexOfCountry(addressModel.getCountryCode());
        int stateId = addressFormatter.indexOfState(addressModel.getStateCode());
        addressModel.setCountryIndex(countryId);
        addressModel.setStateIndex(stateId);
    }

    /**
     * Step 2 of the submit chain. The quick-cart flow has no cart order to refresh; the cart flow
     * reloads the order, and handleCartOrderResponse sees step 2 and checks it before moving on.
     */
    private void proceedToTicketOrder() {
        if (isQuickCartFlow()) {
            checkPricingAndContinue();
        } else {
            loadCartOrder();
        }
    }

    /**
     * Step 1 of the chain. When the check passes it goes on to step 2; when it fails it shows the
     * er36 card error and the chain stops, since onSubmitPayment resets step to 0 before the next
     * try.
     */
    private void validateBilling() {
        // A missing card form is invalid. A wallet card (its id as the name on card) follows the
        // name-invalid flag, which applyWalletCard sets from the card's expiry. Otherwise, the
        // expiration must not be in the past.
        boolean isCardValid = paymentModel.getCardForm() != null;
        if (isCardValid) {
            if (!TextUtils.isEmpty(paymentModel.getCardForm().getNameOnCard())) {
                isCardValid = !paymentModel.getCardForm().isNameInvalid();
            } else {
                isCardValid = !paymentModel.getCardForm().isExpirationInPast();
            }
        }
        if (isCardValid) {
            advanceStep();
        } else {
            showError(config.getEr36());
        }
    }

    /**
     * Clears the model's card data and also the number field and both expiry spinners, which show
     * their own state and would otherwise keep old values.
     */
    private void resetCardForm() {
        paymentModel.getCardForm().clear();
        binding.creditCardNumberField.setText(null);
        binding.expirationMonthSpinner.setSelection(0);
        binding.expirationYearSpinner.setSelection(0);
    }

    /**
     * Only acts while attached, and casts the host to PaymentInformationActivity, so this fragment
     * must be hosted there.
     */
    private void finishWithResult(int resultCode) {
        if (getLifecycleActivity() != null) {
            ((PaymentInformationActivity) getLifecycleActivity()).finishWithResult(resultCode);
        }
    }

    /**
     * Returns a spinner position, not a list index: row 0 is the empty choice, so a list match at
     * index i gives i + 1. An id held in AddressHolder wins over the saved id. With no id it picks
     * the first primary address; with no list, or an id not in the list, it returns 0. For
     * example, addresses [A, B primary] and no id give 2.
     */
    private int findAddressPosition(int idType) {
        String addressId = null;

        switch (idType) {
            case R.id.saved_billing_info_spinner:
                AddressViewModel address = AddressHolder.getFirstAddress();
                if (address != null && !TextUtils.isEmpty(address.getAddressId())) {
                    addressId = address.getAddressId();
                } else {
                    addressId = savedBillingAddressId;
                }
                break;

            case R.id.saved_shipping_info_spinner:
                address = AddressHolder.getSecondAddress();
                if (address != null && !TextUtils.isEmpty(address.getAddressId())) {
                    addressId = address.getAddressId();
                } else {
                    addressId = savedShippingAddressId;
                }
                break;
        }

        // Called only from handleAccountResponse after guestProfile and its address list were
        // checked to be non-null.
        List<Address> addressList = guestProfile.getAddresses();
        if (addressList == null || addressList.isEmpty()) {
            return 0;
        }

        if (addressId == null) {
            for (int i = 0; i < addressList.size(); i++) {
                if (addressList.get(i) != null && addressList.get(i).isPrimary()) {
                    return i + 1;
                }
            }
            return 0;
        }
        for (int i = 0; i < addressList.size(); i++) {
            if (addressList.get(i) != null && TextUtils.equals(addressList.get(i).getAddressId(), addressId)) {
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * When address selection is allowed the email comes from the loaded guest profile, if both are
     * present; otherwise it is the email saved for an unregistered guest.
     */
    private String getEmail() {
        String email = "";
        if (paymentModel.allowAddressSelection) {
            if (guestProfile != null && guestProfile.getEmail() != null) {
                email = this.guestProfile.getEmail();
            }
        } else {
            email = AccountUtils.getSavedUnregisteredEmail();
        }
        return email;
    }

    /**
     * Handles both address saves and tells them apart by step: 3 means the billing save, 4 the
     * shipping save. A success without an address id does not advance, so the chain stops. On
     * failure only the first server error is shown; an error list that is missing or empty shows
     * no dialog at all.
     */
    private void handleBillingAddressResponse(BillingAddressResponse response) {
        boolean advanceStep = false;
        if (response.isHttpStatusCodeSuccess()) {
            if (!TextUtils.isEmpty(response.getAddressId())) {
                advanceStep = true;
                if (step == 3) {
                    newBillingAddressId = response.getAddressId();
                } else if (step == 4) {
                    newShippingAddressId = response.getAddressId();
                }
            }
        } else {
            BillingAddressErrorResponse errorResponse = response.getNetworkErrorResponse();
            if (errorResponse != null && errorResponse.getErrors() != null && !errorResponse.getErrors().isEmpty()) {
                BillingAddressError error = errorResponse.getErrors().get(0);
                if (error != null && getContext() != null) {
                    AlertDialogFragment.Builder alertBuilder = new AlertDialogFragment.Builder(getContext())
                            .setText(error.getErrorMessage())
                            .setIconRes(1)
                            .setCancelable(true);

                    alertBuilder.show();
                } else {
                    showGenericError();
                }
            }
        }
        if (advanceStep) {
            advanceStep();
        }
    }

    /**
     * Answer to the shipping-method request from step 5; success moves to step 6, which pays.
     */
    private void handleShippingAddressResponse(ShippingInfoResponse response) {
        if (response.isHttpStatusCodeSuccess()) {
            advanceStep();
        } else {
            showGenericError();
        }
    }

    /**
     * Ends the quick-cart chain whatever the outcome: resubmission is allowed again and step goes
     * back to 0. Success opens the confirmation screen, 404 goes to handleQuickCartNotFound, a
     * socket timeout shows a dialog that finishes the screen on dismiss, and anything else shows
     * er71.
     */
    private void handleQuickCartResponse(ApiResponse response) {
        canSubmit = true;
        loadingHelper.setLoading(false);
        step = 0;
        if (response.isHttpStatusCodeSuccess()) {
            showOrderConfirmation((QuickCartCheckoutResponse) response);
        } else if (response.getHttpStatusCode() != null
                && response.getHttpStatusCode() == HttpURLConnection.HTTP_NOT_FOUND) {
            handleQuickCartNotFound();
        } else if (response.getThrowable() instanceof SocketTimeoutException) {
            showErrorDialog(uprContentProvider.getString(WalletTextLabel.GUEST_SELF_SERVICE_TIME_OUT_ERROR.getKey()), dismissListener);
        } else {
            showError(config.getEr71());
        }
    }

    /**
     * Only reached on the cart path, after handleCartOrderResponse set ticketOrder. The cart's
     * current shipping code is checked against the returned options: if that option is available,
     * a second (shipping) address is required; if it is not enabled, the model is expanded. The
     * account load follows either way.
     */
    private void handleShippingInfo(ShippingResponse response) {
        if (response.isHttpStatusCodeSuccess()) {
            ShippingMethod cartShipping = ticketOrder.getShipping();

            String cartShippingCode = cartShipping.getCode();
            List<ShippingMethod> options = response.getShippingMethods();

            boolean requiresSecondAddress = ShippingOptionUtils.isShippingOptionAvailable(cartShippingCode, options);
            boolean editPricing = !ShippingOptionUtils.isShippingOptionEnabled(cartShippingCode, options);

            paymentModel.setSecondAddressRequired(requiresSecondAddress);
            paymentModel.setExpanded(editPricing);
            loadAccountInfo();
        } else {
            showGenericError();
        }
    }

    /**
     * A successful reply with a non-empty checkout id goes to the listener, if one is attached,
     * and marks the saved card as selected. Every other outcome, including an empty id, shows the
     * generic error.
     */
    private void handleCheckoutResponse(RetrieveContract response) {
        if (response.isHttpStatusCodeSuccess()) {
            String purchaseId = response.getCheckoutId();
            if (!TextUtils.isEmpty(purchaseId)) {
                if (listener != null) {
                    listener.onCheckoutIdReceived(purchaseId);
                }
                paymentModel.setSavedCardSelected(true);
                return;
            }
        }
        showGenericError();
    }

    /**
     * Needs both a result and status 200. Every profile address is wrapped in an AddressViewModel.
     * Both spinner adapters are cleared and the model gets the new list, then both adapters are
     * told to refresh. Only then are spinner positions and country/state indexes restored, because
     * findAddressPosition counts on that list.
     */
    private void handleAccountResponse(GuestProfileResponse response) {
        if (response.getResult() != null && response.getHttpStatusCode() == 200) {
            AccountUtils.saveGuestProfileName(response, getContext());
            guestProfile = response.getResult().getGuestProfile();

            if (guestProfile != null && guestProfile.getAddresses() != null) {
                ArrayList<AddressViewModel> model = new ArrayList<>(guestProfile.getAddresses().size());
                for (Address address : guestProfile.getAddresses()) {
                    model.add(new AddressViewModel(address, addressFormatter));
                }
                billingAdapter.clear();
                shippingAdapter.clear();
                paymentModel.setAddresses(model);
                billingAdapter.notifyDataSetChanged();
                shippingAdapter.notifyDataSetChanged();

                if (paymentModel.getAddresses().size() > 0) {
                    binding.savedBillingInfoSpinner.setSelection(findAddressPosition(R.id.saved_billing_info_spinner));
                    binding.savedShippingInfoSpinner.setSelection(findAddressPosition(R.id.saved_shipping_info_spinner));

                    applyAddressIds(paymentModel.billingAddress);
                    applyAddressIds(paymentModel.shippingAddress);
                }
            }
        } else {
            showGenericError();
        }
    }

    /**
     * Ends the cart payment chain by resetting step to 0. A result opens the confirmation. A
     * status from 400 to 499 other than 408 goes to handleTicketError. A null status, 408, or 500
     * and above shows er42. For example, 422 leads to handleTicketError and 408 to er42.
     */
    private void handleTicketResponse(CardResponse response) {
        loadingHelper.setLoading(false);
        step = 0;
        if (response.getResult() != null) {
            showPaymentConfirmation(response.getResult());
        } else if (response.getHttpStatusCode() != null
                && response.getHttpStatusCode() != HttpURLConnection.HTTP_CLIENT_TIMEOUT
                && response.getHttpStatusCode() >= HttpURLConnection.HTTP_BAD_REQUEST
                && response.getHttpStatusCode() < HttpURLConnection.HTTP_INTERNAL_ERROR) {
            handleTicketError(response.getNetworkErrorResponse());
        } else {
            showError(config.getEr42());
        }
    }

    /**
     * With a usage count below 3 the screen finishes with result 100; from 3 up it shows the cart
     * error dialog, which finishes with result 101 on dismiss. For example, a count of 2 finishes
     * at once, while 3 shows the dialog.
     */
    private void handleQuickCartNotFound() {
        if (gssData.getUsageCount() < 3) {
            finishWithResult(100);
        } else {
            showErrorDialog(uprContentProvider.getString(WalletTextLabel.CART_ERROR.getKey()), dismissListener);
        }
    }

    /**
     * The confirmation info is built from the quick-cart response, the config text and the email;
     * if the view model returns null, er71 is shown instead.
     */
    private void showOrderConfirmation(QuickCartCheckoutResponse response) {
        OrderConfirmationInfo info = paymentModel.createOrderConfirmation(response, config, getEmail());
        if (info != null) {
            // put confirmation on top of Dashboard
            Intent orderConfirmation = OrderConfirmationActivity.createIntent(getContext(), info, sourceName);
            TaskStackBuilder
                    .create(getContext())
                    .addNextIntent(BottomNavActivity.createTabIntent(getContext(), BottomNavTab.DASHBOARD))
                    .addNextIntent(orderConfirmation)
                    .startActivities();
        } else {
            showError(config.getEr71());
        }
    }

    /**
     * The same reply serves two callers. At step 2 (submit chain) the order is checked again:
     * missing item groups is an error, and an inventory error finishes the host. Otherwise the
     * load path copies the order's flags and pricing into the model and loads shipping options.
     */
    private void handleCartOrderResponse(TicketOrderResponse response) {
        if (response.isHttpStatusCodeSuccess()) {
            ticketOrder = response.getOrder();
            if (step == 2) {
                if (ticketOrder == null || ticketOrder.getOrderItemGroups() == null) {
                    showGenericError();
                    return;
                }
                // If the activity is already detached, the inventory error is not acted on here
                // and the chain still advances.
                if (ticketOrder.hasInventoryError()) {
                    if (getLifecycleActivity() != null) {
                        getLifecycleActivity().finish();
                        return;
                    }
                }
                advanceStep();
            } else {
                if (ticketOrder == null) {
                    showGenericError();
                    return;
                }
                OrderItemGroups orderItemGroup = ticketOrder.getOrderItemGroups();
                // The saved-card and CVV flags of the view model are taken directly from the item
                // groups' two billing-address flags; with no item groups both are false.
                boolean savedCard = orderItemGroup != null && orderItemGroup.isFloridaBillingAddressRequired();
                boolean cvvRequired = orderItemGroup != null && orderItemGroup.isGeorgiaBillingAddressRequired();

                paymentModel.setSavedCardSelected(savedCard);
                paymentModel.setCvvRequired(cvvRequired);
                paymentModel.setPaymentPlanSelected(ticketOrder.hasFlexPay());
                paymentModel.setSelectedLink(checkoutCallback);

                if (ticketOrder.getPricing() != null) {
                    paymentModel.setPricing(ticketOrder.getDisplayPricing());
                    loadShippingInfo();
                } else {
                    showGenericError();
                }
            }
        } else {
            showGenericError();
        }
    }

    /**
     * A null response keeps any earlier card list, which is shown again. Both flows then continue
     * the initial load, but in the quick-cart flow that happens only if step is not 2.
     */
    private void handleWalletResponse(WalletCardsResponse response) {
        if (response != null) {
            walletCards = response.getResult();
        }
        populateWalletCards(walletCards);

        if (isQuickCartFlow()) {
            checkPricingAndContinue();
        } else {
            loadCartOrder();
        }
    }

    private boolean isQuickCartFlow() {
        return purchaseFlow == 1;
    }

    private void onPaymentErrorDismissed(DialogInterface dialogInterface) {
        finishWithResult(101);
    }

    /**
     * The message argument is not used. CLEAR_TOP with SINGLE_TOP brings an existing cart screen
     * to the front and closes the screens above it, rather than stacking a new copy.
     */
    private void openShoppingCart(String message) {
        Intent intent = ShoppingCartActivity.createIntent(getLifecycleActivity(), 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    public PaymentInformationFragment() {
    }

    /**
     * The flow type and summary are stored as arguments and read back in onCreateView, so they
     * survive the fragment being recreated.
     */
    public static PaymentInformationFragment newInstance(int wizardType, EntitlementSummary gssData) {
        PaymentInformationFragment fragment = new PaymentInformationFragment();

        Bundle args = new Bundle();
        args.putInt("KEY_ARG_PURCHASE_FLOW", wizardType);
        args.putParcelable("KEY_ARG_GSS_DATA_MODEL", gssData);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Step 3. The quick-cart flow skips the address and shipping steps: it sets step to 5 so that
     * the next advance goes straight to step 6 and the quick checkout. The cart flow saves the
     * billing address as type "B", marked primary, against the current order.
     */
    private void submitBillingAddress() {
        if (isQuickCartFlow()) {
            step = 5;
            loadingHelper.setLoading(true);
            advanceStep();
        } else {
            if (ticketOrder == null || ticketOrder.getOrderId() == null) {
                showError(config.getEr71());
                return;
            }
            loadingHelper.setLoading(true);
            String email = getEmail();
            CheckoutViewModel model = binding.getCheckoutViewModel();
            BillingAddressRequest request = model.billingAddress.toBillingAddressRequest(ticketOrder.getOrderId(), "B", email);
            request.setPrimary(true);
            sendBillingAddressRequest(request);
        }
    }

    /**
     * Step 5. Without a second address it goes straight to payment. Otherwise it assigns the
     * shipping address saved at step 4 to the order, and the ShippingInfoResponse moves the chain
     * on.
     */
    private void submitShippingMethod() {
        if (!paymentModel.isSecondAddressRequired()) {
            advanceStep();
        } else {
            loadingHelper.setLoading(true);
            NetworkUtils.addRequest(new ShippingAddressRequest.Builder(this)
                    .setOrderAndAddressId(ticketOrder, newShippingAddressId)
                    .build());
            NetworkUtils.startNetworkService(getContext());
        }
    }

    /**
     * Step 6 of the quick-cart flow. If the view model builds a payment instruction, submission is
     * locked and a single-instruction checkout for the summary's total and order id is queued. If
     * it does not, loading stops and the generic error is shown.
     */
    private void submitQuickCheckout() {
        CheckoutInstruction instruction = paymentModel.buildPaymentRequest(gssData, binding);
        if (instruction != null) {
            canSubmit = false;
            QuickCartCheckoutRequest request = new QuickCartCheckoutRequest.Builder(this)
                    .setQuickCartId(gssData.getTicketName())
                    .setPaymentDetails(new CheckoutPaymentDetails(gssData.getGrandTotal(), gssData.getOrderId(), Collections.singletonList(instruction)))
                    .build();
            NetworkUtils.addRequests(getLifecycleActivity(), request);
        } else {
            loadingHelper.setLoading(false);
            showGenericError();
        }
    }

    // Checkout runs as a chain of steps; each finished step moves on to the next one.
    private void advanceStep() {
        // Posting to the main looper means the switch reads step only after the current callback
        // returns, and each stage runs on the main thread. It needs an attached activity to get
        // that looper.
        Handler handler = new Handler(getLifecycleActivity().getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Each case first sets the next step and then starts its action, so a response
                // handled later sees the new step. Cart trace: 0 leads to validation, 1 to order
                // refresh, 2 to billing save, 3 to shipping save, 4 to shipping method, and 5 to
                // payment. Quick trace: 1 leads to pricing check, 2 to submitBillingAddress, which
                // sets 5, and then 5 leads to quick checkout.
                switch (step) {
                    case 0:
                        step = 1;
                        validateBilling();
                        break;
                    case 1:
                        step = 2;
                        proceedToTicketOrder();
                        break;
                    case 2:
                        step = 3;
                        submitBillingAddress();
                        break;
                    case 3:
                        step = 4;
                        submitShippingAddress();
                        break;
                    case 4:
                        step = 5;
                        submitShippingMethod();
                        break;
                    case 5:
                        step = 6;
                        if (isQuickCartFlow()) {
                            submitQuickCheckout();
                        } else {
                            submitTicketPayment();
                        }
                        break;
                    // Nothing starts a request here; this only returns the counter to 0.
                    case 6:
                        step = 0;
                        break;
                }
            }
        });
    }

    /**
     * Step 6 of the cart flow. A name on the card means a wallet card was picked (applyWalletCard
     * stores the card id there), so the server charges that card against the billing address id
     * saved at step 3, parsed as a long. Otherwise the typed card details are sent.
     */
    private void submitTicketPayment() {
        if (ticketOrder == null || ticketOrder.getOrderId() == null) {
            showError(config.getEr71());
            return;
        }
        loadingHelper.setLoading(true);
        CommerceRequest request;
        CardDetailsViewModel viewModel = paymentModel.getCardForm();
        if (viewModel != null) {
            if (viewModel.getNameOnCard() != null) {
                request = new TicketPaymentRequest.Builder(this)
                        .setOrderId(ticketOrder.getOrderId())
                        .setPurchaseAmount(ticketOrder.getPurchaseAmount())
                        .setBillingAddressId(Long.valueOf(newBillingAddressId))
                        .setNameOnCard(viewModel.getNameOnCard())
                        .build();
            } else {
                // The new card is marked primary when no wallet card is primary, for example with
                // an empty list or two non-primary cards.
                boolean hasSavedCards = false;
                if (walletCards != null) {
                    for (WalletFolioCard folioCard : walletCards) {
                        if (folioCard.isPrimary()) {
                            hasSavedCards = true;
                            break;
                        }
                    }
                }

                request = new CardPaymentRequest.Builder(this)
                        .setOrderId(ticketOrder.getOrderId())
                        .setPurchaseAmount(ticketOrder.getPurchaseAmount())
                        .setBillingAddressId(newBillingAddressId)
                        .setCreditCardNumber(paymentModel.getCardForm().getCreditCardNumber())
                        .setExpirationMonth(paymentModel.getCardForm().getExpirationMonth())
                        .setExpirationYear(paymentModel.getCardForm().getExpirationYear())
                        .setSecurityCode(paymentModel.getCardForm().getSecurityCode())
                        .setRememberCard(binding.saveCardInclude.checkBox.isChecked())
                        .setPrimary(walletCards == null || walletCards.isEmpty() || !hasSavedCards)
                        .build();
            }
            // The request is queued only when a card form exists, but the network service is
            // started in either case.
            NetworkUtils.addRequest(request);
        }
        NetworkUtils.startNetworkService(getContext());
    }

    /**
     * Step 4. Without a second address it moves on. Otherwise it saves the shipping address as
     * type "S" against the order; the reply comes back to handleBillingAddressResponse while step
     * is 4.
     */
    private void submitShippingAddress() {
        if (!paymentModel.isSecondAddressRequired()) {
            advanceStep();
        } else if (ticketOrder == null || ticketOrder.getOrderId() == null) {
            showError(config.getEr71());
        } else {
            loadingHelper.setLoading(true);
            String email = getEmail();
            CheckoutViewModel viewModel = binding.getCheckoutViewModel();
            BillingAddressRequest request = viewModel.shippingAddress.toBillingAddressRequest(ticketOrder.getOrderId(), "S", email);
            sendBillingAddressRequest(request);
        }
    }

    /**
     * The host is finished before the confirmation is built, and a guest's saved first and last
     * name are cleared. The geo location is "FL" when a domestic billing state matches Florida's
     * index, "OUS" for other domestic states, and "INT" for non-domestic addresses.
     */
    private void showPaymentConfirmation(CardResult result) {
        getLifecycleActivity().finish();
        if (!AccountState.isLoggedIn()) {
            AccountUtils.saveFirstName(null);
            AccountUtils.saveLastName(null);
        }

        PaymentSummaryViewModel paymentSummaryViewModel = new PaymentSummaryViewModel(
                result.getAccountLastFour(),
                result.getPaymentType(),
                config.getFormattedPrice(result.getAmount()),
                paymentModel.getPricingModel());

        OrderConfirmationInfo info = new OrderConfirmationInfo();
        info.confirmationNumber = result.getMasterOrderNumber();
        info.firstName = paymentModel.billingAddress.getFirstName();
        info.lastName = paymentModel.billingAddress.getLastName();
        info.emailAddress = getEmail();
        info.paymentSummaryInfo = paymentSummaryViewModel;

        if (paymentModel.billingAddress.isDomestic()) {
            if (paymentModel.billingAddress.getStateIndex() == paymentModel.billingAddress.getCheckoutRepository().indexOfState("FL")) {
                info.geoLocation = "FL";
            } else {
                info.geoLocation = "OUS";
            }
        } else {
            info.geoLocation = "INT";
        }

        if (ticketOrder != null) {
            trackConfirmation(ticketOrder.getOrderItemGroups(), info.confirmationNumber);
        }

        //put confirmation on top of list
        Intent orderConfirmation = OrderConfirmationActivity.createIntent(getContext(), info, sourceName);
        TaskStackBuilder
                .create(getContext())
                .addNextIntent(BottomNavActivity.createIntent(getContext()))
                .addNextIntent(orderConfirmation)
                .startActivities();
    }

    /**
     * Both the billing and the shipping address go through this same save request, so
     * handleBillingAddressResponse relies on step to tell them apart.
     */
    private void sendBillingAddressRequest(BillingAddressRequest request) {
        sendRequest(new SaveBillingAddressRequest.SaveBillingAddressRequestBuilder(this)
                .setBillingAddressRequest(request)
                .build());
        updateLoading();
    }

    /**
     * Lets the host check whether a quick-cart checkout request is still pending before it allows
     * another submission.
     */
    public boolean canSubmit() {
        return canSubmit;
    }

    @Override
    public void handleNetworkResponse(ApiResponse apiResponse) {
        super.handleNetworkResponse(apiResponse);
        Timber.d("handleNetworkResponse");
        if (apiResponse instanceof ShippingInfoResponse) {
            handleShippingAddressResponse((ShippingInfoResponse) apiResponse);
        } else if (apiResponse instanceof TicketOrderResponse) {
            handleCartOrderResponse((TicketOrderResponse) apiResponse);
        } else if (apiResponse instanceof ShippingResponse) {
            handleShippingInfo((ShippingResponse) apiResponse);
        } else if (apiResponse instanceof GuestProfileResponse) {
            handleAccountResponse((GuestProfileResponse) apiResponse);
        } else if (apiResponse instanceof WalletCardsResponse) {
            handleWalletResponse((WalletCardsResponse) apiResponse);
        } else if (apiResponse instanceof BillingAddressResponse) {
            handleBillingAddressResponse((BillingAddressResponse) apiResponse);
        } else if (apiResponse instanceof CardResponse) {
            handleTicketResponse((CardResponse) apiResponse);
        } else if (apiResponse instanceof RetrieveContract) {
            handleCheckoutResponse((RetrieveContract) apiResponse);
        } else if (apiResponse instanceof QuickCartCheckoutResponse) {
            handleQuickCartResponse(apiResponse);
        }
        updateLoading();
    }

    /**
     * Request code 123 is the address screen and 1000 is the card scanner; loading is turned off
     * for any result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        loadingHelper.setLoading(false);
        if (requestCode == 123 && resultCode == 2 && data != null) {
            String addressId = data.getStringExtra("KEY_ARG_ADDRESS_INFO_ADDRESS_ID");
            String addressType = data.getStringExtra("KEY_ARG_ADDRESS_INFO_ADDRESS_TYPE");

            // After a new address is saved, the matching AddressHolder entry is cleared, so that
            // findAddressPosition uses the returned id instead of the address stored by onPause.
            if (addressId != null && addressType != null) {
                switch (addressType) {
                    case "B":
                        savedBillingAddressId = addressId;
                        AddressHolder.setFirstAddress(null);
                        trackBillingPage();
                        break;
                    case "S":
                        savedShippingAddressId = addressId;
                        AddressHolder.setSecondAddress(null);
                        break;
                }
            }
        }
        if (requestCode == 1000) {
            if (data != null && data.hasExtra("io.card.payment.scanResult")) {
                CreditCard result = data.getParcelableExtra("io.card.payment.scanResult");
                paymentModel.getCardForm().setCreditCardNumber(result.cardNumber);
                // The scanner gives a month from 1 to 12 and the form keeps a zero-based index, so
                // 7 becomes 6.
                int monthOfYear = result.expiryMonth - 1;
                paymentModel.getCardForm().setExpirationMonth(monthOfYear);
                Calendar calendar = Calendar.getInstance();
                int currentYear = calendar.get(Calendar.YEAR);
                // The year is stored as an offset from the current year: a card expiring this year
                // gives 0, and one expiring two years later gives 2.
                int computedYear = result.expiryYear - currentYear;
                paymentModel.getCardForm().setExpirationYear(computedYear);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        if (parent instanceof PaymentInformationFragment.PaymentInformationListener) {
            this.listener = (PaymentInformationFragment.PaymentInformationListener) parent;
        } else if (context instanceof PaymentInformationFragment.PaymentInformationListener) {
            this.listener = (PaymentInformationFragment.PaymentInformationListener) context;
        }
    }

    /**
     * The model depends on the login state at creation time, and addressFormatter must exist
     * before onCreateView binds it to the layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        config = CartInventoryErrors.getTridionConfig();
        addressFormatter = new CountryStateOptions(CountryStateProvider.getCountryRepository().getAll(), CountryStateProvider.getStateRepository().getAll());
        paymentModel = new CheckoutViewModel(AccountState.isLoggedIn(), addressFormatter, TypefaceLoader.INSTANCE.createTypeface(requireActivity(), TypeWeight.TYPE_WEIGHT_3, 0));

        trackPaymentPage();
    }

    /**
     * Reads the arguments first, because updateDefaultAddressSelected and the later flow checks
     * need purchaseFlow. Both address spinners share the model's address list, and loadingHelper
     * is created here, before onStart's first request calls updateLoading.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            purchaseFlow = args.getInt("KEY_ARG_PURCHASE_FLOW");
            gssData = args.getParcelable("KEY_ARG_GSS_DATA_MODEL");
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_information, container, false);
        View root = binding.getRoot();

        TridionConfig config = CartInventoryErrors.getTridionConfig();
        binding.saveCardInclude.setTridionConfig(config);
        binding.setCheckoutHandler(addressFormatter);
        binding.setCheckoutViewModel(paymentModel);

        paymentModel.updateDefaultAddressSelected(purchaseFlow);

        billingAdapter = new AddressSpinnerAdapter(getLifecycleActivity(), paymentModel.getAddresses());
        binding.savedBillingInfoSpinner.setAdapter(billingAdapter);

        shippingAdapter = new AddressSpinnerAdapter(getLifecycleActivity(), paymentModel.getAddresses());
        binding.savedShippingInfoSpinner.setAdapter(shippingAdapter);

        walletCardAdapter = new CardSpinnerAdapter(getContext(), paymentModel.getFolioCards());
        binding.savedCardSpinner.setAdapter(walletCardAdapter);

        loadingHelper = new LoadingViewModel();
        binding.setCommonViewModel(loadingHelper);

        // Guests get the name saved from an earlier step, since no profile will be loaded for
        // them.
        if (!AccountState.isLoggedIn()) {
            paymentModel.billingAddress.setFirstName(AccountUtils.getSavedFirstName());
            paymentModel.billingAddress.setLastName(AccountUtils.getSavedLastName());
        }
        Picasso.get().load(config.getPaymentSaveCardImage()).into(binding.saveCardInclude.iconView);
        binding.setCheckoutOption(formListener);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Saves the current addresses to AddressHolder before the user leaves, for example to the
     * address screen, so loadAccountInfo and findAddressPosition can restore them.
     */
    @Override
    public void onPause() {
        AddressHolder.setFirstAddress(paymentModel.billingAddress);
        if (paymentModel.isSecondAddressRequired()) {
            AddressHolder.setSecondAddress(paymentModel.shippingAddress);
        }
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        loadWalletCards();
    }

    /**
     * Handles the form's bound actions. Several callbacks do something other than their name says,
     * so read each body: the add-address callback shows the security-code tooltip, and the
     * shipping and card-type callbacks handle the card spinner and shipping spinner respectively.
     */
    private final CheckoutListener formListener = new CheckoutListener() {
        @Override
        public void onAddAddressClicked() {
            AlertDialogFragment.Builder dialogBuilder = new AlertDialogFragment.Builder(getContext())
                    .setText(config.getSecurityCodeToolTip())
                    .setIconRes(3);
            dialogBuilder.show();
        }

        @Override
        public void onAddCardClicked() {
            // Opens the address screen for a shipping ("S") address, pre-filled with the saved
            // shipping id; the result returns with request code 123.
            Bundle args = AddressInformationActivity.createArgsBundle("1006004", savedShippingAddressId, false);
            args.putString("KEY_ARG_ADDRESS_INFO_ADDRESS_TYPE", "S");
            Intent intent = new Intent(getLifecycleActivity().getBaseContext(), AddressInformationActivity.class);
            startActivityForResult(intent.putExtras(args), 123);
        }

        @Override
        public void onBillingAddressSelected(AdapterView<?> parent, int position) {
            // Last row opens the address screen to add an address, typed from the spinner's id.
            // Row 0 hides the address text and clears the billing id and name. Other rows map to
            // adapter item position - 1 because of the empty first row, and apply only to the
            // billing spinner.
            if (billingSpinnerPosition >= 0) {
                if (position == parent.getCount() - 1 && getLifecycleActivity() != null) {
                    Intent intent = new Intent(getLifecycleActivity().getBaseContext(), AddressInformationActivity.class);
                    String addressType = parent.getId() == R.id.saved_billing_info_spinner ? "B" : "S";
                    Bundle args = AddressInformationActivity.createArgsBundle("1006004", null, paymentModel.getSavedCardSelected());
                    args.putString("KEY_ARG_ADDRESS_INFO_ADDRESS_TYPE", addressType);
                    startActivityForResult(intent.putExtras(args), 123);
                } else if (position == 0) {
                    binding.billingAddressLabel.setVisibility(View.GONE);
                    binding.billingAddressText.setVisibility(View.GONE);
                    binding.billingPrimaryLabel.setVisibility(View.GONE);

                    paymentModel.billingAddress.setAddressId(null);
                    paymentModel.billingAddress.setLastName(null);
                    paymentModel.billingAddress.setFirstName(null);
                } else {
                    if (parent.getId() == R.id.saved_billing_info_spinner) {
                        AddressViewModel vm = billingAdapter.getItem(position - 1);
                        if (vm != null) {
                            savedBillingAddressId = vm.getAddressId();
                            binding.billingAddressText.setText(vm.toDisplayString());
                            binding.billingPrimaryLabel.setVisibility(vm.isPrimary() ? View.VISIBLE : View.GONE);
                            paymentModel.billingAddress.copyFrom(vm);
                        }
                        binding.billingAddressLabel.setVisibility(View.VISIBLE);
                        binding.billingAddressText.setVisibility(View.VISIBLE);
                    }
                }
            }
            billingSpinnerPosition = position;
        }

        @Override
        public void onShippingAddressSelected(AdapterView<?> parent, int position) {
            // Positions 0 to n - 1 match walletCards, in the same order as populateWalletCards
            // gave the adapter; position n is the add-card row, which shows an empty new-card
            // form.
            if (position == parent.getCount() - 1) {
                binding.savedCardDetails.setVisibility(View.GONE);
                binding.newCardForm.setVisibility(View.VISIBLE);
                resetCardForm();
            } else {
                binding.savedCardDetails.setVisibility(View.VISIBLE);
                binding.newCardForm.setVisibility(View.GONE);

                if (walletCards != null) {
                    applyWalletCard(walletCards.get(position));
                    WalletFolioCard card = walletCards.get(position);
                    if (card != null) {
                        // Moves the billing spinner to the card's address, adding 1 for the
                        // spinner's empty first row; a card whose address is not in the list
                        // leaves the billing spinner as it is.
                        int billingPosition = billingAdapter.findAddressPosition(card.getAddressId());
                        if (billingPosition != -1) {
                            binding.savedBillingInfoSpinner.setSelection(billingPosition + 1);
                        }
                    }
                }
            }

        }

        @Override
        public void onSubmitPayment() {
            // Each submit starts the chain from step 0, whatever stage an earlier attempt stopped
            // at.
            step = 0;
            advanceStep();
        }

        @Override
        public void onCardTypeSelected(AdapterView<?> parent, int position) {
            // Handles the shipping spinner the same way as the billing one: the first call only
            // records the position, the last row adds an address, row 0 clears the shipping id and
            // name, and other rows map to adapter item position - 1.
            if (shippingSpinnerPosition >= 0) {
                if (position == parent.getCount() - 1 && getLifecycleActivity() != null) {
                    Intent intent = new Intent(getLifecycleActivity().getBaseContext(), AddressInformationActivity.class);
                    String addressType = parent.getId() == R.id.saved_billing_info_spinner ? "B" : "S";
                    Bundle args = AddressInformationActivity.createArgsBundle("1006004", null, paymentModel.getSavedCardSelected());
                    args.putString("KEY_ARG_ADDRESS_INFO_ADDRESS_TYPE", addressType);
                    startActivityForResult(intent.putExtras(args), 123);
                } else if (position == 0) {
                    binding.shippingAddressText.setVisibility(View.GONE);
                    binding.shippingAddressLabel.setVisibility(View.GONE);
                    binding.shippingPrimaryLabel.setVisibility(View.GONE);

                    paymentModel.shippingAddress.setAddressId(null);
                    paymentModel.shippingAddress.setFirstName(null);
                    paymentModel.shippingAddress.setLastName(null);
                } else {
                    if (parent.getId() == R.id.saved_shipping_info_spinner) {
                        AddressViewModel vm = shippingAdapter.getItem(position - 1);
                        if (vm != null) {
                            savedShippingAddressId = vm.getAddressId();
                            binding.shippingAddressText.setText(vm.toDisplayString());
                            binding.shippingPrimaryLabel.setVisibility(vm.isPrimary() ? View.VISIBLE : View.GONE);
                            paymentModel.shippingAddress.copyFrom(vm);
                        }
                        binding.shippingAddressLabel.setVisibility(View.VISIBLE);
                        binding.shippingAddressText.setVisibility(View.VISIBLE);
                    }
                }
            }
            shippingSpinnerPosition = position;
        }

        @Override
        public void onScanCard() {
            Intent scanIntent = CardUtils.createCardScanIntent(getContext());
            startActivityForResult(scanIntent, 1000);
        }

        @Override
        public void onEditPricing() {
            // Opens the address screen for the billing ("B") address, pre-filled with the saved
            // billing id; the result returns with request code 123.
            Bundle args = AddressInformationActivity.createArgsBundle("1006004", savedBillingAddressId, paymentModel.getSavedCardSelected());
            args.putString("KEY_ARG_ADDRESS_INFO_ADDRESS_TYPE", "B");
            Intent intent = new Intent(getLifecycleActivity().getBaseContext(), AddressInformationActivity.class);
            startActivityForResult(intent.putExtras(args), 123);
        }
    };

    public void trackPaymentPage() {
        Map<String, String> analyticsValues = ShoppingAnalyticsTracker
                .buildPurchaseParams(false, "event2, event3, scCheckout", "Product Selection");
        analyticsTracker.trackPageView(
                "Sales",
                "Checkout",
                "App Tickets Store",
                "Payment Information",
                "Resort Wide",
                null,
                null,
                null,
                analyticsValues,
                true,
                null);
    }

    /**
     * A null list leaves the spinner as it is. The adapter contents and the model's card list are
     * both replaced, then the first primary card is selected.
     */
    public void populateWalletCards(List<WalletFolioCard> cards) {
        if (cards == null) {
            return;
        }
        if (walletCardAdapter == null) {
            walletCardAdapter = new CardSpinnerAdapter(getContext(), cards);
        } else {
            walletCardAdapter.clear();
            walletCardAdapter.addAll(cards);
        }
        paymentModel.setFolioCards(cards);
        walletCardAdapter.notifyDataSetChanged();

        boolean primaryFound = false;
        for (int i = 0; i < cards.size(); i++) {
            WalletFolioCard card = cards.get(i);
            if (card != null && card.isPrimary()) {
                binding.savedCardSpinner.setSelection(i);
                primaryFound = true;
                break;
            }
        }
        if (!primaryFound) {
            // With no primary card the spinner moves to its add-card row, after the card list.
            binding.savedCardSpinner.setSelection(paymentModel.getFolioCards().size());
        }
    }
}
