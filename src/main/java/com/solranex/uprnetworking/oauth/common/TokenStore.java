/*
 * Keeps the access, refresh, registered and unregistered tokens as Gson JSON in one private
 * SharedPreferences file, and refreshes them through OAuthClient. The access, registered and
 * unregistered tokens are saved together with the gateway host current at save time. The has*
 * checks accept a token only while that host still matches, so switching hosts makes old tokens
 * count as absent. Because OAuthClient's calls execute during subscribe, each refresh method lets
 * its handlers record the outcome in a one-element Boolean array and then returns that flag. The
 * refresh methods and saveTokensFromResponse share the class lock, so they run one at a time, and
 * a failed registered-token refresh logs the user off.
 */
package com.solranex.uprnetworking.oauth.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.solranex.uprnetworking.NetworkManager;
import com.solranex.uprnetworking.common.CacheHelper;
import com.solranex.uprnetworking.oauth.AuthManager;
import com.solranex.uprnetworking.oauth.apptoken.GetUnRegisteredOAuthTokenResponse;
import com.solranex.uprnetworking.oauth.registeredtoken.RegisteredToken;
import com.solranex.uprnetworking.oauth.registeredtoken.refreshtoken.GetRegisteredOAuthTokenWithRefreshTokenResponse;

import retrofit2.Response;

public class TokenStore {

    private static final String AUTH_SP_FILE = "OAUTH_SHARED_PREFERENCES_FILE";

    // access token
    private static final String AT_KEY = "OAUTH_PREFERENCES_ACCESS_TOKEN_KEY";
    /**
     * Holds the gateway host that was current when the access token was saved;
     * isGatewayHostMatching compares against it.
     */
    private static final String AT_GH_KEY = "OAUTH_PREFERENCES_ACCESS_TOKEN_GATEWAY_HOST";

    // refresh token
    static final String RT_KEY = "OAUTH_PREFERENCES_REFRESH_TOKEN_KEY";

    // registered token
    static final String RGT_KEY = "OAUTH_PREFERENCES_REGISTERED_TOKEN_KEY";
    private static final String RGT_GH_KEY = "OAUTH_PREFERENCES_REGISTERED_TOKEN_GATEWAY_HOST";

    // unregistered token
    private static final String UT_KEY = "OAUTH_PREFERENCES_UNREGISTERED_TOKEN_KEY";
    private static final String UT_GH_KEY = "OAUTH_PREFERENCES_UNREGISTERED_TOKEN_GATEWAY_HOST";

    /**
     * Opened in the static initializer, so the NetworkManager app host must already have a context
     * the first time any TokenStore member is used.
     */
    private static SharedPreferences preferences
            = NetworkManager.getInstance()
            .getAppHost()
            .getContext()
            .getSharedPreferences(AUTH_SP_FILE, Context.MODE_PRIVATE);

    //region getters/setters
    public static OAuthToken getRegisteredToken() {
        // An absent key gives null JSON, which Gson turns into a null token rather than throwing.
        String json = preferences.getString(RGT_KEY, null);
        return new Gson().fromJson(json, OAuthToken.class);
    }

    public static OAuthToken getUnregisteredToken() {
        String json = preferences.getString(UT_KEY, null);
        return new Gson().fromJson(json, OAuthToken.class);
    }

    /**
     * commit writes synchronously and its result is the return value. The gateway host is saved in
     * the same edit, so the token and its host are written together.
     */
    public static boolean saveAccessToken(OAuthToken token) {
        String json = new Gson().toJson(token);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString(AT_KEY, json);
        editor.putString(AT_GH_KEY, NetworkManager.getInstance().getNetworkDelegate().getGatewayHost());

        return editor.commit();
    }

    /**
     * No gateway host is stored with the refresh token, so nothing here ties it to a host.
     */
    public static boolean saveRefreshToken(OAuthToken token) {
        String json = new Gson().toJson(token);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString(RT_KEY, json);

        return editor.commit();
    }

    public static boolean saveRegisteredToken(OAuthToken token) {
        String json = new Gson().toJson(token);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(RGT_KEY, json);
        editor.putString(RGT_GH_KEY, NetworkManager.getInstance().getNetworkDelegate().getGatewayHost());

        return editor.commit();
    }

    public static boolean saveUnregisteredToken(OAuthToken token) {
        String json = new Gson().toJson(token);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(UT_KEY, json);
        editor.putString(UT_GH_KEY, NetworkManager.getInstance().getNetworkDelegate().getGatewayHost());

        return editor.commit();
    }

    /**
     * static synchronized shares the class lock with the refresh methods. Returns false without
     * writing anything when the response lacks an access token or a type.
     */
    public synchronized static boolean saveTokensFromResponse(RegisteredToken response) {
        if (response.tokensAvailable()) {
            OAuthToken token = new OAuthToken(response.getmTokenType(), response.getmAccessToken());
            saveRegisteredToken(token);

            if (response.refreshTokenAvailable()) {
                // The same object is reused for the refresh token. The registered token was
                // already serialized by saveRegisteredToken, so changing the value here does not
                // alter what was stored, and the refresh token keeps the access token's type.
                token.setToken(response.getmRefreshToken());
                saveRefreshToken(token);
            } else clearRefreshToken();

            return true;
        }
        return false;
    }
    //endregion

    //region tokens cleaners
    public static void clearAllTokens() {
        // Only the refresh and registered tokens are removed; the access and unregistered tokens
        // stay stored.
        clearRefreshToken();
        clearRegisteredToken();

        // state 1 marks a logged off user
        AuthManager.getInstance().setState(1);
        CacheHelper.clearCache(NetworkManager.getInstance().getAppHost().getContext());
    }

    public static void clearAccessToken() {
        SharedPreferences.Editor editor = preferences.edit();
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after this already sees both keys gone.
        editor.remove(AT_KEY).apply();
        editor.remove(AT_GH_KEY).apply();
    }

    public static void clearRefreshToken() {
        preferences.edit().remove(RT_KEY).apply();
    }

    public static void clearRegisteredToken() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(RGT_KEY).apply();
        editor.remove(RGT_GH_KEY).apply();
    }

    public static void clearUnregisteredToken() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(UT_KEY).apply();
        editor.remove(UT_GH_KEY).apply();
    }
    //endregion

    //region availability validations
    public static boolean hasAccessToken() {
        return getAccessToken() != null && isGatewayHostMatching(AT_GH_KEY);
    }

    public static boolean hasRegisteredToken() {
        return getRegisteredToken() != null && isGatewayHostMatching(RGT_GH_KEY);
    }

    /**
     * A missing stored host gives false, because equals against null is false.
     */
    private static boolean isGatewayHostMatching(String keyName) {
        String gatewayHost = preferences.getString(keyName, null);
        return NetworkManager.getInstance().getNetworkDelegate().getGatewayHost().equals(gatewayHost);
    }

    public static boolean hasUnregisteredToken() {
        return getUnregisteredToken() != null && isGatewayHostMatching(UT_GH_KEY);
    }
    //endregion

    //region API Calls for Refresh and Access Tokens

    //region handlers
    private static void handleAccessTokenResponse(Boolean[] isAccessTokenUpdated,
                                                  Response<GetUnRegisteredOAuthTokenResponse> response)
            throws Exception {
        // On success the token is saved and the flag keeps its initial true; a null, failed or
        // empty response sets the flag to false.
        if (response != null && response.isSuccessful() && response.body() != null) {
            OAuthToken token = new OAuthToken(
                    response.body().getmTokenType(),
                    response.body().getmAccessToken()
            );
            saveAccessToken(token);
        } else {
            isAccessTokenUpdated[0] = false;
        }
    }

    private static void handleAccessTokenError(Boolean[] isAccessTokenUpdated,
                                               Throwable throwable)
            throws Exception {
        // A thrown network or parse error also reports failure here instead of reaching the
        // caller.
        isAccessTokenUpdated[0] = false;
    }

    private static void handleUnregisteredTokenResponse(Boolean[] isUnregisteredTokenUpdated,
                                                        Response<GetUnRegisteredOAuthTokenResponse> response)
            throws Exception {
        if (response != null && response.isSuccessful() && response.body() != null) {
            OAuthToken token = new OAuthToken(
                    response.body().getmTokenType(),
                    response.body().getmAccessToken()
            );
            saveUnregisteredToken(token);
        } else {
            isUnregisteredTokenUpdated[0] = false;
        }
    }

    private static void handleUnregisteredTokenError(Boolean[] isUnregisteredTokenUpdated,
                                                     Throwable throwable)
            throws Exception {
        isUnregisteredTokenUpdated[0] = false;
    }

    private static void handleRefreshTokenResponse(Boolean[] isTokenUpdated,
                                                   Response<GetRegisteredOAuthTokenWithRefreshTokenResponse> response)
            throws Exception {
        // Success here also requires saveTokensFromResponse to find an access token and a type.
        // That method takes the class lock, which refreshRegisteredToken already holds; Java
        // allows this because the lock is reentrant.
        isTokenUpdated[0] = (response != null && response.isSuccessful()
                && response.body() != null && saveTokensFromResponse(response.body()));
    }

    private static void handleRefreshTokenError(Boolean[] isTokenUpdated,
                                                Throwable throwable)
            throws Exception {
        // token not updated and deal gracefully with the error not letting the app crash
        isTokenUpdated[0] = false;
    }
    //endregion

    public synchronized static boolean refreshAccessToken(OAuthToken failingToken) {
        // A one-element array lets the handler lambdas write the result, since captured locals
        // must be effectively final. It starts as true, so a call that needs no refresh reports
        // success.
        final Boolean[] isAccessTokenUpdated = new Boolean[] {true};

        OAuthToken currentAccessToken = getAccessToken();

        // only update if no available token or if the failing one match the current alive one
        if (null == currentAccessToken || !currentAccessToken.isComplete() || currentAccessToken.equals(failingToken)) {
            // Example: if another thread already replaced the token that failed, the stored token
            // no longer equals failingToken, so no call is made and true is returned. Otherwise
            // the old token is removed first, so a failed request leaves none stored.
            clearAccessToken();
            OAuthClient.getInstance().requestClientCredentials(NetworkManager.getInstance())
                    .subscribe(
                            response -> handleAccessTokenResponse(isAccessTokenUpdated, response),
                            throwable -> handleAccessTokenError(isAccessTokenUpdated, throwable)
                    );
        }

        // When a request was made, one of the handlers has already run by the time subscribe
        // returns.
        return isAccessTokenUpdated[0];
    }

    public synchronized static boolean refreshUnregisteredToken(OAuthToken failingToken) {
        final Boolean[] isUnregisteredTokenUpdated = new Boolean[] { true };

        OAuthToken currentToken = getUnregisteredToken();

        // only update if no available token or if the failing one match the current alive one
        if (null == currentToken || !currentToken.isComplete() || currentToken.equals(failingToken)) {
            // Same rule as for the access token: the stale token is cleared before the request, so
            // a failure leaves no token for hasUnregisteredToken to accept.
            clearUnregisteredToken();
            OAuthClient.getInstance().requestUnregisteredToken()
                    .subscribe(
                        response -> handleUnregisteredTokenResponse(isUnregisteredTokenUpdated ,response),
                        throwable -> handleUnregisteredTokenError(isUnregisteredTokenUpdated, throwable)
                    );
        }

        return isUnregisteredTokenUpdated[0];
    }

    public synchronized static boolean refreshRegisteredToken(OAuthToken failingToken) {
        final Boolean[] isTokenUpdated = new Boolean[] {true};

        OAuthToken currentRegisteredToken = getRegisteredToken();

        // only update if no available token or if the failing one match the current alive one
        if (null == currentRegisteredToken || !currentRegisteredToken.isComplete() || currentRegisteredToken.equals(failingToken)) {
            // get the current refresh token to ask for new access token
            OAuthToken storedRefreshToken = getRefreshToken();
            // The stored refresh token may be absent, so its value is read with a null check.
            String refreshToken = storedRefreshToken != null ? storedRefreshToken.getToken() : null;

            if (null != refreshToken && !refreshToken.isEmpty()) {
                OAuthClient.getInstance().refreshUserToken(refreshToken).subscribe(
                        response -> handleRefreshTokenResponse(isTokenUpdated, response),
                        throwable -> handleRefreshTokenError(isTokenUpdated, throwable)
                );
            } else {
                // Without a refresh token no request is made and the update counts as failed. That
                // leads to clearAllTokens below and the logged-off state.
                isTokenUpdated[0] = false;
            }

            // force a logoff if a new access token could not be generated
            if (!isTokenUpdated[0]) clearAllTokens();
        }

        // True when the stored registered token was complete and differed from failingToken, or
        // when the refresh saved new tokens.
        return isTokenUpdated[0];
    }
    //endregion

    public static OAuthToken getAccessToken() {
        String json = preferences.getString(AT_KEY, null);
        return new Gson().fromJson(json, OAuthToken.class);
    }

    public static OAuthToken getRefreshToken() {
        // Not host-checked: there is no hasRefreshToken, and saveRefreshToken stores no gateway
        // host.
        String json = preferences.getString(RT_KEY, null);
        return new Gson().fromJson(json, OAuthToken.class);
    }
}
