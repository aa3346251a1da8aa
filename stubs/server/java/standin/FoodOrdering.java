/*
 * The servers' stand-in: mobile food ordering. A small working replacement of
 * - the hosts that com.cynetor's environment config names (all under /food/ here): the environment
 *   config itself (encrypted, as the app's Environments reads it, with the key of data/food.json,
 *   which the app's food-ordering setting holds; see targetsSetting()), user tokens, the venue,
 *   stands and their menus, order totals computed from the menu's prices, orders kept with their
 *   state, and the notification socket that tells the app an order moved on;
 * - the commerce platform's food-ordering calls (price summary and checkout of a cart, table
 *   number), priced from the same menus. It takes payment, so it is not a billing service: every
 *   payment is declined unless a test's own call set payments paid (Payments.setPaid).
 * The OAuth signatures that the food-ordering client adds are accepted as sent, not checked.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public final class FoodOrdering implements Service {

    /** The base path of the food-ordering hosts on the stand-in. */
    public static final String BASE = "/food/";

    private static final Pattern OAUTH_TOKEN = Pattern.compile("oauth_token=\"([^\"]*)\"");
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");

    private final JsonObject food = Data.object("food.json");
    /** Users by their token. */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Orders by uuid, with the token of the user who placed them. */
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, String> orderOwners = new LinkedHashMap<>();
    /** The guest each user's token acts for (the app's external account), as an order's owner names it. */
    private final Map<String, String> tokenGuests = new LinkedHashMap<>();
    private final List<WebSocket> sockets = new ArrayList<>();
    private int orderNumber = 1000;

    @Override
    public void register(Routes routes) {
        routes.get(BASE + "environment", this::environment);
        routes.post(BASE + "user/api/v2/access_tokens.json", this::accessToken);
        routes.get(BASE + "user/api/users/{user}", this::user);
        routes.get(BASE + "venues", this::venues);
        routes.get(BASE + "stadium/{version}/stands.json", this::stands);
        routes.get(BASE + "stadium/{version}/stands/{stand}/stand_menus.json", this::standMenus);
        routes.post(BASE + "stadium/{version}/orders/total.json", this::total);
        routes.post(BASE + "stadium/{version}/orders.json", this::placeOrder);
        routes.get(BASE + "stadium/{version}/orders.json", this::orders);
        routes.get(BASE + "stadium/{version}/orders/{order}", this::order);
        routes.post(BASE + "stadium/{version}/orders/{order}/user_state_transition.json", this::moveOn);
        routes.post(BASE + "stadium/{version}/orders/{order}/cancel.json", this::cancel);
        routes.get(BASE + "notify/ws", call -> Reply.webSocket(new Notifications()));
        routes.post("/guests/{guest}/mobile-food-ordering-cart/{cart}/price-summary", this::guestPriceSummary);
        routes.post("/instances/{instance}/mobile-food-ordering-cart/{cart}/price-summary", this::instancePriceSummary);
        routes.post("/guests/{guest}/mobile-food-ordering-cart/{cart}/checkout", this::checkout);
        routes.post("/inv/Guests/{guest}/Restaurant/order/table-number", this::tableNumber);
    }

    /**
     * The app's food-ordering setting (the preference KEY_SHARED_PREFS_MOBILE_FOOD_ORDERING_TARGETS):
     * the environment's name, the URL of its config here and its key, as the JSON targets list.
     */
    public String targetsSetting(String baseUrl) {
        JsonObject environment = new JsonObject();
        environment.addProperty("name", food.getAsJsonObject("environment").get("name").getAsString());
        environment.addProperty("environment_url", baseUrl + BASE.substring(1) + "environment");
        environment.addProperty("key", food.getAsJsonObject("environment").get("key").getAsString());
        JsonArray list = new JsonArray();
        list.add(environment);
        JsonObject target = new JsonObject();
        target.add("list", list);
        JsonArray targets = new JsonArray();
        targets.add(target);
        JsonObject setting = new JsonObject();
        setting.add("targets", targets);
        return setting.toString();
    }

    /** The kitchen moves an order on to its next state and tells the app (for a test's own call). */
    public void advanceOrder(String orderUuid) {
        JsonObject order = orders.get(orderUuid);
        if (order != null) {
            nextState(order);
        }
    }

    // --- environment, users, venues, stands

    private Reply environment(Call call) throws Exception {
        String base = "http://" + call.header("Host") + BASE;
        JsonObject endpoints = new JsonObject();
        endpoints.addProperty("stadiumApiHost", base + "stadium/");
        endpoints.addProperty("userApiHost", base + "user/");
        endpoints.addProperty("secureUserApiHost", base + "user/");
        endpoints.addProperty("venueServiceHost", base + "venues?client=app");
        endpoints.addProperty("notifyHost", base + "notify/");
        JsonObject settings = new JsonObject();
        settings.addProperty("httpTimeout", 15);
        JsonObject android = food.getAsJsonObject("oauth").deepCopy();
        JsonObject oauth = new JsonObject();
        oauth.add("android", android);
        JsonObject config = new JsonObject();
        config.add("endpoints", endpoints);
        config.add("settings", settings);
        config.add("oauth", oauth);
        return Reply.text(200, encrypt(config.toString(), food.getAsJsonObject("environment").get("key").getAsString()));
    }

    /**
     * The config as the app's Environments reads it: Base64 of a random IV and the AES-CBC
     * ciphertext, keyed by the MD5 of the key and a newline.
     */
    private static String encrypt(String config, String key) throws Exception {
        byte[] keyBytes = MessageDigest.getInstance("MD5").digest((key + "\n").getBytes(StandardCharsets.UTF_8));
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(config.getBytes(StandardCharsets.UTF_8));
        byte[] data = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, data, 0, iv.length);
        System.arraycopy(encrypted, 0, data, iv.length, encrypted.length);
        return Base64.getEncoder().encodeToString(data);
    }

    /** A new user of this device: a token and its secret. */
    private Reply accessToken(Call call) {
        String token = "food-token-" + UUID.randomUUID();
        JsonObject user = new JsonObject();
        user.addProperty("uuid", "food-user-" + (users.size() + 1));
        users.put(token, user);
        JsonObject account = call.json().getAsJsonObject("external_account");
        if (account != null) {
            tokenGuests.put(token, "guest:" + account.get("id").getAsString());
        }
        JsonObject body = new JsonObject();
        body.addProperty("oauth_token", token);
        body.addProperty("oauth_token_secret", UUID.randomUUID().toString());
        body.addProperty("user_uuid", user.get("uuid").getAsString());
        return Reply.json(body);
    }

    private Reply user(Call call) {
        String uuid = call.param("user").replace(".json", "");
        for (JsonObject user : users.values()) {
            if (user.get("uuid").getAsString().equals(uuid)) {
                return Reply.json(user);
            }
        }
        throw Reply.refuse(404, "no user " + uuid);
    }

    private Reply venues(Call call) {
        JsonArray venues = new JsonArray();
        venues.add(food.getAsJsonObject("venue"));
        return Reply.json(venues);
    }

    /** The stands, as the query filters them (product and service type, venue); without menus when asked. */
    private Reply stands(Call call) {
        boolean withMenus = !"true".equals(call.query("exclude_menu"));
        String venue = call.query("venue_uuid");
        if (venue != null && !venue.equals(food.getAsJsonObject("venue").get("uuid").getAsString())) {
            return Reply.json(new JsonArray());
        }
        JsonArray stands = new JsonArray();
        for (JsonElement element : food.getAsJsonArray("stands")) {
            JsonObject stand = element.getAsJsonObject();
            if (matches(call.query("product_type"), stand.get("product_type").getAsString())
                    && matches(call.query("service_type"), stand.get("service_type").getAsString())) {
                stands.add(standBody(stand, withMenus));
            }
        }
        return Reply.json(stands);
    }

    private static boolean matches(String asked, String value) {
        return asked == null || asked.isEmpty() || asked.equalsIgnoreCase(value);
    }

    private Reply standMenus(Call call) {
        return Reply.json(standBody(stand(call.param("stand")), true));
    }

    private JsonObject stand(String uuid) {
        for (JsonElement element : food.getAsJsonArray("stands")) {
            if (element.getAsJsonObject().get("uuid").getAsString().equals(uuid)) {
                return element.getAsJsonObject();
            }
        }
        throw Reply.refuse(404, "no stand " + uuid);
    }

    /** A stand in the served fields: its menus as stand_menus, a sold-out variant marked as not available. */
    private static JsonObject standBody(JsonObject stand, boolean withMenus) {
        JsonObject body = stand.deepCopy();
        body.remove("menus");
        body.add("item_categories", new JsonArray());
        if (withMenus) {
            JsonArray menus = stand.getAsJsonArray("menus").deepCopy();
            for (JsonElement menu : menus) {
                for (JsonElement item : menu.getAsJsonObject().getAsJsonArray("items")) {
                    for (JsonElement variant : item.getAsJsonObject().getAsJsonArray("item_variants")) {
                        JsonObject v = variant.getAsJsonObject();
                        v.addProperty("sold_out", v.has("soldOut") && v.get("soldOut").getAsBoolean());
                        v.remove("soldOut");
                    }
                }
            }
            body.add("stand_menus", menus);
        }
        return body;
    }

    // --- totals and orders (the food-ordering hosts)

    private Reply total(Call call) {
        JsonObject cart = call.json();
        return Reply.json(totals(priced(cart.getAsJsonArray("order_menu_items"), cart.has("stand_menu_uuid")
                ? cart.get("stand_menu_uuid").getAsString() : null)));
    }

    private Reply placeOrder(Call call) {
        JsonObject cart = call.json();
        String menuUuid = cart.has("stand_menu_uuid") ? cart.get("stand_menu_uuid").getAsString() : null;
        List<JsonObject> lines = priced(cart.getAsJsonArray("order_menu_items"), menuUuid);
        JsonObject totals = totals(lines);
        if (!cart.has("payments")) {
            throw Reply.refuse(400, "Nothing pays for the order");
        }
        BigDecimal amount = BigDecimal.valueOf(totals.get("total_amount_in_cents").getAsInt(), 2);
        if (!Payments.approve(amount, "a food order")) {
            throw Payments.declined("the food order's payment");
        }
        JsonObject order = keep(null, lines, totals, menuUuid, oauthToken(call));
        return Reply.json(order);
    }

    private Reply orders(Call call) {
        String token = oauthToken(call);
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonObject> order : orders.entrySet()) {
            // The user's own orders, and those its guest paid through the commerce platform.
            String owner = orderOwners.get(order.getKey());
            if (token != null && (token.equals(owner) || owner.equals(tokenGuests.get(token)))) {
                list.add(order.getValue());
            }
        }
        return Reply.json(list);
    }

    private Reply order(Call call) {
        return Reply.json(keptOrder(call.param("order").replace(".json", "")));
    }

    /** The guest marks the order (e.g. "I'm here"): it moves on to its next state. */
    private Reply moveOn(Call call) {
        JsonObject order = keptOrder(call.param("order"));
        nextState(order);
        return Reply.json(order);
    }

    private Reply cancel(Call call) {
        JsonObject order = keptOrder(call.param("order"));
        if (!order.get("cancellable").getAsBoolean()) {
            throw Reply.refuse(422, "The order can no longer be cancelled.");
        }
        setState(order, "cancelled");
        return Reply.json(order);
    }

    private JsonObject keptOrder(String uuid) {
        JsonObject order = orders.get(uuid);
        if (order == null) {
            JsonObject body = new JsonObject();
            body.addProperty("message", "No such order");
            throw Reply.refuse(Reply.json(404, body), "no order " + uuid);
        }
        return order;
    }

    // --- the commerce platform's food-ordering calls

    private Reply guestPriceSummary(Call call) {
        if (!call.guest().equals(call.param("guest"))) {
            throw Reply.refuse(403, "not this guest's cart");
        }
        return Reply.json(summary(call.json()));
    }

    private Reply instancePriceSummary(Call call) {
        call.appOrGuest();
        return Reply.json(summary(call.json()));
    }

    private JsonObject summary(JsonObject details) {
        JsonObject totals = totals(priced(details.getAsJsonArray("menu_items"), menuOf(details)));
        totals.add("promotions", new JsonArray());
        return totals;
    }

    /** A cart paid by card: declined unless a test set payments paid; paid, the order is kept and submitted. */
    private Reply checkout(Call call) {
        String guest = call.guest();
        if (!guest.equals(call.param("guest"))) {
            throw Reply.refuse(403, "not this guest's cart");
        }
        JsonObject details = call.json();
        String menuUuid = menuOf(details);
        List<JsonObject> lines = priced(details.getAsJsonArray("menu_items"), menuUuid);
        JsonObject totals = totals(lines);
        if (!details.has("payments") || details.get("payments").isJsonNull()) {
            throw Reply.refuse(400, "Nothing pays for the order");
        }
        BigDecimal amount = BigDecimal.valueOf(totals.get("total_amount_in_cents").getAsInt(), 2);
        if (!Payments.approve(amount, "a food order")) {
            throw Payments.declined("the food order's payment");
        }
        // The order keeps the id of the app's cart, by which the app follows it on the food-ordering hosts.
        String orderId = details.has("order_id") && !details.get("order_id").isJsonNull() ? details.get("order_id").getAsString() : null;
        if (orderId != null && orders.containsKey(orderId)) {
            throw Reply.refuse(409, "The order was placed already.");
        }
        JsonObject order = keep(orderId, lines, totals, menuUuid, "guest:" + guest);
        return Reply.json(order);
    }

    private Reply tableNumber(Call call) {
        String guest = call.guest();
        JsonObject body = call.json();
        String uuid = body.has("order_uuid") ? body.get("order_uuid").getAsString() : null;
        String table = body.has("table_number") ? body.get("table_number").getAsString().trim() : "";
        JsonObject order = keptOrder(uuid);
        if (!("guest:" + guest).equals(orderOwners.get(uuid)) || table.isEmpty()) {
            throw Reply.refuse(400, "a table number for one of the guest's orders is needed");
        }
        JsonObject seat = new JsonObject();
        seat.addProperty("section", table);
        order.add("seat", seat);
        return Reply.status(204);
    }

    private static String menuOf(JsonObject details) {
        JsonObject restaurant = details.has("restaurant") && details.get("restaurant").isJsonObject()
                ? details.getAsJsonObject("restaurant") : null;
        return restaurant != null && restaurant.has("stand_menu_uuid") ? restaurant.get("stand_menu_uuid").getAsString() : null;
    }

    // --- pricing

    /**
     * The lines of a cart priced from the menu (the given one, else any stand's): each variant's
     * price times its quantity; an unknown item, or a sold-out one, refuses the cart.
     */
    private List<JsonObject> priced(JsonArray items, String menuUuid) {
        if (items == null || items.size() == 0) {
            throw Reply.refuse(400, "The cart is empty.");
        }
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            String uuid = item.get("menu_item_uuid").getAsString();
            int quantity = item.has("quantity") ? item.get("quantity").getAsInt() : 1;
            JsonObject[] found = variant(uuid, menuUuid);
            if (found == null || quantity < 1) {
                throw Reply.refuse(422, "No such item on the menu: " + uuid);
            }
            JsonObject variant = found[1];
            if (variant.has("soldOut") && variant.get("soldOut").getAsBoolean()) {
                JsonObject body = new JsonObject();
                body.addProperty("message", found[0].get("name").getAsString() + " (" + variant.get("name").getAsString() + ") is sold out");
                throw Reply.refuse(Reply.json(422, body), "sold out");
            }
            JsonObject line = new JsonObject();
            line.addProperty("menu_item_uuid", uuid);
            line.addProperty("name", found[0].get("name").getAsString() + ", " + variant.get("name").getAsString());
            line.addProperty("quantity", quantity);
            line.addProperty("price", variant.get("price_in_cents").getAsInt() / 100.0);
            line.addProperty("price_in_cents", variant.get("price_in_cents").getAsInt());
            line.addProperty("stand_uuid", found[2].get("uuid").getAsString());
            line.addProperty("stand_name", found[2].get("name").getAsString());
            line.addProperty("stand_menu_uuid", found[3].get("stand_menu_uuid").getAsString());
            lines.add(line);
        }
        return lines;
    }

    /** The item, variant, stand and menu of a variant's uuid, in the given menu or any. */
    private JsonObject[] variant(String uuid, String menuUuid) {
        for (JsonElement stand : food.getAsJsonArray("stands")) {
            for (JsonElement menu : stand.getAsJsonObject().getAsJsonArray("menus")) {
                if (menuUuid != null && !menuUuid.equals(menu.getAsJsonObject().get("stand_menu_uuid").getAsString())) {
                    continue;
                }
                for (JsonElement item : menu.getAsJsonObject().getAsJsonArray("items")) {
                    for (JsonElement variant : item.getAsJsonObject().getAsJsonArray("item_variants")) {
                        if (variant.getAsJsonObject().get("menu_item_uuid").getAsString().equals(uuid)) {
                            return new JsonObject[]{item.getAsJsonObject(), variant.getAsJsonObject(),
                                    stand.getAsJsonObject(), menu.getAsJsonObject()};
                        }
                    }
                }
            }
        }
        return null;
    }

    /** Subtotal of the lines, tax at the data's rate (rounded to the cent), service charge and total. */
    private JsonObject totals(List<JsonObject> lines) {
        int subtotal = 0;
        for (JsonObject line : lines) {
            subtotal += line.get("price_in_cents").getAsInt() * line.get("quantity").getAsInt();
        }
        double taxPercent = food.get("taxPercent").getAsDouble();
        int tax = (int) Math.round(subtotal * taxPercent / 100.0);
        int service = food.get("serviceChargeInCents").getAsInt();
        JsonObject totals = new JsonObject();
        totals.addProperty("tax_rate", taxPercent / 100.0);
        totals.addProperty("tax_amount_in_cents", tax);
        totals.addProperty("service_charge_in_cents", service);
        totals.addProperty("discount_amount_in_cents", 0);
        totals.addProperty("discount_rate", 0.0);
        totals.addProperty("total_amount_in_cents", subtotal + tax + service);
        totals.add("totals_with_payment_types", new JsonArray());
        return totals;
    }

    /**
     * An order kept as the app reads it, on the food-ordering hosts and as the checkout's reply
     * (the order carries no tax_rate): its tax is a line item of the special type tax, from which
     * the app reads an order's tax.
     */
    private JsonObject keep(String orderId, List<JsonObject> lines, JsonObject totals, String menuUuid, String owner) {
        String uuid = orderId != null ? orderId : "food-order-" + UUID.randomUUID();
        JsonObject first = lines.get(0);
        JsonArray lineItems = new JsonArray();
        for (JsonObject line : lines) {
            JsonObject item = new JsonObject();
            item.addProperty("item_uuid", UUID.randomUUID().toString());
            item.addProperty("menu_item_uuid", line.get("menu_item_uuid").getAsString());
            item.addProperty("name", line.get("name").getAsString());
            item.addProperty("quantity", line.get("quantity").getAsInt());
            item.addProperty("price", line.get("price").getAsDouble());
            lineItems.add(item);
        }
        JsonObject tax = new JsonObject();
        tax.addProperty("item_special_type", "tax");
        tax.addProperty("name", "Tax");
        tax.addProperty("quantity", 1);
        tax.addProperty("price", totals.get("tax_amount_in_cents").getAsInt() / 100.0);
        lineItems.add(tax);
        String now = ISO.format(Instant.now(StandIn.clock()).atOffset(ZoneOffset.UTC));
        JsonObject result = new JsonObject();
        result.addProperty("success", true);
        result.addProperty("order_number", String.valueOf(++orderNumber));
        result.addProperty("confirmation_number", "F" + orderNumber);
        JsonObject order = new JsonObject();
        order.addProperty("uuid", uuid);
        order.addProperty("stand_uuid", first.get("stand_uuid").getAsString());
        order.addProperty("stand_name", first.get("stand_name").getAsString());
        order.addProperty("stand_menu_uuid", menuUuid != null ? menuUuid : first.get("stand_menu_uuid").getAsString());
        order.addProperty("product_type", "Food");
        order.addProperty("created_at", now);
        order.addProperty("updated_at", now);
        order.addProperty("total", totals.get("total_amount_in_cents").getAsInt() / 100.0);
        order.add("line_items", lineItems);
        order.add("order_submission_result", result);
        order.add("promotions", new JsonArray());
        setState(order, food.getAsJsonArray("orderStates").get(0).getAsString());
        orders.put(uuid, order);
        orderOwners.put(uuid, owner);
        return order;
    }

    /** The next of the data's order states (the last one stays), then the app is told. */
    private void nextState(JsonObject order) {
        JsonArray states = food.getAsJsonArray("orderStates");
        String state = order.get("state").getAsString();
        for (int i = 0; i + 1 < states.size(); i++) {
            if (states.get(i).getAsString().equals(state)) {
                setState(order, states.get(i + 1).getAsString());
                break;
            }
        }
    }

    private void setState(JsonObject order, String state) {
        order.addProperty("state", state);
        order.addProperty("cancellable", state.equals(food.getAsJsonArray("orderStates").get(0).getAsString()));
        order.addProperty("updated_at", ISO.format(Instant.now(StandIn.clock()).atOffset(ZoneOffset.UTC)));
        JsonObject update = new JsonObject();
        update.addProperty("resource", "orders");
        update.addProperty("id", order.get("uuid").getAsString());
        JsonObject message = new JsonObject();
        message.add("update", update);
        synchronized (sockets) {
            for (WebSocket socket : sockets) {
                socket.send(message.toString());
            }
        }
    }

    /** The user's token in the OAuth header of a food-ordering call, or null. */
    private static String oauthToken(Call call) {
        String authorization = call.header("Authorization");
        if (authorization == null) {
            return null;
        }
        Matcher matcher = OAUTH_TOKEN.matcher(authorization);
        return matcher.find() ? matcher.group(1) : null;
    }

    /** The notification socket: kept open so order updates reach the app. */
    private final class Notifications extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            synchronized (sockets) {
                sockets.add(webSocket);
            }
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            synchronized (sockets) {
                sockets.remove(webSocket);
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            synchronized (sockets) {
                sockets.remove(webSocket);
            }
        }
    }
}
