/*
 * Attaches the stored unregistered (app) token and the client ID header to each request it lets
 * through OkHttp. A stored token is discarded first when it is absent or was saved for another
 * gateway host, and a new one is then fetched through TokenStore. If that fetch fails, the chain
 * is never called and a locally built 500 response is returned instead. The class is used as one
 * shared instance obtained from getInstance.
 */
package com.solranex.uprnetworking.oauth.apptoken;

import com.solranex.uprnetworking.NetworkManager;
import com.solranex.uprnetworking.oauth.common.OAuthToken;
import com.solranex.uprnetworking.oauth.common.TokenStore;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AppTokenInterceptor implements Interceptor {

    private static AtomicReference<AppTokenInterceptor> instance = new AtomicReference<>();

    /**
     * Creates the shared instance on the first call and returns that same object on later calls.
     */
    public static AppTokenInterceptor getInstance() {
        if (null == instance.get()) instance.set(new AppTokenInterceptor());
        return instance.get();
    }

    private AppTokenInterceptor() { }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        // drop a missing or stale unregistered token
        if (!TokenStore.hasUnregisteredToken()) TokenStore.clearUnregisteredToken();

        OAuthToken unregisteredToken = TokenStore.getUnregisteredToken();

        // if no app token try to re-fetch new one
        if (null == unregisteredToken) {
            // Passing null as the failing token still makes TokenStore fetch, because the stored
            // token is null at this point. The fetch finishes before this returns, so the re-read
            // below sees the newly saved token.
            if (TokenStore.refreshUnregisteredToken(null)) {
                unregisteredToken = TokenStore.getUnregisteredToken();
            }else{
                // cancel call gracefully
                return new Response.Builder()
                        .request(chain.request())
                        .protocol(Protocol.HTTP_1_0)
                        .code(500)
                        .body(ResponseBody.create(MediaType.parse("application/json"),"{" +
                                "\t\"httpCode\": \"500\"," +
                                "\"httpMessage\": \"Invalid data\"}"))
                        .message("No Token available to make the call")
                        .build();
            }
        }

        // add the token in the header of the call
        builder.header("X-IBM-Client-ID", NetworkManager.getInstance().getNetworkDelegate().getClientId());
        builder.header("Authorization", unregisteredToken.toString());

        return chain.proceed(builder.build());
    }
}
