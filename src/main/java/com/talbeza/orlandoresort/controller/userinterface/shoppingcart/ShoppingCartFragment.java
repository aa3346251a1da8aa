package com.talbeza.orlandoresort.controller.userinterface.shoppingcart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solranex.uprnetworking.response.ApiResponse;
import com.talbeza.orlandoresort.controller.userinterface.assignments.AssignmentsActivity;
import com.talbeza.orlandoresort.controller.userinterface.checkout.CheckoutSignInActivity;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment;
import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment;
import com.talbeza.orlandoresort.databinding.ShoppingCartFragmentBinding;
import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.request.CartOrderRequest;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.AddOnTicketGroups;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.CartOffer;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.CartResponse;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.ExpressPassTicketGroups;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.ParkTicketGroups;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.Ticket;
import com.talbeza.orlandoresort.network.commerce.domain.shipping.request.ShippingMethodRequest;
import com.talbeza.orlandoresort.network.commerce.domain.shipping.response.ShippingMethod;
import com.talbeza.orlandoresort.network.commerce.domain.shipping.response.ShippingResponse;

import timber.log.Timber;

/**
 * The cart screen: loads the guest's cart from the commerce server and lists its park tickets,
 * express passes, add-ons, offer, delivery and pricing rows. Checkout goes through sign-in (when
 * the guest is not signed in) to the ticket assignments; continue shopping goes back to the store
 * steps that the cart's contents call for.
 */
public class ShoppingCartFragment extends NetworkFragment implements ShoppingCartView {

    private static final int REQUEST_CODE_SIGN_IN = 1;

    /**
     * The host of the cart.
     */
    public interface ShoppingCartFragmentListener {
        void onNavigateToShoppingStep(int itemsDeleted);
    }

    private ShoppingCartFragmentListener listener;
    private ShoppingCartViewModel viewModel;
    private final LoadingViewModel loadingViewModel = new LoadingViewModel();

    public static ShoppingCartFragment newInstance() {
        return new ShoppingCartFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ShoppingCartFragmentListener) {
            listener = (ShoppingCartFragmentListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ShoppingCartViewModel(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ShoppingCartFragmentBinding binding = ShoppingCartFragmentBinding.inflate(inflater);
        binding.setCartItemHandler(this);
        binding.setCartHandler(viewModel);
        binding.setCommonHandler(loadingViewModel);
        binding.setTridionConfig(CartInventoryErrors.getTridionConfig());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCart();
    }

    @Override
    public void handleNetworkResponse(ApiResponse response) {
        super.handleNetworkResponse(response);
        if (response instanceof CartResponse) {
            setProgressVisible(false);
            if (response.isHttpStatusCodeSuccess()) {
                // CartOrderRequest has already put the order into the CartManager. The rows are
                // rebuilt; the delivery rows, pricing and checkout follow once the cart's ship modes
                // are in.
                viewModel.updateCart();
                sendRequest(new ShippingMethodRequest.Builder(this).build());
            } else {
                showMessage(CartInventoryErrors.getTridionConfig().getEr71());
            }
        } else if (response instanceof ShippingResponse) {
            if (response.isHttpStatusCodeSuccess()) {
                viewModel.updateOrderSummary(((ShippingResponse) response).getShippingMethods());
            } else {
                showMessage(CartInventoryErrors.getTridionConfig().getEr71());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SIGN_IN && resultCode == Activity.RESULT_OK) {
            startActivity(AssignmentsActivity.createIntent(getContext()));
        }
    }

    @Override
    public void refreshCart() {
        setProgressVisible(true);
        sendRequest(new CartOrderRequest.Builder(this).setDoCalculate(true).build());
    }

    @Override
    public void onCheckoutClicked(boolean checkoutSelected) {
        if (AccountState.isLoggedIn()) {
            startActivity(AssignmentsActivity.createIntent(getContext()));
        } else {
            startActivityForResult(CheckoutSignInActivity.createIntent(getContext(), viewModel.getOrderId()), REQUEST_CODE_SIGN_IN);
        }
    }

    @Override
    public void onContinueShoppingClicked() {
        if (listener != null) {
            listener.onNavigateToShoppingStep(viewModel.getCartType());
        }
    }

    @Override
    public void showEmptyState() {
        onContinueShoppingClicked();
    }

    @Override
    public void showMessage(String message) {
        new AlertDialogFragment.Builder(getContext())
                .setText(message)
                .setIconRes(1)
                .setCancelable(true)
                .show();
    }

    @Override
    public void setProgressVisible(boolean isVisible) {
        loadingViewModel.setLoading(isVisible);
    }

    @Override
    public void showShippingOptions(ShippingMethod shippingMethod) {
        if (shippingMethod != null) {
            viewModel.selectDeliveryMethod(shippingMethod.getId());
        }
    }

    @Override
    public void showParkTickets(ParkTicketGroups parkTicketGroups, int parkId) {
        Timber.d("showParkTickets: park %d", parkId);
        refreshCart();
    }

    @Override
    public void showExpressPassGroups(ExpressPassTicketGroups expressPassTicketGroups, String parkTitle) {
        Timber.d("showExpressPassGroups: %s", parkTitle);
        refreshCart();
    }

    @Override
    public void showAddOnTicketsAt(AddOnTicketGroups addOnTicketGroups, int groupIndex) {
        Timber.d("showAddOnTicketsAt: %d", groupIndex);
        refreshCart();
    }

    @Override
    public void showExpressPassTicketsFor(ExpressPassTicketGroups expressPassTicketGroups, String parkTitle) {
        Timber.d("showExpressPassTicketsFor: %s", parkTitle);
        refreshCart();
    }

    @Override
    public void showAddOnTickets(AddOnTicketGroups addOnTicketGroups, String parkTitle) {
        Timber.d("showAddOnTickets: %s", parkTitle);
        refreshCart();
    }

    @Override
    public void showExpressPassTickets(ExpressPassTicketGroups expressPassTicketGroups, String parkTitle) {
        Timber.d("showExpressPassTickets: %s", parkTitle);
        refreshCart();
    }

    @Override
    public void replaceTicket(Ticket oldTicket, Ticket newTicket, String oldParkTitle) {
        Timber.d("replaceTicket: %s", oldParkTitle);
        refreshCart();
    }

    @Override
    public void showTicketDetails(Ticket ticket, String parkTitle) {
        if (ticket != null && ticket.getItem() != null) {
            showMessage(ticket.getItem().getDescription());
        }
    }

    @Override
    public void showCartTickets(CartOffer data) {
        if (data != null && data.getProduct() != null) {
            showMessage(data.getProduct().getName());
        }
    }
}
