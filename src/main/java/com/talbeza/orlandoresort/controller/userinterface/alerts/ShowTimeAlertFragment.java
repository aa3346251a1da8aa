package com.talbeza.orlandoresort.controller.userinterface.alerts;

import android.app.AlarmManager;
import android.content.Context;

import com.solranex.coredatalayer.model.alert.AlertEntity;
import com.solranex.coredatalayer.model.alert.AlertTags;
import com.solranex.coredatalayer.model.alert.AlertTimeParser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A show-time alert: an alarm fires the chosen minutes before the show starts.
 */
public class ShowTimeAlertFragment extends AlertSettingFragment {

    static final int[] MINUTES_BEFORE = {0, 5, 15, 30, 60, 120};

    public static ShowTimeAlertFragment newInstance(AlertEntity alert) {
        ShowTimeAlertFragment fragment = new ShowTimeAlertFragment();
        fragment.setArguments(createArguments(alert));
        return fragment;
    }

    @Override
    List<String> optionLabels() {
        List<String> labels = new ArrayList<>();
        for (int minutes : MINUTES_BEFORE) {
            labels.add(AlertNotificationHelper.getIntervalLabel(getResources(), minutes));
        }
        return labels;
    }

    @Override
    int selectedOption() {
        for (int i = 0; i < MINUTES_BEFORE.length; i++) {
            if (alert.getNotifyMinBefore() != null && alert.getNotifyMinBefore() == MINUTES_BEFORE[i]) {
                return i;
            }
        }
        return -1;
    }

    @Override
    AlertEntity applyOption(int option) {
        int minutesBefore = MINUTES_BEFORE[option];
        String alertId = AlertTags.INSTANCE.showTimeTag(alert.getPoiId(), alert.getShowTime());
        alert.setAlertIdString(alertId);
        alert.setNotifyMinBefore(minutesBefore);

        Date alertTime = AlertTimeParser.INSTANCE.parseWithOffset(alert.getShowTime(), minutesBefore);
        AlarmManager alarmManager = (AlarmManager) requireContext().getSystemService(Context.ALARM_SERVICE);
        if (alertTime != null && alarmManager != null) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, alertTime.getTime(),
                    AlertNotificationHelper.createTriggerShowAlertIntent(alertId, alert.getPoiId()));
        }
        return alert;
    }
}
