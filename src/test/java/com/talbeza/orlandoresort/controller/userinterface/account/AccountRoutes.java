package com.talbeza.orlandoresort.controller.userinterface.account;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The account calls of one guest for AppScreenTestBase's local server: the gateway's password
 * sign-in (refusing any other password), the guest's profile, adding an address, saving the
 * contact preferences and enrolling a new account (whose credentials then sign in). Every call it answers is kept in calls.
 */
final class AccountRoutes implements Function<RecordedRequest, MockResponse> {

    static final String EMAIL = "pat.lee@example.com";
    static final String PASSWORD = "Lantern-42";
    static final String GUEST_ID = "G-77";

    final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    final Map<String, String> bodies = Collections.synchronizedMap(new HashMap<>());
    private final JsonArray addresses = new JsonArray();
    /** Email to password of the accounts: the guest's, and those enrolled here. */
    private final Map<String, String> accounts = new HashMap<>(Collections.singletonMap(EMAIL, PASSWORD));

    @Override
    public synchronized MockResponse apply(RecordedRequest request) {
        String path = request.getPath();
        String body = request.getBody().clone().readUtf8();
        String call = request.getMethod() + " " + path;
        if (path.endsWith("/oidc/connect/token")) {
            Map<String, String> form = form(body);
            if (!"password".equals(form.get("grant_type"))) {
                return null;
            }
            calls.add(call);
            String password = accounts.get(form.get("username"));
            if (password == null || !password.equals(form.get("password"))) {
                return new MockResponse().setResponseCode(400)
                        .setBody("{\"error\":\"invalid_grant\",\"error_description\":\"wrong email or password\"}");
            }
            String claims = Base64.getEncoder().encodeToString(("{\"gid\":\"" + GUEST_ID + "\"}").getBytes(StandardCharsets.UTF_8));
            return new MockResponse().setBody("{\"access_token\":\"e30." + claims + ".tag\",\"token_type\":\"bearer\","
                    + "\"expires_in\":\"3600\",\"refresh_token\":\"refresh-1\",\"refresh_token_expires_in\":\"86400\"}");
        }
        MockResponse reply = answer(request.getMethod(), path, body);
        if (reply != null) {
            calls.add(call);
            bodies.put(call, body);
        }
        return reply;
    }

    private MockResponse answer(String method, String path, String body) {
        if (method.equals("GET") && path.endsWith("/guests/" + GUEST_ID)) {
            return new MockResponse().setBody(profile().toString());
        }
        if (method.equals("POST") && path.endsWith("/guests/" + GUEST_ID + "/personal-info/addresses")) {
            JsonObject address = JsonParser.parseString(body).getAsJsonObject();
            String id = "A-" + (addresses.size() + 1);
            address.addProperty("address_id", id);
            addresses.add(address);
            return new MockResponse().setResponseCode(201).setHeader("Location", id).setBody("{}");
        }
        if (method.equals("PATCH") && path.endsWith("/guests/" + GUEST_ID + "/preferences")) {
            return new MockResponse().setBody("{}");
        }
        if (method.equals("POST") && path.endsWith("/enroll-account")) {
            JsonObject enrollment = JsonParser.parseString(body).getAsJsonObject();
            accounts.put(enrollment.get("user_id").getAsString(), enrollment.get("password").getAsString());
            return new MockResponse().setResponseCode(201).setBody("{}");
        }
        return null;
    }

    private JsonObject profile() {
        JsonObject contact = new JsonObject();
        contact.addProperty("first_name", "Pat");
        contact.addProperty("last_name", "Lee");
        contact.addProperty("primary", true);
        JsonObject email = new JsonObject();
        email.addProperty("email_address", EMAIL);
        email.addProperty("primary", true);
        JsonObject phone = new JsonObject();
        phone.addProperty("phone_number", "4075550123");
        phone.addProperty("primary", true);
        JsonObject info = new JsonObject();
        info.add("contacts", array(contact));
        info.add("emails", array(email));
        info.add("phones", array(phone));
        info.add("addresses", addresses.deepCopy());
        JsonObject commPrefs = new JsonObject();
        commPrefs.addProperty("email_offers_promos", false);
        commPrefs.addProperty("email_offers_promos_ush", false);
        JsonObject preferences = new JsonObject();
        preferences.add("comm_prefs", commPrefs);
        JsonObject profile = new JsonObject();
        profile.addProperty("user_id", EMAIL);
        profile.add("personal_info", info);
        profile.add("preferences", preferences);
        return profile;
    }

    private static JsonArray array(JsonObject item) {
        JsonArray array = new JsonArray();
        array.add(item);
        return array;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2) {
                form.put(nameValue[0], URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
