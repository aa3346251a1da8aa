/*
 * The servers' stand-in: what a handler answers: a status, headers and a body (JSON written with
 * Gson from a JsonElement, a map, a list or a plain object; text; or bytes), or a web socket. Reply.refuse builds the
 * exception a handler throws to refuse a call.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

public final class Reply {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Thrown by a handler to answer with an error reply. */
    public static final class Refusal extends RuntimeException {
        final Reply reply;

        Refusal(Reply reply, String message) {
            super(message);
            this.reply = reply;
        }
    }

    private final int code;
    private final Buffer body;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private WebSocketListener webSocket;

    private Reply(int code, String body, String contentType) {
        this(code, new Buffer().writeUtf8(body), contentType);
    }

    private Reply(int code, Buffer body, String contentType) {
        this.code = code;
        this.body = body;
        if (contentType != null) {
            headers.put("Content-Type", contentType);
        }
    }

    /** 200 with the value as JSON. */
    public static Reply json(Object value) {
        return json(200, value);
    }

    public static Reply json(int code, Object value) {
        return new Reply(code, value instanceof String ? (String) value : GSON.toJson(value),
                "application/json; charset=utf-8");
    }

    public static Reply text(int code, String text) {
        return new Reply(code, text, "text/plain; charset=utf-8");
    }

    /** 200 with these bytes (a file, an archive). */
    public static Reply bytes(String contentType, byte[] bytes) {
        return new Reply(200, new Buffer().write(bytes), contentType);
    }

    /** Upgrades the call to a web socket that this listener serves. */
    public static Reply webSocket(WebSocketListener listener) {
        Reply reply = new Reply(101, "", null);
        reply.webSocket = listener;
        return reply;
    }

    /** A status with an empty body. */
    public static Reply status(int code) {
        return new Reply(code, "", null);
    }

    /** The exception that refuses a call with this code and a JSON body naming the reason. */
    public static Refusal refuse(int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("httpCode", String.valueOf(code));
        body.addProperty("httpMessage", message);
        return new Refusal(json(code, body), message);
    }

    /** The exception that refuses a call with this reply. */
    public static Refusal refuse(Reply reply, String message) {
        return new Refusal(reply, message);
    }

    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public int code() {
        return code;
    }

    MockResponse toResponse() {
        if (webSocket != null) {
            return new MockResponse().withWebSocketUpgrade(webSocket);
        }
        MockResponse response = new MockResponse().setResponseCode(code).setBody(body.clone());
        for (Map.Entry<String, String> header : headers.entrySet()) {
            response.setHeader(header.getKey(), header.getValue());
        }
        return response;
    }
}
