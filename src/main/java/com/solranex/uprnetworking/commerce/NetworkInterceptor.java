/*
 * Lets the NetworkDelegate add headers to each outgoing request and observe each raw response. The
 * request body is read into bytes so the delegate can inspect it, and the delegate's headers are
 * appended to the existing ones. After the request proceeds, the response body is read into a
 * string, handed to onResponse as bytes and rebuilt for the caller.
 */
package com.solranex.uprnetworking.commerce;

import com.solranex.uprnetworking.NetworkDelegate;
import com.solranex.uprnetworking.NetworkManager;

import java.io.IOException;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class NetworkInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        final NetworkDelegate networkDelegate = NetworkManager.getInstance().getNetworkDelegate();
        Request req = chain.request();
        Request.Builder reqBuilder = req.newBuilder();
        Headers headers = req.headers();

        RequestBody body = req.body();
        byte[] bodyBytes = null;
        if (body != null) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            bodyBytes = buffer.readByteArray();
        }
        Map<String, String> requestHeaders = networkDelegate.buildRequestHeaders(req.url().toString(), req.method(), headers.toMultimap(), bodyBytes);
        // A null or empty map leaves the original headers untouched.
        if (requestHeaders != null && !requestHeaders.isEmpty()) {
            Headers.Builder newBuilder = headers.newBuilder();
            for (Map.Entry<String, String> entry : requestHeaders.entrySet()) {
                final String k = entry.getKey();
                final String v = entry.getValue();
                if (k != null && v != null) {
                    // add appends, so a name already present ends up with two values rather than
                    // being replaced.
                    newBuilder.add(k, v);
                }
            }
            reqBuilder.headers(newBuilder.build());
        }
        Response res = chain.proceed(reqBuilder.build());
        ResponseBody resbody = res.body();
        byte[] bodyBytesOut = null;
        ResponseBody bodyOut = null;
        if (resbody != null) {
            // The body can only be read once, so it is rebuilt for the delegate and for the caller
            String bodyString = resbody.string();
            // Re-encoding the string gives the delegate the body bytes, while bodyOut stays unread
            // for the caller.
            bodyBytesOut = ResponseBody.create(resbody.contentType(), bodyString).bytes();
            bodyOut = ResponseBody.create(resbody.contentType(), bodyString);
        }
        networkDelegate.onResponse(req.url().toString(), res.headers().toMultimap(), bodyBytesOut, res.code());

        // With no response body, bodyOut stays null and the returned response carries no body.
        return res.newBuilder().body(bodyOut).build();
    }

}
