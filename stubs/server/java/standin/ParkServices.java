/*
 * The servers' stand-in: park services, the server of com.solranex.coredatalayer's ApiService
 * (absolute /api paths, so it sits at the stand-in's root). A small working replacement:
 * - POST /api, the sign-in of the data layer, issues a park-services token with the control
 *   properties of data/control.json (the HMAC signature is accepted as sent, not checked); every
 *   other call must carry a token it issued (X-UNIWebService-Token), else 401;
 * - points of interest, venues, event series, news, offers, beacon messages, itineraries and
 *   mobile pages come from the data files of the city asked for, their dates counted from today;
 * - wait times, show times, venue hours, blockout days and virtual-line return times are
 *   computed from the data's rules and the stand-in's clock in the park's time zone;
 * - virtual-line tickets, single-use tickets, push registrations, ride alerts and guest feedback
 *   are kept in memory per device.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

public final class ParkServices implements Service {

    /** The park-services form of a date and time with its offset, as the app parses it. */
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx", Locale.US);
    /** Show times: the time of day, and the date with it, in the park's zone. */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss", Locale.US);
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US);
    private static final DateTimeFormatter LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    private static final String[] REQUEST_DATES = {"MM/dd/yyyy", "M/d/yyyy", "M-d-yyyy", "yyyy-MM-dd"};

    /** A virtual-line ticket kept for a device. */
    private static final class Ticket {
        long id;
        long queueId;
        long appointmentTimeId;
        int quantity;
        String deviceId;
        String distributionPoint;
        String barcode;
        String status = "Scheduled";
    }

    /** A device's push registration and ride alerts. */
    private static final class Device {
        String pushToken;
        boolean enabled;
        String instanceId;
        final Map<Long, Integer> waitTimeAlerts = new LinkedHashMap<>();
        final Set<Long> rideOpenAlerts = new HashSet<>();
    }

    private final JsonObject park = Data.object("park.json");
    private final JsonObject control = Data.object("control.json").getAsJsonObject("properties");
    private final JsonObject pois = Data.object("pois.json");
    private final JsonObject content = Data.object("content.json");
    private final JsonObject queues = Data.object("queues.json");
    private final JsonObject blockout = Data.object("blockout.json");
    private final ZoneId zone = ZoneId.of(park.get("timeZone").getAsString());

    private final Set<String> tokens = new HashSet<>();
    private final Map<Long, Ticket> tickets = new LinkedHashMap<>();
    private final Map<Long, JsonObject> singleUseTickets = new LinkedHashMap<>();
    private final Map<String, Device> devices = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private long nextTicketId = 90001;

    @Override
    public void register(Routes routes) {
        routes.post("/api", this::signIn);
        routes.get("/api/pointsofinterest", this::pointsOfInterest);
        routes.get("/api/pointsofinterest/rides/waittimes", this::waitTimes);
        routes.get("/api/pointsofinterest/shows/showtimes", this::showTimes);
        routes.get("/api/venues", this::venues);
        routes.get("/api/venues/{venueId}/hours", this::venueHours);
        routes.get("/api/eventseries", this::eventSeries);
        routes.get("/api/news", this::news);
        routes.get("/api/push", this::registeredAlerts);
        routes.post("/api/push", this::registerPush);
        routes.post("/api/push/waitTimeAlert", this::addWaitTimeAlert);
        routes.delete("/api/push/waitTimeAlert", this::removeWaitTimeAlert);
        routes.post("/api/push/rideOpenAlert", this::addRideOpenAlert);
        routes.delete("/api/push/rideOpenAlert", this::removeRideOpenAlert);
        routes.get("/api/PassTypes", this::passTypes);
        routes.get("/api/BlockoutDates/{passId}", this::blockoutDates);
        routes.get("/api/BeaconMessages", this::beaconMessages);
        routes.get("/api/Offers/Vendors", this::offerVendors);
        routes.get("/api/Offers/{vendor}", this::vendorOffers);
        routes.get("/api/Offers/{offerId}/CouponCode", this::couponCode);
        routes.get("/api/Itinerary", this::itineraries);
        routes.get("/api/MobilePages", this::mobilePages);
        routes.post("/api/Forms/GuestFeedback", this::guestFeedback);
        routes.get("/api/Queues", this::queueList);
        routes.get("/api/AdditionalAppts/QueuesWithAppointments/{queueId}", this::queueWithReturnTimes);
        routes.post("/api/Queues/{queueId}/AppointmentTimes/{timeId}/Appointments/v1.6.1/Create", this::reserve);
        routes.get("/api/Queues/{queueId}/AppointmentTimes/{timeId}/Appointments/v1.6.1/{ticketId}", this::ticket);
        routes.put("/api/Queues/{queueId}/AppointmentTimes/{timeId}/Appointments/v1.6.1/{ticketId}", this::changeTicket);
        routes.delete("/api/Queues/{queueId}/AppointmentTimes/{timeId}/Appointments/v1.6.1/{ticketId}", this::cancelTicket);
        routes.post("/api/Queues/{queueId}/AppointmentTimes/{timeId}/Appointments/v1.8.4/Tickets", this::singleUseTicket);
        routes.get("/api/MapTiles/{tileId}/512", this::mapTiles);
        routes.get("/api/routing/{start}/{poiId}", this::route);
    }

    // --- sign-in and the token check

    private Reply signIn(Call call) {
        JsonObject body = call.json();
        if (!body.has("apikey") || !body.has("signature")) {
            throw Reply.refuse(400, "apikey and signature are needed");
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        JsonObject properties = control.deepCopy();
        properties.addProperty("Token", token);
        properties.addProperty("ServicesBaseUrl", "http://" + call.header("Host") + "/");
        return Reply.json(properties);
    }

    private void checkToken(Call call) {
        if (!tokens.contains(String.valueOf(call.header("X-UNIWebService-Token")))) {
            throw Reply.refuse(401, "This server could not verify that you are authorized to access the URL");
        }
    }

    private boolean ourCity(Call call, JsonObject data) {
        return data.get("city").getAsString().equalsIgnoreCase(String.valueOf(call.query("city")));
    }

    // --- points of interest, waits, shows

    private Reply pointsOfInterest(Call call) {
        checkToken(call);
        return Reply.json(ourCity(call, pois) ? pois.getAsJsonObject("pointsOfInterest") : new JsonObject());
    }

    private Reply waitTimes(Call call) {
        checkToken(call);
        JsonArray results = new JsonArray();
        if (ourCity(call, pois)) {
            ZonedDateTime now = now();
            for (JsonElement ride : pois.getAsJsonObject("pointsOfInterest").getAsJsonArray("Rides")) {
                long id = ride.getAsJsonObject().get("Id").getAsLong();
                JsonObject rule = pois.getAsJsonObject("waits").getAsJsonObject(String.valueOf(id));
                if (rule == null) {
                    continue;
                }
                JsonObject wait = new JsonObject();
                wait.addProperty("Key", id);
                wait.addProperty("Value", waitMinutes(rule, ride.getAsJsonObject().get("VenueId").getAsLong(), now));
                wait.addProperty("Recurring", false);
                results.add(wait);
            }
        }
        return Reply.json(results("Results", results));
    }

    /**
     * A ride's wait now: its state's code when the data closes it, -6 (outside operating hours)
     * while its venue is closed, else its peak wait scaled by how far into the day it is (short at
     * opening and closing, longest mid-day), in steps of 5 minutes.
     */
    private int waitMinutes(JsonObject rule, long venueId, ZonedDateTime now) {
        if (rule.has("state")) {
            return WaitState.valueOf(rule.get("state").getAsString()).code;
        }
        ZonedDateTime[] hours = hoursOn(venueId, now.toLocalDate());
        if (hours == null || now.isBefore(hours[0]) || !now.isBefore(hours[1])) {
            return WaitState.OUT_OF_OPERATING_HOURS.code;
        }
        double dayPart = Duration.between(hours[0], now).toMinutes() / (double) Duration.between(hours[0], hours[1]).toMinutes();
        double crowd = 0.35 + 0.65 * Math.sin(Math.PI * dayPart);
        int minutes = (int) Math.round(rule.get("peakMinutes").getAsInt() * crowd / 5.0) * 5;
        return Math.max(5, minutes);
    }

    /** The codes of the wait-time feed, as the data layer reads them. */
    private enum WaitState {
        NO_WAIT(-1), NOT_AVAILABLE(-2), CLOSED_FOR_CAPACITY(-3), CLOSED_INCLEMENT_WEATHER(-4), CLOSED_TEMP(-5),
        OUT_OF_OPERATING_HOURS(-6), CLOSED_LONG_TERM(-7), CLOSED_INSIDE_OF_OPERATING_HOURS(-8), COMING_SOON(-9),
        VIRTUAL_LINE_ONLY(-10);

        final int code;

        WaitState(int code) {
            this.code = code;
        }
    }

    private Reply showTimes(Call call) {
        checkToken(call);
        JsonArray results = new JsonArray();
        if (ourCity(call, pois)) {
            LocalDate today = now().toLocalDate();
            for (JsonElement show : pois.getAsJsonObject("pointsOfInterest").getAsJsonArray("Shows")) {
                long id = show.getAsJsonObject().get("Id").getAsLong();
                JsonObject rule = pois.getAsJsonObject("showSchedules").getAsJsonObject(String.valueOf(id));
                ZonedDateTime[] hours = hoursOn(show.getAsJsonObject().get("VenueId").getAsLong(), today);
                if (rule == null || hours == null) {
                    continue;
                }
                JsonArray starts = new JsonArray();
                JsonArray ends = new JsonArray();
                JsonArray startDates = new JsonArray();
                JsonArray endDates = new JsonArray();
                for (ZonedDateTime start : slots(today, rule.get("first").getAsString(), rule.get("last").getAsString(),
                        rule.get("everyMinutes").getAsInt())) {
                    // Only performances inside the venue's hours of the day.
                    if (!start.isBefore(hours[0]) && start.isBefore(hours[1])) {
                        ZonedDateTime end = start.plusMinutes(rule.get("lengthMinutes").getAsInt());
                        starts.add(TIME.format(start));
                        ends.add(TIME.format(end));
                        startDates.add(DATE_TIME.format(start));
                        endDates.add(DATE_TIME.format(end));
                    }
                }
                JsonObject times = new JsonObject();
                times.addProperty("Key", id);
                times.add("StartTimes", starts);
                times.add("EndTimes", ends);
                times.add("StartDateTimes", startDates);
                times.add("EndDateTimes", endDates);
                results.add(times);
            }
        }
        return Reply.json(results("Results", results));
    }

    // --- venues and their hours

    private Reply venues(Call call) {
        checkToken(call);
        JsonArray venues = ourCity(call, park) ? park.getAsJsonArray("venues") : new JsonArray();
        JsonObject body = results("Results", venues);
        body.addProperty("TotalCount", venues.size());
        body.addProperty("Pages", 1);
        return Reply.json(body);
    }

    private Reply venueHours(Call call) {
        checkToken(call);
        long venueId = call.longParam("venueId");
        if (!park.getAsJsonObject("weeklyHours").has(String.valueOf(venueId))) {
            throw Reply.refuse(404, "no venue " + venueId);
        }
        LocalDate today = now().toLocalDate();
        LocalDate end = requestDate(call.query("endDate"), today);
        LocalDate last = today.plusDays(park.get("maxHoursDaysAhead").getAsInt());
        JsonArray days = new JsonArray();
        for (LocalDate day = today; !day.isAfter(end) && !day.isAfter(last); day = day.plusDays(1)) {
            JsonObject hours = new JsonObject();
            hours.addProperty("Date", DAY.format(day));
            ZonedDateTime[] open = hoursOn(venueId, day);
            if (open == null) {
                hours.addProperty("VenueStatus", "Closed");
            } else {
                hours.addProperty("OpenTimeUnix", open[0].toEpochSecond());
                hours.addProperty("CloseTimeUnix", open[1].toEpochSecond());
                if (open[2] != null) {
                    hours.addProperty("EarlyEntryUnix", open[2].toEpochSecond());
                }
            }
            days.add(hours);
        }
        return Reply.json(days);
    }

    /** Open, close and early entry (or null) of a venue on a day in the park's zone; null when it is closed. */
    private ZonedDateTime[] hoursOn(long venueId, LocalDate day) {
        JsonObject weekly = park.getAsJsonObject("weeklyHours").getAsJsonObject(String.valueOf(venueId));
        if (weekly == null) {
            return null;
        }
        for (JsonElement closed : park.getAsJsonArray("closedDays")) {
            if (closed.getAsString().equals(DAY.format(day))) {
                return null;
            }
        }
        JsonObject hours = weekly.has(day.getDayOfWeek().name()) ? weekly.getAsJsonObject(day.getDayOfWeek().name())
                : weekly.getAsJsonObject("default");
        if (hours == null || !hours.has("open")) {
            return null;
        }
        ZonedDateTime open = day.atTime(LocalTime.parse(hours.get("open").getAsString())).atZone(zone);
        ZonedDateTime close = day.atTime(LocalTime.parse(hours.get("close").getAsString())).atZone(zone);
        ZonedDateTime early = hours.has("earlyEntry")
                ? day.atTime(LocalTime.parse(hours.get("earlyEntry").getAsString())).atZone(zone) : null;
        return new ZonedDateTime[]{open, close, early};
    }

    // --- event series, news, offers, beacons, itineraries, pages

    private Reply eventSeries(Call call) {
        checkToken(call);
        JsonArray results = new JsonArray();
        if (ourCity(call, content)) {
            LocalDate today = now().toLocalDate();
            for (JsonElement element : content.getAsJsonArray("eventSeries")) {
                JsonObject entry = element.getAsJsonObject();
                JsonObject series = entry.getAsJsonObject("series").deepCopy();
                // The lists of a series are always sent, empty when it has none.
                for (String list : new String[]{"ExternalLinks", "QuickLinks", "DetailImageUrls", "PointsOfInterest",
                        "Events", "RelatedEventSeries", "PhotoFrameExperienceIds"}) {
                    if (!series.has(list)) {
                        series.add(list, new JsonArray());
                    }
                }
                ZonedDateTime start = today.plusDays(entry.get("runsFromDay").getAsInt()).atStartOfDay(zone);
                ZonedDateTime end = today.plusDays(entry.get("runsToDay").getAsInt()).atTime(23, 59, 59).atZone(zone);
                JsonObject dates = new JsonObject();
                dates.addProperty("StartDate", ISO.format(start));
                dates.addProperty("EndDate", ISO.format(end));
                dates.addProperty("StartDateUnix", start.toEpochSecond());
                dates.addProperty("EndDateUnix", end.toEpochSecond());
                JsonArray list = new JsonArray();
                list.add(dates);
                series.add("EventSeriesDates", list);
                results.add(series);
            }
        }
        return Reply.json(results("Results", results));
    }

    private Reply news(Call call) {
        checkToken(call);
        JsonArray results = new JsonArray();
        if (ourCity(call, content)) {
            LocalDate today = now().toLocalDate();
            for (JsonElement element : content.getAsJsonArray("news")) {
                JsonObject entry = element.getAsJsonObject();
                JsonObject news = entry.getAsJsonObject("news").deepCopy();
                ZonedDateTime posted = today.minusDays(entry.get("postedDaysAgo").getAsInt()).atTime(8, 0).atZone(zone);
                ZonedDateTime expires = today.plusDays(entry.get("expiresInDays").getAsInt()).atTime(23, 59, 59).atZone(zone);
                news.addProperty("CreatedDate", ISO.format(posted));
                news.addProperty("LastUpdatedDate", ISO.format(posted));
                news.addProperty("StartDate", ISO.format(posted));
                news.addProperty("ExpirationDate", ISO.format(expires));
                results.add(news);
            }
        }
        return Reply.json(results("Results", page(results, call.query("page"), call.query("pageSize"))));
    }

    private Reply offerVendors(Call call) {
        checkToken(call);
        JsonArray vendors = new JsonArray();
        if (ourCity(call, content)) {
            for (String vendor : content.getAsJsonObject("offerVendors").keySet()) {
                vendors.add(vendor);
            }
        }
        return Reply.json(results("Vendors", vendors));
    }

    private Reply vendorOffers(Call call) {
        checkToken(call);
        JsonObject vendor = content.getAsJsonObject("offerVendors").getAsJsonObject(call.param("vendor"));
        if (vendor == null) {
            throw Reply.refuse(404, "no vendor " + call.param("vendor"));
        }
        JsonObject series = vendor.deepCopy();
        series.remove("offers");
        JsonArray offers = new JsonArray();
        LocalDate today = now().toLocalDate();
        for (JsonElement element : vendor.getAsJsonArray("offers")) {
            JsonObject offer = element.getAsJsonObject().getAsJsonObject("offer").deepCopy();
            ZonedDateTime end = today.plusDays(element.getAsJsonObject().get("validDays").getAsInt()).atTime(23, 59, 59).atZone(zone);
            offer.addProperty("EndDate", ISO.format(end));
            offer.addProperty("EndDateUnix", end.toEpochSecond());
            offers.add(offer);
        }
        series.add("Offers", offers);
        return Reply.json(series);
    }

    /** A coupon code of its own for an offer that asks for one: the prefix, the offer and the day. */
    private Reply couponCode(Call call) {
        checkToken(call);
        long offerId = call.longParam("offerId");
        for (JsonElement vendor : content.getAsJsonObject("offerVendors").asMap().values()) {
            for (JsonElement element : vendor.getAsJsonObject().getAsJsonArray("offers")) {
                JsonObject offer = element.getAsJsonObject().getAsJsonObject("offer");
                if (offer.get("Id").getAsLong() == offerId) {
                    if (!offer.has("RequiresCouponCode") || !offer.get("RequiresCouponCode").getAsBoolean()) {
                        throw Reply.refuse(404, "offer " + offerId + " has no coupon code");
                    }
                    JsonObject coupon = new JsonObject();
                    coupon.addProperty("CouponShortDescription", offer.get("MblShortDescription").getAsString());
                    coupon.addProperty("CouponCode", content.get("couponPrefix").getAsString() + offerId
                            + now().toLocalDate().format(DateTimeFormatter.ofPattern("MMdd")));
                    return Reply.json(coupon);
                }
            }
        }
        throw Reply.refuse(404, "no offer " + offerId);
    }

    private Reply beaconMessages(Call call) {
        checkToken(call);
        JsonArray messages = ourCity(call, content) ? content.getAsJsonArray("beaconMessages") : new JsonArray();
        JsonObject body = results("Results", messages);
        body.addProperty("TotalCount", messages.size());
        body.addProperty("Pages", 1);
        return Reply.json(body);
    }

    private Reply itineraries(Call call) {
        checkToken(call);
        JsonArray list = new JsonArray();
        for (JsonElement itinerary : content.getAsJsonArray("itineraries")) {
            if (itinerary.getAsJsonObject().get("City").getAsString().equalsIgnoreCase(String.valueOf(call.query("city")))) {
                list.add(itinerary);
            }
        }
        return Reply.json(results("Results", page(list, "1", call.query("pageSize"))));
    }

    private Reply mobilePages(Call call) {
        checkToken(call);
        return Reply.json(results("Results", page(content.getAsJsonArray("mobilePages"), call.query("page"), call.query("pageSize"))));
    }

    private Reply guestFeedback(Call call) {
        checkToken(call);
        JsonObject body = call.json();
        if (!body.has("Message") || body.get("Message").getAsString().trim().isEmpty()) {
            throw Reply.refuse(400, "a message is needed");
        }
        feedback.add(body);
        return Reply.json(new JsonObject());
    }

    // --- blockout calendar

    private Reply passTypes(Call call) {
        checkToken(call);
        return Reply.json(blockout.getAsJsonArray("passTypes"));
    }

    private Reply blockoutDates(Call call) {
        checkToken(call);
        JsonObject rule = blockout.getAsJsonObject("rules").getAsJsonObject(call.param("passId"));
        if (rule == null) {
            throw Reply.refuse(404, "no pass type " + call.param("passId"));
        }
        LocalDate today = now().toLocalDate();
        LocalDate end = requestDate(call.query("EndDate"), today);
        LocalDate last = today.plusDays(blockout.get("maxDays").getAsInt());
        Set<String> blockedWeekdays = new HashSet<>();
        for (JsonElement weekday : rule.getAsJsonArray("blockedWeekdays")) {
            blockedWeekdays.add(weekday.getAsString());
        }
        Set<LocalDate> blockedDays = new HashSet<>();
        for (JsonElement offset : rule.getAsJsonArray("blockedDaysFromToday")) {
            blockedDays.add(today.plusDays(offset.getAsInt()));
        }
        JsonArray days = new JsonArray();
        for (LocalDate day = today; !day.isAfter(end) && !day.isAfter(last); day = day.plusDays(1)) {
            boolean blocked = blockedDays.contains(day) || blockedWeekdays.contains(day.getDayOfWeek().name());
            JsonObject status = blockout.getAsJsonObject("statuses").getAsJsonObject(blocked ? "blocked" : "valid");
            JsonArray perVenue = new JsonArray();
            for (JsonElement venue : rule.getAsJsonArray("venues")) {
                JsonObject venueStatus = new JsonObject();
                venueStatus.addProperty("VenueId", venue.getAsLong());
                venueStatus.addProperty("PassStatusName", status.get("name").getAsString());
                venueStatus.addProperty("PassStatusColorCode", status.get("color").getAsString());
                venueStatus.addProperty("BlockoutCalendarId", call.param("passId") + "-" + venue.getAsLong());
                venueStatus.addProperty("BlockoutCalendarOverrideId", blockedDays.contains(day) ? DAY.format(day) : "");
                perVenue.add(venueStatus);
            }
            JsonObject blockoutDay = new JsonObject();
            blockoutDay.addProperty("Date", LOCAL.format(day.atStartOfDay()));
            blockoutDay.add("StatusPerVenue", perVenue);
            days.add(blockoutDay);
        }
        return Reply.json(days);
    }

    // --- push registration and ride alerts

    private Device device(String deviceId) {
        if (deviceId == null || deviceId.isEmpty()) {
            throw Reply.refuse(400, "a device id is needed");
        }
        return devices.computeIfAbsent(deviceId, id -> new Device());
    }

    private Reply registeredAlerts(Call call) {
        checkToken(call);
        Device device = device(call.query("deviceId"));
        JsonObject body = new JsonObject();
        body.addProperty("DeviceId", call.query("deviceId"));
        body.addProperty("InformationalNotifications", device.enabled);
        body.addProperty("ParkNewsNotifications", device.enabled);
        body.addProperty("EmergencyNotifications", device.enabled);
        body.addProperty("WaitTimeNotifications", !device.waitTimeAlerts.isEmpty());
        body.addProperty("RideOpenNotifications", !device.rideOpenAlerts.isEmpty());
        body.addProperty("RideClosedNotifications", false);
        JsonArray waitAlerts = new JsonArray();
        for (Map.Entry<Long, Integer> alert : device.waitTimeAlerts.entrySet()) {
            JsonObject wait = new JsonObject();
            wait.addProperty("RideId", alert.getKey());
            wait.addProperty("Threshold", alert.getValue());
            waitAlerts.add(wait);
        }
        body.add("WaitTimeAlerts", waitAlerts);
        JsonArray openAlerts = new JsonArray();
        device.rideOpenAlerts.forEach(openAlerts::add);
        body.add("RideOpenAlerts", openAlerts);
        return Reply.json(body);
    }

    private Reply registerPush(Call call) {
        checkToken(call);
        JsonObject body = call.json();
        Device device = device(body.has("DeviceId") ? body.get("DeviceId").getAsString() : null);
        device.pushToken = body.has("Token") && !body.get("Token").isJsonNull() ? body.get("Token").getAsString() : null;
        device.enabled = body.has("Enabled") && body.get("Enabled").getAsBoolean();
        device.instanceId = call.header("x-instance-id");
        return Reply.status(200);
    }

    private Reply addWaitTimeAlert(Call call) {
        checkToken(call);
        JsonObject body = call.json();
        long rideId = rideOf(body);
        int threshold = body.has("Threshold") ? body.get("Threshold").getAsInt() : 0;
        if (threshold <= 0) {
            throw Reply.refuse(400, "a threshold in minutes is needed");
        }
        device(body.has("DeviceId") ? body.get("DeviceId").getAsString() : null).waitTimeAlerts.put(rideId, threshold);
        return Reply.status(200);
    }

    private Reply removeWaitTimeAlert(Call call) {
        checkToken(call);
        boolean removed = device(call.query("deviceId")).waitTimeAlerts.remove(Long.parseLong(call.query("rideId"))) != null;
        return Reply.status(removed ? 200 : 404);
    }

    private Reply addRideOpenAlert(Call call) {
        checkToken(call);
        JsonObject body = call.json();
        long rideId = rideOf(body);
        device(body.has("DeviceId") ? body.get("DeviceId").getAsString() : null).rideOpenAlerts.add(rideId);
        return Reply.status(200);
    }

    private Reply removeRideOpenAlert(Call call) {
        checkToken(call);
        boolean removed = device(call.query("deviceId")).rideOpenAlerts.remove(Long.parseLong(call.query("rideId")));
        return Reply.status(removed ? 200 : 404);
    }

    private long rideOf(JsonObject body) {
        if (!body.has("RideId") || body.get("RideId").isJsonNull()) {
            throw Reply.refuse(400, "a ride is needed");
        }
        long rideId = body.get("RideId").getAsLong();
        for (JsonElement ride : pois.getAsJsonObject("pointsOfInterest").getAsJsonArray("Rides")) {
            if (ride.getAsJsonObject().get("Id").getAsLong() == rideId) {
                return rideId;
            }
        }
        throw Reply.refuse(404, "no ride " + rideId);
    }

    // --- virtual lines: queues, return times, tickets

    private JsonObject queueEntry(long queueId) {
        for (JsonElement element : queues.getAsJsonArray("queues")) {
            if (element.getAsJsonObject().getAsJsonObject("queue").get("Id").getAsLong() == queueId) {
                return element.getAsJsonObject();
            }
        }
        throw Reply.refuse(404, "no queue " + queueId);
    }

    private Reply queueList(Call call) {
        checkToken(call);
        JsonArray results = new JsonArray();
        if (ourCity(call, queues)) {
            LocalDate today = now().toLocalDate();
            for (JsonElement element : queues.getAsJsonArray("queues")) {
                JsonObject queue = element.getAsJsonObject().getAsJsonObject("queue").deepCopy();
                JsonArray times = new JsonArray();
                returnTimes(element.getAsJsonObject(), today, 1).forEach(times::add);
                queue.add("AppointmentTimes", times);
                queue.addProperty("IsUnavailable", times.size() == 0);
                results.add(queue);
            }
        }
        JsonObject body = results("Results", results);
        body.addProperty("TotalCount", results.size());
        body.addProperty("Pages", 1);
        return Reply.json(body);
    }

    private Reply queueWithReturnTimes(Call call) {
        checkToken(call);
        JsonObject entry = queueEntry(call.longParam("queueId"));
        LocalDate day = requestDate(call.query("appTimeForToday"), now().toLocalDate());
        int partySize = call.query("partySize") == null ? 1 : Integer.parseInt(call.query("partySize"));
        JsonObject queue = entry.getAsJsonObject("queue").deepCopy();
        JsonArray times = new JsonArray();
        returnTimes(entry, day, partySize).forEach(times::add);
        queue.add("AppointmentTimes", times);
        queue.addProperty("IsUnavailable", times.size() == 0);
        return Reply.json(queue);
    }

    /**
     * The queue's return times of a day that are still ahead and have room for the party: each
     * slot's capacity less the guests of the tickets kept for it.
     */
    private List<JsonObject> returnTimes(JsonObject entry, LocalDate day, int partySize) {
        JsonObject rule = entry.getAsJsonObject("returnTimes");
        long queueId = entry.getAsJsonObject("queue").get("Id").getAsLong();
        ZonedDateTime now = now();
        List<JsonObject> list = new ArrayList<>();
        for (ZonedDateTime start : slots(day, rule.get("first").getAsString(), rule.get("last").getAsString(),
                rule.get("everyMinutes").getAsInt())) {
            int left = rule.get("capacity").getAsInt() - guestsIn(timeId(queueId, start));
            if (start.isBefore(now) || left < partySize) {
                continue;
            }
            list.add(appointmentTime(queueId, start, rule.get("windowMinutes").getAsInt(), left, entry));
        }
        return list;
    }

    private JsonObject appointmentTime(long queueId, ZonedDateTime start, int windowMinutes, int left, JsonObject entry) {
        JsonObject time = new JsonObject();
        time.addProperty("Id", timeId(queueId, start));
        time.addProperty("QueueId", queueId);
        time.addProperty("Date", LOCAL.format(start.toLocalDate().atStartOfDay()));
        time.addProperty("StartTime", ISO.format(start));
        time.addProperty("EndTime", ISO.format(start.plusMinutes(windowMinutes)));
        time.addProperty("QueueEntityType", entry.getAsJsonObject("queue").get("QueueEntityType").getAsString());
        time.addProperty("Status", left > 0 ? "Available" : "Full");
        time.addProperty("EffectiveCapacity", left);
        return time;
    }

    /** A return time's id: the queue, the day and the minute of the day, so the same slot keeps its id. */
    private static long timeId(long queueId, ZonedDateTime start) {
        return queueId * 10_000_000L + start.getDayOfYear() * 10_000L + start.getHour() * 100L + start.getMinute();
    }

    /** The start of a return time from its id, today or on the day its id names. */
    private ZonedDateTime slotOf(JsonObject entry, long timeId) {
        long queueId = entry.getAsJsonObject("queue").get("Id").getAsLong();
        if (timeId / 10_000_000L != queueId) {
            return null;
        }
        int dayOfYear = (int) (timeId / 10_000L % 1000);
        int year = now().getYear();
        LocalDate day = LocalDate.ofYearDay(year, Math.max(1, Math.min(dayOfYear, LocalDate.of(year, 12, 31).getDayOfYear())));
        JsonObject rule = entry.getAsJsonObject("returnTimes");
        for (ZonedDateTime start : slots(day, rule.get("first").getAsString(), rule.get("last").getAsString(),
                rule.get("everyMinutes").getAsInt())) {
            if (timeId(queueId, start) == timeId) {
                return start;
            }
        }
        return null;
    }

    private int guestsIn(long timeId) {
        int guests = 0;
        for (Ticket ticket : tickets.values()) {
            if (ticket.appointmentTimeId == timeId) {
                guests += ticket.quantity;
            }
        }
        return guests;
    }

    private Reply reserve(Call call) {
        checkToken(call);
        JsonObject entry = queueEntry(call.longParam("queueId"));
        long timeId = call.longParam("timeId");
        JsonObject body = call.json();
        int quantity = body.has("Quantity") ? body.get("Quantity").getAsInt() : 0;
        String deviceId = call.query("deviceId");
        Ticket ticket = new Ticket();
        ticket.queueId = call.longParam("queueId");
        ticket.deviceId = deviceId;
        ticket.distributionPoint = body.has("DistributionPoint") ? body.get("DistributionPoint").getAsString() : null;
        int activeForDevice = 0;
        for (Ticket kept : tickets.values()) {
            if (deviceId != null && deviceId.equals(kept.deviceId)) {
                activeForDevice++;
            }
        }
        if (activeForDevice >= control.get("VirtualLineMaxActiveReservations").getAsInt()) {
            return ticketError(409, "You already hold the most virtual line reservations allowed at once.");
        }
        Reply refused = place(entry, ticket, timeId, quantity);
        if (refused != null) {
            return refused;
        }
        ticket.id = nextTicketId++;
        ticket.barcode = queues.get("barcodePrefix").getAsString() + ticket.id;
        tickets.put(ticket.id, ticket);
        return Reply.json(ticketBody(ticket, entry));
    }

    /** Puts a ticket on a return time for a party; a refusal reply when the time or the party size can't be had. */
    private Reply place(JsonObject entry, Ticket ticket, long timeId, int quantity) {
        JsonObject queue = entry.getAsJsonObject("queue");
        if (quantity < 1 || quantity > queue.get("MaxAppointmentSize").getAsInt()) {
            return ticketError(400, "A party of " + quantity + " can't reserve this virtual line.");
        }
        ZonedDateTime start = slotOf(entry, timeId);
        if (start == null) {
            return ticketError(404, "That return time doesn't exist.");
        }
        int held = ticket.appointmentTimeId == timeId ? ticket.quantity : 0;
        int left = entry.getAsJsonObject("returnTimes").get("capacity").getAsInt() - guestsIn(timeId) + held;
        if (start.isBefore(now()) || left < quantity) {
            return ticketError(409, "That return time is no longer available.");
        }
        ticket.appointmentTimeId = timeId;
        ticket.quantity = quantity;
        return null;
    }

    private Reply ticket(Call call) {
        checkToken(call);
        Ticket ticket = keptTicket(call);
        return Reply.json(ticketBody(ticket, queueEntry(ticket.queueId)));
    }

    private Reply changeTicket(Call call) {
        checkToken(call);
        Ticket ticket = keptTicket(call);
        JsonObject entry = queueEntry(ticket.queueId);
        JsonObject body = call.json();
        long timeId = body.has("AppointmentTimeId") ? body.get("AppointmentTimeId").getAsLong() : call.longParam("timeId");
        int quantity = body.has("Quantity") ? body.get("Quantity").getAsInt() : ticket.quantity;
        Reply refused = place(entry, ticket, timeId, quantity);
        return refused != null ? refused : Reply.json(ticketBody(ticket, entry));
    }

    private Reply cancelTicket(Call call) {
        checkToken(call);
        Ticket ticket = keptTicket(call);
        tickets.remove(ticket.id);
        return Reply.status(200);
    }

    private Ticket keptTicket(Call call) {
        Ticket ticket = tickets.get(call.longParam("ticketId"));
        if (ticket == null || ticket.queueId != call.longParam("queueId")) {
            throw Reply.refuse(404, "no ticket " + call.param("ticketId"));
        }
        return ticket;
    }

    private JsonObject ticketBody(Ticket ticket, JsonObject entry) {
        JsonObject queue = entry.getAsJsonObject("queue");
        ZonedDateTime start = slotOf(entry, ticket.appointmentTimeId);
        int windowMinutes = entry.getAsJsonObject("returnTimes").get("windowMinutes").getAsInt();
        int left = entry.getAsJsonObject("returnTimes").get("capacity").getAsInt() - guestsIn(ticket.appointmentTimeId);
        JsonObject body = new JsonObject();
        body.addProperty("Id", ticket.id);
        body.addProperty("AppointmentTimeId", ticket.appointmentTimeId);
        body.addProperty("PoiId", queue.get("QueueEntityId").getAsLong());
        body.addProperty("Quantity", ticket.quantity);
        body.addProperty("Barcode", ticket.barcode);
        body.addProperty("Status", ticket.status);
        body.addProperty("DistributionPoint", ticket.distributionPoint);
        body.addProperty("QueueId", ticket.queueId);
        if (start != null) {
            body.add("AppointmentTime", appointmentTime(ticket.queueId, start, windowMinutes, left, entry));
            body.addProperty("StartTime", ISO.format(start));
            body.addProperty("EndTime", ISO.format(start.plusMinutes(windowMinutes)));
        }
        return body;
    }

    private static Reply ticketError(int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("Message", message);
        return Reply.json(code, body);
    }

    /**
     * A single-use ticket made from a virtual-line ticket (createTicket): kept, valid to the end
     * of the day; the originating appointment must be one this stand-in issued.
     */
    private Reply singleUseTicket(Call call) {
        checkToken(call);
        JsonObject body = call.json();
        int quantity = body.has("Quantity") ? body.get("Quantity").getAsInt() : 0;
        if (quantity < 1) {
            throw Reply.refuse(400, "a quantity is needed");
        }
        long originating = body.has("OriginatingAppointmentId") ? body.get("OriginatingAppointmentId").getAsLong() : 0;
        if (originating != 0 && !tickets.containsKey(originating)) {
            throw Reply.refuse(404, "no appointment " + originating);
        }
        long id = nextTicketId++;
        JsonObject ticket = new JsonObject();
        ticket.addProperty("Id", id);
        ticket.addProperty("TicketId", id);
        ticket.addProperty("TicketType", "SingleUse");
        ticket.addProperty("Quantity", quantity);
        ticket.addProperty("ExpirationDate", ISO.format(now().toLocalDate().atTime(23, 59, 59).atZone(zone)));
        ticket.addProperty("Barcode", "SU" + id);
        ticket.addProperty("DistributionPoint", body.has("DistributionPoint") ? body.get("DistributionPoint").getAsString() : null);
        ticket.addProperty("OriginatingAppointmentId", originating);
        singleUseTickets.put(id, ticket);
        return Reply.json(ticket);
    }

    // --- map tiles and routes

    /** A tile set of the control properties, as the archive the app unzips: the tiles shipped in the app's assets. */
    private Reply mapTiles(Call call) {
        checkToken(call);
        for (JsonElement set : control.getAsJsonArray("MapTileSets")) {
            if (set.getAsJsonObject().get("Identifier").getAsString().equals(call.param("tileId"))) {
                try {
                    return Reply.bytes("application/zip", Files.readAllBytes(Data.projectRoot().resolve("src/main/assets/512.zip")));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        throw Reply.refuse(404, "no tile set " + call.param("tileId"));
    }

    /** A walking route: from the start point straight to the point of interest, with a heading. */
    private Reply route(Call call) {
        checkToken(call);
        String[] start = call.param("start").split("_");
        double lat = Double.parseDouble(start[0]);
        double lon = Double.parseDouble(start[1]);
        JsonObject poi = findPoi(call.longParam("poiId"));
        if (poi == null || !poi.has("Latitude")) {
            throw Reply.refuse(404, "no point of interest " + call.param("poiId"));
        }
        double toLat = poi.get("Latitude").getAsDouble();
        double toLon = poi.get("Longitude").getAsDouble();
        String[] headings = {"north", "north-east", "east", "south-east", "south", "south-west", "west", "north-west"};
        double bearing = (Math.toDegrees(Math.atan2(toLon - lon, toLat - lat)) + 360) % 360;
        long meters = Math.round(Math.hypot((toLat - lat) * 111_000, (toLon - lon) * 111_000 * Math.cos(Math.toRadians(lat))));
        JsonArray waypoints = new JsonArray();
        waypoints.add(waypoint(1, lat, lon, null));
        waypoints.add(waypoint(2, toLat, toLon, poi));
        JsonObject path = new JsonObject();
        path.addProperty("Id", 1);
        path.addProperty("StartingWaypointId", 1);
        path.addProperty("EndingWaypointId", 2);
        path.addProperty("DestinationId", poi.get("Id").getAsLong());
        path.addProperty("Instructions", "Walk " + headings[(int) Math.round(bearing / 45) % 8] + " about " + meters
                + " m to " + poi.get("MblDisplayName").getAsString() + ".");
        JsonArray paths = new JsonArray();
        paths.add(path);
        JsonObject body = new JsonObject();
        body.add("Paths", paths);
        body.add("Waypoints", waypoints);
        return Reply.json(body);
    }

    private static JsonObject waypoint(long id, double lat, double lon, JsonObject poi) {
        JsonObject waypoint = new JsonObject();
        waypoint.addProperty("Id", id);
        waypoint.addProperty("Latitude", lat);
        waypoint.addProperty("Longitude", lon);
        waypoint.addProperty("RadiusInMeters", 10);
        if (poi != null) {
            waypoint.add("LandId", poi.get("LandId"));
            waypoint.add("VenueId", poi.get("VenueId"));
        }
        return waypoint;
    }

    private JsonObject findPoi(long id) {
        for (Map.Entry<String, JsonElement> list : pois.getAsJsonObject("pointsOfInterest").entrySet()) {
            for (JsonElement poi : list.getValue().getAsJsonArray()) {
                if (poi.getAsJsonObject().get("Id").getAsLong() == id) {
                    return poi.getAsJsonObject();
                }
            }
        }
        return null;
    }

    // --- helpers

    /** Now on the stand-in's clock, in the park's zone. */
    ZonedDateTime now() {
        return ZonedDateTime.ofInstant(Instant.now(StandIn.clock()), zone);
    }

    /** The park's time zone. */
    public ZoneId zone() {
        return zone;
    }

    /** The rides that some device holds a wait-time or ride-open alert for. */
    public Set<Long> alertedRides() {
        Set<Long> rides = new TreeSet<>();
        for (Device device : devices.values()) {
            rides.addAll(device.waitTimeAlerts.keySet());
            rides.addAll(device.rideOpenAlerts);
        }
        return rides;
    }

    /** Times of a day from first to last, every so many minutes, in the park's zone. */
    private List<ZonedDateTime> slots(LocalDate day, String first, String last, int everyMinutes) {
        List<ZonedDateTime> slots = new ArrayList<>();
        ZonedDateTime end = day.atTime(LocalTime.parse(last)).atZone(zone);
        for (ZonedDateTime t = day.atTime(LocalTime.parse(first)).atZone(zone); !t.isAfter(end); t = t.plusMinutes(everyMinutes)) {
            slots.add(t);
        }
        return slots;
    }

    /** A date the app sends in one of its forms; the fallback when there is none. */
    private static LocalDate requestDate(String text, LocalDate fallback) {
        if (text == null || text.isEmpty()) {
            return fallback;
        }
        for (String pattern : REQUEST_DATES) {
            try {
                return LocalDate.parse(text, DateTimeFormatter.ofPattern(pattern, Locale.US));
            } catch (DateTimeParseException notThisForm) {
                // the next form
            }
        }
        throw Reply.refuse(400, "unreadable date " + text);
    }

    /** One page of a list ("all" or no size: the whole list). */
    private static JsonArray page(JsonArray list, String page, String pageSize) {
        if (pageSize == null || pageSize.equalsIgnoreCase("all")) {
            return list;
        }
        int size = Integer.parseInt(pageSize);
        int from = (Math.max(1, page == null ? 1 : Integer.parseInt(page)) - 1) * size;
        JsonArray slice = new JsonArray();
        for (int i = from; i < Math.min(list.size(), from + size); i++) {
            slice.add(list.get(i));
        }
        return slice;
    }

    private static JsonObject results(String name, JsonArray list) {
        JsonObject body = new JsonObject();
        body.add(name, list);
        return body;
    }
}
