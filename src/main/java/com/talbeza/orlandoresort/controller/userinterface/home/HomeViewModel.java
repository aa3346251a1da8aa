/*
 * Sends alert requests to observers as LiveData, with each request wrapped in a OneTimeValue that
 * carries true.
 */
package com.talbeza.orlandoresort.controller.userinterface.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.solranex.core.utils.OneTimeValue;

public final class HomeViewModel extends ViewModel {

    private final MutableLiveData<OneTimeValue<Boolean>> alerts = new MutableLiveData<>();

    public final LiveData<OneTimeValue<Boolean>> getAlerts() { return alerts; }

    public final void triggerAlert() {
        // postValue allows calls from any thread; several posts made before the main thread runs
        // reach observers as the last one only.
        alerts.postValue(new OneTimeValue<>(Boolean.TRUE));
    }
}
