/*
 * Turns a venue and point of interest into an Android screen launch. buildDetailConfig maps the
 * poi's sort order to a detail-page type number. openDetailPage either starts DetailActivity with
 * that config or, when no type matches and the caller allows it, starts ExploreActivity with a
 * category-specific ExploreConfig. openEventSeriesDetailPage routes a single-event series through
 * openDetailPage and any other series to EventSeriesDetailActivity, while openOfferDetailPage
 * builds an offer bundle from a CoreDataLayer query. Each open method returns true only after
 * calling startActivity, and false when nothing was launched.
 */
package com.talbeza.orlandoresort.controller.userinterface.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.config.AppConfig;
import com.talbeza.orlandoresort.config.ValueProvider;
import com.talbeza.orlandoresort.controller.userinterface.common.labels.AttractionTypeLabels;
import com.talbeza.orlandoresort.controller.userinterface.events.EventSeriesDetailActivity;
import com.talbeza.orlandoresort.controller.userinterface.explore.ExploreActivity;
import com.talbeza.orlandoresort.controller.userinterface.explore.ExploreConfig;
import com.talbeza.orlandoresort.controller.userinterface.offers.OfferDetailActivity;
import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.coredatalayer.model.eventseries.EventSeries;
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest;
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest.PoiType;
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest2;
import com.solranex.coredatalayer.model.venue.Venue2;
import com.solranex.uprlocalization.LocalizedStrings;

import timber.log.Timber;

public class DetailNavigator {

    /**
     * Returns null when venue or poi is null, or when the poi's sort order matches none of the
     * listed PoiType ids; openDetailPage treats that null as the signal to fall back to an explore
     * page. The optional secondaryId is copied into the config only when it is non-null.
     */
    public static DetailConfig buildDetailConfig(Venue2 venueObj, PointOfInterest2 poi, Long secondaryId) {

        if(venueObj == null || poi == null)
            return null;

        // Zero means no match and is checked below. Each PoiType id is compared against
        // getSortOrder(), and several types can share a number: SHOW and PARADE both yield 2. For
        // example, a poi whose sort order equals PoiType.DINING.getId() gets 3 and produces a
        // config with type 3.
        int poiTypeToDisplay = 0;
        if(poi.getSortOrder() == PointOfInterest.PoiType.RIDE.getId()) {
            poiTypeToDisplay = 1;
        } else if (poi.getSortOrder() == PoiType.SHOW.getId()
                || poi.getSortOrder() == PoiType.PARADE.getId()){
            poiTypeToDisplay = 2;
        } else if (poi.getSortOrder() == PoiType.DINING.getId()) {
            poiTypeToDisplay = 3;
        } else if (poi.getSortOrder() == PoiType.HOTEL.getId()) {
            poiTypeToDisplay = 4;
        } else if (poi.getSortOrder() == PoiType.ENTERTAINMENT.getId()) {
            poiTypeToDisplay = 5;
        } else if (poi.getSortOrder() == PoiType.LOCKERS.getId()) {
            poiTypeToDisplay = 7;
        } else if (poi.getSortOrder() == PoiType.SHOP.getId()) {
            poiTypeToDisplay = 8;
        } else if (poi.getSortOrder() == PoiType.RENTALS.getId()) {
            poiTypeToDisplay = 12;
        } else if (poi.getSortOrder() == PoiType.EVENT.getId()) {
            poiTypeToDisplay = 9;
        } else if (poi.getSortOrder() == PoiType.GATEWAY.getId()) {
            poiTypeToDisplay = 10;
        } else if (poi.getSortOrder() == PoiType.GEN_LOCATION.getId()) {
            poiTypeToDisplay = 11;
        } else if (poi.getSortOrder() == PoiType.LANDS.getId()) {
            poiTypeToDisplay = 13;
        }

        // Stopping here keeps a config with type 0 from ever being built, so every DetailConfig
        // returned by this method carries one of the mapped numbers.
        if(poiTypeToDisplay == 0) {
            // default... can't create bundle... print log
            Timber.w("getDetailPageConfig: can't create bundle for poiTypeId = %d", poi.getSortOrder());
            return null;
        }

        DetailConfig.DetailConfigBuilder detailConfigBuilder = new DetailConfig.DetailConfigBuilder(poiTypeToDisplay,venueObj, poi);
        if(secondaryId != null)
            detailConfigBuilder.withSecondaryId(secondaryId);

        return detailConfigBuilder.build();
    }

    /**
     * Checks venue and poi itself before calling buildDetailConfig, so a null config here can only
     * mean the sort order was unmapped. With openExploreIfNoDetail false, that case returns false
     * without launching anything. Otherwise the sort order picks an explore category and its
     * title, and a sort order with no explore branch also returns false.
     */
    public static boolean openDetailPage(Context context, Venue2 venueObj, PointOfInterest2 poi, boolean openExploreIfNoDetail, Long secondaryId, LocalizedStrings localizedStrings) {
        if(venueObj == null || poi == null) {
            Timber.w("openDetailPage: venueObject or poi is null, can't open detail page");
            return false;
        }

        DetailConfig detailConfig = buildDetailConfig(venueObj, poi, secondaryId);
        Intent intent;

        if(detailConfig == null) {

            Timber.d("openDetailPage: can't open detail page for poiTypeId = %d trying to open an explore map/list page instead", poi.getSortOrder());

            // Callers that must not land on a map or list page stop here; the event series path
            // passes false for this reason.
            if(!openExploreIfNoDetail)
                return false;

            // Each branch below builds an ExploreConfig from a localized title and a fixed
            // category number, and attaches the poi through setPointOfInterestEntity. It then
            // wraps the extras from ExploreActivity.createIntent in an intent aimed at
            // ExploreActivity. Only the title source and the number differ between branches.
            ExploreConfig.ExploreConfigBuilder exploreConfigBuilder;
            ExploreConfig exploreConfig;
            if (poi.getSortOrder() == PoiType.SHOP.getId()) {
                // shop
                exploreConfigBuilder =
                        new ExploreConfig.ExploreConfigBuilder(
                                localizedStrings.getString("com.solranex.navigation.things_to_do.shopping"),
                                7
                        ).setPointOfInterestEntity(poi);

                exploreConfig = exploreConfigBuilder.build();
                intent = new Intent(context, ExploreActivity.class)
                        .putExtras(ExploreActivity.createIntent(context, exploreConfig));
            } else if (poi.getSortOrder() == PoiType.RESTROOM.getId()) {
                // restroom
                exploreConfigBuilder =
                        new ExploreConfig.ExploreConfigBuilder(
                                localizedStrings.getString("com.solranex.navigation.amenities.restrooms"),
                                8
                        ).setPointOfInterestEntity(poi);
                exploreConfig = exploreConfigBuilder.build();
                intent = new Intent(context, ExploreActivity.class)
                        .putExtras(ExploreActivity.createIntent(context, exploreConfig));
            } else if (poi.getSortOrder() == PoiType.LOCKERS.getId()) {
                // lockers
                exploreConfigBuilder =
                        new ExploreConfig.ExploreConfigBuilder(
                                localizedStrings.getString("com.solranex.navigation.amenities.lockers"),
                                9
                        ).setPointOfInterestEntity(poi);
                exploreConfig = exploreConfigBuilder.build();
                intent = new Intent(context, ExploreActivity.class)
                        .putExtras(ExploreActivity.createIntent(context, exploreConfig));
            } else if (poi.getSortOrder() == PoiType.RENTALS.getId()) {
                // rentals
                exploreConfigBuilder = new ExploreConfig.ExploreConfigBuilder(
                        localizedStrings.getString("com.solranex.navigation.amenities.rental_services"),
                        40
                ).setPointOfInterestEntity(poi);
                exploreConfig = exploreConfigBuilder.build();
                intent = new Intent(context, ExploreActivity.class)
                        .putExtras(ExploreActivity.createIntent(context, exploreConfig));
            } else if (poi.getSortOrder() == PoiType.GUEST_SERVICES_BOOTH.getId()) {
                // guest services
                exploreConfigBuilder = new ExploreConfig.ExploreConfigBuilder(
                        localizedStrings.getString(AppConfig.resolve(new ValueProvider<String>() {
                            @Override
                            public String getValue() {
                                return null;
                            }
                        })),
                        10
                ).setPointOfInterestEntity(poi);
                exploreConfig = exploreConfigBuilder.build();
                intent = new Intent(context, ExploreActivity.class)
                        .putExtras(ExploreActivity.createIntent(context, exploreConfig));
            } else if (poi.getSortOrder() == PoiType.ATM.getId()) {
                // atm
                exploreConfigBuilder = new ExploreConfig.ExploreConfigBuilder(
                        localizedStrings.getString(AttractionTypeLabels.ATM.getKey()),
                        11
                ).setPointOfInterestEntity(poi);
                // ATM and first aid take their lookup key from AttractionTypeLabels instead of a
                // literal key string, but the lookup itself still goes through localizedStrings.
                exploreConfig = exploreConfigBuilder.build();
                intent = new Intent(context, ExploreActivity.class)
                        .putExtras(ExploreActivity.createIntent(context, exploreConfig));
            } else if (poi.getSortOrder() == PoiType.CHARGING_STATION.getId()) {
                // charging stations
                exploreConfigBuilder = new ExploreConfig.ExploreConfigBuilder(
                        context.getString(R.string.drawer_item_charging_stations),
                        12
                ).setPointOfInterestEntity(poi);
                // The title for this branch came from an app string resource through
                // context.getString rather than from localizedStrings, as in the gateway and
                // general location branches.
                exploreConfig = exploreConfigBuilder.build();
                intent = new Intent(context, ExploreActivity.class)
                        .putExtras(ExploreActivity.createIntent(context, exploreConfig));
            } else if (poi.getSortOrder() == PoiType.LOST_AND_FOUND_STATION.getId()) {
                // lost and found
                exploreConfigBuilder = new ExploreConfig.ExploreConfigBuilder(
                        localizedStrings.getString("com.solranex.navigation.guest_services.lost_found"),
                        13
                ).setPointOfInterestEntity(poi);
                exploreConfig = exploreConfigBuilder.build();
                intent = new Intent(context, ExploreActivity.class)
                        .putExtras(ExploreActivity.createIntent(context, exploreConfig));
            } else if (poi.getSortOrder() == PoiType.FIRST_AID_STATION.getId()) {
                // first aid
                exploreConfigBuilder = new ExploreConfig.ExploreConfigBuilder(
                        localizedStrings.getString(AttractionTypeLabels.FIRST_AID_STATION.getKey()),
                        14
                ).setPointOfInterestEntity(poi);
                exploreConfig = exploreConfigBuilder.build();
                intent = new Intent(context, ExploreActivity.class)
                        .putExtras(ExploreActivity.createIntent(context, exploreConfig));
            } else if (poi.getSortOrder() == PoiType.SERVICE_ANIMAL_REST_AREA.getId()) {
                // service animal rest area
                exploreConfigBuilder = new ExploreConfig.ExploreConfigBuilder(
                        localizedStrings.getString("com.solranex.navigation.guest_services.service_animal_rest_areas"),
                        15
                ).setPointOfInterestEntity(poi);
                exploreConfig = exploreConfigBuilder.build();
                intent = new Intent(context, ExploreActivity.class)
                        .putExtras(ExploreActivity.createIntent(context, exploreConfig));
            } else if (poi.getSortOrder() == PointOfInterest.PoiType.SMOKING_AREA.getId()) {
                // smoking area
                exploreConfigBuilder = new ExploreConfig.ExploreConfigBuilder(
                        localizedStrings.getString("com.solranex.navigation.amenities.smoking_permitted_area"),
                        16
                ).setPointOfInterestEntity(poi);
                exploreConfig = exploreConfigBuilder.build();
                intent = new Intent(context, ExploreActivity.class)
                        .putExtras(ExploreActivity.createIntent(context, exploreConfig));
            } else if (poi.getSortOrder() == PoiType.GATEWAY.getId()) {
                // gateway
                exploreConfigBuilder = new ExploreConfig.ExploreConfigBuilder(
                        context.getString(R.string.drawer_item_gateways),
                        37
                ).setPointOfInterestEntity(poi);
                exploreConfig = exploreConfigBuilder.build();
                intent = new Intent(context, ExploreActivity.class)
                        .putExtras(ExploreActivity.createIntent(context, exploreConfig));
            } else if (poi.getSortOrder() == PoiType.FAMILY_SERVICES.getId()) {
                // family services
                exploreConfigBuilder = new ExploreConfig.ExploreConfigBuilder(
                        localizedStrings.getString("com.solranex.navigation.amenities.family_services"),
                        56
                ).setPointOfInterestEntity(poi);
                exploreConfig = exploreConfigBuilder.build();
                intent = new Intent(context, ExploreActivity.class)
                        .putExtras(ExploreActivity.createIntent(context, exploreConfig));
            } else if (poi.getSortOrder() == PoiType.GEN_LOCATION.getId()) {
                // general locations
                exploreConfigBuilder = new ExploreConfig.ExploreConfigBuilder(
                        context.getString(R.string.drawer_item_general_locations),
                        38
                ).setPointOfInterestEntity(poi);
                exploreConfig = exploreConfigBuilder.build();
                intent = new Intent(context, ExploreActivity.class)
                        .putExtras(ExploreActivity.createIntent(context, exploreConfig));
            } else {
                // default... can't create bundle... print log
                Timber.e("openDetailPage: can't open explore page for poiTypeId = %d", poi.getSortOrder());
                // Sort orders mapped neither to a detail type nor to an explore category end here,
                // logged at error level, with nothing launched.
                return false;
            }
        } else {
            // A non-null config always goes to DetailActivity; the explore branches above are
            // consulted only when buildDetailConfig found no type.
            intent = DetailActivity.createIntent(context, detailConfig);
        }

        // Every path that reaches this line has assigned the intent, either to ExploreActivity or
        // DetailActivity, so returning true means a launch was requested.
        context.startActivity(intent);

        return true;
    }

    /**
     * A null eventSeries returns false at once. Only a series whose event list is non-null and
     * holds exactly one element is treated as a single event. A null list, an empty list, or two
     * or more events all go to the series page.
     */
    public static boolean openEventSeriesDetailPage(Context context, Venue2 venueObj, PointOfInterest2 poi, EventSeries eventSeries, Long secondaryId, LocalizedStrings localizedStrings) {

        if (eventSeries == null) {
            Timber.w("openEventSeriesDetailPage: eventSeries is null, can't open detail page");
            return false;
        }
        if (eventSeries.getEvents() != null && eventSeries.getEvents().size() == 1) {
            // a series with a single event opens the detail page of that event
            if(venueObj == null)
                venueObj = new Venue2(); //EmptyVenue
            Timber.i("openEventSeriesDetailPage: loading event detail page");
            // A null venue was replaced with a fresh Venue2 just above so that openDetailPage's
            // null check passes, but a null poi still makes this call return false. Passing false
            // for openExploreIfNoDetail means an unmapped sort order launches nothing rather than
            // an explore page.
            return openDetailPage(context, venueObj, poi, false, secondaryId, localizedStrings);

        } else { // a series with several events opens the event series page
            // newInstance returns the extras bundle for the series screen; a null bundle is
            // reported as failure below without launching.
            Bundle bundle = EventSeriesDetailActivity.newInstance(eventSeries);
            if ( bundle != null){
                Intent intent = new Intent(context, EventSeriesDetailActivity.class).putExtras(bundle);
                context.startActivity(intent);
                Timber.i("openEventSeriesDetailPage: loading event series detail page");
                return true;
            } else {
                // default... can't create bundle... print log
                Timber.w("openEventSeriesDetailPage: can't open detail page for event series = %s", eventSeries.getId());
                return false;
            }
        }
    }

    /**
     * coreDataLayer is dereferenced immediately to build the query for offerDatabaseId, so it must
     * be non-null. The id is passed both inside that query and on its own to
     * OfferDetailActivity.createBundle. Returns true only once the offer activity has been
     * started.
     */
    public static boolean openOfferDetailPage(Context context, long offerDatabaseId, CoreDataLayer coreDataLayer) {

        Bundle bundle = OfferDetailActivity.createBundle(coreDataLayer.buildQueryForId(offerDatabaseId), offerDatabaseId);
        if ( bundle != null){
            Intent intent = new Intent(context, OfferDetailActivity.class).putExtras(bundle);
            context.startActivity(intent);
            return true;
        } else {
            // default... can't create bundle... print log
            Timber.w("openOfferDetailPage: can't open detail page for offerId = %d", offerDatabaseId);
            return false;
        }
    }
}
