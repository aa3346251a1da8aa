package com.cynetor.vnclientcore;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The food ordering servers, as the tests feed them on this machine: the environment config
 * (encrypted the way Environments reads it, with the test's own key), user tokens, venues, one
 * stand with a menu, order totals priced from the posted items, placed orders and their states.
 */
public class FoodOrderingServer extends Dispatcher {

    public static final String ENVIRONMENT_KEYS = "test-environment-keys";
    public static final String STAND = "stand-1";
    /** The stand's id in the park data, where its venue is found. */
    public static final String STAND_REF = "mfo-stand-1";
    static final String MENU = "menu-1";
    static final String ITEM = "item-burger";
    static final String VARIANT = "variant-burger";
    static final String SOLD_OUT_VARIANT = "variant-shake";
    static final int PRICE_IN_CENTS = 1250;
    static final int TAX_PERCENT = 8;

    private final MockWebServer server;
    private final Map<String, JSONObject> orders = new HashMap<>();
    private int placed;
    private volatile WebSocket notifications;
    /** Serves the environment config without its oauth section. */
    boolean withoutOAuth;

    public FoodOrderingServer(MockWebServer server) {
        this.server = server;
    }

    public String environmentUrl() {
        return server.url("/environment").toString();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        try {
            String path = request.getPath();
            String body = request.getBody().readUtf8();
            if (path.equals("/environment")) {
                return new MockResponse().setBody(encrypt(environment().toString()));
            }
            if (path.equals("/notify/ws")) {
                return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket webSocket, Response response) {
                        notifications = webSocket;
                    }
                });
            }
            if (path.equals("/user/api/v2/access_tokens.json")) {
                return json(new JSONObject().put("oauth_token", "token-1").put("oauth_token_secret", "secret-1")
                        .put("user_uuid", "user-1"));
            }
            if (path.startsWith("/user/api/users/user-1")) {
                return json(new JSONObject().put("uuid", "user-1").put("first_name", "Pat"));
            }
            if (path.startsWith("/venues")) {
                return json(new JSONArray().put(new JSONObject().put("uuid", "venue-1").put("name", "Resort")
                        .put("default_venue", true)));
            }
            if (path.startsWith("/stadium/v5/stands.json")) {
                return json(new JSONArray().put(stand(false)));
            }
            if (path.startsWith("/stadium/v5/stands/" + STAND + "/stand_menus.json")) {
                return json(stand(true));
            }
            if (path.equals("/stadium/v4/orders/total.json")) {
                return total(new JSONObject(body));
            }
            if (path.equals("/stadium/v4/orders.json") && request.getMethod().equals("POST")) {
                return placeOrder(new JSONObject(body));
            }
            if (path.startsWith("/stadium/v2/orders.json")) {
                JSONArray list = new JSONArray();
                for (JSONObject order : orders.values()) {
                    list.put(order);
                }
                return json(list);
            }
            if (path.startsWith("/stadium/v2/orders/") && path.endsWith(".json")) {
                JSONObject order = orders.get(path.substring("/stadium/v2/orders/".length(), path.length() - ".json".length()));
                return order != null ? json(order) : new MockResponse().setResponseCode(404);
            }
            if (path.startsWith("/stadium/v4/orders/") && path.endsWith("/user_state_transition.json")) {
                String uuid = path.substring("/stadium/v4/orders/".length(), path.indexOf("/user_state_transition.json"));
                JSONObject order = orders.get(uuid);
                if (order == null) {
                    return new MockResponse().setResponseCode(404).setBody("{\"message\":\"No such order\"}");
                }
                order.put("state", nextState(order.getString("state")));
                return json(order);
            }
            return new MockResponse().setResponseCode(404);
        } catch (Exception e) {
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    private JSONObject environment() throws Exception {
        String base = server.url("/").toString();
        return new JSONObject()
                .put("endpoints", new JSONObject()
                        .put("stadiumApiHost", base + "stadium/")
                        .put("userApiHost", base + "user/")
                        .put("secureUserApiHost", base + "user/")
                        .put("venueServiceHost", base + "venues?client=test")
                        .put("notifyHost", base + "notify/"))
                .put("settings", new JSONObject().put("httpTimeout", 10))
                .put("oauth", withoutOAuth ? null : new JSONObject().put("android", new JSONObject()
                        .put("consumerKey", "consumer-key").put("consumerSecret", "consumer-secret")));
    }

    /**
     * The config as Environments expects it: Base64 of a random IV and the AES-CBC ciphertext,
     * keyed by the MD5 of the keys and a newline.
     */
    private static String encrypt(String config) throws Exception {
        byte[] key = MessageDigest.getInstance("MD5").digest((ENVIRONMENT_KEYS + "\n").getBytes(StandardCharsets.UTF_8));
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(config.getBytes(StandardCharsets.UTF_8));
        byte[] data = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, data, 0, iv.length);
        System.arraycopy(encrypted, 0, data, iv.length, encrypted.length);
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    private static JSONObject stand(boolean withMenus) throws Exception {
        JSONObject stand = new JSONObject().put("uuid", STAND).put("name", "Burger Barn").put("external_ref_id", STAND_REF)
                .put("vendor_type", "Concessions").put("product_type", "Food").put("active", true)
                .put("item_categories", new JSONArray());
        if (withMenus) {
            JSONArray variants = new JSONArray()
                    .put(new JSONObject().put("menu_item_uuid", VARIANT).put("name", "Burger").put("price_in_cents", PRICE_IN_CENTS))
                    .put(new JSONObject().put("menu_item_uuid", SOLD_OUT_VARIANT).put("name", "Shake").put("price_in_cents", 600));
            JSONObject item = new JSONObject().put("menu_item_uuid", ITEM).put("name", "Burger").put("variant_group_name", "Burger")
                    .put("item_variants", variants);
            stand.put("stand_menus", new JSONArray().put(new JSONObject().put("stand_menu_uuid", MENU)
                    .put("display_name", "Lunch").put("service_type", "Concessions").put("orders_enabled", true)
                    .put("order_now", true).put("items", new JSONArray().put(item))));
        }
        return stand;
    }

    /**
     * Prices the posted items; an item that is sold out refuses the whole total.
     */
    private static MockResponse total(JSONObject cart) throws Exception {
        JSONArray items = cart.getJSONArray("order_menu_items");
        int subtotal = 0;
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            if (SOLD_OUT_VARIANT.equals(item.optString("menu_item_uuid"))) {
                return new MockResponse().setResponseCode(422).setBody("{\"message\":\"Shake is sold out\"}");
            }
            subtotal += PRICE_IN_CENTS * item.getInt("quantity");
        }
        int tax = subtotal * TAX_PERCENT / 100;
        return json(new JSONObject().put("tax_amount_in_cents", tax).put("total_amount_in_cents", subtotal + tax));
    }

    private MockResponse placeOrder(JSONObject cart) throws Exception {
        if (!cart.has("payments") || cart.getJSONArray("order_menu_items").length() == 0) {
            return new MockResponse().setResponseCode(400).setBody("{\"message\":\"Nothing to pay for\"}");
        }
        String uuid = "order-" + (++placed);
        JSONObject order = new JSONObject().put("uuid", uuid).put("state", "submitted")
                .put("stand_uuid", STAND).put("stand_menu_uuid", cart.optString("stand_menu_uuid"))
                .put("total", cart.getJSONArray("payments").getJSONObject(0).getInt("amount_in_cents") / 100.0);
        orders.put(uuid, order);
        return json(order);
    }

    boolean notificationsOpen() {
        return notifications != null;
    }

    /**
     * The kitchen moves the order on and tells the app over the notification socket.
     */
    void advanceAndNotify(String uuid) throws Exception {
        JSONObject order = orders.get(uuid);
        order.put("state", nextState(order.getString("state")));
        notifications.send(new JSONObject().put("update", new JSONObject().put("resource", "orders").put("id", uuid)).toString());
    }

    private static String nextState(String state) {
        switch (state) {
            case "submitted":
                return "processing";
            case "processing":
                return "completed";
            default:
                return state;
        }
    }

    private static MockResponse json(Object body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString());
    }
}
