package com.talbeza.orlandoresort.controller.userinterface.checkout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talbeza.orlandoresort.controller.userinterface.account.AccountRegisterActivity;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavTab;
import com.talbeza.orlandoresort.controller.userinterface.checkout.binding.OrderConfirmationViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.DialogActivity;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.databinding.OrderConfirmationBinding;
import com.talbeza.orlandoresort.model.state.account.AccountState;

import org.parceler.Parcels;

/**
 * Shows a completed order: its confirmation number and what was charged, with the create-account
 * panel for guests (or the manage-account panel for signed-in guests).
 */
public class OrderConfirmationActivity extends DialogActivity implements LoginPanelCallbacks {

    private static final String KEY_ARG_ORDER_CONFIRMATION_INFO = "KEY_ARG_ORDER_CONFIRMATION_INFO";
    private static final String KEY_ARG_SOURCE_NAME = "KEY_ARG_SOURCE_NAME";

    private OrderConfirmationBinding binding;

    public static Intent createIntent(Context context, OrderConfirmationInfo info, String sourceName) {
        Intent intent = new Intent(context, OrderConfirmationActivity.class);
        intent.putExtra(KEY_ARG_ORDER_CONFIRMATION_INFO, Parcels.wrap(info));
        intent.putExtra(KEY_ARG_SOURCE_NAME, sourceName);
        return DialogActivity.putArgsIntoIntent(intent,
                CartInventoryErrors.getTridionConfig().getPageHeaderOCTitle(), "Order Confirmation", ACTIVITY_TYPE_NORMAL);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OrderConfirmationBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());

        OrderConfirmationInfo info = Parcels.unwrap(getIntent().getParcelableExtra(KEY_ARG_ORDER_CONFIRMATION_INFO));
        OrderConfirmationViewModel viewModel = new OrderConfirmationViewModel(!AccountState.isLoggedIn(),
                info != null ? info.emailAddress : null);
        if (info != null) {
            viewModel.orderConfirmationInfo = info;
            viewModel.setConfirmationNumber(info.confirmationNumber);
        }
        bindLogin(viewModel);
    }

    @Override
    public void bindLogin(OrderConfirmationViewModel orderConfirmationViewModel) {
        binding.setCheckoutCallbacks(orderConfirmationViewModel);
        binding.setCheckoutViewModel(this);
    }

    @Override
    public void unbindLogin(OrderConfirmationViewModel orderConfirmationViewModel) {
        binding.setCheckoutViewModel(null);
    }

    /**
     * The manage-account panel's button: the account tab.
     */
    @Override
    public void hideLogin() {
        startActivity(BottomNavActivity.createTabIntent(this, BottomNavTab.DASHBOARD));
        finish();
    }

    /**
     * The create-account panel's button: the account registration.
     */
    @Override
    public void showLogin() {
        startActivity(AccountRegisterActivity.newInstanceIntent(this));
    }
}
