package com.talbeza.orlandoresort.controller.userinterface.parking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseFragment;
import com.talbeza.orlandoresort.model.state.parking.ParkingLocation;
import com.talbeza.orlandoresort.model.state.parking.ParkingStateProvider;

/**
 * Where the guest parked: the section (picked from the list of sections), level, row and notes.
 * Save keeps them for the next visit; clear forgets them.
 */
public class ParkingReminderFragment extends BaseFragment implements View.OnClickListener {

    public static final String FRAGMENT_TAG = "ParkingReminderFragment";

    static final int REQUEST_SECTION = 1;

    private static final String KEY_ARG_TITLE = "KEY_ARG_TITLE";
    private static final String KEY_ARG_SECTION = "KEY_ARG_SECTION";
    private static final String KEY_STATE_SECTION = "KEY_STATE_SECTION";

    private String section;
    private TextView sectionText;
    private EditText levelText;
    private EditText rowText;
    private EditText notesText;

    public static ParkingReminderFragment newInstance(String title, String section) {
        Bundle args = new Bundle();
        args.putString(KEY_ARG_TITLE, title);
        args.putString(KEY_ARG_SECTION, section);
        ParkingReminderFragment fragment = new ParkingReminderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parking_reminder, container, false);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ((TextView) view.findViewById(R.id.fragment_parking_reminder_title)).setText(args.getString(KEY_ARG_TITLE));
        sectionText = view.findViewById(R.id.fragment_parking_reminder_section);
        levelText = view.findViewById(R.id.fragment_parking_reminder_level);
        rowText = view.findViewById(R.id.fragment_parking_reminder_row);
        notesText = view.findViewById(R.id.fragment_parking_reminder_notes);

        section = savedInstanceState != null ? savedInstanceState.getString(KEY_STATE_SECTION) : args.getString(KEY_ARG_SECTION);
        if (savedInstanceState == null) {
            ParkingLocation saved = ParkingStateProvider.getCurrentLocation();
            levelText.setText(saved.getLevel());
            rowText.setText(saved.getRow());
            notesText.setText(saved.getNotes());
        }
        showSection();

        sectionText.setOnClickListener(this);
        view.findViewById(R.id.fragment_parking_reminder_save).setOnClickListener(this);
        view.findViewById(R.id.fragment_parking_reminder_clear).setOnClickListener(this);
        return view;
    }

    private void showSection() {
        sectionText.setText(TextUtils.isEmpty(section) ? getString(R.string.parking_reminder_select_section) : section);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_STATE_SECTION, section);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.fragment_parking_reminder_section) {
            startActivityForResult(new Intent(getContext(), ParkingSectionSelectActivity.class), REQUEST_SECTION);
        } else if (id == R.id.fragment_parking_reminder_save) {
            ParkingLocation location = new ParkingLocation();
            location.setSection(section);
            location.setLevel(levelText.getText().toString());
            location.setRow(rowText.getText().toString());
            location.setNotes(notesText.getText().toString());
            ParkingStateProvider.setCurrentLocation(location);
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (id == R.id.fragment_parking_reminder_clear) {
            section = null;
            levelText.setText(null);
            rowText.setText(null);
            notesText.setText(null);
            showSection();
            ParkingStateProvider.setCurrentLocation(new ParkingLocation());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SECTION && resultCode == Activity.RESULT_OK && data != null) {
            section = data.getStringExtra("ARG_SECTION_TITLE");
            showSection();
        }
    }
}
