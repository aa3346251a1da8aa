/*
 * Runs the checkout screen for a food order. On each cart update it builds the toolbar, totals,
 * cards and footer models and binds them into the layout. Placing an order starts in
 * actionListener.showProgress, which needs a selected card, then location permission, then a
 * geofence check that is given standsListener and venueErrorListener. standsListener confirms the
 * cart's stand is still listed. standListener confirms its first menu is open and every cart entry
 * still matches a menu item, and only then submits through checkoutModel, with orderListener
 * taking the result. checkoutInProgress blocks cart-driven rebinds during that chain, and
 * placingOrder blocks back presses while a submit is pending.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.checkout;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.TaskStackBuilder;
import androidx.databinding.DataBindingUtil;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity;
import com.talbeza.orlandoresort.controller.userinterface.dialog.DialogUtils;
import com.talbeza.orlandoresort.controller.userinterface.geofence.GeofenceRegistry;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.BaseMobileFoodOrderingActivity;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.LocationPermissionHelper;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.MobileFoodOrderingCartManager;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.MobileFoodOrderingUtils;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.MobileFoodOrderingCartViewActivity;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.models.CartTotalsModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.checkout.interfaces.CheckoutCardsView;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.checkout.interfaces.CheckoutErrorHandler;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.checkout.models.CheckoutCardsModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.checkout.models.CheckoutFooterModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.checkout.models.CheckoutToolbarModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.checkout.models.OrderTotalModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.MobileFoodOrderingOrderStatusActivity;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venueitems.MobileFoodOrderingVenueItemsActivity;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venues.MobileFoodOrderingVenuesActivity;
import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.ManageCardsActivity;
import com.talbeza.orlandoresort.controller.userinterface.web.HtmlRawViewerActivity;
import com.talbeza.orlandoresort.databinding.CheckoutBinding2;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.paymentCards.PaymentCard;
import com.talbeza.orlandoresort.network.mobilefoodordering.OrderCallback;
import com.talbeza.orlandoresort.network.mobilefoodordering.respoitory.MobileOrderingRepository;
import com.talbeza.orlandoresort.network.mobilefoodordering.response.MobileFoodOrderingPlaceOrderResponse;
import com.talbeza.orlandoresort.network.mobilefoodordering.response.MobileFoodOrderingPriceSummaryResponse;
import com.solranex.analytics.AnalyticsTracker;
import com.solranex.coredatalayer.model.venue.mobilefoodordering.VenueDetails;
import com.cynetor.vnclientcore.FMDataFacade;
import com.cynetor.vncore.error.VNError;
import com.cynetor.vnfmdata.data.Order;
import com.cynetor.vnfmdata.data.Orders;
import com.cynetor.vnfmdata.data.ProductGroup;
import com.cynetor.vnfmdata.data.Stand;
import com.cynetor.vnfmdata.data.cart.Cart2;
import com.cynetor.vnfmdata.data.cart.Cart2Entry;
import com.cynetor.vnfmdata.facade.FMCallback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class MobileFoodOrderingCheckoutActivity extends BaseMobileFoodOrderingActivity implements CheckoutErrorHandler, CheckoutCardsModel.CardsResultListener {

    /**
     * Static handler bound to the looper of the thread that first initialises the class. It is
     * used only to delay onPlaceOrderResult by one second.
     */
    private static Handler mainHandler = new Handler(Looper.myLooper());

    /**
     * checkoutModel and cartModel are null until the first onCartUpdated that is not blocked. They
     * are replaced on each later one, and standListener reads both when it submits.
     */
    private CheckoutCardsModel checkoutModel;
    private CartTotalsModel cartModel;
    private CheckoutBinding2 binding;
    /**
     * Written by onVenuesChanged and passed to the geofence check together with currentGeofence.
     */
    private boolean geofenceFound;

    private boolean placingOrder;

    private boolean checkoutInProgress = false;

    /**
     * Receives the result of checkoutModel.submitOrder. A success whose response is not a
     * place-order response is routed to onFailure, so it is treated like any other failure.
     */
    private OrderCallback orderListener = new OrderCallback() {
        @Override
        public void onFailure(Object response) {

            // Stays 0 for any response that is not a place-order response, which sends it to the
            // Er42 message below.
            int httpStatusCode = 0;
            loadingState.setLoading(false);
            TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();

            // Every failure clears placingOrder and checkoutInProgress. Only a place-order response
            // carries a status code.
            placingOrder = false;
            checkoutInProgress = false;
            if (response instanceof MobileFoodOrderingPlaceOrderResponse) {
                httpStatusCode = ((MobileFoodOrderingPlaceOrderResponse) response).getHttpStatusCode();
            }


            // Only status 499 selects Er35. Every other code, including the default 0, shows Er42.
            if (httpStatusCode != 499) {
                showCheckoutMessage(tridionConfig.getEr42());
            } else {
                showCheckoutMessage(tridionConfig.getEr35());
            }
        }

        @Override
        public void onSuccess(Object response) {
            if (response instanceof MobileFoodOrderingPlaceOrderResponse) {
                placingOrder = false;
                onOrderPlaced((MobileFoodOrderingPlaceOrderResponse) response);
                // Listening on the repository is stopped only on this success path, after the
                // order has been handed to onOrderPlaced.
                MobileOrderingRepository.getInstance().stopListening();
            } else {
                onFailure(response);
            }
        }
    };

    /**
     * Called when loading the stand list fails. Loading is hidden and the venue-disabled dialog is
     * shown, whose dismissal opens the venue list.
     */
    private FMCallback.ErrorListener venueErrorListener = new FMCallback.ErrorListener() {
        @Override
        public void onError(VNError vnError) {
            loadingState.setLoading(false);
            showVenueDisabledDialog();
            if (vnError.getCause() != null) {
                vnError.getCause().printStackTrace();
            }
        }
    };

    /**
     * Receives the stand from loadStandMenusAsync. The stand counts as orderable only when its
     * first menu reports isOrderNow; a null or empty menu list counts as closed.
     */
    private FMCallback.SuccessListener<Stand> standListener = new FMCallback.SuccessListener<Stand>() {
        @Override
        public void onResult(Stand stand) {
            if (stand.getMenus() == null || stand.getMenus().isEmpty() || !stand.getMenus().get(0).isOrderNow()) {
                loadingState.setLoading(false);
                showVenueDisabledDialog();
                return;
            }

            // Removals are applied to both the facade cart and the session cart, so the two stay
            // in step.
            Cart2 cart = FMDataFacade.getInstance().getCart();
            Cart2 cartFromSession = MobileFoodOrderingCartManager.instance.getCart();

            boolean itemRemoved = false;

            ProductGroup.List productGroups = MobileFoodOrderingCartManager.instance.getProductGroups(stand);

            // Walks a copy of the session entries, so removing entries inside the loop does not
            // change the list being iterated.
            for (Iterator<Cart2Entry> iterator = new LinkedList<>(cartFromSession.getEntries()).iterator(); iterator.hasNext(); ) {

                Cart2Entry cartEntry = iterator.next();
                ProductGroup matchingProductGroup = findMatchingProductGroup(productGroups, cartEntry);

                // For example, a cart of three entries where one item's menu item UUID is no
                // longer on the menu loses that one entry from both carts, and the order is not
                // submitted.
                if (matchingProductGroup == null) {
                    itemRemoved = true;
                    cart.removeEntry(cartEntry);
                    MobileFoodOrderingCartManager.instance.removeEntry(cartEntry);
                }
            }
            // Any removal aborts submission. The dialog's dismissal sends the user to the cart
            // view, or to the item list if nothing is left.
            if (itemRemoved) {

                showMenuItemDisabledDialog();
            } else {
                String cartAnalyticsData = MobileFoodOrderingUtils.buildCartAnalyticsData();
                trackPlaceOrderClick(cartAnalyticsData, analytics);
                // Set before submitting, so back presses are ignored until orderListener reports a
                // result.
                placingOrder = true;
                checkoutModel.submitOrder(orderListener, cartModel.getCartTotal());
            }
        }
    };

    /**
     * Called when loading the stand's menus fails. The user gets the menu-item dialog rather than
     * the venue dialog.
     */
    private FMCallback.ErrorListener menuErrorListener = new FMCallback.ErrorListener() {
        @Override
        public void onError(VNError vnError) {
            loadingState.setLoading(false);
            showMenuItemDisabledDialog();
            if (vnError.getCause() != null) {
                vnError.getCause().printStackTrace();
            }
        }
    };

    /**
     * Receives the current stand list and looks for the cart's stand by stand UUID. When it is
     * found, loading stays on while the menus are fetched; when it is absent, loading stops and
     * the venue-disabled dialog is shown.
     */
    private FMCallback.SuccessListener<Stand.List> standsListener = new FMCallback.SuccessListener<Stand.List>() {
        @Override
        public void onResult(Stand.List standList) {

            Cart2 cartFromSession = MobileFoodOrderingCartManager.instance.getCart();

            Stand cartStand = cartFromSession.getStand();
            boolean doesVenueExist = false;
            for (Stand stand : standList) {
                if (stand.getStandUuid().equals(cartStand.getStandUuid())) {
                    doesVenueExist = true;
                    break;
                }
            }
            if (doesVenueExist) {
                MobileFoodOrderingCartManager.instance.loadStandMenusAsync(cartFromSession.getStand().getStandUuid(), standListener, menuErrorListener);
            } else {
                loadingState.setLoading(false);
                showVenueDisabledDialog();
            }
        }
    };

    /**
     * Callbacks from the bound checkout views. Here showError opens the terms viewer, and
     * refreshTotals opens card management.
     */
    private CheckoutCardsView actionListener = new CheckoutCardsView() {

        @Override
        public void onCardSelected(PaymentCard paymentCard) {
            checkoutModel.setSelectedCard(paymentCard);
        }

        @Override
        public void showProgress() {
            // With no selected card, nothing happens and loading is never shown.
            if (!checkoutModel.hasSelectedCard()) {
                return;
            }
            // Set before the permission check so that onCartUpdated ignores cart changes for the
            // rest of the checkout chain. Each failing step resets it.
            checkoutInProgress = true;
            loadingState.setLoading(true);
            LocationPermissionHelper.checkLocationPermission(MobileFoodOrderingCheckoutActivity.this, analytics, locationManager, false, this::onPaymentCheckResult);
        }

        @Override
        public void showError(String termsUrl) {
            // Opens the terms and conditions copy from the config in the HTML viewer, and records
            // a screen view first.
            HtmlRawViewerActivity.Builder webViewerIntentBuilder = new HtmlRawViewerActivity.Builder(MobileFoodOrderingCheckoutActivity.this);
            TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();

            webViewerIntentBuilder.withTitle(tridionConfig.getMfoTermsConditionsHeader());
            webViewerIntentBuilder.withHtmlContent(tridionConfig.getMfoTermsConditionsCopy(), false);

            MobileFoodOrderingUtils.trackScreenWithLabels("Terms and Conditions", null, null, "Terms and Conditions", analytics);
            startActivity(webViewerIntentBuilder.build());
        }

        @Override
        public void refreshTotals() {
            startActivity(ManageCardsActivity.createBaseIntent(MobileFoodOrderingCheckoutActivity.this));
        }

        @Override
        public void onCartEmptied() {

        }

        @Override
        public void navigateBack() {
            // Asks before leaving checkout. Yes empties both carts and opens the venue list; No
            // only closes the dialog.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MobileFoodOrderingCheckoutActivity.this);
            TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();
            alertDialogBuilder.setMessage(tridionConfig.getMfoCheckoutCancelOrderMessage());
            alertDialogBuilder.setPositiveButton(tridionConfig.getMfoCheckoutCancelOrderYesLabel(), this::clearCartAndLeave);
            alertDialogBuilder.setNegativeButton(tridionConfig.getMfoCheckoutCancelOrderNoLabel(), null);
            alertDialogBuilder.show();
        }

        @Override
        public void onEntriesChanged() {

        }

        private void clearCartAndLeave(DialogInterface dialogInterface, int which) {
            Cart2 cart = FMDataFacade.getInstance().getCart();
            cart.clear();
            MobileFoodOrderingCartManager.instance.clearCart();
            openVenuesActivity();
        }

        // Permission result from checkLocationPermission. When granted, the geofence check gets
        // resetCheckoutState as its callback. When denied, the flags and loading are reset at
        // once.
        private void onPaymentCheckResult(boolean granted) {
            if (granted) {
                MobileFoodOrderingUtils.checkGeofenceThenRun(MobileFoodOrderingCheckoutActivity.this, this::resetCheckoutState, standsListener, venueErrorListener, currentGeofence, geofenceFound, "MobileFoodOrderingCheckoutActivity");
            } else {
                checkoutInProgress = false;
                loadingState.setLoading(false);
            }
        }

        private void resetCheckoutState() {
            loadingState.setLoading(false);
            checkoutInProgress = false;
        }
    };

    /**
     * Not cancelable, so the user has to dismiss it, and dismissal always runs
     * openCartOrVenueItems.
     */
    private void showMenuItemDisabledDialog() {
        TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(this);
        builder.setIconRes(1);
        builder.setText(tridionConfig.getMfoMenuItemDisabledMessage());
        builder.setCancelable(false);
        builder.setOnDismissListener(this::openCartOrVenueItems);
        builder.show();
    }

    /**
     * Used when a successful response cannot be turned into an Order.
     */
    private void showPlaceOrderFailure() {
        loadingState.setLoading(false);
        TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();
        showErrorDialog(tridionConfig.getMFOVNPlaceOrderCallFails());
    }

    /**
     * Not cancelable, and dismissal always routes to the venue list.
     */
    private void showVenueDisabledDialog() {
        TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(this);
        builder.setText(tridionConfig.getMfoVenueDisabledMessage());
        builder.setCancelable(false);
        builder.setIconRes(1);
        builder.setOnDismissListener(this::openVenuesList);
        builder.show();
    }

    /**
     * Cancelable, with no dismiss action, so the user stays on checkout.
     */
    private void showErrorDialog(String message) {
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(this);
        builder.setText(message);
        builder.setCancelable(true);
        builder.setIconRes(1);
        builder.show();
    }

    /**
     * Static so it can be called without an activity. It reports event ids 124 and 188, matching
     * the event188 and event124 keys, along with the cart data built by MobileFoodOrderingUtils.
     */
    public static void trackPlaceOrderClick(String cartAnalyticsData, AnalyticsTracker analytics) {
        Map<String, String> analyticsData = new HashMap<>();
        analyticsData.put("event188", "MFO Step 8 Place Order Button Click");
        analyticsData.put("event124", "Place Order Button Click");
        analyticsData.put("evar84", "Place Order Button Click");

        analyticsData.put("user_product", cartAnalyticsData);
        analytics.trackAction(null, "Place Order Button Click", new int[]{124, 188}, "Checkout", analyticsData);

    }

    /**
     * Returns the first group whose menu item UUID equals the entry's, or null. An empty UUID on
     * either side never matches. So an entry whose own UUID is empty always gets null and is
     * removed by standListener.
     */
    private ProductGroup findMatchingProductGroup(ProductGroup.List productGroups, Cart2Entry cartEntry) {
        for (ProductGroup productGroup : productGroups) {
            String menuItemUuid = productGroup.getMenuItemUuid();
            if (TextUtils.isEmpty(menuItemUuid)) {
                continue;
            }
            String cartMenuItemUuid = cartEntry.getProductGroup().getMenuItemUuid();
            if (TextUtils.isEmpty(cartMenuItemUuid)) {
                continue;
            }
            if (menuItemUuid.equals(cartMenuItemUuid)) {
                return productGroup;
            }
        }
        return null;
    }

    /**
     * Converts the response to an Order by going through its JSON form. A null Order or a JSON
     * error shows the place-order failure dialog, and the cart is kept.
     */
    private void onOrderPlaced(MobileFoodOrderingPlaceOrderResponse o) {
        try {
            JSONObject orderJson = new JSONObject(o.toJson());
            Order order = Order.fromJSON(orderJson);
            if (order != null) {
                loadingState.setLoading(false);
                Orders.getInstance().addOrder(order);
                // The saved cart is cleared only once the order has been recorded in Orders.
                MobileFoodOrderingCartManager.instance.clearSavedCart(this);
                Intent orderStatus = MobileFoodOrderingOrderStatusActivity.createIntent(this, order);
                // Builds a fresh task of bottom nav, then the venues list, then order status. Back
                // from the status screen therefore goes to the venues list, not to checkout.
                TaskStackBuilder.create(this).addNextIntent(BottomNavActivity.createIntent(this)).addNextIntent(MobileFoodOrderingVenuesActivity.createIntent(this)).addNextIntent(orderStatus).startActivities();
            } else {
                showPlaceOrderFailure();
            }
        } catch (JSONException e) {
            Timber.d("Exception while creating a JSONObject for MobileFoodOrderingPlaceOrderResponse");
            showPlaceOrderFailure();
        }
    }

    /**
     * Geofence-check callback for the settings path, doing the same reset as resetCheckoutState.
     */
    private void clearCheckoutLoading() {
        loadingState.setLoading(false);
        checkoutInProgress = false;
    }

    /**
     * Handles the settings-screen result passed in from onActivityResult, and mirrors
     * onPaymentCheckResult.
     */
    private void onPaymentVerified(boolean granted) {
        if (granted) {
            MobileFoodOrderingUtils.checkGeofenceThenRun(MobileFoodOrderingCheckoutActivity.this, this::clearCheckoutLoading, standsListener, venueErrorListener, currentGeofence, geofenceFound, "MobileFoodOrderingCheckoutActivity");
        } else {
            checkoutInProgress = false;
            loadingState.setLoading(false);
        }
    }

    /**
     * Called by CheckoutCardsModel. The handling runs 1000 ms later on mainHandler.
     */
    @Override
    public void onCardsResult(boolean cardsAvailable, Object model) {
        mainHandler.postDelayed(() -> onPlaceOrderResult(cardsAvailable, model), 1000);
    }

    /**
     * Always hides loading and refreshes the item list. The Er42 message appears only when cards
     * are available and the model is a price summary response.
     */
    private void onPlaceOrderResult(boolean cardsAvailable, Object model) {
        loadingState.setLoading(false);
        if (cardsAvailable && model instanceof MobileFoodOrderingPriceSummaryResponse) {
            TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();
            showCheckoutMessage(tridionConfig.getEr42());
        }
        binding.itemList.getAdapter().notifyDataSetChanged();

    }

    /**
     * Dismiss action for the profile failure dialog. It closes checkout with any shared-element
     * transition.
     */
    private void finishCheckout(DialogInterface dialog) {
        supportFinishAfterTransition();
    }

    /**
     * A total quantity of 0 opens the item list for the cart's stand; otherwise the cart view
     * opens. For example, after standListener removes the only entry, the quantity is 0, so the
     * item list is shown.
     */
    private void openCartOrVenueItems(DialogInterface dialog) {
        Cart2 cart = FMDataFacade.getInstance().getCart();
        if (cart.getTotalQuantity() == 0) {
            MobileFoodOrderingVenueItemsActivity.launch(this, cart.getStand());
        } else {
            MobileFoodOrderingCartViewActivity.start(this);
        }
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an existing venues screen and finishes the screens above
     * it, instead of stacking a new one.
     */
    private void openVenuesList(DialogInterface dialog) {
        Intent intent = MobileFoodOrderingVenuesActivity.createIntent(this);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    protected boolean showCartIcon() {
        return false;
    }

    /**
     * Every activity result is handed to the location settings helper, which reports back through
     * onPaymentVerified.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LocationPermissionHelper.handleSettingsResult(this, requestCode, resultCode, this::onPaymentVerified);
    }

    private void showCheckoutMessage(String message) {
        DialogUtils.showDialog(this, 1, message, false, true, true, null);
    }

    /**
     * While an order submit is pending, back presses are swallowed. The flag is cleared by
     * orderListener.
     */
    @Override
    public void onBackPressed() {
        if (!placingOrder) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadingState is the presenter, so the layout's loading state follows
        // loadingState.setLoading calls.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mobile_food_ordering_checkout);
        binding.setPresenter(loadingState);
        binding.executePendingBindings();
        setupToolbar(binding.actionBar);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading is switched on at every start. It stays on until a callback such as
        // onPlaceOrderResult clears it.
        loadingState.setLoading(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the cached card data on every stop, so the next start reloads it.
        CheckoutCardsModel.clearCache();
    }

    /**
     * Ignored while a checkout is running, so checkoutModel and cartModel are not replaced while
     * standListener may still use them.
     */
    @Override
    protected void onCartUpdated(Cart2 cart) {
        if (checkoutInProgress) {
            return;
        }

        Cart2 cartCache = MobileFoodOrderingCartManager.instance.getCart();

        if (cartCache != null && cartCache.getStand() != null) {
            // Starts observing venues for the cart's stand. onVenuesChanged then sets the geofence
            // used by the place-order check.
            observeVenues(cartCache.getStand().getExternalRefId());
        }

        // Every model below is bound into one toolbar model, which becomes the layout's checkout
        // model.
        CheckoutToolbarModel toolbarModel = new CheckoutToolbarModel(actionListener);

        OrderTotalModel totalModel = new OrderTotalModel();
        totalModel.updateTotal(cart);
        toolbarModel.bindModel(totalModel);

        // New instances replace the previous ones on each update.
        cartModel = new CartTotalsModel(localization);
        checkoutModel = new CheckoutCardsModel(this, this, cartModel, toString());

        toolbarModel.bindModel(checkoutModel);
        toolbarModel.bindModel(cartModel);
        toolbarModel.bindModel(new CheckoutFooterModel());

        binding.setCheckoutModel(toolbarModel);
        binding.itemList.scheduleLayoutAnimation();
        binding.executePendingBindings();

        // The call reads cartCache.getStand().getName(), so a null cart or stand is caught here
        // and only logged.
        try {
            MobileFoodOrderingUtils.trackScreenWithLabels("Checkout", cartCache.getStand().getName(), null, "Checkout", analytics);
        } catch (Exception e) {
            Timber.d("Could not generate Analytics data");
        }
    }

    /**
     * Maps each venue id to a geofence. Each entry overwrites the previous one, so the last entry
     * decides geofenceFound. An unknown or null id (null is read as -1) sets geofenceFound to
     * false but leaves currentGeofence unchanged. A null or empty list leaves both fields as they
     * were.
     */
    @Override
    protected void onVenuesChanged(List<VenueDetails> venueDetailsList) {
        if (venueDetailsList != null) {
            for (VenueDetails venueDetails : venueDetailsList) {
                geofenceFound = true;
                long geofenceLong = venueDetails.getVenueId() != null ? venueDetails.getVenueId() : -1;
                int STUDIOS = 10010;
                int ISLANDS = 10000;
                int CITYWALK = 10011;
                int BAY = 13801;
                if (geofenceLong == ISLANDS) {
                    currentGeofence = GeofenceRegistry.GeofenceId.GEOFENCE_ID_ISLANDS_OF_ADVENTURE;
                } else if (geofenceLong == STUDIOS) {
                    currentGeofence = GeofenceRegistry.GeofenceId.GEOFENCE_ID_UNIVERSAL_STUDIOS_FLORIDA;
                } else if (geofenceLong == CITYWALK) {
                    currentGeofence = GeofenceRegistry.GeofenceId.GEOFENCE_ID_CITYWALK;
                } else if (geofenceLong == BAY) {
                    currentGeofence = GeofenceRegistry.GeofenceId.GEOFENCE_ID_VOLCANO_BAY;
                } else {
                    geofenceFound = false;
                }
            }
        }
    }

    /**
     * Returns early if an AlertDialogFragment is already showing, so dialogs don't stack.
     * Dismissing this one finishes checkout.
     */
    @Override
    public void onProfileDataFailure() {
        if (AlertDialogFragment.isShowing(this)) {
            return;
        }

        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(this);
        TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();
        builder.setText(tridionConfig.getMfoProfileDataFailureMessage());
        builder.setCancelable(false);
        builder.setIconRes(1);
        builder.setOnDismissListener(this::finishCheckout);
        builder.show();

    }
}
