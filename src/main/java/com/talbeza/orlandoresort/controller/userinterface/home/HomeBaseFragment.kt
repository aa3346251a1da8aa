/*
 * Drives an abstract home screen with three parts: an auto-advancing image carousel, a row of
 * quick links and a set of swim lanes of cards. Subclasses supply the views, pager, adapters and
 * indicator dots through abstract methods. On each resume, refreshParkState decides between
 * in-park and out-of-park content, swaps the quick-link LiveData and asks the view model for swim
 * lanes. The observed lane map is then reconciled against the swimLanes map and the adapter by
 * lane id. Click handlers do their data lookups on the RxJava io scheduler and mostly act on the
 * main thread, and every subscription goes into one CompositeDisposable that is released in
 * onDestroy. The lateinit view models are set in onActivityCreated, which the fragment lifecycle
 * runs before onResume needs them.
 */
package com.talbeza.orlandoresort.controller.userinterface.home

import android.Manifest
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.squareup.picasso.Picasso
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavChildFragment
import com.talbeza.orlandoresort.controller.userinterface.common.labels.HomeLabel
import com.talbeza.orlandoresort.controller.userinterface.data.PointOfInterestQueries
import com.talbeza.orlandoresort.controller.userinterface.detail.DetailNavigator
import com.talbeza.orlandoresort.controller.userinterface.detail.MapDetailActivity
import com.talbeza.orlandoresort.controller.userinterface.detail.MapDetailConfig
import com.talbeza.orlandoresort.controller.userinterface.events.EventSeriesDetailActivity
import com.talbeza.orlandoresort.controller.userinterface.explore.list.PoiCardFactory
import com.talbeza.orlandoresort.controller.userinterface.image.PagerDots
import com.talbeza.orlandoresort.controller.userinterface.image.PicassoProvider
import com.talbeza.orlandoresort.controller.userinterface.itinerary.ItineraryFavorites
import com.talbeza.orlandoresort.controller.userinterface.notification.NotificationFactory
import com.talbeza.orlandoresort.controller.userinterface.utils.LocationUtils
import com.talbeza.orlandoresort.controller.userinterface.accessibility.AccessibilityUtils
import com.talbeza.orlandoresort.deeplink.DeepLinkDestination
import com.talbeza.orlandoresort.deeplink.DeepLinkRouter
import com.talbeza.orlandoresort.model.state.StateListener as AppStateListener
import com.talbeza.orlandoresort.model.state.AppStateManager
import com.talbeza.orlandoresort.model.state.UserState
import com.talbeza.orlandoresort.model.state.account.LoginResultFilter
import com.talbeza.orlandoresort.model.state.account.LoginResultReceiver
import com.talbeza.orlandoresort.utils.CollectionEquality
import com.talbeza.orlandoresort.utils.dynamicui.DynamicUiAnalytics
import com.talbeza.orlandoresort.utils.dynamicui.model.ClickAnalytics
import com.talbeza.orlandoresort.utils.image.ImageLoaderFactory
import com.talbeza.orlandoresort.utils.location.LocationManager2
import com.talbeza.orlandoresort.utils.permissions.PermissionsManager
import com.talbeza.orlandoresort.view.viewpager.JazzyViewPager
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.core.binding.ItemAdapter
import com.solranex.core.utils.OneTimeValue
import com.solranex.coredatalayer.CoreDataLayer
import com.solranex.coredatalayer.model.eventseries.EventSeries
import com.solranex.coredatalayer.model.pointofinterest.favorites.FavoritesDetails
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest2
import com.solranex.coredatalayer.model.state.DataLayerState
import com.solranex.coredatalayer.model.state.StateListener
import com.solranex.coredatalayer.model.swimlane.SwimLane.CardType2
import com.solranex.coredatalayer.model.swimlane.SwimLane.SwimLaneType
import com.solranex.coredatalayer.model.venue.Venue2
import com.solranex.globaldesign.baseobservable.callback.CalendarCallback
import com.solranex.globaldesign.baseobservable.listitem.UPRGDSListItemBaseObservable
import com.solranex.globaldesign.baseobservable.swimlane.EventCardItemBaseObservable
import com.solranex.globaldesign.baseobservable.swimlane.PoiCardItemBaseObservable
import com.solranex.globaldesign.baseobservable.swimlane.SwimlaneCallback
import com.solranex.globaldesign.baseobservable.swimlane.SwimlaneFooterBaseObservable
import com.solranex.globaldesign.baseobservable.ItemQuickLinkBaseObservable
import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ItemGamePOICardBaseObservable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.lang.ref.WeakReference

/**
 * Besides being a bottom-nav child, the class listens to carousel page changes and pager touches,
 * provides Picasso, and receives both data-layer and app-level state changes; the last two each
 * trigger a park-state refresh.
 */
abstract class HomeBaseFragment : BottomNavChildFragment(),
        ViewPager.OnPageChangeListener,
        View.OnTouchListener,
        PicassoProvider,
        StateListener,
        AppStateListener {

    /**
     * Holds every Rx subscription the fragment starts and is disposed only in onDestroy, so a
     * lookup started by a click can still deliver after onDestroyView until the fragment itself is
     * destroyed.
     */
    protected val disposables = CompositeDisposable()
    /**
     * Lanes currently shown, keyed by lane id. addSwimLane inserts new lanes, removeStaleSwimLanes
     * drops old ones, and onSwimLanesChanged compares these keys with the view model's keys to
     * decide between updating in place and rebuilding.
     */
    protected val swimLanes: MutableMap<Long, SwimLaneItemObservable> = mutableMapOf()
    /**
     * Each loaded flag turns true after the first delivery of its id list and is not reset in this
     * class, so updateUi in a subclass can wait until all three have arrived.
     */
    protected var favoriteIdsLoaded = false
    protected var eventSeriesIdsLoaded = false
    protected var recentIdsLoaded = false
    /**
     * Kept only so its observer can be detached before a new source is attached; without that, a
     * list for the previous park state would keep calling showQuickLinks.
     */
    private var eventSeriesLiveData: LiveData<List<EventSeries>>? = null
    /**
     * Subclasses can read the list but not replace it; the store methods clear and refill the same
     * list object in place.
     */
    protected var favoriteIds: MutableList<Long> = ArrayList()
        private set
    protected var eventSeriesIds: MutableList<Long> = ArrayList()
        private set
    protected var recentIds: MutableList<Long> = ArrayList()
        private set
    private var sliderDisposable: Disposable? = null
    /**
     * Created in onStart only when the slideshow may run; while null, the
     * removeCallbacksAndMessages calls in onStop and onTouch do nothing.
     */
    private var handler: Handler? = null
    /**
     * Once the user touches the pager this stays true for the life of the fragment, so onStart
     * never restarts the slideshow afterwards.
     */
    protected var touched = false
    /**
     * Last selected carousel page, written by onPageSelected and read by the slideshow to work out
     * the next page.
     */
    protected var currentPage = 0
    var swimLaneType: SwimLaneType = SwimLaneType.IN_PARK

    /**
     * Assigned in onActivityCreated; refreshParkState calls loadSwimLanes on it, so any use before
     * that point throws UninitializedPropertyAccessException.
     */
    protected lateinit var viewModel: HomeBaseFragmentViewModel
    /**
     * Scoped to the activity rather than this fragment, so other fragments of the same activity
     * get the same instance and the same alerts.
     */
    protected lateinit var eventSharedViewModel: HomeViewModel

    /**
     * Null means no receiver is held; registerAccountReceiver checks this to avoid registering
     * twice, and unregisterAccountReceiver resets it to null.
     */
    private var accountReceiver: LoginResultReceiver? = null

    /**
     * Built on first access using the context at that moment, with the disk cache folder and cache
     * sizes taken from the companion constants.
     */
    protected val mPicasso: Picasso by lazy {
        ImageLoaderFactory.getPicasso(context,
                POI_DISK_CACHE_FOLDER,
                PICASSO_DISK_CACHE_SIZE,
                PICASSO_MEMCACHE_SIZE)
    }

    /**
     * One shared instance, so each postDelayed reposts the same runnable and
     * removeCallbacksAndMessages can cancel it.
     */
    private val slideshowRunnable by lazy {
        SlideshowRunnable(this)
    }

    // callback for item clicks
    private val itemClickCallback = object : CalendarCallback {
        // Quick links are tracked by their title and then open their link. Generic list items
        // report their ClickAnalytics config, which is null when additionalConfig is of another
        // type, and then open their link. Any other item type is ignored, and an item without a
        // link is only tracked.
        override fun onDateSelected(item: IdentifiableBindingItem) {
            when (item) {
                is ItemQuickLinkBaseObservable -> {
                    trackHomeClick(item.title)
                    item.link?.let {
                        openDeepLink(it)
                    }
                }
                is UPRGDSListItemBaseObservable -> {
                    // track click analytics
                    val clickAnalytics = item.additionalConfig as? ClickAnalytics
                    DynamicUiAnalytics.trackClick(clickAnalytics, analyticsTracker)
                    item.link?.let {
                        openDeepLink(it)
                    }
                }
            }
        }
    }

    /**
     * Part of the PicassoProvider contract; the first call triggers creation of the lazy instance.
     */
    override fun getPicasso(): Picasso {
        return mPicasso
    }

    // for interacting with UI
    abstract fun clearSwimLanes()

    // for interacting with UI
    abstract fun onContentRefresh()


    /**
     * Asks for location settings with the request flag set. The callback creates the notification
     * channels on newer SDKs whatever the outcome, but moves on to the Bluetooth check only when
     * location permission was accepted, so the two permission prompts come one after the other.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleActivity?.let {
            uprLocationManager.checkLocationSettings2(it, true)
            { state: LocationManager2.LocationState?, exception: Exception? ->

                if (Build.VERSION.SDK_INT > 32) {
                    // Android 13+: create the notification channels
                    NotificationFactory.createNotificationChannels(context)
                }

                // user accepted all relevant permissions
                if (state == LocationManager2.LocationState.PERMISSION_ACCEPTED) {
                    checkBluetoothPermissions()
                }
            }
        }
    }

    /**
     * Runs only on Android 12 and later. The beacon list is fetched off the main thread,
     * BLUETOOTH_SCAN is requested only when at least one interactive beacon exists, and the grant
     * result callback is left empty. Fetch errors are only logged.
     */
    private fun checkBluetoothPermissions() {
        // Android 12+ check for Permission.BluetoothScan
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            disposables.add(coreDataLayerFacade.fetchInteractiveBeacons()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ interactiveBeacons ->
                        // show dialog and ask user for scanning permissions
                        if (!interactiveBeacons.isNullOrEmpty()) {
                            val permissionsManager = PermissionsManager()
                            permissionsManager.requestPermissions(
                                    lifecycleActivity,
                                    arrayOf(Manifest.permission.BLUETOOTH_SCAN)
                            ) { _, _, _ ->
                            }
                        }
                    }, {
                        Timber.e(it)
                    }))
        }
    }

    /**
     * Adds a swim lane based on items, or updates the existing swim lane with the same id
     */
    private fun addSwimLane(
            id: Long,
            headerString: String,
            cardType: CardType2,
            items: List<IdentifiableBindingItem>
    ) {
        // Returning early keeps an existing lane with the same id unchanged instead of emptying
        // it; it also means a null lane model from onSwimLanesChanged, which arrives as an empty
        // list, never produces a lane.
        if (items.isEmpty()) {
            Timber.d("No items to add")
            return
        }

        var existingSwimlane = false
        val swimLaneAdapter = getSwimLaneAdapter()
        val itemCount = swimLaneAdapter.itemCount
        if (itemCount > 0) {
            // The search uses the adapter's items, not the swimLanes map. The first
            // SwimLaneItemObservable with a matching id gets its header and items replaced, and
            // the loop stops.
            for (j in 0 until itemCount) {
                // Avoid duplicate swimlane types
                val item = swimLaneAdapter.getItem(j)
                if (item is SwimLaneItemObservable && item.id == id) {
                    item.contentDescription = headerString
                    item.setItems(items, cardType)
                    existingSwimlane = true
                    break
                }
            }
        }

        // A new lane is built, handed to the subclass to be shown, and only then recorded in
        // swimLanes, where removeStaleSwimLanes can find it later.
        if (!existingSwimlane) {
            val swimLane = createSwimLane(id, headerString, cardType, swimLaneCallback, items)
            addSwimLaneView(swimLane)

            swimLanes[id] = swimLane
        }
    }

    /**
     * The view-all label comes from the content provider. Edge cards get the 24dp padding and
     * inner cards the 8dp margin, each converted to pixels by getDimension and truncated to Int.
     * The header is set as the content description before the items are bound.
     */
    private fun createSwimLane(
            id: Long,
            headerString: String,
            cardType: CardType2,
            callback: SwimlaneCallback,
            items: List<IdentifiableBindingItem>
    ): SwimLaneItemObservable {

        val viewAllText = uprContentProvider.getString(HomeLabel.HOME_SWIM_LANE_1_WAIT_TIME_BUBBLE_VIEW_ALL.key)

        val paddingEdgeCard = resources.getDimension(
                R.dimen.core_standard_padding_24dp).toInt()
        val paddingNonEdgeCard = resources.getDimension(
                R.dimen.core_standard_margin_8dp).toInt()
        val swimLane = SwimLaneItemObservable(
                id, callback, viewAllText, cardType, paddingEdgeCard, paddingNonEdgeCard)
        swimLane.contentDescription = headerString
        swimLane.setItems(items, cardType)
        return swimLane
    }

    /**
     * This method is called when the view all button is clicked on one of the swim lanes.
     * @param id
     */
    abstract fun onSwimLaneViewAll(id: Long, cardType: CardType2)

    abstract fun addSwimLaneView(item: SwimLaneItemObservable)
    abstract fun removeSwimLane(item: SwimLaneItemObservable)
    abstract fun getSwimLaneAdapter(): ItemAdapter

    /**
     * Looks up the point of interest by the item id on the io scheduler. Casting the id to Long
     * happens inside the try, so an id that is not a Long becomes an error. A null result is
     * turned into a NotFoundException, errors are only logged, and a found entity is opened on the
     * main thread.
     */
    private fun openItem(fragment: HomeBaseFragment, item: IdentifiableBindingItem) {
        fragment.disposables.add(Single.create<Any> { emitter ->
            try {
                when (val itemEntity = fragment.coreDataLayerFacade.getPoiById(item.id as Long)) {
                    null -> emitter.onError(Resources.NotFoundException("entity not found"))
                    else -> emitter.onSuccess(itemEntity)
                }
            } catch (e: java.lang.Exception) {
                emitter.onError(e)
            }
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { entity -> openEntityLink(fragment, entity as PointOfInterest2) },
                        { Timber.e(it) })
        )
    }

    /**
     * A deep link is opened only when both the entity and its url are non-null; otherwise the
     * click has no effect.
     */
    private fun openEntityLink(fragment: HomeBaseFragment, itemEntity: PointOfInterest2?) {
        itemEntity?.url?.let {
            fragment.openDeepLink(it)
        }
    }

    /**
     * A null or empty id list removes the old observer and shows no quick links. Otherwise the old
     * observer is removed and a new quick-link LiveData is attached to the view lifecycle.
     * distinctUntilChanged stops an equal list from rendering again.
     */
    private fun loadQuickLinks(swimLaneIds: List<Long>?) {
        if (swimLaneIds.isNullOrEmpty()) {
            Timber.d("No event series. Clearing quick links")
            eventSeriesLiveData?.removeObservers(viewLifecycleOwner)
            showQuickLinks(null)
            return
        }

        // Clean up previous item live data
        eventSeriesLiveData?.removeObservers(viewLifecycleOwner)

        // Creates new item live data
        eventSeriesLiveData = coreDataLayerFacade.getEventSeriesForDisplay(swimLaneIds, EventSeries.EventSeriesMode.QUICKLINK, true)
                .distinctUntilChanged()

        eventSeriesLiveData?.observe(viewLifecycleOwner,
                Observer { items -> onEventSeriesLoaded(items) })
    }

    /**
     * Picks the first series that has a venue id. For example, with [A(venueId null), B(venueId
     * 5)] it shows B, and with no such series it passes null, the same as the empty-list case.
     */
    private fun onEventSeriesLoaded(items: List<EventSeries>) {
        var eventSeries = items.firstOrNull { it.venueId != null }
        showQuickLinks(eventSeries)
    }

    abstract fun showQuickLinks(eventSeries: EventSeries?)

    /**
     * The order matters: both view models must exist before the observers that use them are set
     * up. The featured id list is read once from state. If it is null, none of the three id feeds
     * is observed and their loaded flags stay false. Each feed stores its ids and calls updateUi.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        Timber.i("onActivityCreated: savedInstanceState  " + (if (savedInstanceState == null) "==" else "!=") + " null")

        // view model shared with the activity
        val activity = requireActivity()
        eventSharedViewModel = ViewModelProvider(activity).get(HomeViewModel::class.java)

        val config = PoiCardFactory.createCardResConfig(requireContext())
        val factory = HomeViewModelFactory(uprContentProvider, config, coreDataLayerFacade)
        viewModel = ViewModelProvider(this, factory).get(HomeBaseFragmentViewModel::class.java)

        // fetch data from state
        this.lifecycleActivity?.let {
            val featuredList: List<Long>? = coreDataLayerFacade.getState(it).featuredItems
            if (featuredList != null) {
                // Favorite Ids
                coreDataLayerFacade.getListLiveDataByIds(featuredList)
                        .observe(viewLifecycleOwner, Observer<List<Long>> { storeFavoriteIds(it) }
                        )

                // Event-series ids
                coreDataLayerFacade.getEventSeriesByIds(featuredList)
                        .observe(viewLifecycleOwner, Observer<List<Long>> { storeEventSeriesIds(it) })

                // Point-of-interest ids (the recent cards)
                coreDataLayerFacade.getPoisLiveData(featuredList)
                        .observe(viewLifecycleOwner, Observer<List<Long>> { storeRecentIds(it) })
            }
        }

        observeEventState()

        observeSwimLanes()
    }

    /**
     * After dispose, RxJava's CompositeDisposable also disposes anything added later, so lookups
     * started after this point never deliver.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        Timber.i("onDestroy")
    }

    /**
     * Hook with no default behaviour; the swim-lane callback calls it for a POI card before
     * tracking and opening it.
     */
    open fun onItemSelected(item: IdentifiableBindingItem) {

    }

    /**
     * Releases the carousel pages through the subclass adapter when the view goes away; the
     * fragment instance and its state remain.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        getAdapter()?.clearViewPager()

        sliderDisposable?.dispose()
    }


    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * Records the page and repaints every indicator dot, passing true only for the selected index.
     * For example, with three dots and page 1, dots 0 and 2 get the unselected drawable and dot 1
     * the selected one. A single dot or an absent layout is left alone.
     */
    override fun onPageSelected(newSelectedPosition: Int) {
        Timber.d("onPageSelected: %s", newSelectedPosition)
        currentPage = newSelectedPosition
        var count = getIndicatorLayout()?.childCount ?: 0
        if (count > 1 && count > 0) {
            for (i in 0 until count) {
                getIndicatorLayout()?.getChildAt(i)?.setBackgroundResource(PagerDots.getDotDrawable(i == currentPage, 0))
            }
        }
    }

    /**
     * Mirrors onResume: the login receiver and both state listeners are removed, so no refresh
     * runs while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()

        Timber.i("onPause")
        unregisterAccountReceiver()

        // remove app state listener
        AppStateManager.unregisterStateListener(this)

        // remove state listener
        coreDataLayerFacade.removeStateListener(this)
    }

    /**
     * Refreshes the park state before registering the listeners, so the content is current on
     * return; later state changes trigger the same refresh through onStateChanged.
     */
    override fun onResume() {
        super.onResume()

        Timber.i("onResume")

        refreshParkState()

        // register for user account updates
        registerAccountReceiver()

        // add app state listener
        AppStateManager.registerStateListener(this)

        // add state listener
        coreDataLayerFacade.addStateListener(this)
    }

    /**
     * The slideshow starts only if the pager has never been touched and touch exploration is off,
     * so screen-reader users do not have pages move under them. A fresh Handler is created on each
     * start, and the first advance happens after 4000 ms.
     */
    override fun onStart() {
        super.onStart()
        Timber.i("onStart")
        if (!touched && !AccessibilityUtils.isTouchExplorationActive()) {
            handler = Handler(Looper.getMainLooper())
            handler?.postDelayed(slideshowRunnable, 4000)
        }
    }

    /**
     * Removing all pending callbacks stops the slideshow while the fragment is stopped; onStart
     * may schedule it again.
     */
    override fun onStop() {
        super.onStop()
        Timber.i("onStop")
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * Only the carousel pager counts. A touch there stops the slideshow for good, and returning
     * false leaves the pager to handle the touch itself.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (v.id == R.id.fragment_home_viewpager) {
            v.performClick()
            touched = true
            handler?.removeCallbacksAndMessages(null)
        }
        return false
    }

    /**
     * Holds onto the weak reference to the fragment to prevent memory leaks
     */
    private class SlideshowRunnable(fragment: HomeBaseFragment) : Runnable {

        /**
         * A weak reference, so a pending post on the main looper does not keep a destroyed
         * fragment alive.
         */
        private val fragmentRef = WeakReference(fragment)

        /**
         * Moves forward one page, wrapping at the end. For example, with three pages on page 2,
         * position becomes 3 % 3 = 0. A null or zero count is raised to 1, so position is 0. The
         * runnable then reposts itself every 4000 ms until callbacks are removed. If the fragment,
         * pager or adapter is gone, it stops without reposting.
         */
        override fun run() {
            val fragment = fragmentRef.get()
            if (fragment != null && fragment.getPager() != null && fragment.getAdapter() != null) {
                var position = fragment.currentPage + 1
                val numViews = (fragment.getAdapter()?.count ?: 1).coerceAtLeast(1) // Default to 1 (show first view)
                position %= numViews
                fragment.getPager()?.setCurrentItem(position, true)

                fragment.handler?.postDelayed(fragment.slideshowRunnable, 4000)
            }
        }
    }

    private fun observeEventState() {
        // Bound to the view lifecycle, so alerts are delivered only while the view exists.
        eventSharedViewModel.getAlerts().observe(
                viewLifecycleOwner,
                Observer { event -> this.onEventStateChanged(event) })
    }

    private fun onEventStateChanged(event: OneTimeValue<Boolean>) {
        // onHomeEvent runs only when consume() returns a non-null value.
        if (event.consume() != null) {
            onHomeEvent()
        }
    }

    private fun observeSwimLanes() {
        // Each new lane map from the view model goes through onSwimLanesChanged, which reconciles
        // it with what is shown.
        viewModel.swimLanes.observe(
                viewLifecycleOwner,
                Observer<Map<Long, SwimLaneModal?>> {
                    onSwimLanesChanged(it)
                }
        )
    }

    /**
     * If the shown and incoming key sets are not judged equal, everything is cleared and rebuilt;
     * otherwise each lane is updated in place by id. For example, shown {1,2} with incoming {1,2}
     * updates both, while incoming {1,3} clears both and adds 1 and 3 as new. A null model falls
     * back to an empty header, the POI card type and no items.
     */
    private fun onSwimLanesChanged(latestSwimLaneMap: Map<Long, SwimLaneModal?>) {
        if (!CollectionEquality.areListsEqual(swimLanes.keys, latestSwimLaneMap.keys)) {
            swimLanes.clear()
            clearSwimLanes()
        }

        for (newSwimLaneData in latestSwimLaneMap) {
            val id = newSwimLaneData.key
            val headerText = newSwimLaneData.value?.headerString ?: ""
            val cardType = newSwimLaneData.value?.cardType ?: CardType2.POI
            val items = newSwimLaneData.value?.swimLaneItems ?: emptyList()
            addSwimLane(id, headerText, cardType, items)
        }

        removeStaleSwimLanes(latestSwimLaneMap.keys)
    }

    /**
     * Default only logs; subclasses override it to react to the shared alert.
     */
    open protected fun onHomeEvent() {
        Timber.d("home event triggered")
    }

    abstract fun updateUi()

    /**
     * runOnUiThread moves the refresh to the main thread, which LiveData.observe in loadQuickLinks
     * requires. Exceptions are logged instead of thrown, and nothing happens without an activity.
     */
    override fun onStateChanged(userState: UserState?) {
        lifecycleActivity?.runOnUiThread {
            try {
                refreshParkState()
            } catch (exception: Exception) {
                Timber.e(exception, "onUniversalAppStateChange: exception trying to refresh UI")
            }
        }
    }

    /**
     * The cast picks the UserState overload, so data-layer changes go through the same refresh
     * path instead of this method calling itself.
     */
    override fun onStateChanged(dataLayerState: DataLayerState) {
        onStateChanged(null as UserState?)
    }

    abstract fun getIndicatorLayout(): LinearLayout?

    private fun openDeepLink(link: String) {
        // Without a context nothing happens. Otherwise the link is parsed and resolved as an
        // internal deep link on the io scheduler, the destination is handled on the main thread,
        // and parse or resolve failures are only logged.
        context?.let { context ->
            disposables.add(Single.create<DeepLinkDestination> { emitter ->
                try {
                    val deepLinkModel = DeepLinkRouter.resolveDeepLink(
                            coreDataLayerFacade,
                            uprContentProvider,
                            context,
                            Uri.parse(link),
                            deepLinkType = DeepLinkRouter.DeepLinkSource.INTERNAL)
                    emitter.onSuccess(deepLinkModel)
                } catch (exception: Exception) {
                    emitter.onError(exception)
                }
            }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { deepLinkModel ->
                                handleDestinationModel(deepLinkModel)
                            },
                            {
                                Timber.e(it)
                            })
            )
        }
    }

    private fun handleDestinationModel(deepLinkModel: DeepLinkDestination) {
        // Plain intents are started, uri destinations go to the nav controller, and resolved
        // intents go to openIntent. Bottom-nav destinations are handed over only when the host is
        // a BottomNavActivity and are silently dropped otherwise. Every other destination is only
        // logged.
        when (deepLinkModel) {
            is DeepLinkDestination.IntentDestination -> {
                startActivity(deepLinkModel.intent)
            }
            is DeepLinkDestination.UriDestination -> {
                findNavController().navigate(deepLinkModel.deeplinkUri)
            }
            is DeepLinkDestination.ResolvedIntentDestination -> {
                openIntent(deepLinkModel.intent)
            }
            is DeepLinkDestination.BottomNavDestination -> {
                val bottomNavActivity = lifecycleActivity as? BottomNavActivity
                bottomNavActivity?.handleDestination(deepLinkModel)
            }
            else -> {
                Timber.d("do nothing for ActivityStack/NoDestination")
            }
        }
    }

    protected fun trackHomeClick(event: String) {
        // For example, event "Map" becomes "Map Click", which is stored under both context keys
        // and sent with the id array [124] and the "Home Screen" page name.
        val eventName = "$event Click"
        val contextData = HashMap<String, String>()
        contextData["event124"] = eventName
        contextData["eVar84"] = eventName
        analyticsTracker.trackAction(null, eventName, intArrayOf(124), "Home Screen", contextData)
    }

    /**
     * Clears and refills the list, dropping DEFAULT_LONG entries, so [5, 0, 7] becomes [5, 7]. A
     * null list leaves the ids empty but still marks them loaded and calls updateUi.
     */
    private fun storeFavoriteIds(favoriteIdModel: List<Long>?) {
        favoriteIds.clear()
        favoriteIdModel?.forEach { id ->
            if (id != DEFAULT_LONG) favoriteIds.add(id)
        }
        favoriteIdsLoaded = true
        updateUi()
    }

    /**
     * Same clear, filter and mark steps as storeFavoriteIds, for the recent card ids.
     */
    private fun storeRecentIds(recentIdModel: List<Long>?) {
        recentIds.clear()
        recentIdModel?.forEach { recentModel ->
            if (recentModel != DEFAULT_LONG) recentIds.add(recentModel)
        }
        recentIdsLoaded = true
        updateUi()
    }

    /**
     * Same clear, filter and mark steps as storeFavoriteIds, for the event-series ids.
     */
    private fun storeEventSeriesIds(eventSeriesIdModel: List<Long>?) {
        eventSeriesIds.clear()
        eventSeriesIdModel?.forEach { eventModel ->
            if (eventModel != DEFAULT_LONG) eventSeriesIds.add(eventModel)
        }
        eventSeriesIdsLoaded = true
        updateUi()
    }

    // ******************************************************************************************
    // Setup for carousel
    // ******************************************************************************************

    abstract fun getPager(): JazzyViewPager?
    abstract fun getAdapter(): HomePagerAdapter?

    // swim lane click callback
    private val swimLaneCallback = object : SwimlaneCallback {
        // On the io scheduler, loads the card's point of interest and builds a map config whose
        // query covers only that id at the default zoom. The map activity opens on the main
        // thread, and failures are only logged.
        override fun onSwimlaneRemoved(item: PoiCardItemBaseObservable) {
            disposables.add(Single.create<MapDetailConfig> { emitter ->
                try {

                    val poi = coreDataLayerFacade.getPoiById(item.id)
                    val config = MapDetailConfig.Builder(
                            PointOfInterestQueries.getPoisByIdsQuery(listOf(item.id), null, coreDataLayerFacade),
                            MAP_DEFAULT_ZOOM_LEVEL)
                            .setPointOfInterestEntity(poi)
                            .build()

                    emitter.onSuccess(config)
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { config -> openMap(this@HomeBaseFragment, config) },
                            { Timber.e(it) })
            )
        }

        override fun onSwimlaneBound(item: IdentifiableBindingItem) {
            // Dispatches on the card type. Game-hub POIs and game cards open through openItem's
            // deep link. Other POI cards load the entity by id and the venue by poiId as a pair,
            // then open the detail page. Footers track a view-all click and hand the id and
            // decoded card type to the subclass. Event cards open the event-series screen only
            // when the series lookup returns non-null.
            when (item) {
                is PoiCardItemBaseObservable -> {
                    onItemSelected(item)
                    trackHomeClick(item.displayName)
                    if (item.poiTypeId == PointOfInterest.PoiType.GAME_HUB.id) {
                        openItem(this@HomeBaseFragment, item)
                    } else {
                        disposables.add(Single.create<Pair<*, *>> { emitter ->
                            try {
                                emitter.onSuccess(Pair(
                                        coreDataLayerFacade.getPoiById(item.id),
                                        coreDataLayerFacade.getVenue(item.poiId)
                                ))
                            } catch (exception: Exception) {
                                emitter.onError(exception)
                            }
                        }
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        { venuePoiPair -> openVenueDetail(this@HomeBaseFragment, venuePoiPair) },
                                        { Timber.e(it) })
                        )
                    }
                }
                is ItemGamePOICardBaseObservable -> {
                    openItem(this@HomeBaseFragment, item)
                }
                is SwimlaneFooterBaseObservable -> {
                    trackHomeClick("${item.headerText} View All")
                    onSwimLaneViewAll(item.id, CardType2.fromValue(item.cardType))
                }
                is EventCardItemBaseObservable -> {
                    item.cardName?.let {
                        trackHomeClick(it)
                    }
                    disposables.add(Single.create<EventSeries> { emitter ->
                        try {
                            val eventSeries = coreDataLayerFacade.getEventSeries(item.id)
                            if (eventSeries != null) {
                                emitter.onSuccess(eventSeries)
                            } else {
                                Timber.d("Null returned for even-series-id: ${item.id}")
                            }
                        } catch (exception: Exception) {
                            emitter.onError(exception)
                        }
                    }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    { eventSeries -> openEventSeries(this@HomeBaseFragment, eventSeries) },
                                    { Timber.e(it) })
                    )
                }
                else -> {
                    Timber.d("Invalid item in the list")
                }
            }
        }

        // Loads the favourite details on the io scheduler and toggles them there too, because
        // there is no observeOn. Null details become an error that is only logged, so nothing is
        // toggled.
        override fun onSwimlaneAdded(item: PoiCardItemBaseObservable) {
            val dataLayerRef = coreDataLayerFacade

            dataLayerRef?.let { dl ->
                disposables.add(Single.create<FavoritesDetails> { emitter ->
                    try {
                        val favoriteDetails = dl.getFavorite(item.id)
                        if (favoriteDetails != null) {
                            emitter.onSuccess(favoriteDetails)
                        } else {
                            emitter.onError(Exception("Null favorite details."))
                        }
                    } catch (exception: Exception) {
                        emitter.onError(exception)
                    }
                }
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                { favoriteDetails -> toggleFavorite(this@HomeBaseFragment, favoriteDetails, dl) },
                                { throwable -> Timber.e(throwable) }
                        ))
            }
        }

        // A null details object or a null flag counts as not favourite, so the toggle marks the
        // POI as a favourite.
        private fun toggleFavorite(
                fragment: HomeBaseFragment,
                favoriteDetails: FavoritesDetails?,
                dataLayer: CoreDataLayer) {
            val toggledFavorite = !(favoriteDetails?.isFavorite ?: false)

            ItineraryFavorites.favoritePoi(fragment.lifecycleActivity,
                    favoriteDetails, toggledFavorite, true,
                    dataLayer, fragment.analyticsTracker
            )
        }
    }

    private fun openEventSeries(fragment: HomeBaseFragment, eventSeries: EventSeries?) {
        // The series, possibly null, is packed into extras by the detail activity's own factory
        // and started with an explicit intent.
        val extras = EventSeriesDetailActivity.newInstance(eventSeries)
        val intent = Intent(fragment.context, EventSeriesDetailActivity::class.java).putExtras(extras)
        fragment.startActivity(intent)
    }

    /**
     * Relies on the pair order built in onSwimlaneBound: first the point of interest, second the
     * venue.
     */
    private fun openVenueDetail(fragment: HomeBaseFragment, venuePoiPair: Pair<*, *>) {
        val venue: Venue2 = venuePoiPair.second as Venue2
        val poi: PointOfInterest2 = venuePoiPair.first as PointOfInterest2

        DetailNavigator.openDetailPage(fragment.context, venue, poi,
                false, null, fragment.uprContentProvider)
    }

    private fun openMap(fragment: HomeBaseFragment, config: MapDetailConfig) {
        // The map detail activity builds its own intent from the config.
        fragment.startActivity(MapDetailActivity.createIntent(fragment.context, config))
    }

    // ******************************************************************************************
    // Misc
    // ******************************************************************************************

    // special case where the map may have previous values that no longer are part
    // of the incoming map
    private fun removeStaleSwimLanes(keys: Set<Long>) {
        // An empty key set also clears the lane views through the subclass. Then every tracked
        // lane whose id is missing from keys is removed from the view and the map. For example,
        // tracked {1,2,3} with keys {1,3} removes lane 2.
        if (keys.isEmpty()) {
            clearSwimLanes()
        }

        val keysToRemove = swimLanes.keys.filterNot { it in keys }
        keysToRemove.forEach { key ->
            val swimLane = swimLanes[key]
            swimLane?.let {
                removeSwimLane(it)
            }
            swimLanes.remove(key)
        }
    }

    /**
     * Exposes the shared quick-link and list-item click handler so subclasses can bind it to their
     * items.
     */
    fun getItemClickCallback(): CalendarCallback {
        return itemClickCallback
    }

    private fun registerAccountReceiver() {
        // The field is assigned even without a context, in which case no broadcast is registered
        // and the null check in later resumes skips registration.
        if (accountReceiver == null) {
            accountReceiver = LoginResultReceiver(loginCallback)
            context?.let { context ->
                LocalBroadcastManager.getInstance(context).registerReceiver(
                        accountReceiver as LoginResultReceiver,
                        LoginResultFilter())
            }
        }
    }

    /**
     * Clearing the field after unregistering lets the next onResume register a fresh receiver.
     */
    private fun unregisterAccountReceiver() {
        accountReceiver?.let { receiver ->
            context?.let { context ->
                LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
            }
            accountReceiver = null
        }
    }

    // observes the status of the last login attempt
    private val loginCallback = LoginResultReceiver.LoginResultListener { resultCode: Int -> onLoginResult(resultCode) }

    /**
     * Any other result code is only logged; success asks the activity-scoped view model to trigger
     * its alert.
     */
    private fun onLoginResult(resultCode: Int) {
        // 2: SUCCESS_UNREGISTERED
        if (resultCode == 2) {
            // user has successfully logged in
            Timber.d("HomeBaseFragment.onLoginResult - SUCCESS_UNREGISTERED")
            eventSharedViewModel.triggerAlert()
        } else {
            Timber.d("HomeBaseFragment.onLoginResult - $resultCode")
        }
    }

    // determines the in-park/out-of-park state and reloads quick links and swim lanes
    protected open fun refreshParkState() {
        // Without an activity the refresh is skipped. Out-of-park needs GPS on, location
        // permission and a false geofence flag. For example, GPS on with permission but the flag
        // true still counts as in park. The matching event-series list feeds the quick links, and
        // the same lane type goes to the view model.
        val activity = lifecycleActivity ?: return
        val geofencePref: Boolean = AppStateManager.getUserState().readInTalbeZaHollywoodGeofence()

        val hasLocationPermission: Boolean = LocationManager2.hasLocationPermission(activity)

        // determine out-of-park state
        val outOfPark = LocationUtils.isGpsEnabled(context) && hasLocationPermission && !geofencePref

        val quickLinkIds: List<Long>?
        if (outOfPark) {
            // Use OUT_OF_PARK events (if they exist) if user is out of park
            swimLaneType = SwimLaneType.OUT_OF_PARK
            quickLinkIds = coreDataLayerFacade.getState(activity).outOfParkEventSeries
        } else {
            // Use IN_PARK events (if they exist) if user is inside resort
            swimLaneType = SwimLaneType.IN_PARK
            quickLinkIds = coreDataLayerFacade.getState(activity).inParkEventSeries
        }
        loadQuickLinks(quickLinkIds)

        // setup new swim lanes
        viewModel.loadSwimLanes(swimLaneType)
    }

    /**
     * The cache folder and sizes configure the lazy Picasso instance, the zoom goes to the map
     * config for a card, and DEFAULT_LONG is the id that the store methods filter out.
     */
    companion object {
        private const val POI_DISK_CACHE_FOLDER = "poi-image-disk-cache"
        private const val PICASSO_DISK_CACHE_SIZE = 10485760L
        private const val PICASSO_MEMCACHE_SIZE = 52428800L
        private const val MAP_DEFAULT_ZOOM_LEVEL = 18
        private const val DEFAULT_LONG = 0L
    }
}
