package com.talbeza.orlandoresort.controller.userinterface.explore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.google.android.material.tabs.TabLayout;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.data.PointOfInterestQueries;
import com.talbeza.orlandoresort.controller.userinterface.common.labels.MapLabels;
import com.talbeza.orlandoresort.controller.userinterface.explore.viewmodel.ExploreViewModel;
import com.talbeza.orlandoresort.controller.userinterface.filter.FilterOptions;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseFragment;
import com.talbeza.orlandoresort.view.viewpager.JazzyViewPager;
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest.PoiType;

import org.parceler.Parcels;

/**
 * The explore screen: the points of interest of an explore type on a map page and (for the types
 * that have one) a list page. The map tab of the bottom navigation, favorites and itineraries show
 * it.
 */
public class ExploreFragment extends BaseFragment {

    private static final String KEY_ARG_EXPLORE_CONFIG = "KEY_ARG_EXPLORE_CONFIG";
    private static final String KEY_ARG_EMBEDDED = "KEY_ARG_EMBEDDED";
    private static final String KEY_ARG_SHOW_LIST = "KEY_ARG_SHOW_LIST";

    private ExploreConfig exploreConfig;
    private JazzyViewPager viewPager;
    private TabLayout tabs;
    private ExploreFragmentPagerAdapter adapter;

    /**
     * @param embedded true when another screen hosts the explore screen inside its own layout
     */
    public static ExploreFragment newInstance(ExploreConfig exploreConfig, boolean embedded) {
        ExploreFragment fragment = new ExploreFragment();
        fragment.setArguments(createArguments(exploreConfig, embedded, exploreConfig.isDefaultToList()));
        return fragment;
    }

    /**
     * The arguments of an explore screen reached through navigation.
     *
     * @param showList true to open on the list page
     */
    public static Bundle createArguments(ExploreConfig exploreConfig, boolean embedded, boolean showList) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_ARG_EXPLORE_CONFIG, Parcels.wrap(exploreConfig));
        args.putBoolean(KEY_ARG_EMBEDDED, embedded);
        args.putBoolean(KEY_ARG_SHOW_LIST, showList);
        return args;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_explore, container, false);
        viewPager = view.findViewById(R.id.fragment_explore_pager);
        tabs = view.findViewById(R.id.fragment_explore_tabs);
        if (exploreConfig == null && getArguments() != null) {
            exploreConfig = Parcels.unwrap(getArguments().getParcelable(KEY_ARG_EXPLORE_CONFIG));
        }
        if (exploreConfig == null) {
            // The map tab's root comes without arguments: the park map (the explore type the
            // park hours sheet falls back to), on its map page.
            exploreConfig = new ExploreConfig.ExploreConfigBuilder(uprContentProvider.getString(MapLabels.MAP_TITLE.getKey()), 57).build();
        }
        showConfig(getArguments() != null && getArguments().getBoolean(KEY_ARG_SHOW_LIST));
        return view;
    }

    /**
     * Shows another explore type in place of the current one.
     */
    public void setExploreConfig(ExploreConfig exploreConfig) {
        this.exploreConfig = exploreConfig;
        if (viewPager != null) {
            showConfig(exploreConfig.isDefaultToList());
        }
    }

    /**
     * The bottom navigation's tab was tapped again: back to the first page.
     */
    public void onTabReselected() {
        if (viewPager != null) {
            viewPager.setCurrentItem(0, true);
        }
    }

    private void showConfig(boolean showList) {
        if (exploreConfig == null) {
            return;
        }
        SimpleSQLiteQuery query = buildQuery(exploreConfig);
        ExploreViewModel shared = new ViewModelProvider(this).get(ExploreViewModel.class);
        shared.setFirstQuery(query);
        shared.setSecondQuery(query);
        shared.setExploreType(exploreConfig.getExploreType());

        adapter = new ExploreFragmentPagerAdapter(viewPager, getChildFragmentManager(), query, query, exploreConfig.getExploreType());
        viewPager.setAdapter(adapter);
        tabs.setupWithViewPager(viewPager);
        tabs.setVisibility(adapter.getCount() > 1 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab != null) {
                tab.setText(adapter.getKeyForPosition(i) == 1001 ? R.string.explore_tab_list : R.string.explore_tab_map);
            }
        }
        int listPosition = adapter.getPositionForKey(1001);
        if (showList && listPosition >= 0) {
            viewPager.setCurrentItem(listPosition, false);
        }
        Integer selected = shared.getSelectedIndex();
        if (!showList && selected != null && selected < adapter.getCount()) {
            viewPager.setCurrentItem(selected, false);
        }
        if ((getArguments() == null || !getArguments().getBoolean(KEY_ARG_EMBEDDED)) && exploreConfig.getActionBarTitle() != null) {
            setActionbarTitle(exploreConfig.getActionBarTitle());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (viewPager != null) {
            new ViewModelProvider(this).get(ExploreViewModel.class).setSelectedIndex(viewPager.getCurrentItem());
        }
    }

    /**
     * Favorites (22) list the guest's favorites; the amenity types list their one kind of point of
     * interest; the others list what the config's filter options select.
     */
    private SimpleSQLiteQuery buildQuery(ExploreConfig config) {
        int type = config.getExploreType();
        if (type == 22) {
            return PointOfInterestQueries.getFavoritesQuery(null, coreDataLayerFacade);
        }
        FilterOptions filterOptions = config.getFilterOptions() != null ? config.getFilterOptions() : new FilterOptions(null, type);
        long poiTypeId = poiTypeOf(type);
        if (poiTypeId > 0) {
            return PointOfInterestQueries.getPoiTypeFilteredQuery(filterOptions, false, coreDataLayerFacade, poiTypeId);
        }
        return PointOfInterestQueries.getPoiTypeQuery(filterOptions, false, coreDataLayerFacade, false, ALL_POI_TYPES);
    }

    /** Every POI type: the general explore types list the points of interest of all of them that their filters select. */
    private static final long[] ALL_POI_TYPES = java.util.Arrays.stream(PoiType.values()).mapToLong(PoiType::getId).toArray();

    /**
     * The POI type of the explore types that show one kind of place (the detail navigator opens
     * them for places without a detail page), or -1.
     */
    static long poiTypeOf(int exploreType) {
        switch (exploreType) {
            case 7: return PoiType.SHOP.getId();
            case 8: return PoiType.RESTROOM.getId();
            case 9: return PoiType.LOCKERS.getId();
            case 10: return PoiType.GUEST_SERVICES_BOOTH.getId();
            case 11: return PoiType.ATM.getId();
            case 12: return PoiType.CHARGING_STATION.getId();
            case 13: return PoiType.LOST_AND_FOUND_STATION.getId();
            case 14: return PoiType.FIRST_AID_STATION.getId();
            case 15: return PoiType.SERVICE_ANIMAL_REST_AREA.getId();
            case 16: return PoiType.SMOKING_AREA.getId();
            case 37: return PoiType.GATEWAY.getId();
            case 38: return PoiType.GEN_LOCATION.getId();
            case 40: return PoiType.RENTALS.getId();
            case 56: return PoiType.FAMILY_SERVICES.getId();
            default: return -1;
        }
    }
}
