/*
 * The servers' stand-in: one request as a handler reads it (method, path placeholders, query,
 * headers, body as text, JSON or form fields) and the token check that handlers call for each
 * call that needs a guest or the app's token.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

public final class Call {

    private final RecordedRequest request;
    private final Map<String, String> params;
    private final String body;

    Call(RecordedRequest request, Map<String, String> params) {
        this.request = request;
        this.params = params;
        this.body = request.getBody().readUtf8();
    }

    public String method() {
        return request.getMethod();
    }

    /** The path without the query, as sent. */
    public String path() {
        return request.getRequestUrl().encodedPath();
    }

    /** The value of a {name} placeholder of the route's pattern, decoded. */
    public String param(String name) {
        return params.get(name);
    }

    public long longParam(String name) {
        return Long.parseLong(param(name));
    }

    /** A query parameter, decoded; null when absent. */
    public String query(String name) {
        return request.getRequestUrl().queryParameter(name);
    }

    public HttpUrl url() {
        return request.getRequestUrl();
    }

    public String header(String name) {
        return request.getHeader(name);
    }

    public String body() {
        return body;
    }

    /** The body as a JSON object; an empty or non-object body reads as an empty object. */
    public JsonObject json() {
        JsonElement element = jsonElement();
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    /** The body as JSON, or null when it is empty or not JSON. */
    public JsonElement jsonElement() {
        try {
            return body.isEmpty() ? null : JsonParser.parseString(body);
        } catch (RuntimeException notJson) {
            return null;
        }
    }

    /** The fields of a form-encoded body. */
    public Map<String, String> form() {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    /**
     * The guest id of the signed-in guest whose token (issued by the sign-in stand-in) this call
     * carries as its bearer token; refuses the call otherwise: 401 for a token it did not issue or
     * no longer honours (the app then refreshes it), 403 for the app's own token.
     */
    public String guest() {
        Gateway.Issued issued = StandIn.service(Gateway.class).check(header("Authorization"));
        if (issued == null) {
            throw Reply.refuse(401, "a guest's token is needed");
        }
        if (issued.guestId == null) {
            throw Reply.refuse(403, "the app's token does not stand for a guest");
        }
        return issued.guestId;
    }

    /**
     * Refuses the call with 401 unless it carries a token that the sign-in stand-in issued and
     * has not revoked, the app's or a guest's; returns the guest id, or null for the app's token.
     */
    public String appOrGuest() {
        Gateway.Issued issued = StandIn.service(Gateway.class).check(header("Authorization"));
        if (issued == null) {
            throw Reply.refuse(401, "no valid token");
        }
        return issued.guestId;
    }

    @Override
    public String toString() {
        return method() + " " + request.getPath();
    }
}
