package com.talbeza.orlandoresort.controller.userinterface.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.alerts.SetAlertActivity;
import com.talbeza.orlandoresort.controller.userinterface.detail.interactive.UniversalPlayFragment;
import com.talbeza.orlandoresort.controller.userinterface.common.labels.WaitTimeBubbleLabel;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;
import com.talbeza.orlandoresort.controller.userinterface.pois.PoiBadgeHelper;
import com.talbeza.orlandoresort.controller.userinterface.wayfinding.WayfindingActivity;
import com.talbeza.orlandoresort.utils.image.ImageLoaderFactory;
import com.solranex.coredatalayer.model.alert.AlertEntity;
import com.solranex.coredatalayer.model.alert.AlertTimeParser;
import com.solranex.coredatalayer.model.alert.AlertType;
import com.solranex.coredatalayer.model.pointofinterest.PoiAttributeState;
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest2;
import com.solranex.coredatalayer.model.pointofinterest.details.DetailData;
import com.solranex.coredatalayer.model.pointofinterest.details.PoiDetails;
import com.solranex.coredatalayer.model.venue.Venue2;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * The page of one point of interest, as DetailNavigator configured it: venue, name, image, a
 * ride's wait or a show's next start times, and description, then what its display type offers (an alert for a ride or show, Universal Express for
 * a ride that accepts it, menus and the dining plan for a restaurant, a hotel's perks and
 * restaurants, package pickup for a shop), directions where the point is routable, and the guest's
 * interactive experiences where the point has Universal Play.
 */
public class DetailActivity extends BaseNetworkActivity {

    private static final String KEY_ARG_POI_TYPE_ID = "KEY_ARG_POI_TYPE_ID";
    private static final String KEY_ARG_VENUE = "KEY_ARG_VENUE";
    private static final String KEY_ARG_POI = "KEY_ARG_POI";

    // The display type ids of DetailNavigator.buildDetailConfig
    static final int DISPLAY_TYPE_RIDE = 1;
    static final int DISPLAY_TYPE_SHOW = 2;
    static final int DISPLAY_TYPE_DINING = 3;
    static final int DISPLAY_TYPE_HOTEL = 4;
    static final int DISPLAY_TYPE_SHOP = 8;

    private int poiTypeId;
    private Venue2 venue;
    private PointOfInterest2 poi;
    @Nullable
    private PoiDetails poiDetails;

    private ImageView image;
    private TextView venueNameText;
    private TextView poiNameText;
    private TextView poiDescText;
    private TextView waitText;
    private View directionsButton;
    private View setAlertButton;

    public static Intent createIntent(Context context, DetailConfig detailConfig) {
        return new Intent(context, DetailActivity.class)
                .putExtra(KEY_ARG_POI_TYPE_ID, detailConfig.getPoiTypeId())
                .putExtra(KEY_ARG_VENUE, detailConfig.getVenue())
                .putExtra(KEY_ARG_POI, detailConfig.getPoi());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        poiTypeId = getIntent().getIntExtra(KEY_ARG_POI_TYPE_ID, 0);
        venue = getIntent().getParcelableExtra(KEY_ARG_VENUE);
        poi = getIntent().getParcelableExtra(KEY_ARG_POI);
        // PointOfInterest2 keeps the point's own id as ownerId.
        if (poi == null || poi.getOwnerId() == null) {
            Timber.w("onCreate: no point of interest to show");
            finish();
            return;
        }

        image = findViewById(R.id.activity_detail_image);
        venueNameText = findViewById(R.id.activity_detail_venue_name_text);
        poiNameText = findViewById(R.id.activity_detail_poi_name_text);
        poiDescText = findViewById(R.id.activity_detail_poi_desc_text);
        waitText = findViewById(R.id.activity_detail_wait_text);
        directionsButton = findViewById(R.id.activity_detail_directions_button);
        setAlertButton = findViewById(R.id.activity_detail_set_alert_button);

        setToolbarTitle(poi.getName());
        showText(venueNameText, venue != null ? venue.getDisplayName() : null);
        showText(poiNameText, poi.getName());
        showText(poiDescText, poi.getDescription());

        directionsButton.setOnClickListener(v -> startActivity(WayfindingActivity.newIntent(this, poi.getOwnerId())));
        setAlertButton.setOnClickListener(v -> openSetAlert());
        bindTypeActions();

        if (savedInstanceState == null) {
            addTypeFragments();
        }

        if (coreDataLayerFacade != null) {
            coreDataLayerFacade.getPoiSummaryLiveData(poi.getOwnerId()).observe(this, this::bindPoiDetails);
            coreDataLayerFacade.getPoiDetailsLiveData(poi.getOwnerId()).observe(this, this::bindDetailData);
        }
    }

    /**
     * The pages each display type links to; a link shows only where the point has what it leads to.
     */
    private void bindTypeActions() {
        View expressButton = findViewById(R.id.activity_detail_express_button);
        View menusButton = findViewById(R.id.activity_detail_menus_button);
        View diningPlanButton = findViewById(R.id.activity_detail_dining_plan_button);
        View packagePickupButton = findViewById(R.id.activity_detail_package_pickup_button);

        // PointOfInterest2 keeps a restaurant's dining plan flag as ticketed and a shop's package
        // pickup flag as seasonal.
        boolean express = poiTypeId == DISPLAY_TYPE_RIDE && Boolean.TRUE.equals(poi.getExpressPassAccepted());
        boolean menus = poiTypeId == DISPLAY_TYPE_DINING && poi.getSessions() != null && !poi.getSessions().isEmpty();
        boolean diningPlan = poiTypeId == DISPLAY_TYPE_DINING && Boolean.TRUE.equals(poi.getTicketed());
        boolean packagePickup = poiTypeId == DISPLAY_TYPE_SHOP && Boolean.TRUE.equals(poi.getSeasonal());

        expressButton.setVisibility(express ? View.VISIBLE : View.GONE);
        menusButton.setVisibility(menus ? View.VISIBLE : View.GONE);
        diningPlanButton.setVisibility(diningPlan ? View.VISIBLE : View.GONE);
        packagePickupButton.setVisibility(packagePickup ? View.VISIBLE : View.GONE);

        expressButton.setOnClickListener(v -> startActivity(new Intent(this, ExpressPassDetailActivity.class)));
        menusButton.setOnClickListener(v -> startActivity(DiningLinkActivity.createIntent(this, new DiningLinkModel(poi.getSessions()))));
        diningPlanButton.setOnClickListener(v -> startActivity(DiningPlanDetailActivity.createIntent(this)));
        packagePickupButton.setOnClickListener(v -> startActivity(PackagePickupDetailActivity.createIntent(this)));
    }

    /**
     * A hotel shows its perks and its restaurants; a point with a Universal Play link lists the
     * games of its location under its Universal Play text.
     */
    private void addTypeFragments() {
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (poiTypeId == DISPLAY_TYPE_HOTEL) {
            transaction.replace(R.id.activity_detail_perks_container, PoiPerksFragment.newInstance(poi.getOwnerId()));
            if (venue != null) {
                transaction.replace(R.id.activity_detail_venue_poi_list_container, VenuePoiListFragment.newInstance(venue));
            }
        }
        // PointOfInterest2 keeps the Universal Play link as region, its text as district and the
        // games' location id as zone.
        if (!TextUtils.isEmpty(poi.getRegion())) {
            transaction.replace(R.id.universal_play_container, UniversalPlayFragment.newInstance(poi.getDistrict(), poi.getZone()));
        }
        transaction.commit();
    }

    void bindPoiDetails(@Nullable PoiDetails details) {
        if (details == null) {
            return;
        }
        poiDetails = details;
        if (!TextUtils.isEmpty(details.getPoiDisplayName())) {
            setToolbarTitle(details.getPoiDisplayName());
            showText(poiNameText, details.getPoiDisplayName());
        }
        if (!TextUtils.isEmpty(details.getVenueDisplayName())) {
            showText(venueNameText, details.getVenueDisplayName());
        }
        String description = !TextUtils.isEmpty(details.getLongDescription()) ? details.getLongDescription() : details.getShortDescription();
        if (!TextUtils.isEmpty(description)) {
            showText(poiDescText, description);
        }
        List<String> imageUrls = details.getDetailImageUrls();
        if (imageUrls != null && !imageUrls.isEmpty() && !TextUtils.isEmpty(imageUrls.get(0))) {
            image.setVisibility(View.VISIBLE);
            ImageLoaderFactory.getPicasso(this, "poi-image-disk-cache", 10485760L, 52428800L)
                    .load(imageUrls.get(0))
                    .into(image);
        }
        setAlertButton.setVisibility(createAlert() != null ? View.VISIBLE : View.GONE);
        // A ride's posted wait, as its card shows it; a show's next start times.
        List<String> startTimes = PoiBadgeHelper.getUpcomingStartTimes(details.getStartTimes(), Locale.forLanguageTag(uprContentProvider.getCurrentLocale()));
        showText(waitText, details.getWaitTime() != null && details.getWaitTime() > 0
                ? details.getWaitTime() + " " + uprContentProvider.getString(WaitTimeBubbleLabel.MINUTE_WAIT.getKey())
                : startTimes.isEmpty() ? null : uprContentProvider.getString(WaitTimeBubbleLabel.START.getKey()) + " " + TextUtils.join(", ", startTimes));
    }

    void bindDetailData(@Nullable DetailData detailData) {
        directionsButton.setVisibility(detailData != null && Boolean.TRUE.equals(detailData.isRoutable()) ? View.VISIBLE : View.GONE);
    }

    private void openSetAlert() {
        AlertEntity alert = createAlert();
        if (alert != null) {
            startActivity(SetAlertActivity.createIntent(this, SetAlertActivity.createArguments(alert)));
        }
    }

    /**
     * A ride with a posted wait gets a wait-time alert, a ride closed for a while a ride-open alert,
     * a show its next start time's alert; anything else has none.
     */
    @Nullable
    AlertEntity createAlert() {
        if (poiDetails == null) {
            return null;
        }
        long now = System.currentTimeMillis();
        if (poiTypeId == DISPLAY_TYPE_RIDE && poiDetails.getWaitTime() != null) {
            int waitTime = poiDetails.getWaitTime();
            if (waitTime > 0) {
                return new AlertEntity("", AlertType.WAIT_TIME.getValue(), poi.getOwnerId(), poi.getName(), null, null, null, now);
            }
            for (PoiAttributeState.ClosureStatus status : PoiAttributeState.ClosureStatus.values()) {
                if (status.getValue() == waitTime) {
                    return new AlertEntity("", AlertType.RIDE_OPEN.getValue(), poi.getOwnerId(), poi.getName(), null, null, null, now);
                }
            }
        } else if (poiTypeId == DISPLAY_TYPE_SHOW && poiDetails.getStartTimes() != null) {
            String nextStartTime = null;
            long nextStart = Long.MAX_VALUE;
            for (String startTime : poiDetails.getStartTimes()) {
                Date start = AlertTimeParser.INSTANCE.parseAny(startTime);
                if (start != null && start.getTime() > now && start.getTime() < nextStart) {
                    nextStart = start.getTime();
                    nextStartTime = startTime;
                }
            }
            if (nextStartTime != null) {
                return new AlertEntity("", AlertType.SHOW_TIME.getValue(), poi.getOwnerId(), poi.getName(), nextStartTime, null, null, now);
            }
        }
        return null;
    }

    private static void showText(TextView view, @Nullable String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
