package com.talbeza.orlandoresort.controller.userinterface.alerts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment;
import com.talbeza.orlandoresort.model.state.AppStateManager;
import com.solranex.coredatalayer.model.alert.AlertEntity;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * The screen of one alert of a ride or show: its name, the choices of the alert's type, and save.
 * Saving stores the alert and ends the screen.
 */
abstract class AlertSettingFragment extends NetworkFragment {

    static final String KEY_ARG_ALERT = "KEY_ARG_ALERT";

    AlertEntity alert;

    private RadioGroup options;

    static Bundle createArguments(AlertEntity alert) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_ARG_ALERT, alert);
        return args;
    }

    /** The labels of the choices, in order; empty when the alert has none. */
    abstract List<String> optionLabels();

    /** The choice the alert holds now, or -1. */
    abstract int selectedOption();

    /** Registers the alert for the choice made and returns it as it is to be stored. */
    abstract AlertEntity applyOption(int option);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        alert = requireArguments().getParcelable(KEY_ARG_ALERT);
        View view = inflater.inflate(R.layout.fragment_set_alert, container, false);
        ((TextView) view.findViewById(R.id.fragment_set_alert_title)).setText(alert.getPoiName());
        options = view.findViewById(R.id.fragment_set_alert_options);
        List<String> labels = optionLabels();
        for (int i = 0; i < labels.size(); i++) {
            RadioButton button = new RadioButton(getContext());
            button.setId(View.generateViewId());
            button.setText(labels.get(i));
            options.addView(button);
            if (i == selectedOption()) {
                options.check(button.getId());
            }
        }
        view.findViewById(R.id.fragment_set_alert_save).setOnClickListener(v -> save());
        return view;
    }

    private void save() {
        int option = options.indexOfChild(options.findViewById(options.getCheckedRadioButtonId()));
        if (!optionLabels().isEmpty() && option < 0) {
            return;
        }
        AlertEntity stored = applyOption(option);
        stored.setCreatedDateInMillis(System.currentTimeMillis());
        Completable.fromAction(() -> coreDataLayerFacade.saveAlert(stored))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, Timber::e);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /** The id the alert service knows this device by: the session id the data layer fetches and deletes alerts under. */
    static String deviceId() {
        return AppStateManager.getInstance().getSessionId();
    }
}
