/*
 * Static helpers for the mobile food ordering screens: location-gated add-to-cart flows with their
 * dialogs, stand lookups wrapped as RxJava sources, analytics events, scanner configs, table
 * numbers kept in shared preferences, and price and cart-summary formatting. An add goes through
 * requestLocation, then an optional mismatch warning, then addProductToCart. addProductToCart
 * builds the entry through FMDataFacade, reports the result, and ends in either an alcohol warning
 * or the confirmation dialog, whose dismissal finishes the activity. Stand lookups and venue
 * refreshes share MobileFoodOrderingCartManager.instance.fetchStands. A class-level main-looper
 * Handler delays the confirmation.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.labels.RestaurantLabels;
import com.talbeza.orlandoresort.controller.userinterface.common.scanner.ScanAnalyticsConfig;
import com.talbeza.orlandoresort.controller.userinterface.common.scanner.ScanContentConfig;
import com.talbeza.orlandoresort.controller.userinterface.geofence.GeofenceRegistry;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment;
import com.talbeza.orlandoresort.model.state.tridion.TridionContentProvider;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.utils.ActivityInitializer;
import com.talbeza.orlandoresort.utils.CurrencyUtils;
import com.cynetor.vnclientcore.FMDataFacade;
import com.cynetor.vncore.error.VNError;
import com.cynetor.vncoredata.data.storage.Storage;
import com.cynetor.vnfmdata.data.Order;
import com.cynetor.vnfmdata.data.Product;
import com.cynetor.vnfmdata.data.ProductGroup;
import com.cynetor.vnfmdata.data.ProductInfo;
import com.cynetor.vnfmdata.data.Stand;
import com.cynetor.vnfmdata.data.cart.Cart2;
import com.cynetor.vnfmdata.data.cart.Cart2Entry;
import com.cynetor.vnfmdata.facade.FMCallback;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import com.solranex.analytics.AnalyticsTracker;
import com.solranex.analytics.constants.ParkLocation;
import com.solranex.analytics.location.data.LocationDetails;
import com.solranex.uprlocalization.LocalizedStrings;
import timber.log.Timber;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MobileFoodOrderingUtils {

    /**
     * One preferences file holds the whole table-number map as a single JSON string under this
     * key, so saveTableNumbers and getTableNumbers must agree on it.
     */
    private static final String PREFS = "MfdoPrefs";
    private static final String PREF_TABLE_NUMBER = "PREF_TABLE_NUMBER";

    /**
     * This Handler is bound to the main looper, so the delayed confirmation posted by
     * scheduleConfirmation runs on the UI thread whatever thread posts it.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The work runs inside Maybe.create, so each subscription triggers a new fetchStands call. It
     * emits the first stand whose external ref id equals the argument, or an error if none
     * matches.
     */
    public static Maybe<Stand> observeStand(String externalRefId) {
        return Maybe.create(e -> fetchStand(externalRefId, e));
    }

    /**
     * Works like observeStand but is keyed by stand uuid and emits that stand's external ref id.
     */
    public static Single<String> observeExternalRefId(String standUuid) {
        return Single.create(e -> fetchStandExternalRefId(standUuid, e));
    }

    /**
     * checkPark becomes shouldRetry. When it is true, a granted permission goes through
     * activity.checkInPark before any venue refresh. When it is false, venues are refreshed
     * straight away.
     */
    public static void checkGeofenceThenRun(final BaseMobileFoodOrderingActivity activity, final ConfirmCallback confirmCallback,
                                             FMCallback.SuccessListener successListener, FMCallback.ErrorListener errorListener,
                                             final GeofenceRegistry.GeofenceId geofenceId, boolean checkPark, String extraLogTag) {
        GeofenceCheckCallback geofenceCheckCallback = new GeofenceCheckCallback(checkPark, activity, successListener, errorListener, confirmCallback, geofenceId);
        activity.requestLocation(geofenceCheckCallback, extraLogTag);
    }

    /**
     * Nothing is added until location is granted. undercoverId is matched against menu item uuids
     * in findProduct, while quantity and modifiers go unchanged into the new cart entry.
     */
    public static void addItemToCart(final BaseMobileFoodOrderingActivity activity,
                              final String undercoverId, final int quantity,
                              final Cart2Entry.ModifierCartEntry.List selectedModifierEntries,
                              final ConfirmCallback confirmCallback,
                              final ErrorCallback errorCallback,
                              final DismissCallback dismissCallback,
                              final AnalyticsTracker tracker,
                              final String logTag) {

        activity.requestLocation(new BaseMobileFoodOrderingActivity.LocationResultListener() {
            @Override
            public void onLocationGranted() {
                confirmCallback.onBeforeAction();
                // If the cart holds unmatched entries, the user must press OK before
                // addProductToCart runs, and Cancel adds nothing. dismissCallback fires whenever
                // this dialog closes, including after OK.
                if (MobileFoodOrderingCartManager.instance.hasUnmatchedEntries()) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                    dialog.setMessage(CartInventoryErrors.getTridionConfig().getMfoCartLogicMessage());
                    dialog.setPositiveButton(R.string.ok, (d, w) -> confirmAddToCart(activity, undercoverId, quantity, selectedModifierEntries, errorCallback, confirmCallback, tracker, d, w));
                    dialog.setNegativeButton(R.string.cancel, null);
                    dialog.setOnDismissListener(i -> dismissCartWarning(dismissCallback, i));
                    // Guards against showing a dialog on an activity that was destroyed while the
                    // location request was pending.
                    if (!activity.isDestroyed()) {
                        dialog.show();
                    }
                } else {
                    addProductToCart(activity, undercoverId, quantity, selectedModifierEntries, errorCallback, confirmCallback, tracker);
                }
            }

            @Override
            public void onLocationDenied() {
                // On denial, errorCallback fires before confirmCallback. The alert always uses the
                // general geofencing restriction text, not a park-specific message.
                trackAddToOrderLocationNotification(tracker);
                errorCallback.onError();
                confirmCallback.onBeforeAction();
                AlertDialogFragment.Builder errorDialog = new AlertDialogFragment.Builder(activity);
                errorDialog.setText(CartInventoryErrors.getTridionConfig().getMfoGeofencingRestriction());
                errorDialog.setIconRes(1);
                errorDialog.setCancelable(true);
                errorDialog.show();
            }
        }, logTag);
    }

    /**
     * The eventN keys and the int array carry the same event id. The evar text is fixed whichever
     * geofence applies.
     */
    private static void trackAddToOrderLocationNotification(AnalyticsTracker tracker) {
        Map<String, String> data = new HashMap<>();
        data.put("event124", "Add To Order Location Notification Click");
        data.put("evar84", "Sorry. You have to be in park to order");
        tracker.trackAction(null, "Add To Order Location Notification", new int[]{124}, "Make A Selection", data);
    }

    /**
     * confirmCallback runs first on both paths. A non-null error shows its description and then
     * calls errorCallback. With no error, the cart badge is set to cartQuantity, which the caller
     * reads after addCartEntry.
     */
    private static void handleAddToCartResult(BaseMobileFoodOrderingActivity activity,
                                              VNError error,
                                              int cartQuantity,
                                              ErrorCallback errorCallback,
                                              ConfirmCallback confirmCallback) {
        confirmCallback.onBeforeAction();
        if (error != null) {
            AlertDialogFragment.Builder errorDialog = new AlertDialogFragment.Builder(activity);
            errorDialog.setText(error.getDescription());
            errorDialog.setIconRes(1);
            errorDialog.setCancelable(true);
            errorDialog.show();
            errorCallback.onError();
        } else {
            activity.updateCartCount(cartQuantity);
        }
    }

    public interface ErrorCallback {
        void onError();
    }

    /**
     * Invoked just before these helpers build an alert, and on both outcomes of an add.
     */
    public interface ConfirmCallback {
        void onBeforeAction();
    }

    public interface DismissCallback {
        void onDismiss();
    }

    /**
     * Asks the current cart's menu for groups matching this single id and takes the first one. A
     * null or empty result shows the unavailable-product alert and returns null.
     */
    private static ProductGroup findProductGroup(Context context, String undercoverId) {
        List<String> list = new LinkedList<>();
        list.add(undercoverId);
        List<ProductGroup> groups = FMDataFacade.getInstance().getCart().getMenu().getProductGroups(list);
        if (groups == null || groups.size() == 0) {
            AlertDialogFragment.Builder errorDialog = new AlertDialogFragment.Builder(context);
            errorDialog.setText(context.getString(R.string.product_is_unavailable));
            errorDialog.setIconRes(1);
            errorDialog.setCancelable(true);
            errorDialog.show();
            return null;
        }
        return groups.get(0);
    }

    /**
     * Returns the variant whose menu item uuid equals undercoverId, and falls back to the first
     * variant when none matches, so a non-empty list always yields a product. A null or empty list
     * shows the unavailable alert and returns null.
     */
    private static Product findProduct(Context context, ProductGroup productGroup, String undercoverId) {
        List<Product> variants = productGroup.getProductVariants();
        if (variants == null || variants.size() == 0) {
            AlertDialogFragment.Builder errorDialog = new AlertDialogFragment.Builder(context);
            errorDialog.setText(context.getString(R.string.product_is_unavailable));
            errorDialog.setIconRes(1);
            errorDialog.setCancelable(true);
            errorDialog.show();
            return null;
        }

        for (Product variant : variants) {
            if (variant.getMenuItemUuid().equals(undercoverId)) {
                return variant;
            }
        }
        return variants.get(0);
    }

    private static void addProductToCart(BaseMobileFoodOrderingActivity activity,
                                         String undercoverId, int quantity,
                                         Cart2Entry.ModifierCartEntry.List selectedModifierEntries,
                                         ErrorCallback errorCallback,
                                         ConfirmCallback confirmCallback,
                                         AnalyticsTracker tracker) {
        // The click is tracked before any lookup, so it is recorded even when the product turns
        // out to be unavailable.
        trackAddToOrderClick(tracker);
        MobileFoodOrderingCartManager.instance.clearCartIfEmpty();
        ProductGroup productGroup = findProductGroup(activity, undercoverId);
        Product product = productGroup != null ? findProduct(activity, productGroup, undercoverId) : null;
        // Both lookups have already shown their own alert, so this returns without calling
        // errorCallback or confirmCallback.
        if (productGroup == null || product == null) {
            return;
        }
        Cart2 cart = FMDataFacade.getInstance().getCart();
        // Each entry gets a newly generated order uuid from the cart manager.
        Cart2Entry cartEntry = FMDataFacade.createCartEntry(
                MobileFoodOrderingCartManager.generateOrderUuid(),
                cart,
                productGroup,
                product,
                quantity,
                selectedModifierEntries);
        // Every entry added here gets the same fixed payment type string.
        cartEntry.setPaymentType("universal");
        VNError error = FMDataFacade.getInstance().addCartEntry(cartEntry);
        // Total quantity is read after addCartEntry, so on success it already counts the new
        // entry.
        handleAddToCartResult(activity, error, cart.getTotalQuantity(), errorCallback, confirmCallback);

        // The follow-up dialogs only appear after a successful add.
        if (error != null) {
            return;
        }
        ActivityInitializer initializer = new ActivityInitializer();
        // Alcohol items show a non-cancelable warning first when ActivityInitializer allows it,
        // and the confirmation follows once that warning closes. On this path confirmCallback runs
        // twice: once in handleAddToCartResult and once here.
        if (product.getProductInfo().isAlcohol() && initializer.shouldShowAlcoholWarning()) {
            confirmCallback.onBeforeAction();
            trackAlcoholWarning(tracker);
            AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(activity);
            builder.setText(CartInventoryErrors.getTridionConfig().getAlcoholPopupWarning());
            builder.setIconRes(3);
            builder.setCancelable(false);
            builder.setOnDismissListener((i) -> scheduleConfirmation(activity, i));
            builder.show();
        } else {
            showTicketingConfirmation(activity);
        }
    }

    private static void trackAddToOrderClick(AnalyticsTracker tracker) {
        Map<String, String> data = new HashMap<>();
        data.put("event184", "MFO Step 4 Add To Order");
        data.put("event124", "Add To Order Click");
        data.put("evar84", "Add To Order Click");
        tracker.trackAction(null, "Add To Order Click", new int[]{124, 184}, "Make A Selection", data);
    }

    /**
     * Adapter for the positive button. The dialog and button id are ignored.
     */
    private static void confirmAddToCart(BaseMobileFoodOrderingActivity activity, String undercoverId, int quantity, Cart2Entry.ModifierCartEntry.List selectedModifierEntries, ErrorCallback errorCallback, ConfirmCallback confirmCallback, AnalyticsTracker analyticsTracker, DialogInterface dialogInterface, int id) {
        addProductToCart(activity, undercoverId, quantity, selectedModifierEntries, errorCallback, confirmCallback, analyticsTracker);
    }

    /**
     * Adapter for the dismiss listener. The dialog argument is ignored.
     */
    private static void dismissCartWarning(DismissCallback dismissCallback, DialogInterface dialogInterface) {
        dismissCallback.onDismiss();
    }

    /**
     * Posts the confirmation on the main looper 750 ms after the alcohol warning is dismissed.
     */
    private static void scheduleConfirmation(BaseMobileFoodOrderingActivity activity, DialogInterface dialogInterface) {
        mainHandler.postDelayed(() -> {
            showConfirmationDialog(activity);
        }, 750);
    }

    private static void showConfirmationDialog(BaseMobileFoodOrderingActivity activity) {
        showTicketingConfirmation(activity);
    }

    /**
     * Gives the facade's current cart to the cart manager before showing the confirmation.
     * Dismissing the dialog finishes the activity through supportFinishAfterTransition.
     */
    private static void showTicketingConfirmation(AppCompatActivity activity) {
        Cart2 cart = FMDataFacade.getInstance().getCart();
        MobileFoodOrderingCartManager.instance.setCart(cart);
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(activity);
        builder.setText(CartInventoryErrors.getTridionConfig().getTicketingConfirmationText());
        builder.setIconRes(2);
        builder.setCancelable(true);
        builder.setOnDismissListener((i) -> finishAfterTransition(activity, i));
        builder.show();
    }

    private static void finishAfterTransition(AppCompatActivity activity, DialogInterface dialogInterface) {
        activity.supportFinishAfterTransition();
    }

    /**
     * Called as the alcohol warning is shown, before any button press, even though the action is
     * named as a button click.
     */
    private static void trackAlcoholWarning(AnalyticsTracker tracker) {
        Map<String, String> data = new HashMap<>();
        data.put("event61", "21 or Older To Place This Order");
        data.put("event124", "21 or Older Button Click");
        data.put("evar82", "You must 21 or Older To Place This Order");
        tracker.trackAction(null, "21 or Older Ok Button Click", new int[]{61, 124}, "Make A Selection", data);
    }

    /**
     * Sends a new Location that has only its provider name set. The details are flagged false and
     * carry an unknown park location.
     */
    public static void trackLocationServicesPrompt(AnalyticsTracker tracker) {
        LocationDetails details = new LocationDetails(Boolean.FALSE, "MFO", "Enable Location Services", ParkLocation.UNKNOWN.getValue(), new int[]{61});
        tracker.trackLocation(new Location(LocationManager.GPS_PROVIDER), details);
    }

    /**
     * The same text is used as the action name and as both the event124 and evar84 values.
     */
    public static void trackClick(AnalyticsTracker tracker, String event, String page) {
        Map<String, String> data = new HashMap<>();
        data.put("event124", event);
        data.put("evar84", event);
        tracker.trackAction(null, event, new int[]{124}, page, data);
    }

    /**
     * pageName is passed twice: once as the page label and once as the trailing current-page
     * argument.
     */
    public static void trackPageView(AnalyticsTracker tracker, String pageName) {
        tracker.trackPageView("Parks", "Restaurants", "Mobile Food Ordering", null, "Parks", pageName, null, null, null, false, pageName);
    }

    /**
     * Unlike trackPageView, this adds a Dining level and passes the event label, event name and
     * intermediate page through.
     */
    public static void trackScreenWithLabels(String eventLabel, String eventName, String intermediatePage,
                                      String currentPage, AnalyticsTracker tracker) {
        tracker.trackPageView("Parks",
                "Restaurants",
                "Dining",
                "Mobile Food Ordering",
                "Parks",
                eventLabel,
                eventName,
                intermediatePage,
                null, false, currentPage);
    }

    public static void trackApplyDiscountClick(AnalyticsTracker tracker) {
        Map<String, String> data = new HashMap<>();
        data.put("event124", "Apply Discount Click");
        data.put("evar84", "Apply Discount Click");
        tracker.trackAction(null, "Apply Discount Click", new int[]{124}, "Cart", data);
    }

    /**
     * Reported as a page view rather than an action, with the same fixed name in both page slots.
     */
    public static void trackApplyDiscountError(AnalyticsTracker tracker) {
        tracker.trackPageView("Parks",
                "Restaurants",
                "Mobile Food Ordering",
                null,
                "Parks",
                "MFO Apply Discount Network Error",
                null,
                null,
                null,
                false,
                "MFO Apply Discount Network Error");
    }

    public static void trackRemoveDiscountClick(AnalyticsTracker tracker) {
        Map<String, String> data = new HashMap<>();
        data.put("event124", "MFO Remove Discount Click");
        data.put("evar84", "MFO Remove Discount Click");
        tracker.trackAction(null, "MFO Remove Discount Click", new int[]{124}, "Cart", data);
    }

    public static void trackPrepareOrderClick(AnalyticsTracker tracker) {
        Map<String, String> data = new HashMap<>();
        data.put("event189", "MFO Step 9 Prepare My Order Button Click");
        data.put("event124", "Prepare My Order Button Click");
        data.put("evar84", "Prepare My Order Button Click");
        tracker.trackAction(null, "Prepare My Order Button Click", new int[]{124, 189}, "Order Status", data);
    }

    public static void trackClearOrderClick(AnalyticsTracker tracker) {
        Map<String, String> data = new HashMap<>();
        data.put("event186", "MFO Step 6 Clear Order");
        data.put("event124", "Clear Order Button Click");
        data.put("evar84", "Clear Order Button Click");
        tracker.trackAction(null, "Clear Order Button Click", new int[]{124, 186}, "My Order", data);
    }

    public static void trackCheckoutClick(AnalyticsTracker tracker) {
        Map<String, String> data = new HashMap<>();
        data.put("event185", "MFO Step 5 Checkout");
        data.put("event124", "Checkout Button Click");
        data.put("evar84", "Checkout Button Click");
        tracker.trackAction(null, "Checkout Button Click", new int[]{124, 185}, "My Order", data);
    }

    public static void trackCancelOrderClick(AnalyticsTracker tracker) {
        Map<String, String> data = new HashMap<>();
        data.put("event190", "Cancel Order Click");
        data.put("event124", "Cancel Order Click");
        data.put("evar84", "Cancel Order Click");
        tracker.trackAction(null, "Cancel Order Click", new int[]{124, 190}, "Order Status", data);
    }

    /**
     * pageName only picks the page argument; the action text stays fixed.
     */
    public static void trackMfoClick(AnalyticsTracker tracker, String pageName) {
        Map<String, String> data = new HashMap<>();
        data.put("event124", "MFO Click");
        data.put("evar84", "MFO Click");
        tracker.trackAction(null, "MFO Click", new int[]{124}, pageName, data);
    }

    public static void trackCloseClick(AnalyticsTracker tracker, String pageName) {
        Map<String, String> data = new HashMap<>();
        data.put("event124", "Close Click");
        data.put("evar84", "Close Click");
        tracker.trackAction(null, "Close Click", new int[]{124}, pageName, data);
    }

    /**
     * Clears the stored venue data first, so the following fetchStands call starts without it, and
     * then fetches stands with the caller's listeners.
     */
    static void refreshVenues(FMCallback.SuccessListener successListener, FMCallback.ErrorListener errorListener) {
        Storage.getInstance().clearData(Storage.DataType.VENUES);
        MobileFoodOrderingCartManager.instance.fetchStands(successListener, errorListener);
    }

    /**
     * Scans stands in order and emits the first non-null one whose external ref id equals
     * externalRefId. A null list or no match ends in an error. externalRefId must be non-null,
     * because equals is called on it.
     */
    private static void fetchStand(String externalRefId, MaybeEmitter<Stand> e) throws Exception {
        MobileFoodOrderingCartManager.instance.fetchStands(new FMCallback.SuccessListener<Stand.List>() {
            @Override
            public void onResult(Stand.List stands) {
                if (stands != null) {
                    for (Stand stand : stands) {
                        if (stand != null && externalRefId.equals(stand.getExternalRefId())) {
                            e.onSuccess(stand);
                            e.onComplete();
                            return;
                        }
                    }
                }
                e.onError(new Throwable("MFDO Stand not found"));
            }
        }, new FMCallback.ErrorListener() {
            @Override
            public void onError(VNError error) {
                e.onError(error);
            }
        });
    }

    private static void fetchStandExternalRefId(String standUuid, SingleEmitter<String> e) throws Exception {
        MobileFoodOrderingCartManager.instance.fetchStands(new FMCallback.SuccessListener<Stand.List>() {
            @Override
            public void onResult(Stand.List stands) {
                if (stands != null) {
                    for (Stand stand : stands) {
                        // A stand whose uuid matches but whose external ref id is null is passed
                        // over, so the search continues and can end in the not-found error.
                        if (stand != null && standUuid.equals(stand.getStandUuid()) && stand.getExternalRefId() != null) {
                            e.onSuccess(stand.getExternalRefId());
                            return;
                        }
                    }
                }
                e.onError(new Throwable("MFDO Stand not found"));
            }
        }, new FMCallback.ErrorListener() {
            @Override
            public void onError(VNError error) {
                e.onError(error);
            }
        });
    }

    /**
     * Builds one pair per view, in argument order, from each view's current transition name, and
     * returns the scene-transition options as a Bundle.
     */
    public static Bundle makeSharedElementOptions(AppCompatActivity activity, View... views) {
        TransitionPair[] pairs = new TransitionPair[views.length];
        for (int i = 0; i < views.length; i++) {
            pairs[i] = TransitionPair.of(views[i], ViewCompat.getTransitionName(views[i]));
        }
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, TransitionPair.toPairs(pairs));
        return options.toBundle();
    }

    /**
     * Fixed analytics labels for the table-number scanner. They are positional, so their order
     * must match the ScanAnalyticsConfig constructor.
     */
    public static ScanAnalyticsConfig createTableNumberScanOptions() {
        return new ScanAnalyticsConfig("Parks",
                "Restaurants",
                "Mobile Food Ordering",
                "Parks",
                "Table Number Entry Options",
                "Enter table number manually",
                null,
                "Close",
                "MFO Scan QR Code - No Camera Access",
                "MFO Allow Camera Access",
                "MFO Allow Camera Access Close",
                "Table Number QR",
                "Close");
    }

    public static ScanAnalyticsConfig createManualCodeScanOptions() {
        return new ScanAnalyticsConfig("Parks",
                "Restaurants",
                "Mobile Food Ordering",
                "Parks",
                "MFO Manual Code Entry",
                "MFO Enter Code Manually",
                "MFO Manual Code Entry Apply Discount Code",
                "MFO Manual Code Entry Close",
                "MFO Scan QR Code - No Camera Access",
                "MFO Allow Camera Access",
                "MFO Allow Camera Access Close",
                "MFO Scan QR Code",
                "MFO Scan QR Code Close");
    }

    /**
     * Three park geofence ids map to their own verify-location messages. Any other id, including
     * null, falls back to the general geofencing restriction text.
     */
    public static String getGeofenceMessage(GeofenceRegistry.GeofenceId geofenceId) {
        TridionConfig config = CartInventoryErrors.getTridionConfig();
        if (geofenceId == GeofenceRegistry.GeofenceId.GEOFENCE_ID_ISLANDS_OF_ADVENTURE) {
            return config.getMFOVerifyLocationIOAMessage();
        }
        if (geofenceId == GeofenceRegistry.GeofenceId.GEOFENCE_ID_UNIVERSAL_STUDIOS_FLORIDA) {
            return config.getMFOVerifyLocationUSFMessage();
        }
        if (geofenceId == GeofenceRegistry.GeofenceId.GEOFENCE_ID_VOLCANO_BAY) {
            return config.getMFOVerifyLocationVBMessage();
        }
        return config.getMfoGeofencingRestriction();
    }

    /**
     * Arguments are positional. This config passes null or 0 in the option label and icon slots,
     * where createDiscountScannerConfig supplies values.
     */
    public static ScanContentConfig createQrScannerConfig(LocalizedStrings labels, TridionConfig config) {
        return new ScanContentConfig(
                labels.getString(RestaurantLabels.QR_SCAN_TITLE.getKey()),
                config.getGeneralCameraErrorDenyAccess(),
                config.getPermissionsSettingsCTA(),
                null,
                labels.getString(RestaurantLabels.RESTAURANT_CART_DISCOUNT_APPLIED_SCAN_ACCESS_TITLE.getKey()),
                null,
                labels.getString(RestaurantLabels.QR_SCAN_BODY1.getKey()),
                null,
                labels.getString(RestaurantLabels.RESTAURANT_CART_DISCOUNT_APPLIED_SCAN_ACCESS_CTA.getKey()),
                null,
                labels.getUpperCaseString(RestaurantLabels.QR_SCAN_HEADER.getKey()),
                null,
                labels.getString(RestaurantLabels.QR_SCAN_BODY.getKey()),
                null,
                0,
                null,
                null,
                R.drawable.ic_detail_feedback,
                labels.getUpperCaseString(RestaurantLabels.QR_SCAN_MANUAL_ENTRY.getKey()),
                null,
                config.getGeneralCameraErrorLowStorage(),
                null,
                null,
                null,
                null,
                null,
                null);
    }

    public static ScanContentConfig createDiscountScannerConfig(LocalizedStrings labels, TridionConfig config) {
        return new ScanContentConfig(
                labels.getString(RestaurantLabels.RESTAURANT_CART_DISCOUNT_APPLIED_SCAN_TITLE.getKey()),
                config.getGeneralCameraErrorDenyAccess(),
                config.getPermissionsSettingsCTA(),
                null,
                labels.getString(RestaurantLabels.RESTAURANT_CART_DISCOUNT_APPLIED_SCAN_ACCESS_TITLE.getKey()),
                null,
                labels.getString(RestaurantLabels.RESTAURANT_CART_DISCOUNT_APPLIED_SCAN_ACCESS_BODY.getKey()),
                null,
                labels.getString(RestaurantLabels.RESTAURANT_CART_DISCOUNT_APPLIED_SCAN_ACCESS_CTA.getKey()),
                null,
                labels.getUpperCaseString(RestaurantLabels.RESTAURANT_CART_DISCOUNT_APPLIED_SCAN_BODY.getKey()),
                null,
                labels.getString(RestaurantLabels.RESTAURANT_CART_DISCOUNT_APPLIED_SCAN_OPTION1.getKey()),
                null,
                R.drawable.ic_annual_seasonal_passes_grey,
                labels.getString(RestaurantLabels.RESTAURANT_CART_DISCOUNT_APPLIED_SCAN_OPTION2.getKey()),
                null,
                R.drawable.ic_detail_feedback,
                labels.getUpperCaseString(RestaurantLabels.RESTAURANT_CART_DISCOUNT_APPLIED_SCAN_MANUAL.getKey()),
                null,
                config.getGeneralCameraErrorLowStorage(),
                labels.getString(RestaurantLabels.RESTAURANT_CART_DISCOUNT_APPLIED_SCAN_MANUAL_HEADER.getKey()),
                null,
                labels.getString(RestaurantLabels.RESTAURANT_CART_DISCOUNT_APPLIED_SCAN_MANUAL_ERROR.getKey()),
                null,
                null,
                labels.getUpperCaseString(RestaurantLabels.RESTAURANT_CART_DISCOUNT_APPLIED_SCAN_MANUAL_CTA.getKey())
        );
    }

    /**
     * Merges the new numbers into the stored map, so new keys are added and existing keys are
     * overwritten, but none are removed. The whole map is rewritten as one JSON string through
     * apply, which writes to disk asynchronously.
     */
    public static void saveTableNumbers(Context context, Map<String, String> numbers) {
        Map<String, String> savedNumbers = getTableNumbers(context);
        savedNumbers.putAll(numbers);
        getPreferences(context).edit()
                .putString(PREF_TABLE_NUMBER, new Gson().toJson(savedNumbers))
                .apply();
    }

    /**
     * A missing key gives a null string, which Gson turns into null, and malformed JSON is caught.
     * In both cases a new empty mutable HashMap is returned.
     */
    public static Map<String, String> getTableNumbers(Context context) {
        SharedPreferences prefs = getPreferences(context);
        String json = prefs.getString(PREF_TABLE_NUMBER, null);

        Map<String, String> tableNumbers = null;
        try {
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            tableNumbers = new Gson().fromJson(json, type);
        } catch (JsonSyntaxException e) {
            // empty
        }

        return (tableNumbers == null) ? new HashMap<>() : tableNumbers;
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The comparison is strict, so a total equal to the limit is allowed. With a 5000 cent
     * maximum, 5000 returns false and 5001 returns true.
     */
    public static boolean isOverMaxOrderAmount() {
        Cart2 cart = FMDataFacade.getInstance().getCart();
        int totalPriceInCents = cart.getTotalItemsPriceInCents();
        int maxOrderAmountInCents = cart.getMenu().getMaxOrderAmountInCents();
        return totalPriceInCents > maxOrderAmountInCents;
    }

    /**
     * Formats with exactly two fraction digits. Any exception is logged and yields null, so
     * callers must handle a null string.
     */
    public static String formatDecimalPrice(BigDecimal price) {
        String currencyString;
        try {
            currencyString = CurrencyUtils.formatCurrencyWithDigits(price, 2, 2);
        } catch (Exception e) {
            Timber.d("Unable to convert the currency");
            currencyString = null;
        }
        return currencyString;
    }

    public static String formatFloatPrice(float price) {
        String currencyString;
        try {

            // new BigDecimal(float) keeps the float's exact binary value and leaves rounding to
            // the two-digit formatting.
            currencyString = CurrencyUtils.formatCurrencyWithDigits(new BigDecimal(price), 2, 2);
        } catch (Exception e) {
            Timber.d("Unable to convert the currency");
            currencyString = null;
        }
        return currencyString;
    }


    /**
     * Each entry adds ", Mfo; name; quantity; price", followed by one such segment per selected
     * modifier. For example, a burger with one cheese modifier gives "Mfo; Burger; 1; 9.99, Mfo;
     * Cheese; 1; 0.50" once the leading separator is dropped.
     */
    public static String buildCartAnalyticsData() {
        StringBuilder cartProducts = new StringBuilder();
        try {
            for (Cart2Entry entry : MobileFoodOrderingCartManager.instance.getCart().getEntries()) {
                cartProducts.append(entryAnalyticsData(entry));
                // Every entry is cast to a product entry, so any other entry type throws and falls
                // into the catch below.
                for (Cart2Entry.ModifierCartEntry modifier : ((Cart2Entry.Cart2ProductEntry) entry).getSelectedModifiers()) {
                    cartProducts.append(modifierAnalyticsData(modifier));
                }
            }
        } catch (Exception e) {
            Timber.d("Error generating Analytics Data");
            // A failure anywhere discards the segments already built, so the result is empty
            // rather than partial.
            cartProducts.setLength(0);
        }
        // drop the leading ", " separator
        return cartProducts.length() < 3 ? "" : cartProducts.substring(2, cartProducts.length());
    }

    /**
     * A failure midway clears the builder, so a broken entry contributes an empty string and the
     * loop carries on.
     */
    private static String entryAnalyticsData(Cart2Entry entry) {
        StringBuilder productEntry = new StringBuilder();
        try {
            productEntry.append(",");
            productEntry.append(" Mfo");
            productEntry.append("; ");
            productEntry.append(entry.getName());
            productEntry.append("; ");
            productEntry.append(entry.getQuantity());
            productEntry.append("; ");
            productEntry.append(entry.getProductGroup().getProductInfo().getDefaultPrice());
        } catch (Exception e) {
            Timber.d("Unable to generate cart2Entry Analytics data");
            productEntry.setLength(0);
        }
        return productEntry.toString();
    }

    /**
     * Uses the same segment format as entryAnalyticsData, but the name and price come from the
     * modifier's product info and the amount comes from getCount.
     */
    private static String modifierAnalyticsData(Cart2Entry.ModifierCartEntry entry) {
        StringBuilder modifierEntry = new StringBuilder();
        try {
            ProductInfo info = entry.getProductGroup().getProductInfo();
            modifierEntry.append(",");
            modifierEntry.append(" Mfo");
            modifierEntry.append("; ");
            modifierEntry.append(info.getName());
            modifierEntry.append("; ");
            modifierEntry.append(entry.getCount());
            modifierEntry.append("; ");
            modifierEntry.append(info.getDefaultPrice());
        } catch (Exception e) {
            Timber.d("Unable to generate modifierCartEntry Analytics data");
            modifierEntry.setLength(0);
        }
        return modifierEntry.toString();
    }

    /**
     * Takes a raw list that may mix cart modifiers and order modifiers, and gives each item one
     * line. An item of any other type adds an empty line, and trim removes the final newline. For
     * example, a paid cheese and a free onion give two lines: the first with the formatted price
     * in parentheses, the second with the name alone.
     */
    public static String buildModifierSummary(List list) {
        StringBuilder text = new StringBuilder();
        try {
            for (Object item : list) {
                StringBuilder modItem = new StringBuilder();
                if (item instanceof Cart2Entry.ModifierCartEntry) {
                    Cart2Entry.ModifierCartEntry entry = ((Cart2Entry.ModifierCartEntry) item);
                    ProductInfo info = entry.getProductGroup().getProductInfo();
                    modItem.append(info.getName());
                    // Uses compareTo rather than equals, so both 0 and 0.00 count as free and get
                    // no price suffix.
                    if (info.getDefaultPrice().compareTo(BigDecimal.ZERO) > 0) {
                        modItem.append(": (").append(formatDecimalPrice(info.getDefaultPrice())).append(")");
                    }
                } else if (item instanceof Order.ModifierItem) {
                    Order.ModifierItem modifierItem = ((Order.ModifierItem) item);
                    modItem.append(modifierItem.getName());
                    if (modifierItem.getPrice() > 0) {
                        modItem.append(": (").append(formatFloatPrice(modifierItem.getPrice())).append(")");
                    }
                }
                text.append(modItem);
                text.append("\n");
            }
        } catch (Exception e) {
            // Any failure discards every line and returns an empty string.
            text.setLength(0);
        }
        return text.toString().trim();
    }
}
