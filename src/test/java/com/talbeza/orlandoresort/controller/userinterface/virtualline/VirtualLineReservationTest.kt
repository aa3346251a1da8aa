package com.talbeza.orlandoresort.controller.userinterface.virtualline

import android.location.Location
import android.os.Looper
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.solranex.analytics.AnalyticsTracker
import com.solranex.analytics.location.data.LocationDetails
import com.solranex.coredatalayer.model.appointments.Appointment
import com.talbeza.orlandoresort.controller.userinterface.virtualline.baseobservables.TimeSlotItemObservable
import com.talbeza.orlandoresort.controller.userinterface.virtualline.viewmodel.VLFlowType
import com.talbeza.orlandoresort.controller.userinterface.virtualline.viewmodel.VLReservationViewModel
import com.talbeza.orlandoresort.controller.userinterface.virtualline.viewmodel.VirtualLineError
import com.talbeza.orlandoresort.controller.userinterface.virtualline.viewmodel.VirtualLineViewState
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Collections

/**
 * The virtual line: a guest in the park picks a party size, gets the return times of the
 * attraction's queue from the park-services server, picks one and reserves it; the ticket is kept
 * on the device. The rules the screen rests on: one reservation per device, a sold-out time, and
 * a queue switched off.
 */
@RunWith(RobolectricTestRunner::class)
class VirtualLineReservationTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var park: ParkServer

    @Before
    fun startPark() {
        park = ParkServer(context)
        background { park.database.clearAllTables() }
        park.answers["GET /api/AdditionalAppts/QueuesWithAppointments/7"] = { ParkServer.json(QUEUE_WITH_TIMES) }
    }

    @After
    fun stopPark() = park.shutdown()

    @Test
    fun aGuestReservesAReturnTimeForTheChosenPartyAndTheTicketIsKept() {
        storeQueue(QUEUE)
        park.answers["POST /api/Queues/7/AppointmentTimes/72/Appointments/v1.6.1/Create"] = { ParkServer.json(TICKET) }
        val viewModel = newReservation()
        val states = record(viewModel.state)

        viewModel.loadAppointmentTickets(context)
        waitFor { states.lastOrNull() as? VirtualLineViewState.PartyEditor }
        viewModel.setTicketQuantity(2)
        viewModel.loadQueue()
        val slots = waitFor { states.lastOrNull() as? VirtualLineViewState.LoadTimeSlots }.timeSlots
        assertEquals(listOf(71L, 72L), slots.map { it.getId() })
        assertTrue(park.requests.last().path!!.contains("partySize=2"))

        viewModel.checkTicketConflicts(context, TimeSlotItemObservable(slots[1], 72L, true, false))
        assertTrue(waitFor { states.lastOrNull() as? VirtualLineViewState.TimeSlotSelected }.reservable)
        viewModel.submitReservation()
        waitFor { states.lastOrNull()?.takeIf { it == VirtualLineViewState.Idle } }

        val create = park.requests.last()
        assertEquals("POST", create.method)
        val body = create.body.readUtf8()
        assertTrue(body, body.contains("\"AppointmentTimeId\":72") && body.contains("\"Quantity\":2"))
        // The ticket is kept on the device under the queue's name, so a second reservation is
        // refused on this device.
        val again = newReservation()
        val againStates = record(again.state)
        again.loadAppointmentTickets(context)
        val refused = waitFor { againStates.lastOrNull() as? VirtualLineViewState.VLDialog }
        assertEquals(VirtualLineError.MAX_RESERVATION, refused.error)
        assertEquals("Coaster Pass", refused.data)
    }

    @Test
    fun aSoldOutTimeClearsTheChoiceAndAsksForAnother() {
        storeQueue(QUEUE)
        park.answers["POST /api/Queues/7/AppointmentTimes/71/Appointments/v1.6.1/Create"] = { MockResponse().setResponseCode(404) }
        val viewModel = newReservation()
        val states = record(viewModel.state)
        viewModel.loadQueue()
        val slots = waitFor { states.lastOrNull() as? VirtualLineViewState.LoadTimeSlots }.timeSlots
        viewModel.checkTicketConflicts(context, TimeSlotItemObservable(slots[0], 71L, true, false))
        waitFor { states.lastOrNull() as? VirtualLineViewState.TimeSlotSelected }

        viewModel.submitReservation()

        assertEquals(VirtualLineError.AT_CAPACITY, waitFor { states.lastOrNull() as? VirtualLineViewState.VLDialog }.error)
        assertNull(viewModel.selectedAppointmentTimeId)
        assertTrue(park.facade.observeAppointmentTickets().subscribeOn(Schedulers.io()).blockingGet().tickets.isEmpty())
    }

    @Test
    fun aQueueSwitchedOffIsNotReservedAtAll() {
        storeQueue(QUEUE.replace("\"IsUnavailable\":false", "\"IsUnavailable\":true"))
        val viewModel = newReservation()
        val states = record(viewModel.state)

        viewModel.submitReservation()

        assertEquals(VirtualLineError.ATTRACTION_NOT_AVAILABLE, waitFor { states.lastOrNull() as? VirtualLineViewState.VLDialog }.error)
        assertFalse(park.paths().any { it.startsWith("POST /api/Queues") })
    }

    @Test
    fun aQueueSyncedAgainKeepsTheReturnTimesTheServerSent() {
        storeQueue(QUEUE)
        storeQueue(QUEUE_WITH_TIMES)

        val stored = background { park.database.getAppointmentDao().getAppointmentByKey(7)!! }
        assertEquals(listOf(71L, 72L), stored.appointmentTimes!!.map { it.getId() })
    }

    /** The queue as the queues sync keeps it, joined to the coaster (point of interest 101). */
    private fun storeQueue(json: String) {
        val appointment = Gson().fromJson(json, Appointment::class.java)
        background { park.database.getAppointmentDao().saveAppointmentList(listOf(appointment)) }
    }

    private fun newReservation(): VLReservationViewModel {
        val info = VirtualLineTicketInfo.VirtualLineTicketInfoBuilder(0L, 0L, null, null, null, 101L, VLFlowType.NEW_RESERVATION).build()
        val viewModel = VLReservationViewModel(101L, info, park.facade, NoTracking)
        val queue = record(viewModel.queue)
        waitFor { queue.lastOrNull() }
        return viewModel
    }

    private fun <T> record(data: LiveData<T>): MutableList<T> {
        val values = Collections.synchronizedList(ArrayList<T>())
        data.observeForever { values.add(it) }
        return values
    }

    private fun <T : Any> waitFor(read: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing arrived in time")
    }

    private fun <T : Any> background(call: () -> T): T =
        Observable.fromCallable(call).subscribeOn(Schedulers.io()).blockingFirst()

    private object NoTracking : AnalyticsTracker {
        override fun trackPageView(
            attraction: String?, area: String?, category: String?, subCategory: String?, park: String?,
            section: String?, productId: String?, productName: String?, extras: Map<String, String?>?,
            useFullPath: Boolean, userPageName: String?
        ): String? = userPageName

        override fun trackAction(attraction: String?, actionClick: String?, events: IntArray?, pageName: String?, extras: Map<String, String?>?) {}

        override fun trackLocation(location: Location, locationDetails: LocationDetails?) {}
    }

    companion object {
        private const val TIMES = """[{"Id":71,"QueueId":7,"StartTime":"2024-01-01T10:00:00-0800","EndTime":"2024-01-01T10:30:00-0800"},""" +
            """{"Id":72,"QueueId":7,"StartTime":"2024-01-01T11:00:00-0800","EndTime":"2024-01-01T11:30:00-0800"}]"""
        private const val QUEUE = """{"Id":7,"Name":"Coaster Pass","MaxAppointmentSize":6,"QueueEntityId":101,"QueueEntityType":"Ride","IsUnavailable":false}"""
        private const val QUEUE_WITH_TIMES = """{"Id":7,"Name":"Coaster Pass","MaxAppointmentSize":6,"QueueEntityId":101,"QueueEntityType":"Ride","IsUnavailable":false,"AppointmentTimes":$TIMES}"""
        private const val TICKET = """{"Id":900,"AppointmentTimeId":72,"PoiId":101,"Quantity":2,"Barcode":"VL900","Status":"Scheduled","QueueId":7,""" +
            """"AppointmentTime":{"Id":72,"QueueId":7,"StartTime":"2024-01-01T11:00:00-0800","EndTime":"2024-01-01T11:30:00-0800"}}"""
    }
}
