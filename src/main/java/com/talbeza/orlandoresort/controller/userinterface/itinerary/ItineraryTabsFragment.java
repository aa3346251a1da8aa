/*
 * Hosts the itinerary map and list pages in a pager and lets the user switch between them from the
 * toolbar. onCreateView builds the pager and its adapter, then opens on the list tab on a fresh
 * start or restores the saved position. onPageSelected records the new position, logs a page view
 * and rebuilds the options menu, which offers a single action leading to the other tab. The
 * selected position is the one shared piece of state: onSaveInstanceState saves it and
 * onCreateView reads it back. onDestroyView detaches the adapter and the page listener from the
 * pager.
 */
package com.talbeza.orlandoresort.controller.userinterface.itinerary;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment;
import com.talbeza.orlandoresort.view.viewpager.JazzyViewPager;

import timber.log.Timber;

public class ItineraryTabsFragment extends NetworkFragment implements ViewPager.OnPageChangeListener {

    private JazzyViewPager viewPager;
    private ItineraryPagerAdapter pagerAdapter;
    /**
     * Holds a pager position, not a tab id, so it is always compared against results of
     * getPositionForTabId.
     */
    private int selectedTab;


    public ItineraryTabsFragment() {
    }


    /**
     * Arguments are always set, as an empty bundle when the fragment is new.
     */
    public static ItineraryTabsFragment newInstance() {
        ItineraryTabsFragment fragment = new ItineraryTabsFragment();
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
        }

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Timber.i("onActivityCreated: savedInstanceState " + (savedInstanceState == null ? "==" : "!=") + " null");
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Timber.i("onAttach");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Timber.i("onCreate");
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Timber.d("onCreateOptionsMenu");
        if (pagerAdapter != null) {
            int mapTabPosition = pagerAdapter.getPositionForTabId(ItineraryPagerAdapter.TAB_MAP);
            int listTabPosition = pagerAdapter.getPositionForTabId(ItineraryPagerAdapter.TAB_LIST);
            // Offers the other tab's action: on the map page (position 0) it inflates the list
            // action, and on the list page (1) it inflates the map action. The >= 0 checks drop
            // the action when the other tab is absent, and a position that matches neither tab
            // gets no extra item.
            if (selectedTab == mapTabPosition && listTabPosition >= 0) {
                inflater.inflate(R.menu.action_list, menu);
            } else if (selectedTab == listTabPosition && mapTabPosition >= 0) {
                inflater.inflate(R.menu.action_map, menu);
            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Timber.i("onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_my_itinerary, container, false);

        viewPager = rootView.findViewById(R.id.fragment_my_itinerary_viewpager);
        viewPager.addOnPageChangeListener(this);
        viewPager.setTransitionEffect(1);
        viewPager.setFadeEnabled(false);
        // Pages are created with the child fragment manager, so the map and list fragments are
        // nested inside this fragment.
        pagerAdapter = new ItineraryPagerAdapter(coreDataLayerFacade, viewPager, getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        setHasOptionsMenu(true);
        if (savedInstanceState == null) {
            // Default to list showing
            int listTabIndex = pagerAdapter.getPositionForTabId(ItineraryPagerAdapter.TAB_LIST);
            // On a fresh start the list tab, at position 1, is selected. The page listener was
            // added first, so the switch can also reach onPageSelected.
            selectedTab = listTabIndex;
            if (listTabIndex >= 0) {
                viewPager.setCurrentItem(listTabIndex);
            }
        } else {
            // getInt returns 0 when the key is absent, which is the map position.
            selectedTab = savedInstanceState.getInt("KEY_STATE_CUR_VIEWPAGER_TAB");
        }

        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        Timber.i("onDestroyView");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        Timber.i("onDestroyView");

        if (pagerAdapter != null) {
            // Drops the adapter's reference to the pager view that is being destroyed.
            pagerAdapter.clearViewPager();
        }

        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Timber.d("onOptionsItemSelected");
        switch (item.getItemId()) {
            case R.id.action_map:
                // The map action is inflated only when this position is 0 or greater, so the
                // position passed here is valid.
                int mapPos = pagerAdapter.getPositionForTabId(ItineraryPagerAdapter.TAB_MAP);
                viewPager.setCurrentItem(mapPos, true);
                return true;

            case R.id.action_list:
                int listPos = pagerAdapter.getPositionForTabId(ItineraryPagerAdapter.TAB_LIST);
                viewPager.setCurrentItem(listPos, true);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPageScrollStateChanged(int state) {
        // no-op
    }


    @Override
    public void onPageScrolled(int position,
                               float positionOffset,
                               int positionOffsetPixels) {
        // no-op
    }


    @Override
    public void onPageSelected(int position) {
        Timber.d("onPageSelected: %s", position);
        // selectedTab must be stored before invalidateOptionsMenu, because the menu rebuild reads
        // it to pick the action.
        selectedTab = position;
        trackTabSelection(
                pagerAdapter.getPositionForTabId(ItineraryPagerAdapter.TAB_LIST),
                pagerAdapter.getPositionForTabId(ItineraryPagerAdapter.TAB_MAP),
                selectedTab);
        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }


    @Override
    public void onPause() {
        super.onPause();

        Timber.i("onPause");
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        Timber.d("onPrepareOptionsMenu");
        super.onPrepareOptionsMenu(menu);
    }


    @Override
    public void onResume() {
        super.onResume();

        Timber.i("onResume");
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        Timber.i("onSaveInstanceState");
        // Must use the same key that onCreateView reads.
        outState.putInt("KEY_STATE_CUR_VIEWPAGER_TAB", selectedTab);
    }


    @Override
    public void onStart() {
        super.onStart();

        Timber.i("onStart");
    }


    @Override
    public void onStop() {
        super.onStop();

        Timber.i("onStop");
    }


    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }


    private void trackTabSelection(int listTabPosition, int mapTabPosition, int selectedTabPosition) {
        // The name stays empty when the position matches neither tab. For example, position 1
        // equals the list position, so the name is "List".
        String tabName = "";
        if (selectedTabPosition == listTabPosition) {
            tabName = "List";
        } else if (selectedTabPosition == mapTabPosition) {
            tabName = "Map";
        }

        analyticsTracker.trackPageView(null, "Itineraries", "My Itinerary", tabName, null, null, null, null, null, true, null);
    }
}
