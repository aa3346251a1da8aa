/*
 * The servers' stand-in: the commerce platform's guests and accounts (CommerceApi's /guests/{id}
 * profile calls, /instance-ids, /create-contact, /enroll-account, /order-profile-to-account, the
 * account and e-mail checks, password calls, travel party, countries and states). Not the
 * platform: it keeps what the app sends. A guest's profile is a document in the shape the app
 * reads (NewGuestProfile), built from data/guests.json and data/commerce-guests.json and changed
 * by the app's calls (addresses, phones, contacts, e-mail, preferences); an account registered
 * here is kept, and its sign-in goes to the sign-in stand-in (Gateway.keepAccount). A device's
 * instance is an unregistered guest: it has an id, no profile. Each /guests/{id} call checks the
 * token (Call.appOrGuest): a guest's token for that guest, or the app's token for an instance.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

public final class CommerceAccounts implements Service {

    /** The fields of an address (the app's NewAddress). */
    private static final String[] ADDRESS_FIELDS = {"address_type", "first_name", "last_name", "address_line1",
            "address_line2", "city", "state", "postal_code", "country", "country_code", "phone_number", "email_address", "primary"};
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}$");

    private final JsonObject guestData = Data.object("commerce-guests.json").getAsJsonObject("guests");
    private final JsonObject places = Data.object("commerce-places.json");
    /** Guest id to profile document (NewGuestProfile's shape). */
    private final Map<String, JsonObject> profiles = new LinkedHashMap<>();
    /** Guest id to its travel party (TravelPartyMember2's shape). */
    private final Map<String, JsonArray> parties = new HashMap<>();
    /** Instance id to the advertising id it was made for (null when none was sent). */
    private final Map<String, String> instances = new LinkedHashMap<>();
    private int nextId = 1;

    public CommerceAccounts() {
        for (JsonElement element : Data.array("guests.json")) {
            JsonObject guest = element.getAsJsonObject();
            String guestId = JsonDocs.str(guest, "guestId");
            JsonObject extra = JsonDocs.obj(guestData, guestId);
            profiles.put(guestId, profile(guest, extra));
            parties.put(guestId, party(guestId, guest, extra));
        }
    }

    @Override
    public void register(Routes routes) {
        routes.get("/guests/{guest}", this::getProfile);
        routes.get("/guests/{guest}/marketing-id", this::marketingId);
        routes.post("/guests/{guest}/personal-info/addresses", this::addAddress);
        routes.patch("/guests/{guest}/personal-info/addresses/{address}", this::updateAddress);
        routes.delete("/guests/{guest}/personal-info/addresses/{address}", this::deleteAddress);
        routes.post("/guests/{guest}/personal-info/phones", this::addPhone);
        routes.patch("/guests/{guest}/personal-info/phones/{phone}", this::updatePhone);
        routes.delete("/guests/{guest}/personal-info/phones/{phone}", this::deletePhone);
        routes.put("/guests/{guest}/personal-info/contacts", this::updateContacts);
        routes.post("/guests/{guest}/user-id-update", this::updateUserId);
        routes.patch("/guests/{guest}/preferences", this::updatePreferences);
        routes.get("/guests/{guest}/travel-party-members", this::travelParty);
        routes.get("/guest/TravelParty/retrieveAssignedNames", this::assignedNames);
        routes.post("/guest/TravelParty/createAssignee", this::createAssignee);
        routes.get("/instance-ids", this::findInstances);
        routes.post("/instance-ids", this::createInstance);
        routes.post("/create-contact", this::createContact);
        routes.post("/enroll-account", this::enrollAccount);
        routes.post("/order-profile-to-account", this::orderProfileToAccount);
        routes.get("/guest/GuestProfiles/accountAvailable", this::accountAvailable);
        routes.post("/utils/utilities/validateEmail", this::validateEmail);
        routes.put("/cred/auth/changePassword/{user}", this::changePassword);
        routes.get("/cred/auth/forgotPassword/{email}", this::forgotPassword);
        routes.get("/countries", call -> Reply.json(places.getAsJsonArray("countries")));
        routes.get("/states", call -> Reply.json(places.getAsJsonArray("states")));
    }

    // ---- what the other commerce services ask

    /** The profile of a registered guest, or null (instances and unknown ids have none). */
    JsonObject profile(String guestId) {
        return profiles.get(guestId);
    }

    /** True for an instance id made by POST /instance-ids (an unregistered guest). */
    boolean isInstance(String id) {
        return instances.containsKey(id);
    }

    /** The travel party of a guest (empty for an instance). */
    JsonArray party(String guestId) {
        return parties.computeIfAbsent(guestId, id -> new JsonArray());
    }

    /**
     * The guest id a /guests/{id} call may act for: the token's guest, who must be the one in the
     * path, or with the app's token an instance (an unregistered guest) made here.
     */
    String guestOf(Call call, String pathId) {
        String tokenGuest = call.appOrGuest();
        if (tokenGuest != null) {
            if (!tokenGuest.equals(pathId)) {
                throw Reply.refuse(403, "the token is another guest's");
            }
            return tokenGuest;
        }
        if (!isInstance(pathId)) {
            // 403, not 401: the app's token is valid, it just stands for no guest (a 401 would make the app refresh it).
            throw Reply.refuse(403, "the app's token does not stand for this guest");
        }
        return pathId;
    }

    /** A new account for these details, signed in through the sign-in stand-in; refuses a taken e-mail. */
    String registerAccount(String email, String password, String firstName, String lastName, JsonObject preferences) {
        if (email == null || !EMAIL.matcher(email).matches()) {
            throw Reply.refuse(400, "a valid e-mail is needed");
        }
        if (password == null || password.length() < 8) {
            throw Reply.refuse(400, "the password is too short");
        }
        if (byEmail(email) != null) {
            throw Reply.refuse(409, "an account exists for " + email);
        }
        String guestId = "G-" + (2000 + nextId++);
        JsonObject guest = new JsonObject();
        guest.addProperty("guestId", guestId);
        guest.addProperty("email", email);
        guest.addProperty("firstName", firstName);
        guest.addProperty("lastName", lastName);
        JsonObject extra = new JsonObject();
        if (preferences != null) {
            extra.add("preferences", preferences);
        }
        profiles.put(guestId, profile(guest, extra));
        parties.put(guestId, party(guestId, guest, extra));
        StandIn.service(Gateway.class).keepAccount(guestId, email, password);
        return guestId;
    }

    // ---- the profile

    private Reply getProfile(Call call) {
        String guestId = guestOf(call, call.param("guest"));
        JsonObject profile = profiles.get(guestId);
        if (profile == null) {
            throw Reply.refuse(404, "no profile for " + guestId);
        }
        return Reply.json(profile);
    }

    private Reply marketingId(Call call) {
        JsonObject profile = requireProfile(call);
        JsonObject body = new JsonObject();
        body.addProperty("id", JsonDocs.str(profile, "marketing_id"));
        return Reply.json(body);
    }

    private Reply addAddress(Call call) {
        JsonObject profile = requireProfile(call);
        JsonObject address = call.json();
        if (JsonDocs.str(address, "address_line1", "").isEmpty() || JsonDocs.str(address, "city", "").isEmpty()) {
            throw Reply.refuse(400, "an address needs its first line and city");
        }
        String addressId = "A-" + nextId++;
        address.addProperty("address_id", addressId);
        JsonArray addresses = JsonDocs.arr(personalInfo(profile), "addresses");
        if (JsonDocs.bool(address, "primary", false)) {
            for (JsonObject other : JsonDocs.objects(addresses)) {
                if (JsonDocs.str(other, "address_type", "").equalsIgnoreCase(JsonDocs.str(address, "address_type", ""))) {
                    other.addProperty("primary", false);
                }
            }
        }
        addresses.add(address);
        JsonObject body = new JsonObject();
        body.addProperty("addressId", addressId);
        return Reply.json(201, body).header("Location", addressId);
    }

    private Reply updateAddress(Call call) {
        JsonObject profile = requireProfile(call);
        JsonObject address = JsonDocs.find(JsonDocs.arr(personalInfo(profile), "addresses"), "address_id", call.param("address"));
        if (address == null) {
            throw Reply.refuse(404, "no address " + call.param("address"));
        }
        // An address holds each of its fields, null while unset: the app reads an unset field as
        // empty and sends its change as a replace.
        for (String field : ADDRESS_FIELDS) {
            if (!address.has(field)) {
                address.add(field, JsonNull.INSTANCE);
            }
        }
        JsonDocs.patch(address, call.jsonElement());
        address.addProperty("address_id", call.param("address"));
        return Reply.json(address);
    }

    private Reply deleteAddress(Call call) {
        JsonObject profile = requireProfile(call);
        // If-Match: * asks that the address exist.
        if (!JsonDocs.removeWhere(JsonDocs.arr(personalInfo(profile), "addresses"), "address_id", call.param("address"))) {
            throw Reply.refuse(412, "no address " + call.param("address"));
        }
        return Reply.status(204);
    }

    private Reply addPhone(Call call) {
        JsonObject profile = requireProfile(call);
        JsonObject phone = call.json();
        String number = digits(JsonDocs.str(phone, "phone_number", ""));
        if (number.length() < 7) {
            throw Reply.refuse(400, "not a phone number");
        }
        JsonArray phones = JsonDocs.arr(personalInfo(profile), "phones");
        if (JsonDocs.find(phones, "phone_number", number) != null) {
            throw Reply.refuse(409, "the phone is already listed");
        }
        phone.addProperty("phone_number", number);
        if (JsonDocs.bool(phone, "primary", false)) {
            JsonDocs.objects(phones).forEach(other -> other.addProperty("primary", false));
        }
        phones.add(phone);
        return Reply.json(201, phone).header("Location", number);
    }

    private Reply updatePhone(Call call) {
        JsonObject profile = requireProfile(call);
        JsonArray phones = JsonDocs.arr(personalInfo(profile), "phones");
        JsonObject phone = JsonDocs.find(phones, "phone_number", digits(call.param("phone")));
        if (phone == null) {
            throw Reply.refuse(404, "no phone " + call.param("phone"));
        }
        JsonDocs.patch(phone, call.jsonElement());
        phone.addProperty("phone_number", digits(JsonDocs.str(phone, "phone_number", "")));
        if (JsonDocs.bool(phone, "primary", false)) {
            JsonDocs.objects(phones).stream().filter(other -> other != phone).forEach(other -> other.addProperty("primary", false));
        }
        return Reply.json(phone);
    }

    private Reply deletePhone(Call call) {
        JsonObject profile = requireProfile(call);
        if (!JsonDocs.removeWhere(JsonDocs.arr(personalInfo(profile), "phones"), "phone_number", digits(call.param("phone")))) {
            throw Reply.refuse(412, "no phone " + call.param("phone"));
        }
        return Reply.status(204);
    }

    /** Replaces the guest's primary contact (names); If-Match: * asks that one exist. */
    private Reply updateContacts(Call call) {
        JsonObject profile = requireProfile(call);
        JsonArray contacts = JsonDocs.arr(personalInfo(profile), "contacts");
        JsonObject contact = null;
        for (JsonObject each : JsonDocs.objects(contacts)) {
            if (JsonDocs.bool(each, "primary", false)) {
                contact = each;
            }
        }
        if (contact == null) {
            throw Reply.refuse(412, "the guest has no contact");
        }
        JsonObject sent = call.json();
        if (JsonDocs.str(sent, "first_name", "").isEmpty() || JsonDocs.str(sent, "last_name", "").isEmpty()) {
            throw Reply.refuse(400, "a contact needs its names");
        }
        for (Map.Entry<String, JsonElement> field : sent.entrySet()) {
            contact.add(field.getKey(), field.getValue());
        }
        contact.addProperty("primary", true);
        return Reply.json(contact);
    }

    /** Changes the guest's e-mail, which is also its sign-in. */
    private Reply updateUserId(Call call) {
        JsonObject profile = requireProfile(call);
        JsonObject sent = call.json();
        String email = JsonDocs.str(sent, "user_id", "");
        if (!email.equals(JsonDocs.str(sent, "user_id_confirm"))) {
            throw Reply.refuse(400, "the two e-mails differ");
        }
        if (!EMAIL.matcher(email).matches()) {
            throw Reply.refuse(400, "not an e-mail");
        }
        String guestId = call.param("guest");
        String owner = byEmail(email);
        if (owner != null && !owner.equals(guestId)) {
            throw Reply.refuse(409, "an account exists for " + email);
        }
        profile.addProperty("user_id", email);
        for (JsonObject each : JsonDocs.objects(JsonDocs.arr(personalInfo(profile), "emails"))) {
            if (JsonDocs.bool(each, "primary", false)) {
                each.addProperty("email_address", email);
            }
        }
        StandIn.service(Gateway.class).keepAccount(guestId, email, null);
        JsonObject body = new JsonObject();
        body.addProperty("user_id", email);
        return Reply.json(body);
    }

    private Reply updatePreferences(Call call) {
        JsonObject profile = requireProfile(call);
        JsonObject preferences = JsonDocs.obj(profile, "preferences");
        if (preferences == null) {
            preferences = new JsonObject();
            profile.add("preferences", preferences);
        }
        JsonDocs.patch(preferences, call.jsonElement());
        return Reply.json(preferences);
    }

    /** The travel party: is_active filters, skip and limit page, fields picks the fields sent. */
    private Reply travelParty(Call call) {
        String guestId = guestOf(call, call.param("guest"));
        List<JsonObject> members = new ArrayList<>();
        String active = call.query("is_active");
        for (JsonObject member : JsonDocs.objects(party(guestId))) {
            if (active == null || Boolean.parseBoolean(active) == JsonDocs.bool(member, "is_active", true)) {
                members.add(member);
            }
        }
        int skip = call.query("skip") == null ? 0 : Integer.parseInt(call.query("skip"));
        int limit = call.query("limit") == null ? Integer.MAX_VALUE : Integer.parseInt(call.query("limit"));
        List<String> fields = call.url().queryParameterValues("fields");
        JsonArray page = new JsonArray();
        for (int i = skip; i < members.size() && page.size() < limit; i++) {
            JsonObject member = members.get(i);
            if (fields.isEmpty()) {
                page.add(member);
            } else {
                JsonObject picked = new JsonObject();
                for (String field : fields) {
                    if (member.has(field)) {
                        picked.add(field, member.get(field));
                    }
                }
                page.add(picked);
            }
        }
        return Reply.json(page);
    }

    /** The names tickets can be assigned to: the guest's active travel party. */
    private Reply assignedNames(Call call) {
        String guestId = guestOf(call, call.query("guestId"));
        JsonArray members = new JsonArray();
        for (JsonObject member : JsonDocs.objects(party(guestId))) {
            if (JsonDocs.bool(member, "is_active", true)) {
                members.add(assignee(member));
            }
        }
        JsonObject result = new JsonObject();
        result.add("partyMembers", members);
        JsonObject body = new JsonObject();
        body.add("result", result);
        return Reply.json(body);
    }

    /** A new member of the guest's travel party, to assign tickets to. */
    private Reply createAssignee(Call call) {
        JsonObject sent = call.json();
        String guestId = guestOf(call, JsonDocs.str(sent, "guestId"));
        String first = JsonDocs.str(sent, "firstName", "").trim();
        String last = JsonDocs.str(sent, "lastName", "").trim();
        if (first.isEmpty() || last.isEmpty()) {
            throw Reply.refuse(400, "a party member needs a first and last name");
        }
        JsonArray party = party(guestId);
        for (JsonObject member : JsonDocs.objects(party)) {
            JsonObject contact = JsonDocs.obj(member, "contact");
            if (first.equalsIgnoreCase(JsonDocs.str(contact, "first")) && last.equalsIgnoreCase(JsonDocs.str(contact, "last"))
                    && JsonDocs.str(sent, "suffix", "").equalsIgnoreCase(JsonDocs.str(contact, "suffix", ""))) {
                throw Reply.refuse(409, first + " " + last + " is already in the party");
            }
        }
        JsonObject member = new JsonObject();
        String id = guestId + "-M" + (party.size() + 1);
        member.addProperty("id", id);
        member.addProperty("member_id", id);
        member.addProperty("owner_id", guestId);
        member.addProperty("is_owner", false);
        member.addProperty("is_active", true);
        member.addProperty("sequence_id", party.size() + 1);
        member.addProperty("revision", "1");
        JsonObject contact = new JsonObject();
        contact.addProperty("first", first);
        contact.addProperty("last", last);
        contact.addProperty("suffix", JsonDocs.str(sent, "suffix"));
        contact.addProperty("full_name", first + " " + last);
        member.add("contact", contact);
        JsonObject limit = new JsonObject();
        limit.addProperty("is_unlimited", true);
        member.add("spending_limit", limit);
        party.add(member);
        JsonObject body = new JsonObject();
        body.add("result", assignee(member));
        return Reply.json(201, body);
    }

    private static JsonObject assignee(JsonObject member) {
        JsonObject contact = JsonDocs.obj(member, "contact");
        JsonObject out = new JsonObject();
        out.addProperty("firstName", JsonDocs.str(contact, "first"));
        out.addProperty("lastName", JsonDocs.str(contact, "last"));
        out.addProperty("suffix", JsonDocs.str(contact, "suffix"));
        out.addProperty("sequenceId", JsonDocs.integer(member, "sequence_id", 0));
        return out;
    }

    // ---- instances (unregistered guests)

    private Reply findInstances(Call call) {
        call.appOrGuest();
        String aaId = call.query("aa_id");
        int limit = call.query("limit") == null ? Integer.MAX_VALUE : Integer.parseInt(call.query("limit"));
        JsonArray found = new JsonArray();
        for (Map.Entry<String, String> instance : instances.entrySet()) {
            if (found.size() < limit && aaId != null && aaId.equals(instance.getValue())) {
                JsonObject item = new JsonObject();
                item.addProperty("instance_id", instance.getKey());
                found.add(item);
            }
        }
        return Reply.json(found);
    }

    /** A new instance id in the Location header; 409 when the advertising id has one already. */
    private Reply createInstance(Call call) {
        call.appOrGuest();
        String aaId = JsonDocs.str(call.json(), "aa_id");
        if (aaId != null && instances.containsValue(aaId)) {
            JsonObject body = new JsonObject();
            body.addProperty("aa_id", aaId);
            return Reply.json(409, body);
        }
        String instanceId = "I-" + UUID.randomUUID();
        instances.put(instanceId, aaId);
        JsonObject body = new JsonObject();
        body.addProperty("instance_id", instanceId);
        return Reply.json(201, body).header("Location", instanceId);
    }

    // ---- accounts

    /** A contact (a profile that is not an account yet), from the order or sign-up form. */
    private Reply createContact(Call call) {
        call.appOrGuest();
        JsonObject sent = call.json();
        JsonObject info = JsonDocs.obj(sent, "personal_info");
        JsonObject email = info == null ? null : JsonDocs.objects(JsonDocs.arr(info, "emails")).stream().findFirst().orElse(null);
        String address = JsonDocs.str(email, "email_address");
        if (address == null || !EMAIL.matcher(address).matches()) {
            throw Reply.refuse(400, "a contact needs an e-mail");
        }
        String owner = byEmail(address);
        if (owner != null && JsonDocs.bool(profiles.get(owner), "is_account", false)) {
            throw Reply.refuse(409, "an account exists for " + address);
        }
        String guestId = owner != null ? owner : "C-" + (3000 + nextId++);
        JsonObject profile = new JsonObject();
        profile.addProperty("user_id", address);
        profile.addProperty("is_account", false);
        profile.addProperty("status", "contact");
        profile.addProperty("marketing_id", "M-" + guestId);
        info.add("addresses", info.has("addresses") ? info.get("addresses") : new JsonArray());
        info.add("phones", info.has("phones") ? info.get("phones") : new JsonArray());
        for (JsonObject each : JsonDocs.objects(JsonDocs.arr(info, "emails"))) {
            each.addProperty("primary", true);
        }
        for (JsonObject each : JsonDocs.objects(JsonDocs.arr(info, "contacts"))) {
            each.addProperty("primary", true);
        }
        profile.add("personal_info", info);
        profile.add("preferences", JsonDocs.obj(sent, "preferences") == null ? new JsonObject() : JsonDocs.obj(sent, "preferences"));
        profiles.put(guestId, profile);
        return created(guestId);
    }

    /** Makes an account with a password: of a contact made earlier (its e-mail), or a new one. */
    /**
     * Enrolls an account: its e-mail (user_id) and password, the guest's name from the primary
     * contact of personal_info, and the preferences sent.
     */
    private Reply enrollAccount(Call call) {
        call.appOrGuest();
        JsonObject sent = call.json();
        String email = JsonDocs.str(sent, "user_id");
        String password = JsonDocs.str(sent, "password");
        JsonObject info = JsonDocs.obj(sent, "personal_info");
        JsonObject contact = null;
        for (JsonObject each : JsonDocs.objects(info == null ? new JsonArray() : JsonDocs.arr(info, "contacts"))) {
            if (contact == null || JsonDocs.bool(each, "primary", false)) {
                contact = each;
            }
        }
        if (contact == null || JsonDocs.str(contact, "first_name", "").trim().isEmpty() || JsonDocs.str(contact, "last_name", "").trim().isEmpty()) {
            throw Reply.refuse(400, "the guest's first and last name are needed");
        }
        String owner = email == null ? null : byEmail(email);
        String guestId = owner == null
                ? registerAccount(email, password, JsonDocs.str(contact, "first_name"), JsonDocs.str(contact, "last_name"), JsonDocs.obj(sent, "preferences"))
                : accountFor(email, password, JsonDocs.str(contact, "first_name"), JsonDocs.str(contact, "last_name"));
        return created(guestId);
    }

    /** 201 naming the guest made (the app parses the body as JSON, so it is not empty). */
    private static Reply created(String guestId) {
        JsonObject body = new JsonObject();
        body.addProperty("id", guestId);
        return Reply.json(201, body).header("Location", guestId);
    }

    /** Makes an account of the contact that placed an order (the shop's order id), with a password. */
    private Reply orderProfileToAccount(Call call) {
        call.appOrGuest();
        JsonObject sent = call.json();
        JsonObject order = StandIn.service(CommerceShop.class).order(JsonDocs.str(sent, "customer_order_id"));
        if (order == null) {
            throw Reply.refuse(404, "no order " + JsonDocs.str(sent, "customer_order_id"));
        }
        String email = JsonDocs.str(sent, "user_id");
        JsonObject contact = JsonDocs.obj(order, "contact");
        if (email == null || !email.equalsIgnoreCase(JsonDocs.str(contact, "email"))) {
            throw Reply.refuse(400, "the e-mail is not the order's");
        }
        String guestId = accountFor(email, JsonDocs.str(sent, "password"),
                JsonDocs.str(contact, "firstName"), JsonDocs.str(contact, "lastName"));
        StandIn.service(CommerceShop.class).giveOrder(order, guestId);
        return created(guestId);
    }

    /** The account for the e-mail: a contact of it becomes one, else a new one is registered. */
    private String accountFor(String email, String password, String firstName, String lastName) {
        String owner = email == null ? null : byEmail(email);
        if (owner == null) {
            return registerAccount(email, password, firstName, lastName, null);
        }
        JsonObject profile = profiles.get(owner);
        if (JsonDocs.bool(profile, "is_account", false)) {
            throw Reply.refuse(409, "an account exists for " + email);
        }
        if (password == null || password.length() < 8) {
            throw Reply.refuse(400, "the password is too short");
        }
        profile.addProperty("is_account", true);
        profile.addProperty("status", "active");
        StandIn.service(Gateway.class).keepAccount(owner, email, password);
        return owner;
    }

    /** 201 when an account exists for the e-mail (the guest should sign in), 200 when none does. */
    private Reply accountAvailable(Call call) {
        call.appOrGuest();
        String email = call.query("email");
        if (email == null || !EMAIL.matcher(email).matches()) {
            throw Reply.refuse(400, "not an e-mail");
        }
        String owner = byEmail(email);
        boolean exists = owner != null && JsonDocs.bool(profiles.get(owner), "is_account", false);
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("accountExists", exists);
        return Reply.json(exists ? 201 : 200, body);
    }

    /**
     * How deliverable an e-mail is, worked out from its text and the checks of
     * data/commerce-places.json (no mail is sent): certainty and the reason, for the marketing id sent.
     */
    private Reply validateEmail(Call call) {
        call.appOrGuest();
        JsonObject sent = call.json();
        String email = JsonDocs.str(sent, "email", "").trim();
        JsonObject checks = places.getAsJsonObject("emailChecks");
        String certainty = "deliverable";
        String reason = "verified";
        int at = email.lastIndexOf('@');
        String local = at < 0 ? "" : email.substring(0, at).toLowerCase();
        String domain = at < 0 ? "" : email.substring(at + 1).toLowerCase();
        if (!EMAIL.matcher(email).matches()) {
            certainty = "undeliverable";
            reason = "syntaxFailure";
        } else if (contains(checks.getAsJsonArray("unknownDomains"), domain)) {
            certainty = "undeliverable";
            reason = "unresolvable";
        } else if (contains(checks.getAsJsonArray("disposableDomains"), domain)) {
            certainty = "risky";
            reason = "disposable";
        } else if (JsonDocs.obj(checks, "domainTypos").has(domain)) {
            certainty = "risky";
            reason = "typoDomain";
        } else if (contains(checks.getAsJsonArray("roleNames"), local)) {
            certainty = "risky";
            reason = "roleAccount";
        }
        JsonObject result = new JsonObject();
        result.addProperty("email", email);
        result.addProperty("certainty", certainty);
        result.addProperty("verboseOutput", reason);
        result.addProperty("marketingId", JsonDocs.str(sent, "marketingId"));
        JsonObject body = new JsonObject();
        body.add("result", result);
        return Reply.json(body);
    }

    private static boolean contains(JsonArray list, String value) {
        for (JsonElement each : list) {
            if (each.getAsString().equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    /** The signed-in guest's new password (the old one must be right); its other tokens are revoked. */
    private Reply changePassword(Call call) {
        String guestId = call.guest();
        JsonObject profile = profiles.get(guestId);
        String user = call.param("user");
        if (profile == null || !(user.equals(guestId) || user.equalsIgnoreCase(JsonDocs.str(profile, "user_id")))) {
            throw Reply.refuse(403, "not this guest's account");
        }
        JsonObject sent = call.json();
        JsonObject account = StandIn.service(Gateway.class).guest(guestId);
        String old = firstOf(sent, "old_password", "oldPassword", "current_password", "currentPassword");
        String password = firstOf(sent, "new_password", "newPassword", "password");
        if (account == null || old == null || !old.equals(JsonDocs.str(account, "password"))) {
            throw Reply.refuse(400, "the current password is not right");
        }
        if (password == null || password.length() < 8) {
            throw Reply.refuse(400, "the new password is too short");
        }
        StandIn.service(Gateway.class).keepAccount(guestId, JsonDocs.str(profile, "user_id"), password);
        JsonObject body = new JsonObject();
        body.addProperty("message", "password changed");
        return Reply.json(body);
    }

    /** A reset mail is "sent" (nothing leaves this machine) when an account has the e-mail. */
    private Reply forgotPassword(Call call) {
        call.appOrGuest();
        String owner = byEmail(call.param("email"));
        if (owner == null || !JsonDocs.bool(profiles.get(owner), "is_account", false)) {
            throw Reply.refuse(404, "no account for " + call.param("email"));
        }
        System.out.println("stand-in: a password reset for " + call.param("email") + " (not sent)");
        JsonObject body = new JsonObject();
        body.addProperty("message", "reset sent");
        return Reply.json(body);
    }

    // ---- helpers

    private JsonObject requireProfile(Call call) {
        String guestId = guestOf(call, call.param("guest"));
        JsonObject profile = profiles.get(guestId);
        if (profile == null) {
            throw Reply.refuse(404, "no profile for " + guestId);
        }
        return profile;
    }

    /** The guest id whose profile has this e-mail, or null. */
    String byEmail(String email) {
        for (Map.Entry<String, JsonObject> entry : profiles.entrySet()) {
            if (email != null && email.equalsIgnoreCase(JsonDocs.str(entry.getValue(), "user_id"))) {
                return entry.getKey();
            }
        }
        return null;
    }

    private static JsonObject personalInfo(JsonObject profile) {
        JsonObject info = JsonDocs.obj(profile, "personal_info");
        if (info == null) {
            info = new JsonObject();
            profile.add("personal_info", info);
        }
        return info;
    }

    private static String firstOf(JsonObject object, String... names) {
        for (String name : names) {
            String value = JsonDocs.str(object, name);
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    private static String digits(String text) {
        return text == null ? "" : text.replaceAll("[^0-9+]", "");
    }

    /** A guest's profile document: the sign-in data (e-mail, names) and the commerce data. */
    private static JsonObject profile(JsonObject guest, JsonObject extra) {
        JsonObject profile = new JsonObject();
        String email = JsonDocs.str(guest, "email");
        profile.addProperty("user_id", email);
        profile.addProperty("is_account", true);
        profile.addProperty("is_linked", true);
        profile.addProperty("status", "active");
        profile.addProperty("ldap_id", "ldap-" + JsonDocs.str(guest, "guestId"));
        profile.addProperty("marketing_id", JsonDocs.str(extra, "marketingId", "M-" + JsonDocs.str(guest, "guestId")));
        profile.addProperty("biometrics_opt_in", false);
        JsonObject info = new JsonObject();
        JsonArray emails = new JsonArray();
        JsonObject primaryEmail = new JsonObject();
        primaryEmail.addProperty("email_address", email);
        primaryEmail.addProperty("type", "personal");
        primaryEmail.addProperty("primary", true);
        emails.add(primaryEmail);
        info.add("emails", emails);
        JsonArray contacts = new JsonArray();
        JsonObject contact = new JsonObject();
        contact.addProperty("first_name", JsonDocs.str(guest, "firstName"));
        contact.addProperty("last_name", JsonDocs.str(guest, "lastName"));
        contact.addProperty("primary", true);
        contacts.add(contact);
        info.add("contacts", contacts);
        JsonArray addresses = new JsonArray();
        int n = 1;
        for (JsonObject address : JsonDocs.objects(extra == null ? null : extra.getAsJsonArray("addresses"))) {
            JsonObject copy = address.deepCopy();
            copy.addProperty("address_id", JsonDocs.str(guest, "guestId") + "-A" + n++);
            addresses.add(copy);
        }
        info.add("addresses", addresses);
        JsonArray phones = new JsonArray();
        for (JsonObject phone : JsonDocs.objects(extra == null ? null : extra.getAsJsonArray("phones"))) {
            phones.add(phone.deepCopy());
        }
        info.add("phones", phones);
        profile.add("personal_info", info);
        JsonObject preferences = JsonDocs.obj(extra, "preferences");
        profile.add("preferences", preferences == null ? new JsonObject() : preferences.deepCopy());
        return profile;
    }

    /** The guest's travel party: the guest first (the owner), then the members of its data. */
    private static JsonArray party(String guestId, JsonObject guest, JsonObject extra) {
        JsonArray party = new JsonArray();
        List<JsonObject> members = new ArrayList<>();
        JsonObject self = new JsonObject();
        self.addProperty("firstName", JsonDocs.str(guest, "firstName"));
        self.addProperty("lastName", JsonDocs.str(guest, "lastName"));
        self.addProperty("id", guestId);
        members.add(self);
        members.addAll(JsonDocs.objects(extra == null ? null : extra.getAsJsonArray("partyMembers")));
        int sequence = 1;
        for (JsonObject data : members) {
            JsonObject member = new JsonObject();
            String id = JsonDocs.str(data, "id");
            member.addProperty("id", id);
            member.addProperty("member_id", id);
            member.addProperty("owner_id", guestId);
            member.addProperty("is_owner", id.equals(guestId));
            member.addProperty("is_active", JsonDocs.bool(data, "active", true));
            member.addProperty("sequence_id", sequence++);
            member.addProperty("revision", "1");
            JsonObject contact = new JsonObject();
            contact.addProperty("first", JsonDocs.str(data, "firstName"));
            contact.addProperty("last", JsonDocs.str(data, "lastName"));
            contact.addProperty("full_name", JsonDocs.str(data, "firstName") + " " + JsonDocs.str(data, "lastName"));
            member.add("contact", contact);
            JsonObject limit = new JsonObject();
            String amount = JsonDocs.str(data, "spendingLimit");
            limit.addProperty("is_unlimited", amount == null);
            if (amount != null) {
                limit.addProperty("amount", new java.math.BigDecimal(amount));
            }
            member.add("spending_limit", limit);
            party.add(member);
        }
        return party;
    }
}
