/*
 * Shared base for map screens that builds an UprMapFragment from a MapConfig, turns MapData rows
 * into PointOfInterestMarkerObject markers and answers the map's marker and info-window callbacks.
 * Those callbacks open detail, cluster or event-timeline screens, flip favorites and record
 * analytics page views. The mapType field is shared state read by marker creation, button setup,
 * geofence lookup and click routing. Call order matters: onAttach finds the checked-change
 * listener, onCreate registers the location-provider receiver and reads the tile id, and onDestroy
 * disposes background work and unregisters the receiver. Subclasses supply onLocationStateChanged,
 * run on every resume and provider change.
 */
package com.talbeza.orlandoresort.controller.userinterface.explore.map

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.ToggleButton
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity
import com.talbeza.orlandoresort.controller.userinterface.common.labels.GeneralLabel
import com.talbeza.orlandoresort.controller.userinterface.common.labels.AttractionTypeLabels
import com.talbeza.orlandoresort.controller.userinterface.detail.DetailNavigator
import com.talbeza.orlandoresort.controller.userinterface.events.EventTimelineActivity
import com.talbeza.orlandoresort.controller.userinterface.explore.ClusteredExploreActivity
import com.talbeza.orlandoresort.controller.userinterface.explore.list.PoiCardFactory
import com.talbeza.orlandoresort.controller.userinterface.filter.FilterOptions
import com.talbeza.orlandoresort.controller.userinterface.geofence.GeofenceRegistry
import com.talbeza.orlandoresort.controller.userinterface.global.BaseFragment
import com.talbeza.orlandoresort.controller.userinterface.itinerary.ItineraryFavorites
import com.talbeza.orlandoresort.controller.userinterface.pois.PoiBadgeHelper
import com.talbeza.orlandoresort.controller.userinterface.utils.KeyCodeUtils
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.UniversalFloatingActionButton
import com.talbeza.orlandoresort.model.state.AppStateManager
import com.talbeza.orlandoresort.utils.analytics.AnalyticsHelper
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest.PoiType
import com.solranex.coredatalayer.model.pointofinterest.map.MapData
import com.solranex.coredatalayer.network.response.MapConfig
import com.solranex.mapkit.marker.PointOfInterestMarkerObject
import com.solranex.mapkit.ui.UprMapFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * MapStateCallback lets the map fragment created in showMap report marker events back here, and
 * View.OnClickListener lets the search and locate-me buttons send clicks to this fragment; onClick
 * is not defined in this class, so concrete subclasses provide it.
 */
abstract class BaseMapFragment : BaseFragment(), UprMapFragment.MapStateCallback, View.OnClickListener {
    protected var searchButton: UniversalFloatingActionButton? = null

    protected var locateMeButton: UniversalFloatingActionButton? = null

    /**
     * Set by onGroupedMarkerClicked and then handed to ClusteredExploreActivity; when
     * coreDataLayerFacade is null the field keeps whatever value it already held.
     */
    protected var searchQuery: androidx.sqlite.db.SupportSQLiteQuery? = null
    /**
     * Stays 0 until a subclass or updateRestroomVisibility sets it, so set it before showing the
     * map or creating markers, because every lookup keyed by map type reads this value.
     */
    protected var mapType: Int = 0
    /**
     * Found in onAttach and handed to the restroom toggle in setupRestroomToggle; when it stays
     * null the toggle gets no listener.
     */
    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null
    private var restroomToggle: ToggleButton? = null
    /**
     * Filled from the fragment arguments in onCreate and passed to DetailNavigator when a detail
     * page opens; it is null when the argument is absent or is not a Long.
     */
    protected var mapTileId: Long? = null
    /**
     * Gathers the background subscriptions started by the click handlers so that onDestroy can
     * dispose all of them at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * Forwards only PROVIDERS_CHANGED_ACTION to the subclass hook and ignores any other action.
     */
    private val locationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            //location change listener
            if (intent?.action == LocationManager.PROVIDERS_CHANGED_ACTION) {
                onLocationStateChanged()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Timber.i("onAttach")
        //first look for a parent OnCheckedChangeListener
        val parent = parentFragment
        // The parent fragment is checked first, so it wins when both the parent fragment and the
        // activity implement the listener.
        if (parent is CompoundButton.OnCheckedChangeListener) {
            checkedChangeListener = parent
        } else if (activity is CompoundButton.OnCheckedChangeListener) {
            //next look for an OnCheckedChangeListener activity if there wasn't one in the fragment
            val activity = activity
            checkedChangeListener = activity as CompoundButton.OnCheckedChangeListener
        } else if (checkedChangeListener == null) {
            // Reached only when neither parent implements the listener; a listener kept from an
            // earlier attach suppresses the warning.
            Timber.w(
                "onAttach: neither the parent fragment or parent activity implement OnCheckedChangeListener"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //register for location change receiver notif
        val ifilter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        // Paired with unregisterReceiver in onDestroy; with no activity attached, nothing is
        // registered.
        activity?.registerReceiver(locationReceiver, ifilter)

        //retrieve the map tile id from the arguments
        arguments?.let {
            // A value under this key that is not a Long gives null rather than a cast failure.
            val arg = it.getSerializable("KEY_ARG_MAP_TILE_ID")
            this.mapTileId = if (arg is Long) arg else null
        }
    }

    /**
     * showMap.
     *
     * @param mapConfig Map Configuration Object
     */
    protected fun showMap(mapConfig: MapConfig?, mapTileId: Long?) {
        val activity = activity
        if (activity != null) {
            //get the MapConfig object
            val mapTheme = AppStateManager.getInstance().isLocationGranted()
            // The display text is looked up for the mapTileId parameter, not for the field, so
            // callers choose which tile's text is shown.
            val config = MapConfigProvider.buildMapConfig(
                activity,
                mapConfig,
                mapType,
                mapTheme,
                coreDataLayerFacade.getDisplayText(activity, mapTileId)
            )

            //create a MapFragment object using the MapConfig
            val mapFragment = if (config == null) null else UprMapFragment.create(
                config
            )

            //only commit a fragment transaction if the fragment is available
            if (mapFragment != null) {
                // The class simple name serves as the tag, which refreshGeofenceZones later uses
                // to find this fragment; a second showMap call replaces the earlier map in the
                // same container.
                activity.supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.activity_upr_map, mapFragment, UprMapFragment::class.java.simpleName)
                    .commit()

                //register for map callbacks
                mapFragment.setMapStateCallback(this)
            }
        }
    }

    /**
     * wraps the construction of the point of interest marker
     *
     * @return PointOfInterestMarkerObject - the marker, or null if it can't be placed on the map
     */
    protected fun createMarker(mapData: MapData): PointOfInterestMarkerObject? {
        // Returns null while detached, because PoiCardFactory needs a Context for its resource
        // config.
        val context = context ?: return null

        //retrieve the PoiCard object to populate the bubble views
        val poiCard = PoiCardFactory.createPoiCard(
            uprContentProvider,
            mapData,
            PoiCardFactory.createCardResConfig(context),
            mapType,
            coreDataLayerFacade,
            1
        )

        //create a map base object from the map data
        val lat = mapData.getLatitudeValue()
        val lon = mapData.getLongitudeValue()

        //perform data sanity checks before creating the marker
        if (poiCard == null || lat == null || lon == null || !ExploreMapConfig.bounds.contains(
                LatLng(lat, lon)
            )
        ) {
            // A missing card, a missing coordinate or a point outside ExploreMapConfig.bounds
            // drops the marker, so callers must skip null results.
            return null
        } else {
            val poiTypeId = poiCard.poiTypeId
            val venueId = poiCard.poiId
            val venueDisplayName = poiCard.title
            val poiId = poiCard.id
            // The safe cast yields null when the grouped ids are not a MutableList, and the marker
            // then carries no group.
            val groupedPoiIds =
                mapData.getGroupedPoiIds() as? MutableList<Long?>

            val poiDisplayName = poiCard.displayName
            val favorite = poiCard.isClickable
            val familyRestroom = mapData.getIsFamilyFriendly()
            val subTypeFlags = mapData.getSubTypeFlagsValue()
            val url = poiCard.imageUrl

            //compute  pin based on map type id
            val markerImage = PoiBadgeHelper.getPoiMapPinResId(
                mapType,
                poiTypeId, mapData.getSubTypeFlagsValue()
            )

            //is highlighted
            val isHighlighted = poiCard.isHighlighted

            //rating
            val rating = poiCard.rating

            val displayText = poiCard.description

            //init the poi badge
            val bubbleViewConfig = poiCard.bubbleConfig

            //banner
            val bannerConfig = poiCard.bannerConfig

            // Several card fields go into differently named marker properties: isClickable becomes
            // isFavorite, isHighlighted becomes isFavoriteEnabled and rating becomes
            // placeHolderImage. A null description becomes an empty extraInfo.
            val obj = PointOfInterestMarkerObject(
                subTypeFlags = subTypeFlags,
                venueId = venueId,
                venueDisplayName = venueDisplayName,
                poiId = poiId,
                poiTypeId = poiTypeId,
                groupedPoiIds = groupedPoiIds,
                poiDisplayName = poiDisplayName,
                latitude = lat,
                longitude = lon,
                isFavorite = favorite,
                isFamilyRestroom = familyRestroom,
                listImageUrl = url,
                markerDrawerId = markerImage,
                isFavoriteEnabled = isHighlighted,
                placeHolderImage = rating,
                extraInfo = displayText ?: "",
                bannerConfig = bannerConfig,
                bubbleViewConfig = bubbleViewConfig
            )

            //always cluster events, gateways and generic locations
            if (poiTypeId == PoiType.EVENT.id || poiTypeId == PoiType.GATEWAY.id || poiTypeId == PoiType.GEN_LOCATION.id) {
                // Only these three poi types are forced into clustering here; other types keep
                // whatever value the object already had.
                obj.shouldBeClustered = true
            }

            return obj
        }
    }

    /**
     * refreshGeofenceZones.
     */
    protected fun refreshGeofenceZones() {
        val activity = activity
        if (activity != null) {
            //add all the geofence zones of the map type to the map fragment
            val taggedFragment = activity.supportFragmentManager
                .findFragmentByTag(UprMapFragment::class.java.simpleName)
            // A missing or differently typed fragment leaves this null, and the safe call below
            // then skips every circle, so call this only after showMap's transaction has run.
            val mapFragment = if (taggedFragment is UprMapFragment) taggedFragment else null
            // Circles are looked up by the current mapType; a null result adds nothing.
            val geofenceCircles = GeofenceRegistry.getGeofenceMarkers(mapType)
            if (geofenceCircles != null) {
                for (geofenceCircle in geofenceCircles) {
                    mapFragment?.addGeofenceCircle(geofenceCircle)
                }
            }
        }
    }

    /**
     * Opens the detail page of the clicked marker's point of interest.
     */
    override fun onInfoWindowClicked(
        marker: Marker,
        poiMarker: PointOfInterestMarkerObject
    ) {
        Timber.d("onInfoWindowClick")
        val poiId = poiMarker.poiId
        val venueId = poiMarker.venueId
        if (marker?.tag == null) {
            return
        } else {
            // For mapType 18 the poi and venue ids are not checked, and the click only finishes
            // the hosting activity.
            if (mapType == 18) {
                val activity =
                    activity
                activity?.finish() //close out this map because we clicked on a gateway.
            } else {
                // Both ids are needed for the lookups below, so if either is missing the click
                // does nothing.
                if (poiId == null || venueId == null) return
                // The poi and venue lookups run on Schedulers.io(). The detail page opens only
                // when both are found, and any exception goes to the error consumer, which logs
                // it.
                disposables.add(
                    io.reactivex.Observable.create<Unit> { emitter ->
                        try {
                            val poi =
                                coreDataLayerFacade?.getPoiById(poiId)
                            val venue =
                                coreDataLayerFacade?.getVenue(venueId)
                            if (venue != null && poi != null) {
                                DetailNavigator.openDetailPage(
                                    getContext(),
                                    venue,
                                    poi,
                                    false,
                                    mapTileId,
                                    uprContentProvider
                                )
                            }
                            emitter.onNext(Unit)
                        } catch (t: Exception) {
                            emitter.onError(t)
                        }
                        // After onError this call is ignored by RxJava, since the stream has
                        // already ended.
                        emitter.onComplete()
                    }
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            { Timber.d("DataBase Operations Done") },
                            { error: Throwable -> Timber.e(error) },
                            { Timber.d("Completion Called") })
                )
            }
        }
    }

    override fun onFavoriteClicked(poiMarker: PointOfInterestMarkerObject) {
        Timber.i("onInfoWindowChildViewClicked: favorite button clicked")
        // The stored favorite state is read first and its opposite is written, so each click
        // toggles the state; a missing record counts as not a favorite, and the work runs on
        // Schedulers.io().
        if (this.coreDataLayerFacade != null && poiMarker.poiId != null) {
            disposables.add(
                io.reactivex.Observable.create<Unit> { emitter ->
                    try {
                        val poi =
                            coreDataLayerFacade?.getFavorite(poiMarker.poiId as Long)
                        val isPoiFavorite = poi?.isFavorite ?: false
                        ItineraryFavorites.favoritePoi(
                            activity,
                            poi,
                            !isPoiFavorite, true,
                            coreDataLayerFacade,
                            analyticsTracker
                        )
                        emitter.onNext(Unit)
                    } catch (t: Exception) {
                        emitter.onError(t)
                    }
                    emitter.onComplete()
                }
                    .subscribeOn(Schedulers.io())
                    .subscribe({ Timber.d("DataBase Operations Done") },
                        { error: Throwable -> Timber.e(error) },
                        { Timber.d("Completion Called") })
            )
        }
    }

    /**
     * Opens the clustered explore list for the points of interest of the clicked cluster.
     */
    override fun onGroupedMarkerClicked(pointOfInterestMarker: PointOfInterestMarkerObject) {
        // Null ids are dropped before the query is built; a marker with no group list does
        // nothing.
        val groupedPoiIds = pointOfInterestMarker.groupedPoiIds?.filterNotNull()
        if (groupedPoiIds != null) {
            coreDataLayerFacade?.let {
                // The query limits the clustered ids with a filter built for the current mapType.
                searchQuery = it.buildPoiIdsQuery(
                    groupedPoiIds,
                    FilterOptions(
                        null,
                        mapType
                    ).buildFilter()
                )
            }
            startActivity(
                ClusteredExploreActivity.newIntent(
                    activity,
                    searchQuery,
                    mapType
                )
            )
        }
    }

    override fun onMarkerClickIntercepted(poiMarker: PointOfInterestMarkerObject): Boolean {
        //track the analytics event for the marker
        val contentId =
            if (TextUtils.isEmpty(poiMarker.poiDisplayName)) "Unknown" else poiMarker.poiDisplayName!!
                .replace(" ", "-")
                .replace("\u2122", "")
        val planningDetails = poiMarker.poiTypeId?.let { PoiBadgeHelper.poiTypeName(it) }
        analyticsTracker.trackPageView(
            null,
            null,
            null,
            String.format("%s/Pop-Over", contentId),
            null,
            null,
            null,
            null,
            null,
            false,
            planningDetails
        )

        // The return value tells the map whether the click was consumed here. For mapType 28, only
        // an event marker grouping more than one event opens EventTimelineActivity, with the query
        // and extras built for map type 29; a single event or a non-event marker falls through to
        // false.
        when (mapType) {
            28 -> {
                if (poiMarker.poiTypeId == null || poiMarker.poiTypeId != PoiType.EVENT.id) {
                    Timber.w("onMarkerClick: non-event marker clicked on the event map")
                } else if (poiMarker.groupedEventIds != null && (poiMarker.groupedEventIds as MutableList<Long>).size > 1) {
                    //build the bundle for the EventTimelineActivity and fire the intent.
                    val searchQuery = coreDataLayerFacade.buildPoiListQuery(
                        poiMarker.groupedEventIds as MutableList<Long>,
                        FilterOptions(
                            null,
                            29
                        ).buildFilter()
                    )
                    val bundle = EventTimelineActivity.createExtras(
                        uprContentProvider.getString("com.solranex.navigation.things_to_do.events"),
                        searchQuery,
                        29
                    )
                    startActivity(
                        Intent(activity, EventTimelineActivity::class.java).putExtras(
                            bundle
                        )
                    )
                    return true
                }
            }

            // Map types 31, 32 and 49 report the click as handled with no further action, though
            // the page view above is still recorded.
            31, 32, 49 -> return true
            else -> Unit
        }

        return false
    }

    /**
     * Builds the content id from the raw display name, so "Night Show" gives "Night Show
     * Pop-Over". Venue and service names come from the map type passed in.
     */
    private fun trackPopOverAnalytics(
        marker: PointOfInterestMarkerObject,
        mapType: Int
    ) {
        val locationName =
            AnalyticsHelper.resolveLocationName(marker.venueId, marker.venueDisplayName)
        val venueName = AnalyticsHelper.locationName(mapType)
        val serviceName = AnalyticsHelper.serviceName(mapType)
        val contentId = String.format("%s Pop-Over", marker.poiDisplayName)
        analyticsTracker.trackPageView(
            "Planning",
            venueName,
            serviceName,
            contentId,
            locationName,
            null,
            marker.poiDisplayName,
            null,
            null,
            false,
            null
        )
    }

    /**
     * Records a pop-over page view each time a marker is selected, using the current mapType.
     */
    override fun onMarkerSelected(poiMarker: PointOfInterestMarkerObject) {
        trackPopOverAnalytics(
            poiMarker,
            mapType
        )
    }


    protected fun setupLocateMeButton(button: UniversalFloatingActionButton?) {
        activity?.let {
            //apply UI theme properties to the locate me button
            val mapTheme = AppStateManager.getInstance().isLocationGranted()
            // Visibility depends on mapType, the location-granted flag and the activity; nothing
            // changes while the fragment is detached.
            val visible = KeyCodeUtils.shouldHandleKey(
                mapType, mapTheme, it
            )
            button?.apply {
                // The button is stored only when an activity is attached, so locateMeButton
                // otherwise stays null.
                locateMeButton = button
                setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_map_locate_me))
                setVisibility(if (visible) View.VISIBLE else View.GONE)
                setOnClickListener(this@BaseMapFragment)
            }
        }
    }

    protected fun setupRestroomToggle(
        restroomToggle: ToggleButton?,
        savedInstanceState: Bundle?
    ) {
        restroomToggle?.let {
            this.restroomToggle = it

            //configure the restroom toggle for the given map type, unless instance state indicates
            // it should otherwise be maintained
            if (savedInstanceState == null) {
                it.isChecked = false
            }

            //set the checked change listener
            checkedChangeListener?.let { listener ->
                it.setOnCheckedChangeListener(listener)
            }

            //compute the visibility of the restroom toggle
            updateRestroomVisibility(mapType)
        }
    }

    /**
     * setupSearchButton
     */
    protected fun setupSearchButton(
        searchFloatingBtn: UniversalFloatingActionButton
    ) {
        activity?.let {
            // The button is kept only while attached; with no activity, the button is left
            // unconfigured.
            this.searchButton = searchFloatingBtn

            //set the image of the button
            searchFloatingBtn.setImageDrawable(
                androidx.core.content.ContextCompat.getDrawable(
                    searchFloatingBtn.context,
                    R.drawable.ic_map_search
                )
            )

            //set the accessibility label of the search button
            searchFloatingBtn.contentDescription = uprContentProvider.getString(
                GeneralLabel.SEARCH.key
            )

            //show the search button if the context activity is a BottomNavActivity
            searchFloatingBtn.visibility =
                if (it is BottomNavActivity) View.VISIBLE else View.GONE
            // This fragment's onClick receives clicks from both the search and locate-me buttons,
            // so it must tell them apart by view.
            searchFloatingBtn.setOnClickListener(this)
        }
    }

    /**
     * Called on resume and whenever the location providers change.
     */
    protected abstract fun onLocationStateChanged()

    /**
     * updateRestroomVisibility.
     *
     * @param mapType int - the map type
     */
    protected fun updateRestroomVisibility(mapType: Int) {
        // This overwrites the shared mapType even when no toggle is set, so marker creation,
        // geofence lookup and click routing use the new value afterwards.
        this.mapType = mapType
        restroomToggle?.let {
            //check whether the map type supports the restroom toggle
            val visible = KeyCodeUtils.isSpecialKeyCode(mapType)
            // The label and the visibility are reapplied on every call, so a map-type change
            // updates the toggle in place.
            it.contentDescription = uprContentProvider.getString(
                AttractionTypeLabels.RESTROOM.key
            )

            it.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // The subclass hook runs here as well as on provider broadcasts, so it may be called
        // several times in a row and must cope with repeats.
        onLocationStateChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops pending lookups from delivering results, and any subscription added
        // after this point is disposed at once.
        disposables.dispose()
        activity?.unregisterReceiver(locationReceiver)
    }

    companion object
}
