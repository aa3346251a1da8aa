/*
 * Hosts the My Itinerary screen in a single fragment container. On a fresh start onCreate places
 * ItineraryTabsFragment in the container, and on every start it sets the toolbar title. When the
 * list fragment reports the get-started action, the container content is replaced by an
 * ExploreFragment. That replacement goes on the back stack, so Back returns to the itinerary tabs.
 * createArguments gives callers the empty extras bundle used when starting the activity.
 */
package com.talbeza.orlandoresort.controller.userinterface.itinerary;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.explore.ExploreConfig;
import com.talbeza.orlandoresort.controller.userinterface.explore.ExploreFragment;
import com.talbeza.orlandoresort.controller.userinterface.filter.FilterOptions;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;

import timber.log.Timber;

public class MyItineraryActivity extends BaseNetworkActivity
        implements MyItineraryListFragment.MyItineraryFragmentListener {

    /**
     * Looked up in onCreate; its id is the target of both fragment transactions.
     */
    private ViewGroup container;

    public static Bundle createArguments() {
        // The returned bundle is always empty; callers still pass it to putExtras when starting
        // the activity.
        Timber.d("newInstance");
        return new Bundle();
    }

	@Override
	public void onGetStartedClicked() {
		ExploreConfig exploreConfig;
		// The title comes from the content provider by key, and the builder and FilterOptions both
		// receive 42.
		exploreConfig = new ExploreConfig.ExploreConfigBuilder(uprContentProvider.getString("com.solranex.navigation.theme_parks.universal_studios"), 42)
				.setFilterOptions(new FilterOptions(null, 42))
				.build();

		if (exploreConfig != null) {
			ExploreFragment exploreFragment = ExploreFragment.newInstance(exploreConfig, true);
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.replace(container.getId(), exploreFragment, exploreFragment.getClass().getName());
			// The back stack entry is named after the fragment class, so Back pops the Explore
			// fragment and restores the tabs.
			transaction.addToBackStack(exploreFragment.getClass().getName()) // Set a FragmentTransaction backstack name
					.commit();
		}
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.i("onCreate: savedInstanceState " + ((savedInstanceState == null) ? "==" : "!=") + " null");

        setContentView(R.layout.activity_my_itinerary);

        container = findViewById(R.id.activity_my_itinerary_container);

        // On recreation the fragment manager restores the existing fragment itself, so adding the
        // tabs again would stack a duplicate.
        if (savedInstanceState == null) {
            if (container != null) {
                ItineraryTabsFragment itineraryContainerFragment = ItineraryTabsFragment.newInstance();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(container.getId(), itineraryContainerFragment, itineraryContainerFragment.getClass()
                        .getName());
                transaction.commit();
            }
        }
        setToolbarTitle(getString(R.string.itinerary_my_itinerary_title));
    }

}
