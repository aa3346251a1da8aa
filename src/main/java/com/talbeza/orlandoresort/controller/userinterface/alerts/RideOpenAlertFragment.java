package com.talbeza.orlandoresort.controller.userinterface.alerts;

import com.solranex.coredatalayer.model.alert.AlertEntity;
import com.solranex.coredatalayer.model.alert.AlertTags;
import com.solranex.coredatalayer.model.alert.RideOpenAlertBodyParams;

import java.util.Collections;
import java.util.List;

import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * A ride-open alert: the guest is told when a closed ride opens.
 */
public class RideOpenAlertFragment extends AlertSettingFragment {

    public static RideOpenAlertFragment newInstance(AlertEntity alert) {
        RideOpenAlertFragment fragment = new RideOpenAlertFragment();
        fragment.setArguments(createArguments(alert));
        return fragment;
    }

    @Override
    List<String> optionLabels() {
        return Collections.emptyList();
    }

    @Override
    int selectedOption() {
        return -1;
    }

    @Override
    AlertEntity applyOption(int option) {
        coreDataLayerFacade.setRideOpenAlert(new RideOpenAlertBodyParams(deviceId(), alert.getPoiId()))
                .subscribeOn(Schedulers.io())
                .subscribe(response -> { }, Timber::e);
        alert.setAlertIdString(AlertTags.INSTANCE.rideOpenTag(alert.getPoiId()));
        return alert;
    }
}
