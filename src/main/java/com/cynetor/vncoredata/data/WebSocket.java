package com.cynetor.vncoredata.data;

import java.net.URI;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * A web socket client for the notify host. OkHttp does the protocol; this class turns its events
 * into the Listener calls that WebSocketActivity handles, and can connect again after a drop.
 */
public class WebSocket {

    public interface Listener {
        void onConnect();

        void onMessage(String message);

        void onMessage(byte[] data);

        void onDisconnect(int code, String reason);

        void onError(Exception error);

        void onSuccessfulDisconnect();

        void onUnseccessfullDisconnect(Exception error);
    }

    private static final int NORMAL_CLOSURE = 1000;

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .pingInterval(30, TimeUnit.SECONDS)
            .build();

    private final URI uri;
    private final Listener listener;
    private final List<String[]> extraHeaders;
    private okhttp3.WebSocket socket;
    private boolean closing;

    /**
     * @param extraHeaders name and value pairs sent with the opening request; may be null.
     */
    public WebSocket(URI uri, Listener listener, List<String[]> extraHeaders) {
        this.uri = uri;
        this.listener = listener;
        this.extraHeaders = extraHeaders;
    }

    /**
     * Opens the socket, dropping an earlier one of this client.
     */
    public synchronized void connect() {
        if (socket != null) {
            socket.cancel();
        }
        closing = false;
        Request.Builder request = new Request.Builder().url(uri.toString());
        if (extraHeaders != null) {
            for (String[] header : extraHeaders) {
                request.addHeader(header[0], header[1]);
            }
        }
        socket = CLIENT.newWebSocket(request.build(), new Events());
    }

    public synchronized void disconnect() {
        if (socket != null) {
            closing = true;
            if (!socket.close(NORMAL_CLOSURE, null)) {
                socket.cancel();
            }
        }
    }

    public synchronized void send(String data) {
        if (socket != null) {
            socket.send(data);
        }
    }

    private class Events extends WebSocketListener {

        private boolean isCurrent(okhttp3.WebSocket webSocket) {
            synchronized (WebSocket.this) {
                return webSocket == socket;
            }
        }

        @Override
        public void onOpen(okhttp3.WebSocket webSocket, Response response) {
            if (isCurrent(webSocket)) listener.onConnect();
        }

        @Override
        public void onMessage(okhttp3.WebSocket webSocket, String text) {
            if (isCurrent(webSocket)) listener.onMessage(text);
        }

        @Override
        public void onMessage(okhttp3.WebSocket webSocket, ByteString bytes) {
            if (isCurrent(webSocket)) listener.onMessage(bytes.toByteArray());
        }

        @Override
        public void onClosing(okhttp3.WebSocket webSocket, int code, String reason) {
            webSocket.close(NORMAL_CLOSURE, null);
        }

        @Override
        public void onClosed(okhttp3.WebSocket webSocket, int code, String reason) {
            if (!isCurrent(webSocket)) return;
            if (closing) {
                listener.onSuccessfulDisconnect();
            } else {
                listener.onDisconnect(code, reason);
            }
        }

        @Override
        public void onFailure(okhttp3.WebSocket webSocket, Throwable t, Response response) {
            if (!isCurrent(webSocket)) return;
            Exception error = t instanceof Exception ? (Exception) t : new Exception(t);
            if (closing) {
                listener.onUnseccessfullDisconnect(error);
            } else {
                listener.onError(error);
            }
        }
    }
}
