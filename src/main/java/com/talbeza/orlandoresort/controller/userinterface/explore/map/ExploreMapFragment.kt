/*
 * Shows point-of-interest markers on a resort map, with buttons for search, locate-me and a
 * restroom toggle. In onCreate it takes the map type and SQL query from arguments or saved state,
 * and onCreateView overrides both with values from a parent ExploreFragment's shared view model.
 * When onMapStateReady runs, or onDatabaseConfigured supplies a new query, subscribeMarkers maps
 * each emitted POI list into a marker array keyed by POI id and hands that stream to
 * MarkerViewModel. Each array is also posted on the main thread to the parent fragment when it
 * implements MarkersListener. The query is stored as Gson JSON so it survives recreation.
 */
package com.talbeza.orlandoresort.controller.userinterface.explore.map

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.LongSparseArray
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.sqlite.db.SimpleSQLiteQuery
import com.google.gson.Gson
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.data.DatabaseCallback
import com.talbeza.orlandoresort.controller.userinterface.explore.ExploreFragment
import com.talbeza.orlandoresort.controller.userinterface.explore.viewmodel.ExploreViewModel
import com.talbeza.orlandoresort.controller.userinterface.pois.PoiBadgeHelper
import com.talbeza.orlandoresort.controller.userinterface.search.SearchActivity
import com.talbeza.orlandoresort.controller.userinterface.utils.KeyCodeUtils
import com.talbeza.orlandoresort.databinding.FilterOptionsFabBinding
import com.talbeza.orlandoresort.model.state.AppStateManager
import com.solranex.coredatalayer.model.pointofinterest.map.MapData
import com.solranex.coredatalayer.network.response.MapConfig
import com.solranex.mapkit.marker.PointOfInterestMarkerObject
import com.solranex.mapkit.ui.UprMapFragment
import com.solranex.mapkit.viewmodel.MarkerViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

import java.util.LinkedHashMap

/**
 * A map to show the various [PointOfInterest]s part of the Resort's Explore section.
 */
class ExploreMapFragment : BaseMapFragment(), DatabaseCallback {
    /**
     * Created in onCreate and scoped to this fragment, so it must exist before subscribeMarkers
     * runs.
     */
    private lateinit var uprMapFragmentViewModel: MarkerViewModel

    /** Markers listener */
    private var markersListener: MarkersListener? = null

    /**
     * Assigned and read only inside onCreateView, and only when the parent fragment is an
     * ExploreFragment.
     */
    private lateinit var exploreSharedViewModel: ExploreViewModel

    /* =============================================================================================
     * UI
     * =============================================================================================
     */

    private fun subscribeMarkers(query: SimpleSQLiteQuery?) {
        // A null query subscribes nothing, so no markers load until onDatabaseConfigured supplies
        // a query.
        query?.let {
            // The map and doOnNext steps run for each list the flow emits once the observable is
            // subscribed, so every emission rebuilds the whole marker array and notifies the
            // listener again.
            val disposable: io.reactivex.Observable<LongSparseArray<PointOfInterestMarkerObject>> =
                coreDataLayerFacade.getPoiMapFlow(it)
                .map { buildMarkerMap(it) }
                .doOnNext { dispatchMarkers(it) }
            uprMapFragmentViewModel.loadMarkers(disposable)
        }
    }

    private fun applyMarkerIcon(marker: PointOfInterestMarkerObject?) {
        marker?.run {
            // A missing poiTypeId becomes -1 and missing subTypeFlags become -1L before the pin
            // drawable is looked up for the current map type.
            var drawableResId = PoiBadgeHelper.getPoiMapPinResId(mapType, poiTypeId ?: -1, subTypeFlags ?: -1L)
            if(shouldBeClustered && poiTypeId != poiTypeId){
                drawableResId = R.drawable.ic_map_pin_event
            }
            markerDrawerId = drawableResId
        }
    }

    /**
     * The safe cast treats a query that is not a SimpleSQLiteQuery like null, so no markers are
     * subscribed for it. Location controls and geofence zones are still refreshed.
     */
    override fun onMapStateReady() {
        subscribeMarkers(searchQuery as? SimpleSQLiteQuery)

        onLocationStateChanged()
        refreshGeofenceZones()
    }

    /* =============================================================================================
     * Marker Pre-Processing
     * =============================================================================================
     */
    private fun buildMarkerMap(pois: List<MapData>): LongSparseArray<PointOfInterestMarkerObject> {
        // Entries are keyed by POI id and put overwrites, so when two POIs share an id the later
        // one in the list wins.
        val markers = LongSparseArray<PointOfInterestMarkerObject>()
        for (poi in pois) {
            keyedMarker(poi)?.let { (key: Long, marker: PointOfInterestMarkerObject) ->
                markers.put(key, marker)
            }
        }
        return markers
    }

    /**
     * The map type decides which POIs become markers. Types 49 and 31 keep every POI and mark it
     * for clustering. Type 22 needs a venue land id and gets its pin from applyMarkerIcon. Types
     * 28 and 32 keep every POI, and any other type drops POIs without a venue land id. For
     * example, with mapType 5 a POI whose getVenueLandId() is null yields null and is left out.
     */
    private fun keyedMarker(poi: MapData): Pair<Long, PointOfInterestMarkerObject>? {
        when (mapType) {
            49, 31 -> {
                return createMarker(poi)?.let { marker ->
                    marker.poiId?.let {
                        // In every branch, a marker with a null poiId also yields null, so it
                        // never enters the array.
                        val key = it.toLong()
                        marker.shouldBeClustered = true
                        Pair(key, marker)
                    }
                }
            }
            22 -> if (poi.getVenueLandId() == null) {
                    return null
                } else {
                    // applyMarkerIcon accepts null, so a failed createMarker passes through it and
                    // still yields null.
                    return createMarker(poi).apply {
                        applyMarkerIcon(this)
                    }?.let { marker ->
                        marker.poiId?.let {
                            Pair(it.toLong(), marker)
                        }
                    }
                }
            28, 32 -> {}
            else -> {
                if (poi.getVenueLandId() == null) {
                    return null
                }
            }
        }
        // This is the shared path for types 28 and 32 and for other types whose POI has a venue
        // land id. No icon or clustering flag is set here.
        return createMarker(poi)?.let { marker ->
            marker.poiId?.let{ Pair(it.toLong(), marker) }
        }
    }

    /* =============================================================================================
     * Post-processing
     * =============================================================================================
     */

    private fun dispatchMarkers(markers: LongSparseArray<PointOfInterestMarkerObject>) {
        // Deliver the markers to the listener on the main thread
        io.reactivex.Observable.just(markers)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ notifyMarkersListener(it) }, { t: Throwable -> Timber.d(t) })
    }

    /**
     * Does nothing when no parent listener was found in onAttach.
     */
    private fun notifyMarkersListener(markers: LongSparseArray<PointOfInterestMarkerObject>) {
        markersListener?.onMarkersLoaded(markers)
    }


    private fun trackSearchOnMapClick() {
        val props = LinkedHashMap<String, String>()
        // The same label is sent as both custom properties and as the action name, with event id
        // 124, under the "Resort Map" section.
        props["event124"] = "Search on Map Click"
        props["eVar84"] = "Search on Map Click"
        analyticsTracker.trackAction(null, "Search on Map Click", intArrayOf(124), "Resort Map", props)
    }

    /* =============================================================================================
     * Location
     * =============================================================================================
     */

    override fun onLocationStateChanged() {
        activity?.let {
            // KeyCodeUtils decides visibility from the map type and whether location permission is
            // granted.
            val showLocateMe: Boolean = KeyCodeUtils.shouldHandleKey(mapType,
                    AppStateManager.getInstance().isLocationGranted, it)
            val mapFragment: UprMapFragment? = it.supportFragmentManager
                    .findFragmentByTag(UprMapFragment::class.java.simpleName) as? UprMapFragment

            // The button and the location layer are updated only when a UprMapFragment is found
            // under its class simple name tag.
            if (mapFragment != null) {
                locateMeButton?.visibility = if (showLocateMe) View.VISIBLE else View.GONE

                // Enabling the location layer can throw SecurityException without permission. It
                // is logged so the fragment keeps running.
                try {
                    mapFragment.setMyLocationEnabled(showLocateMe)
                } catch (e: SecurityException) {
                    Timber.e(e)
                }
            }
        }
    }

    /**
     * Update the explore type while the fragment is visible.
     */
    fun setExploreType(exploreType: Int) {
        // Only restroom visibility changes; mapType and the current marker subscription are left
        // as they are.
        updateRestroomVisibility(exploreType)
    }


    override fun onDatabaseConfigured(query: SimpleSQLiteQuery?) {
        // Storing the query first lets onSaveInstanceState persist it before the new subscription
        // starts.
        searchQuery = query
        subscribeMarkers(query)
    }

    /* =============================================================================================
     * Android
     * =============================================================================================
     */
    /**
     * Interface to be implemented by any fragment or activity that wants to be able to get the
     * newly markers produced by this fragment.
     */
    interface MarkersListener{
        fun onMarkersLoaded(markers: LongSparseArray<PointOfInterestMarkerObject>)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        Timber.i("onAttach")

        // Use the parent fragment as markers listener when it implements it
        if (parentFragment is MarkersListener) {
            // If the parent does not implement the interface, the field is not set, so dispatched
            // markers go nowhere.
            markersListener = parentFragment as? MarkersListener
        }
    }

    override fun onClick(view: View?) {
        activity?.let {
            // Clicks are told apart by comparing view ids with the two buttons; any other id is
            // only logged.
            if (view?.id == locateMeButton?.id) {
                val mapFragment: UprMapFragment? = it.supportFragmentManager
                        .findFragmentByTag(UprMapFragment::class.java.simpleName) as? UprMapFragment

                mapFragment?.moveToCurrentLocation()
            } else if (view?.id == searchButton?.id) {
                trackSearchOnMapClick()
                // Launch the search view
                val intent = Intent(context, SearchActivity::class.java)
                // The search screen slides in from the right while the current screen has no exit
                // animation.
                val options = ActivityOptionsCompat.makeCustomAnimation(requireContext(), R.anim.slide_in_from_right, R.anim.no_animation)
                startActivity(intent, options.toBundle())
            } else {
                Timber.w("Clicked view ${view?.id} not found")
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.i("onCreate: savedInstanceState ${if (savedInstanceState == null) "==" else "!="} null")

        this.uprMapFragmentViewModel = ViewModelProvider(this).get(MarkerViewModel::class.java)
        val args = arguments
        // Without arguments the map type falls back to 0 and the query is left unchanged.
        if (args == null) {
            mapType = 0
        } else {
            mapType = args.getInt("KEY_ARG_EXPLORE_TYPE")
            // A missing key gives a null string, and Gson returns null for it, so the query
            // becomes null.
            searchQuery = Gson().fromJson(args.getString("KEY_ARG_SIMPLE_SQL_QUERY"), SimpleSQLiteQuery::class.java)
        }

        // Saved state wins over the arguments, restoring the query written in onSaveInstanceState.
        savedInstanceState?.let {
            searchQuery = Gson().fromJson(it.getString("KEY_STATE_SQL_QUERY"), SimpleSQLiteQuery::class.java)
        }

        // Only map type 28 registers an options menu, and onCreateOptionsMenu repeats the check
        // before inflating.
        if(mapType == 28){
            setHasOptionsMenu(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if(mapType == 28) {
            inflater.inflate(R.menu.action_event_series_map, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // Values from the shared view model override those set in onCreate. exploreType is used
        // only when non-null, and secondQuery only when it is a SimpleSQLiteQuery.
        if(parentFragment is ExploreFragment){
            this.exploreSharedViewModel = ViewModelProvider(requireParentFragment()).get(ExploreViewModel::class.java)
            exploreSharedViewModel.exploreType?.let {
                mapType = it
            }
            (exploreSharedViewModel.secondQuery as? SimpleSQLiteQuery)?.let {
                searchQuery = it
            }
        }

        // If inflation yields no binding, no buttons are set up, no map is shown, and the method
        // returns null.
        val binding: FilterOptionsFabBinding? = DataBindingUtil.inflate(inflater,
                R.layout.fragment_upr_explore_map, container, false)

        binding?.let {
            setupSearchButton(it.secondaryButton)
            setupLocateMeButton(it.primaryButton)
            setupRestroomToggle(it.headerBinding?.toggleButton, savedInstanceState)

            // The tile set config stays null without a context, and showMap receives it together
            // with mapTileId.
            val mapConfig: MapConfig? = context?.let {
                coreDataLayerFacade?.getState(it)?.getDefaultMapTileSet()
            }
            showMap(mapConfig, mapTileId)
        }

        return binding?.run { root }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("KEY_STATE_SQL_QUERY", Gson().toJson(searchQuery))
    }


    companion object {

        /**
         * Creates map instances.
         *
         * @param query The query to restrict markers to.
         * @param mapType The map type to specify which map will be displayed.
         * @param mapTileId The mapTileId to specify which map tile should be displayed from a tile set.
         * @return POI map pins fragment.
         */
        @JvmStatic
        fun create(query: SimpleSQLiteQuery?, mapType: Int, mapTileId : Long?): ExploreMapFragment {
            val mapFragment = ExploreMapFragment()

            val args = Bundle()
            // The query is stored only when non-null, while the tile id is always stored and may
            // be null.
            args.putInt("KEY_ARG_EXPLORE_TYPE", mapType)
            query?.let {
                args.putString("KEY_ARG_SIMPLE_SQL_QUERY", Gson().toJson(it))
            }
            args.putSerializable("KEY_ARG_MAP_TILE_ID", mapTileId)
            mapFragment.arguments = args

            return mapFragment
        }
    }


}
