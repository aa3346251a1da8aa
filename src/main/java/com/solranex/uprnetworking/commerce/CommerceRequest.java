package com.solranex.uprnetworking.commerce;

import com.solranex.uprnetworking.NetworkManager;
import com.solranex.uprnetworking.common.RequestInfo;
import com.solranex.uprnetworking.common.RequestQueue;
import com.solranex.uprnetworking.oauth.AuthManager;
import com.solranex.uprnetworking.request.ApiRequest;
import com.solranex.uprnetworking.request.BaseRequest;
import com.solranex.uprnetworking.response.ApiResponse;

import retrofit2.t;

import timber.log.Timber;

public abstract class CommerceRequest<T extends ApiResponse> extends ApiRequest<T> implements retrofit2.d<T> {

    protected CommerceRequest(Class<T> responseClazz, String clientId, int priority, int retries, BaseRequest baseRequest) {
        super(responseClazz, clientId, priority, retries, baseRequest);
    }

    /**
     * Resets the host session after the stored token has been cleared.
     */
    private void logoutOnUnauthorized() {
        NetworkManager.getInstance().getAppHost().resetSession();
    }

    @Override
    public void a(retrofit2.b<T> call, Throwable t) {
        Timber.a("onFailure");
        super.handleFailure(NetworkManager.getInstance().getAppHost().getContext(), null, t);

    }

    @Override
    public void b(retrofit2.b<T> call, t<T> response) {
        Timber.a("handleDataResponse");

        if (response.g()) {
            T result = response.a();

            // A response with a null body falls through to handleFailure below.
            if (result != null) {
                result.setHttpStatusCode(response.b());
                result.setNewResponse(response);

                super.handleSuccess(NetworkManager.getInstance().getAppHost().getContext(), result);
                return;
            }
        } else if (response.b() == 401 && AuthManager.getInstance().getState() == 1) {
            // Switch the auth state, pause the queue, requeue this request and clear the stored token
            AuthManager.getInstance().setState(2);
            // The queue is stopped before this request is re-added.
            RequestQueue.stopNetworkService();
            RequestQueue.addRequest(this);
            NetworkManager.getInstance().getAppHost().storeCredential(NetworkManager.getInstance().getAppHost().getTokenKey(), "");

            logoutOnUnauthorized();
            return;
        } else if (response.b() == 401 && AuthManager.getInstance().getState() == 2) {
            // In state 2 a 401 only requeues; the token and session are left as they are.
            RequestQueue.addRequest(this);
            return;
        }
        // Reached for all other codes, and for a response with a null body.
        super.handleFailure(NetworkManager.getInstance().getAppHost().getContext(), response, null);
    }

    @Override
    public RequestInfo getListener() {
        return new CommerceConfig();
    }

}
