/*
 * Shows the mobile food ordering cart and keeps its prices current with the server. When the base
 * activity reports a cart, onCartUpdated builds one list model holding item rows, a totals row and
 * a footer row, and binds it to the layout. refreshCart posts the cart and any pending discount
 * code to the ordering repository, and discountCallback writes the returned tax, total and
 * discount back into the totals model. cartActionListener handles row actions such as removing an
 * item, clearing the order, scanning or dropping a discount code, and going to checkout.
 * cartTotalsModel must be set by onCartUpdated before refreshCart runs, because refreshCart and
 * both callback paths write into it.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.account.AccountLoginActivity;
import com.talbeza.orlandoresort.controller.userinterface.common.labels.RestaurantLabels;
import com.talbeza.orlandoresort.controller.userinterface.common.scanner.UPRScanActivity;
import com.talbeza.orlandoresort.controller.userinterface.dialog.DialogUtils;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.BaseMobileFoodOrderingActivity;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.MobileFoodOrderingCartManager;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.MobileFoodOrderingUtils;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.interfaces.CartCallbacks;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.models.CartDataBinder;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.models.CartFooterModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.models.CartItemModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.models.CartTotalsModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.checkout.MobileFoodOrderingCheckoutActivity;
import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment;
import com.talbeza.orlandoresort.databinding.MobileFoodCartBinding;
import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.network.mobilefoodordering.OrderCallback;
import com.talbeza.orlandoresort.network.mobilefoodordering.request.Discount;
import com.talbeza.orlandoresort.network.mobilefoodordering.respoitory.MobileOrderingRepository;
import com.talbeza.orlandoresort.network.mobilefoodordering.response.MobileFoodOrderingPriceSummaryResponse;
import com.talbeza.orlandoresort.network.mobilefoodordering.response.PromotionsItem;
import com.cynetor.vnclientcore.FMDataFacade;
import com.cynetor.vnfmdata.data.cart.Cart2;
import com.cynetor.vnfmdata.data.cart.Total;

import java.math.BigDecimal;
import java.net.SocketTimeoutException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class MobileFoodOrderingCartViewActivity extends BaseMobileFoodOrderingActivity implements CartItemModel.ItemRemovalListener {

    /**
     * Layout binding, set in onCreate and given a new cart model on every onCartUpdated.
     */
    private MobileFoodCartBinding binding;
    /**
     * Rebuilt from scratch on each onCartUpdated, so removals made through
     * cartItemsModel.removeModel last only until the next cart update.
     */
    private CartDataBinder cartItemsModel;
    private CartTotalsModel cartTotalsModel;
    /**
     * Discount code waiting to be sent, or null when there is none. Every refreshCart sends it, so
     * a scanned code is re-sent on each later re-price until onCartEmptied clears it.
     */
    private Discount discountRequest;

    // Request code 1000 returns the discount code entered in the scanner
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            String userInput = null;
            // The result intent can be null, so a missing intent is treated like an empty code and
            // changes nothing.
            if (data != null) {
                userInput = data.getStringExtra("KEY_ARG_USER_INPUT");
            }
            if (!TextUtils.isEmpty(userInput)) {
                // Only a non-empty code replaces the pending discount. It is sent with the next
                // refreshCart call, not here.
                discountRequest = new Discount(null,null, userInput);
            }
        }
    }

    private OrderCallback discountCallback = new OrderCallback() {

        // A timeout shows the network error dialog even when no code was pending. Any other
        // failure goes through updateDiscount with null values, which hides the discount row and
        // shows the configured error only if a code was pending. The loading flag is cleared
        // whatever type data has.
        @Override public void onFailure(Object data) {
            if (data instanceof MobileFoodOrderingPriceSummaryResponse) {
                Throwable error = ((MobileFoodOrderingPriceSummaryResponse)data).getThrowable();
                if (error instanceof SocketTimeoutException) {
                    showErrorDialog(localization.getString(RestaurantLabels.RESTAURANT_CART_APPLY_DISCOUNT_NETWORK_ERROR.getKey()));
                    MobileFoodOrderingUtils.trackApplyDiscountError(analytics);
                } else {
                    updateDiscount(null,null, CartInventoryErrors.getTridionConfig().getEr71());
                }
            }
            loadingState.setLoading(false);
        }

        @Override public void onSuccess(Object data) {
            if (data instanceof MobileFoodOrderingPriceSummaryResponse) {
                try {
                    Cart2 cart = FMDataFacade.getInstance().getCart();
                    MobileFoodOrderingPriceSummaryResponse response = (MobileFoodOrderingPriceSummaryResponse) data;
                    // The response is serialized and parsed again so the shared cart's Total is
                    // rebuilt from the same JSON. If parsing fails, only a debug line is logged
                    // and the totals and discount keep their old values, but the loading flag is
                    // still cleared below.
                    cart.setTotal(Total.createFromJson(new JSONObject(response.toJson())));
                    // A zero tax or total in the response does not overwrite the model, so the
                    // value shown before stays on screen. The same rule applies to the subtotal in
                    // refreshCart.
                    if (BigDecimal.ZERO.compareTo(cart.getTotalTaxValue()) != 0) {
                        cartTotalsModel.setTax(cart.getTotalTaxValue());
                    }
                    if (BigDecimal.ZERO.compareTo(cart.getTotalPrice()) != 0) {
                        cartTotalsModel.setTotal(cart.getTotalPrice());
                    }
                    List<PromotionsItem> promotions = response.getPromotions();
                    // The discount arrives in cents and is turned into currency units, so 250
                    // becomes 250 / 100.0 = 2.5. The percentage comes from the first promotion
                    // only. A null amount or an empty promotions list leads to the hidden-discount
                    // branch of updateDiscount.
                    updateDiscount(response.getDiscountAmountInCents() != null ?
                            BigDecimal.valueOf(response.getDiscountAmountInCents()/100.0) : null,
                            promotions != null && !promotions.isEmpty() ? promotions.get(0).getPercentOff() : null,
                            localization.getString(RestaurantLabels.RESTAURANT_CART_DISCOUNT_APPLIED_ERROR.getKey()));
                } catch (JSONException jse) {
                    Timber.d("Exception while creating an instance of JSONObject for Total");
                }
            }
            loadingState.setLoading(false);
        }
    };

    private void showErrorDialog(String message) {
        DialogUtils.showDialog(this, 1, message,
                false, false, true,null);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadingState is bound to the layout so that the setLoading calls in refreshCart and
        // discountCallback show and hide the progress state.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mobile_food_ordering_cart_viewer);
        binding.setCommonViewModel(loadingState);
        setupToolbar(binding.toolbar);
    }


    private CartCallbacks cartActionListener = new CartCallbacks() {

        // Asks for confirmation first. The entry is removed only when the positive button is
        // pressed.
        @Override public void onItemUpdated(CartItemModel item) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(MobileFoodOrderingCartViewActivity.this);
            builder.setMessage(R.string.remove_item);
            builder.setPositiveButton(R.string.ok, (dialog, which) -> removeItem(item, dialog, which));
            builder.setNegativeButton(R.string.cancel, null);
            builder.show();
        }

        // Removes the entry from both the shared facade cart and the cart manager so the two stay
        // in step. If the quantity drops to 0 the user is sent to the venues screen with no
        // re-price; otherwise the badge count is updated and the cart is priced again.
        private void removeItem(CartItemModel item, DialogInterface dialog, int which) {
            Cart2 cart = FMDataFacade.getInstance().getCart();
            cart.removeEntry(item.getEntry());
            MobileFoodOrderingCartManager.instance.removeEntry(item.getEntry());
            cartItemsModel.removeModel(item);
            if (cart.getTotalQuantity() == 0) {
                openVenuesActivity();
            } else {
                updateCartCount(cart.getTotalQuantity());
                refreshCart();
            }
        }

        // Empties both the facade cart and the manager's cart before leaving for the venues
        // screen.
        private void clearCart(DialogInterface dialog, int which) {
            FMDataFacade.getInstance().getCart().clear();
            MobileFoodOrderingCartManager.instance.clearCart();
            openVenuesActivity();
        }

        // Opens the scanner for a discount code. The 1000 request code must match the check in
        // onActivityResult, or the scanned code is never stored.
        @Override public void onEntriesChanged() {
            MobileFoodOrderingUtils.trackApplyDiscountClick(analytics);
            startActivityForResult(
                    UPRScanActivity.openScannerOverlay(MobileFoodOrderingCartViewActivity.this,
                            MobileFoodOrderingUtils.createManualCodeScanOptions(),
                            MobileFoodOrderingUtils.createDiscountScannerConfig(localization, CartInventoryErrors.getTridionConfig()),
                                0),
                    1000);
        }

        @Override public void onCartError() {
            MobileFoodOrderingUtils.trackClearOrderClick(analytics);
            AlertDialog.Builder builder = new AlertDialog.Builder(MobileFoodOrderingCartViewActivity.this);
            TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();
            builder.setMessage(tridionConfig.getMfoCartClearOrderMessage());
            builder.setPositiveButton(tridionConfig.getMfoCartClearOrderYesLabel(), (dialog, which) -> clearCart(dialog, which));
            builder.setNegativeButton(tridionConfig.getMfoCartClearOrderNoLabel(), null);
            builder.show();
        }

        // Drops the pending code and re-prices, so the next response no longer carries the
        // discount. Because discountRequest is now null, updateDiscount will not show an error
        // dialog.
        @Override public void onCartEmptied() {
            MobileFoodOrderingUtils.trackRemoveDiscountClick(analytics);
            discountRequest = null;
            refreshCart();
        }

        // Logged-in users go straight to checkout. Otherwise the checkout intent is wrapped as the
        // login screen's destination, and setFlags replaces the clear-top flags with NO_HISTORY so
        // the login screen is not kept on the back stack.
        @Override public void onCartRefreshed() {
            MobileFoodOrderingUtils.trackCheckoutClick(analytics);
            Intent intent = new Intent(MobileFoodOrderingCartViewActivity.this,
                    MobileFoodOrderingCheckoutActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (!AccountState.isLoggedIn()) {
                intent = AccountLoginActivity.newInstanceIntentWithDestination(
                        MobileFoodOrderingCartViewActivity.this, intent);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            }
            startActivity(intent);
        }

        // Updates the badge, re-prices, and then asks the manager to save the cart JSON.
        @Override public void onCartUpdateFailed() {
            updateCartCount(FMDataFacade.getInstance().getCart().getTotalQuantity());
            refreshCart();
            MobileFoodOrderingCartManager.instance.saveCartJson();
        }
    };

    /**
     * CLEAR_TOP with SINGLE_TOP brings back an existing cart screen from the stack instead of
     * stacking a second copy.
     */
    public static void start(Context context) {
        Intent cartIntent = new Intent(context, MobileFoodOrderingCartViewActivity.class);
        cartIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(cartIntent);
    }

    @Override protected boolean showCartIcon() {
        return false;
    }

    /**
     * Item rows are built from both the manager's server cart entries and the entries of the cart
     * passed in. The totals row is placed after the items and the footer after the totals, and all
     * of these are added before the model is bound. executePendingBindings applies them at once
     * rather than on the next frame.
     */
    @Override protected void onCartUpdated(Cart2 cart) {
        Cart2 serverCart = MobileFoodOrderingCartManager.instance.getCart();
        cartItemsModel = new CartDataBinder(cartActionListener);
        cartItemsModel.setTitle(getString(R.string.my_order));
        List<CartItemModel> items = CartItemModel.createItems(this, serverCart.getEntries(),
                cart.getEntries(), cartActionListener, localization);
        cartItemsModel.setItems(items);
        cartTotalsModel = new CartTotalsModel(localization);
        // This must come after cartTotalsModel is assigned, because refreshCart writes the
        // subtotal into it and the price callback writes tax and total.
        refreshCart();
        cartTotalsModel.setDiscountApplied(true);
        cartItemsModel.addModel(cartTotalsModel);
        TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();
        CartFooterModel footerModel = new CartFooterModel();
        footerModel.setTotal(tridionConfig.getMfoOrderPaymentHeader());
        footerModel.setTax(tridionConfig.getMfoOrderPaymentCopy());
        footerModel.setDeliveryFee(tridionConfig.getMfoCheckoutButtonLabel());
        footerModel.setSubtotal(tridionConfig.getMfoShoppingCartClearOrderLabel());
        cartItemsModel.addModel(footerModel);
        cartItemsModel.setSubtitle(serverCart.getStand().getName());
        binding.setCartModel(cartItemsModel);
        binding.executePendingBindings();
        // Analytics failures are caught and logged so they cannot stop the cart from showing.
        try {
            MobileFoodOrderingUtils.trackScreenWithLabels("Cart", serverCart.getStand().getName(), null, "Cart", analytics);
        } catch (Exception npe) {
            Timber.d("Could not generate Analytics data");
        }
    }

    /**
     * Reached through CartItemModel.ItemRemovalListener. It shows the configured max-limit message
     * in a dialog that can be cancelled.
     */
    @Override public void onItemRemoved() {
        TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(this);
        builder.setText(tridionConfig.getMfoMaxLimitExceededCopy());
        builder.setCancelable(true);
        builder.setIconRes(3);
        builder.show();
    }

    /**
     * A discount is shown only when both the amount and the percentage are present. Otherwise the
     * row is hidden, and errorMessage is shown only while a code is pending. This is also why a
     * successful response without a discount reports the applied-discount error for a scanned
     * code.
     */
    private void updateDiscount(BigDecimal discountAmount, Integer discountPercentage, String errorMessage) {
        if (discountAmount == null || discountPercentage == null) {
            cartTotalsModel.setDiscountVisible(false);
            if (discountRequest != null) {
                showErrorDialog(errorMessage);
                MobileFoodOrderingUtils.trackScreenWithLabels("MFO Apply Discount Error", null, null, "MFO Apply Discount Error", analytics);
            }
        } else {
            cartTotalsModel.setDiscountVisible(true);
            cartTotalsModel.setDiscountAmount(discountAmount);
            cartTotalsModel.setSavingsText(discountPercentage.toString());
        }
    }

    /**
     * The subtotal is written locally from the shared cart before the request is sent. Tax, total
     * and discount are filled in later by discountCallback, which also turns the loading state
     * back off.
     */
    private void refreshCart() {
        Cart2 cart = FMDataFacade.getInstance().getCart();
        if (BigDecimal.ZERO.compareTo(cart.getTotalItemsPrice()) != 0) {
            cartTotalsModel.setSubtotal(cart.getTotalItemsPrice());
        }
        loadingState.setLoading(true);
        MobileOrderingRepository.getInstance().submitOrder(toString(),
                cart,
                discountRequest,
                discountCallback);
    }
}
