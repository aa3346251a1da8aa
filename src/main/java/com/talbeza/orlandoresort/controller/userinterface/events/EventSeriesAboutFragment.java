/*
 * Shows an event series' venue, name, description and dates, then adds a ReservationBinder for the
 * series. onCreateView reads the series from the arguments and observes its venue name and date
 * list from the core data layer on the view lifecycle. It then inflates the layout with all four
 * text views invisible. updateVenue reveals the venue, and updateDates fills and reveals the other
 * three texts before swapping the binder into the parent's container.
 */
package com.talbeza.orlandoresort.controller.userinterface.events;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Transformations;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment;
import com.solranex.coredatalayer.model.eventseries.EventSeries;
import com.solranex.coredatalayer.model.eventseries.EventSeriesDate;

import timber.log.Timber;

import java.util.List;

/**
 * Event series description fragment.
 *
 */
public class EventSeriesAboutFragment extends NetworkFragment {

    private static final String KEY_ARG_EVENT_SERIES = "KEY_ARG_EVENT_SERIES";

    /**
     * Read from the arguments in onCreateView, not onCreate, and stays null without arguments, in
     * which case nothing is observed and the texts stay invisible.
     */
    private EventSeries eventSeries;

    private TextView venueText;
    private TextView nameText;
    private TextView descText;
    private TextView dateText;

    /**
     * Creates an new instance of the {@link EventSeriesAboutFragment}.
     *
     */
    public static EventSeriesAboutFragment newInstance(EventSeries eventSeries) {
        Timber.d("newInstance");

        EventSeriesAboutFragment fragment = new EventSeriesAboutFragment();

        Bundle args = new Bundle();
        // The series is stored as Serializable, so EventSeries must implement it.
        args.putSerializable(KEY_ARG_EVENT_SERIES, eventSeries);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Timber.i("onCreateView: savedInstanceState %s null", savedInstanceState == null ? "==" : "!=");

        Bundle args = getArguments();
        if (args != null) {
            eventSeries = (EventSeries) args.getSerializable(KEY_ARG_EVENT_SERIES);
        }

        if (eventSeries != null) {
            // Observers are added before the text views are looked up. LiveData delivers only once
            // the view lifecycle is started, after this method returns, so the fields are set by
            // then. distinctUntilChanged drops repeated equal values, so an unchanged date list
            // does not commit the binder again.
            Transformations.distinctUntilChanged(coreDataLayerFacade.getNameLiveData(eventSeries.getVenueId())).observe(
                getViewLifecycleOwner(),
                this::updateVenue
            );

            Transformations.distinctUntilChanged(coreDataLayerFacade.getEventSeriesDates(eventSeries.getId())).observe(
                getViewLifecycleOwner(),
                this::updateDates
            );
        }

        // Init view
        View inflateView = inflater.inflate(R.layout.fragment_event_series_about, container, false);

        // Kept in fields because the live data callbacks update them later.
        venueText = inflateView.findViewById(R.id.fragment_event_series_about_venue_text);
        nameText = inflateView.findViewById(R.id.fragment_event_series_about_name_text);
        descText = inflateView.findViewById(R.id.fragment_event_series_about_desc_text);
        dateText = inflateView.findViewById(R.id.fragment_event_series_about_date_text);

        // Hidden until the data is loaded
        venueText.setVisibility(View.INVISIBLE);
        nameText.setVisibility(View.INVISIBLE);
        descText.setVisibility(View.INVISIBLE);
        dateText.setVisibility(View.INVISIBLE);

        return inflateView;
    }


    /**
     * Sets the venue text to given name.
     * If venue name is null, we set the venue text to the default venue name.
     *
     * @param name venue's name
     */
    private void updateVenue(String name) {
        // A null venue name falls back to the default venue string resource.
        if (name == null) {
            name = getString(R.string.event_venue_name_default);
        }
        venueText.setText(name);
        venueText.setVisibility(View.VISIBLE);
    }

    private void updateDates(List<EventSeriesDate> dates) {
        // The dates come from live data; the placeholder comes from the series passed in the
        // arguments.
        String dateString = ReservationPlaceholder.formatDates(dates, true, eventSeries.getDatePlaceholder(), true);
        dateText.setText(dateString);

        // this should always be set, but just in case
        nameText.setText(eventSeries.getDisplayName() == null ? "" : eventSeries.getDisplayName());
        // The name and description also come from the fixed series, but they are shown only once
        // dates arrive.
        descText.setText(eventSeries.getShortDescription());

        nameText.setVisibility(View.VISIBLE);
        descText.setVisibility(View.VISIBLE);
        dateText.setVisibility(View.VISIBLE);

        // A new binder is created on each distinct date emission.
        ReservationBinder binder = ReservationBinder.newInstance(eventSeries);

        // The parent's manager places the binder in a container outside this layout, and replace
        // swaps out any earlier binder. The commit is skipped after state is saved because
        // committing then throws IllegalStateException.
        FragmentManager fragmentManager = getParentFragmentManager();
        // Skip the transaction if the state has already been saved
        if (!fragmentManager.isStateSaved()) {
            // Add the Detail Feature List Fragment
            fragmentManager.beginTransaction()
                    .replace(R.id.detail_feature_list_container, binder)
                    .commit();
        }
    }
}
