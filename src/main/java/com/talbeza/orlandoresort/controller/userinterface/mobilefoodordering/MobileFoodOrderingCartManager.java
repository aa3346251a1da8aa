/*
 * Wraps the FMDataFacade food-ordering SDK behind a shared instance. Each public Async method
 * defers its work through runWhenReady. That method first makes sure a logged-in user without a
 * guest id has finished a session login, then starts SDK initialization on one background thread
 * or joins one already running, and runs the work once the status is READY. Registered
 * CartStateListeners hear each initialization outcome. Two carts are kept: the field cart,
 * persisted as JSON through ActivityInitializer, and the SDK's own cart, persisted in the
 * MobileFoodOrderingCart preferences. resetSdkInit clears the init status and listeners so that
 * the next call initializes again.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;
import com.talbeza.orlandoresort.controller.userinterface.shopping.ShoppingCounter;
import com.talbeza.orlandoresort.model.state.account.AccountLoginService;
import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.model.state.account.LoginResultFilter;
import com.talbeza.orlandoresort.model.state.account.LoginResultReceiver;
import com.talbeza.orlandoresort.network.mobilefoodordering.respoitory.MobileOrderingRepository;
import com.talbeza.orlandoresort.utils.ActivityInitializer;
import com.cynetor.vnclientcore.FMDataFacade;
import com.cynetor.vnclientcore.FMDataFacadeInitializer;
import com.cynetor.vnclientcore.FMDataFacadeListener;
import com.cynetor.vnfmdata.data.Menu;
import com.cynetor.vnfmdata.data.ProductCategory;
import com.cynetor.vnfmdata.data.ProductGroup;
import com.cynetor.vnfmdata.data.Stand;
import com.cynetor.vnfmdata.data.cart.Cart2;
import com.cynetor.vnfmdata.data.cart.Cart2Entry;
import com.cynetor.vnfmdata.facade.FMCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class MobileFoodOrderingCartManager {

    public interface CartStateListener {
        void onCartStateReady();
        void onCartStateFailed();
    }

    public interface CartRestoredListener {
        void onCartRestored();
    }

    /**
     * A single thread, so initializations queued by initSdkAsync run one at a time and off the
     * calling thread.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * The setting (in the app's preferences) that holds the food ordering environment as a JSON
     * "targets" list: name "production", its environment_url and key.
     */
    public static final String TARGETS_SETTING = "KEY_SHARED_PREFS_MOBILE_FOOD_ORDERING_TARGETS";
    /**
     * Told of every initialization result by notifyInitResult. Callers add and remove entries
     * themselves.
     */
    private LinkedList<CartStateListener> cartStateListeners;
    /**
     * Holds every init listener created by waitForSdkInit, so that resetSdkInit can detach them
     * from the facade.
     */
    private List<FMDataFacade.FMDataFacadeClientInitListener> clientInitListeners;
    /**
     * The shared instance. restoreCartFromPrefs calls it directly.
     */
    public static MobileFoodOrderingCartManager instance = new MobileFoodOrderingCartManager();
    /**
     * Set by awaitLoginResult and cleared when the login broadcast arrives. While it is set, later
     * runWhenReady calls wait on the same login instead of starting another one.
     */
    private boolean loginPending = false;
    /**
     * The manager's own cart. getCart loads it lazily and saveCartJson writes it back. It is kept
     * apart from the SDK cart that FMDataFacade holds.
     */
    private Cart2 cart;

    public MobileFoodOrderingCartManager() {
        cartStateListeners = new LinkedList<>();
        clientInitListeners = new LinkedList<>();
    }

    /**
     * randomUUID gives a 36-character string, which is the length needsOrderUuid compares against.
     */
    public static String generateOrderUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * The session token is read when this is called, before the work is queued.
     */
    private static void initSdk(FMDataFacade.FMDataFacadeClientInitListener listener) {
        final String token = MobileOrderingRepository.getInstance().getSessionToken();
        initSdkAsync(token, listener);
    }

    private static void initSdkAsync(String token, FMDataFacade.FMDataFacadeClientInitListener listener) {
        executor.execute(() -> initFacade(token, listener));
    }

    private static void addFacadeListener(FMDataFacadeListener listener) {
        FMDataFacade.getInstance().addListener(listener);
    }

    private static void loadStandMenus(String cmsStandId, FMCallback.SuccessListener success, FMCallback.ErrorListener error) {
        FMDataFacade.getInstance().loadStandMenus(cmsStandId, null, null, null, new FMCallback(success, error));
    }

    private static void loadStands(FMCallback.SuccessListener success, FMCallback.ErrorListener error) {
        FMDataFacade.getInstance().loadStands(new FMCallback(success, error));
    }

    /**
     * If the asset cannot be opened, or the setting is not JSON, the listener is told
     * FAILED/CONNECTION, so waiters still get
     * notifyInitResult(false) instead of waiting forever.
     */
    private static void initFacade(String token, FMDataFacade.FMDataFacadeClientInitListener listener) {
        try {
            // The environment may be given in plain form as a setting (the JSON "targets" list that
            // FMDataFacade reads); otherwise it comes from the encoded target file.
            String targets = new ActivityInitializer().getString(TARGETS_SETTING, null);
            if (targets != null) {
                FMDataFacade.initInstance(UniversalOrlandoApplication.getInstance()).init("production", new JSONObject(targets), token, listener);
            } else {
                // If the asset is missing, open throws IOException, which the catch below handles.
                InputStream target = UniversalOrlandoApplication.getAppContext().getAssets().open("target.dat");
                FMDataFacadeInitializer.init(UniversalOrlandoApplication.getInstance(), "production", target, token, listener);
            }
            // WebSocket is turned off after each successful init call. setWebSocketAsync can turn
            // it back on later.
            FMDataFacade.getInstance().setWebSocketEnabled(false);
        }
        catch (IOException | JSONException e) {
            if (listener != null) {
                listener.onInitStatusChanged(FMDataFacade.InitStatus.FAILED, FMDataFacade.InitFailReason.CONNECTION);
            }
            Timber.e(e);
        }
    }

    private static void pauseFacade() {
        FMDataFacade.getInstance().onPause();
    }

    private static void resumeFacade() {
        FMDataFacade.getInstance().onResume();
    }

    private interface SdkInitCallback {
        void onInitialized();
    }

    /**
     * Any login result, success or not, continues into SDK initialization.
     */
    private void onLoginResult(SdkInitCallback callback, int result) {
        loginPending = false;

        waitForSdkInit(callback);
    }

    private static void removeFacadeListener(FMDataFacadeListener listener) {
        FMDataFacade.getInstance().removeListener(listener);
    }

    private void restoreCartFromPrefs(Context context, CartRestoredListener listener) {
        // Runs only when the SDK has no cart, so saved contents never replace a cart the SDK
        // already holds.
        if (FMDataFacade.getInstance().getCart() == null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("MobileFoodOrderingCart", Context.MODE_PRIVATE);
            String contents = sharedPreferences.getString("MobileFoodOrderingCartContents", "");

            if (!TextUtils.isEmpty(contents)) {
                JSONObject json = parseJson(contents);
                if (json != null) {
                    // This goes through runWhenReady again. When the SDK is already READY, it runs
                    // at once and also fires onCartStateReady to the listeners again.
                    instance.restoreCartAsync(json);
                }
            }
        }

        // Called whether or not anything was restored, including for empty or unparsable saved
        // contents.
        listener.onCartRestored();
    }

    private void restoreCart(JSONObject json) {
        Cart2 restoredCart = Cart2.restoreFromJson(json);

        // A saved cart with a missing or wrong-length uuid gets a fresh one before it is handed to
        // the SDK.
        if (needsOrderUuid(restoredCart)) {
            restoredCart.setOrderUuid(generateOrderUuid());
        }

        FMDataFacade.getInstance().setCart(restoredCart);
    }

    /**
     * Saves the SDK cart, not the field cart. Nothing is written when there is no SDK cart or its
     * JSON is null.
     */
    private static void saveCartToPrefs() {
        FMDataFacade sdk = FMDataFacade.getInstance();
        if (sdk != null) {
            Cart2 cart = sdk.getCart();
            if (cart != null && cart.toJson() != null) {
                SharedPreferences sharedPreferences = UniversalOrlandoApplication.getAppContext().getSharedPreferences("MobileFoodOrderingCart", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("MobileFoodOrderingCartContents", cart.toJson().toString());
                editor.apply();
            }
        }
    }

    /**
     * The counter is left unchanged when the SDK has no cart.
     */
    private static void updateCounter(ShoppingCounter counter) {
        Cart2 cart = FMDataFacade.getInstance().getCart();
        if (cart != null) {
            counter.setCount(cart.getTotalQuantity());
        }
    }

    private static void setWebSocket(boolean enabled) {
        FMDataFacade.getInstance().setWebSocketEnabled(enabled);
    }

    /**
     * The login result arrives as a broadcast. For it to be caught, awaitLoginResult must register
     * its receiver before this call, as runWhenReady does.
     */
    private void loginWithStoredSession() {
        String authSessionId = AccountState.getAuthSessionId();
        String username = AccountState.getLoggedInId();
        AccountLoginService.loginWithSession(UniversalOrlandoApplication.getAppContext(), authSessionId, username);
    }

    /**
     * There are three cases. If init is running, a listener is attached to it. If the facade is
     * READY, the callback runs now. Otherwise (no facade, or status UNKNOWN or FAILED), a new init
     * starts. Each path reports the outcome to the cart state listeners, but the callback runs
     * only on READY.
     */
    private void waitForSdkInit(SdkInitCallback callback) {
        // Set up listeners to notify our caller after initialization state is ready
        if (FMDataFacade.getInstance() != null && FMDataFacade.getInstance().getInitStatus() == FMDataFacade.InitStatus.INITIALIZING) {
            // If we're already initializing, just wait for it to be ready
            FMDataFacade.FMDataFacadeClientInitListener facadeClientListener = new FMDataFacade.FMDataFacadeClientInitListener() {
                @Override
                public void onInitStatusChanged(FMDataFacade.InitStatus status, FMDataFacade.InitFailReason reason) {
                    if (status == FMDataFacade.InitStatus.READY) {
                        callback.onInitialized();
                        notifyInitResult(true);
                    }
                    else if (status == FMDataFacade.InitStatus.FAILED) {
                        notifyInitResult(false);
                    }
                }
            };
            clientInitListeners.add(facadeClientListener);
            // Init is already running, so the listener is attached to the facade directly and
            // initSdk is not called again.
            FMDataFacade.getInstance().addClientInitListener(facadeClientListener);
        }
        else {
            if (FMDataFacade.getInstance() != null && FMDataFacade.getInstance().getInitStatus() == FMDataFacade.InitStatus.READY) {
                boolean success = false;
                if (FMDataFacade.getInstance().getInitStatus() == FMDataFacade.InitStatus.READY) {
                    callback.onInitialized();
                    success = true;
                }

                notifyInitResult(success);
                return;
            }

            // Otherwise queue up the listener and begin initialization
            FMDataFacade.FMDataFacadeClientInitListener facadeClientListener = new FMDataFacade.FMDataFacadeClientInitListener() {
                @Override
                public void onInitStatusChanged(FMDataFacade.InitStatus status, FMDataFacade.InitFailReason reason) {
                    if (status == FMDataFacade.InitStatus.READY) {
                        callback.onInitialized();
                        notifyInitResult(true);
                    }
                    else if (status == FMDataFacade.InitStatus.FAILED) {
                        notifyInitResult(false);
                    }
                }
            };
            clientInitListeners.add(facadeClientListener);
            // The listener goes to the new init itself. A FAILED status sent by initFacade's catch
            // block also ends up here.
            initSdk(facadeClientListener);
        }
    }

    private void awaitLoginResult(SdkInitCallback callback) {
        // Each call registers its own receiver, so several callers waiting on one login are each
        // resumed when its broadcast arrives.
        loginPending = true;
        // When we get the login result event we want to wait for initSdk to be ready.
        LoginResultReceiver.LoginResultListener listener = (loginResult) -> onLoginResult(callback, loginResult);
        BroadcastReceiver receiver = new LoginResultReceiver(listener);
        ((LoginResultReceiver) receiver).markForUnregister();
        LocalBroadcastManager.getInstance(UniversalOrlandoApplication.getAppContext()).registerReceiver(receiver, new LoginResultFilter());
    }

    private void restoreCartAsync(JSONObject json) {
        runWhenReady(() -> restoreCart(json));
    }

    /**
     * True for a null uuid or one whose length differs from a generated one (36 characters). For
     * example, "abc" is replaced, while any 36-character string is kept. A null uuid is also
     * replaced.
     */
    private boolean needsOrderUuid(Cart2 cart) {
        return cart.getOrderUuid() == null || !(cart.getOrderUuid().length() == generateOrderUuid().length());
    }

    /**
     * Returns null for text that is not valid JSON, after logging the error. restoreCartFromPrefs
     * then skips the restore.
     */
    @Nullable
    private JSONObject parseJson(String toParse) {
        JSONObject json = null;

        try {
            json = new JSONObject(toParse);
        } catch (JSONException e1) {
            Timber.e(e1);
        }
        return json;
    }

    private void runWhenReady(SdkInitCallback sdkCallback) {
        // Runs the callback once the SDK is initialized, waiting for a login first when needed:
        // - Logged in without a guest id and no login pending: start a login and wait for its result.
        // - A login is pending: wait for the result of that login.
        // - Otherwise: initialize the SDK (or wait for a running initialization).

        String guestId = AccountState.getGuestId();
        if (TextUtils.isEmpty(guestId) && AccountState.isLoggedIn() && !loginPending) {
            awaitLoginResult(sdkCallback);
            loginWithStoredSession();
        }
        else if (loginPending) {
            awaitLoginResult(sdkCallback);
        }
        else {
            waitForSdkInit(sdkCallback);
        }
    }

    private boolean containsGroup(ProductGroup group, ProductGroup.List list) {
        // Compares by menu item uuid only, skipping null groups and null uuids.

        boolean result = false;
        for (ProductGroup item : list) {
            if (group != null && item != null
                    && group.getMenuItemUuid() != null && item.getMenuItemUuid() != null
                    && group.getMenuItemUuid().equals(item.getMenuItemUuid())) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Every registered listener gets the same outcome, in the order the listeners were added.
     */
    private void notifyInitResult(boolean success) {
        for (CartStateListener listener : cartStateListeners) {
            if (success) {
                listener.onCartStateReady();
            } else {
                listener.onCartStateFailed();
            }
        }
    }

    /**
     * This and the other Async methods, fetchStands, pauseSession and resumeSession wait in
     * runWhenReady. If initialization fails, the work never runs, and only onCartStateFailed is
     * heard.
     */
    public void loadStandMenusAsync(String cmsStandId, FMCallback.SuccessListener success, FMCallback.ErrorListener error) {
        runWhenReady(() -> loadStandMenus(cmsStandId, success, error));
    }

    public void fetchStands(FMCallback.SuccessListener success, FMCallback.ErrorListener error) {
        runWhenReady(() -> loadStands(success, error));
    }

    /**
     * On the first call, the cart is loaded from the JSON kept by ActivityInitializer. A missing
     * or wrong-length uuid is replaced and saved right away. If that JSON cannot be parsed, the
     * SDK cart is used instead, or null when there is no facade. Once the field is set, later
     * calls return it without reading storage again.
     */
    public Cart2 getCart() {
        ActivityInitializer initializer = new ActivityInitializer();

        if (cart == null) {
            try {
                cart = Cart2.restoreFromJson(new JSONObject(initializer.getCartJson()));
                if (needsOrderUuid(cart)) {
                    cart.setOrderUuid(generateOrderUuid());
                    saveCartJson();
                }
            } catch (JSONException e) {
                Timber.d("Unknown issue when getting values from shared prefernces");
                cart = FMDataFacade.getInstance() == null ? null : FMDataFacade.getInstance().getCart();
            }
        }

        return cart;
    }

    public ProductGroup.List getProductGroups(Stand stand) {
        // Flattens the product groups of the first menu's minor categories, in category order, and
        // keeps any duplicates.
        ArrayList<ProductCategory> productCategories = stand.getMenus().get(0).getMinorCategories();

        ProductGroup.List productGroups = new ProductGroup.List();

        for (ProductCategory productCategory : productCategories) {
            productGroups.addAll(productCategory.getProductGroups());
        }

        return productGroups;
    }

    public void pauseSession() {
        runWhenReady(MobileFoodOrderingCartManager::pauseFacade);
    }

    public void resumeSession() {
        runWhenReady(MobileFoodOrderingCartManager::resumeFacade);
    }

    public void removeListener(CartStateListener listener) {
        cartStateListeners.remove(listener);
    }

    /**
     * Changes to the field cart are persisted right away through saveCartJson.
     */
    public void removeEntry(Cart2Entry entry) {
        cart.removeEntry(entry);
        saveCartJson();
    }

    public void removeFacadeListenerAsync(FMDataFacadeListener listener) {
        runWhenReady(() -> removeFacadeListener(listener));
    }

    public void restoreCartFromPrefsAsync(Context context, CartRestoredListener listener) {
        runWhenReady(() -> restoreCartFromPrefs(context, listener));
    }

    public void saveCartAsync() {
        runWhenReady(MobileFoodOrderingCartManager::saveCartToPrefs);
    }

    public void updateCounterAsync(ShoppingCounter counter) {
        runWhenReady(() -> updateCounter(counter));
    }

    public void setCart(Cart2 cart) {
        // Keeps a new Cart2 built from the argument rather than the argument itself, then persists
        // it.
        this.cart = new Cart2(cart);
        saveCartJson();
    }

    public void setWebSocketAsync(boolean enabled) {
        runWhenReady(() -> setWebSocket(enabled));
    }

    /**
     * Returns true when any cart entry's product group is not on the cart's menu, matched by menu
     * item uuid. An empty cart gives false. For example, with entries for A and B and a menu
     * holding only A, the answer is true. An entry with a null group also counts as unmatched.
     */
    public boolean hasUnmatchedEntries() {
        FMDataFacade facade = FMDataFacade.getInstance();

        if (facade.getCart().getTotalQuantity() == 0) {
            return false;
        }

        ProductGroup.List menuItems = facade.getCart().getMenu().getProductGroups();
        List<Cart2Entry> entries = facade.getCart().getEntries();
        for (Cart2Entry entry : entries) {
            if (!containsGroup(entry.getProductGroup(), menuItems)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Persists the field cart, which must already be set by getCart or setCart.
     */
    public void saveCartJson() {
        ActivityInitializer initializer = new ActivityInitializer();
        initializer.putCartJson(cart.toJson().toString());
    }

    public void setMenu(Menu menu) {
        FMDataFacade.getInstance().getCart().setMenu(menu);
    }

    public void addListener(CartStateListener listener) {
        cartStateListeners.add(listener);
    }

    public void addFacadeListenerAsync(FMDataFacadeListener listener) {
        runWhenReady(() -> addFacadeListener(listener));
    }

    /**
     * Removes both the SDK cart and its saved copy. The field cart and the JSON kept by
     * ActivityInitializer are left untouched.
     */
    public void clearSavedCart(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MobileFoodOrderingCart", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove("MobileFoodOrderingCartContents");
        editor.apply();
        FMDataFacade.getInstance().setCart(null);
    }

    public void clearCartIfEmpty() {
        FMDataFacade facade = FMDataFacade.getInstance();

        // Clears the whole SDK cart as soon as any entry is off the current menu. A cart whose
        // entries all match is kept.
        if (hasUnmatchedEntries()) {
            facade.getCart().clear();
        }
    }

    public void clearCart() {
        cart.clear();
        saveCartJson();
    }

    /**
     * With no SDK cart, a new one is created with a fresh order uuid. Otherwise only the stand
     * changes and the entries stay.
     */
    public void setStand(Stand stand) {
        if (FMDataFacade.getInstance().getCart() == null) {
            FMDataFacade.getInstance().createCart(generateOrderUuid(), stand, null);
        } else {
            FMDataFacade.getInstance().getCart().setStand(stand);
        }
    }

    /**
     * Setting the status to UNKNOWN sends the next runWhenReady into the start-new-init path.
     * Detaching the old listeners keeps them from firing callbacks again. Nothing happens when
     * there is no facade.
     */
    public void resetSdkInit() {
        if (FMDataFacade.getInstance() != null) {
            FMDataFacade.getInstance().setInitStatus(FMDataFacade.InitStatus.UNKNOWN);
            for (FMDataFacade.FMDataFacadeClientInitListener listener : clientInitListeners) {
                FMDataFacade.getInstance().removeClientInitListener(listener);
            }
            clientInitListeners.clear();
        }
    }
}
