/*
 * Lists a venue's dining points of interest as tappable rows that each open a detail screen.
 * onCreateView reads the venue from the arguments and inflates a hidden layout. When the venue has
 * an id, it also observes a query for that venue's dining POIs, and each result goes to
 * addVenuePois, which rebuilds the rows. createFeatureItem inflates a row that shows only a name,
 * adds a top divider to every row but the first, and stores a DetailConfig in the row's tag. The
 * fragment is the shared click listener, and onClick reads that tag back to start DetailActivity.
 */
package com.talbeza.orlandoresort.controller.userinterface.detail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.data.PointOfInterestQueries;
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment;
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest;
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest2;
import com.solranex.coredatalayer.model.venue.Venue2;

import java.util.List;

public class VenuePoiListFragment extends NetworkFragment implements View.OnClickListener {

    /**
     * Bundle key written by newInstance and read back in onCreateView.
     */
    private static final String KEY_ARG_VENUE = "KEY_ARG_VENUE";

    /**
     * Supplies the id for the query and is also passed into each row's DetailConfig.
     */
    private Venue2 venue;

    private View rootView;
    private LinearLayout listContainer;


// ***********************************************************************************************
// Instance Methods - Private
// ***********************************************************************************************

    private View createFeatureItem(@NonNull ViewGroup container, String title,
                                   boolean showTopDivider, DetailConfig detailConfig) {

        // The icon, sub text and secondary text are always hidden; only the primary text and the
        // top divider depend on the arguments.
        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup item = (ViewGroup)inflater.inflate(R.layout.list_feature_item, container, false);

        ImageView iconImage = item.findViewById(R.id.list_feature_item_icon_image);
        TextView primaryText = item.findViewById(R.id.list_feature_item_primary_text);
        TextView primarySubText = item.findViewById(R.id.list_feature_item_primary_sub_text);
        TextView secondaryText = item.findViewById(R.id.list_feature_item_secondary_text);
        View topDivider = item.findViewById(R.id.list_feature_item_top_divider);

        //set icon visibility
        iconImage.setVisibility(View.GONE);

        //setup primary text
        if (title != null) {
            primaryText.setText(title);
        }

        //set primary text visibility
        primaryText.setVisibility(title != null
                ? View.VISIBLE
                : View.GONE);

        primarySubText.setVisibility(View.GONE);

        secondaryText.setVisibility(View.GONE);

        //set top divider visibility
        topDivider.setVisibility(showTopDivider
                ? View.VISIBLE
                : View.GONE);

        // The tag carries the config that onClick later reads; all rows share this fragment as
        // their listener.
        item.setClickable(true);
        item.setOnClickListener(this);
        item.setTag(detailConfig);

        return item;
    }

    private void addVenuePois(List<PointOfInterest2> pois) {
        // Clearing and hiding first makes each result fully replace the earlier rows. A null list,
        // or one without any named POI, leaves the section hidden.
        listContainer.removeAllViews();
        rootView.setVisibility(View.GONE);

        if (pois != null) {
            for (PointOfInterest2 poi : pois) {

                if (poi != null) {
                    // The config is built before the name check, but POIs with an empty or null
                    // name get no row.
                    DetailConfig detailConfig = DetailNavigator.buildDetailConfig(venue, poi, null);

                    if (!TextUtils.isEmpty(poi.getName())) {
                        // The divider flag comes from the current child count: for three named
                        // POIs the counts are 0, 1 and 2, giving false, true and true, so dividers
                        // appear only between rows.
                        View poiItem = createFeatureItem(listContainer, poi.getName(), listContainer.getChildCount() > 0, detailConfig);
                        listContainer.addView(poiItem);

                        // After any successful add the count is at least one, so this always makes
                        // the section visible.
                        rootView.setVisibility(listContainer.getChildCount() > 0
                                ? View.VISIBLE
                                : View.GONE);
                    }
                }
            }
        }
    }


// ***********************************************************************************************
// Static Methods - Public
// ***********************************************************************************************

    public static VenuePoiListFragment newInstance(Venue2 venue) {
        VenuePoiListFragment newFragment = new VenuePoiListFragment();

        Bundle args = new Bundle();
        // Stored as a Parcelable so the venue can be restored along with the fragment arguments.
        args.putParcelable(KEY_ARG_VENUE, venue);
        newFragment.setArguments(args);

        return newFragment;
    }


// ***********************************************************************************************
// OnClickListener Implementation
// ***********************************************************************************************

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();

        // The instanceof check also rejects a null tag, so clicks on views without a config do
        // nothing.
        if (tag instanceof DetailConfig) {
            DetailConfig detailConfig = (DetailConfig)tag;
            startActivity(DetailActivity.createIntent(getContext(), detailConfig));
        }
    }


// ***********************************************************************************************
// Fragment Overrides
// ***********************************************************************************************

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        Bundle args = getArguments();

        if (args != null) {
            // Read here rather than in onCreate, so the venue is re-read each time the view is
            // recreated.
            venue = args.getParcelable(KEY_ARG_VENUE);
        }

        View view = inflater.inflate(R.layout.fragment_detail_venue_poi_list, container, false);
        rootView = view;

        listContainer = rootView.findViewById(R.id.fragment_detail_venue_poi_list_layout);
        rootView.setVisibility(View.GONE);

        // The query is limited to the DINING type id; without a venue id no query runs and the
        // section stays hidden.
        if (venue != null && venue.getId() != null) {
            coreDataLayerFacade.getPoisByQuery(PointOfInterestQueries.getVenuePoiTypesQuery(venue.getId(),
                    coreDataLayerFacade, PointOfInterest.PoiType.DINING.getId())).observe(getViewLifecycleOwner(), (pois) -> {
                addVenuePois(pois);
            });
        }

        return rootView;
    }
}
