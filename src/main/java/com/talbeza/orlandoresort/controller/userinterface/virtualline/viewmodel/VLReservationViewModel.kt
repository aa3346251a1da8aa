/*
 * Runs the virtual-line reservation flow for one attraction: it checks the user's existing
 * tickets, loads return times for the current party size, checks a chosen slot for overlaps, then
 * creates, modifies or re-racks a ticket according to ticketConfig.vlFlowType. Each request goes
 * through CoreDataLayer on Schedulers.io(), and its handler posts a VirtualLineViewState to state,
 * with loading switched on and off around it. The queue-based calls read ids and the name from
 * queue.value and, when those are missing, show a dialog or only log. selectedAppointmentTimeId
 * must be set before a ticket is created or modified, and onCleared disposes every subscription.
 */
package com.talbeza.orlandoresort.controller.userinterface.virtualline.viewmodel

import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import com.talbeza.orlandoresort.controller.userinterface.utils.VLPartySizePreferences
import com.talbeza.orlandoresort.controller.userinterface.virtualline.ReturnTimeConfig
import com.talbeza.orlandoresort.controller.userinterface.virtualline.VirtualLineTicketInfo
import com.talbeza.orlandoresort.controller.userinterface.virtualline.baseobservables.TimeSlotItemObservable
import com.talbeza.orlandoresort.controller.userinterface.virtualline.model.PartySizeConfiguration
import com.talbeza.orlandoresort.controller.userinterface.virtualline.utils.VirtualLineAnalytics
import com.solranex.analytics.AnalyticsTracker
import com.solranex.coredatalayer.CoreDataLayer
import com.solranex.coredatalayer.model.appointmentticket.AppointmentData
import com.solranex.coredatalayer.model.appointmentticket.AppointmentTicketEntity
import com.solranex.coredatalayer.model.appointmentticket.AppointmentTicketError
import com.solranex.coredatalayer.model.appointmentticket.AppointmentTicketResponse
import com.solranex.coredatalayer.model.appointments.Appointment
import com.solranex.coredatalayer.model.appointments.AppointmentTimes
import com.solranex.coredatalayer.persistence.typeconverters.StatusTypeConverter
import com.solranex.coredatalayer.utils.RewardStatus
import com.solranex.uprnetworking.common.NetworkUtils
import com.solranex.uprnetworking.response.GsonObject
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import timber.log.Timber
import java.net.HttpURLConnection

class VLReservationViewModel @Keep constructor(
    private val poiId: Long,
    private val ticketConfig: VirtualLineTicketInfo,
    private val coreDataLayerFacade: CoreDataLayer,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {
    /**
     * State and loading are written inside this class only through setState and setLoading, which
     * use postValue so handlers on io() threads can publish; if several values are posted before
     * the main thread runs, observers see only the last.
     */
    private val stateLiveData: MutableLiveData<VirtualLineViewState> = MutableLiveData()

    private val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val loading: LiveData<Boolean> = loadingLiveData
    val state: LiveData<VirtualLineViewState> = stateLiveData

    /**
     * Modify and rerack flows start from the existing ticket's party size and make construction
     * throw if it is missing; a new reservation starts from the size last saved by
     * setTicketQuantity. The when has no else, so a new flow constant needs a branch here.
     */
    private var ticketQuantity: Int = when (ticketConfig.vlFlowType) {
        VLFlowType.RERACK_RESERVATION,
        VLFlowType.MODIFY_RESERVATION ->
            ticketConfig.ticket?.quantity ?: throw IllegalArgumentException(
                "Quantity cannot be null for VLFlowtype ordinal: " +
                    "${ticketConfig.vlFlowType}"
            )

        VLFlowType.NEW_RESERVATION ->
            VLPartySizePreferences.lastSelectedPartySize
    }

    private val disposables = CompositeDisposable()

    /**
     * distinctUntilChanged returns a mediator LiveData, so queue.value is updated only while queue
     * has an active observer and can be null before that; consecutive equal appointments are not
     * re-emitted.
     */
    val queue = coreDataLayerFacade.getAppointmentLiveData(poiId)
        .distinctUntilChanged()

    /**
     * Replaced only when a queue response carries a non-empty list of times; an empty or failed
     * response leaves the previous list in place.
     */
    var appointmentTickets: List<AppointmentTimes>? = null
    /**
     * Set when a tapped slot has no conflicting tickets and cleared when creation returns 404;
     * createAppointmentTicket and modifyAppointmentTicket send nothing while it is null.
     */
    var selectedAppointmentTimeId: Long? = null

    fun setLoading(loading: Boolean) {
        loadingLiveData.postValue(loading)
    }

    fun setState(state: VirtualLineViewState) {
        stateLiveData.postValue(state)
    }

    /**
     * Caps the stored party size at the queue's limit without changing ticketQuantity; a missing
     * queue value or a limit below 1 becomes 1. Example: limit 6 and stored size 8 give maximum 6
     * and default 6; limit 0 gives maximum 1 and default 1.
     */
    fun getQuantitySelector(): PartySizeConfiguration {
        val maxPartySize = queue.value?.maxAppointmentSize?.coerceAtLeast(1) ?: 1
        val maxQuantity = maxPartySize
        val selectedQuantity = ticketQuantity.coerceAtMost(maxPartySize)

        return PartySizeConfiguration(
            maximum = maxQuantity,
            defaultPartySize = selectedQuantity
        )
    }

    fun getTicketQuantity(): Int = ticketQuantity

    /**
     * Also saves the size to VLPartySizePreferences in every flow, so the next new-reservation
     * instance starts from it; nothing here checks the range, and only getQuantitySelector caps it
     * at the queue limit.
     */
    fun setTicketQuantity(quantity: Int) {
        ticketQuantity = quantity
        VLPartySizePreferences.lastSelectedPartySize = quantity
    }

    /**
     * Uses ticketQuantity as it is at call time, so a later size change needs another call; the
     * response lands in handleQueueResponse or handleQueueError.
     */
    fun loadQueue() {
        val queueId = queue.value?.id?.toLong()
        val loaded = queueId?.let { _queueId ->
            setLoading(true)
            val disposable = coreDataLayerFacade.fetchAppointmentsByType(
                _queueId, ticketQuantity
            ).subscribeOn(Schedulers.io())
                .subscribe(
                    { handleQueueResponse(it) },
                    { handleQueueError(it) }
                )
            disposables.add(disposable)
        }

        // loaded holds the Boolean returned by disposables.add, so it is null only when the queue
        // had no id and no request was sent.
        if (loaded == null) {
            setState(
                VirtualLineViewState.VLDialog(
                    VirtualLineError.ATTRACTION_NOT_AVAILABLE
                )
            )
        }
    }

    /**
     * Maps the result to one state: a failed HTTP status gives QUEUE_ERROR, a missing body or
     * unavailable attraction gives ATTRACTION_NOT_AVAILABLE, times give LoadTimeSlots and no times
     * give NoTimeSlots. Example: a 200 with three times yields LoadTimeSlots with those three.
     */
    private fun handleQueueResponse(response: Response<Appointment>) {
        setLoading(false)
        val body = response.body()
        val nextState = if (response.isSuccessful) {
            // A null unavailable flag counts as available; only an explicit true shows the dialog.
            if (body == null || body.isUnavailable == true) {
                VirtualLineViewState.VLDialog(
                    VirtualLineError.ATTRACTION_NOT_AVAILABLE
                )
            }
            else {
                val appointmentTimes = body.appointmentTimes
                // A null list is treated like an empty one and falls through to the no-inventory
                // branch.
                if (appointmentTimes?.isNotEmpty() == true) {
                    appointmentTickets = appointmentTimes
                    VirtualLineAnalytics.trackSelectReturnTime(
                        analyticsTracker,
                        ticketConfig.vlFlowType
                    )
                    VirtualLineViewState.LoadTimeSlots(
                        appointmentTimes
                    )
                }
                else {
                    VirtualLineAnalytics.trackNoInventoryAvailable(
                        analyticsTracker,
                        ticketConfig.vlFlowType
                    )
                    // The flag passed is true only in the rerack flow.
                    VirtualLineViewState.NoTimeSlots(!isNotRerackFlow())
                }
            }
        }
        else {
            VirtualLineViewState.VLDialog(
                VirtualLineError.QUEUE_ERROR
            )
        }
        setState(nextState)
    }

    private fun handleQueueError(ex: Throwable) {
        Timber.e(ex)
        setLoading(false)
        setState(
            VirtualLineViewState.VLDialog(
                VirtualLineError.QUEUE_ERROR
            )
        )
    }

    /**
     * Checks the user's current tickets against the reservation limit before the party editor
     * opens; the success lambda captures context, which stays referenced until the subscription
     * ends or onCleared disposes it.
     */
    fun loadAppointmentTickets(context: Context) {
        setLoading(true)
        val subscription = coreDataLayerFacade
            .observeAppointmentTickets()
            .subscribeOn(Schedulers.io())
            .subscribe(
                { appointmentData -> handleTicketsLoaded(context, appointmentData) },
                { ex -> handleTicketsError(ex) }
            )
        disposables.add(subscription)
    }

    /**
     * The limit comes from the app state, and null or non-positive becomes 1; modify flows skip
     * the limit check. Example: limit 3 and three held tickets in a new flow give MAX_RESERVATION
     * with their names, while two tickets open the party editor, or in rerack post
     * TICKET_RERACKED_SELECT_NEW_TIME and reload the queue.
     */
    private fun handleTicketsLoaded(context: Context, appointmentData: AppointmentData) {
        setLoading(false)
        val maxQuantity = coreDataLayerFacade.getState(context).vlMaxActiveReservations
            ?.takeIf { it > 0 } ?: 1
        if (ticketConfig.vlFlowType != VLFlowType.MODIFY_RESERVATION &&
            appointmentData.tickets.size >= maxQuantity
        ) {
            val tickets = appointmentData.tickets
            // joinToString uses its default comma-and-space separator between the ticket names.
            val label = tickets.joinToString(transform = ReservationTicketLabel)
            setState(
                VirtualLineViewState.VLDialog(
                    VirtualLineError.MAX_RESERVATION,
                    label
                )
            )
        }
        else {
            if (ticketConfig.vlFlowType != VLFlowType.RERACK_RESERVATION) {
                setState(VirtualLineViewState.PartyEditor(true))
            }
            else {
                setState(VirtualLineViewState.VLDialog(VirtualLineError.TICKET_RERACKED_SELECT_NEW_TIME))
                loadQueue()
            }
        }
    }

    /**
     * Only logs and clears loading; no state is posted, so the screen keeps the state it had.
     */
    private fun handleTicketsError(ex: Throwable) {
        Timber.e(ex)
        setLoading(false)
    }

    /**
     * Runs the overlap lookup on an io() thread and then posts either TimeSlotSelected or a
     * CONCURRENT_RESERVATION dialog; a failure is only logged, and neither state nor loading
     * changes.
     */
    fun checkTicketConflicts(
        context: Context,
        item: TimeSlotItemObservable
    ) {
        val disposable = Single.create<List<AppointmentTicketEntity>> { emitter ->
            fetchOverlappingTickets(context, item, emitter)
        }.subscribeOn(Schedulers.io())
            .subscribe(
                { result -> handleOverlappingTickets(item, result) },
                { ex -> Timber.e(ex) }
            )
        disposables.add(disposable)
    }

    /**
     * The string template renders a null ticket or a null display name as the text null.
     */
    private object ReservationTicketLabel : (AppointmentTicketEntity?) -> CharSequence {
        override fun invoke(ticket: AppointmentTicketEntity?): CharSequence {
            return "${ticket?.ticketDisplayName}"
        }
    }

    /**
     * Reports no overlaps when the app state allows overlapping reservations; a null setting
     * counts as not allowed and triggers the lookup by the slot's times and poiId. Any exception,
     * including one from getState, goes to emitter.onError so the subscriber's error lambda
     * receives it.
     */
    private fun fetchOverlappingTickets(
        context: Context,
        time: TimeSlotItemObservable,
        emitter: SingleEmitter<List<AppointmentTicketEntity>>
    ) {
        try {
            val allowsOverlap = coreDataLayerFacade.getState(context).vlReservationAllowTimeOverlap
            val overlaps = if (allowsOverlap == true) {
                emptyList()
            }
            else {
                coreDataLayerFacade.getAvailableTickets(time.appointmentTimes, poiId)
            }
            emitter.onSuccess(overlaps)
        }
        catch (error: Exception) {
            emitter.onError(error)
        }
    }

    private fun handleOverlappingTickets(
        item: TimeSlotItemObservable,
        tickets: List<AppointmentTicketEntity>
    ) {
        if (tickets.isEmpty()) {
            selectedAppointmentTimeId = item.id
            // updatedParty is true only when a modify flow keeps both the original slot and the
            // original quantity, and TimeSlotSelected receives its negation. Example: existing
            // appointment 42 with 2 guests; picking slot 42 with 2 gives false, picking 42 with 3
            // or slot 43 gives true.
            val updatedParty = ticketConfig.vlFlowType == VLFlowType.MODIFY_RESERVATION &&
                selectedAppointmentTimeId == ticketConfig.appointment?.getId() &&
                ticketConfig.ticket?.quantity == ticketQuantity
            setState(VirtualLineViewState.TimeSlotSelected(!updatedParty))
        }
        else {
            // The names of the conflicting tickets become the dialog's text.
            val label = tickets.joinToString(transform = OverlappingTicketLabel)
            setState(
                VirtualLineViewState.VLDialog(
                    VirtualLineError.CONCURRENT_RESERVATION,
                    label
                )
            )
        }
    }

    private object OverlappingTicketLabel : (AppointmentTicketEntity) -> CharSequence {
        override fun invoke(entity: AppointmentTicketEntity): CharSequence {
            return "${entity.ticketDisplayName}"
        }
    }

    /**
     * Modify flows first fetch the ticket's status, which may then call modifyAppointmentTicket;
     * the other flows are stopped only when queue.value explicitly says unavailable, so a null
     * queue value or null flag lets the request go ahead.
     */
    fun submitReservation() {
        if (ticketConfig.vlFlowType == VLFlowType.MODIFY_RESERVATION) {
            getAppointmentStatus()
        }
        else {
            val available = queue.value?.isUnavailable?.not()
            if (available == false) {
                setState(
                    VirtualLineViewState.VLDialog(
                        VirtualLineError.ATTRACTION_NOT_AVAILABLE
                    )
                )
            }
            else {
                if (ticketConfig.vlFlowType == VLFlowType.NEW_RESERVATION) {
                    createAppointmentTicket()
                }
                else if (ticketConfig.vlFlowType == VLFlowType.RERACK_RESERVATION) {
                    modifyAppointmentTicket()
                }
            }
        }
    }

    /**
     * Analytics is recorded before the inputs are checked, so a confirm is tracked even when
     * nothing is sent; the request needs the queue name, the selected slot and the queue id.
     */
    private fun createAppointmentTicket() {
        VirtualLineAnalytics.trackConfirmReservation(analyticsTracker, true)

        val ticketName = queue.value?.name
        val appointmentTimeId = selectedAppointmentTimeId
        val queueId = queue.value?.id?.toLong()

        ticketName?.let { _ticketName ->
            appointmentTimeId?.let { appointmentTimeId ->
                queueId?.let { queueId ->
                    setLoading(true)
                    val subscription = coreDataLayerFacade
                        .createAppointmentTicket(
                            appointmentTimeId,
                            ticketQuantity,
                            "USHAndroidMobileApp",
                            _ticketName,
                            queueId
                        )
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            { handleCreateResponse(it) },
                            { handleCreateError(it) }
                        )
                    disposables.add(subscription)
                }
            }
        } ?: run {
            // Reached only when one of the three values is null, since a complete chain returns
            // the Boolean from disposables.add.
            Timber.d(
                "createAppointmentTicket: ticketName, " +
                    "appointmentTimeId, and queueId cannot be null."
            )
        }
    }

    /**
     * Success posts Idle. A 404 clears selectedAppointmentTimeId, so nothing is created until
     * another slot is selected, and shows AT_CAPACITY. Any other failure reads the error body as
     * AppointmentTicketError and passes its message with RESERVE_NETWORK_ERROR, or null when the
     * body is missing or cannot be parsed.
     */
    private fun handleCreateResponse(response: Response<AppointmentTicketResponse>) {
        setLoading(false)
        val nextState = when (response.isSuccessful) {
            true -> VirtualLineViewState.Idle
            else -> {
                when (response.code()) {
                    HttpURLConnection.HTTP_NOT_FOUND -> {
                        selectedAppointmentTimeId = null
                        VirtualLineAnalytics.trackTimeSlotSoldOut(analyticsTracker, true)
                        VirtualLineViewState.VLDialog(VirtualLineError.AT_CAPACITY)
                    }

                    else -> {
                        val message = try {
                            response
                                .errorBody()
                                ?.let { GsonObject.fromJson(
                                    NetworkUtils.readBody(it),
                                    AppointmentTicketError::class.java
                                )}?.message
                        }
                        catch (ex: Exception) {
                            Timber.d("Unable to parse Error data")
                            null
                        }
                        VirtualLineViewState.VLDialog(
                            VirtualLineError.RESERVE_NETWORK_ERROR,
                            message
                        )
                    }
                }
            }
        }
        setState(nextState)
    }

    private fun handleCreateError(ex: Throwable) {
        Timber.d("Exception while creating appointment, message: ${ex.message}")
        setLoading(false)
        setState(
            VirtualLineViewState.VLDialog(
                VirtualLineError.RESERVE_NETWORK_ERROR
            )
        )
    }

    /**
     * Used directly by the rerack flow and by the modify flow after a SCHEDULED status. Besides
     * the queue name, id and selected slot it needs a non-zero ticketAppointmentId; a zero makes
     * the innermost block return null, so the log below runs just as it does for missing values.
     */
    private fun modifyAppointmentTicket() {
        VirtualLineAnalytics.trackConfirmReservation(analyticsTracker, false)

        val ticketName = queue.value?.name
        val appointmentTimeId = selectedAppointmentTimeId
        // The value sent as ticketId is read from ticketConfig.ticketAppointmentId.
        val ticketId = ticketConfig.ticketAppointmentId
        val queueId = queue.value?.id?.toLong()

        ticketName?.let { _ticketName ->
            queueId?.let { queueId ->
                appointmentTimeId?.let { appointmentTimeId ->
                    if (ticketId != 0L) {
                        setLoading(true)
                        val subscription = coreDataLayerFacade
                            .reserveTicket(
                                appointmentTimeId,
                                ticketQuantity,
                                ticketId,
                                "USHAndroidMobileApp",
                                _ticketName,
                                queueId
                            ).subscribeOn(Schedulers.io())
                            .subscribe(
                                { handleModifyResponse(it) },
                                { handleModifyError(it) }
                            )
                        disposables.add(subscription)
                    }
                    else {
                        null
                    }
                }
            }
        } ?: run {
            Timber.d(
                "modifyAppointmentTicket: ticketName, " +
                    "queueId, appointmentTimeId, and ticketId cannot be null or invalid."
            )
        }
    }

    /**
     * On success the response body's display name is overwritten with ticketConfig.label before it
     * feeds a disabled ReturnTimeConfig; a successful response with no body clears loading but
     * posts no state. A 304 is reported as AT_CAPACITY and any other failure as
     * RESERVE_NETWORK_ERROR.
     */
    private fun handleModifyResponse(response: Response<AppointmentTicketResponse>) {
        setLoading(false)
        val nextState = when {
            response.isSuccessful -> {
                val body = response.body()
                if (body != null) {
                    body.ticketDisplayName = ticketConfig.label
                    val config = ReturnTimeConfig.ReturnTimeConfigBuilder(body.appointmentTime, body)
                        .setEnabled(false)
                        .build()
                    VirtualLineViewState.ReservationModified(
                        config
                    )
                }
                else {
                    null
                }
            }

            response.code() == HttpURLConnection.HTTP_NOT_MODIFIED -> {
                VirtualLineAnalytics.trackTimeSlotSoldOut(analyticsTracker, false)
                VirtualLineViewState.VLDialog(
                    VirtualLineError.AT_CAPACITY
                )
            }

            else -> VirtualLineViewState.VLDialog(
                VirtualLineError.RESERVE_NETWORK_ERROR
            )
        }
        nextState?.let { setState(it) }
    }

    private fun handleModifyError(ex: Throwable) {
        Timber.d("Exception while updating appointment, message: ${ex.message}")
        setLoading(false)
        setState(
            VirtualLineViewState.VLDialog(
                VirtualLineError.RESERVE_NETWORK_ERROR
            )
        )
    }

    /**
     * Checks the existing ticket's status before modifying it, sending the queue id, the id of
     * ticketConfig.appointment and ticketAppointmentId; the result goes to
     * handleAppointmentStatus.
     */
    private fun getAppointmentStatus() {
        val queueId = queue.value?.id?.toLong()
        val ticketId = ticketConfig.appointment?.getId()
        val appointmentTimeId = ticketConfig.ticketAppointmentId

        // A ticketAppointmentId of 0 is treated as unset, and no status request is sent.
        if (queueId != null && ticketId != null && appointmentTimeId != 0L) {
            setLoading(true)
            val subscription = coreDataLayerFacade
                .fetchAppointmentTicket(
                    queueId,
                    ticketId,
                    appointmentTimeId
                )
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response -> handleAppointmentStatus(response) },
                    { ex -> handleAppointmentStatusError(ex) }
                )
            disposables.add(subscription)
        }
        else {
            Timber.d(
                "getAppointmentStatus: appointmentTimeId, queueId, and ticketId cannot be " +
                    "null or invalid."
            )
        }
    }

    /**
     * Converts the status string with StatusTypeConverter: ALERTED and PAUSED give
     * TICKET_RERACKED, REDEEMED gives TICKET_REDEEMED, and other known statuses give TICKET_ERROR,
     * as does a failed response. A status that converts to null posts nothing.
     */
    private fun handleAppointmentStatus(response: Response<AppointmentTicketResponse>) {
        setLoading(false)
        val nextState = when (response.isSuccessful) {
            true -> {
                val body = response.body()
                val status = StatusTypeConverter.stringToStatus(body?.statusResponse)
                if (status != null) {
                    when (status) {
                        RewardStatus.SCHEDULED -> {
                            // A SCHEDULED ticket is still blocked when the attraction is
                            // explicitly unavailable; a null queue value lets the modify go ahead.
                            if (queue.value?.isUnavailable == true) {
                                VirtualLineViewState.VLDialog(
                                    VirtualLineError.ATTRACTION_NOT_AVAILABLE
                                )
                            }
                            else {
                                // Returns null so this handler posts nothing;
                                // modifyAppointmentTicket sets loading again, and its own handler
                                // posts the next state once a request is sent.
                                modifyAppointmentTicket()
                                null
                            }
                        }

                        RewardStatus.ALERTED,
                        RewardStatus.PAUSED -> {
                            VirtualLineViewState.VLDialog(
                                VirtualLineError.TICKET_RERACKED
                            )
                        }

                        RewardStatus.REDEEMED -> {
                            VirtualLineViewState.VLDialog(
                                VirtualLineError.TICKET_REDEEMED
                            )
                        }

                        else -> {
                            VirtualLineViewState.VLDialog(
                                VirtualLineError.TICKET_ERROR
                            )
                        }
                    }
                }
                else {
                    null
                }
            }

            else -> VirtualLineViewState.VLDialog(
                VirtualLineError.TICKET_ERROR
            )
        }
        nextState?.let { setState(it) }
    }

    /**
     * Reported as RESERVE_NETWORK_ERROR, while a non-success HTTP status in
     * handleAppointmentStatus gives TICKET_ERROR.
     */
    private fun handleAppointmentStatusError(ex: Throwable) {
        Timber.d("Exception while getting appointment status, message: ${ex.message}")
        setLoading(false)
        setState(
            VirtualLineViewState.VLDialog(
                VirtualLineError.RESERVE_NETWORK_ERROR
            )
        )
    }

    /**
     * True for new and modify flows; handleQueueResponse passes its negation to NoTimeSlots.
     */
    fun isNotRerackFlow() = ticketConfig.vlFlowType != VLFlowType.RERACK_RESERVATION

    /**
     * Disposing cancels every pending subscription, so results that arrive afterwards are not
     * delivered to the handlers.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
