/*
 * Shows a dining-plan information screen whose text all comes from uprContentProvider label keys.
 * It records one page view, and a tap on either plan section opens ExploreActivity filtered to
 * that plan type. newInstance creates the fragment with empty arguments. onCreate logs the page
 * view only on first creation. onCreateView inflates the layout, fills the labels and registers
 * this fragment as the click listener. onClick then maps the tapped view id to a FilterOptions and
 * an ExploreConfig and starts the activity.
 */
package com.talbeza.orlandoresort.controller.userinterface.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.labels.PoiDetailLabel;
import com.talbeza.orlandoresort.controller.userinterface.explore.ExploreActivity;
import com.talbeza.orlandoresort.controller.userinterface.explore.ExploreConfig;
import com.talbeza.orlandoresort.controller.userinterface.filter.FilterOptions;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseFragment;
import com.solranex.coredatalayer.model.pointofinterest.DiningDetails;

import java.util.Collections;

public class DiningPlanFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The arguments Bundle is set but left empty, so nothing in this fragment reads values from
     * it.
     */
    public static DiningPlanFragment newInstance() {
        DiningPlanFragment diningPlanFragment = new DiningPlanFragment();
        Bundle args = new Bundle();
        diningPlanFragment.setArguments(args);
        return diningPlanFragment;
    }

    /**
     * Sends a page view with fixed category strings; the remaining optional fields are null and
     * the boolean is passed as true.
     */
    private void trackFaqView() {

        analyticsTracker.trackPageView("Planning",
                "Guest Services",
                "FAQ",
                "Dining Plans Info",
                "Parks", null,
                null,
                null,
                null,
                true,
                null);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // savedInstanceState is null only on the first creation, so recreating the fragment, for
        // example after rotation, does not log the page view a second time.
        if (savedInstanceState == null) {
            // ANALYTICS: view universal dining plan page view
            trackFaqView();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View inflatedView = inflater.inflate(R.layout.fragment_detail_dining_plan, container,
            false);

        // Only these two views are wired to onClick; a click from any other view id falls to the
        // default branch and does nothing.
        inflatedView.findViewById(R.id.fragment_detail_dining_plan_universal_dining_plan)
            .setOnClickListener(this);
        inflatedView.findViewById(R.id.fragment_detail_dining_plan_quick_service_plan)
            .setOnClickListener(this);

        ScrollView scrollView = inflatedView.findViewById(R.id.fragment_detail_dining_scrollview);

        FrameLayout diningParticipatingLocations = inflatedView.findViewById(
                R.id.fragment_detail_dining_plan_container);

        TextView udpTitle = inflatedView.findViewById(R.id.detail_dining_udp_title);
        udpTitle.setText(uprContentProvider.getString(PoiDetailLabel.RESTAURANT_UDP.getKey()));

        ImageView udpImage = inflatedView.findViewById(R.id.detail_dining_udp_image);
        // The image gets the same label text as the title next to it, so a screen reader announces
        // the plan name for the logo.
        udpImage.setContentDescription(uprContentProvider.getString(PoiDetailLabel.RESTAURANT_UDP.getKey()));

        TextView udpQuickService = inflatedView.findViewById(R.id.dining_plan_quick_service_label);
        udpQuickService.setText(uprContentProvider.getString(PoiDetailLabel.RESTAURANT_UDP_QUICK_SERVICE.getKey()));

        ImageView quickServiceImage = inflatedView.findViewById(R.id.dining_plan_quick_service_logo);
        quickServiceImage.setContentDescription(uprContentProvider.getString(PoiDetailLabel.RESTAURANT_UDP_QUICK_SERVICE.getKey()));

        TextView quickServiceDescription = inflatedView.findViewById(R.id.dining_plan_quick_service_description);
        quickServiceDescription.setText(uprContentProvider.getString(PoiDetailLabel.RESTAURANT_DINING_DETAILS_QUICK_SERVICE.getKey()));

        TextView diningPlanOptions = inflatedView.findViewById(R.id.detail_dining_plan_options);
        diningPlanOptions.setText(uprContentProvider.getString(PoiDetailLabel.RESTAURANT_DINING_PLAN_OPTIONS.getKey()));

        TextView diningPlanDescription = inflatedView.findViewById(R.id.detail_dining_plan_description);
        diningPlanDescription.setText(uprContentProvider.getString(PoiDetailLabel.RESTAURANT_DINING_DETAILS_REGULAR_SERVICE.getKey()));

        // Both participating-location links use the same label key, so they always show identical
        // text.
        TextView udpParticipatingLocation = inflatedView.findViewById(R.id.dining_plan_see_participating_locations_udp);
        udpParticipatingLocation.setText(uprContentProvider.getString(PoiDetailLabel.RESTAURANT_UDP_PARTICIPATING_LOCATIONS.getKey()));

        TextView quickParticipatingLocation = inflatedView.findViewById(R.id.dining_plan_see_participating_locations_quick);
        quickParticipatingLocation.setText(uprContentProvider.getString(PoiDetailLabel.RESTAURANT_UDP_PARTICIPATING_LOCATIONS.getKey()));

        TextView diningPlanDescriptionUdp = inflatedView.findViewById(R.id.dining_plan_intro_description);
        diningPlanDescriptionUdp.setText(uprContentProvider.getString(PoiDetailLabel.RESTAURANT_UDP_DESCRIPTION.getKey()));

        return inflatedView;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        FilterOptions filterOptions = null;
        ExploreConfig config;
        ExploreConfig.ExploreConfigBuilder configBuilder;
        switch(viewId) {
            case R.id.fragment_detail_dining_plan_universal_dining_plan:
                // open dining plan filter here
                filterOptions = new FilterOptions(null, 33);
                // The plan type's numeric value is turned into a String and wrapped in an
                // immutable one-element list, so the filter matches exactly one dining plan type.
                filterOptions.setDiningPlanTypes(Collections.singletonList(String.valueOf(DiningDetails.DiningPlanType.UNIVERSAL_DINING_PLAN.getValue())));
                // The second argument repeats the number given to FilterOptions in this case, so
                // the filter and the explore config agree.
                configBuilder = new ExploreConfig.ExploreConfigBuilder(getString(R.string.dining_plan_participating_locations), 33);
                break;

            case R.id.fragment_detail_dining_plan_quick_service_plan:
                // open dining plan filter here
                filterOptions = new FilterOptions(null, 34);
                // Same as the first case, but uses the quick-service plan type and its own number.
                filterOptions.setDiningPlanTypes(Collections.singletonList(String.valueOf(DiningDetails.DiningPlanType.UNIVERSAL_DINING_PLAN_QUICK_SERVICE.getValue())));
                 configBuilder = new ExploreConfig.ExploreConfigBuilder(getString(R.string.dining_plan_participating_locations), 34);

                break;

            default:
                return;
        }


        // Attaches the filter to the config for the chosen plan before building it and passing it
        // to ExploreActivity.createIntent.
        config = configBuilder.setFilterOptions(filterOptions).build();
        startActivity(ExploreActivity.createIntent(getContext(), config));
    }
}
