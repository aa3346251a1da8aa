/*
 * Shows an event series schedule as a read-only list. newInstance copies the dates into a
 * parcelable array list in the arguments. onCreate rebuilds the items from those arguments into a
 * new view model on every creation and registers this fragment as the item callback. onCreateView
 * only binds that model.
 */
package com.talbeza.orlandoresort.controller.userinterface.events;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.talbeza.orlandoresort.controller.userinterface.global.BaseFragment;
import com.talbeza.orlandoresort.databinding.EventScheduleFragmentBinding;
import com.solranex.core.binding.BaseBindingItem;
import com.solranex.coredatalayer.model.eventseries.EventSeriesDate;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that displays event series schedule
 *
 */

public class EventScheduleFragment extends BaseFragment implements EventScheduleItemCallback {

    /**
     * The arguments key holds the date list.
     */
    private static final String KEY_ARG_EVENT_DATES = "KEY_ARG_EVENT_DATES";

    /**
     * Stays null when the fragment has no arguments.
     */
    private List<EventSeriesDate> eventDates;

    private EventScheduleViewModel viewModel;

    public static EventScheduleFragment newInstance(List<EventSeriesDate> eventDates) {
        EventScheduleFragment newInstance = new EventScheduleFragment();

        Bundle args = new Bundle();
        // A copy is needed because putParcelableArrayList takes an ArrayList; eventDates must be
        // non-null, or the constructor throws.
        ArrayList<EventSeriesDate> eventSeriesDateArrayList = new ArrayList<>(eventDates);
        args.putParcelableArrayList(KEY_ARG_EVENT_DATES, eventSeriesDateArrayList);
        newInstance.setArguments(args);

        return newInstance;
    }

    @Override
    public void onItemClick(EventScheduleItem item) {
        // Do nothing, items are read only
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Logs whether this creation restores saved state.
        Timber.i("onCreate: savedInstanceState " + (savedInstanceState == null ? "==" : "!=") + " null");

        Bundle args = getArguments();
        if (args != null) {
            eventDates = args.getParcelableArrayList(KEY_ARG_EVENT_DATES);
        }

        // Items are built from the arguments on every creation: the arguments survive recreation,
        // and the view model's parcel carries no items.
        viewModel = new EventScheduleViewModel();

        List<BaseBindingItem> items = EventScheduleItem.fromEventDatesList(eventDates, getContext());
        viewModel.setItems(items);

        // Clicks reach onItemClick, which ignores them, so the items stay read only.
        viewModel.setActionCallback(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing the container with false gives the root layout params without adding it to the
        // container.
        EventScheduleFragmentBinding binding = EventScheduleFragmentBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }
}
