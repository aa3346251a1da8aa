/*
 * Turns reservation POIs and their queue results into the UIQueueGroup list shown on a reservation
 * entry point screen, and tracks whether the selected queue is in lottery mode. The init block
 * chooses label keys, a hero image and a POI source from the reservation type, then subscribes on
 * the io scheduler. Each POI list that differs from the previous one starts loadQueues for its
 * rrIdentifiers. publishQueueGroups joins the latest POI list with the latest queue results and
 * posts the groups, which observeQueueGroups reads against selectedQueueGroupId and
 * selectedQueueId. onCleared disposes all three subscriptions.
 */
package com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.androidviewmodels

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.ShowTimeHelper
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.UIQueueGroup
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.UIQueueItem
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.labels.EntryPointLabel
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.labels.LandControlLabel
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.labels.RideRegistrationLabel
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.labels.YoyakunoriLabel
import com.solranex.coredatalayer.CoreDataLayer
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest
import com.solranex.coredatalayer.model.pointofinterest.reservation.ReservationPoiItem
import com.solranex.coredatalayer.model.venue.Venue2
import com.solranex.ridereservation.EntitlementManager
import com.solranex.ridereservation.database.entities.queues.QueueResult
import com.solranex.ridereservation.network.queues.enums.QueueStatus
import com.solranex.ridereservation.network.reservation.datamodels.ValidatedTickets
import com.solranex.ridereservation.ui.reservation.enums.ReservationType
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Response
import timber.log.Timber
import java.net.HttpURLConnection

/**
 * Handles data preparation for fetching queue info and determining if we are on lottery mode or
 * not based on the selected queue group and queue. Used by [RRQueuesViewModelFactory].
 */
class RRQueuesViewModel @Keep constructor(
    val rrQueueType: ReservationType,
    val facade: CoreDataLayer,
    val venueId: Long,
    private val rrRepository: EntitlementManager
) : ViewModel() {
    /**
     * Latest POI list. Queue result callbacks also compare against it by identity, so results from
     * a load that has since been replaced are dropped.
     */
    private var reservationPoiItems: List<ReservationPoiItem>? = null
    /**
     * Replaced and the previous one disposed whenever a new POI list arrives, so only the latest
     * loadQueues call stays subscribed.
     */
    private var queueGroupsDisposable: Disposable? = null
    /**
     * Holds the ticket summary request; each fetchValidatedTickets call disposes the previous one.
     */
    private var queueResultDisposable: Disposable? = null
    /**
     * Stays null until loadQueues first emits; publishQueueGroups posts nothing while either this
     * or reservationPoiItems is null.
     */
    private var queueResults: List<QueueResult>? = null
    private val subscription: Disposable
    /**
     * Written with postValue because updates come from Rx callbacks that are not on the main
     * thread.
     */
    private val internalQueueGroupsLiveData = MutableLiveData<List<UIQueueGroup>>()

    /**
     * Set by the caller before queue groups arrive. It is read only inside the observer from
     * observeQueueGroups, so a change takes effect on the next emission.
     */
    var selectedQueueGroupId: String? = null
    var selectedQueueId: String? = null
    /**
     * Recomputed on every queue group emission; it becomes false when no group or queue matches
     * the selection.
     */
    var inLotteryMode: Boolean = false

    val venueLiveData: LiveData<Venue2> = facade.getVenueLiveData(venueId).distinctUntilChanged()
    /**
     * distinctUntilChanged compares with equals, so a rebuilt list equal to the previous one does
     * not notify observers.
     */
    val queueGroupsLiveData: LiveData<List<UIQueueGroup>> = internalQueueGroupsLiveData.distinctUntilChanged()

    // RR Entry Point Texts
    val titleText: String
    /**
     * Like titleText, each text field holds the key of a label enum entry, not resolved text; init
     * assigns every one from the reservation type.
     */
    val aboutTabText: String
    val tabText: String
    val aboutTabReservationText: String
    val aboutDescription: String
    val reserveButtonText: String
    val noAttractionTitle: String
    val noAttractionDescription: String
    @DrawableRes val heroImageRes: Int
    val onlyOneRideGroupText: String
    val booleanLiveData = MutableLiveData<Boolean>()

    /**
     * Every branch must assign all the vals above and poiItemSingle, so adding a ReservationType
     * value requires a new branch here.
     */
    init {
        val poiItemSingle: io.reactivex.Observable<List<ReservationPoiItem>>

        when (rrQueueType) {
            ReservationType.RIDE_RESERVATION -> {
                titleText = RideRegistrationLabel.TITLE_BAR.key
                aboutTabText = RideRegistrationLabel.ABOUT_TAB.key
                tabText = RideRegistrationLabel.RIDE_TAB.key
                aboutTabReservationText = RideRegistrationLabel.ABOUT_TAB_RIDE_RESERVATION.key
                aboutDescription = RideRegistrationLabel.ABOUT_TAB_DESCRIPTION.key
                reserveButtonText = EntryPointLabel.RESERVE_RIDE.key
                noAttractionTitle = RideRegistrationLabel.RIDE_TAB_NO_ATTRACTION_AVAILABLE.key
                noAttractionDescription = RideRegistrationLabel.RIDE_TAB_NO_ATTRACTION_AVAILABLE_DESCRIPTION.key
                heroImageRes = R.drawable.rr_hero_image_ride_reservation
                onlyOneRideGroupText = RideRegistrationLabel.ONLY_ONE_RIDE_GROUP.key


                poiItemSingle = facade.getPoiReservations(10004L)
            }
            ReservationType.LAND_CONTROL -> {
                titleText = LandControlLabel.TITLE_BAR.key
                aboutTabText = LandControlLabel.ABOUT_TAB.key
                tabText = LandControlLabel.LAND_TAB.key
                aboutTabReservationText = LandControlLabel.ABOUT_TAB_LAND_CONTROL.key
                aboutDescription = LandControlLabel.ABOUT_TAB_DESCRIPTION.key
                reserveButtonText = EntryPointLabel.RESERVE_LAND.key
                noAttractionTitle = LandControlLabel.LAND_TAB_NO_ATTRACTION_AVAILABLE.key
                noAttractionDescription = LandControlLabel.LAND_TAB_NO_ATTRACTION_AVAILABLE_DESCRIPTION.key
                heroImageRes = R.drawable.rr_hero_image_land_reservation
                onlyOneRideGroupText = LandControlLabel.ONLY_ONE_RIDE_GROUP.key


                // Land control loads reservations by POI type LANDS instead of by a fixed id.
                poiItemSingle = facade.getReservationsByPoiType(PointOfInterest.PoiType.LANDS)
            }
            ReservationType.YOYAKUNORI -> {
                titleText = YoyakunoriLabel.TITLE_BAR.key
                aboutTabText = YoyakunoriLabel.ABOUT_TAB.key
                tabText = YoyakunoriLabel.YOYA_TAB.key
                aboutTabReservationText = YoyakunoriLabel.ABOUT_TAB_YOYAKUNORI.key
                aboutDescription = YoyakunoriLabel.ABOUT_TAB_DESCRIPTION.key
                reserveButtonText = EntryPointLabel.RESERVE_YOYAKUNORI.key
                noAttractionTitle = YoyakunoriLabel.YOYA_TAB_NO_ATTRACTION_AVAILABLE.key
                noAttractionDescription = YoyakunoriLabel.YOYA_TAB_NO_ATTRACTION_AVAILABLE_DESCRIPTION.key
                heroImageRes = R.drawable.rr_hero_image_yoyakunori
                onlyOneRideGroupText = YoyakunoriLabel.ONLY_ONE_RIDE_GROUP.key
                poiItemSingle = facade.fetchPoiReservations(10004L)
            }
        }

        // A failure is only logged, so queue groups are never published for this instance. Success
        // runs on an io thread, which is why updateReservationPoiItems is synchronized.
        subscription = poiItemSingle
                .subscribeOn(Schedulers.io())
                .subscribe({ poiItems ->
                    updateReservationPoiItems(poiItems)
                }, { t -> Timber.d(t) })
    }

    /**
     * Synchronized with updateReservationPoiItems so both fields are read as a consistent pair.
     * postValue can merge rapid posts, so only the last may reach observers.
     */
    @Synchronized
    private fun publishQueueGroups() {
        val reservationPoiItems = this.reservationPoiItems
        val queueResults = this.queueResults
        if (reservationPoiItems != null && queueResults != null) {
            internalQueueGroupsLiveData.postValue(buildQueueGroups(reservationPoiItems, queueResults))
        }
    }

    /**
     * Returns one group per distinct queueGroupId, in the order each id first appears in results.
     * For example, results with group ids A, B, A give groups [A, B], and group A holds items for
     * both of its results.
     */
    private fun buildQueueGroups(poiItems: List<ReservationPoiItem>, results: List<QueueResult>): List<UIQueueGroup> {
        val queueGroups = mutableListOf<UIQueueGroup>()
        if (results.isNotEmpty()) {
            val resultsByQueueGroup = HashSet<String?>()
            // HashSet.add returns true only the first time an id is seen, so this keeps the first
            // result of each group. A null group id forms its own group.
            val resultsPerGroup = results.filter { queueResult -> resultsByQueueGroup.add(queueResult.queueGroupId) }
            resultsPerGroup.forEach { firstResult ->
                val queueGroupResults = results.filter { queueResult -> queueResult.queueGroupId == firstResult.queueGroupId }
                val uiQueueItems = mutableListOf<UIQueueItem>()
                queueGroupResults.forEach { queueResult ->
                    queueResult.run {
                        // A result joins the group only if some POI has an rrIdentifier equal to
                        // its queueId; the first match is used and results without a match are
                        // dropped.
                        poiItems.find { reservationPoiItem -> reservationPoiItem.rrIdentifier == queueResult.queueId }
                    }?.let { reservationPoiItem ->
                        val uiQueueItem = if (reservationPoiItem.poiTypeId == PointOfInterest.PoiType.SHOW.id) {
                            val displayNameWithShowTimes = facade.getTextById(reservationPoiItem.poiId)
                            val shows = facade.getStringListById(reservationPoiItem.poiId)
                            UIQueueItem(queueResult, reservationPoiItem, ShowTimeHelper(displayNameWithShowTimes, shows))
                        } else {
                            UIQueueItem(queueResult, reservationPoiItem, null)
                        }
                        uiQueueItems.add(uiQueueItem)
                    }
                }

                // A group with no matched items is left out, so the list is empty when results is
                // empty or nothing matches.
                if (uiQueueItems.isNotEmpty()) {
                    queueGroups.add(
                            UIQueueGroup(firstResult.queueGroupId,
                                    firstResult.queueGroupName,
                                    firstResult.maxSelections,
                                    uiQueueItems.sortedWith(QueueGroupComparator()))
                    )
                }
            }
        }

        return queueGroups.toList()
    }

    /**
     * POIs with a null rrIdentifier are skipped, so the array can be shorter than poiItems.
     */
    private fun getRrIdentifiers(poiItems: List<ReservationPoiItem>): Array<String> {
        val rrIdentifiers = mutableListOf<String>()
        poiItems.forEach { poiItem ->
            poiItem.rrIdentifier?.let { rrIdentifiers.add(it) }
        }
        return rrIdentifiers.toTypedArray()
    }

    @Synchronized
    private fun updateReservationPoiItems(poiItems: List<ReservationPoiItem>) {
        // List equality is element-wise, so an equal list emitted again keeps the current load and
        // results instead of restarting.
        if (poiItems != reservationPoiItems) {
            reservationPoiItems = poiItems
            queueGroupsDisposable?.dispose()
            queueGroupsDisposable = rrRepository
                    .loadQueues(*getRrIdentifiers(poiItems))
                    .subscribe({ queueResult ->
                        synchronized(this@RRQueuesViewModel) {
                            // Identity check. If a newer POI list has replaced this one, the
                            // result belongs to a disposed or outdated load and is ignored.
                            if (poiItems === reservationPoiItems) {
                                queueResults = queueResult
                                publishQueueGroups()
                            }
                        }
                    }, { throwable ->
                        Timber.d(throwable)
                    })
        }
    }

    /**
     * The observer finds the selected group, then the selected queue in it. inLotteryMode is true
     * only when that queue's status is LOTTERY_ON; any missing step yields false.
     */
    fun observeQueueGroups(owner: LifecycleOwner) {
        queueGroupsLiveData.observe(owner, Observer { uiQueueGroups ->
            inLotteryMode = uiQueueGroups.run {
                firstOrNull { uiQueueGroup -> uiQueueGroup.queueGroupId == selectedQueueGroupId }?.queueGroup
            }?.run {
                firstOrNull { uiQueueItem -> uiQueueItem.queueResult.queueId == selectedQueueId }
            }?.queueResult?.queueStatus == QueueStatus.LOTTERY_ON
        })
    }

    /**
     * Returns a new LiveData on each call and disposes the previous request, so LiveData returned
     * by an earlier call may never receive a value.
     */
    fun fetchValidatedTickets(queueID: String): MutableLiveData<Response<ValidatedTickets>> {
        val responseLiveData = MutableLiveData<Response<ValidatedTickets>>()
        queueResultDisposable?.dispose()
        queueResultDisposable = rrRepository.getEntitlementSummary(queueID)
                .subscribeOn(Schedulers.io())
                .subscribe({ t ->
                    responseLiveData.postValue(t)
                }, { t ->
                    responseLiveData.postValue(Response.error(HttpURLConnection.HTTP_NOT_FOUND, ResponseBody.create(null, "")))
                })

        return responseLiveData
    }

    override fun onCleared() {
        subscription.dispose()
        queueGroupsDisposable?.dispose()
        queueResultDisposable?.dispose()
    }

    /**
     * Orders queue items by poiDisplayName. compareValues places null names before non-null ones.
     */
    internal class QueueGroupComparator : Comparator<UIQueueItem> {
        override fun compare(o1: UIQueueItem, o2: UIQueueItem): Int {
            return compareValues(o1.reservationPoiItem.poiDisplayName, o2.reservationPoiItem.poiDisplayName)
        }
    }
}
