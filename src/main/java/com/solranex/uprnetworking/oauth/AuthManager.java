package com.solranex.uprnetworking.oauth;

import com.solranex.uprnetworking.NetworkManager;
import com.solranex.uprnetworking.common.CacheHelper;
import com.solranex.uprnetworking.common.NetworkUtils;

public class AuthManager {
    private static AuthManager instance;
    /**
     * 0 is both the start value and the reset value. The access and registered token
     * authenticators only refresh while the state is 0.
     */
    private int state;

    private AuthManager() {
        state = 0;
    }

    public synchronized static AuthManager getInstance() {
        if (instance == null) {
            instance = new AuthManager();
        }
        return instance;
    }

    public int getState() {
        return state;
    }

    /**
     * Also cancels queued requests and deletes the HTTP cache. Needs a context from
     * NetworkManager's app host.
     */
    public void reset() {
        state = 0;
        NetworkUtils.clearQueue();
        CacheHelper.clearCache(NetworkManager.getInstance().getAppHost().getContext());
    }

    public void setState(int newState) {
        state = newState;
    }
}
