/*
 * Shows a guest self-service cart and drives its checkout. On view creation it reads an
 * EntitlementSummary from the arguments and builds the view model. When the grand total is exactly
 * zero, it first requests a guest profile and keeps the call-to-action disabled until that reply
 * arrives. The bound RetryCallback sends a positive total to the payment screen and otherwise
 * submits checkout directly. Every network reply comes back through handleNetworkResponse, which
 * dispatches by response type; checkoutIdle stays false from submitCheckout until the checkout
 * reply is handled.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui.guestselfservice;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.TaskStackBuilder;
import androidx.databinding.DataBindingUtil;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavTab;
import com.talbeza.orlandoresort.controller.userinterface.checkout.OrderConfirmationActivity;
import com.talbeza.orlandoresort.controller.userinterface.checkout.PaymentInformationActivity;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment;
import com.talbeza.orlandoresort.controller.userinterface.wallet.labels.WalletTextLabel;
import com.talbeza.orlandoresort.databinding.WalletGssCardBinding;
import com.talbeza.orlandoresort.network.commerce.domain.account.request.CreateGuestProfileRequest;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.GuestProfileResponse;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.QuickCartRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.QuickCartReservationRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.checkout.CheckoutPaymentDetails;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.checkout.QuickCartCheckoutRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.quickcart.QuickCartDetailsResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.quickcart.checkout.QuickCartCheckoutResponse;
import com.solranex.uprnetworking.common.NetworkUtils;
import com.solranex.uprnetworking.response.ApiResponse;

import java.math.BigDecimal;
import java.net.SocketTimeoutException;
import java.util.List;

import timber.log.Timber;

/**
 * A fragment showing the guest self service cart and handling its checkout.
 */
public class GssCartFragment extends NetworkFragment {

    /**
     * Exposed through isCheckoutIdle. It is cleared in submitCheckout and set back to true in
     * handleCheckoutResponse whatever the outcome.
     */
    private boolean checkoutIdle = true;
    private GuestSelfServiceViewModel summaryViewModel;
    private TridionConfig tridionConfig;
    /**
     * Passed to error dialogs that should end the flow: dismissing them finishes the activity.
     * Dialogs shown with a null listener leave the activity open.
     */
    private DialogInterface.OnDismissListener dismissListener = this::onErrorDismissed;
    /**
     * Bound to the layout as the card's callback, so the card's action lands in onRetry.
     */
    private RetryCallback paymentListener = new RetryCallback() {
        @Override
        public void onRetry() {
            // A positive total opens the payment screen with request code 100, and its result is
            // handled in onActivityResult. A null, zero or negative total submits checkout
            // directly. For example, 12.50 opens payment and 0.00 submits at once.
            if (dataModel.getGrandTotal() != null && dataModel.getGrandTotal().compareTo(BigDecimal.ZERO) > 0) {
                startActivityForResult(PaymentInformationActivity.createIntentForFlow(getContext(), 1, dataModel), 100);
            } else {
                submitCheckout();
            }
        }
    };

    /**
     * Hides the loading indicator first. Success with a non-null result re-enables the CTA that
     * loadGuestProfileIfNeeded disabled and stores the profile. Any other reply shows the generic
     * error with no dismiss listener, so the activity stays open.
     */
    private void handleAccountResponse(GuestProfileResponse response) {
        if (getActivity() instanceof GssActivity) {
            ((GssActivity) getActivity()).showLoading(false);
        }
        if (response.isHttpStatusCodeSuccess() && response.getResult() != null) {
            summaryViewModel.setCtaEnabled(true);
            summaryViewModel.setGuestProfile(response.getResult().getGuestProfile());
        } else {
            GuestSelfServiceUtils.showMessageDialog(getActivity(),
                    tridionConfig.getEr71(), null);
        }
    }

    private void onErrorDismissed(DialogInterface dialogInterface) {
        closeActivity();
    }

    /**
     * Creates a new instance of this fragment.
     * @return a new fragment instance.
     */
    @NonNull
    public static GssCartFragment newInstance(EntitlementSummary dataModel) {
        // The "DATA_MODEL" key must match the key onCreateView reads back.
        GssCartFragment fragment = new GssCartFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("DATA_MODEL", dataModel);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Filled in onCreateView from the arguments; the request and response handlers dereference it
     * without null checks.
     */
    private EntitlementSummary dataModel;

    /**
     * Sends a new Quick Cart request for the cards of the activity
     */
    private void sendQuickCartRequest() {
        // The count rises before any check, even when no request ends up being sent.
        // handleCheckoutResponse compares it against 3 to cap cart re-fetches after a 404.
        dataModel.incrementUsageCount();
        if (getActivity() instanceof GssActivity) {
            ((GssActivity) getActivity()).showLoading(true);
            List<QuickCartReservationRequest> requestList = ((GssActivity) getActivity()).getCards();
            // A null or empty card list sends no request.
            if (requestList != null && !requestList.isEmpty()) {
                QuickCartRequest request = new QuickCartRequest.Builder(this)
                        .setRequestModelList(requestList).build();
                NetworkUtils.addRequests(getActivity(), request);
            }
        }
    }

    private void loadGuestProfileIfNeeded() {
        // compareTo ignores scale, so 0 and 0.00 both count as zero. Only that exact case loads a
        // profile, and the CTA stays disabled until a successful handleAccountResponse.
        if (dataModel.getGrandTotal() != null && dataModel.getGrandTotal().compareTo(BigDecimal.ZERO) == 0) {
            summaryViewModel.setCtaEnabled(false);
            if (getActivity() instanceof GssActivity) {
                ((GssActivity) getActivity()).showLoading(true);
                CreateGuestProfileRequest guestProfileRequest = new CreateGuestProfileRequest.Builder(this).build();
                sendRequest(guestProfileRequest);
            }
        }
    }

    private void showOrderConfirmation(QuickCartCheckoutResponse response) {
        // The dashboard tab intent sits below the confirmation in the new task stack, so backing
        // out of the confirmation lands on the dashboard rather than this cart.
        TaskStackBuilder.create(getContext())
                    .addNextIntent(BottomNavActivity.createTabIntent(getContext(), BottomNavTab.DASHBOARD))
                    .addNextIntent(OrderConfirmationActivity.createIntent(getContext(), summaryViewModel.buildOrderConfirmation(response), null)).startActivities();
    }

    /**
     * Sends a Quick Cart (GSS) Checkout request
     */
    private void submitCheckout() {
        // Marked busy before the request is built, so isCheckoutIdle reports false for the whole
        // round trip.
        checkoutIdle = false;
        if (getActivity() instanceof GssActivity) {
            ((GssActivity) getActivity()).showLoading(true);
        }
        // The quick cart id comes from the ticket name. The payment details carry the grand total
        // and the order id, with the third argument left null.
        QuickCartCheckoutRequest checkoutRequest = new QuickCartCheckoutRequest.Builder(this)
                .setQuickCartId(dataModel.getTicketName())
                .setPaymentDetails(new CheckoutPaymentDetails(dataModel.getGrandTotal(),
                        dataModel.getOrderId(),
                        null))
                .build();
        NetworkUtils.addRequests(getActivity(), checkoutRequest);
    }

    private void closeActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Loading is hidden and the idle flag restored before branching. The branches run in order:
     * success, 404, timeout, then anything else.
     */
    private void handleCheckoutResponse(ApiResponse response) {
        if (getActivity() instanceof GssActivity) {
            ((GssActivity) getActivity()).showLoading(false);
        }
        checkoutIdle = true;
        if (response.isHttpStatusCodeSuccess()) {
            showOrderConfirmation((QuickCartCheckoutResponse) response);
        } else if (response.getHttpStatusCode() == 404) {
            // For example, a 404 at usage count 1 re-sends the cart request and the count becomes
            // 2. Once the count reaches 3, the cart error dialog appears and closes the activity
            // when dismissed.
            if (dataModel.getUsageCount() < 3) {
                sendQuickCartRequest();
            } else {
                GuestSelfServiceUtils.showMessageDialog(getActivity(),
                        uprContentProvider.getString(WalletTextLabel.CART_ERROR.getKey()), dismissListener);
            }
        } else if (response.getThrowable() instanceof SocketTimeoutException) {
            // A timeout also closes the activity on dismiss, whereas the final generic branch
            // leaves it open.
            GuestSelfServiceUtils.showMessageDialog(getActivity(),
                    uprContentProvider.getString(WalletTextLabel.GUEST_SELF_SERVICE_TIME_OUT_ERROR.getKey()), dismissListener);
        } else {
            GuestSelfServiceUtils.showMessageDialog(getActivity(),
                    tridionConfig.getEr71(), null);
        }
    }

    private void handleCartResponse(ApiResponse response) {
        if (response.isHttpStatusCodeSuccess()) {
            if (getActivity() instanceof GssActivity) {
                ((GssActivity) getActivity()).showLoading(false);
            }
            // The response is written into dataModel first; applyPricing then recomputes from the
            // updated model, so these two steps must stay in this order.
            GuestSelfServiceUtils.applyQuickCartResponse((QuickCartDetailsResponse) response, dataModel);
            summaryViewModel.applyPricing(dataModel, uprContentProvider);
        } else {
            GuestSelfServiceUtils.showMessageDialog(getActivity(),
                    tridionConfig.getEr71(), null);
        }
    }

    public boolean isCheckoutIdle() {
        return checkoutIdle;
    }

    @Override
    public void handleNetworkResponse(ApiResponse response) {
        // The superclass runs first. Response types other than the three handled here get the
        // generic error dialog.
        super.handleNetworkResponse(response);
        if (response instanceof GuestProfileResponse) {
            handleAccountResponse((GuestProfileResponse) response);
        } else if (response instanceof QuickCartCheckoutResponse) {
            handleCheckoutResponse(response);
        } else if (response instanceof QuickCartDetailsResponse) {
            handleCartResponse(response);
        } else {
            GuestSelfServiceUtils.showMessageDialog(getActivity(),
                    tridionConfig.getEr71(), null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100, the payment screen, is acted on. Result 100 re-fetches the cart,
        // result 101 finishes the activity, and anything else is just logged.
        switch (requestCode) {
            case 100:
                switch (resultCode) {
                    case 100:
                        sendQuickCartRequest();
                        break;
                    case 101:
                        closeActivity();
                        break;
                    default:
                        Timber.d("Unknown result code");
                        break;
                }
                break;
            default:
                Timber.d("Unknown request code");
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        WalletGssCardBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_gss_cart, container, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The config and data model are read only when arguments exist. Without arguments or a
            // parcelled model, the binding gets no view models.
            tridionConfig = CartInventoryErrors.getTridionConfig();
            dataModel = arguments.getParcelable("DATA_MODEL");
            if (dataModel != null) {
                summaryViewModel = new GuestSelfServiceViewModel(uprContentProvider, dataModel);
                // Runs after summaryViewModel is created because it sets the CTA state on it.
                loadGuestProfileIfNeeded();
                binding.setGssDetailsViewModel(summaryViewModel);
                binding.setGssCardViewModel(paymentListener);
            }
        }
        return binding.getRoot();
    }

}
