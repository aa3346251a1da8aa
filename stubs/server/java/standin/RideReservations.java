/*
 * The servers' stand-in: ride reservations (com.solranex.ridereservation's ReservationApi), a
 * small working replacement. The queues of data/ride-reservations.json give the time slots (each
 * day's opening hours cut into slots of a capacity); a reserve holds spots for the party (the
 * tickets and the guests without one) until it is confirmed, cancelled or its hold runs out; a slot
 * of a lottery queue takes entries instead, drawn when the draw time before the slot passes (the
 * earliest entries that fit the slot win). Reservations and entries are kept and listed by their
 * tickets; the riders' tickets (looked up by the app when a rider is added) are the commerce
 * stand-in's (CommerceWallet). Every call needs a token the sign-in stand-in issued.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class RideReservations implements Service {

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ISO_OFFSET_DATE_TIME;

    private final JsonObject data = Data.object("ride-reservations.json");
    private final ZoneId zone = ZoneId.of(JsonDocs.str(data, "timezone"));
    /** Confirmation number to the reservation or lottery entry (ReservationResponseItem's shape, plus its kept fields). */
    private final Map<String, JsonObject> reservations = new LinkedHashMap<>();
    private int next = 1;

    @Override
    public void register(Routes routes) {
        routes.post("/resort-areas/{code}/location-queues/{queue}/availability", this::availability);
        routes.post("/resort-areas/{code}/location-queues/{queue}/validate-ticket-location-queues", this::validate);
        routes.post("/resort-areas/{code}/location-queues/{queue}/reserve", this::reserve);
        routes.post("/resort-areas/{code}/location-queues/{queue}/reserve-first-available", this::reserveFirstAvailable);
        routes.post("/instances/{instance}/queue-reservations", this::list);
        routes.post("/instances/{instance}/location-queues/{queue}/queue-reservations/{number}/confirm", this::confirm);
        routes.post("/instances/{instance}/location-queues/{queue}/queue-reservations/{number}/cancel", this::cancel);
        routes.get("/instances/{instance}/location-queues/{queue}/queue-reservations/{number}/visual-id-image", this::image);
        routes.post("/usage-summary-entitlements", this::summaries);
    }

    // ---- slots

    /** The queue's slots from now through the next day: each with what is left of its capacity for this party. */
    private Reply availability(Call call) {
        call.appOrGuest();
        JsonObject queue = queue(call.param("queue"));
        int party = tickets(call.json()).size() + unticketed(call);
        JsonArray slots = new JsonArray();
        for (JsonObject slot : slots(queue)) {
            slots.add(availabilityOf(queue, slot, party));
        }
        return Reply.json(slots);
    }

    private JsonObject availabilityOf(JsonObject queue, JsonObject slot, int party) {
        boolean lottery = JsonDocs.bool(queue, "lottery", false);
        int left = JsonDocs.integer(queue, "capacity", 0) - taken(slot);
        JsonObject out = new JsonObject();
        out.addProperty("id", JsonDocs.str(slot, "id"));
        out.addProperty("date", JsonDocs.str(slot, "date"));
        JsonObject time = new JsonObject();
        time.addProperty("from", JsonDocs.str(slot, "from"));
        time.addProperty("thru", JsonDocs.str(slot, "thru"));
        out.add("time_slot", time);
        out.addProperty("is_in_lottery_mode", lottery);
        out.addProperty("inventory_available", Math.max(0, left));
        String status;
        if (lottery) {
            boolean open = StandIn.clock().instant().isBefore(drawTime(queue, slot));
            status = open ? "available" : "unavailable";
            out.addProperty("lottery_status", open ? "drawing" : "drawn");
            if (!open) {
                out.addProperty("reason_unavailable", "lottery_drawn");
            }
        } else if (left < party) {
            status = "unavailable";
            out.addProperty("reason_unavailable", left <= 0 ? "queue_is_sold_out" : "not_enough_spots_for_tickets_requested");
        } else {
            status = left - party < JsonDocs.integer(queue, "limitedBelow", 0) ? "limited_availability" : "available";
        }
        out.addProperty("inventory_status", status);
        return out;
    }

    /** The queue's slots that have not started, from now through the end of the next day. */
    private List<JsonObject> slots(JsonObject queue) {
        List<JsonObject> slots = new ArrayList<>();
        ZonedDateTime now = ZonedDateTime.now(StandIn.clock().withZone(zone));
        LocalTime opens = LocalTime.parse(JsonDocs.str(queue, "opens"));
        LocalTime closes = LocalTime.parse(JsonDocs.str(queue, "closes"));
        int minutes = JsonDocs.integer(queue, "slotMinutes", 15);
        for (LocalDate day = now.toLocalDate(); !day.isAfter(now.toLocalDate().plusDays(1)); day = day.plusDays(1)) {
            for (LocalTime at = opens; at.plusMinutes(minutes).compareTo(closes) <= 0 && at.compareTo(opens) >= 0; at = at.plusMinutes(minutes)) {
                ZonedDateTime from = ZonedDateTime.of(day, at, zone);
                if (from.isAfter(now)) {
                    JsonObject slot = new JsonObject();
                    slot.addProperty("id", JsonDocs.str(queue, "id") + "@" + from.toLocalDateTime());
                    slot.addProperty("date", day.toString());
                    slot.addProperty("from", from.format(STAMP));
                    slot.addProperty("thru", from.plusMinutes(minutes).format(STAMP));
                    slots.add(slot);
                }
            }
        }
        return slots;
    }

    /** The slot of an availability id (queue id @ local start), if it is one of the queue's open slots. */
    private JsonObject slot(JsonObject queue, String availabilityId) {
        for (JsonObject slot : slots(queue)) {
            if (JsonDocs.str(slot, "id").equals(availabilityId)) {
                return slot;
            }
        }
        return null;
    }

    /** Spots a slot's kept reservations and live holds take (lottery entries take none until drawn). */
    private int taken(JsonObject slot) {
        int taken = 0;
        for (JsonObject reservation : live()) {
            if (JsonDocs.str(slot, "id").equals(JsonDocs.str(reservation, "availabilityId"))
                    && (reservation.get("lottery_entry_id") == null || JsonDocs.bool(reservation, "is_lottery_winner", false))) {
                taken += partySize(reservation);
            }
        }
        return taken;
    }

    private Instant drawTime(JsonObject queue, JsonObject slot) {
        return ZonedDateTime.parse(JsonDocs.str(slot, "from"), STAMP).minusMinutes(JsonDocs.integer(queue, "drawMinutesBefore", 60)).toInstant();
    }

    // ---- checks

    /** The reasons the tickets can't reserve in the queue: per ticket, and for the whole party. */
    private Reply validate(Call call) {
        call.appOrGuest();
        JsonObject queue = queue(call.param("queue"));
        List<String> tickets = tickets(call.json());
        return Reply.json(problems(queue, tickets, 0));
    }

    private JsonObject problems(JsonObject queue, List<String> tickets, int unticketed) {
        JsonArray invalid = new JsonArray();
        for (String ticketId : tickets) {
            List<String> codes = ticketProblems(queue, ticketId);
            if (!codes.isEmpty()) {
                JsonObject item = new JsonObject();
                item.addProperty("ticket_id", ticketId);
                JsonArray list = new JsonArray();
                codes.forEach(list::add);
                item.add("ticket_error_codes", list);
                invalid.add(item);
            }
        }
        JsonArray errors = new JsonArray();
        if (invalid.size() > 0) {
            errors.add("invalid_tickets_found");
        }
        if (tickets.size() > JsonDocs.integer(queue, "maxTicketed", 6)) {
            errors.add("queue_maximum_number_of_ticketed_guests");
        }
        if (unticketed > JsonDocs.integer(queue, "maxUnticketed", 0)) {
            errors.add("queue_maximum_number_of_unticketed_guests");
        }
        if (slots(queue).isEmpty()) {
            errors.add("queue_is_currently_closed");
        }
        JsonObject body = new JsonObject();
        body.add("reservation_error_codes", errors);
        body.add("invalid_tickets", invalid);
        return body;
    }

    private List<String> ticketProblems(JsonObject queue, String ticketId) {
        List<String> codes = new ArrayList<>();
        JsonObject ticket = wallet().ticketByVisualId(visualId(ticketId));
        if (ticket == null) {
            codes.add("ticket_error");
            return codes;
        }
        String status = ticketStatus(ticket);
        if (!"valid".equals(status)) {
            codes.add(status);
        }
        if (!JsonDocs.bool(JsonDocs.obj(ticket, "source_system_details"), "is_adult", true) && !JsonDocs.bool(queue, "allowChildren", true)) {
            codes.add("queue_does_not_allow_for_child_tickets");
        }
        for (JsonObject reservation : live()) {
            if (JsonDocs.str(queue, "id").equals(JsonDocs.str(reservation, "queue_id")) && parties(reservation).contains(visualId(ticketId))) {
                codes.add("ticket_has_reservation_in_queue");
                break;
            }
        }
        return codes;
    }

    // ---- reserving

    /** Holds spots in a slot for the party (or enters it in the slot's lottery); answers the hold's id. */
    private Reply reserve(Call call) {
        call.appOrGuest();
        JsonObject queue = queue(call.param("queue"));
        JsonObject request = JsonDocs.obj(call.json(), "create_reservation_request");
        if (request == null) {
            throw Reply.refuse(400, "create_reservation_request missing");
        }
        List<String> tickets = tickets(request.getAsJsonArray("parties"));
        int unticketed = JsonDocs.integer(request, "unticketed_guest_count", 0);
        JsonObject slot = slot(queue, JsonDocs.str(request, "availability_id"));
        if (slot == null) {
            throw refusal(422, "time_slot_not_available");
        }
        JsonObject reservation = hold(call, queue, slot, tickets, unticketed);
        JsonObject body = new JsonObject();
        body.addProperty("temporary_ticket_id", JsonDocs.str(reservation, "confirmation_number"));
        return Reply.json(body);
    }

    /** Holds spots in the earliest slot (not a lottery's) that fits the party. */
    private Reply reserveFirstAvailable(Call call) {
        call.appOrGuest();
        JsonObject queue = queue(call.param("queue"));
        if (JsonDocs.bool(queue, "lottery", false)) {
            throw refusal(422, "time_slot_not_available");
        }
        List<String> tickets = tickets(call.json());
        int unticketed = unticketed(call);
        for (JsonObject slot : slots(queue)) {
            JsonObject availability = availabilityOf(queue, slot, tickets.size() + unticketed);
            if (!"unavailable".equals(JsonDocs.str(availability, "inventory_status"))) {
                JsonObject reservation = hold(call, queue, slot, tickets, unticketed);
                availability = availabilityOf(queue, slot, 0);
                JsonObject body = new JsonObject();
                body.add("availability", availability);
                body.addProperty("temporary_ticket_id", JsonDocs.str(reservation, "confirmation_number"));
                return Reply.json(body);
            }
        }
        throw refusal(409, "queue_is_sold_out");
    }

    private JsonObject hold(Call call, JsonObject queue, JsonObject slot, List<String> tickets, int unticketed) {
        if (tickets.isEmpty()) {
            throw Reply.refuse(400, "a reservation needs a ticket");
        }
        JsonObject problems = problems(queue, tickets, unticketed);
        if (problems.getAsJsonArray("reservation_error_codes").size() > 0) {
            throw Reply.refuse(Reply.json(422, problems), "the party can't reserve");
        }
        boolean lottery = JsonDocs.bool(queue, "lottery", false);
        if (lottery && !StandIn.clock().instant().isBefore(drawTime(queue, slot))) {
            throw refusal(422, "time_slot_not_available");
        }
        if (!lottery && JsonDocs.integer(queue, "capacity", 0) - taken(slot) < tickets.size() + unticketed) {
            throw refusal(409, "not_enough_spots_for_tickets_requested");
        }
        String number = "RR" + String.format("%06d", next++);
        JsonObject reservation = new JsonObject();
        reservation.addProperty("confirmation_number", number);
        reservation.addProperty("instance_id", call.header("x-instance-id"));
        reservation.addProperty("queue_id", JsonDocs.str(queue, "id"));
        reservation.addProperty("date", JsonDocs.str(slot, "date"));
        JsonObject time = new JsonObject();
        time.addProperty("from", JsonDocs.str(slot, "from"));
        time.addProperty("thru", JsonDocs.str(slot, "thru"));
        reservation.add("time_slot", time);
        JsonObject request = new JsonObject();
        request.addProperty("unticketed_guest_count", unticketed);
        request.addProperty("availability_id", JsonDocs.str(slot, "id"));
        JsonArray parties = new JsonArray();
        for (String ticket : tickets) {
            JsonObject party = new JsonObject();
            party.addProperty("ticket_id", visualId(ticket));
            party.addProperty("is_visual_id", true);
            parties.add(party);
        }
        request.add("parties", parties);
        reservation.add("request", request);
        reservation.addProperty("availabilityId", JsonDocs.str(slot, "id"));
        reservation.addProperty("status", "held");
        reservation.addProperty("holdUntil", StandIn.clock().instant().plusSeconds(JsonDocs.integer(data, "holdSeconds", 300)).toString());
        if (lottery) {
            reservation.addProperty("lottery_entry_id", "LE" + number.substring(2));
            reservation.addProperty("drawAt", drawTime(queue, slot).toString());
        }
        reservations.put(number, reservation);
        return reservation;
    }

    /** Confirms a hold (a lottery entry is then entered); a hold that ran out is refused. */
    private Reply confirm(Call call) {
        call.appOrGuest();
        JsonObject reservation = reservation(call);
        if (!"held".equals(JsonDocs.str(reservation, "status"))) {
            throw refusal(409, "time_slot_not_available");
        }
        if (StandIn.clock().instant().isAfter(Instant.parse(JsonDocs.str(reservation, "holdUntil")))) {
            reservation.addProperty("status", "expired");
            throw refusal(410, "time_slot_not_available");
        }
        reservation.addProperty("status", "accepted");
        reservation.addProperty("confirmation_expiry", JsonDocs.str(JsonDocs.obj(reservation, "time_slot"), "thru"));
        return Reply.json(new JsonObject());
    }

    private Reply cancel(Call call) {
        call.appOrGuest();
        JsonObject reservation = reservation(call);
        String status = JsonDocs.str(reservation, "status");
        if (!"held".equals(status) && !"accepted".equals(status)) {
            throw Reply.refuse(409, "the reservation is " + status);
        }
        reservation.addProperty("status", "cancelled");
        return Reply.json(new JsonObject());
    }

    /** The kept reservations and entries (not holds) that hold any of the tickets. */
    private Reply list(Call call) {
        call.appOrGuest();
        List<String> tickets = new ArrayList<>();
        for (String ticket : tickets(call.json())) {
            tickets.add(visualId(ticket));
        }
        JsonArray list = new JsonArray();
        for (JsonObject reservation : reservations.values()) {
            if ("held".equals(JsonDocs.str(reservation, "status"))) {
                continue;
            }
            List<String> parties = parties(reservation);
            if (parties.stream().anyMatch(tickets::contains)) {
                list.add(shown(reservation));
            }
        }
        return Reply.json(list);
    }

    /** A reservation as the app reads it: a lottery entry is drawn once its draw time passed. */
    private JsonObject shown(JsonObject reservation) {
        if (reservation.has("lottery_entry_id")) {
            draw(JsonDocs.str(reservation, "queue_id"), JsonDocs.str(reservation, "availabilityId"));
        }
        JsonObject out = reservation.deepCopy();
        out.remove("availabilityId");
        out.remove("holdUntil");
        out.remove("drawAt");
        if (!out.has("lottery_status")) {
            // A reservation outside a lottery counts as drawn: it holds its spots.
            out.addProperty("lottery_status", out.has("lottery_entry_id") ? "drawing" : "drawn");
        }
        if (!out.has("is_lottery_winner") && !out.has("lottery_entry_id")) {
            out.addProperty("is_lottery_winner", true);
        }
        return out;
    }

    /** Draws a lottery slot once: entries in the order they came, winners while the capacity holds. */
    private void draw(String queueId, String availabilityId) {
        JsonObject queue = queue(queueId);
        int left = JsonDocs.integer(queue, "capacity", 0);
        List<JsonObject> entries = new ArrayList<>();
        for (JsonObject reservation : reservations.values()) {
            if (availabilityId.equals(JsonDocs.str(reservation, "availabilityId")) && reservation.has("lottery_entry_id")
                    && "accepted".equals(JsonDocs.str(reservation, "status"))) {
                if (reservation.has("lottery_status") || StandIn.clock().instant().isBefore(Instant.parse(JsonDocs.str(reservation, "drawAt")))) {
                    return;
                }
                entries.add(reservation);
            }
        }
        for (JsonObject entry : entries) {
            boolean wins = partySize(entry) <= left;
            if (wins) {
                left -= partySize(entry);
            }
            entry.addProperty("lottery_status", "drawn");
            entry.addProperty("is_lottery_winner", wins);
            if (!wins) {
                entry.addProperty("status", "rejected");
            }
        }
    }

    /** The reservation's QR code (its confirmation number), as Base64 PNG. */
    private Reply image(Call call) {
        call.appOrGuest();
        JsonObject reservation = reservation(call);
        if (!"accepted".equals(JsonDocs.str(reservation, "status"))) {
            throw Reply.refuse(404, "no code for a reservation that is " + JsonDocs.str(reservation, "status"));
        }
        JsonObject body = new JsonObject();
        body.addProperty("image", qrCode(JsonDocs.str(reservation, "confirmation_number")));
        return Reply.json(body);
    }

    // ---- riders' tickets

    /** Each known ticket's summary (status, age group, validity) for the riders the app adds. */
    private Reply summaries(Call call) {
        call.appOrGuest();
        JsonArray list = new JsonArray();
        for (String ticketId : tickets(call.json())) {
            JsonObject ticket = wallet().ticketByVisualId(visualId(ticketId));
            if (ticket == null) {
                continue;
            }
            JsonObject summary = new JsonObject();
            summary.addProperty("visual_id", JsonDocs.str(ticket, "visual_id"));
            summary.addProperty("entitlement_id", JsonDocs.str(ticket, "id"));
            summary.addProperty("entitlement_status", ticketStatus(ticket));
            summary.addProperty("age_group", JsonDocs.bool(JsonDocs.obj(ticket, "source_system_details"), "is_adult", true) ? "adult" : "child");
            JsonObject validity = JsonDocs.obj(ticket, "validity");
            JsonObject effectivity = new JsonObject();
            effectivity.addProperty("from", JsonDocs.str(validity, "valid_from_datetime"));
            effectivity.addProperty("thru", JsonDocs.str(validity, "valid_through_datetime"));
            summary.add("effectivity", effectivity);
            list.add(summary);
        }
        JsonObject body = new JsonObject();
        body.add("entitlement_summaries", list);
        return Reply.json(body);
    }

    /** A wallet ticket's status in this service's words: valid, expired, inactive or used. */
    private static String ticketStatus(JsonObject ticket) {
        String status = JsonDocs.str(ticket, "status", "");
        if (!"Active".equalsIgnoreCase(status)) {
            return "inactive";
        }
        String thru = JsonDocs.str(JsonDocs.obj(ticket, "validity"), "valid_through_datetime");
        if (thru != null && Instant.parse(thru).isBefore(StandIn.clock().instant())) {
            return "expired";
        }
        String from = JsonDocs.str(JsonDocs.obj(ticket, "validity"), "valid_from_datetime");
        if (from != null && Instant.parse(from).isAfter(StandIn.clock().instant().plusSeconds(86_400))) {
            return "inactive";
        }
        return "valid";
    }

    // ---- helpers

    private JsonObject queue(String queueId) {
        JsonObject queue = JsonDocs.find(data.getAsJsonArray("queues"), "id", queueId);
        if (queue == null) {
            throw Reply.refuse(404, "no queue " + queueId);
        }
        return queue;
    }

    private JsonObject reservation(Call call) {
        JsonObject reservation = reservations.get(call.param("number"));
        if (reservation == null || !call.param("queue").equals(JsonDocs.str(reservation, "queue_id"))) {
            throw Reply.refuse(404, "no reservation " + call.param("number"));
        }
        if ("held".equals(JsonDocs.str(reservation, "status")) && StandIn.clock().instant().isAfter(Instant.parse(JsonDocs.str(reservation, "holdUntil")))) {
            reservation.addProperty("status", "expired");
        }
        return reservation;
    }

    /** Reservations and live holds (not cancelled, expired or lost in a draw). */
    private List<JsonObject> live() {
        List<JsonObject> live = new ArrayList<>();
        for (JsonObject reservation : reservations.values()) {
            String status = JsonDocs.str(reservation, "status");
            if ("held".equals(status) && StandIn.clock().instant().isAfter(Instant.parse(JsonDocs.str(reservation, "holdUntil")))) {
                reservation.addProperty("status", "expired");
                status = "expired";
            }
            if ("held".equals(status) || "accepted".equals(status)) {
                live.add(reservation);
            }
        }
        return live;
    }

    private static List<String> parties(JsonObject reservation) {
        List<String> ids = new ArrayList<>();
        for (JsonObject party : JsonDocs.objects(JsonDocs.obj(reservation, "request").getAsJsonArray("parties"))) {
            ids.add(JsonDocs.str(party, "ticket_id"));
        }
        return ids;
    }

    private static int partySize(JsonObject reservation) {
        JsonObject request = JsonDocs.obj(reservation, "request");
        return request.getAsJsonArray("parties").size() + JsonDocs.integer(request, "unticketed_guest_count", 0);
    }

    /** The ticket ids of an EntitlementRequest body ({"tickets": [...]}) or of a parties list. */
    private static List<String> tickets(JsonObject body) {
        return tickets(body.has("tickets") && body.get("tickets").isJsonArray() ? body.getAsJsonArray("tickets") : new JsonArray());
    }

    private static List<String> tickets(JsonArray items) {
        List<String> ids = new ArrayList<>();
        for (JsonObject item : JsonDocs.objects(items)) {
            String id = JsonDocs.str(item, "ticket_id");
            if (id != null && !ids.contains(id)) {
                ids.add(id);
            }
        }
        return ids;
    }

    /** A ticket id as sent (a visual id, or an entitlement id "E-" + visual id) as its visual id. */
    private static String visualId(String ticketId) {
        String id = ticketId.replace(" ", "");
        return id.startsWith("E-") ? id.substring(2) : id;
    }

    private static int unticketed(Call call) {
        String count = call.query("unticketed_guest_count");
        return count == null ? 0 : Integer.parseInt(count);
    }

    private static Reply.Refusal refusal(int code, String error) {
        JsonObject body = new JsonObject();
        JsonArray errors = new JsonArray();
        errors.add(error);
        body.add("reservation_error_codes", errors);
        body.add("invalid_tickets", new JsonArray());
        return Reply.refuse(Reply.json(code, body), error);
    }

    private static String qrCode(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static CommerceWallet wallet() {
        return StandIn.service(CommerceWallet.class);
    }
}
