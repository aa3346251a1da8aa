/*
 * The servers' stand-in: the commerce platform's wallet (CommerceApi's guest tickets and
 * entitlements, ticket linking, payment cards, the resort charge account or folio with its cards,
 * transactions, spending limits, alerts and PIN, the identity token, ticket upgrade values, the
 * entitlement calendar and inventory entries). Not a billing service: it keeps what the app sends
 * and answers from data/commerce-guests.json and data/commerce-catalogue.json; a card's
 * authorization is a payment check, declined unless a test set payments paid (Payments). Each
 * guest call checks the token through CommerceAccounts.guestOf (the sign-in stand-in's check).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class CommerceWallet implements Service {

    private final JsonObject catalogue = Data.object("commerce-catalogue.json");
    /** Visual id to the ticket (TravelPartyMemberTicketsItem's shape), linked or not. */
    private final Map<String, JsonObject> tickets = new LinkedHashMap<>();
    /** Visual id to the guest whose wallet holds the ticket (absent: not linked to any wallet). */
    private final Map<String, String> holders = new HashMap<>();
    /** Guest id to its payment cards (PaymentCard's shape, plus the folio's address id). */
    private final Map<String, JsonArray> cards = new HashMap<>();
    /** Guest id to its folio: pin, alert, transactions (Transaction's shape). */
    private final Map<String, JsonObject> folios = new HashMap<>();
    /** Identity tokens handed out, to the guest they name. */
    private final Map<String, String> identityTokens = new HashMap<>();
    private int nextId = 1;

    public CommerceWallet() {
        JsonObject data = Data.object("commerce-guests.json");
        JsonObject guests = data.getAsJsonObject("guests");
        for (Map.Entry<String, JsonElement> entry : guests.entrySet()) {
            String guestId = entry.getKey();
            JsonObject guest = entry.getValue().getAsJsonObject();
            for (JsonObject ticket : JsonDocs.objects(guest.getAsJsonArray("tickets"))) {
                JsonObject item = ticket(ticket, guestId);
                tickets.put(JsonDocs.str(item, "visual_id"), item);
                holders.put(JsonDocs.str(item, "visual_id"), guestId);
            }
            JsonArray guestCards = new JsonArray();
            for (JsonObject card : JsonDocs.objects(guest.getAsJsonArray("paymentCards"))) {
                guestCards.add(card.deepCopy());
            }
            cards.put(guestId, guestCards);
            JsonObject folio = JsonDocs.obj(guest, "folio");
            folios.put(guestId, folio == null ? new JsonObject() : folio.deepCopy());
        }
        for (JsonObject ticket : JsonDocs.objects(data.getAsJsonArray("unlinkedTickets"))) {
            JsonObject item = ticket(ticket, null);
            tickets.put(JsonDocs.str(item, "visual_id"), item);
        }
    }

    @Override
    public void register(Routes routes) {
        routes.get("/guests/{guest}/guest-travel-party-member-tickets", this::guestTickets);
        routes.post("/guests/{guest}/link-ticket", this::linkTicket);
        routes.get("/guests/{guest}/payment-cards", this::paymentCards);
        routes.post("/guests/{guest}/payment-cards/{card}/authorize", this::authorizeCard);
        routes.post("/guests/{guest}/generate-identity-token", this::identityToken);
        routes.get("/folio/Folios/{guest}", this::folio);
        routes.get("/folio/Folios/{guest}/cards", this::folioCards);
        routes.get("/folio/Folios/{guest}/transactions", this::transactions);
        routes.post("/folio/Folios/{guest}/limit", this::setLimit);
        routes.post("/folio/Folios/{guest}/alert/preferences", this::setAlerts);
        routes.post("/folio/Folios/{guest}/pin", this::setPin);
        routes.delete("/folio/Folios/{guest}/card/{card}", this::deleteFolioCard);
        routes.put("/folio/Folios/card", this::setPrimaryCard);
        routes.put("/pay/payment/wallet", this::keepCard);
        routes.get("/resort-areas/{area}/tickets/{ticket}/upgrade-value", this::upgradeValue);
        routes.get("/utils/utilities/entitlements/calendar/{from}/{thru}", this::seasonCalendar);
        routes.get("/inventory-entries", this::inventoryEntries);
    }

    // ---- what the other services ask

    /** Any ticket the stand-in knows, by visual id (ride reservations read them), or null. */
    JsonObject ticketByVisualId(String visualId) {
        return visualId == null ? null : tickets.get(visualId.replace(" ", ""));
    }

    /** Puts tickets of a paid order into the guest's wallet: one per unit of each product. */
    void issue(String guestId, String partNumber, int quantity, String useDate) {
        JsonObject product = product(partNumber);
        if (product == null) {
            return;
        }
        for (int i = 0; i < quantity; i++) {
            JsonObject data = new JsonObject();
            data.addProperty("visualId", String.valueOf(480_000_000_000L + tickets.size() * 7919L + nextId++));
            data.addProperty("product", partNumber);
            data.addProperty("member", guestId);
            LocalDate from = useDate != null ? LocalDate.parse(useDate.substring(0, 10)) : LocalDate.now(StandIn.clock());
            data.addProperty("validFrom", from.toString());
            data.addProperty("validThrough", from.plusDays(Math.max(1, JsonDocs.integer(product, "validDays", 1)) - 1).toString());
            JsonObject item = ticket(data, guestId);
            tickets.put(JsonDocs.str(item, "visual_id"), item);
            holders.put(JsonDocs.str(item, "visual_id"), guestId);
        }
    }

    /**
     * A paid date change: the guest's ticket of this entitlement id moves to the day (its holder,
     * visual id, order and usages stay), worth the day's price when that is more than it cost.
     */
    void move(String guestId, String entitlementId, String useDate) {
        for (Map.Entry<String, JsonObject> entry : tickets.entrySet()) {
            JsonObject ticket = entry.getValue();
            if (entitlementId.equals(JsonDocs.str(ticket, "id")) && guestId.equals(holders.get(entry.getKey()))) {
                LocalDate from = LocalDate.parse(useDate.substring(0, 10));
                JsonObject validity = JsonDocs.obj(ticket, "validity");
                validity.addProperty("valid_from_datetime", from + "T00:00:00Z");
                validity.addProperty("valid_through_datetime", from.plusDays(JsonDocs.integer(JsonDocs.obj(ticket, "source_system_details"), "usage_window", 1)) + "T07:59:59Z");
                ticket.addProperty("purchase_price", price(product(JsonDocs.str(ticket, "sku")), from).max(JsonDocs.decimal(ticket, "purchase_price", BigDecimal.ZERO)));
            }
        }
    }

    /** The guest's payment card of this id, or null. */
    JsonObject card(String guestId, String cardId) {
        return JsonDocs.find(cards.computeIfAbsent(guestId, id -> new JsonArray()), "id", cardId);
    }

    /** Keeps a card the app added for the guest and returns it with its new id. */
    JsonObject addCard(String guestId, JsonObject card) {
        JsonArray guestCards = cards.computeIfAbsent(guestId, id -> new JsonArray());
        card.addProperty("id", "PC-" + (100 + nextId++));
        if (guestCards.size() == 0) {
            card.addProperty("primary", true);
        } else if (JsonDocs.bool(card, "primary", false)) {
            JsonDocs.objects(guestCards).forEach(other -> other.addProperty("primary", false));
        }
        guestCards.add(card);
        return card;
    }

    /** The guest's folio transactions: a paid charge to the resort account is added here. */
    JsonArray folioTransactions(String guestId) {
        return JsonDocs.arr(folios.computeIfAbsent(guestId, id -> new JsonObject()), "transactions");
    }

    // ---- tickets

    /** The tickets of the guest's wallet in the resort area, the guest's own and its party's. */
    private Reply guestTickets(Call call) {
        String guestId = accounts().guestOf(call, call.param("guest"));
        String area = call.query("resort-area-code");
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonObject> entry : tickets.entrySet()) {
            JsonObject ticket = entry.getValue();
            if (guestId.equals(holders.get(entry.getKey()))
                    && (area == null || area.equalsIgnoreCase(JsonDocs.str(ticket, "resort_area_code", area)))) {
                JsonObject copy = ticket.deepCopy();
                copy.remove("resort_area_code");
                list.add(copy);
            }
        }
        return Reply.json(list);
    }

    /** Links a ticket not yet in any wallet (its visual id) to the guest's wallet, for a party member. */
    private Reply linkTicket(Call call) {
        String guestId = accounts().guestOf(call, call.param("guest"));
        JsonObject sent = call.json();
        String visualId = JsonDocs.str(sent, "visual_id", "").replace(" ", "");
        JsonObject ticket = tickets.get(visualId);
        if (ticket == null) {
            throw Reply.refuse(linkProblem(404, "ticket-not-found", "No ticket has this number.", null), "no ticket " + visualId);
        }
        String holder = holders.get(visualId);
        if (holder != null) {
            throw Reply.refuse(linkProblem(409, holder.equals(guestId) ? "ticket-already-linked" : "ticket-linked-elsewhere",
                    "This ticket is already in a wallet.", ticket), "ticket " + visualId + " is linked");
        }
        String area = JsonDocs.str(sent, "resort_area_code");
        if (area != null && !area.equalsIgnoreCase(JsonDocs.str(ticket, "resort_area_code", area))) {
            throw Reply.refuse(linkProblem(422, "wrong-resort-area", "This ticket is for another resort.", ticket), "wrong area");
        }
        String assignee = JsonDocs.str(sent, "assignee_guest_id", guestId);
        if (JsonDocs.find(accounts().party(guestId), "id", assignee) == null && !assignee.equals(guestId)) {
            throw Reply.refuse(linkProblem(422, "unknown-party-member", "The ticket holder is not in the travel party.", ticket), "assignee");
        }
        holders.put(visualId, guestId);
        JsonObject details = JsonDocs.obj(ticket, "guest_details");
        details.addProperty("assigned_guest_id", assignee);
        details.addProperty("purchaser_guest_id", guestId);
        JsonObject contact = JsonDocs.obj(sent, "contact");
        if (contact != null) {
            JsonObject system = JsonDocs.obj(ticket, "source_system_details");
            system.addProperty("first_name", JsonDocs.str(contact, "first_name"));
            system.addProperty("last_name", JsonDocs.str(contact, "last_name"));
        }
        JsonObject copy = ticket.deepCopy();
        copy.remove("resort_area_code");
        return Reply.json(copy);
    }

    private static Reply linkProblem(int code, String problem, String detail, JsonObject ticket) {
        JsonObject body = new JsonObject();
        body.addProperty("type", "link-ticket");
        body.addProperty("title", "The ticket can't be linked");
        body.addProperty("problem", problem);
        body.addProperty("detail", detail);
        if (ticket != null) {
            JsonObject attributes = new JsonObject();
            attributes.addProperty("ticket_name", JsonDocs.str(ticket, "name"));
            attributes.addProperty("park", JsonDocs.str(ticket, "resort_area_code"));
            body.add("attributes", attributes);
        }
        return Reply.json(code, body);
    }

    /** A ticket in the shape the app reads, from its compact data and its catalogue product. */
    private JsonObject ticket(JsonObject data, String holder) {
        String visualId = JsonDocs.str(data, "visualId").replace(" ", "");
        JsonObject product = product(JsonDocs.str(data, "product"));
        if (product == null) {
            throw new IllegalStateException("no product " + JsonDocs.str(data, "product") + " for ticket " + visualId);
        }
        String status = JsonDocs.str(data, "status", "Active");
        LocalDate validFrom = JsonDocs.day(JsonDocs.str(data, "validFrom"));
        LocalDate validThrough = JsonDocs.day(JsonDocs.str(data, "validThrough"));
        JsonObject item = new JsonObject();
        item.addProperty("id", "E-" + visualId);
        item.addProperty("visual_id", visualId);
        item.addProperty("name", JsonDocs.str(product, "name"));
        item.addProperty("description", JsonDocs.str(product, "description"));
        item.addProperty("type", JsonDocs.str(product, "entitlementType"));
        item.addProperty("plu", JsonDocs.str(product, "plu"));
        item.addProperty("sku", JsonDocs.str(product, "partNumber"));
        item.addProperty("model_id", JsonDocs.str(product, "partNumber"));
        item.addProperty("status", status);
        item.addProperty("revision", "1");
        item.addProperty("is_modifiable", "Active".equals(status) && JsonDocs.bool(product, "modifiable", false));
        item.addProperty("is_upgradeable", "Active".equals(status) && JsonDocs.str(product, "upgradeTo") != null);
        item.addProperty("is_shared_unlinkable", false);
        item.addProperty("purchase_price", price(product, validFrom));
        item.addProperty("issued_datetime", validFrom.minusDays(JsonDocs.integer(data, "boughtDaysBefore", 0)) + "T00:00:00Z");
        item.addProperty("resort_area_code", JsonDocs.str(product, "resortArea", "USH"));
        JsonObject validity = new JsonObject();
        validity.addProperty("valid_from_datetime", validFrom + "T00:00:00Z");
        validity.addProperty("valid_through_datetime", validThrough.plusDays(1) + "T07:59:59Z");
        validity.addProperty("has_validity_details", false);
        item.add("validity", validity);
        JsonObject details = new JsonObject();
        details.addProperty("assigned_guest_id", JsonDocs.str(data, "member", holder));
        details.addProperty("purchaser_guest_id", holder);
        item.add("guest_details", details);
        JsonObject system = new JsonObject();
        system.add("operation_ids", product.get("operationIds").deepCopy());
        system.addProperty("number_of_parks", product.getAsJsonArray("operationIds").size());
        system.addProperty("total_days", JsonDocs.integer(product, "days", 1));
        system.addProperty("usage_window", JsonDocs.integer(product, "validDays", 1));
        system.addProperty("is_adult", !"Child".equals(JsonDocs.str(product, "age")));
        system.addProperty("park_to_park", product.getAsJsonArray("operationIds").size() > 1);
        system.addProperty("show_qr_code", true);
        system.addProperty("tcmid1", JsonDocs.str(product, "tcmId"));
        system.addProperty("first_name", JsonDocs.str(data, "firstName"));
        system.addProperty("last_name", JsonDocs.str(data, "lastName"));
        item.add("source_system_details", system);
        JsonObject source = new JsonObject();
        source.addProperty("source_system", "standin");
        source.addProperty("source_system_object_id", visualId);
        source.addProperty("source_system_order_id", JsonDocs.str(data, "orderId"));
        item.add("source", source);
        JsonArray usages = new JsonArray();
        for (JsonElement used : data.has("usedAt") ? data.getAsJsonArray("usedAt") : new JsonArray()) {
            JsonObject usage = new JsonObject();
            usage.addProperty("used_datetime", JsonDocs.dateTime(used.getAsString()));
            usage.addProperty("used_party_size", 1);
            usage.addProperty("validation_status", "Valid");
            usage.addProperty("operation_id", product.getAsJsonArray("operationIds").get(0).getAsString());
            usages.add(usage);
        }
        item.add("usages", usages);
        if (usages.size() > 0) {
            item.addProperty("redeemed_datetime", usages.get(usages.size() - 1).getAsJsonObject().get("used_datetime").getAsString());
        }
        return item;
    }

    // ---- payment cards

    private Reply paymentCards(Call call) {
        String guestId = accounts().guestOf(call, call.param("guest"));
        JsonArray list = new JsonArray();
        for (JsonObject card : JsonDocs.objects(cards.computeIfAbsent(guestId, id -> new JsonArray()))) {
            list.add(paymentCard(card));
        }
        return Reply.json(list);
    }

    private static JsonObject paymentCard(JsonObject card) {
        JsonObject out = new JsonObject();
        out.addProperty("id", JsonDocs.str(card, "id"));
        out.addProperty("card_type", JsonDocs.str(card, "type"));
        out.addProperty("last_four", JsonDocs.str(card, "lastFour"));
        out.addProperty("primary", JsonDocs.bool(card, "primary", false));
        JsonObject expiration = new JsonObject();
        expiration.addProperty("month", JsonDocs.integer(card, "month", 1));
        expiration.addProperty("year", JsonDocs.integer(card, "year", 2030));
        out.add("expiration", expiration);
        out.add("billing_address", JsonDocs.obj(card, "billing") == null ? null : JsonDocs.obj(card, "billing").deepCopy());
        out.addProperty("first_name", JsonDocs.str(card, "firstName"));
        out.addProperty("last_name", JsonDocs.str(card, "lastName"));
        out.addProperty("folio_card", JsonDocs.bool(card, "folio", false));
        out.addProperty("authorized", JsonDocs.bool(card, "authorized", false));
        return out;
    }

    /** The card's security code check: a payment check, so declined unless a test set payments paid. */
    private Reply authorizeCard(Call call) {
        String guestId = accounts().guestOf(call, call.param("guest"));
        JsonObject card = card(guestId, call.param("card"));
        if (card == null) {
            throw Reply.refuse(404, "no card " + call.param("card"));
        }
        String cvv = JsonDocs.str(call.json(), "cvv", "");
        if (!cvv.matches("\\d{3,4}")) {
            throw Reply.refuse(400, "the security code has 3 or 4 digits");
        }
        if (!Payments.approve(BigDecimal.ZERO, "authorizing card " + JsonDocs.str(card, "lastFour"))) {
            throw Payments.declined("the card was not authorized");
        }
        card.addProperty("authorized", true);
        return Reply.json(paymentCard(card));
    }

    /** How long an identity token lasts (named in the reply's X-Token-Expires, beside its Date). */
    private static final long IDENTITY_TOKEN_MINUTES = 5;
    private static final DateTimeFormatter HTTP_DATE = DateTimeFormatter.ofPattern("EEE, d MMM yyyy HH:mm:ss Z", Locale.US);

    /** A short-lived token naming the guest, for the pay-by-QR screen; the guest's position is not kept. */
    private Reply identityToken(Call call) {
        String guestId = accounts().guestOf(call, call.param("guest"));
        String token = "IDT-" + UUID.randomUUID().toString().replace("-", "").substring(0, 20).toUpperCase();
        identityTokens.put(token, guestId);
        JsonObject body = new JsonObject();
        body.addProperty("guest_identity_token", token);
        ZonedDateTime now = ZonedDateTime.now(StandIn.clock()).withZoneSameInstant(ZoneOffset.UTC);
        return Reply.json(body).header("Date", HTTP_DATE.format(now))
                .header("X-Token-Expires", HTTP_DATE.format(now.plusMinutes(IDENTITY_TOKEN_MINUTES)));
    }

    // ---- the folio (resort charge account)

    private String folioGuest(Call call) {
        return accounts().guestOf(call, call.param("guest"));
    }

    private Reply folio(Call call) {
        String guestId = folioGuest(call);
        JsonObject folio = folios.computeIfAbsent(guestId, id -> new JsonObject());
        JsonObject result = new JsonObject();
        result.add("cards", folioCardList(guestId));
        JsonObject alert = new JsonObject();
        alert.addProperty("email", JsonDocs.bool(folio, "alertEmail", false));
        alert.addProperty("text", JsonDocs.bool(folio, "alertText", false));
        result.add("alert", alert);
        JsonArray party = new JsonArray();
        Map<String, BigDecimal> spent = spentByMember(guestId);
        for (JsonObject member : JsonDocs.objects(accounts().party(guestId))) {
            JsonObject out = new JsonObject();
            JsonObject contact = JsonDocs.obj(member, "contact");
            out.addProperty("guestId", JsonDocs.str(member, "id"));
            out.addProperty("firstName", JsonDocs.str(contact, "first"));
            out.addProperty("lastName", JsonDocs.str(contact, "last"));
            out.addProperty("suffix", JsonDocs.str(contact, "suffix"));
            out.addProperty("sequenceId", String.valueOf(JsonDocs.integer(member, "sequence_id", 0)));
            JsonObject limit = JsonDocs.obj(member, "spending_limit");
            boolean unlimited = JsonDocs.bool(limit, "is_unlimited", true);
            out.addProperty("unlimited", unlimited);
            if (!unlimited) {
                out.addProperty("spendingLimit", JsonDocs.decimal(limit, "amount", BigDecimal.ZERO).toBigInteger());
            }
            out.add("spentAmount", JsonDocs.money(spent.getOrDefault(JsonDocs.str(member, "id"), BigDecimal.ZERO)));
            party.add(out);
        }
        result.add("travelParty", party);
        result.addProperty("hasPin", JsonDocs.str(folio, "pin") != null);
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", 200);
        body.add("result", result);
        return Reply.json(body);
    }

    private Reply folioCards(Call call) {
        String guestId = folioGuest(call);
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", "200");
        body.add("result", folioCardList(guestId));
        body.addProperty("message", "OK");
        return Reply.json(body);
    }

    private JsonArray folioCardList(String guestId) {
        JsonArray list = new JsonArray();
        for (JsonObject card : JsonDocs.objects(cards.computeIfAbsent(guestId, id -> new JsonArray()))) {
            if (!JsonDocs.bool(card, "folio", false)) {
                continue;
            }
            JsonObject out = new JsonObject();
            out.addProperty("cardId", JsonDocs.str(card, "id"));
            out.addProperty("primary", JsonDocs.bool(card, "primary", false));
            out.addProperty("type", JsonDocs.str(card, "type"));
            out.addProperty("name", JsonDocs.str(card, "firstName") + " " + JsonDocs.str(card, "lastName"));
            out.addProperty("lastFour", JsonDocs.str(card, "lastFour"));
            JsonObject expiration = new JsonObject();
            expiration.addProperty("month", String.format("%02d", JsonDocs.integer(card, "month", 1)));
            expiration.addProperty("year", String.valueOf(JsonDocs.integer(card, "year", 2030)));
            out.add("expiration", expiration);
            out.addProperty("addressId", JsonDocs.str(card, "addressId"));
            list.add(out);
        }
        return list;
    }

    /** The folio's transactions, newest first, each with its receipt's totals worked out. */
    private Reply transactions(Call call) {
        String guestId = folioGuest(call);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject transaction : JsonDocs.objects(folioTransactions(guestId))) {
            list.add(transaction(guestId, transaction));
        }
        list.sort((a, b) -> JsonDocs.str(b, "dateTime").compareTo(JsonDocs.str(a, "dateTime")));
        JsonArray result = new JsonArray();
        list.forEach(result::add);
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", "200");
        body.add("result", result);
        body.addProperty("message", "OK");
        return Reply.json(body);
    }

    private JsonObject transaction(String guestId, JsonObject data) {
        JsonObject out = new JsonObject();
        out.addProperty("transactionId", JsonDocs.str(data, "id"));
        out.addProperty("dateTime", JsonDocs.dateTime(JsonDocs.str(data, "dateTime")));
        out.addProperty("transactionType", JsonDocs.str(data, "type", "Purchase"));
        JsonObject merchant = JsonDocs.obj(data, "merchant");
        out.addProperty("merchantId", JsonDocs.str(merchant, "merchantId"));
        out.add("merchant", merchant == null ? null : merchant.deepCopy());
        BigDecimal subtotal = BigDecimal.ZERO;
        JsonArray lines = new JsonArray();
        for (JsonObject line : JsonDocs.objects(data.getAsJsonArray("items"))) {
            BigDecimal amount = JsonDocs.decimal(line, "amount", BigDecimal.ZERO);
            subtotal = subtotal.add(amount);
            JsonObject out2 = new JsonObject();
            out2.addProperty("item", JsonDocs.str(line, "item"));
            out2.add("amount", JsonDocs.money(amount));
            lines.add(out2);
        }
        BigDecimal taxes = subtotal.multiply(JsonDocs.decimal(catalogue, "salesTaxRate", BigDecimal.ZERO)).setScale(2, RoundingMode.HALF_UP);
        BigDecimal tip = JsonDocs.decimal(data, "tip", BigDecimal.ZERO);
        JsonObject receipt = new JsonObject();
        receipt.add("lineItems", lines);
        receipt.add("subtotal", JsonDocs.money(subtotal));
        receipt.add("taxes", JsonDocs.money(taxes));
        receipt.add("tip", JsonDocs.money(tip));
        receipt.add("amountTotal", JsonDocs.money(subtotal.add(taxes).add(tip)));
        out.add("receipt", receipt);
        JsonObject member = JsonDocs.find(accounts().party(guestId), "id", JsonDocs.str(data, "member", guestId));
        JsonObject partyMember = new JsonObject();
        JsonObject contact = JsonDocs.obj(member, "contact");
        partyMember.addProperty("firstName", JsonDocs.str(contact, "first"));
        partyMember.addProperty("lastName", JsonDocs.str(contact, "last"));
        out.add("partyMember", partyMember);
        return out;
    }

    private Map<String, BigDecimal> spentByMember(String guestId) {
        Map<String, BigDecimal> spent = new HashMap<>();
        for (JsonObject data : JsonDocs.objects(folioTransactions(guestId))) {
            BigDecimal total = JsonDocs.decimal(JsonDocs.obj(transaction(guestId, data), "receipt"), "amountTotal", BigDecimal.ZERO);
            spent.merge(JsonDocs.str(data, "member", guestId), total, BigDecimal::add);
        }
        return spent;
    }

    /** A party member's spending limit (its sequence id): a whole amount, or unlimited. */
    private Reply setLimit(Call call) {
        String guestId = folioGuest(call);
        JsonObject sent = call.json();
        String sequence = JsonDocs.str(sent, "sequenceId");
        JsonObject member = null;
        for (JsonObject each : JsonDocs.objects(accounts().party(guestId))) {
            if (String.valueOf(JsonDocs.integer(each, "sequence_id", -1)).equals(sequence)) {
                member = each;
            }
        }
        if (member == null) {
            throw Reply.refuse(404, "no party member " + sequence);
        }
        boolean unlimited = JsonDocs.bool(sent, "unlimited", false);
        JsonObject limit = new JsonObject();
        limit.addProperty("is_unlimited", unlimited);
        if (!unlimited) {
            BigDecimal amount = JsonDocs.decimal(sent, "spendingLimit", null);
            if (amount == null || amount.signum() < 0) {
                throw Reply.refuse(400, "a limit of zero or more is needed");
            }
            limit.addProperty("amount", amount);
        }
        member.add("spending_limit", limit);
        // the updated folio, whose travel party the app shows
        return folio(call);
    }

    private Reply setAlerts(Call call) {
        String guestId = folioGuest(call);
        JsonObject sent = call.json();
        JsonObject folio = folios.computeIfAbsent(guestId, id -> new JsonObject());
        folio.addProperty("alertEmail", JsonDocs.bool(sent, "enabled", false));
        folio.addProperty("alertReload", JsonDocs.bool(sent, "reload", false));
        return folioMessage("alerts set");
    }

    private Reply setPin(Call call) {
        String guestId = folioGuest(call);
        String pin = JsonDocs.str(call.json(), "pin", "");
        if (!pin.matches("\\d{4}")) {
            throw Reply.refuse(400, "the PIN has 4 digits");
        }
        folios.computeIfAbsent(guestId, id -> new JsonObject()).addProperty("pin", pin);
        return folioMessage("PIN set");
    }

    /** Takes a card off the folio; the primary card stays while other folio cards remain. */
    private Reply deleteFolioCard(Call call) {
        String guestId = folioGuest(call);
        JsonObject card = card(guestId, call.param("card"));
        if (card == null || !JsonDocs.bool(card, "folio", false)) {
            throw Reply.refuse(404, "no folio card " + call.param("card"));
        }
        long folioCards = JsonDocs.objects(cards.get(guestId)).stream().filter(c -> JsonDocs.bool(c, "folio", false)).count();
        if (JsonDocs.bool(card, "primary", false) && folioCards > 1) {
            throw Reply.refuse(409, "choose another primary card first");
        }
        JsonDocs.removeWhere(cards.get(guestId), "id", call.param("card"));
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", 200);
        body.addProperty("message", "card removed");
        return Reply.json(body);
    }

    /** Makes one of the signed-in guest's cards the folio's primary card. */
    private Reply setPrimaryCard(Call call) {
        String guestId = call.guest();
        JsonObject card = card(guestId, JsonDocs.str(call.json(), "cardId"));
        if (card == null) {
            throw Reply.refuse(404, "no card " + JsonDocs.str(call.json(), "cardId"));
        }
        for (JsonObject each : JsonDocs.objects(cards.get(guestId))) {
            each.addProperty("primary", each == card);
        }
        card.addProperty("folio", true);
        return folioMessage("primary card set");
    }

    /**
     * A card added to the wallet (no cardId) or one changed (its cardId): kept, not charged. The
     * number must pass the Luhn check and not be expired; only its last four digits are kept.
     */
    private Reply keepCard(Call call) {
        String guestId = call.guest();
        JsonObject sent = call.json();
        // The card form sends the device's id (AccountState.getGuestId: the instance made at the
        // app's start, kept after sign-in); the token names the guest, another guest's id is refused.
        String sentGuest = JsonDocs.str(sent, "guestId", guestId);
        if (!guestId.equals(sentGuest) && !accounts().isInstance(sentGuest)) {
            throw Reply.refuse(403, "the token is another guest's");
        }
        String cardId = JsonDocs.str(sent, "cardId");
        JsonObject card = cardId == null ? new JsonObject() : card(guestId, cardId);
        if (card == null) {
            throw Reply.refuse(404, "no card " + cardId);
        }
        String number = JsonDocs.str(sent, "cardNumber", "").replaceAll("[\\s-]", "");
        if (cardId == null || !number.isEmpty()) {
            if (!luhn(number)) {
                throw Reply.refuse(400, "the card number is not valid");
            }
            card.addProperty("lastFour", number.substring(number.length() - 4));
            card.addProperty("type", brand(number));
        }
        int month = Integer.parseInt(JsonDocs.str(sent, "expirationMonth", "0"));
        int year = Integer.parseInt(JsonDocs.str(sent, "expirationYear", "0"));
        year = year < 100 ? 2000 + year : year;
        LocalDate now = LocalDate.now(StandIn.clock());
        if (month < 1 || month > 12 || year < now.getYear() || (year == now.getYear() && month < now.getMonthValue())) {
            throw Reply.refuse(400, "the card has expired");
        }
        String code = JsonDocs.str(sent, "securityCode", "");
        if (!code.isEmpty() && !code.matches("\\d{3,4}")) {
            throw Reply.refuse(400, "the security code has 3 or 4 digits");
        }
        card.addProperty("month", month);
        card.addProperty("year", year);
        String addressId = JsonDocs.str(sent, "addressId");
        if (addressId != null) {
            JsonObject profile = accounts().profile(guestId);
            JsonObject address = profile == null ? null
                    : JsonDocs.find(JsonDocs.arr(JsonDocs.obj(profile, "personal_info"), "addresses"), "address_id", addressId);
            if (address == null) {
                throw Reply.refuse(400, "no address " + addressId);
            }
            card.addProperty("addressId", addressId);
            JsonObject billing = new JsonObject();
            billing.addProperty("address_line1", JsonDocs.str(address, "address_line1"));
            billing.addProperty("line2", JsonDocs.str(address, "address_line2"));
            billing.addProperty("city", JsonDocs.str(address, "city"));
            billing.addProperty("state", JsonDocs.str(address, "state"));
            billing.addProperty("postal_code", JsonDocs.str(address, "postal_code"));
            billing.addProperty("country_code", JsonDocs.str(address, "country_code"));
            billing.addProperty("primary", true);
            billing.addProperty("use", "billing");
            card.add("billing", billing);
        }
        String holder = JsonDocs.str(sent, "cardHolderName");
        if (holder != null) {
            String[] names = holder.trim().split("\\s+", 2);
            card.addProperty("firstName", names[0]);
            card.addProperty("lastName", names.length > 1 ? names[1] : "");
        }
        if (cardId == null) {
            if (holder == null || holder.trim().isEmpty()) {
                throw Reply.refuse(400, "the card holder's name is needed");
            }
            card.addProperty("folio", true);
            card.addProperty("authorized", false);
            card.addProperty("primary", JsonDocs.bool(sent, "primary", false));
            addCard(guestId, card);
        } else if (JsonDocs.bool(sent, "primary", false)) {
            for (JsonObject each : JsonDocs.objects(cards.get(guestId))) {
                each.addProperty("primary", each == card);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("cardId", JsonDocs.str(card, "id"));
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", 200);
        body.add("result", result);
        body.addProperty("message", cardId == null ? "card added" : "card changed");
        return Reply.json(body);
    }

    private static boolean luhn(String number) {
        if (!number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    static String brand(String number) {
        if (number.startsWith("4")) {
            return "VISA";
        }
        if (number.matches("5[1-5].*|2[2-7].*")) {
            return "MASTERCARD";
        }
        if (number.matches("3[47].*")) {
            return "AMEX";
        }
        if (number.matches("6(011|5).*")) {
            return "DISCOVER";
        }
        return "OTHER";
    }

    private static Reply folioMessage(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", 200);
        body.addProperty("message", message);
        return Reply.json(body);
    }

    // ---- prices and seasons

    /**
     * What the ticket is worth towards a new one (the date change prices each new day's ticket
     * less this): what it cost, for a ticket that can still be changed or upgraded.
     */
    private Reply upgradeValue(Call call) {
        call.appOrGuest();
        JsonObject ticket = null;
        for (JsonObject each : tickets.values()) {
            if (call.param("ticket").equals(JsonDocs.str(each, "id")) || call.param("ticket").equals(JsonDocs.str(each, "visual_id"))) {
                ticket = each;
            }
        }
        if (ticket == null) {
            throw Reply.refuse(404, "no ticket " + call.param("ticket"));
        }
        if (!JsonDocs.bool(ticket, "is_modifiable", false) && !JsonDocs.bool(ticket, "is_upgradeable", false)) {
            throw Reply.refuse(422, "the ticket can't be changed");
        }
        JsonObject body = new JsonObject();
        body.add("upgrade_value", JsonDocs.money(JsonDocs.decimal(ticket, "purchase_price", BigDecimal.ZERO)));
        return Reply.json(body);
    }

    /** Each day of the span with its season (from the catalogue's season rules) and each park's. */
    private Reply seasonCalendar(Call call) {
        call.appOrGuest();
        LocalDate from = LocalDate.parse(call.param("from").substring(0, 10));
        LocalDate thru = LocalDate.parse(call.param("thru").substring(0, 10));
        if (thru.isBefore(from) || ChronoUnit.DAYS.between(from, thru) > 400) {
            throw Reply.refuse(400, "a span of up to 400 days is needed");
        }
        JsonObject result = new JsonObject();
        for (LocalDate day = from; !day.isAfter(thru); day = day.plusDays(1)) {
            String season = season(day);
            JsonObject entry = new JsonObject();
            entry.addProperty("computedSeason", season);
            entry.addProperty("twoParkSeason", season);
            entry.addProperty("uvbSeason", season);
            JsonArray seasons = new JsonArray();
            seasons.add(season);
            entry.add("seasons", seasons);
            JsonArray detail = new JsonArray();
            for (JsonObject park : JsonDocs.objects(catalogue.getAsJsonArray("parks"))) {
                JsonObject each = new JsonObject();
                each.addProperty("parkName", JsonDocs.str(park, "name"));
                each.addProperty("season", season);
                each.addProperty("numParks", "1");
                detail.add(each);
            }
            entry.add("detail", detail);
            result.add(day.toString(), entry);
        }
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", "200");
        body.add("result", result);
        return Reply.json(body);
    }

    /**
     * A product's (its part number or PLU, as the date change asks) dated inventory and prices,
     * each day from date_range_from through date_range_thru (two weeks without it); count is the
     * number of tickets wanted, at least one.
     */
    private Reply inventoryEntries(Call call) {
        call.appOrGuest();
        JsonObject product = product(call.query("sku_code"));
        if (product == null) {
            return Reply.json(new JsonArray());
        }
        if (call.query("count") != null && Integer.parseInt(call.query("count")) < 1) {
            throw Reply.refuse(400, "count is the number of tickets, at least one");
        }
        LocalDate from = call.query("date_range_from") == null ? LocalDate.now(StandIn.clock()) : LocalDate.parse(call.query("date_range_from").substring(0, 10));
        LocalDate thru = call.query("date_range_thru") == null ? from.plusDays(13) : LocalDate.parse(call.query("date_range_thru").substring(0, 10));
        if (ChronoUnit.DAYS.between(from, thru) > 400) {
            throw Reply.refuse(400, "a span of up to 400 days is needed");
        }
        JsonArray list = new JsonArray();
        for (LocalDate day = from; !day.isAfter(thru); day = day.plusDays(1)) {
            JsonObject inventory = new JsonObject();
            String id = JsonDocs.str(product, "partNumber") + "@" + day;
            inventory.addProperty("id", id);
            inventory.addProperty("event_id", "EV-" + JsonDocs.str(product, "partNumber"));
            inventory.addProperty("resource_id", JsonDocs.str(product, "plu"));
            inventory.addProperty("name", JsonDocs.str(product, "name"));
            inventory.addProperty("sku_code", JsonDocs.str(product, "partNumber"));
            JsonObject range = new JsonObject();
            range.addProperty("from", day.toString());
            inventory.add("date_range", range);
            boolean closed = isClosed(day);
            inventory.addProperty("is_available", !closed);
            JsonObject entry = new JsonObject();
            entry.add("inventory", inventory);
            JsonArray prices = new JsonArray();
            if (!closed) {
                JsonObject price = new JsonObject();
                price.addProperty("id", "P-" + id);
                price.addProperty("sku_code", JsonDocs.str(product, "partNumber"));
                price.addProperty("default_quantity", 1);
                price.add("date_range", range.deepCopy());
                JsonObject times = new JsonObject();
                times.addProperty("from", day + "T09:00:00");
                times.addProperty("thru", day + "T21:00:00");
                price.add("times", times);
                JsonObject amount = new JsonObject();
                amount.add("amount", JsonDocs.money(price(product, day)));
                amount.addProperty("currency_code", JsonDocs.str(catalogue, "currency"));
                price.add("price", amount);
                prices.add(price);
            }
            entry.add("prices", prices);
            list.add(entry);
        }
        return Reply.json(list);
    }

    /** The catalogue's product of this part number, or of this PLU (the date change names a ticket's), or null. */
    JsonObject product(String partNumber) {
        JsonObject product = partNumber == null ? null : JsonDocs.find(catalogue.getAsJsonArray("products"), "partNumber", partNumber);
        return product != null ? product : JsonDocs.find(catalogue.getAsJsonArray("products"), "plu", partNumber);
    }

    /** What the guest's ticket of this entitlement id is worth towards a new one (its date change): what it cost. */
    BigDecimal worth(String guestId, String entitlementId) {
        for (Map.Entry<String, JsonObject> entry : tickets.entrySet()) {
            JsonObject ticket = entry.getValue();
            if (entitlementId.equals(JsonDocs.str(ticket, "id")) && guestId.equals(holders.get(entry.getKey()))) {
                if (!JsonDocs.bool(ticket, "is_modifiable", false) && !JsonDocs.bool(ticket, "is_upgradeable", false)) {
                    throw Reply.refuse(422, "the ticket " + entitlementId + " can't be changed");
                }
                return JsonDocs.decimal(ticket, "purchase_price", BigDecimal.ZERO);
            }
        }
        throw Reply.refuse(404, "no ticket " + entitlementId + " in the guest's wallet");
    }

    /** The season of a day: a listed date range's season, else weekends "peak", weekdays "value". */
    String season(LocalDate day) {
        for (JsonObject range : JsonDocs.objects(catalogue.getAsJsonArray("seasonRanges"))) {
            if (!day.isBefore(JsonDocs.day(JsonDocs.str(range, "from"))) && !day.isAfter(JsonDocs.day(JsonDocs.str(range, "thru")))) {
                return JsonDocs.str(range, "season");
            }
        }
        DayOfWeek weekday = day.getDayOfWeek();
        return weekday == DayOfWeek.SATURDAY || weekday == DayOfWeek.SUNDAY ? "peak" : "value";
    }

    boolean isClosed(LocalDate day) {
        for (JsonElement closed : catalogue.getAsJsonArray("closedDates")) {
            if (JsonDocs.day(closed.getAsString()).equals(day)) {
                return true;
            }
        }
        return false;
    }

    /** A product's price on a day: its base price times the day's season factor. */
    BigDecimal price(JsonObject product, LocalDate day) {
        BigDecimal base = JsonDocs.decimal(product, "price", BigDecimal.ZERO);
        if (!JsonDocs.bool(product, "seasonal", false)) {
            return base.setScale(2, RoundingMode.HALF_UP);
        }
        BigDecimal factor = JsonDocs.decimal(JsonDocs.obj(catalogue, "seasonFactors"), season(day), BigDecimal.ONE);
        return base.multiply(factor).setScale(2, RoundingMode.HALF_UP);
    }

    private static CommerceAccounts accounts() {
        return StandIn.service(CommerceAccounts.class);
    }
}
