/*
 * Shows ride-reservation queue groups as selectable tabs, with a list of POI cards for the
 * selected group's queues, and starts the reservation flow when a card is bound. Queue groups come
 * from the parent RRQueuesFragment's RRQueuesViewModel through LiveData. queueGroupObserver
 * rebuilds the tabs and picks a selection. loadUiItems then builds cards on the io scheduler and
 * hands them to the adapter on the main thread. observeResult stores a result handler and starts a
 * location check, whose outcomes (in park, not in park, permission or GPS failures) go to that
 * handler; onActivityResult routes ticket, app-settings and location-settings results back into
 * the same flow. Background work is held in a CompositeDisposable and a main-looper Handler, both
 * cleared in onDestroyView.
 */
package com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.ui

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationResult
import com.google.android.material.snackbar.Snackbar
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.explore.list.PoiCardFactory
import com.talbeza.orlandoresort.controller.userinterface.global.BaseFragment
import com.talbeza.orlandoresort.controller.userinterface.itinerary.ItineraryFavorites
import com.talbeza.orlandoresort.controller.userinterface.list.SpacingItemDecoration
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.AccessibilityItemFactory
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.UIQueueGroup
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.UIQueueItem
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.androidviewmodels.RRQueuesViewModel
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.baseobservables.GroupSelectorBaseObservable
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.baseobservables.QueueGroupItemBaseObservable
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.data.ReservationQueueResult
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.labels.EntryPointLabel
import com.talbeza.orlandoresort.controller.userinterface.utils.UiUtils
import com.talbeza.orlandoresort.dagger.AppComponentHolder
import com.talbeza.orlandoresort.databinding.RideReservationEntryBinding3
import com.talbeza.orlandoresort.model.state.AppStateManager
import com.talbeza.orlandoresort.utils.location.LocationManager2
import com.talbeza.orlandoresort.utils.location.LocationUpdateListener
import com.solranex.coredatalayer.CoreDataLayer
import com.solranex.coredatalayer.model.pointofinterest.reservation.ReservationPoiItem
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.baseobservable.swimlane.PoiCardItemBaseObservable
import com.solranex.globaldesign.baseobservable.swimlane.SwimlaneCallback
import com.solranex.ridereservation.network.queues.enums.QueueStatus
import com.solranex.ridereservation.network.reservation.datamodels.ValidatedTickets
import com.solranex.ridereservation.ui.ReservationFlowHelper
import com.solranex.ridereservation.ui.reservation.ReservationCheckResult
import com.solranex.ridereservation.ui.reservation.ReservationListener
import com.solranex.ridereservation.ui.reservation.ReservationResult
import com.solranex.ridereservation.ui.reservation.dataclass.PoiObject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference

import timber.log.Timber

/**
 * Implements ReservationListener, so the reservation flow can ask it to validate tickets
 * (requestReservation) and to report a location-based result (observeResult).
 */
class RRQueueSelectionFragment : BaseFragment(), ReservationListener {

    /**
     * Set only in onCreateView, and only when the parent is an RRQueuesFragment. Every use goes
     * through a null check, so without that parent no adapter is built and the listeners return
     * early or do nothing.
     */
    private var viewModel: RRQueuesViewModel? = null

    private var adapter: GroupSelectorBaseObservable? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Change animations are turned off in onSwimlaneAdded and turned back on 500 ms after
     * onUiItemsLoaded. Stays null when the item animator is not a SimpleItemAnimator, and then
     * both toggles do nothing.
     */
    private var animator: SimpleItemAnimator? = null

    /**
     * Written only by observeResult. Every later permission, GPS and in-park outcome is sent
     * through it, and an outcome is dropped while it is still null.
     */
    var resultHandler: ((result: ReservationResult) -> Unit)? = null
        private set

    // Reactive
    private val disposables = CompositeDisposable()
    /**
     * Posts the delayed animation restore; onDestroyView removes every pending callback.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val queueGroupListener =
        object : GroupSelectorBaseObservable.GroupSelectorItemCallback {
            // Tapping the tab that is already selected does nothing. Otherwise the new id is
            // stored, the tabs are rebuilt with only the tapped one checked, and cards are loaded
            // for the matching group in the current LiveData value. If no group matches, null is
            // passed and the old cards stay on screen.
            override fun onGroupSelected(
                selectedItem: QueueGroupItemBaseObservable
            ) {
                val model = viewModel ?: return
                if (model.selectedQueueGroupId == selectedItem.id) return
                model.selectedQueueGroupId = selectedItem.id
                applySelection(buildSelectionList(selectedItem))
                val queueGroups = model.queueGroupsLiveData.value
                val queues = queueGroups?.firstOrNull {
                    it.queueGroupId == selectedItem.id
                }?.queueGroup
                loadUiItems(queues)
            }
        }

    private val locationListener = object : LocationUpdateListener {
        private val tagName = "RRQueueSelectionFragment"

        override fun getTag(): String = tagName

        // Runs on each location update. It decides SUCCESS or FAIL_NOT_IN_PARK from
        // AppStateManager's in-park state at that moment, not from the coordinates in
        // locationResult.
        override fun onLocationResult(locationResult: LocationResult) {
            resultHandler?.let { lr ->
                lr(
                    if (AppStateManager.getInstance().isInPark()) {
                        ReservationResult.SUCCESS
                    } else {
                        ReservationResult.FAIL_NOT_IN_PARK
                    }
                )
            }
        }

    }

    private val swimlaneListener = object : SwimlaneCallback {
        // Loads the card's favorite details on the io scheduler and calls favoritePoi with the
        // opposite of the current flag, so each call toggles the favorite. A null lookup becomes
        // an error that is only logged. There is no observeOn, so the success block also runs on
        // the io thread.
        override fun onSwimlaneAdded(item: PoiCardItemBaseObservable) {
            animator?.supportsChangeAnimations = false

            coreDataLayerFacade?.let { facade ->
                disposables.add(
                    Single.create { emitter ->
                        try {
                            val favDetails = facade.getFavorite(item.id)
                                ?: throw Exception("Null favorite details.")
                            emitter.onSuccess(favDetails)
                        } catch (ex: Exception) {
                            emitter.onError(ex)
                        }
                    }
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            { fav ->
                                val isFave = fav?.isFavorite ?: false
                                ItineraryFavorites.favoritePoi(
                                    activity,
                                    fav,
                                    !isFave,
                                    true,
                                    facade,
                                    analyticsTracker
                                )
                            },
                            {
                                Timber.e(it)
                            }
                        )
                )
            }
        }

        // Only cards whose additionalConfig is a ReservationQueueResult start a flow. Before
        // launching, it posts true to booleanLiveData, records the queue id and starts queue-group
        // observation on the view lifecycle.
        override fun onSwimlaneBound(item: IdentifiableBindingItem) {
            val activity = activity ?: return
            if (item is PoiCardItemBaseObservable) {
                val config = item.additionalConfig
                if (config is ReservationQueueResult) {
                    val model = viewModel ?: return
                    model.booleanLiveData.postValue(true)
                    model.selectedQueueId = config.queueId
                    model.observeQueueGroups(viewLifecycleOwner)

                    val reservationPoiItem = config.reservationPoiItem
                    // The lottery flag depends only on queue status: LOTTERY_ON gives true, any
                    // other status gives false. The first detail image URL fills the tag slot.
                    // REQUEST_CODE_RR_ENTRY_TICKET is the same code that onActivityResult matches
                    // for the ticket result.
                    ReservationFlowHelper.startReservationFlow(
                        WeakReference(activity),
                        this@RRQueueSelectionFragment,
                        config.queueId,
                        config.queueStatus == QueueStatus.LOTTERY_ON,
                        PoiObject(
                            reservationPoiItem.venueId,
                            reservationPoiItem.venueDisplayName,
                            reservationPoiItem.venueLandId,
                            reservationPoiItem.venueLandDisplayName,
                            reservationPoiItem.poiId,
                            reservationPoiItem.poiTypeId,
                            reservationPoiItem.poiDisplayName,
                            firstTag(reservationPoiItem),
                            reservationPoiItem.rrIdentifier,
                            R.drawable.placeholder_illustration_park,
                            AccessibilityItemFactory.buildAccessibilityItems(
                                reservationPoiItem,
                                uprContentProvider
                            ),
                            reservationPoiItem.lotteryUrl
                        ),
                        model.titleText,
                        REQUEST_CODE_RR_ENTRY_TICKET,
                        model.rrQueueType
                    ) {
                        // Clears the true posted at the start of this method once the helper
                        // invokes this completion block.
                        model.booleanLiveData.postValue(false)
                    }
                }
            }
        }

        // Removing a card needs no work here.
        override fun onSwimlaneRemoved(item: PoiCardItemBaseObservable) {}
    }

    /**
     * Rebuilds every tab from the emitted list and keeps the previous selection if its id is still
     * present; otherwise it selects the first group. Example: a previous id of B with groups [A,
     * B] checks index 1 and loads B's queues. A previous id of C with [A, B] falls back to A at
     * index 0. An empty list leaves the index at -1 and loads nothing.
     */
    private val queueGroupObserver =
        Observer<List<UIQueueGroup>> { list ->
            val previousSelectionId = viewModel?.selectedQueueGroupId
            var selectedIndex = -1
            // Cleared first so the check after the loop can tell whether the old id was found in
            // the new list.
            viewModel?.selectedQueueGroupId = null

            val items = ArrayList<QueueGroupItemBaseObservable>(list.size)
            var queueItems: List<UIQueueItem>? =
                null

            list.forEachIndexed { index, itm ->
                val groupItem =
                    itm
                val observableItem =
                    QueueGroupItemBaseObservable(
                        groupItem.queueGroupId,
                        groupItem.queueGroupName
                    )

                // If ids repeat, each matching tab is checked, but the last match sets the index
                // and the queues to load.
                if (observableItem.id == previousSelectionId) {
                    observableItem.checked = true
                    viewModel?.selectedQueueGroupId = observableItem.id
                    selectedIndex = index
                    queueItems = groupItem.queueGroup
                }
                items.add(observableItem)
            }

            val selectedId = viewModel?.selectedQueueGroupId
            // Reached when there was no previous selection or its group disappeared. An empty list
            // skips this, so the tabs are cleared without scrolling.
            if (selectedId == null && items.isNotEmpty()) {
                // Select first tab
                items[0].checked = true
                viewModel?.selectedQueueGroupId = items[0].id
                selectedIndex = 0
                queueItems = list[0].queueGroup
            }
            applySelection(Pair(selectedIndex, items))

            loadUiItems(queueItems)
        }

    /**
     * A null list does nothing and leaves the current cards in place. Otherwise the cards are
     * built off the main thread and delivered on the main thread. Nothing happens when
     * coreDataLayerFacade is null, and build errors are only logged.
     */
    private fun loadUiItems(
        uiQueueItems: List<UIQueueItem>?
    ) {
        when (uiQueueItems) {
            null -> {
            }
            else -> {

                coreDataLayerFacade?.let { facade ->
                    disposables.add(
                        Single.create { emitter ->
                            buildUiItems(uiQueueItems, facade, emitter)
                        }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                { pois ->
                                    onUiItemsLoaded(pois)
                                },
                                {
                                    Timber.e(it)
                                }
                            )
                    )
                }
            }
        }
    }

    /**
     * New cards are handed to the adapter right away. Re-enabling change animations is delayed by
     * 500 ms, so it comes after this update.
     */
    private fun onUiItemsLoaded(pois: List<PoiCardItemBaseObservable>) {
        mainHandler.postDelayed({ restoreAnimations() }, 500L)
        adapter?.updatePois(pois)
    }

    private fun restoreAnimations() {
        animator?.supportsChangeAnimations = true
    }

    /**
     * Runs on the io scheduler. Context is read once per item, so if the fragment detaches
     * mid-build the remaining items are skipped rather than failing. Any exception thrown by the
     * factory goes to the emitter's error path.
     */
    private fun buildUiItems(
        uiQueueItemList: List<UIQueueItem>,
        facade: CoreDataLayer,
        emitter: SingleEmitter<List<PoiCardItemBaseObservable>>
    ) {
        try {
            val pois = ArrayList<PoiCardItemBaseObservable>()
            uiQueueItemList.forEach { uiQueueItem ->
                context?.let { context ->
                    val poi = PoiCardFactory.createPoiCard(
                        uprContentProvider = uprContentProvider,
                        pointOfInterestData = uiQueueItem.reservationPoiItem,
                        poiCardResConfig = PoiCardFactory.createCardResConfig(context),
                        categoryId = 0,
                        facade = facade,
                        imgCutoutStyle = 1,
                        isNotLandingPage = false,
                        reservationData = ReservationQueueResult(
                            uiQueueItem.queueResult.queueId,
                            uiQueueItem.queueResult.queueStatus,
                            uiQueueItem.reservationPoiItem,
                            uiQueueItem.queueResult.isInLotteryMode
                        )
                    )
                    // The factory may return null, so the emitted list can be shorter than the
                    // input.
                    poi?.let { pois.add(it) }
                }
            }
            emitter.onSuccess(pois)
        } catch (ex: Exception) {
            emitter.onError(ex)
        }
    }

    /**
     * Copies each adapter entry that is a group as a fresh tab observable (id and name only) and
     * checks only the one matching the tapped id. Entries that are not groups are skipped, but i
     * still advances, so the selection is an adapter position. Example: adapter [A, B, C] with C
     * tapped gives (2, [A, B, C checked]). With no adapter or no items it returns (-1, empty).
     */
    private fun buildSelectionList(
        selectedItem: QueueGroupItemBaseObservable
    ): Pair<Int, List<QueueGroupItemBaseObservable>> {
        val newSelections = ArrayList<QueueGroupItemBaseObservable>()
        var selection = -1
        adapter?.groupItems?.let { adapter ->
            var i = 0
            val itemCount = adapter.itemCount
            // A do-while reads an item before testing the count, so an empty adapter must be
            // excluded first.
            if (itemCount > 0) {
                do {
                    adapter.getItemAt(i)
                        .let { group ->
                            if (group is QueueGroupItemBaseObservable) {
                                val observableItem =
                                    QueueGroupItemBaseObservable(
                                        group.id, group.queueGroupName
                                    )
                                if (observableItem.id == selectedItem.id) {
                                    observableItem.checked = true
                                    selection = i
                                }
                                newSelections.add(observableItem)
                            }
                        }
                } while (++i < itemCount)
            }
        }
        return Pair(selection, newSelections)
    }

    /**
     * Replaces the tabs first, then scrolls to the selected position; -1 means no selection and
     * skips the scroll.
     */
    private fun applySelection(
        selectionInfo: Pair<Int, List<QueueGroupItemBaseObservable>>
    ) {
        adapter?.updateGroups(selectionInfo.second)
        if (selectionInfo.first != -1) {
            recyclerView?.smoothScrollToPosition(selectionInfo.first)
        }
    }

    /**
     * Returns an empty string when the URL list is null or empty.
     */
    private fun firstTag(poiItem: ReservationPoiItem): String =
        poiItem.detailImageUrls?.firstOrNull() ?: ""

    /**
     * Injection runs here, before onCreateView reads uprContentProvider and builds the adapter.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppComponentHolder.getInstance(context).component.injectBaseFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<RideReservationEntryBinding3>(
            inflater,
            R.layout.fragment_rr_queue_selection,
            container,
            false
        )

        // Scoping the view model to the parent RRQueuesFragment lets this fragment share the
        // parent's queue groups and selection ids; any other parent gives null.
        val vm = parentFragment
            .let { if (it is RRQueuesFragment) ViewModelProvider(it).get(RRQueuesViewModel::class.java) else null }
        if (vm != null) {
            viewModel = vm
            adapter = GroupSelectorBaseObservable(
                uprContentProvider.getString(vm.onlyOneRideGroupText),
                queueGroupListener,
                swimlaneListener,
                uprContentProvider.getString(vm.noAttractionTitle),
                uprContentProvider.getString(vm.noAttractionDescription),
                (resources.getDimension(R.dimen.global_standard_margin_12dp)).toInt(),
                (resources.getDimension(R.dimen.standard_margin_6dp)).toInt()
            )
            binding.setObservables(adapter)
            // Observing with viewLifecycleOwner stops delivery once the view is destroyed. If the
            // LiveData already holds a value, it is delivered when the view becomes active, which
            // drives the first selection.
            vm.queueGroupsLiveData.observe(viewLifecycleOwner, queueGroupObserver)
        }

        recyclerView = binding.mainRecyclerView
        // Taken from the secondary RecyclerView, while scrolling and decorations apply to the main
        // one.
        animator = (binding.secondaryRecyclerView.itemAnimator as? SimpleItemAnimator)
        // Horizontal and vertical spacing of 16 dp and 4 dp, converted to pixels for the
        // decoration.
        recyclerView?.addItemDecoration(
            SpacingItemDecoration(
                UiUtils.dpToPx(16F, binding.mainRecyclerView.context).toInt(),
                UiUtils.dpToPx(4F, binding.mainRecyclerView.context).toInt()
            )
        )

        return binding.root
    }

    /**
     * Cancels in-flight card builds and favorite lookups and drops the delayed animation restore,
     * so none of their callbacks reach views after the view is gone.
     */
    override fun onDestroyView() {
        disposables.clear()
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Replaces any earlier handler, then starts the location check whose outcome will be reported
     * through it.
     */
    override fun observeResult(handlerBlock: (result: ReservationResult) -> Unit) {
        resultHandler = handlerBlock
        requestLocation(activity)
    }

    /**
     * The request codes differ from each other so onActivityResult can tell the three results
     * apart. KEY_RESULT_POI_NAME is the extra read from the ticket result.
     */
    companion object {
        private const val REQUEST_CODE_RR_ENTRY_TICKET = 3456
        private const val REQUEST_CODE_RR_APP_SETTINGS = 2345
        private const val REQUEST_CHECK_SETTINGS = 1325
        private const val KEY_RESULT_POI_NAME = "KEY_RESULT_POI_NAME"
    }

    /**
     * Fetches validated tickets for the queue from the view model. Each value the returned
     * LiveData emits while this fragment's lifecycle is active is mapped through evaluateTickets
     * and passed to handlerBlock. Nothing happens when viewModel is null.
     */
    override fun requestReservation(
        queueId: String,
        evaluateTickets: (retrofit2.Response<ValidatedTickets>) -> ReservationCheckResult,
        handlerBlock: (ReservationCheckResult) -> Unit
    ) {
        viewModel
            ?.fetchValidatedTickets(queueId)
            ?.observe(this) { handleValidatedTickets(handlerBlock, evaluateTickets, it) }
    }

    private fun handleValidatedTickets(
        handlerBlock: (ReservationCheckResult) -> Unit,
        evaluateTickets: (retrofit2.Response<ValidatedTickets>) -> ReservationCheckResult,
        validatedTickets: retrofit2.Response<ValidatedTickets>
    ) {
        handlerBlock(evaluateTickets(validatedTickets))
    }

    /**
     * With no host activity, every result goes to super. The ticket, app-settings and
     * location-settings codes each get their own branch. Unknown codes also fall through to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (activity) {
            null -> super.onActivityResult(requestCode, resultCode, data)
            else -> when {
                requestCode == REQUEST_CODE_RR_ENTRY_TICKET &&
                        resultCode == RESULT_OK -> {
                    // May be null when data or the extra is missing, and is passed on unchanged.
                    val poiName = data?.getStringExtra(KEY_RESULT_POI_NAME)
                    viewModel?.let { viewModel ->
                        context?.let { context ->
                            val intent = RRConfirmationPlaceholderActivity.newIntent(
                                context,
                                poiName,
                                viewModel.rrQueueType,
                                viewModel.venueId,
                                viewModel.inLotteryMode
                            )
                            // The host activity is finished before the confirmation screen starts,
                            // which takes it off the back stack.
                            activity?.finish()
                            startActivity(intent)
                        }
                    }
                }

                // The result code is not checked; any return from app settings re-runs the full
                // location check.
                requestCode == REQUEST_CODE_RR_APP_SETTINGS -> {
                    viewModel?.booleanLiveData?.postValue(true)
                    // User clicked Settings button so try to re-check all of the location settings.
                    requestLocation(activity)
                }

                // RESULT_OK retries with isFromResolution set, so a second resolvable failure is
                // reported instead of showing the dialog again. Any other result reports
                // FAIL_GPS_DISABLED right away.
                requestCode == REQUEST_CHECK_SETTINGS -> {
                    if (resultCode == RESULT_OK) {
                        viewModel?.booleanLiveData?.postValue(true)
                        requestLocation(activity, true)
                    } else {
                        resultHandler?.let { lr -> lr(ReservationResult.FAIL_GPS_DISABLED) }
                    }
                }

                else -> super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * A null activity does nothing, and no result is reported. Permission denial maps to
     * FAIL_NO_PERMISSION; permanent denial also shows a snackbar that links to app settings.
     * States not matched here produce no callback, and successful fixes arrive through
     * locationListener instead.
     */
    private fun requestLocation(activity: FragmentActivity?, isFromResolution: Boolean = false) {
        when (activity) {
            null -> {}

            else -> {
                uprLocationManager
                    .requestLocation(
                        lifecycleActivity = activity,
                        locationListener = locationListener,
                        locationCallback = locationCallback@{ locationState, exception ->
                            when {
                                locationState == LocationManager2.LocationState.PERMISSION_DENIED -> {
                                    resultHandler?.let { lr ->
                                        lr(ReservationResult.FAIL_NO_PERMISSION)
                                    }
                                }
                                locationState == LocationManager2.LocationState.PERMISSION_DENIED_PERMANENTLY -> {
                                    resultHandler?.let { lr ->
                                        lr(ReservationResult.FAIL_NO_PERMISSION_PERMANENT)
                                    }
                                    showSettingsSnackbar(
                                        uprContentProvider
                                            .getString(EntryPointLabel.NEED_LOCATION.key)
                                    )
                                }
                                // Tries to launch the resolution dialog once. If the exception is
                                // not resolvable, this is already the retry, or the launch throws,
                                // the flag stays false and FAIL_GPS_DISABLED is reported at once.
                                // Example: a first resolvable failure shows the dialog; if the
                                // user declines, onActivityResult reports FAIL_GPS_DISABLED.
                                locationState == LocationManager2.LocationState.LOCATION_SETTING_FAILED -> {
                                    viewModel?.booleanLiveData?.postValue(false)

                                    var launchedWithoutResult = false

                                    try {
                                        if (exception is ResolvableApiException) {
                                            // Throwing sends the retry case into the same catch
                                            // and failure report as an exception that cannot be
                                            // resolved.
                                            if (isFromResolution) throw IllegalStateException("Resolution cannot be achieved.")
                                            this@RRQueueSelectionFragment.startIntentSenderForResult(
                                                exception
                                                    .resolution
                                                    .intentSender,
                                                REQUEST_CHECK_SETTINGS,
                                                null,
                                                0,
                                                0,
                                                0,
                                                null)
                                            // Set only after the launch returns without throwing;
                                            // the outcome then arrives in onActivityResult under
                                            // REQUEST_CHECK_SETTINGS.
                                            launchedWithoutResult = true
                                        }
                                    } catch (ex: Exception) {
                                    }

                                    if (!launchedWithoutResult) {
                                        resultHandler?.let { lr ->
                                            lr(ReservationResult.FAIL_GPS_DISABLED)
                                        }
                                    }
                                }
                            }
                        }
                    )
            }
        }
    }

    /**
     * Shows a long snackbar on the activity's content view. Its text is set to 10 sp only when the
     * looked-up view is a TextView. The action button opens app settings. Nothing is shown when
     * there is no activity.
     */
    private fun showSettingsSnackbar(msg: String) {
        activity?.let { activity ->
            Snackbar.make(activity.findViewById<View>(android.R.id.content), msg, Snackbar.LENGTH_LONG)
                .let {
                    it
                        .view
                        .findViewById<View>(org.cocos2dx.lib.R.id.snackbar_text)
                        .let { text ->
                            if (text is TextView)
                                text.setTextSize(10F)
                        }

                    it.setAction(
                        uprContentProvider.getString(EntryPointLabel.SETTINGS.key)
                    ) { openAppSettings(activity, it) }
                    it.show()
                }
        }
    }

    /**
     * Opens this package's app-details page in system settings. Coming back is handled in
     * onActivityResult under REQUEST_CODE_RR_APP_SETTINGS.
     */
    private fun openAppSettings(activity: FragmentActivity, view: View?) {
        startActivityForResult(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", activity.packageName, null)),
            REQUEST_CODE_RR_APP_SETTINGS
        )
    }
}
