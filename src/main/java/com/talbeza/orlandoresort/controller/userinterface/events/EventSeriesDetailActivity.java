/*
 * Shows one event series and switches its single fragment container between a list fragment and a
 * map. onCreate reads the series from the intent extras under the key newInstance uses. The
 * options menu picks the map or the list; the map is narrowed to the series' event and area POIs.
 * As the buy-tab callback, the activity opens the add-ons wizard for a clicked product. The wizard
 * is seeded with adult and child counts from the shared TicketFilterState, and an analytics action
 * is then recorded.
 */
package com.talbeza.orlandoresort.controller.userinterface.events;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.AddOnsWizardActivity;
import com.talbeza.orlandoresort.controller.userinterface.explore.FilterBarTabOption;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.TicketFilterState;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.PersonalizationExtrasProduct;
import com.solranex.analytics.constants.AnalyticsVariable;
import com.solranex.coredatalayer.model.eventseries.EventSeries;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * EventSeriesDetailActivity is the main page for the EventSeries section; it contains the {@link ExpressPassFragment}
 * and the {@link EventSeriesMapFragment}.
 *
 */
public class EventSeriesDetailActivity extends BaseNetworkActivity implements BuyTabItemCallback {
    /**
     * Null when the launching intent had no extras; the menu and buy-tab code check for that,
     * while onCreate hands it to ExpressPassFragment as is.
     */
    private EventSeries eventSeries;
    /**
     * Set through setPageName; buy-tab tracking below uses the series display name instead of this
     * field.
     */
    public String pageName = "none";

    /** The filter tab last chosen on the series' map, as the map sets it. */
    public String selectedFilterText;



    /**
     * Builds only the argument bundle; onCreate finds the series only when this bundle arrives as
     * the launching intent's extras, under the same key.
     */
    public static Bundle newInstance(EventSeries eventSeries) {
        Timber.i( "newInstance");

        Bundle args = new Bundle();
        args.putSerializable("KEY_ARG_EVENT_SERIES", eventSeries);
        return args;
    }

    /**
     * Tracking
     *
     * @param buyTabItemViewModel
     */
    public void trackBuyTabClick(PersonalizationExtrasProduct buyTabItemViewModel,String pageName) {

        // Nothing is tracked for a missing product, one with a null or empty name, or a null page
        // name. A null page name is what onBuyTabItemClicked passes when no series is loaded.
        if (buyTabItemViewModel == null || TextUtils.isEmpty(buyTabItemViewModel.getName())) {
            return;
        }
        if (pageName == null){
            return;
        }
        // A product named "Parking" gives "Parking Click", used both as the event name and as the
        // click variable.
        String eventValue = buyTabItemViewModel.getName() + " Click";

        Map<String, String> userDefinedVars = new HashMap<>();
        userDefinedVars.put("event","event124");
        userDefinedVars.put("event_name",eventValue);
        userDefinedVars.put(AnalyticsVariable.USER_ACTION_CLICK.getStringVal(), eventValue);
        userDefinedVars.put(AnalyticsVariable.USER_PAGE_NAME.getStringVal(), pageName);
        // The action is filed under the page name with a fixed label; the 124 in the array is the
        // same number as in the "event124" entry above.
        analyticsTracker.trackAction(
                pageName,
                "Buy Tab Click",
                new int[]{124},
                null,
                userDefinedVars
        );
    }

    /**
     * Click receiver for Event add ons list on buy tab
     *
     * @param item
     */
    @Override
    public void onBuyTabItemClicked(PersonalizationExtrasProduct item) {

        // A null product is ignored entirely: no wizard is started and nothing is tracked.
        if (item != null) {
            // The shared filter state is read when the click happens, so counts chosen on other
            // screens carry into the wizard.
            TicketFilterState mTicketFilterState = TicketFilterState.getInstance();
            Intent intent = new AddOnsWizardActivity.Builder(this)
                    .setProduct(item)
                    .setAdultCount(mTicketFilterState.getAdultCount())
                    .setChildCount(mTicketFilterState.getChildCount())
                    .build();

            // The wizard's result comes back to this activity under request code 101.
            startActivityForResult(intent, 101);

            // This local shadows the pageName field; it stays null when no series is loaded, which
            // makes tracking skip the click.
            String pageName = null;
            EventSeries series = this.eventSeries;
            if (series != null) {
                pageName = series.getDisplayName();
            }
            trackBuyTabClick(item, pageName);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.i("onCreate: savedInstanceState " + (savedInstanceState == null ? "==" : "!=") + " null");

        setContentView(R.layout.activity_event_series_detail);

        Intent intent = getIntent();
        Bundle args = intent.getExtras();
        if (args != null) {
            eventSeries = (EventSeries) args.getSerializable("KEY_ARG_EVENT_SERIES");
        }

        // Runs only on first creation; after recreation the fragment manager restores whichever
        // fragment was showing, and adding one here would replace it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_event_series_detail_fragment_container,
                            ExpressPassFragment.newInstance(eventSeries)
                    )
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Timber.i("onOptionsItemSelected");

        switch (item.getItemId()) {

            case R.id.action_map:
                // allPoiIds holds ids of both kinds as numbers for the map, and the two string
                // lists feed one filter tab each. Example: event ids [5, null, 7] and POI ids [9]
                // give allPoiIds [5, 7, 9], tab one ["5", "7"] and tab two ["9"].
                List<Long> allPoiIds = new ArrayList<>();
                List<String> eventActivityPoiIds = new ArrayList<>();
                List<String> keyAreaPoiIds = new ArrayList<>();
                List<FilterBarTabOption> filterOptions = new ArrayList<>();

                if (eventSeries != null) {
                    if (eventSeries.getEventIds() != null) {
                        for (Long poiId : eventSeries.getEventIds()) {
                            if (poiId != null) {
                                allPoiIds.add(poiId);
                                eventActivityPoiIds.add(poiId.toString());
                            }
                        }
                    }

                    if (eventSeries.getPoiIds() != null) {
                        for (Long poiId : eventSeries.getPoiIds()) {
                            if (poiId != null) {
                                allPoiIds.add(poiId);
                                keyAreaPoiIds.add(poiId.toString());
                            }
                        }
                    }

                    // Both tabs are built once either list has ids, so one tab may carry an empty
                    // id array.
                    if (eventActivityPoiIds.size() != 0 || keyAreaPoiIds.size() != 0) {
                        // Upper-cased in Locale.US so the tab text does not change with the device
                        // locale; a missing name becomes an empty label.
                        String upperCaseSubType1 = eventSeries.getEventListDisplayName() != null ?
                                eventSeries.getEventListDisplayName().toUpperCase(Locale.US) : "";
                        String upperCaseSubType2 = eventSeries.getAttractionListDisplayName() != null ?
                                eventSeries.getAttractionListDisplayName().toUpperCase(Locale.US) : "";

                        FilterBarTabOption subType1 = new FilterBarTabOption(
                                upperCaseSubType1,
                                R.drawable.ic_filter_event_series_events,
                                true,
                                "table_point_of_interest.id",
                                0,
                                eventActivityPoiIds.toArray(new String[eventActivityPoiIds.size()])
                        );
                        FilterBarTabOption subType2 = new FilterBarTabOption(
                                upperCaseSubType2,
                                R.drawable.ic_filter_event_series_keyarea,
                                true,
                                "table_point_of_interest.id",
                                0,
                                keyAreaPoiIds.toArray(new String[keyAreaPoiIds.size()])
                        );

                        filterOptions.add(subType1);
                        filterOptions.add(subType2);
                    } else {
                        // No filter bar when there are no POIs to filter
                        filterOptions = null;
                    }
                }

                // With no series the map still opens, but with no ids, an empty rather than null
                // option list and a null series id.
                Long eventSeriesId = eventSeries != null ? eventSeries.getId() : null;
                // The replace is not added to the back stack, so Back leaves the activity instead
                // of returning to the previous fragment; the list branch behaves the same way.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.activity_event_series_detail_fragment_container,
                                EventSeriesMapFragment.newInstance(
                                        allPoiIds,
                                        28,
                                        filterOptions,
                                        eventSeriesId)
                        )
                        .commit();

                return true;

            case R.id.action_list:
                // Without a series the container is left as it is, yet true is still returned, so
                // the menu event counts as handled.
                if (eventSeries != null) {
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.activity_event_series_detail_fragment_container,
                                    ExpressPassFragment.newInstance(eventSeries)
                            )
                            .commit();
                }

                return true;
        }

        // Items other than map and list fall through to the base activity.
        return super.onOptionsItemSelected(item);
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }
}
