package com.talbeza.orlandoresort.controller.userinterface.debug;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.talbeza.orlandoresort.controller.userinterface.global.BaseToolbarActivity;
import com.talbeza.orlandoresort.model.state.debug.DebugSettings;
import com.talbeza.orlandoresort.model.state.debug.DebugState;

/**
 * The debug options (opened by the debug-options deep link): the toggles of {@link DebugSettings}
 * that the app reads through {@link DebugState}, each saved as soon as it changes, and the deep
 * link tester.
 */
public class DebugOptionsActivity extends BaseToolbarActivity {

    private interface Toggle {
        void set(DebugSettings settings, boolean on);
    }

    private LinearLayout list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("Debug options");

        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(list);
        setContentView(scrollView);

        DebugSettings settings = DebugState.getInstance().getSettings();
        addToggle("Show geofences on the map", settings.getShowGeofencesOnMap(), DebugSettings::setShowGeofencesOnMap);
        addToggle("Unlock all beacons", settings.getUnlockAllBeacons(), DebugSettings::setUnlockAllBeacons);
        addToggle("Empty game hub dashboard", settings.getMockGameHubEmptyResponse(), DebugSettings::setMockGameHubEmptyResponse);

        Button deepLinks = new Button(this);
        deepLinks.setText("Deep link tester");
        deepLinks.setOnClickListener(v -> startActivity(DeepLinkTestActivity.createIntent(this)));
        list.addView(deepLinks, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void addToggle(String label, boolean on, Toggle toggle) {
        SwitchCompat row = new SwitchCompat(this);
        row.setText(label);
        row.setChecked(on);
        row.setOnCheckedChangeListener((button, checked) -> {
            DebugSettings settings = DebugState.getInstance().getSettings();
            toggle.set(settings, checked);
            DebugState.getInstance().saveSettings(settings);
        });
        list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
