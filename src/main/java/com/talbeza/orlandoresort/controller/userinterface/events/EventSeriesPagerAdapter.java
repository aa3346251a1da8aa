package com.talbeza.orlandoresort.controller.userinterface.events;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.labels.HomeLabel;
import com.talbeza.orlandoresort.controller.userinterface.explore.list.ExploreListFragment;
import com.talbeza.orlandoresort.controller.userinterface.filter.FilterOptions;
import com.solranex.analytics.AnalyticsTracker;
import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.coredatalayer.model.eventseries.EventSeries;
import com.solranex.uprlocalization.LocalizedStrings;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Adapter that creates the different tabs on the Event Series Detail
 */
public class EventSeriesPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    private static final int ITEM_ID_ABOUT = 1000;
    private static final int ITEM_ID_EXPLORE = 1001;
    private static final int ITEM_ID_ATTRACTIONS = 1002;
    private static final int ITEM_ID_BUY = 1003;

    private final SparseIntArray pageIds;
    private final SparseArray<String> pageTitles;
    private EventSeries eventSeries;
    private String category;
    private Context context;
    private AnalyticsTracker analytics;
    
    // Queries for the events and attractions tabs
    private androidx.sqlite.db.SupportSQLiteQuery eventsFilter;
    private androidx.sqlite.db.SupportSQLiteQuery attractionsFilter;

    /**
     * Constructor for the tab adapter
     *
     * @param context The App's context
     * @param fm      The application FragmentManager
     * @param event   The event that we are creating the tabs for
     */
    /* package */
    EventSeriesPagerAdapter(
            final Context context,
            final FragmentManager fm,
            final EventSeries event,
            final CoreDataLayer coreDataLayer,
            final LocalizedStrings localizedStrings,
            AnalyticsTracker analytics) {
        // With no filter query, category stays null and the Buy tab receives null.
        this(context, fm, event, null, coreDataLayer, localizedStrings, analytics);
    }

    /**
     * Constructor for the tab adapter
     *
     * @param context     The App's context
     * @param fm          The application FragmentManager
     * @param event       The event that we are creating the tabs for
     * @param filterQuery The category that is passed to the Buy tab
     */
    /* package */
    EventSeriesPagerAdapter(
            final Context context,
            final FragmentManager fm,
            final EventSeries event,
            final String filterQuery,
            final CoreDataLayer coreDataLayer,
            final LocalizedStrings localizedStrings,
            AnalyticsTracker analytics) {
        super(fm,
            1);
            this.analytics = analytics;

        eventSeries = event;
        this.context = context;

        category = filterQuery;

        // The capacity of 3 covers the About, Events and Attractions tabs. The arrays grow if a
        // Buy tab is added.
        pageIds = new SparseIntArray(3);
        pageTitles = new SparseArray<String>(3);

        pageIds.append(0, ITEM_ID_ABOUT);
        pageTitles.append(0, context.getString(R.string.event_series_detail_tab_about));

        if (eventSeries != null) {
            // i is the next free tab position. About always sits at 0, so keys stay contiguous
            // (0..n-1) and each key equals its page index.
            int i = 1;


            if (eventSeries.getEventIds() != null && !eventSeries.getEventIds().isEmpty()) {
                pageIds.append(i, ITEM_ID_EXPLORE);
                // The events tab title comes from the event series when it is non-empty, otherwise
                // from the localized home events label.
                pageTitles.append(i, !TextUtils.isEmpty(eventSeries.getEventListDisplayName()) ?
                        eventSeries.getEventListDisplayName() :
                        localizedStrings.getString(HomeLabel.HOME_EVENTS.getKey()));

                i++;

                // The ids are copied into a new list that is handed to the query.
                List<Long> eventSeriesIds = new ArrayList<>();
                if (eventSeries.getEventIds() != null) {
                    eventSeriesIds.addAll(eventSeries.getEventIds());
                }

                eventsFilter = coreDataLayer.buildPoiListQuery(eventSeriesIds, new FilterOptions(null, 26).buildFilter());
            }

            // i is not incremented here because Attractions is the last tab added in the
            // constructor. addBuyTab finds its slot through getCount() instead.
            if ((eventSeries.getPoiIds() != null && !eventSeries.getPoiIds().isEmpty())) {
                pageIds.append(i, ITEM_ID_ATTRACTIONS);
                pageTitles.append(i, !TextUtils.isEmpty(eventSeries.getAttractionListDisplayName()) ?
                        eventSeries.getAttractionListDisplayName() :
                        context.getString(R.string.event_series_detail_tab_attractions));

                List<Long> attractionIds = new ArrayList<>();
                if (event.getPoiIds() != null) {
                    attractionIds.addAll(event.getPoiIds());
                }

                // When coreDataLayer is null, attractionsFilter stays null and is still passed to
                // the Attractions fragment.
                if (coreDataLayer != null) {
                    attractionsFilter = coreDataLayer.buildPoiIdsQuery(attractionIds, new FilterOptions(null, 27).buildFilter());
                }
            }
        }
    }

    /**
     * Track the selected page of the event.
     *
     * @param componentPlaceholder The name of the event series
     * @param placeholderName      The localized name of the tab
     */
    private void trackTabView(final String componentPlaceholder, final CharSequence placeholderName) {
        // The combined label is the series name and tab title joined by a space, e.g. "Summer
        // Fest" and "About" give "Summer Fest About".
        analytics.trackPageView("Planning", "Events", componentPlaceholder, componentPlaceholder + " " + placeholderName, null, null, null, null, null, true, null);
    }

    /**
     * Track the selected page of the event.
     *
     * @param position The index of the page we are viewing to track
     */
    private void trackPageView(final int position) {
        if (eventSeries != null) {

            final String name = eventSeries.getDisplayName();
            final CharSequence tabName = getPageTitle(position);

            // Tracking is skipped when either the series display name or the tab title is null or
            // empty.
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(tabName)) {
                trackTabView(name, tabName);
            }
        }
    }

    /**
     * Get the list of page type ids that will be used to populate this adapter.
     *
     * @return the index to page type mapping
     */
    public SparseIntArray getPageIds() {
        return pageIds;
    }

    /**
     * Quickly find the index for the given page ID.
     *
     * @param pageId the page ID
     *
     * @return the index of the page
     */
    public int indexOfPage(final int pageId) {
        // Returns -1 when the page type is absent. Because keys equal positions, the returned
        // index is also the pager position.
        return pageIds.indexOfValue(pageId);
    }

    /**
     * Adds Buy tab to existing adapter
     *
     * @return this adapter
     */
    public EventSeriesPagerAdapter addBuyTab() {

        int position = getCount();
        // Appending at getCount() keeps keys contiguous, because keys run 0..size-1. Each call
        // adds another Buy tab, and nothing prevents duplicates.
        pageIds.append(position, ITEM_ID_BUY);
        pageTitles.append(position, context.getString(R.string.event_series_detail_tab_buy));

        return this;
    }

    @Override
    public int getCount() {
        return pageIds.size();
    }

    @Override
    public Fragment getItem(final int position) {
        String eventName = null;
        String eventSeriesDisplayName = null;
        Long eventSeriesId = null;
        boolean eventSeriesHasExpirableTickets = false;

        if (eventSeries != null) {
            eventName = eventSeries.getDisclaimer();
            eventSeriesDisplayName = eventSeries.getDisplayName();

            eventSeriesId = eventSeries.getId();

            // A null hasExpirableTickets value is treated as false.
            if (eventSeries.getRequireSeparateTicket() != null) {
                eventSeriesHasExpirableTickets = eventSeries.getRequireSeparateTicket();
            }
        }

        // A position with no entry reads as 0, which matches no case, so it falls through to
        // default and getItem returns null.
        switch (pageIds.get(position)) {
            case ITEM_ID_ABOUT:
                // The page view is tracked whenever getItem builds a fragment, not each time the
                // tab is shown.
                trackPageView(position);
                return EventSeriesAboutFragment.newInstance(eventSeries);
            case ITEM_ID_EXPLORE:
                trackPageView(position);
                return ExploreListFragment.newEventsInstance(eventsFilter, 39, eventName,
                        eventSeriesId, eventSeriesHasExpirableTickets);
            case ITEM_ID_ATTRACTIONS:
                trackPageView(position);
                return ExploreListFragment.newAttractionsInstance(attractionsFilter,
                        36, eventSeriesId,
                        eventSeriesHasExpirableTickets);
            case ITEM_ID_BUY:
                trackPageView(position);

                return EventBuyTabFragment.newInstance(eventSeriesDisplayName, eventName, category);
            default: {
                Timber.w("getItem: No fragment available for position = %s", position);
            }
        }

        return null;
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        // Returns null for positions that were never added.
        return pageTitles.get(position);
    }
}
