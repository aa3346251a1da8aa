/*
 * Shows a map of event-series points of interest with an optional bar of filter tabs. newInstance
 * packs the poi ids, explore type and filter options (as JSON) into the arguments, and onCreate
 * reads them back; saved instance state, when present, replaces the ids and options. onCreateView
 * binds the tab bar, wires the buttons and opens the map. Once the map is ready, the selected ids
 * and filter are turned into markers through the MarkerViewModel. Tab clicks rebuild the id list
 * from the checked options, and AppStateManager callbacks, received only while resumed, refresh
 * the location controls.
 */
package com.talbeza.orlandoresort.controller.userinterface.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.LongSparseArray
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.common.labels.EventLabel
import com.talbeza.orlandoresort.controller.userinterface.explore.FilterBarTabOption
import com.talbeza.orlandoresort.controller.userinterface.explore.map.BaseMapFragment
import com.talbeza.orlandoresort.controller.userinterface.filter.FilterOptions
import com.talbeza.orlandoresort.controller.userinterface.utils.KeyCodeUtils
import com.talbeza.orlandoresort.databinding.FilterOptionsFragmentBinding
import com.talbeza.orlandoresort.model.state.AppStateManager
import com.talbeza.orlandoresort.model.state.StateListener
import com.talbeza.orlandoresort.model.state.UserState
import com.talbeza.orlandoresort.utils.analytics.AnalyticsHelper
import com.talbeza.orlandoresort.view.buttons.FilterTabButton
import com.solranex.coredatalayer.model.pointofinterest.map.MapData
import com.solranex.coredatalayer.network.response.MapConfig
import com.solranex.mapkit.marker.PointOfInterestMarkerObject
import com.solranex.mapkit.ui.UprMapFragment
import com.solranex.mapkit.viewmodel.MarkerViewModel
import com.solranex.uprnetworking.response.GsonObject
import com.google.gson.Gson
import timber.log.Timber

/**
 * Implements StateListener so AppStateManager can push user-state changes, which end up in
 * onLocationStateChanged.
 */
class EventSeriesMapFragment : BaseMapFragment(), StateListener {

    companion object {
        private const val KEY_ARG_EXPLORE_TYPE = "KEY_ARG_EXPLORE_TYPE"
        private const val KEY_ARG_POI_ID_LIST = "KEY_ARG_POI_ID_LIST"
        private const val KEY_ARG_FILTER_OPTIONS = "KEY_ARG_FILTER_OPTIONS"
        private const val KEY_ARG_MAP_TILE_ID = "KEY_ARG_MAP_TILE_ID"

        private const val KEY_STATE_POI_LIST = "KEY_STATE_POI_LIST"
        private const val KEY_STATE_FILTER_OPTION_LIST = "KEY_STATE_FILTER_OPTION_LIST"

        /**
         * mapTileId is stored with putSerializable so that a null value can be kept in the bundle.
         */
        @JvmStatic
        fun newInstance(
            poiIdList: List<Long>,
            exploreType: Int,
            preParsedFilterTabOptions: List<FilterBarTabOption?>?,
            mapTileId: Long?
        ): EventSeriesMapFragment {
            val fragment = EventSeriesMapFragment()
            fragment.filterOptions = FilterOptions(preParsedFilterTabOptions, exploreType)

            // Convert the params to their expected types
            val poiIdArray: LongArray = poiIdList.toLongArray()

            // Pack the fields in a bundle.
            val args = Bundle()
            args.putInt(KEY_ARG_EXPLORE_TYPE, exploreType)
            args.putLongArray(KEY_ARG_POI_ID_LIST, poiIdArray)
            // The filter options travel as a Gson JSON string so that onCreate can rebuild them
            // with GsonObject.fromJson after the fragment is recreated.
            args.putString(KEY_ARG_FILTER_OPTIONS, fragment.filterOptions?.let { Gson().toJson(it) })
            args.putSerializable(KEY_ARG_MAP_TILE_ID, mapTileId)

            // Add the fields to the fragment.
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Holds the tab options and their checked flags; when null, no filter bar is shown.
     */
    private var filterOptions: FilterOptions? = null
    /**
     * Ids whose markers are requested; rebuilt from the checked tabs on every tab click and
     * written to saved state.
     */
    private val selectedPoiIds = ArrayList<Long>()

    /**
     * Assigned in onCreate; any call to updateMarkers before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var uprMapFragmentViewModel: MarkerViewModel



    /**
     * With options present, the tab bar is shown and filled with this fragment passed alongside
     * them; without options, the overlay is hidden instead.
     */
    private fun bindFilterOptions(binding: FilterOptionsFragmentBinding, rootView: View?) {
        if (rootView != null) {
            val filterOptions = filterOptions
            val inflater = layoutInflater

            if (filterOptions != null) {
                binding.filterOptions.visibility = View.VISIBLE
                binding.filterOptions.setTabOptions(inflater, filterOptions.filterTabOptions ?: emptyList(), this)
            } else {
                binding.overlay.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Matches the pressed FilterTabButton to its option by view id and copies the checked flag
     * onto it. It assumes the host activity is EventSeriesDetailActivity, so the cast fails with
     * ClassCastException under any other host. The reload still runs when the view is not a tab
     * button.
     */
    private fun onFilterTabClicked(v: View) {
        if (v is FilterTabButton) {
            filterOptions?.filterTabOptions?.find {
                v.id == it.viewId
            }?.let {
                it.isChecked  = v.isChecked
                val fragmentActivity =
                    activity as EventSeriesDetailActivity
                val pageName = v.text.toString()
                fragmentActivity.setPageName(pageName)
                fragmentActivity.selectedFilterText = pageName
            }
        }
        // Update the marker list.
        reloadFilterSelection()
    }

    /**
     * Does nothing unless the facade, the ids and the filter are all non-null. Each MapData
     * becomes a marker keyed by its poiId, and entries with no marker or no id are skipped.
     * Because LongSparseArray.put replaces values, a duplicate id keeps only the last marker.
     */
    private fun updateMarkers(poiIds: List<Long>?, filterOpts: FilterOptions?) {
        if (coreDataLayerFacade != null && poiIds != null && filterOpts != null) {
            uprMapFragmentViewModel.loadMarkers(
                coreDataLayerFacade!!.getPoiMapByIds(poiIds, filterOpts.buildFilter())
                    .map { mapDatas: List<MapData> ->
                        val markers: LongSparseArray<PointOfInterestMarkerObject> =
                            LongSparseArray()

                        for (mapData in mapDatas) {
                            val markerObject = createMarker(mapData) ?: continue

                            val id = markerObject.poiId ?: continue

                            markers.put(id.toLong(), markerObject)

                        }

                        markers
                    })
        }
    }

    /**
     * Builds a fresh FilterOptions from the current tab options with explore type 28, the same
     * value onCreate checks before enabling the options menu.
     */
    private fun reloadFilterSelection() {
        // Copy the option list.
        val filterOpts = FilterOptions(filterOptions?.filterTabOptions, 28)

        // Clear our list of selected poi ids.
        selectedPoiIds.clear()

        // Go through the tab options and add the poi ids of all option selected.
        for (tabOption in filterOpts.filterTabOptions) {
            // Skip null filter keys.
            if (tabOption.columnName == null) {
                continue
            }

            // Skip options that aren't selected.
            if (!tabOption.isChecked) {
                continue
            }

            // Add the poi ids to our list.
            for (poiIdString in tabOption.columnValues) {
                // For example, columnValues "12", "abc", "40" add 12 and 40; "abc" only logs a
                // parse message and is skipped.
                var poiId: Long? = null
                try {
                    poiId = poiIdString.toLong()
                } catch (ex: NumberFormatException) {
                    Timber.d("Exception while parsing poi string to long")
                }
                if (poiId != null) {
                    selectedPoiIds.add(poiId)
                }
            }
        }

        updateMarkers(selectedPoiIds, filterOpts)
    }

    /**
     * Exceptions from the location refresh are logged, so a state callback cannot crash the
     * fragment.
     */
    private fun refreshUi() {
        try {
            onLocationStateChanged()
        } catch (e: Exception) {
            Timber.e(
                e, "onUniversalAppStateChange: exception trying to refresh UI"
            )
        }
    }

    /**
     * Order matters here: markers come from the current selection, then the location controls are
     * updated, then the geofence zones are drawn.
     */
    override fun onMapStateReady() {
        updateMarkers(selectedPoiIds, filterOptions)

        // Adjust UI elements for the current update
        onLocationStateChanged()

        // Add geofence zones
        refreshGeofenceZones()
    }

    /**
     * Returns silently when detached. runOnUiThread keeps the view changes on the main thread,
     * whatever thread delivered the callback.
     */
    override fun onStateChanged(state: UserState?) {
        val activity = activity ?: return
        activity.runOnUiThread {
            refreshUi()
        }
    }

    /**
     * A single flag from KeyCodeUtils, based on the map type and the Hollywood geofence state,
     * drives both the locate-me button visibility and the map's my-location layer.
     */
    override fun onLocationStateChanged() {
        val activity = activity
        if (activity != null) {
            val isInHollywoodStudios =
                AppStateManager.getState().readInTalbeZaHollywoodGeofence()

            // Check whether we can handle the current key
            val shouldHandleKey =
                KeyCodeUtils.shouldHandleKey(mapType, isInHollywoodStudios, activity)

            // Toggle location display and access
            val fragmentManager = activity.supportFragmentManager
            // The map fragment is looked up by its simple class name as a tag; if it is missing,
            // nothing is changed.
            val mapFrag = fragmentManager.findFragmentByTag(
                UprMapFragment::class.java.simpleName
            )
            if (mapFrag is UprMapFragment) {
                locateMeButton?.let {
                    it.visibility = if (shouldHandleKey) View.VISIBLE else View.GONE
                }
                try {
                    // A SecurityException from enabling location is logged instead of thrown.
                    mapFrag.setMyLocationEnabled(shouldHandleKey)
                } catch (ex: SecurityException) {
                    Timber.e(ex)
                }
            }
        }
    }

    /**
     * A press on the locate-me button recenters the map. Any other view, or every view when there
     * is no locate-me button, is treated as a filter tab, and nothing happens while the fragment
     * is detached.
     */
    override fun onClick(v: View) {
        Timber.d("onClick")

        val activity = activity
        if (activity != null) {
            locateMeButton?.let {
                if (v.id == it.id) {
                    val fragmentManager = activity.supportFragmentManager
                    val mapFragment = fragmentManager.findFragmentByTag(
                        UprMapFragment::class.java.simpleName
                    )
                    if (mapFragment is UprMapFragment) {
                        mapFragment.moveToCurrentLocation()
                    }
                } else {
                    onFilterTabClicked(v)
                }
            } ?: run {
                onFilterTabClicked(v)

            }
        }
    }

    /**
     * Arguments are read first, then saved state overrides the poi ids and filter options, so
     * selections survive recreation. Nothing is read when the arguments are null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.i("onCreate: savedInstanceState " + (if (savedInstanceState == null) "==" else "!=") + " null")
        uprMapFragmentViewModel = ViewModelProvider(this)[MarkerViewModel::class.java]
        val args = arguments
        if (args != null) {
            mapType = args.getInt(KEY_ARG_EXPLORE_TYPE)
            filterOptions = GsonObject.fromJson(
                args.getString(KEY_ARG_FILTER_OPTIONS),
                FilterOptions::class.java
            )

            // Get the poi ids from the arguments if available
            val poiIdArray = args.getLongArray(KEY_ARG_POI_ID_LIST)

            if (poiIdArray != null) {
                for (itemId in poiIdArray) {
                    selectedPoiIds.add(itemId)
                }
            }

            if (savedInstanceState == null) {
                // Analytics tracking: no saved state available meaning the page was freshly loaded
                AnalyticsHelper.trackPlanning(mapType, false, analyticsTracker)
            } else {
                // We have a saved state, so we can look to it for the data.
                Timber.d("In save state scope.")
                // Cleared so that the ids already copied from the arguments are not mixed with the
                // saved ones.
                selectedPoiIds.clear()
                val poiIdListArray = savedInstanceState.getLongArray(KEY_STATE_POI_LIST)
                if (poiIdListArray != null) {
                    for (itemId in poiIdListArray) {
                        selectedPoiIds.add(itemId)
                    }
                }

                filterOptions = GsonObject.fromJson(
                    savedInstanceState.getString(KEY_STATE_FILTER_OPTION_LIST),
                    FilterOptions::class.java
                )
            }

            if (mapType == 28) {
                setHasOptionsMenu(true)
            }
        }
    }

    /**
     * The list action is added only for map type 28, with its title taken from the content
     * provider label.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (mapType == 28) {
            // Add the list item
            inflater.inflate(R.menu.action_event_series_map, menu)
            val list = menu.findItem(R.id.action_list)
            list.title = uprContentProvider.getString(EventLabel.DETAILS_ACTION.getKey())
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * When inflation gives no binding, null is returned and no map is shown. Otherwise the default
     * tile set comes from the facade's state and is left null if the context, facade or state is
     * missing; showMap is called in either case.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val binding: FilterOptionsFragmentBinding? = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_upr_event_series,
            container,
            false
        )
        if (binding != null) {
            val rootView: View = binding.root

            bindFilterOptions(binding, rootView)

            // Restore view state and setup view refs and listeners
            setupLocateMeButton(binding.fab)

            setupRestroomToggle(binding.toolbarInclude.toggleButton, savedInstanceState)

            ////////////////////////
            // Get the map config //
            ///////////////////////

            // Get the default config
            val context = context
            var mapConfig: MapConfig? = null

            if (context != null && coreDataLayerFacade != null) {
                val stateDTO = coreDataLayerFacade!!.getState(context)
                if (stateDTO != null) {
                    mapConfig = stateDTO.getDefaultMapTileSet()
                }
            }

            // Display the map
            showMap(mapConfig, mapTileId)
        }
        return binding?.root
    }

    /**
     * The listener is removed on pause and added back on resume, so state changes while paused
     * trigger no refresh.
     */
    override fun onPause() {
        super.onPause()
        AppStateManager.removeStateListener(this)
    }

    override fun onResume() {
        super.onResume()
        AppStateManager.addStateListener(this)
    }

    /**
     * Saves the selected ids and the filter options (checked flags included) as JSON, under the
     * keys onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Save our poi list.
        outState.putLongArray(KEY_STATE_POI_LIST, selectedPoiIds.toLongArray())
        outState.putString(KEY_STATE_FILTER_OPTION_LIST, filterOptions?.let { Gson().toJson(it) })
    }
}
