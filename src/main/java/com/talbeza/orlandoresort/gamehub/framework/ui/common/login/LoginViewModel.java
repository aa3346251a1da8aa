/*
 * Exposes a one-value login signal: callers observe getLoginEvent, and postLoginSuccess posts TRUE
 * to it.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.common.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class LoginViewModel extends ViewModel {
    private final MutableLiveData<Boolean> loginEvent = new MutableLiveData<>();

    public final LiveData<Boolean> getLoginEvent() {
        return this.loginEvent;
    }

    public final void postLoginSuccess() {
        // postValue may be called off the main thread, and observers receive nothing until the
        // first post.
        this.loginEvent.postValue(Boolean.TRUE);
    }
}
