/*
 * Shows points of interest as markers on a Google Map hosted in a child SupportMapFragment, driven
 * by a MapMainConfig that arrives through the fragment arguments. onCreateView reads the config
 * and requests the map; onMapReady then adds the tile overlay, sets the starting camera, gets a
 * MarkerViewModel from the host callback, wires the info window adapter and registers the click
 * listeners. Each marker update from the view model's LiveData goes through updateMarkers, which
 * compares the new POI set against the previous one (collectPoiMarkers, clusterMarkers,
 * removeStaleMarkers) and then moves the camera. Click handlers and updates share the selection
 * fields, so a tap, a clear and a data refresh all see the same selected marker.
 * setMapStateCallback has to be called before the map is ready, because onMapReady does no setup
 * when the callback is missing or is neither a Fragment nor a FragmentActivity.
 */
package com.solranex.mapkit.ui

import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.collection.LongSparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.TileOverlayOptions
import com.solranex.mapkit.MapStringIds
import com.solranex.mapkit.ResourceIds
import com.solranex.mapkit.UprTileProvider
import com.solranex.mapkit.adapter.MarkerViewBinder
import com.solranex.mapkit.adapter.PoiInfoWindowAdapter
import com.solranex.mapkit.common.MapRotation
import com.solranex.mapkit.config.MapMainConfig
import com.solranex.mapkit.extensions.addGeofenceCircle
import com.solranex.mapkit.extensions.addMarker
import com.solranex.mapkit.extensions.applyMapConfig
import com.solranex.mapkit.extensions.includeAll
import com.solranex.mapkit.extensions.withSolidColor
import com.solranex.mapkit.marker.PointOfInterestMarkerObject
import com.solranex.mapkit.model.GeofenceCircle
import com.solranex.mapkit.utils.MapCameraUtils
import com.solranex.mapkit.utils.MapWrapperLayout
import com.solranex.mapkit.viewmodel.MarkerViewModel
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * [UprMapFragment] is a configurable Google Maps-based fragment that renders
 * points of interest and groups them based on proximity.
 *
 * Supports custom markers, clustering, user location, favoriting, and zoom behaviors.
 */
class UprMapFragment : Fragment(), OnMapReadyCallback,
    GoogleMap.OnInfoWindowClickListener,
    GoogleMap.OnMarkerClickListener,
    GoogleMap.OnMapClickListener {

    /**
     * Factory used to create [UprMapFragment] instances configured
     * with a specific [MapMainConfig] for the map.
     */
    companion object MapFragmentFactory {

        /**
         * Bundle key under which create stores the config and onCreateView reads it back.
         */
        private const val KEY_MAP_CONFIG = "KEY_MAP_CONFIG"

        /**
         * Creates a new instance of [UprMapFragment].
         *
         * @param uprMapConfig Configuration used to control UI, camera behavior, markers, etc.
         */
        fun create(uprMapConfig: MapMainConfig): UprMapFragment {
            // The config travels in the arguments bundle rather than a field, so a fragment
            // rebuilt by the framework from its arguments gets the same config.
            return UprMapFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_MAP_CONFIG, uprMapConfig)
                }
            }
        }
    }

    /**
     * The object that implements this is also used as the ViewModelStoreOwner in setupViewModel
     * and as the liveness check in isHostAlive. Markers only work when that object is a Fragment
     * or a FragmentActivity.
     */
    interface MapStateCallback {
        fun onInfoWindowClicked(marker: Marker, poi: PointOfInterestMarkerObject)
        fun onFavoriteClicked(poi: PointOfInterestMarkerObject)
        fun onMapStateReady()
        fun onGroupedMarkerClicked(poi: PointOfInterestMarkerObject)
        /**
         * Returning true here makes onMarkerClick stop before any selection, info window or camera
         * work.
         */
        fun onMarkerClickIntercepted(poi: PointOfInterestMarkerObject): Boolean
        fun onMarkerSelected(poi: PointOfInterestMarkerObject)
    }


    /**
     * Assigned only in onMapReady. observeMarkers, shouldShowMyLocation and setMyLocationEnabled
     * check isInitialized before using it.
     */
    private lateinit var map: GoogleMap
    private var mapConfig: MapMainConfig? = null
    private var lastMarkerPosition: LatLng? = null
    /**
     * Holds Marker.id of the marker whose info window was opened by a click. resetSelection sets
     * it to "", and updateMarkers may set it to "-1"; it starts as null.
     */
    private var selectedMarkerId: String? = null
    /**
     * True from a single-marker click until resetSelection. While true, updateMarkers builds no
     * bounds and so does not refit the camera.
     */
    private var markerSelected = false
    /**
     * Set once by updateMarkers, the first time an update finds selectedMarkerId equal to "".
     */
    private var initialLoadPending = false
    private var stateCallback: MapStateCallback? = null
    private var viewModel: MarkerViewModel? = null
    private var wrapperLayout: MapWrapperLayout? = null
    private var infoWindowAdapter: PoiInfoWindowAdapter? = null
    /**
     * Long tag of the selected marker, which is the key into viewModel.markers; -1 means nothing
     * is selected.
     */
    private var selectedMarkerTag = -1L
    ///////////////////////////////////////////////////////////////////////////
    // Map Events
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Map initialization
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The inflated layout has to contain both the wrapper layout and the child
        // SupportMapFragment that initMapFragment looks up. If the map fragment is absent, the
        // safe cast yields null and onMapReady never runs.
        val rootView = inflater.inflate(
            MapStringIds.mapStringFirst,
            container, false
        )

        wrapperLayout = rootView.findViewById(ResourceIds.mapWrapperLayout)
        // With no argument, mapConfig stays null. onMapReady then skips overlays, camera, view
        // model and adapter, and only registers the click listeners.
        mapConfig = arguments?.getParcelable(KEY_MAP_CONFIG)

        // The map arrives later and asynchronously through onMapReady, so nothing here may touch
        // map.
        initMapFragment()
        return rootView
    }

    /**
     * Callback when a marker in the map is clicked.
     *
     * Shows info window and centers the map.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        // The cast needs every marker to carry a Long tag that keys viewModel.markers. When no POI
        // matches, nothing happens, but true is still returned, so the map's default click
        // handling is suppressed for every marker.
        viewModel?.markers?.get(marker.tag as Long)?.let { poi ->
            // Let the host intercept the marker click
            stateCallback?.let { callback ->
                if (callback.onMarkerClickIntercepted(poi)) return true
            }
            // A marker opens only when it is visible, its window is closed and it is not the
            // marker already selected. Any other click closes the window and clears the selection,
            // so a second tap on the same marker toggles it off.
            if (marker.isVisible && !marker.isInfoWindowShown && marker.id != selectedMarkerId) {
                // groupedPoiIds with more than one id marks a group built by clusterMarkers; a
                // null list counts as 0. Groups go to the host and record no selection.
                if (poi.groupedPoiIds?.size ?: 0 > 1) {
                    stateCallback?.onGroupedMarkerClicked(poi)
                } else {
                    marker.showInfoWindow()
                    markerSelected = true
                    selectedMarkerId = marker.id
                    selectedMarkerTag = marker.tag as Long
                    lastMarkerPosition = marker.position

                    // The marker position is turned into screen pixels, shifted up by the
                    // wrapper's pin-plus-window offset, and turned back into a LatLng. Example:
                    // marker at y=800 px with an offset of 200 px gives a target at y=600. After
                    // the 600 ms animation, the marker sits 200 px below the screen center, which
                    // leaves room for its window above it.
                    val pointItemUpperLeft = map.projection.toScreenLocation(marker.position)

                    pointItemUpperLeft.apply {
                        wrapperLayout?.let { layout ->
                            val calculatedYOffset = y - layout.getPinAndInfoWindowOffsetCenterInPx()
                            y = calculatedYOffset
                        }
                    }
                    map.projection.fromScreenLocation(pointItemUpperLeft)?.let { latLng ->
                        map.animateCamera(CameraUpdateFactory.newLatLng(latLng), 600, null)
                    }
                    // notify host that a marker has been selected
                    stateCallback?.onMarkerSelected(poi)
                }
            } else {
                // This branch also covers hidden markers and markers whose window is already open.
                marker.hideInfoWindow()
                resetSelection()
            }
        }

        // Always true, so the map's default behavior of showing the window and centering the
        // marker never runs; this method does both.
        return true
    }

    /**
     * Callback triggered when a marker's info window is clicked.
     * This method retrieves the point of interest (POI) associated with the marker
     * and forwards the click event to the provided stateCallback.
     */
    override fun onInfoWindowClick(marker: Marker) {
        // Uses the same tag lookup as onMarkerClick. childClickHandler routes the content and
        // details child clicks here too, so the host gets a single callback for both paths.
        viewModel?.markers?.get(marker.tag as Long)?.let { poi ->
            stateCallback?.onInfoWindowClicked(marker, poi)
        }
    }

    override fun onMapClick(latLng: LatLng) {
        // Only the selection fields are cleared here; the info window is not touched in this
        // method.
        resetSelection()
    }

    /**
     * Building Map
     */
    override fun onMapReady(googleMap: GoogleMap) {
        // Assigned before the host check, so the isInitialized guards elsewhere pass even when the
        // setup below is skipped.
        map = googleMap

        // isHostAlive is false when stateCallback is null. In that case no setup happens, not even
        // the click listeners at the end.
        if (!isHostAlive()) {
            Timber.d("Host activity or fragment is already finished or detached.")
            return
        }
        // The order matters. setupViewModel starts observing, and the view model may deliver data
        // at once, which needs the tile overlay and camera already in place.
        // setupInfoWindowAdapter reads viewModel.markers, so it must come after setupViewModel.
        mapConfig?.let { config ->
            // Add tile overlay for custom map tiles
            addTileOverlay(config)
            // Set initial camera bounds (park or resort bounds)
            applyInitialCamera(config)
            // Observe viewModel for marker updates
            setupViewModel()
            // Setup info window behavior and child view handling
            setupInfoWindowAdapter()
            // Notify states
            stateCallback?.onMapStateReady()
            // add ground overlay map
            val resortBounds = buildResortBounds(config)
            // Remote camera bounds, when complete, both restrict where the camera target may go
            // and size the ground overlay.
            if (resortBounds != null) {
                setCameraBounds(resortBounds)
                addGroundOverlay(config, resortBounds)
            }
            // Apply map behavior config params
            map.applyMapConfig(config)
        }
        // Set map behavior and marker events
        map.setOnMarkerClickListener(this)
        // Registered whether or not a config exists.
        map.setOnInfoWindowClickListener(this)
        map.setOnMapClickListener(this)
    }

    /**
     * Setup info-window child view and wires up click events.
     */
    private fun setupInfoWindowAdapter() {
        // No adapter is set when there is no activity or viewModel.markers is null. When the
        // config or layout is missing, infoWindowAdapter keeps its earlier value, null on first
        // setup, and that value is passed to the map.
        activity?.let { activity ->
            viewModel?.markers?.let { poiMarkerMap ->
                // Attach to map for smarter click handling
                val pixelOffset = dpToPx()

                wrapperLayout?.attachMap(map, pixelOffset)

                val config = mapConfig?.uprMapLocalConfig
                val layout = wrapperLayout

                if (config != null && layout != null) {
                    // The adapter reads the same LongSparseArray instance as viewModel.markers.
                    // updateMarkers points it at the new array whenever the view model's array is
                    // replaced.
                    infoWindowAdapter = PoiInfoWindowAdapter(
                        activity = activity,
                        mapWrapperLayout = layout,
                        poiMarkerSparseArray = poiMarkerMap,
                        onInfoWindowChildViewClickListener = childClickHandler,
                        placeHolder = config.drawable
                    )
                } else {
                    Timber.d("MainMapConfig is null.")
                }
                map.setInfoWindowAdapter(infoWindowAdapter)
            }
        }
    }

    /**
     * Initializes and attaches the Map Fragment.
     */
    private fun initMapFragment() {
        (childFragmentManager.findFragmentById(ResourceIds.mapFragment)
                as? SupportMapFragment)?.getMapAsync(this)
    }

    /**
     * Adds the custom tile overlay.
     */
    private fun addTileOverlay(mapConfig: MapMainConfig) {
        // zIndex 0 keeps the custom tiles on the lowest overlay layer.
        val uprTileProvider = UprTileProvider(mapConfig)
        map.addTileOverlay(
            TileOverlayOptions()
                .tileProvider(uprTileProvider).zIndex(0F)
        )
    }

    /**
     * Applies the initial camera position based on available bounds.
     */
    private fun applyInitialCamera(config: MapMainConfig) {
        // A missing remote rotation falls back to MapRotation.DEGREE_270 through toBearing.
        val bearing = toBearing(config.uprMapRemoteConfig?.rotationDegrees)
        val parkBounds = config.uprMapLocalConfig?.parkBoundLatLngList

        // Park bounds win and are fitted to the layout size. Resort bounds are used only when park
        // bounds are null or empty, and they only center the camera, keeping the current zoom.
        // With neither, the camera is left alone.
        when {
            // Case 1: Fit to park bounds
            !parkBounds.isNullOrEmpty() -> {
                val builder = config.uprMapLocalConfig?.parkBoundLatLngList?.let {
                    LatLngBounds.Builder().includeAll(it)
                }
                if (builder != null) {
                    val bounds = builder.build()
                    // With no wrapper layout, the camera is not moved at all.
                    wrapperLayout?.let { layout ->
                        if (layout.width == 0 || layout.height == 0) {
                            // Wait for the layout to get its size before moving the camera
                            val observerRef = Ref.ObjectRef<ViewTreeObserver?>()
                            // The holder is shared with BoundsLayoutListener, which refreshes it
                            // from the wrapper before removing itself.
                            observerRef.element = wrapperLayout?.viewTreeObserver
                            observerRef.element?.addOnGlobalLayoutListener(
                                BoundsLayoutListener(layout, this, bounds, bearing, observerRef)
                            )
                        } else {
                            // The layout already has a size, so the fit can use real width and
                            // height right away.
                            moveMapCameraToStart(bounds, layout, bearing)
                        }
                    }
                }
            }

            // Case 2: Fallback to resort bounds
            !config.uprMapLocalConfig?.resortBoundLatLngList.isNullOrEmpty() -> {
                // Only the center, the bearing and a zero tilt are set; the zoom stays at the
                // camera's current value.
                val builder = config.uprMapLocalConfig?.resortBoundLatLngList?.let {
                    LatLngBounds.Builder().includeAll(it)
                }
                if (builder != null) {
                    val bounds = builder.build()
                    val cameraPositionBuilder =
                        CameraPosition.Builder().target(bounds.center).bearing(bearing).tilt(0f)
                    map.moveCamera(
                        CameraUpdateFactory.newCameraPosition(
                            cameraPositionBuilder.build()
                        )
                    )
                }
            }

            else -> {
                Timber.d("No valid bound provided.")
            }
        }
    }

    /**
     * Sets lat/lng bounds for camera movement constraints.
     */
    private fun setCameraBounds(bounds: LatLngBounds?) {
        // Passing null clears any earlier restriction on the camera target.
        map.setLatLngBoundsForCameraTarget(bounds)
    }

    /**
     * Builds resort/park bounds from remote config values.
     */
    private fun buildResortBounds(config: MapMainConfig): LatLngBounds? {
        // All four limits must be set. Example: latitude 10.0 to 10.2 and longitude 20.0 to 20.3
        // give a southwest corner at (10.0, 20.0) and a northeast corner at (10.2, 20.3).
        config.uprMapRemoteConfig?.cameraBounds?.let { bounds ->
            if (bounds.latitudeMin != null && bounds.latitudeMax != null && bounds.longitudeMin != null && bounds.longitudeMax != null) {
                val southWestCorner =
                    LatLng(bounds.latitudeMin!!, bounds.longitudeMin!!)
                val northEastCorner =
                    LatLng(bounds.latitudeMax!!, bounds.longitudeMax!!)
                val cameraBoundsLatLngList = listOf(southWestCorner, northEastCorner)

                return LatLngBounds.Builder().includeAll(cameraBoundsLatLngList).build()
            }
        }
        return null
    }

    /**
     * Adds a solid color ground overlay centered on the bounds when a tile folder
     * path is configured.
     */
    private fun addGroundOverlay(mapConfig: MapMainConfig, bounds: LatLngBounds) {
        // The overlay is added only when the tile folder path is non-blank and a remote background
        // color exists.
        mapConfig.uprMapLocalConfig?.mapTileFolderPath?.let {
            if (it.isNotBlank()) {
                val groundOverlayOptions: GroundOverlayOptions? =
                    mapConfig.uprMapRemoteConfig?.defaultBackgroundColor?.let { color ->
                        GroundOverlayOptions().withSolidColor(color)
                    }
                if (groundOverlayOptions != null) {
                    // In the Maps API, position(center, width, height) takes width and height in
                    // meters, so the overlay is a fixed-size rectangle centered on the bounds
                    // center.
                    groundOverlayOptions.position(
                        bounds.center,
                        86000f,
                        65000f
                    )
                    map.addGroundOverlay(groundOverlayOptions)
                }
            }
        }
    }

    /**
     * Navigates to current device location when it lies inside the given bounds.
     */
    @SuppressLint("MissingPermission")
    fun moveToCurrentLocation(bounds: LatLngBounds? = null) {
        // Returns at once when the fragment is not attached to an activity. The caller must
        // already hold location permission, which the annotation does not check.
        val hostActivity = activity ?: return
        val fusedLoc = LocationServices.getFusedLocationProviderClient(hostActivity)
        // The result is the provider's last known location, delivered asynchronously. A successful
        // task with no location does nothing, and the log line runs only when the task fails.
        fusedLoc.lastLocation.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                task.result?.let { location ->
                    val latLng = LatLng(location.latitude, location.longitude)
                    // Null bounds accept any location. With bounds, a location outside them leaves
                    // the camera where it is.
                    if (boundsContains(bounds, latLng)) {
                        // Keeps the current bearing and tilt. With zoomLevelMax set, zoom becomes
                        // max minus 0.5 (for example 20 becomes 19.5); otherwise the current zoom
                        // stays.
                        val cameraPosition =
                            mapConfig?.uprMapRemoteConfig?.zoomLevelMax?.let { maxZoom ->
                                CameraPosition.Builder(map.cameraPosition)
                                    .target(latLng)
                                    .zoom((maxZoom - 0.5).toFloat())
                                    .build()
                            } ?: CameraPosition.Builder(map.cameraPosition).target(latLng).build()
                        val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
                        map.animateCamera(cameraUpdate, 900, null)
                    }
                }
            } else {
                Timber.d("Current location is null. Using defaults.")
            }
        }
    }


    /**
     * Animates the camera to fit the bounds collected from all pois.
     */
    private fun fitCameraToBuilder(builder: LatLngBounds.Builder?) {
        // Null means updateMarkers chose not to refit on this pass.
        if (builder == null) return
        val bounds = builder.build()
        wrapperLayout?.let {
            // The return exits fitCameraToBuilder itself, not just the let block.
            if (it.context == null) return
            // The update combines the current camera, the collected bounds, the wrapper's pixel
            // size and the configured bearing, so the fit respects the rotated map.
            val update = MapCameraUtils.newRotatedCameraUpdate(
                context = it.context,
                cameraPosition = map.cameraPosition,
                latLngBounds = bounds,
                mapWidthPx = it.width,
                mapHeightPx = it.height,
                bearing = toBearing(mapConfig?.uprMapRemoteConfig?.rotationDegrees)
            )
            map.animateCamera(update)
        }
    }

    /**
     * Including marker in bounds
     */
    private fun includeMarkerInBounds(
        builder: LatLngBounds.Builder?,
        markerObj: PointOfInterestMarkerObject
    ) {
        val lat = markerObj.latitude
        val lng = markerObj.longitude
        // A POI missing either coordinate does not widen the bounds.
        if (lat != null && lng != null && builder != null) {
            builder.include(LatLng(lat, lng))
        }
    }



    /**
     * Collect pois in builder along with adding or removing each marker to the mPoiMarkers
     */
    private fun collectPoiMarkers(
        builder: LatLngBounds.Builder?,
        poiMarkers: LongSparseArray<PointOfInterestMarkerObject>,
        clusteredMarkerList: MutableList<Long>,
        latestPoiList: LongSparseArray<PointOfInterestMarkerObject>,
        poiMarkersDuplicate: LongSparseArray<PointOfInterestMarkerObject>,
        selectedMarkerPoiId: Long?,
        selectedMarkerObject: PointOfInterestMarkerObject?
    ): PointOfInterestMarkerObject? {
        // Walks the new set in key order. Each POI with coordinates widens the bounds. Clustered
        // POIs are queued for clusterMarkers, and their old markers are removed so they can be
        // re-added as groups. Every other POI is reconciled with the previous set in
        // poiMarkersDuplicate. Returns the selected POI if this pass finds it, otherwise the value
        // passed in.
        var selectedMarker = selectedMarkerObject
        poiMarkers.size().let { size ->
            for (i in 0 until size) {
                val poiId = poiMarkers.keyAt(i)
                // Keys whose value is null are skipped.
                val poiMarker = poiMarkers[poiId] ?: continue

                includeMarkerInBounds(builder, poiMarker)

                if (poiMarker.shouldBeClustered) {
                    // The queue and the removal use poiMarker.poiId, not the array key, so the two
                    // are expected to match. A clustered POI with a null poiId is neither queued
                    // nor recorded.
                    poiMarker.poiId?.let { poiId ->
                        clusteredMarkerList.add(poiId)
                        poiMarkersDuplicate[poiId]?.marker?.remove()
                        poiMarkersDuplicate.remove(poiId)
                    }

                } else {
                    latestPoiList.put(poiId, poiMarker)

                    // An id absent from the previous set gets a new marker on the map.
                    if (poiMarkersDuplicate[poiId] == null) {
                        val addMarker = map.addMarker(
                            context,
                            poiMarker
                        )

                        if (addMarker != null) {
                            poiMarker.marker = addMarker
                        }
                    } else if (poiMarkersDuplicate[poiId] == poiMarker) {
                        Timber.d("Marker already exist.")
                        continue
                    } else {
                        // Only a changed, non-clustered POI can become the selection in this pass,
                        // and only when its id matches the selected marker's POI id.
                        selectedMarkerPoiId?.let { selectedMarkerId ->
                            if (poiId == selectedMarkerId) {
                                Timber.d(
                                    "Using " + poiMarker.markerDrawerId.toString() + " for " +
                                            poiMarker.poiDisplayName + " at lat=" + poiMarker.latitude + ", lon= " + poiMarker.longitude
                                )
                                selectedMarker = poiMarker
                            }
                        }

                        // A changed POI takes over the existing Marker from the previous object
                        // instead of adding a second marker to the map.
                        poiMarker.marker = poiMarkersDuplicate[poiId]?.marker
                    }

                    // New and changed POIs replace the previous entry, so the working array ends
                    // up holding the current objects.
                    poiMarkersDuplicate.put(poiId, poiMarker)
                }
            }
        }

        return selectedMarker
    }

    /**
     * Groups clustered markers that lie within 10 meters of each other.
     */
    private fun clusterMarkers(
        clusteredMarkerList: MutableList<Long>,
        poiMarkers: LongSparseArray<PointOfInterestMarkerObject>,
        latestPoiList: LongSparseArray<PointOfInterestMarkerObject>,
        poiMarkersDuplicate: LongSparseArray<PointOfInterestMarkerObject>,
        selectedMarkerPoiId: Long?,
        selectedMarkerObject: PointOfInterestMarkerObject?
    ): PointOfInterestMarkerObject? {
        // Grouping is greedy and relative to each seed. The first queued id becomes a seed and
        // absorbs every later queued id within 10 meters of it; absorbed ids leave the queue.
        // Example: A to B is 8 m, B to C is 8 m, A to C is 16 m. A absorbs B, and C becomes its
        // own seed. Only seeds get markers; absorbed members are left out of latestPoiList, so
        // removeStaleMarkers drops their old entries.
        val clusteredPoiList = ArrayList<PointOfInterestMarkerObject>()
        var selectedMarker = selectedMarkerObject
        if (clusteredMarkerList.isNotEmpty()) {
            while (clusteredMarkerList.isNotEmpty()) {
                val poiId = clusteredMarkerList.removeAt(0)
                poiMarkers[poiId]?.let { poiMarkerObj ->
                    clusteredPoiList.add(poiMarkerObj)
                    poiMarkerObj.groupedPoiIds = ArrayList()

                    // The seed lists itself first, so a size of 1 means a lone POI and more than 1
                    // means a group.
                    poiMarkerObj.groupedPoiIds?.add(poiMarkerObj.poiId ?: -1L)
                    val seedLocation = Location(LocationManager.GPS_PROVIDER)
                    val lat1 = poiMarkerObj.latitude
                    val lng1 = poiMarkerObj.longitude
                    if (lat1 != null && lng1 != null) {
                        seedLocation.latitude = lat1
                        seedLocation.longitude = lng1
                    }

                    // Access the iterator from the list directly, safe removal during iteration
                    val iterator = clusteredMarkerList.iterator()
                    while (iterator.hasNext()) {
                        val counterPoiId = iterator.next()
                        val counterLocation = Location(LocationManager.GPS_PROVIDER)

                        // A queued POI without coordinates is never absorbed and later becomes a
                        // seed of its own.
                        val lat2 = poiMarkers[counterPoiId]?.latitude
                        val lng2 = poiMarkers[counterPoiId]?.longitude
                        if (lat2 != null && lng2 != null) {
                            counterLocation.latitude = lat2
                            counterLocation.longitude = lng2
                            val distance = seedLocation.distanceTo(counterLocation)
                            // Location.distanceTo returns meters, and the limit is inclusive.
                            if (distance <= 10f) {
                                poiMarkerObj.groupedPoiIds?.add(counterPoiId)
                                iterator.remove()
                            }
                        }
                    }
                }
            }

            // Every seed is recorded in latestPoiList before the checks below, so none of the
            // seeds is treated as stale.
            for (poiMarkerObj in clusteredPoiList) {
                val poiId = poiMarkerObj.poiId ?: continue
                latestPoiList.put(poiId, poiMarkerObj)

                if (poiMarkersDuplicate[poiId] != null && poiMarkersDuplicate[poiId] == poiMarkerObj) {
                    continue
                }
                // The seed matching the selected POI id is returned as the selection and skips the
                // marker step below.
                if (poiMarkerObj.poiId == selectedMarkerPoiId) {
                    selectedMarker = poiMarkerObj
                    continue
                }
                if (poiMarkerObj.groupedPoiIds != null) {
                    // Groups pass shouldMakeMarker = true to the addMarker extension; lone seeds
                    // use its default.
                    val clusterMarker = if (poiMarkerObj.groupedPoiIds!!.size > 1) {

                        map.addMarker(
                            context,
                            poiMarkerObj,
                            shouldMakeMarker = true
                        )
                    } else {

                        map.addMarker(
                            context,
                            poiMarkerObj
                        )
                    }

                    if (clusterMarker != null) {
                        poiMarkerObj.marker = clusterMarker
                    }
                    // Stored even if addMarker returned null, so the entry still counts as present
                    // on the next update.
                    poiMarkersDuplicate.put(poiId, poiMarkerObj)
                }
            }
        }
        return selectedMarker
    }

    /**
     * Convert degrees to bearing in float
     */
    private fun toBearing(degrees: Double?): Float {
        // Rotation degrees are used as the bearing without any conversion.
        return (degrees ?: MapRotation.DEGREE_270.mapBearingInDegrees).toFloat()
    }

    /**
     * Logs the clicked marker.
     */
    private fun logClickedMarker(selectedMarkerTag: Long?) {
        Timber.d("clickMarker : $selectedMarkerTag")
    }


    /**
     * Observes marker data changes and updates the map accordingly.
     */
    private fun observeMarkers(model: MarkerViewModel?) {
        // A null model means no observer. This happens when setupViewModel found no Fragment or
        // Activity host.
        if (model != null) {
            // Updates stop with the view lifecycle; data that arrived before onMapReady is
            // delivered when this observes.
            model.markersLiveData?.observe(viewLifecycleOwner) { markers ->
                if (::map.isInitialized) {
                    // Data delivered before the map exists is dropped here rather than queued.
                    updateMarkers(model, markers)
                }
            }
        }
    }

    /**
     * Updates markers on the map, clusters them if needed,
     * and manages camera position based on available POIs.
     */
    private fun updateMarkers(
        viewModel: MarkerViewModel,
        currentMarkers: LongSparseArray<PointOfInterestMarkerObject>?
    ) {
        Timber.d("Data changed.")
        // Stays null unless one of the two passes finds the selected POI.
        var selectedPoiMarker: PointOfInterestMarkerObject? = null
        val clusteredMarkerList = ArrayList<Long>()

        currentMarkers?.let { poiMarkers ->
            val builder = if (viewModel.isLoading && !markerSelected && !poiMarkers.isEmpty()) {
                if (mapConfig?.uprMapLocalConfig?.parkBoundLatLngList == null)
                    LatLngBounds.builder() else null
            } else null

            this@UprMapFragment.viewModel = viewModel
            Timber.d("clusteredMarkerList: %s", clusteredMarkerList.size)

            val latestPoiList = LongSparseArray<PointOfInterestMarkerObject>()
            // The working copy of the previous set. The passes below add, replace and drop entries
            // in it, and it becomes the stored set at the end.
            val poiMarkersDuplicate = viewModel.markers.clone()
            // Looks the selected tag up in the new set. A tag of -1 or a POI that has gone away
            // gives null, and then nothing is reselected.
            val selectedMarkerPoiId: Long? = poiMarkers[selectedMarkerTag]?.poiId

            val selectedMarkerAfterCollection = collectPoiMarkers(
                builder, poiMarkers, clusteredMarkerList, latestPoiList,
                poiMarkersDuplicate, selectedMarkerPoiId, selectedPoiMarker
            )

            selectedPoiMarker = clusterMarkers(
                clusteredMarkerList, poiMarkers, latestPoiList,
                poiMarkersDuplicate, selectedMarkerPoiId, selectedMarkerAfterCollection
            )

            // Runs after both passes, because only then is latestPoiList complete.
            removeStaleMarkers(poiMarkersDuplicate, latestPoiList)
            moveCameraForMarkers(poiMarkers, builder)

            viewModel.isLoading = false

            Timber.d(
                "onLoadFinished: mPoiMarkerSparseArrayDuplicate.size() = $poiMarkersDuplicate" +
                        ".size() latestPoiList.size() =  $latestPoiList.size()"
            )

            // Only the first matching branch runs. The first sets initialLoadPending once, after a
            // reset has left selectedMarkerId as "". The second, on a later update, marks the id
            // as "-1" and logs the tag.
            when {
                !initialLoadPending && selectedMarkerId == "" -> initialLoadPending = true
                !markerSelected && selectedMarkerTag != -1L && selectedMarkerId == "" -> {
                    selectedMarkerId = "-1"
                    logClickedMarker(selectedMarkerTag)
                }
            }

            // Replacing the stored array and the adapter's array together keeps info window
            // lookups and click lookups on the same data.
            if (viewModel.markers != poiMarkersDuplicate) {
                viewModel.markers = poiMarkersDuplicate
                infoWindowAdapter?.poiMarkerSparseArray = poiMarkersDuplicate
            }

            // Reopens the window for the selected POI after the markers have been rebuilt.
            selectedPoiMarker?.marker?.showInfoWindow()
        }
    }

    /**
     * Set camera to region of all poi region / single poi.
     */
    private fun moveCameraForMarkers(
        poiMarkers: LongSparseArray<PointOfInterestMarkerObject>,
        builder: LatLngBounds.Builder?
    ) {
        // Branch order: a lone POI with focus enabled gets its own camera; otherwise, with
        // locate-me on, the user location may be used; every other case fits the collected bounds,
        // which does nothing when builder is null.
        if (poiMarkers.size() == 1 &&
            mapConfig?.uprMapLocalConfig?.enableFocus == true &&
            viewModel?.isMarkersVisible == true
        ) {
            moveToSingleMarker(poiMarkers)
        } else if (viewModel?.isMarkersVisible == true && shouldShowMyLocation()) {

            val shouldMoveToLocation =
                mapConfig?.uprMapLocalConfig?.shouldAnimateToUserLocation ?: false

            if (shouldMoveToLocation) {
                // The list is not fitted here; it only bounds the check in moveToCurrentLocation.
                // The park list is preferred, and the resort list is used only when the park list
                // is null.
                mapConfig?.uprMapLocalConfig?.parkBoundLatLngList?.let {
                    fitBoundsToList(it)
                } ?: run {
                    mapConfig?.uprMapLocalConfig?.resortBoundLatLngList?.let {
                        fitBoundsToList(
                            it
                        )
                    }
                }
            } else {
                fitCameraToBuilder(builder)
            }
        } else {
            fitCameraToBuilder(builder)
        }

        // setupViewModel sets this true and it is cleared here, so the first two branches apply
        // only until it is set true again.
        viewModel?.isMarkersVisible = false
    }

    /**
     * Move camera to single marker.
     */
    private fun moveToSingleMarker(poiMarkers: LongSparseArray<PointOfInterestMarkerObject>) {
        // Reads the only entry; a missing coordinate becomes 0.0.
        val location =
            LatLng(
                poiMarkers.valueAt(0).latitude ?: 0.0,
                poiMarkers.valueAt(0).longitude ?: 0.0
            )
        // One level below the maximum, for example 20 gives 19, or 15 when no maximum is
        // configured. Without rotationDegrees the builder keeps its default bearing. moveCamera
        // jumps rather than animates.
        val zoomLevel = mapConfig?.uprMapRemoteConfig?.zoomLevelMax?.minus(1) ?: 15.0

        val builder =
            CameraPosition.Builder().target(location).zoom(zoomLevel.toFloat())
        mapConfig?.uprMapRemoteConfig?.rotationDegrees?.let { degrees ->
            builder.bearing(degrees.toFloat()).tilt(0f)
        }

        map.moveCamera(
            CameraUpdateFactory.newCameraPosition(builder.build())
        )
    }

    /**
     * Verifies if a given [LatLng] is within the specified [LatLngBounds].
     * Returns `true` if bounds are null or if the location is inside the bounds.
     */
    private fun boundsContains(bounds: LatLngBounds?, latLng: LatLng): Boolean {
        return bounds?.contains(latLng) ?: true
    }

    /**
     * Setup view model with all poi markers
     */
    private fun setupViewModel() {
        // The view model is scoped to the host callback object, so it outlives this fragment's
        // view and is shared with the host.
        when (stateCallback) {
            is androidx.fragment.app.Fragment -> {
                viewModel =
                    ViewModelProvider(stateCallback as androidx.fragment.app.Fragment).get(
                        MarkerViewModel::class.java
                    )
            }

            is FragmentActivity -> {
                viewModel =
                    ViewModelProvider(stateCallback as FragmentActivity).get(
                        MarkerViewModel::class.java
                    )
            }

            else -> Timber.d("Parent is not an activity or a fragment.")
        }

        // isMarkersVisible enables the one-time camera choices in moveCameraForMarkers. isLoading
        // false means no bounds are fitted until the view model sets it again.
        viewModel?.isMarkersVisible = true
        viewModel?.isLoading = false

        // Markers from an earlier map are removed and the map is emptied, so the next update adds
        // every POI afresh. Observing comes after, since data the view model already holds is
        // delivered at once.
        viewModel?.markers?.let {
            for (n in 0 until it.size()) {
                it.valueAt(n).marker?.remove()
            }
        }
        viewModel?.markers?.clear()
        observeMarkers(viewModel)
    }


    /**
     * Checks if map should show current location.
     */
    private fun shouldShowMyLocation(): Boolean {
        // Returns false until the map exists, even if locate-me is configured.
        return if (::map.isInitialized) {
            mapConfig?.uprMapLocalConfig?.locateMeEnabled == true
        } else {
            false
        }
    }

    /**
     * Converts a list of LatLng coordinates into bounds
     * and passes them to the current location animation logic.
     */
    private fun fitBoundsToList(bounds: List<LatLng>?) {
        if (bounds != null) {
            // Turns the list into bounds that only gate moveToCurrentLocation; the camera is not
            // fitted to them.
            val latLngBounds = LatLngBounds.Builder().includeAll(bounds).build()
            moveToCurrentLocation(latLngBounds)
        } else {
            Timber.d("Invalid bounds.")
        }
    }

    /**
     * Removes markers that are no longer in the latest POI list.
     * Also hides open info windows if needed.
     */
    private fun removeStaleMarkers(
        poiMarkers: LongSparseArray<PointOfInterestMarkerObject>,
        latestPoiList: LongSparseArray<PointOfInterestMarkerObject>
    ) {
        // Entries to drop are collected first and removed afterwards, because removing from a
        // LongSparseArray while walking it by index would shift the later indices.
        val poiMarkersToRemove = ArrayList<PointOfInterestMarkerObject>()
        if (!poiMarkers.isEmpty()) {
            poiMarkers.size().let { size ->
                for (i in 0 until size) {
                    val poiMarkerObj = poiMarkers.valueAt(i)
                    poiMarkerObj?.poiId
                        ?.takeIf {
                            // An entry is stale when its id is missing from the latest set or its
                            // object is not equal to the latest one. Entries with a null poiId are
                            // never removed.
                            latestPoiList[it] == null
                                    || poiMarkerObj != latestPoiList[it]
                        }
                        ?.let {
                            poiMarkersToRemove.add(poiMarkerObj!!)
                        }
                }
                for (poiMarkerObj in poiMarkersToRemove) {
                    val marker = poiMarkerObj.marker

                    marker?.let {
                        // Removing the marker whose window is open also clears the selection, so a
                        // click handler never points at a marker that is gone.
                        if (it.isInfoWindowShown) {
                            resetSelection()
                        }
                    }

                    poiMarkerObj.poiId?.let { poiId ->
                        poiMarkers.remove(poiId)
                    }

                    marker?.remove()
                }
            }
        }

        Timber.d("poiMarkersToRemove.size() = " + poiMarkersToRemove + ".size")
    }

    /**
     * Resets the current marker selection and clears references.
     */
    private fun resetSelection() {
        // Does nothing when no marker is selected, so the fields keep whatever values
        // updateMarkers last gave them.
        if (markerSelected) {
            markerSelected = false
            selectedMarkerId = ""
            selectedMarkerTag = -1
        }
    }

    /**
     * Sets the callback that receives map and marker events.
     */
    fun setMapStateCallback(mapStateCallback: MapStateCallback) {
        // Must be called before onMapReady, which reads this callback for the view model owner and
        // the host check.
        this.stateCallback = mapStateCallback
    }

    /**
     * Toggle whether the user's current location is shown on the map and visible.
     */
    @SuppressLint("MissingPermission")
    fun setMyLocationEnabled(enabled: Boolean) {
        // Writes into the config object so that shouldShowMyLocation sees the new value later. The
        // map is only changed once it exists, and it needs location permission at runtime.
        mapConfig?.uprMapLocalConfig?.locateMeEnabled = enabled
        if (::map.isInitialized) {
            map.isMyLocationEnabled = enabled
        }
    }

    /**
     * Converts the 48dp info window offset to px using the current display metrics.
     *
     * @return The equivalent pixel value.
     */
    private fun dpToPx(): Int {
        // Example: with a display density of 2.625, 48 dp becomes 126.0 and rounds to 126 px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            (56 - 8).toFloat(),
            resources.displayMetrics
        ).roundToInt()
    }

    /**
     * Adds a custom geofence marker as a circle on the map.
     */
    fun addGeofenceCircle(geofenceCircle: GeofenceCircle) {
        // Calls map without checking that it is initialized, so this must run after onMapReady.
        map.addGeofenceCircle(geofenceCircle)
    }

    /**
     * ClickHandler instance for an info window child view click
     */
    private var childClickHandler: MarkerViewBinder = object : MarkerViewBinder {
        // The adapter calls this with the clicked child view and its marker; the view id decides
        // the action.
        override fun bindMarkerView(v: View, marker: Marker) {
            when (v.id) {
                ResourceIds.favoriteButton -> {
                    Timber.i("onInfoWindowChildViewClicked: Favorite Button me button clicked")
                    // Uses the same Long-tag lookup as onMarkerClick. No favorite event is sent
                    // when the POI is not found.
                    viewModel?.markers?.get(marker.tag as Long)?.let {
                        stateCallback?.onFavoriteClicked(it)
                    }
                }

                // Both ids take the same path as a plain info window click.
                ResourceIds.infoWindowContent, ResourceIds.infoWindowDetails -> {
                    Timber.i("onInfoWindowChildViewClicked: info window clicked, passing click to normal handler")
                    onInfoWindowClick(marker)
                }

                else -> {
                    Timber.w("onInfoWindowChildViewClicked: unhandled info window child view clicked")
                }
            }
        }
    }

    /**
     * Applies an initial camera position after the wrapperLayout has been laid out.
     * This ensures accurate calculations based on actual width/height.
     */
    internal fun moveMapCameraToStart(
        bounds: LatLngBounds,
        wrapperLayout: MapWrapperLayout,
        bearing: Float,
        attempt: Boolean = true
    ) {
        // First fits the bounds using the wrapper's size and bearing, then reapplies the bearing
        // with zero tilt to the result. With no context, the fit is skipped but the bearing move
        // still runs.
        try {
            context?.let {
                map.moveCamera(
                    MapCameraUtils.newBoundsCameraUpdate(
                        context = it,
                        bounds,
                        wrapperLayout.width,
                        wrapperLayout.height,
                        bearing = bearing
                    )
                )
            }

            Timber.d("### moveMapCameraToStart moving camera with rotation")

            val cameraPosition =
                CameraPosition.Builder(map.cameraPosition).bearing(bearing).tilt(0f).build()

            map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        } catch (e: Exception) {
            // Any exception schedules one retry on the main thread after 250 ms with attempt
            // false. A second failure is dropped without logging.
            if (attempt) {
                Handler(Looper.getMainLooper()).postDelayed({
                    moveMapCameraToStart(bounds, wrapperLayout, bearing, false)
                }, 250)
            }
        }
    }

    /**
     * Checks whether the host (Fragment or Activity) is still attached and valid.
     */
    private fun isHostAlive(): Boolean = when (stateCallback) {
        is androidx.fragment.app.Fragment -> !(stateCallback as Fragment).isDetached
        is FragmentActivity -> !(stateCallback as FragmentActivity).isFinishing
        else -> false
    }


    /**
     * Waits for the wrapper to get a non-zero size, then moves the camera once and unregisters
     * itself. It holds the fragment until it is removed.
     */
    private class BoundsLayoutListener(
        private val layout: MapWrapperLayout,
        private val fragment: UprMapFragment,
        private val bounds: LatLngBounds,
        private val bearing: Float,
        private val observerRef: Ref.ObjectRef<ViewTreeObserver?>
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // A zero size keeps the listener registered for the next layout pass.
            if (layout.width == 0 || layout.height == 0) return
            fragment.moveMapCameraToStart(bounds, layout, bearing)
            // Removal goes through the observer read at this moment from the fragment's wrapper,
            // not the one captured when the listener was registered.
            observerRef.element = fragment.wrapperLayout?.viewTreeObserver
            observerRef.element?.removeOnGlobalLayoutListener(this)
        }
    }
}
