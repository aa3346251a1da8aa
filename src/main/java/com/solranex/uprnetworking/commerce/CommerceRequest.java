/*
 * Retrofit callback base for commerce requests that routes results to ApiRequest's success and
 * failure handlers, using the host context. A successful response with a body is stamped with its
 * status code and raw response before handleSuccess. A 401 requeues the request, with extra
 * session handling only when AuthManager is in state 1. Everything else goes to handleFailure.
 */
package com.solranex.uprnetworking.commerce;

import com.solranex.uprnetworking.NetworkManager;
import com.solranex.uprnetworking.common.RequestInfo;
import com.solranex.uprnetworking.common.NetworkUtils;
import com.solranex.uprnetworking.oauth.AuthManager;
import com.solranex.uprnetworking.request.ApiRequest;
import com.solranex.uprnetworking.request.BaseRequest;
import com.solranex.uprnetworking.response.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public abstract class CommerceRequest<T extends ApiResponse> extends ApiRequest<T> implements Callback<T> {

    protected CommerceRequest(Class<T> responseClazz, String clientId, int priority, int retries, BaseRequest baseRequest) {
        super(responseClazz, clientId, priority, retries, baseRequest);
    }

    private void logoutOnUnauthorized() {
        NetworkManager.getInstance().getAppHost().resetSession();
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Timber.d("onFailure");
        super.handleFailure(NetworkManager.getInstance().getAppHost().getContext(), null, t);

    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        Timber.d("handleDataResponse");

        if (response.isSuccessful()) {
            T result = response.body();

            // A successful response with a null body falls through to handleFailure below.
            if (result != null) {
                result.setHttpStatusCode(response.code());
                result.setNewResponse(response);

                super.handleSuccess(NetworkManager.getInstance().getAppHost().getContext(), result);
                return;
            }
        } else if (response.code() == 401 && AuthManager.getInstance().getState() == 1) {
            // Switch the auth state, pause the queue, requeue this request and clear the stored token
            AuthManager.getInstance().setState(2);
            NetworkUtils.stopNetworkService();
            NetworkUtils.addRequest(this);
            NetworkManager.getInstance().getAppHost().storeCredential(NetworkManager.getInstance().getAppHost().getTokenKey(), "");

            // Only a 401 seen in state 1 resets the session; later 401s arrive in state 2 and take
            // the branch below.
            logoutOnUnauthorized();
            return;
        } else if (response.code() == 401 && AuthManager.getInstance().getState() == 2) {
            // In state 2 the request is only queued again, without clearing credentials or
            // stopping the service; a 401 in any other state reaches handleFailure.
            NetworkUtils.addRequest(this);
            return;
        }
        super.handleFailure(NetworkManager.getInstance().getAppHost().getContext(), response, null);
    }

    @Override
    public RequestInfo getListener() {
        // Each call returns a new CommerceConfig, which re-reads the host's registration status at
        // that moment.
        return new CommerceConfig();
    }

}
