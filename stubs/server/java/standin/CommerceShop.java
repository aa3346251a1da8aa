/*
 * The servers' stand-in: the commerce platform's shop (CommerceApi's commerce session, ticket
 * store cards, prices and inventory, the cart and its grouped views, promotion codes, billing
 * contact, shipping, payments, orders, quick carts, extras and offers, product views and content).
 * It takes payment, so it is a billing service and not rebuilt: a plain stand-in that keeps what
 * the app sends. A cart holds what was added, priced from data/commerce-catalogue.json (a
 * product's price times its day's season), with the catalogue's promotions, shipping modes and
 * sales tax; every payment is declined unless a test's own call set payments paid (Payments); a
 * paid order is kept, and its tickets go to the signed-in guest's wallet (CommerceWallet.issue).
 * A cart belongs to the commerce session its WCToken and WCTrustedToken name (the authN call
 * opens one for the caller's guest or instance); the calls check those and the sign-in token.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class CommerceShop implements Service {

    /** A commerce session: whose it is and its open cart. */
    private static final class Session {
        final String wcToken;
        final String trustedToken;
        final String owner;
        final boolean registered;
        String orderId;
        final List<JsonObject> lines = new ArrayList<>();
        final List<String> promotions = new ArrayList<>();
        JsonObject billing;
        String billingId;
        String shipMode;

        Session(String owner, boolean registered, String orderId) {
            this.wcToken = "WC-" + UUID.randomUUID();
            this.trustedToken = "WCT-" + UUID.randomUUID();
            this.owner = owner;
            this.registered = registered;
            this.orderId = orderId;
        }
    }

    private final JsonObject catalogue = Data.object("commerce-catalogue.json");
    private final JsonObject shop = Data.object("commerce-shop.json");
    private final Map<String, Session> sessions = new HashMap<>();
    /** Order id to the kept order: lines, totals, contact, owner. */
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** Quick cart id to the quick cart (QuickCartDetailsResponse's shape) and its owner. */
    private final Map<String, JsonObject> quickCarts = new LinkedHashMap<>();
    private final Map<String, String> quickCartOwners = new HashMap<>();
    private int next = 1;

    @Override
    public void register(Routes routes) {
        String store = "/{shop}/wcs/resources/store/{store}";
        routes.post("/guest/GuestProfiles/commerce/authN", this::authN);
        routes.post("/cp/personalization/gettickets", this::ticketCards);
        routes.post("/cp/personalization/getcart", call -> Reply.json(groupedOrder(session(call))));
        routes.get(store + "/cart/byGroupMethod/ice_v2", call -> Reply.json(groupedOrder(session(call))));
        routes.post(store + "/cart", this::addToCart);
        routes.put(store + "/cart/@self/update_order_item", this::updateItems);
        routes.post(store + "/cart/@self/assigned_promotion_code", this::applyPromotion);
        routes.delete(store + "/cart/@self/assigned_promotion_code/{code}", this::removePromotion);
        routes.post(store + "/person/@self/contact", this::billingContact);
        routes.get(store + "/cart/eligible_ship_modes", this::shipModes);
        routes.put(store + "/cart/@self/shipping_info", this::shippingInfo);
        routes.post(store + "/event/priceAndInventory", this::priceAndInventory);
        routes.post(store + "/event/priceAndInventory/v2", this::priceAndInventoryV2);
        routes.post("/pay/payment/card", call -> pay(call, "card"));
        routes.post("/pay/payment/wallet", call -> pay(call, "wallet"));
        routes.post("/flexpay/Flexpay/retrieveContract", this::flexpayContract);
        routes.post("/guests/{guest}/quick-carts", this::createQuickCart);
        routes.patch("/guests/{guest}/quick-carts/{cart}/quick-cart-entries", this::addQuickCartEntries);
        routes.post("/guests/{guest}/quick-carts/{cart}/checkout", this::checkoutQuickCart);
        routes.get("/cp/catalog/category", this::catalogCategories);
        routes.get("/cp/catalog/subcategory/{category}", this::catalogSubcategory);
        routes.post("/cp/personalization/getextras", this::extras);
        routes.post("/cp/personalization/offersaccepted", this::offersAccepted);
        routes.get("/shop/search/resources/store/{store}/productview/{part}", this::productView);
        routes.get("/resort-areas/{area}/content", this::areaContent);
        routes.get("/cp/content/pages", this::contentPages);
        routes.get("/cp/content/config/icedata", this::iceConfig);
    }

    // ---- what other services ask

    /** A kept (paid) order by its id, or null. */
    JsonObject order(String orderId) {
        return orderId == null ? null : orders.get(orderId);
    }

    /** Gives a guest's order (placed as a guest checkout) to the account made from it: its tickets go to the wallet. */
    void giveOrder(JsonObject order, String guestId) {
        if (guestId.equals(JsonDocs.str(order, "owner"))) {
            return;
        }
        order.addProperty("owner", guestId);
        for (JsonObject line : JsonDocs.objects(order.getAsJsonArray("lines"))) {
            wallet().issue(guestId, JsonDocs.str(line, "partNumber"), JsonDocs.integer(line, "quantity", 1), JsonDocs.str(line, "useDate"));
        }
    }

    // ---- the commerce session

    /** Opens a commerce session (its tokens name the cart) for the caller's guest, or its instance. */
    private Reply authN(Call call) {
        String guest = call.appOrGuest();
        String owner = guest != null ? guest : call.header("X-Instance-ID");
        if (owner == null || owner.isEmpty()) {
            throw Reply.refuse(400, "the caller's instance is not known");
        }
        Session session = new Session(owner, guest != null, newOrderId());
        sessions.put(session.wcToken, session);
        JsonObject result = new JsonObject();
        result.addProperty("WCToken", session.wcToken);
        result.addProperty("WCTrustedToken", session.trustedToken);
        result.addProperty("userId", owner);
        result.addProperty("personalizationID", "P-" + owner);
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", 200);
        body.add("result", result);
        return Reply.json(body);
    }

    /** The session the call's WC tokens name; a signed-in guest's session answers only to that guest's token. */
    private Session session(Call call) {
        String guest = call.appOrGuest();
        Session session = call.header("WCToken") == null ? null : sessions.get(call.header("WCToken"));
        if (session == null || !session.trustedToken.equals(call.header("WCTrustedToken"))) {
            throw Reply.refuse(401, "no commerce session: open one (authN) first");
        }
        if (session.registered && !session.owner.equals(guest)) {
            throw Reply.refuse(403, "the commerce session is another guest's");
        }
        return session;
    }

    private String newOrderId() {
        return String.valueOf(9_100_000 + next++);
    }

    // ---- the store's cards

    /**
     * The store's ticket cards for the filter: the products of the store (serviceIdentifier, or
     * a days choice of it, "Tickets-2"), of the number of days asked, priced on the selected
     * date; a card per ticket, its items the ages it is sold for.
     */
    private Reply ticketCards(Call call) {
        call.appOrGuest();
        JsonObject filter = call.json();
        String[] identifier = JsonDocs.str(filter, "serviceIdentifier", JsonDocs.str(filter, "defaultServiceIdentifier", "Tickets")).split("-");
        String store = identifier[0];
        int days = JsonDocs.integer(filter, "numberOfDays", identifier.length > 1 && identifier[1].matches("\\d+") ? Integer.parseInt(identifier[1]) : 0);
        LocalDate day = JsonDocs.str(filter, "selectedDate") == null ? LocalDate.now(StandIn.clock()) : LocalDate.parse(JsonDocs.str(filter, "selectedDate").substring(0, 10));
        Map<String, JsonArray> cards = new LinkedHashMap<>();
        for (JsonObject product : JsonDocs.objects(catalogue.getAsJsonArray("products"))) {
            if (!store.equalsIgnoreCase(JsonDocs.str(product, "store")) || (days > 0 && JsonDocs.integer(product, "days", 1) != days)) {
                continue;
            }
            boolean open = !wallet().isClosed(day);
            int left = open ? JsonDocs.integer(product, "dailyCapacity", JsonDocs.integer(shop, "dailyCapacity", 500))
                    - sold(JsonDocs.str(product, "partNumber"), day) : 0;
            JsonObject pricing = new JsonObject();
            BigDecimal price = wallet().price(product, day);
            pricing.add("listPrice", JsonDocs.money(JsonDocs.decimal(product, "gatePrice", price)));
            pricing.add("offerPrice", JsonDocs.money(price));
            pricing.addProperty("inventory", Math.max(0, left));
            JsonObject item = new JsonObject();
            item.addProperty("partNumber", JsonDocs.str(product, "partNumber"));
            item.add("attributeMap", attributeMap(product, day));
            item.add("pricingAndInventory", pricing);
            item.addProperty("buyable", left > 0);
            item.addProperty("startDate", day.toString());
            item.addProperty("endDate", day.plusDays(Math.max(1, JsonDocs.integer(product, "validDays", 1)) - 1).toString());
            cards.computeIfAbsent(JsonDocs.str(product, "name"), name -> new JsonArray()).add(item);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> entry : cards.entrySet()) {
            JsonObject group = new JsonObject();
            group.add("cardItems", entry.getValue());
            JsonArray groups = new JsonArray();
            groups.add(group);
            JsonObject card = new JsonObject();
            card.addProperty("id", "card-" + JsonDocs.str(entry.getValue().get(0).getAsJsonObject(), "partNumber"));
            card.add("groups", groups);
            card.addProperty("injected", false);
            card.addProperty("useGroup1Options", false);
            list.add(card);
        }
        JsonObject page = new JsonObject();
        page.add("cards", list);
        page.add("controls", controls(store, days));
        JsonObject result = new JsonObject();
        result.add("page", page);
        result.addProperty("sessionId", call.header("WCToken"));
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", 200);
        body.add("result", result);
        return Reply.json(body);
    }

    /**
     * The filter's controls: the numbers of days the store sells (DAYS, each choice the store's
     * identifier with its days, the asked one the default) and the party by the ages it sells
     * (PARTYMEMBERS: Adult and Child, or GA for all ages).
     */
    private JsonArray controls(String store, int days) {
        List<Integer> offered = new ArrayList<>();
        List<String> ages = new ArrayList<>();
        for (JsonObject product : JsonDocs.objects(catalogue.getAsJsonArray("products"))) {
            int d = JsonDocs.integer(product, "days", 1);
            String age = "All".equals(JsonDocs.str(product, "age")) ? "GA" : JsonDocs.str(product, "age");
            if (store.equalsIgnoreCase(JsonDocs.str(product, "store")) && d < 30 && !offered.contains(d)) {
                offered.add(d);
            }
            if (store.equalsIgnoreCase(JsonDocs.str(product, "store")) && !ages.contains(age)) {
                ages.add(age);
            }
        }
        offered.sort(Integer::compare);
        JsonArray fields = new JsonArray();
        int chosen = offered.contains(days) || offered.isEmpty() ? days : offered.get(0);
        for (int d : offered) {
            JsonObject field = new JsonObject();
            field.addProperty("displayValue", String.valueOf(d));
            field.addProperty("serviceIdentifier", store + "-" + d);
            field.addProperty("attrValue", String.valueOf(d));
            field.addProperty("default", d == chosen);
            fields.add(field);
        }
        JsonObject control = new JsonObject();
        control.addProperty("controlType", "DAYS");
        control.addProperty("defaultIdentifier", store + "-" + chosen);
        control.add("fields", fields);
        JsonArray party = new JsonArray();
        for (String age : ages) {
            JsonObject field = new JsonObject();
            field.addProperty("displayValue", age);
            field.addProperty("serviceIdentifier", store);
            party.add(field);
        }
        JsonObject partyControl = new JsonObject();
        partyControl.addProperty("controlType", "PARTYMEMBERS");
        partyControl.addProperty("defaultIdentifier", store);
        partyControl.add("fields", party);
        JsonArray controls = new JsonArray();
        controls.add(control);
        controls.add(partyControl);
        return controls;
    }

    /**
     * A product's attributes in the nested map the app reads ({"catalog": {"AGE": "Adult", ...}});
     * a product for all ages names no AGE (the app reads an item without one as its group's
     * main item).
     */
    private JsonObject attributeMap(JsonObject product, LocalDate day) {
        JsonObject attributes = new JsonObject();
        if (!"All".equals(JsonDocs.str(product, "age"))) {
            attributes.addProperty("AGE", JsonDocs.str(product, "age"));
        }
        attributes.addProperty("ITEM_TYPE", JsonDocs.str(product, "itemType"));
        attributes.addProperty("DAYS", String.valueOf(JsonDocs.integer(product, "days", 1)));
        attributes.addProperty("UI_USAGEWINDOW", String.valueOf(JsonDocs.integer(product, "validDays", 1)));
        attributes.addProperty("PARK_NUM", String.valueOf(product.getAsJsonArray("operationIds").size()));
        attributes.addProperty("PARK", parkNames(product));
        attributes.addProperty("INV_EVENT_ID", "EV-" + JsonDocs.str(product, "partNumber"));
        attributes.addProperty("INV_RESOURCE_ID", JsonDocs.str(product, "plu"));
        attributes.addProperty("TCMID1", JsonDocs.str(product, "tcmId"));
        attributes.addProperty("NAME", JsonDocs.str(product, "name"));
        attributes.addProperty("PRICE", wallet().price(product, day).toPlainString());
        if (JsonDocs.bool(product, "seasonal", false)) {
            attributes.addProperty("UI_WIDGET", "VARIABLE_CALENDAR");
        }
        JsonObject map = new JsonObject();
        map.add("catalog", attributes);
        return map;
    }

    /** The names of the parks a product is good for, joined with "+". */
    private String parkNames(JsonObject product) {
        List<String> names = new ArrayList<>();
        for (JsonElement operation : product.getAsJsonArray("operationIds")) {
            JsonObject park = JsonDocs.find(catalogue.getAsJsonArray("parks"), "operationId", operation.getAsString());
            if (park != null) {
                names.add(JsonDocs.str(park, "name"));
            }
        }
        return String.join("+", names);
    }

    // ---- the cart

    /** Adds items: each part number with its quantity and attributes (its DATE is the day of use). */
    private Reply addToCart(Call call) {
        Session session = session(call);
        JsonArray items = JsonDocs.arr(call.json(), "orderItem");
        if (items.size() == 0) {
            throw Reply.refuse(400, "no order items");
        }
        JsonArray added = new JsonArray();
        for (JsonObject item : JsonDocs.objects(items)) {
            String partNumber = JsonDocs.str(item, "partNumber");
            JsonObject product = wallet().product(partNumber);
            if (product == null) {
                throw Reply.refuse(404, "no product " + partNumber);
            }
            int quantity = JsonDocs.integer(item, "quantity", 1);
            if (quantity < 1) {
                throw Reply.refuse(400, "a quantity of one or more is needed");
            }
            JsonObject attributes = new JsonObject();
            for (JsonObject attribute : JsonDocs.objects(JsonDocs.arr(item, "attributes"))) {
                attributes.addProperty(JsonDocs.str(attribute, "attrName"), JsonDocs.str(attribute, "attrValue"));
            }
            String useDate = JsonDocs.str(attributes, "DATE");
            if (useDate != null && wallet().isClosed(LocalDate.parse(useDate.substring(0, 10)))) {
                throw Reply.refuse(409, "the park is closed on " + useDate.substring(0, 10));
            }
            // One order item per ticket: each is named for its own guest at assignment.
            for (int i = 0; i < quantity; i++) {
                JsonObject line = new JsonObject();
                line.addProperty("orderItemId", String.valueOf(500_000 + next++));
                line.addProperty("partNumber", partNumber);
                line.addProperty("quantity", 1);
                line.add("attributes", attributes.deepCopy());
                if (useDate != null) {
                    line.addProperty("useDate", useDate.substring(0, 10));
                }
                session.lines.add(line);
                JsonObject out = new JsonObject();
                out.addProperty("orderItemId", JsonDocs.str(line, "orderItemId"));
                out.addProperty("partNumber", partNumber);
                out.addProperty("quantity", 1);
                added.add(out);
            }
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderId", session.orderId);
        order.add("orderItem", added);
        JsonObject body = new JsonObject();
        body.add("order", order);
        return Reply.json(201, body);
    }

    /** Changes items' quantities (0 removes the item) and attributes, by their order item ids. */
    private Reply updateItems(Call call) {
        Session session = session(call);
        for (JsonObject item : JsonDocs.objects(JsonDocs.arr(call.json(), "orderItem"))) {
            JsonObject line = null;
            for (JsonObject existing : session.lines) {
                if (JsonDocs.str(existing, "orderItemId").equals(JsonDocs.str(item, "orderItemId"))) {
                    line = existing;
                }
            }
            if (line == null) {
                throw Reply.refuse(404, "no order item " + JsonDocs.str(item, "orderItemId"));
            }
            if (item.has("quantity")) {
                int quantity = JsonDocs.integer(item, "quantity", 0);
                if (quantity <= 0) {
                    session.lines.remove(line);
                    continue;
                }
                line.addProperty("quantity", quantity);
            }
            for (JsonObject attribute : JsonDocs.objects(JsonDocs.arr(item, "attributes"))) {
                JsonDocs.obj(line, "attributes").addProperty(JsonDocs.str(attribute, "attrName"), JsonDocs.str(attribute, "attrValue"));
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("orderId", session.orderId);
        JsonArray items = new JsonArray();
        for (JsonObject line : session.lines) {
            JsonObject out = new JsonObject();
            out.addProperty("orderItemId", JsonDocs.str(line, "orderItemId"));
            items.add(out);
        }
        body.add("orderItem", items);
        return Reply.json(body);
    }

    private Reply applyPromotion(Call call) {
        Session session = session(call);
        String code = JsonDocs.str(call.json(), "promoCode", "").trim().toUpperCase();
        JsonObject promotion = promotion(code);
        if (promotion == null) {
            throw Reply.refuse(404, "the promotion code " + code + " is not known");
        }
        BigDecimal subtotal = subtotal(session.lines);
        if (subtotal.compareTo(JsonDocs.decimal(promotion, "minimumTotal", BigDecimal.ZERO)) < 0) {
            throw Reply.refuse(409, "the cart is below the promotion's minimum of " + JsonDocs.str(promotion, "minimumTotal"));
        }
        if (!session.promotions.contains(code)) {
            session.promotions.add(code);
        }
        JsonObject body = new JsonObject();
        body.addProperty("orderId", session.orderId);
        body.addProperty("promoCode", code);
        return Reply.json(201, body);
    }

    private Reply removePromotion(Call call) {
        Session session = session(call);
        String code = call.param("code").trim().toUpperCase();
        if (!session.promotions.remove(code)) {
            throw Reply.refuse(404, "the cart has no promotion " + code);
        }
        JsonObject body = new JsonObject();
        body.addProperty("orderId", session.orderId);
        return Reply.json(body);
    }

    /** Keeps the cart's billing contact (the order's contact: name, e-mail, address). */
    private Reply billingContact(Call call) {
        Session session = session(call);
        JsonObject sent = call.json();
        for (String field : new String[]{"firstName", "lastName", "addressLine1", "city", "zipCode"}) {
            if (JsonDocs.str(sent, field, "").trim().isEmpty()) {
                throw Reply.refuse(400, "the billing contact needs its " + field);
            }
        }
        session.billing = sent.deepCopy();
        session.billingId = String.valueOf(700_000 + next++);
        JsonObject body = new JsonObject();
        body.addProperty("addressId", session.billingId);
        body.addProperty("resourceId", "contact/" + session.orderId);
        body.addProperty("resourceName", "person");
        body.addProperty("userId", session.owner);
        return Reply.json(201, body);
    }

    /** The shipping modes the cart may use (the catalogue's, each with its price). */
    private Reply shipModes(Call call) {
        Session session = session(call);
        JsonArray modes = new JsonArray();
        for (JsonObject mode : JsonDocs.objects(shop.getAsJsonArray("shipModes"))) {
            JsonObject out = shipModeView(mode);
            out.addProperty("available", !session.lines.isEmpty());
            out.addProperty("enabled", true);
            modes.add(out);
        }
        JsonObject body = new JsonObject();
        body.add("shippingMethods", modes);
        return Reply.json(body);
    }

    /** Sets the cart's shipping mode (by its id or code). */
    private Reply shippingInfo(Call call) {
        Session session = session(call);
        JsonObject sent = call.json();
        String wanted = JsonDocs.str(sent, "shipModeId");
        JsonObject mode = null;
        for (JsonObject each : JsonDocs.objects(shop.getAsJsonArray("shipModes"))) {
            if (JsonDocs.str(each, "id").equals(wanted)) {
                mode = each;
            }
        }
        if (mode == null) {
            throw Reply.refuse(400, "no shipping mode " + wanted);
        }
        session.shipMode = JsonDocs.str(mode, "id");
        JsonObject body = new JsonObject();
        body.addProperty("orderId", session.orderId);
        body.addProperty("shipModeId", session.shipMode);
        return Reply.json(body);
    }

    /**
     * The cart as the app reads it: its order items grouped (park tickets and annual passes by
     * day, each group with its adult and its child tickets; express passes; add-ons by type),
     * a product's order items of one day making one Ticket, and its prices worked out.
     */
    private JsonObject groupedOrder(Session session) {
        JsonObject order = new JsonObject();
        order.addProperty("orderId", session.orderId);
        Map<String, List<JsonObject>> units = new LinkedHashMap<>();
        for (JsonObject line : session.lines) {
            units.computeIfAbsent(JsonDocs.str(line, "partNumber") + "|" + JsonDocs.str(line, "useDate"), key -> new ArrayList<>()).add(line);
        }
        JsonArray parkTickets = new JsonArray();
        JsonArray annualPasses = new JsonArray();
        JsonArray expressPasses = new JsonArray();
        JsonObject addOns = new JsonObject();
        Map<String, JsonObject> dayGroups = new LinkedHashMap<>();
        for (List<JsonObject> lines : units.values()) {
            JsonObject product = wallet().product(JsonDocs.str(lines.get(0), "partNumber"));
            String type = JsonDocs.str(product, "itemType");
            String useDate = JsonDocs.str(lines.get(0), "useDate");
            JsonObject ticket = ticket(lines, product, useDay(lines.get(0)));
            if ("TICKET".equals(type) || "ANNUAL-PASS".equals(type)) {
                String slot = "Child".equals(JsonDocs.str(product, "age")) ? "childTickets" : "adultTickets";
                JsonObject group = dayGroups.computeIfAbsent(type + "|" + useDate + "|" + JsonDocs.str(product, "name"), key -> {
                    JsonObject made = new JsonObject();
                    made.addProperty("useDate", useDate);
                    ("TICKET".equals(type) ? parkTickets : annualPasses).add(made);
                    return made;
                });
                group.add(slot, ticket);
            } else if ("UEP".equals(type)) {
                JsonObject pass = new JsonObject();
                pass.add("item", ticket.get("item"));
                pass.add("quantity", ticket.get("quantity"));
                pass.add("totalPrice", ticket.get("totalPrice"));
                pass.add("totalPriceSavings", ticket.get("totalPriceSavings"));
                pass.add("orderItems", ticket.get("orderItems"));
                expressPasses.add(pass);
            } else {
                JsonObject group = new JsonObject();
                group.add("Child".equals(JsonDocs.str(product, "age")) ? "childAddOns"
                        : "Adult".equals(JsonDocs.str(product, "age")) ? "adultAddOns" : "allAddOns", ticket);
                JsonDocs.arr(addOns, type).add(group);
            }
        }
        // A day's group holds both ages the ticket is sold for: the one not in the cart as a
        // ticket of none (the catalogue's product of the other age).
        for (JsonObject group : dayGroups.values()) {
            String missing = group.has("adultTickets") ? "childTickets" : "adultTickets";
            if (!group.has(missing)) {
                JsonObject present = JsonDocs.obj(group, "adultTickets".equals(missing) ? "childTickets" : "adultTickets");
                JsonObject product = otherAge(wallet().product(JsonDocs.str(JsonDocs.obj(present, "item"), "partNumber")));
                String useDate = JsonDocs.str(group, "useDate");
                if (product != null) {
                    group.add(missing, ticket(new ArrayList<>(), product, useDate == null ? LocalDate.now(StandIn.clock()) : LocalDate.parse(useDate)));
                }
            }
        }
        JsonObject groups = new JsonObject();
        groups.add("parkTickets", parkTickets);
        groups.add("annualPasses", annualPasses);
        groups.add("expressPasses", expressPasses);
        groups.add("addOns", addOns);
        order.add("orderItemGroups", groups);
        order.add("pricing", pricing(session));
        order.add("displayPricing", pricing(session));
        order.add("messages", new JsonArray());
        JsonObject mode = shipMode(session);
        if (mode != null) {
            order.add("shipping", shipModeView(mode));
        }
        JsonObject body = new JsonObject();
        body.add("order", order);
        return body;
    }

    /** The catalogue's product of the same name for the other age (child for adult and back), or null. */
    private JsonObject otherAge(JsonObject product) {
        String other = "Child".equals(JsonDocs.str(product, "age")) ? "Adult" : "Child";
        for (JsonObject each : JsonDocs.objects(catalogue.getAsJsonArray("products"))) {
            if (JsonDocs.str(product, "name").equals(JsonDocs.str(each, "name")) && other.equals(JsonDocs.str(each, "age"))) {
                return each;
            }
        }
        return null;
    }

    /** A product's order items of one day as a Ticket: item, product, unit and total price, the order items. */
    private JsonObject ticket(List<JsonObject> lines, JsonObject product, LocalDate day) {
        BigDecimal unit = wallet().price(product, day);
        int quantity = 0;
        JsonArray orderItems = new JsonArray();
        for (JsonObject line : lines) {
            quantity += JsonDocs.integer(line, "quantity", 1);
            JsonObject orderItem = new JsonObject();
            orderItem.addProperty("orderItemId", JsonDocs.str(line, "orderItemId"));
            JsonObject attributes = new JsonObject();
            attributes.add("order", JsonDocs.obj(line, "attributes").deepCopy());
            orderItem.add("attributeMap", attributes);
            orderItem.add("messages", new JsonArray());
            orderItems.add(orderItem);
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", lines.isEmpty() ? null : JsonDocs.str(lines.get(0), "orderItemId"));
        item.addProperty("partNumber", JsonDocs.str(product, "partNumber"));
        item.addProperty("name", JsonDocs.str(product, "name"));
        item.addProperty("description", JsonDocs.str(product, "description"));
        JsonObject listed = new JsonObject();
        for (Map.Entry<String, JsonElement> attribute : JsonDocs.obj(attributeMap(product, day), "catalog").entrySet()) {
            JsonArray values = new JsonArray();
            values.add(attribute.getValue());
            listed.add(attribute.getKey(), values);
        }
        item.add("attributeMap", listed);
        JsonObject productOut = new JsonObject();
        productOut.addProperty("partNumber", JsonDocs.str(product, "partNumber"));
        productOut.addProperty("name", JsonDocs.str(product, "name"));
        JsonObject ticket = new JsonObject();
        ticket.add("unitPrice", JsonDocs.money(unit));
        ticket.add("item", item);
        ticket.add("product", productOut);
        ticket.addProperty("quantity", quantity);
        ticket.add("totalPrice", JsonDocs.money(unit.multiply(BigDecimal.valueOf(quantity))));
        BigDecimal gatePrice = JsonDocs.decimal(product, "gatePrice", null);
        ticket.add("totalPriceSavings", JsonDocs.money(gatePrice == null ? BigDecimal.ZERO
                : gatePrice.subtract(unit).max(BigDecimal.ZERO).multiply(BigDecimal.valueOf(quantity))));
        ticket.add("orderItems", orderItems);
        return ticket;
    }

    /** The cart's prices: products, promotions, sales tax, shipping and the grand total. */
    private JsonObject pricing(Session session) {
        BigDecimal products = subtotal(session.lines);
        JsonArray adjustments = new JsonArray();
        BigDecimal adjustmentTotal = BigDecimal.ZERO;
        for (String code : session.promotions) {
            JsonObject promotion = promotion(code);
            BigDecimal off = products.multiply(JsonDocs.decimal(promotion, "percentOff", BigDecimal.ZERO))
                    .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
            adjustmentTotal = adjustmentTotal.subtract(off);
            JsonObject adjustment = new JsonObject();
            adjustment.addProperty("code", code);
            adjustment.addProperty("description", JsonDocs.str(promotion, "description"));
            adjustment.add("amount", JsonDocs.money(off.negate()));
            adjustments.add(adjustment);
        }
        BigDecimal rate = JsonDocs.decimal(catalogue, "salesTaxRate", BigDecimal.ZERO);
        BigDecimal taxable = products.add(adjustmentTotal).max(BigDecimal.ZERO);
        BigDecimal tax = taxable.multiply(rate).setScale(2, RoundingMode.HALF_UP);
        JsonObject mode = shipMode(session);
        BigDecimal shipping = mode == null ? BigDecimal.ZERO : JsonDocs.decimal(mode, "amount", BigDecimal.ZERO);
        BigDecimal shippingTax = shipping.multiply(rate).setScale(2, RoundingMode.HALF_UP);
        BigDecimal total = taxable.add(tax).add(shipping).add(shippingTax);
        JsonObject pricing = new JsonObject();
        pricing.addProperty("currency", JsonDocs.str(catalogue, "currency"));
        pricing.add("totalProductPrice", JsonDocs.money(products));
        pricing.add("adjustments", adjustments);
        pricing.add("adjustmentTotal", JsonDocs.money(adjustmentTotal));
        pricing.add("salesTax", JsonDocs.money(tax));
        JsonArray taxes = new JsonArray();
        JsonObject salesTax = new JsonObject();
        salesTax.addProperty("description", "Sales tax");
        salesTax.add("amount", JsonDocs.money(tax));
        taxes.add(salesTax);
        pricing.add("taxes", taxes);
        pricing.add("shippingCharge", JsonDocs.money(shipping));
        pricing.add("shippingTax", JsonDocs.money(shippingTax));
        pricing.add("totalPriceSavings", JsonDocs.money(adjustmentTotal.negate()));
        pricing.add("grandTotal", JsonDocs.money(total));
        pricing.add("totalCharged", JsonDocs.money(total));
        return pricing;
    }

    private BigDecimal subtotal(List<JsonObject> lines) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject line : lines) {
            JsonObject product = wallet().product(JsonDocs.str(line, "partNumber"));
            sum = sum.add(wallet().price(product, useDay(line)).multiply(BigDecimal.valueOf(JsonDocs.integer(line, "quantity", 1))));
        }
        return sum;
    }

    private static LocalDate useDay(JsonObject line) {
        String useDate = JsonDocs.str(line, "useDate");
        return useDate == null ? LocalDate.now(StandIn.clock()) : LocalDate.parse(useDate);
    }

    private JsonObject promotion(String code) {
        return JsonDocs.find(shop.getAsJsonArray("promotions"), "code", code);
    }

    /** The cart's shipping mode: the one the app set, else the catalogue's first (tickets in the app); none for an empty cart. */
    private JsonObject shipMode(Session session) {
        if (session.lines.isEmpty()) {
            return null;
        }
        return session.shipMode == null ? JsonDocs.objects(shop.getAsJsonArray("shipModes")).get(0)
                : JsonDocs.find(shop.getAsJsonArray("shipModes"), "id", session.shipMode);
    }

    /** A shipping mode as the app reads it: its id is also its delivery method id. */
    private static JsonObject shipModeView(JsonObject mode) {
        JsonObject out = mode.deepCopy();
        out.addProperty("deliveryMethodId", JsonDocs.str(mode, "id"));
        return out;
    }

    // ---- paying

    /**
     * A payment for the cart (by card or by a wallet card of the guest): declined unless a test
     * set payments paid. A paid cart becomes a kept order; its tickets go to the paying guest's
     * wallet and the session gets a new, empty cart. The reply names the order, the amount and
     * the card charged (its brand and last four digits).
     */
    private Reply pay(Call call, String how) {
        Session session = session(call);
        if (session.lines.isEmpty()) {
            throw Reply.refuse(409, "the cart is empty");
        }
        // The paying guest: the signed-in guest whose token the call carries (the session may
        // have been opened for the app's instance before the guest signed in), else the session's.
        String guest = call.appOrGuest();
        String payer = guest != null ? guest : session.registered ? session.owner : null;
        JsonObject sent = call.json();
        String paymentType;
        String lastFour;
        if ("wallet".equals(how)) {
            JsonObject card = payer == null ? null : wallet().card(payer, JsonDocs.str(sent, "cardId"));
            if (card == null) {
                throw Reply.refuse(400, "no saved card " + JsonDocs.str(sent, "cardId") + " of the guest");
            }
            paymentType = JsonDocs.str(card, "type");
            lastFour = JsonDocs.str(card, "lastFour");
        } else {
            String number = JsonDocs.str(sent, "creditCardNumber", "").replaceAll("\\D", "");
            if (number.length() < 12) {
                throw Reply.refuse(400, "a card number is needed");
            }
            paymentType = CommerceWallet.brand(number);
            lastFour = number.substring(number.length() - 4);
        }
        BigDecimal total = JsonDocs.decimal(pricing(session), "grandTotal", BigDecimal.ZERO);
        if (!Payments.approve(total, "order " + session.orderId + " by " + how)) {
            JsonObject body = new JsonObject();
            body.addProperty("message", "The payment was declined.");
            throw Reply.refuse(Reply.json(402, body), "declined");
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderId", session.orderId);
        order.addProperty("owner", payer);
        order.add("total", JsonDocs.money(total));
        JsonArray lines = new JsonArray();
        session.lines.forEach(line -> lines.add(line.deepCopy()));
        order.add("lines", lines);
        JsonObject contact = new JsonObject();
        contact.addProperty("email", session.billing == null ? null : firstOf(session.billing, "email", "ticketHolderId"));
        contact.addProperty("firstName", session.billing == null ? null : JsonDocs.str(session.billing, "firstName"));
        contact.addProperty("lastName", session.billing == null ? null : JsonDocs.str(session.billing, "lastName"));
        order.add("contact", contact);
        orders.put(session.orderId, order);
        if (payer != null) {
            for (JsonObject line : session.lines) {
                wallet().issue(payer, JsonDocs.str(line, "partNumber"), JsonDocs.integer(line, "quantity", 1), JsonDocs.str(line, "useDate"));
            }
        }
        String paidOrder = session.orderId;
        session.lines.clear();
        session.promotions.clear();
        session.orderId = newOrderId();
        JsonObject result = new JsonObject();
        result.addProperty("masterOrderNumber", paidOrder);
        result.add("amount", JsonDocs.money(total));
        result.addProperty("paymentType", paymentType);
        result.addProperty("accountLastFour", lastFour);
        JsonObject body = new JsonObject();
        body.addProperty("message", "paid");
        body.add("result", result);
        return Reply.json(body);
    }

    /**
     * The pay-over-time contract of the cart (the page the guest agrees to): its financed amount
     * split into monthly payments after the down payment.
     */
    private Reply flexpayContract(Call call) {
        Session session = session(call);
        BigDecimal total = JsonDocs.decimal(pricing(session), "grandTotal", BigDecimal.ZERO);
        JsonObject plan = JsonDocs.obj(shop, "payOverTime");
        BigDecimal down = total.multiply(JsonDocs.decimal(plan, "downPaymentShare", BigDecimal.ZERO)).setScale(2, RoundingMode.HALF_UP);
        int count = JsonDocs.integer(plan, "payments", 1);
        BigDecimal monthly = total.subtract(down).divide(BigDecimal.valueOf(count), 2, RoundingMode.HALF_UP);
        JsonObject body = new JsonObject();
        body.addProperty("contract", "<p>Order " + session.orderId + ": $" + down.toPlainString() + " today, then " + count
                + " monthly payments of $" + monthly.toPlainString() + " ($" + total.subtract(down).toPlainString()
                + " financed).</p><p>" + JsonDocs.str(plan, "terms") + "</p>");
        return Reply.json(body);
    }

    // ---- quick carts (one-step purchases of the offers and the contextual store)

    /** A quick cart of the guest: its entries (an item each), priced on their days. */
    private Reply createQuickCart(Call call) {
        String guestId = StandIn.service(CommerceAccounts.class).guestOf(call, call.param("guest"));
        JsonElement sent = call.jsonElement();
        if (sent == null || !sent.isJsonArray() || sent.getAsJsonArray().size() == 0) {
            throw Reply.refuse(400, "a list of items is needed");
        }
        String cartId = "QC-" + (7000 + next++);
        JsonObject cart = new JsonObject();
        cart.addProperty("id", cartId);
        cart.add("entries", new JsonArray());
        quickCarts.put(cartId, cart);
        quickCartOwners.put(cartId, guestId);
        addEntries(cart, sent.getAsJsonArray());
        return Reply.json(201, quickCartView(cart));
    }

    /** Changes the quick cart's entries: an item naming an entry's id gives it its receivers (the guests it is for), one naming a sku is added. */
    private Reply addQuickCartEntries(Call call) {
        JsonObject cart = quickCart(call);
        JsonElement sent = call.jsonElement();
        if (sent == null || !sent.isJsonArray()) {
            throw Reply.refuse(400, "a list of items is needed");
        }
        JsonArray added = new JsonArray();
        for (JsonObject item : JsonDocs.objects(sent.getAsJsonArray())) {
            if (JsonDocs.str(item, "id") == null) {
                added.add(item);
                continue;
            }
            JsonObject entry = JsonDocs.find(JsonDocs.arr(cart, "entries"), "id", JsonDocs.str(item, "id"));
            if (entry == null) {
                throw Reply.refuse(404, "no entry " + JsonDocs.str(item, "id") + " in the quick cart");
            }
            JsonDocs.obj(entry, "quick_cart_reservation_request").add("receivers", JsonDocs.arr(item, "receivers").deepCopy());
        }
        addEntries(cart, added);
        return Reply.json(quickCartView(cart));
    }

    private void addEntries(JsonObject cart, JsonArray items) {
        for (JsonObject item : JsonDocs.objects(items)) {
            String sku = firstOf(item, "sku_code", "skuCode", "partNumber");
            JsonObject product = wallet().product(sku);
            if (product == null) {
                throw Reply.refuse(404, "no product " + sku);
            }
            JsonObject period = JsonDocs.obj(item, "period");
            String from = period == null ? null : JsonDocs.str(period, "from");
            LocalDate day = from == null ? LocalDate.now(StandIn.clock()) : LocalDate.parse(from.substring(0, 10));
            if (wallet().isClosed(day)) {
                throw Reply.refuse(409, "the park is closed on " + day);
            }
            // A date change names the tickets it replaces: what they cost comes off the new one's price.
            BigDecimal credit = BigDecimal.ZERO;
            for (JsonElement replaced : item.has("entitlements_to_upgrade_id") ? item.getAsJsonArray("entitlements_to_upgrade_id") : new JsonArray()) {
                credit = credit.add(wallet().worth(quickCartOwners.get(JsonDocs.str(cart, "id")), replaced.getAsString()));
            }
            int quantity = Math.max(1, JsonDocs.integer(item, "quantity", 1));
            for (int i = 0; i < quantity; i++) {
                JsonObject request = item.deepCopy();
                request.addProperty("sku_code", sku);
                request.addProperty("status", "reserved");
                JsonObject entry = new JsonObject();
                entry.addProperty("id", JsonDocs.str(cart, "id") + "-E" + (JsonDocs.arr(cart, "entries").size() + 1));
                request.addProperty("inventory_id", "INV-" + JsonDocs.str(entry, "id"));
                JsonObject pricing = new JsonObject();
                JsonObject unit = new JsonObject();
                unit.add("amount", JsonDocs.money(wallet().price(product, day).subtract(credit).max(BigDecimal.ZERO)));
                pricing.add("unit_price", unit);
                pricing.addProperty("currency_code", JsonDocs.str(catalogue, "currency"));
                entry.add("pricing", pricing);
                entry.add("quick_cart_reservation_request", request);
                entry.addProperty("day", day.toString());
                JsonDocs.arr(cart, "entries").add(entry);
            }
        }
    }

    private JsonObject quickCartView(JsonObject cart) {
        BigDecimal subtotal = quickCartTotal(cart);
        BigDecimal tax = subtotal.multiply(JsonDocs.decimal(catalogue, "salesTaxRate", BigDecimal.ZERO)).setScale(2, RoundingMode.HALF_UP);
        JsonObject out = new JsonObject();
        out.addProperty("id", JsonDocs.str(cart, "id"));
        out.addProperty("statusCode", 200);
        out.addProperty("message", "OK");
        JsonArray entries = new JsonArray();
        for (JsonObject entry : JsonDocs.objects(JsonDocs.arr(cart, "entries"))) {
            JsonObject copy = entry.deepCopy();
            copy.remove("day");
            entries.add(copy);
        }
        out.add("entries", entries);
        JsonObject pricing = new JsonObject();
        pricing.add("product_price_subtotal", JsonDocs.money(subtotal));
        pricing.add("taxes_subtotal", JsonDocs.money(tax));
        pricing.add("grand_total", JsonDocs.money(subtotal.add(tax)));
        out.add("pricing", pricing);
        out.addProperty("currency_code", JsonDocs.str(catalogue, "currency"));
        return out;
    }

    private static BigDecimal quickCartTotal(JsonObject cart) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject entry : JsonDocs.objects(JsonDocs.arr(cart, "entries"))) {
            sum = sum.add(JsonDocs.decimal(JsonDocs.obj(JsonDocs.obj(entry, "pricing"), "unit_price"), "amount", BigDecimal.ZERO));
        }
        return sum;
    }

    /** Pays a quick cart (with a card when something is to pay): declined unless a test set payments paid; paid, its items go to the wallet (a date change moves the tickets it replaces). */
    private Reply checkoutQuickCart(Call call) {
        JsonObject cart = quickCart(call);
        String guestId = quickCartOwners.get(JsonDocs.str(cart, "id"));
        JsonObject view = quickCartView(cart);
        BigDecimal total = JsonDocs.decimal(JsonDocs.obj(view, "pricing"), "grand_total", BigDecimal.ZERO);
        // The card, needed only when there is something to pay: a saved card of the guest, or a new card's number.
        String cardId = findText(call.jsonElement(), "payment_card_id");
        String number = findText(call.jsonElement(), "number");
        String brand = null;
        String lastFour = null;
        if (cardId != null) {
            JsonObject card = wallet().card(guestId, cardId);
            if (card == null) {
                throw Reply.refuse(400, "no saved card " + cardId + " of the guest");
            }
            brand = JsonDocs.str(card, "type");
            lastFour = JsonDocs.str(card, "lastFour");
        } else if (number != null && number.replaceAll("\\D", "").length() >= 12) {
            number = number.replaceAll("\\D", "");
            brand = CommerceWallet.brand(number);
            lastFour = number.substring(number.length() - 4);
        } else if (total.signum() > 0) {
            throw Reply.refuse(400, "a payment card is needed");
        }
        if (!Payments.approve(total, "quick cart " + JsonDocs.str(cart, "id"))) {
            throw Payments.declined("the card was declined");
        }
        String orderId = newOrderId();
        for (JsonObject entry : JsonDocs.objects(JsonDocs.arr(cart, "entries"))) {
            JsonObject request = JsonDocs.obj(entry, "quick_cart_reservation_request");
            // A date change's entry names the tickets it replaces: they move to its day; any other entry is a new ticket.
            if (request.has("entitlements_to_upgrade_id")) {
                for (JsonElement replaced : request.getAsJsonArray("entitlements_to_upgrade_id")) {
                    wallet().move(guestId, replaced.getAsString(), JsonDocs.str(entry, "day"));
                }
            } else {
                wallet().issue(guestId, JsonDocs.str(request, "sku_code"), 1, JsonDocs.str(entry, "day"));
            }
        }
        quickCarts.remove(JsonDocs.str(cart, "id"));
        JsonObject summary = new JsonObject();
        summary.addProperty("issuer_name", brand);
        summary.addProperty("last_four_digits_of_payment_card", lastFour);
        summary.add("amount", JsonDocs.money(total));
        JsonArray summaries = new JsonArray();
        summaries.add(summary);
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", 200);
        body.addProperty("order_id", orderId);
        body.addProperty("customer_order_id", "C" + orderId);
        body.add("payment_summaries", summaries);
        body.add("total_payment", JsonDocs.money(total));
        body.add("total_amount", JsonDocs.money(total));
        body.addProperty("currency_code", JsonDocs.str(catalogue, "currency"));
        return Reply.json(body);
    }

    private JsonObject quickCart(Call call) {
        String guestId = StandIn.service(CommerceAccounts.class).guestOf(call, call.param("guest"));
        JsonObject cart = quickCarts.get(call.param("cart"));
        if (cart == null || !guestId.equals(quickCartOwners.get(call.param("cart")))) {
            throw Reply.refuse(404, "no quick cart " + call.param("cart"));
        }
        return cart;
    }

    // ---- catalogue views: extras, offers, product views, content

    private Reply catalogCategories(Call call) {
        call.appOrGuest();
        JsonArray list = new JsonArray();
        for (JsonObject category : JsonDocs.objects(shop.getAsJsonArray("extrasCategories"))) {
            JsonObject out = new JsonObject();
            out.addProperty("id", JsonDocs.str(category, "id"));
            out.addProperty("name", JsonDocs.str(category, "name"));
            list.add(out);
        }
        JsonObject body = new JsonObject();
        body.add("result", list);
        return Reply.json(body);
    }

    private Reply catalogSubcategory(Call call) {
        call.appOrGuest();
        JsonObject category = JsonDocs.find(shop.getAsJsonArray("extrasCategories"), "id", call.param("category"));
        if (category == null) {
            throw Reply.refuse(404, "no category " + call.param("category"));
        }
        JsonArray list = new JsonArray();
        list.add(extrasOf(category));
        JsonObject body = new JsonObject();
        body.add("result", list);
        return Reply.json(body);
    }

    /** The extras of a category (the id sent, or the first), each with its ages' prices. */
    private Reply extras(Call call) {
        call.appOrGuest();
        String wanted = JsonDocs.str(call.json(), "categoryId");
        JsonObject category = wanted == null ? JsonDocs.objects(shop.getAsJsonArray("extrasCategories")).get(0)
                : JsonDocs.find(shop.getAsJsonArray("extrasCategories"), "id", wanted);
        if (category == null) {
            throw Reply.refuse(404, "no category " + wanted);
        }
        JsonObject body = new JsonObject();
        body.add("result", extrasOf(category));
        return Reply.json(body);
    }

    private JsonObject extrasOf(JsonObject category) {
        JsonArray products = new JsonArray();
        for (JsonElement partNumber : category.getAsJsonArray("products")) {
            JsonObject product = wallet().product(partNumber.getAsString());
            JsonObject out = new JsonObject();
            out.addProperty("name", JsonDocs.str(product, "name"));
            out.addProperty("partNumber", JsonDocs.str(product, "partNumber"));
            JsonArray attributes = new JsonArray();
            JsonObject itemType = new JsonObject();
            itemType.addProperty("name", "ITEM_TYPE");
            itemType.addProperty("identifier", "ITEM_TYPE");
            itemType.addProperty("values", JsonDocs.str(product, "itemType"));
            attributes.add(itemType);
            JsonObject content = new JsonObject();
            content.addProperty("name", "TCMID1");
            content.addProperty("identifier", "TCMID1");
            content.addProperty("values", JsonDocs.str(product, "tcmId"));
            attributes.add(content);
            if (JsonDocs.str(product, "uiWidget") != null) {
                JsonObject widget = new JsonObject();
                widget.addProperty("name", "UI_WIDGET");
                widget.addProperty("identifier", "UI_WIDGET");
                widget.addProperty("values", JsonDocs.str(product, "uiWidget"));
                attributes.add(widget);
            }
            out.add("attributes", attributes);
            JsonArray skus = new JsonArray();
            JsonObject sku = new JsonObject();
            sku.addProperty("partNumber", JsonDocs.str(product, "partNumber"));
            sku.addProperty("age", JsonDocs.str(product, "age"));
            sku.addProperty("combo", false);
            JsonObject price = new JsonObject();
            price.addProperty("value", wallet().price(product, LocalDate.now(StandIn.clock())).toPlainString());
            price.addProperty("currency", JsonDocs.str(catalogue, "currency"));
            sku.add("price", price);
            sku.add("attributes", new JsonArray());
            skus.add(sku);
            out.add("skus", skus);
            products.add(out);
        }
        JsonObject result = new JsonObject();
        result.addProperty("id", JsonDocs.str(category, "id"));
        result.addProperty("name", JsonDocs.str(category, "name"));
        result.add("products", products);
        return result;
    }

    /** An offer the guest took up (its code and treatment): noted, nothing more is kept. */
    private Reply offersAccepted(Call call) {
        call.appOrGuest();
        if (JsonDocs.str(call.json(), "offerCode") == null) {
            throw Reply.refuse(400, "an offer code is needed");
        }
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", 200);
        return Reply.json(body);
    }

    /**
     * A product of the catalogue as the search's product view: the entry (its item type and its
     * marketing content's id as TCMID1) with its one SKU (its code, park, legal name and content
     * id as TCMID1), priced today.
     */
    private Reply productView(Call call) {
        call.appOrGuest();
        JsonObject product = wallet().product(call.param("part"));
        if (product == null) {
            throw Reply.refuse(404, "no product " + call.param("part"));
        }
        String price = wallet().price(product, LocalDate.now(StandIn.clock())).toPlainString();
        JsonArray skuAttributes = new JsonArray();
        for (Map.Entry<String, JsonElement> attribute : JsonDocs.obj(attributeMap(product, LocalDate.now(StandIn.clock())), "catalog").entrySet()) {
            skuAttributes.add(viewAttribute(attribute.getKey(), attribute.getValue().getAsString()));
        }
        skuAttributes.add(viewAttribute("TICKET_LEGAL_NAME", JsonDocs.str(product, "name")));
        JsonObject sku = new JsonObject();
        sku.addProperty("partNumber", JsonDocs.str(product, "partNumber"));
        sku.addProperty("mfPartNumber_ntk", JsonDocs.str(product, "partNumber"));
        sku.addProperty("name", JsonDocs.str(product, "name"));
        sku.addProperty("shortDescription", JsonDocs.str(product, "description"));
        sku.addProperty("buyable", "true");
        sku.addProperty("storeID", call.param("store"));
        sku.addProperty("catalogEntryTypeCode", "ItemBean");
        sku.add("attributes", skuAttributes);
        JsonArray skus = new JsonArray();
        skus.add(sku);
        JsonArray entryAttributes = new JsonArray();
        entryAttributes.add(viewAttribute("ITEM_TYPE", JsonDocs.str(product, "itemType")));
        if (JsonDocs.str(product, "marketingId") != null) {
            entryAttributes.add(viewAttribute("TCMID1", JsonDocs.str(product, "marketingId")));
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("partNumber", JsonDocs.str(product, "partNumber"));
        entry.addProperty("name", JsonDocs.str(product, "name"));
        entry.addProperty("buyable", "true");
        entry.addProperty("storeID", call.param("store"));
        entry.addProperty("numberOfSKUs", 1);
        entry.addProperty("hasSingleSKU", true);
        entry.addProperty("catalogEntryTypeCode", "ProductBean");
        entry.add("sKUs", skus);
        entry.add("attributes", entryAttributes);
        JsonArray entries = new JsonArray();
        entries.add(entry);
        JsonObject metaData = new JsonObject();
        metaData.addProperty("price", price);
        JsonObject body = new JsonObject();
        body.addProperty("resourceId", call.path());
        body.addProperty("resourceName", "productview");
        body.addProperty("recordSetCount", 1);
        body.addProperty("recordSetTotal", 1);
        body.addProperty("recordSetTotalMatches", 1);
        body.addProperty("recordSetStartNumber", 0);
        body.addProperty("recordSetComplete", "true");
        body.add("metaData", metaData);
        body.add("catalogEntryView", entries);
        return Reply.json(body);
    }

    /** An attribute of the product view: its one value, under identifier (content ids) and value. */
    private static JsonObject viewAttribute(String name, String value) {
        JsonObject out = new JsonObject();
        out.addProperty("identifier", name);
        out.addProperty("name", name);
        out.addProperty("usage", "Descriptive");
        out.addProperty("displayable", true);
        JsonArray values = new JsonArray();
        JsonObject each = new JsonObject();
        each.addProperty("identifier", value);
        each.addProperty("value", value);
        values.add(each);
        out.add("values", values);
        return out;
    }

    /** The marketing content of the ids asked (repeated ids parameter), from the shop data. */
    private Reply areaContent(Call call) {
        call.appOrGuest();
        JsonArray list = new JsonArray();
        for (String id : call.url().queryParameterValues("ids")) {
            JsonObject content = JsonDocs.obj(JsonDocs.obj(shop, "marketingContent"), id);
            if (content == null) {
                continue;
            }
            JsonArray resources = new JsonArray();
            for (Map.Entry<String, JsonElement> entry : content.entrySet()) {
                JsonObject resource = new JsonObject();
                resource.addProperty("Key", entry.getKey());
                resource.add("Value", entry.getValue());
                resources.add(resource);
            }
            JsonObject data = new JsonObject();
            data.add("Resource", resources);
            data.addProperty("contentId", id);
            data.addProperty("channel", call.param("area"));
            data.addProperty("schemaRootName", "MarketingContent");
            JsonObject out = new JsonObject();
            out.addProperty("id", id);
            out.addProperty("schema", "MarketingContent");
            out.add("data", data);
            list.add(out);
        }
        return Reply.json(list);
    }

    /** Content pages by id (repeated ids parameter): each page's texts by key. */
    private Reply contentPages(Call call) {
        call.appOrGuest();
        JsonObject result = new JsonObject();
        for (String id : call.url().queryParameterValues("ids")) {
            JsonObject page = JsonDocs.obj(JsonDocs.obj(shop, "contentPages"), id);
            if (page != null) {
                result.add(id, page.deepCopy());
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", 200);
        body.add("result", result);
        return Reply.json(body);
    }

    /** The content config: the words and settings of data/content-config.json, keyed as TridionConfig reads them. */
    private Reply iceConfig(Call call) {
        call.appOrGuest();
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", 200);
        body.add("result", Data.object("content-config.json"));
        return Reply.json(body);
    }

    // ---- inventory

    /** Prices and places left per day for each event asked (v1: a list of events). */
    private Reply priceAndInventory(Call call) {
        call.appOrGuest();
        JsonElement sent = call.jsonElement();
        JsonArray list = new JsonArray();
        for (JsonObject event : JsonDocs.objects(sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray())) {
            list.add(eventDays(event));
        }
        JsonObject body = new JsonObject();
        body.add("eventAvailability", list);
        return Reply.json(body);
    }

    /** v2: one event, or a list under "events"; the days keyed by each event's part number. */
    private Reply priceAndInventoryV2(Call call) {
        call.appOrGuest();
        JsonObject sent = call.json();
        List<JsonObject> events = sent.has("events") ? JsonDocs.objects(JsonDocs.arr(sent, "events")) : List.of(sent);
        JsonObject availability = new JsonObject();
        for (JsonObject event : events) {
            availability.add(JsonDocs.str(event, "partNumber", "?"), eventDays(event));
        }
        JsonObject body = new JsonObject();
        body.add("eventAvailability", availability);
        return Reply.json(body);
    }

    private JsonObject eventDays(JsonObject event) {
        JsonObject product = wallet().product(JsonDocs.str(event, "partNumber"));
        if (product == null) {
            throw Reply.refuse(404, "no product " + JsonDocs.str(event, "partNumber"));
        }
        LocalDate from = JsonDocs.str(event, "startDate") == null ? LocalDate.now(StandIn.clock()) : LocalDate.parse(JsonDocs.str(event, "startDate").substring(0, 10));
        LocalDate thru = JsonDocs.str(event, "endDate") == null ? from.plusDays(30) : LocalDate.parse(JsonDocs.str(event, "endDate").substring(0, 10));
        int wanted = Math.max(1, JsonDocs.integer(event, "quantity", 1));
        int capacity = JsonDocs.integer(product, "dailyCapacity", JsonDocs.integer(shop, "dailyCapacity", 500));
        // A product with show times has an event at each ("17:30"), else one for the whole day.
        List<String> times = new ArrayList<>();
        for (JsonElement time : product.has("showTimes") ? product.getAsJsonArray("showTimes") : new JsonArray()) {
            times.add(time.getAsString());
        }
        JsonObject days = new JsonObject();
        for (LocalDate day = from; !day.isAfter(thru) && !day.isAfter(from.plusDays(400)); day = day.plusDays(1)) {
            int left = wallet().isClosed(day) ? 0 : capacity - sold(JsonDocs.str(product, "partNumber"), day);
            JsonArray invEvents = new JsonArray();
            for (String time : times.isEmpty() ? List.of("00:00") : times) {
                JsonObject inventory = new JsonObject();
                inventory.addProperty("eventId", "EV-" + JsonDocs.str(product, "partNumber") + "-" + day + (times.isEmpty() ? "" : "-" + time.replace(":", "")));
                inventory.addProperty("resourceId", JsonDocs.str(product, "plu"));
                inventory.addProperty("partNumber", JsonDocs.str(product, "partNumber"));
                inventory.addProperty("eventName", JsonDocs.str(product, "name"));
                inventory.addProperty("startDate", day + " " + time + ":00");
                inventory.addProperty("endDate", day.toString());
                inventory.addProperty("showDate", day.toString());
                if (!times.isEmpty()) {
                    inventory.addProperty("showTime", LocalTime.parse(time).format(DateTimeFormatter.ofPattern("h:mm a", Locale.US)));
                }
                inventory.addProperty("totalCapacity", String.valueOf(capacity));
                inventory.addProperty("available", String.valueOf(left >= wanted));
                invEvents.add(inventory);
            }
            JsonObject price = new JsonObject();
            price.add("amount", JsonDocs.money(wallet().price(product, day)));
            JsonArray pricing = new JsonArray();
            pricing.add(price);
            JsonObject date = new JsonObject();
            date.add("invEvents", invEvents);
            date.add("pricing", pricing);
            date.addProperty("numAvailable", Math.max(0, left));
            days.add(day.toString(), date);
        }
        return days;
    }

    /** Units of a product sold (in kept orders) for a day. */
    private int sold(String partNumber, LocalDate day) {
        int count = 0;
        for (JsonObject order : orders.values()) {
            for (JsonObject line : JsonDocs.objects(order.getAsJsonArray("lines"))) {
                if (partNumber.equals(JsonDocs.str(line, "partNumber")) && day.toString().equals(JsonDocs.str(line, "useDate"))) {
                    count += JsonDocs.integer(line, "quantity", 1);
                }
            }
        }
        return count;
    }

    // ---- helpers

    private static String firstOf(JsonObject object, String... names) {
        for (String name : names) {
            String value = JsonDocs.str(object, name);
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    /** The first text value under this field name anywhere in the JSON, or null. */
    private static String findText(JsonElement element, String name) {
        if (element == null) {
            return null;
        }
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                if (entry.getKey().equals(name) && entry.getValue().isJsonPrimitive()) {
                    return entry.getValue().getAsString();
                }
                String found = findText(entry.getValue(), name);
                if (found != null) {
                    return found;
                }
            }
        } else if (element.isJsonArray()) {
            for (JsonElement each : element.getAsJsonArray()) {
                String found = findText(each, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static CommerceWallet wallet() {
        return StandIn.service(CommerceWallet.class);
    }
}
