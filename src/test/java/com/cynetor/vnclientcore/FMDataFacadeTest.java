package com.cynetor.vnclientcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.PowerManager;

import com.cynetor.vncore.error.VNError;
import com.cynetor.vncore.error.VNErrorCode;
import com.cynetor.vncoredata.data.storage.Storage;
import com.cynetor.vncoredata.utils.Screen;
import com.cynetor.vnfmdata.data.Menu;
import com.cynetor.vnfmdata.data.Order;
import com.cynetor.vnfmdata.data.Product;
import com.cynetor.vnfmdata.data.ProductGroup;
import com.cynetor.vnfmdata.data.RequestExecutor;
import com.cynetor.vnfmdata.data.Stand;
import com.cynetor.vnfmdata.data.cart.Cart2;
import com.cynetor.vnfmdata.data.cart.Cart2Entry;
import com.cynetor.vnfmdata.data.cart.Total;
import com.cynetor.vnfmdata.facade.FMCallback;
import com.cynetor.vnfmdata.facade.FMDataManager;
import com.cynetor.vnfmdata.facade.FMLogicDataManager;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Mobile food ordering through FMDataFacade, against food ordering servers on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class FMDataFacadeTest {

    private MockWebServer server;
    private FoodOrderingServer food;
    private FMDataFacade facade;

    @Before
    public void startServer() throws Exception {
        forgetSingletons();
        server = new MockWebServer();
        food = new FoodOrderingServer(server);
        server.setDispatcher(food);
        server.start();
    }

    /**
     * Starts the facade against the local servers, with the given environment key.
     */
    private FMDataFacade startFacade(String key, FMDataFacade.FMDataFacadeClientInitListener listener) throws Exception {
        JSONObject config = new JSONObject().put("targets", new JSONArray().put(new JSONObject().put("list",
                new JSONArray().put(new JSONObject().put("name", "test").put("environment_url", food.environmentUrl())
                        .put("key", key)))));
        Application application = RuntimeEnvironment.getApplication();
        facade = FMDataFacade.initInstance(application);
        facade.init("test", config, "guest-token", listener);
        return facade;
    }

    private void startReadyFacade() throws Exception {
        startFacade(FoodOrderingServer.ENVIRONMENT_KEYS, null);
        await(() -> facade.getInitStatus() == FMDataFacade.InitStatus.READY);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void ordersFromAMenuAndFollowsTheOrder() throws Exception {
        startReadyFacade();
        Stand.List stands = call(callback -> facade.loadStands(callback));
        assertEquals(FoodOrderingServer.STAND, stands.get(0).getStandUuid());

        Stand stand = call(callback -> facade.loadStandMenus(FoodOrderingServer.STAND, null, null, null, callback));
        Menu menu = stand.getMenus().get(0);
        ProductGroup burger = menu.getProductGroups().get(0);
        Product variant = burger.getProductVariants().get(0);
        assertEquals(FoodOrderingServer.VARIANT, variant.getMenuItemUuid());

        Cart2 cart = facade.createCart("order-uuid-1", stand, menu);
        Cart2Entry entry = FMDataFacade.createCartEntry("order-uuid-1", cart, burger, variant, 2, new Cart2Entry.ModifierCartEntry.List());
        assertNull(facade.addCartEntry(entry));

        Total total = call(callback -> facade.loadTotal(cart, callback));
        cart.setTotal(total);
        // 2 x 12.50 with 8% tax
        assertEquals(0, new BigDecimal("27.00").compareTo(cart.getTotalPrice()));

        Order order = call(callback -> facade.placeOrder(cart, new HashMap<>(), callback));
        assertEquals(Order.State.Submitted, order.getOrderState());
        assertEquals(order, facade.getOrder(order.getOrderUuid()));

        Order followed = call(callback -> facade.userOrderStateTransition(order.getOrderUuid(), callback));
        assertEquals(order.getOrderUuid(), followed.getOrderUuid());
        assertEquals(Order.State.Processing, followed.getOrderState());
    }

    @Test
    public void followsAnOrderThatTheServerMovesOn() throws Exception {
        startReadyFacade();
        await(food::notificationsOpen);
        AtomicReference<Order> updated = new AtomicReference<>();
        facade.addListener(new FMDataFacadeListener() {
            @Override
            public void onOrderUpdated(Order order) {
                updated.set(order);
            }
        });
        Order order = call(callback -> facade.placeOrder(cartOfBurgers(), new HashMap<>(), callback));

        food.advanceAndNotify(order.getOrderUuid());
        await(() -> updated.get() != null);
        assertEquals(order.getOrderUuid(), updated.get().getOrderUuid());
        assertEquals(Order.State.Processing, updated.get().getOrderState());
        assertEquals(Order.State.Processing, facade.getOrder(order.getOrderUuid()).getOrderState());
    }

    @Test
    public void reportsARefusedTotalWithTheServersReason() throws Exception {
        startReadyFacade();
        Stand stand = call(callback -> facade.loadStandMenus(FoodOrderingServer.STAND, null, null, null, callback));
        Menu menu = stand.getMenus().get(0);
        ProductGroup group = menu.getProductGroups().get(0);
        Product shake = group.getProductVariants().get(1);
        Cart2 cart = facade.createCart("order-uuid-2", stand, menu);
        assertNull(facade.addCartEntry(FMDataFacade.createCartEntry("order-uuid-2", cart, group, shake, 1, new Cart2Entry.ModifierCartEntry.List())));

        VNError error = fails(callback -> facade.loadTotal(cart, callback));
        assertEquals(VNErrorCode.ServerResponseError_Total, error.getCode());
        assertEquals(422, error.getStatusCode());
        assertEquals("Shake is sold out", error.getDescription());
    }

    @Test
    public void failsToStartWhenTheEnvironmentCannotBeRead() throws Exception {
        AtomicReference<FMDataFacade.InitFailReason> reason = new AtomicReference<>();
        startFacade("some-other-key", new FMDataFacade.FMDataFacadeClientInitListener() {
            @Override
            public void onInitStatusChanged(FMDataFacade.InitStatus status, FMDataFacade.InitFailReason failReason) {
                if (status == FMDataFacade.InitStatus.FAILED) {
                    reason.set(failReason);
                }
            }
        });
        await(() -> reason.get() != null);
        assertEquals(FMDataFacade.InitFailReason.CORE_MODULE, reason.get());
        assertEquals(FMDataFacade.InitStatus.FAILED, facade.getInitStatus());
    }

    // helpers

    private Cart2 cartOfBurgers() {
        Stand stand = call(callback -> facade.loadStandMenus(FoodOrderingServer.STAND, null, null, null, callback));
        Menu menu = stand.getMenus().get(0);
        ProductGroup burger = menu.getProductGroups().get(0);
        Cart2 cart = facade.createCart("order-uuid-3", stand, menu);
        assertNull(facade.addCartEntry(FMDataFacade.createCartEntry("order-uuid-3", cart, burger,
                burger.getProductVariants().get(0), 1, new Cart2Entry.ModifierCartEntry.List())));
        return cart;
    }

    private interface Call {
        void start(FMCallback callback);
    }

    @SuppressWarnings("unchecked")
    private static <T> T call(Call call) {
        AtomicReference<Object> result = new AtomicReference<>();
        call.start(new FMCallback(new FMCallback.SuccessListener<Object>() {
            @Override
            public void onResult(Object data) {
                result.set(data);
            }
        }, new FMCallback.ErrorListener() {
            @Override
            public void onError(VNError error) {
                result.set(error);
            }
        }));
        await(() -> result.get() != null);
        if (result.get() instanceof VNError) {
            fail("Request failed: " + ((VNError) result.get()).getDescription());
        }
        return (T) result.get();
    }

    private static VNError fails(Call call) {
        AtomicReference<VNError> error = new AtomicReference<>();
        AtomicReference<Object> success = new AtomicReference<>();
        call.start(new FMCallback(new FMCallback.SuccessListener<Object>() {
            @Override
            public void onResult(Object data) {
                success.set(data);
            }
        }, new FMCallback.ErrorListener() {
            @Override
            public void onError(VNError vnError) {
                error.set(vnError);
            }
        }));
        await(() -> error.get() != null || success.get() != null);
        assertNull(success.get());
        assertNotNull(error.get());
        return error.get();
    }

    /**
     * Runs the main looper, where Volley delivers responses, until the condition holds.
     */
    private static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("Timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The facade and its managers keep the first application they see; each test starts them
     * anew on its own.
     */
    private static void forgetSingletons() throws Exception {
        FMDataManager.clearInstance();
        FMLogicDataManager.clearInstance();
        Storage.clearInstance();
        for (Class<?> type : new Class<?>[]{FMDataFacade.class, RequestExecutor.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @Test
    public void startsWhenTheEnvironmentConfigHasNoOAuthSection() throws Exception {
        food.withoutOAuth = true;
        startFacade(FoodOrderingServer.ENVIRONMENT_KEYS, null);
        await(() -> facade.getInitStatus() != FMDataFacade.InitStatus.INITIALIZING);
        assertEquals(FMDataFacade.InitStatus.READY, facade.getInitStatus());
    }

    @Test
    public void loadsStandsWhenNoVenueIsTheDefault() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                String path = request.getPath();
                if (path.startsWith("/venues")) {
                    return new MockResponse().setBody("[{\"uuid\":\"venue-1\",\"name\":\"Resort\"}]");
                }
                if (path.startsWith("/stadium/v3/stands.json")) {
                    return new MockResponse().setBody("[{\"uuid\":\"" + FoodOrderingServer.STAND + "\",\"name\":\"Burger Barn\",\"active\":true}]");
                }
                return food.dispatch(request);
            }
        });
        startReadyFacade();
        Stand.List stands = call(callback -> facade.loadStands(callback));
        assertEquals(FoodOrderingServer.STAND, stands.get(0).getStandUuid());
    }

    @Test
    public void loadsAMenuWithAComboThatHasNoGroups() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if (request.getPath().startsWith("/stadium/v5/stands/" + FoodOrderingServer.STAND + "/stand_menus.json")) {
                    try {
                        JSONObject burger = new JSONObject().put("menu_item_uuid", FoodOrderingServer.ITEM).put("name", "Burger")
                                .put("item_variants", new JSONArray().put(new JSONObject().put("menu_item_uuid", FoodOrderingServer.VARIANT)
                                        .put("name", "Burger").put("price_in_cents", FoodOrderingServer.PRICE_IN_CENTS)));
                        JSONObject meal = new JSONObject().put("menu_item_uuid", "item-meal").put("name", "Meal").put("combo_meal", true)
                                .put("item_variants", new JSONArray());
                        JSONObject stand = new JSONObject().put("uuid", FoodOrderingServer.STAND).put("name", "Burger Barn")
                                .put("vendor_type", "Concessions").put("product_type", "Food").put("active", true)
                                .put("item_categories", new JSONArray())
                                .put("stand_menus", new JSONArray().put(new JSONObject().put("stand_menu_uuid", FoodOrderingServer.MENU)
                                        .put("display_name", "Lunch").put("service_type", "Concessions").put("orders_enabled", true)
                                        .put("order_now", true).put("items", new JSONArray().put(burger).put(meal))));
                        return new MockResponse().setBody(stand.toString());
                    } catch (Exception e) {
                        return new MockResponse().setResponseCode(500);
                    }
                }
                return food.dispatch(request);
            }
        });
        startReadyFacade();
        Stand stand = call(callback -> facade.loadStandMenus(FoodOrderingServer.STAND, null, null, null, callback));
        Menu menu = stand.getMenus().get(0);
        assertEquals(2, menu.getProductGroups().size());
        assertEquals("item-meal", menu.getProductGroups().get(1).getMenuItemUuid());
    }

    @Test
    public void theScreenIsLockedOnlyWhileTheDeviceIsNotInteractive() {
        Application application = RuntimeEnvironment.getApplication();
        Screen.initialize(application);
        assertFalse(Screen.isLocked());
        assertTrue(Screen.isUnlocked());
        shadowOf((PowerManager) application.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        assertTrue(Screen.isLocked());
        assertFalse(Screen.isUnlocked());
    }
}
