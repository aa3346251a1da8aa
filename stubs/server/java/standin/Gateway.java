/*
 * The servers' stand-in: the sign-in gateway (OAuthApi's token paths). Not a sign-in service: it
 * issues plain tokens to the app's client (the credentials in data/gateway.json, sent as the code
 * sends them) and to the guests of data/guests.json (password grant), refuses other credentials,
 * refreshes and revokes what it issued, and is the token check that Call.guest() and
 * Call.appOrGuest() ask.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Gateway implements Service {

    /** The gateway's base path on the stand-in. */
    public static final String BASE = "/gateway/";

    /** A token the gateway issued: the app's (no guest) or a guest's. */
    public static final class Issued {
        public final String guestId;
        final String clientId;
        final Instant expires;
        boolean revoked;
        /** For an access token, the refresh token issued with it; for a refresh token, the access token. */
        String partner;

        Issued(String guestId, String clientId, Instant expires) {
            this.guestId = guestId;
            this.clientId = clientId;
            this.expires = expires;
        }

        boolean valid() {
            return !revoked && Instant.now().isBefore(expires);
        }
    }

    private final JsonObject settings = Data.object("gateway.json");
    private final Map<String, JsonObject> guestsByEmail = new HashMap<>();
    private final Map<String, Issued> accessTokens = new HashMap<>();
    private final Map<String, Issued> refreshTokens = new HashMap<>();

    public Gateway() {
        for (JsonElement guest : Data.array("guests.json")) {
            JsonObject g = guest.getAsJsonObject();
            guestsByEmail.put(g.get("email").getAsString().toLowerCase(), g);
        }
    }

    @Override
    public void register(Routes routes) {
        routes.post(BASE + "oidc/connect/token", this::token);
        routes.post(BASE + "auth/realms/3scale-sso/protocol/openid-connect/token", this::credentialsToken);
    }

    /** The app's client id and secret, which the app's settings (client.id, client.secret) name. */
    public String clientId() {
        return client().get("clientId").getAsString();
    }

    public String clientSecret() {
        return client().get("clientSecret").getAsString();
    }

    private JsonObject client() {
        return settings.getAsJsonObject("appClient");
    }

    /** The token of an "Authorization: Bearer ..." header, if this gateway issued it and it still holds. */
    public synchronized Issued check(String authorization) {
        if (authorization == null) {
            return null;
        }
        String[] parts = authorization.trim().split(" ");
        if (parts.length != 2 || !parts[0].equalsIgnoreCase("bearer")) {
            return null;
        }
        Issued issued = accessTokens.get(parts[1]);
        return issued != null && issued.valid() ? issued : null;
    }

    /** Revokes an access or refresh token and the one issued with it. */
    public synchronized void revoke(String token) {
        Issued issued = accessTokens.containsKey(token) ? accessTokens.get(token) : refreshTokens.get(token);
        if (issued != null) {
            issued.revoked = true;
            Issued partner = issued.partner == null ? null
                    : accessTokens.containsKey(issued.partner) ? accessTokens.get(issued.partner) : refreshTokens.get(issued.partner);
            if (partner != null) {
                partner.revoked = true;
            }
        }
    }

    /** Revokes every token issued to a guest (a changed password, a closed account). */
    public synchronized void revokeGuest(String guestId) {
        for (Map<String, Issued> tokens : java.util.Arrays.asList(accessTokens, refreshTokens)) {
            for (Issued issued : tokens.values()) {
                if (guestId.equals(issued.guestId)) {
                    issued.revoked = true;
                }
            }
        }
    }

    /**
     * Keeps the sign-in of an account that the commerce platform registered or changed: the
     * guest's email and password (a null password keeps the one held).
     */
    public synchronized void keepAccount(String guestId, String email, String password) {
        JsonObject account = guest(guestId);
        if (account == null) {
            account = new JsonObject();
            account.addProperty("guestId", guestId);
        } else {
            guestsByEmail.remove(account.get("email").getAsString().toLowerCase());
        }
        account.addProperty("email", email);
        if (password != null) {
            account.addProperty("password", password);
        }
        guestsByEmail.put(email.toLowerCase(), account);
    }

    /** The guest of data/guests.json with this id, or null. */
    public JsonObject guest(String guestId) {
        for (JsonObject guest : guestsByEmail.values()) {
            if (guest.get("guestId").getAsString().equals(guestId)) {
                return guest;
            }
        }
        return null;
    }

    // oidc/connect/token: the app's token (client_credentials), a guest's (password), a refresh.
    private synchronized Reply token(Call call) {
        String clientId = basicClient(call.header("Authorization"));
        if (clientId == null) {
            return error(401, "invalid_client", "unknown client credentials");
        }
        Map<String, String> form = call.form();
        String grant = String.valueOf(form.get("grant_type"));
        switch (grant) {
            case "client_credentials":
                return Reply.json(issue(null, clientId, form.get("scope"), false));
            case "password": {
                JsonObject guest = form.get("username") == null ? null : guestsByEmail.get(form.get("username").toLowerCase());
                if (guest == null || !guest.get("password").getAsString().equals(form.get("password"))) {
                    return error(400, "invalid_grant", "The email or password is not correct.");
                }
                return Reply.json(issue(guest.get("guestId").getAsString(), clientId, form.get("scope"), true));
            }
            case "refresh_token": {
                Issued old = refreshTokens.get(String.valueOf(form.get("refresh_token")));
                if (old == null || !old.valid() || !clientId.equals(old.clientId)) {
                    return error(400, "invalid_grant", "The refresh token is not valid.");
                }
                revoke(form.get("refresh_token"));
                return Reply.json(issue(old.guestId, clientId, form.get("scope"), true));
            }
            default:
                return error(400, "unsupported_grant_type", grant);
        }
    }

    // The credentials call: the client's id and secret in the form.
    private synchronized Reply credentialsToken(Call call) {
        Map<String, String> form = call.form();
        if (!"client_credentials".equals(form.get("grant_type"))) {
            return error(400, "unsupported_grant_type", String.valueOf(form.get("grant_type")));
        }
        if (!clientId().equals(form.get("client_id")) || !clientSecret().equals(form.get("client_secret"))) {
            return error(401, "invalid_client", "unknown client credentials");
        }
        return Reply.json(issue(null, clientId(), form.get("scope"), false));
    }

    /** The client id of a Basic header carrying the app's client credentials, or null. */
    private String basicClient(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return null;
        }
        String pair;
        try {
            pair = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException notBase64) {
            return null;
        }
        return pair.equals(clientId() + ":" + clientSecret()) ? clientId() : null;
    }

    private JsonObject issue(String guestId, String clientId, String scope, boolean withRefresh) {
        long accessSeconds = settings.get("accessTokenSeconds").getAsLong();
        String access = guestId == null ? "app-" + UUID.randomUUID() : guestToken(guestId);
        Issued issued = new Issued(guestId, clientId, Instant.now().plusSeconds(accessSeconds));
        accessTokens.put(access, issued);
        JsonObject body = new JsonObject();
        body.addProperty("access_token", access);
        body.addProperty("token_type", "bearer");
        body.addProperty("expires_in", String.valueOf(accessSeconds));
        body.addProperty("scope", scope);
        if (withRefresh) {
            long refreshSeconds = settings.get("refreshTokenSeconds").getAsLong();
            String refresh = "refresh-" + UUID.randomUUID();
            Issued refreshIssued = new Issued(guestId, clientId, Instant.now().plusSeconds(refreshSeconds));
            refreshIssued.partner = access;
            issued.partner = refresh;
            refreshTokens.put(refresh, refreshIssued);
            body.addProperty("grant_type", "password");
            body.addProperty("refresh_token", refresh);
            body.addProperty("refresh_token_expires_in", String.valueOf(refreshSeconds));
        }
        return body;
    }

    /**
     * A guest's access token: three dot-separated parts whose middle one is Base64 JSON naming the
     * guest ("gid"), the shape UserRegisteredToken reads; the last part is a random tag, not a signature.
     */
    private static String guestToken(String guestId) {
        JsonObject claims = new JsonObject();
        claims.addProperty("gid", guestId);
        claims.addProperty("jti", UUID.randomUUID().toString());
        Base64.Encoder base64 = Base64.getEncoder();
        return base64.encodeToString("{\"typ\":\"standin\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + UUID.randomUUID().toString().replace("-", "");
    }

    private static Reply error(int code, String error, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.addProperty("error_description", message);
        body.addProperty("message", message);
        return Reply.json(code, body);
    }
}
