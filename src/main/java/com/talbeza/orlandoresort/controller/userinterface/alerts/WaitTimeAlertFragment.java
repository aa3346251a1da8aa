package com.talbeza.orlandoresort.controller.userinterface.alerts;

import com.talbeza.hollywoodresort.R;
import com.solranex.coredatalayer.model.alert.AlertEntity;
import com.solranex.coredatalayer.model.alert.AlertTags;
import com.solranex.coredatalayer.model.alert.WaitTimeAlertBodyParams;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * A wait-time alert: the guest is told when a ride's wait falls to the chosen minutes or less.
 */
public class WaitTimeAlertFragment extends AlertSettingFragment {

    static final int[] THRESHOLDS = {10, 15, 20, 30, 45, 60};

    public static WaitTimeAlertFragment newInstance(AlertEntity alert) {
        WaitTimeAlertFragment fragment = new WaitTimeAlertFragment();
        fragment.setArguments(createArguments(alert));
        return fragment;
    }

    @Override
    List<String> optionLabels() {
        List<String> labels = new ArrayList<>();
        for (int threshold : THRESHOLDS) {
            labels.add(getString(R.string.alerts_list_wait_time_threshold, threshold));
        }
        return labels;
    }

    @Override
    int selectedOption() {
        for (int i = 0; i < THRESHOLDS.length; i++) {
            if (alert.getNotifyThresholdInMin() != null && alert.getNotifyThresholdInMin() == THRESHOLDS[i]) {
                return i;
            }
        }
        return -1;
    }

    @Override
    AlertEntity applyOption(int option) {
        int threshold = THRESHOLDS[option];
        coreDataLayerFacade.setWaitTimeAlert(new WaitTimeAlertBodyParams(deviceId(), alert.getPoiId(), threshold))
                .subscribeOn(Schedulers.io())
                .subscribe(response -> { }, Timber::e);
        alert.setAlertIdString(AlertTags.INSTANCE.waitTimeTag(alert.getPoiId()));
        alert.setNotifyThresholdInMin(threshold);
        return alert;
    }
}
