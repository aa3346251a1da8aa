package com.talbeza.orlandoresort.controller.userinterface.events;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseFragment;
import com.solranex.coredatalayer.model.eventseries.EventSeries;

/**
 * An event series' tabs: about, its events, its attractions, and buy where the series sells extras.
 */
public class ExpressPassFragment extends BaseFragment {

    private static final String KEY_ARG_EVENT_SERIES = "KEY_ARG_EVENT_SERIES";

    public static ExpressPassFragment newInstance(EventSeries eventSeries) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_ARG_EVENT_SERIES, eventSeries);
        ExpressPassFragment fragment = new ExpressPassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_series_tabs, container, false);
        EventSeries eventSeries = (EventSeries) requireArguments().getSerializable(KEY_ARG_EVENT_SERIES);
        // The series' extras subcategory is the category its buy tab lists.
        String category = eventSeries != null ? eventSeries.getCommerceExtrasSubCategory() : null;
        EventSeriesPagerAdapter adapter = new EventSeriesPagerAdapter(requireContext(), getChildFragmentManager(),
                eventSeries, category, coreDataLayerFacade, uprContentProvider, analyticsTracker);
        if (!TextUtils.isEmpty(category)) {
            adapter.addBuyTab();
        }
        ViewPager pager = view.findViewById(R.id.fragment_event_series_tabs_pager);
        pager.setAdapter(adapter);
        TabLayout tabs = view.findViewById(R.id.fragment_event_series_tabs_layout);
        tabs.setupWithViewPager(pager);
        tabs.setVisibility(adapter.getCount() > 1 ? View.VISIBLE : View.GONE);
        return view;
    }

    /** The series page offers its map; the map offers this list again. */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.action_map, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
}
