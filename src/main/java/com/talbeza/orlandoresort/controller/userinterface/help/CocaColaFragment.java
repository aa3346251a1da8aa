/*
 * Displays a page with a hero image, a title, a description and a tappable options row.
 * onCreateView fills the texts from content labels and then calls loadMobilePage with the key from
 * getPageKey. onMobilePageLoaded overwrites the title and texts with the loaded entity's values
 * and shows the hero image when a thumbnail URL exists. Tapping the options row opens
 * ExploreActivity with a preset filter.
 */
package com.talbeza.orlandoresort.controller.userinterface.help;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.labels.PoiDetailLabel;
import com.talbeza.orlandoresort.controller.userinterface.common.labels.FilterLabel;
import com.talbeza.orlandoresort.controller.userinterface.data.MobilePageFragment;
import com.talbeza.orlandoresort.controller.userinterface.explore.ExploreActivity;
import com.talbeza.orlandoresort.controller.userinterface.explore.ExploreConfig;
import com.talbeza.orlandoresort.controller.userinterface.filter.FilterOptions;
import com.solranex.core.utils.DpiBucketUtils;
import com.solranex.coredatalayer.model.mobilepage.MobilePageEntity;

import timber.log.Timber;

public class CocaColaFragment extends MobilePageFragment implements View.OnClickListener {

    private ImageView heroImage;
    private TextView description;
    private TextView descriptionTitle;

    /**
     * The title is kept in the arguments bundle under KEY_ARG_TITLE, so it survives when the
     * system re-creates the fragment through its no-argument constructor.
     */
    public static CocaColaFragment newInstance(String title) {
        Timber.d("newInstance");

        CocaColaFragment cocaColaFragment = new CocaColaFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ARG_TITLE", title);
        cocaColaFragment.setArguments(bundle);
        return cocaColaFragment;
    }

    @Override
    public void onClick(View v) {
        Timber.d("onClick");

        // The id check ignores clicks from any other view that shares this listener.
        if (v.getId() == R.id.fragment_coca_cola_options_layout) {
            // The same value, 33, goes to both FilterOptions and the ExploreConfig builder. The
            // flag enabled on the next line travels to ExploreActivity inside the config.
            FilterOptions filterOptions = new FilterOptions(null, 33);
            filterOptions.setCokeFreestyleFilter(true);
            ExploreConfig config = new ExploreConfig
                    .ExploreConfigBuilder(getString(R.string.dining_plan_participating_locations),
                    33)
                    .setFilterOptions(filterOptions).build();
            startActivity(ExploreActivity.createIntent(getContext(), config));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.i("onCreate: savedInstanceState " + (savedInstanceState == null ? "==" : "!=") + " null");

        Bundle bundle = getArguments();
        // The title is applied only when arguments exist and the fragment is attached to an
        // activity. Otherwise setActionbarTitle is not called here.
        if( bundle != null && null != getLifecycleActivity() ){
            String title = bundle.getString("KEY_ARG_TITLE");

            setActionbarTitle(title);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.i("onCreateView: savedInstanceState " + (savedInstanceState == null ? "==" : "!=") + " null");

        View view = inflater.inflate(R.layout.fragment_coca_cola, container, false);

        heroImage = view.findViewById(R.id.fragment_coca_cola_hero_image);

        ViewGroup optionsLayout = view.findViewById(R.id.fragment_coca_cola_options_layout);
        description = view.findViewById(R.id.fragment_coca_cola_description);
        description.setText(uprContentProvider.getString(FilterLabel.COKE_FREESTYLE_DESCRIPTION.getKey()));
        descriptionTitle = view.findViewById(R.id.fragment_coca_cola_description_title);
        descriptionTitle.setText(uprContentProvider.getString(FilterLabel.COKE_FREESTYLE.getKey()));
        TextView participatingLocationsTextView = view.findViewById(R.id.dining_plan_see_participating_locations);
        participatingLocationsTextView.setText(uprContentProvider.getString(PoiDetailLabel.RESTAURANT_UDP_PARTICIPATING_LOCATIONS.getKey()));

        optionsLayout.setOnClickListener(this);

        // Called last, after description and descriptionTitle are assigned, because
        // onMobilePageLoaded writes to those fields.
        loadMobilePage(getPageKey());
        return view;
    }

    @Override
    public void onMobilePageLoaded(MobilePageEntity mobilePageEntity) {
        setActionbarTitle(mobilePageEntity.getTitleName());
        description.setText(mobilePageEntity.getShortDescription());
        descriptionTitle.setText(mobilePageEntity.getMobileDisplayName());

        // Without a thumbnail URL or an attached activity, the hero image's visibility is left as
        // the layout set it. The activity is also needed for the image-size lookup.
        if(null != mobilePageEntity.getThumbnailImageUrl()
                && null != getLifecycleActivity()) {
            heroImage.setVisibility(View.VISIBLE);

            String imageSize = DpiBucketUtils.getPoiImageSize(getResources().getInteger(R.integer.poi_detail_image_dpi_shift),getLifecycleActivity());

            // The URL keeps its path and any existing query and gains an imageSize parameter. A
            // URL without a query ends in ?imageSize= and the size string; one with a query gets
            // &imageSize= appended.
            Uri poiImage =  Uri
                    .parse(mobilePageEntity.getThumbnailImageUrl())
                    .buildUpon()
                    .appendQueryParameter("imageSize", imageSize)
                    .build();

            // fit() scales the image to the ImageView's bounds, and the placeholder drawable shows
            // while the image loads.
            getPicasso()
                    .load(poiImage)
                    .placeholder(R.drawable.ic_no_image_logo_detail_hero)
                    .fit()
                    .into(heroImage);
        }
    }

    /**
     * Fixed key passed to loadMobilePage in onCreateView; it selects which page entity is
     * requested.
     */
    public String getPageKey() {
        return "COKE_FREESTYLE";
    }
}
