package com.talbeza.orlandoresort.controller.userinterface.ridereservation

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.solranex.ridereservation.EntitlementManager
import com.solranex.ridereservation.ReservationServer
import com.solranex.ridereservation.network.queues.enums.QueueStatus
import com.solranex.ridereservation.ui.reservation.enums.ReservationType
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.androidviewmodels.RRQueuesViewModel
import com.talbeza.orlandoresort.controller.userinterface.virtualline.ParkServer
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The ride reservation entry: the rides of the park that take reservations (points of
 * interest with a reservation id, from the park database) are matched with the reservation
 * queues the module keeps, grouped by queue group as the listing tab shows them, and the chosen
 * queue decides whether the guest enters the lottery instead of reserving.
 */
@RunWith(RobolectricTestRunner::class)
class RideReservationEntryTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var park: ParkServer
    private lateinit var reservations: ReservationServer
    private lateinit var manager: EntitlementManager

    @Before
    fun setUp() {
        park = ParkServer(context)
        reservations = ReservationServer.install()
        manager = EntitlementManager.getInstance(context)
        manager.repository = reservations.repository()
        background {
            park.database.clearAllTables()
            val db = park.database.openHelper.writableDatabase
            for ((id, name, queue) in listOf(Triple(301L, "Coaster", "Q-A"), Triple(302L, "Flume", "Q-B"),
                    Triple(303L, "Spinner", "Q-C"), Triple(304L, "Arcade", null))) {
                db.execSQL("INSERT INTO table_point_of_interest (id, poiTypeId, displayName, venueId, rrIdentifier, " +
                    "sortOrder, eventSeriesOnly, subTypeFlags, optionFlags) VALUES (?, 1, ?, 10004, ?, 0, 0, 0, 0)",
                    arrayOf<Any?>(id, name, queue))
            }
            val queues = reservations.database.openHelper.writableDatabase
            queues.execSQL("INSERT INTO table_queue_groups (queue_group_id, queue_group_name, max_selections) VALUES (?, ?, ?)", arrayOf<Any>("g1", "Thrill Rides", 2))
            queues.execSQL("INSERT INTO table_queue_groups (queue_group_id, queue_group_name, max_selections) VALUES (?, ?, ?)", arrayOf<Any>("g2", "Family", 1))
            for ((queue, group, status) in listOf(Triple("Q-B", "g1", "available"), Triple("Q-A", "g1", "lottery_on"), Triple("Q-C", "g2", "available"))) {
                queues.execSQL("INSERT INTO table_queues (queue_id, queue_group_id, queue_name, is_in_lottery_mode, time_slot_display_limit, " +
                    "shows_first_available, shows_hours, max_reservation_party_size, max_reservations_per_ticket_per_day, " +
                    "max_number_of_ticketed_guests, required_park_entry_time, allow_child_ticket, max_number_of_non_ticketed_guests_allowed, " +
                    "max_reservations_per_device_per_day, is_sold_out, does_require_admission_entitlement, is_closed, " +
                    "allow_non_ticketed_guests, status) VALUES (?, ?, ?, 0, 4, 1, 1, 6, 1, 6, 0, 1, 0, 1, 0, 1, 0, 0, ?)",
                    arrayOf<Any>(queue, group, queue, status))
            }
        }
    }

    @After
    fun tearDown() {
        park.shutdown()
        reservations.close()
    }

    @Test
    fun theParksReservationRidesAreListedByQueueGroupAndTheLotteryQueueIsRecognised() {
        val viewModel = RRQueuesViewModel(ReservationType.RIDE_RESERVATION, park.facade, 10004L, manager)
        viewModel.selectedQueueGroupId = "g1"
        viewModel.selectedQueueId = "Q-A"
        viewModel.observeQueueGroups(Resumed())

        val groups = waitFor { viewModel.queueGroupsLiveData.value?.takeIf { it.isNotEmpty() } }

        val thrill = groups.single { it.queueGroupId == "g1" }
        assertEquals("Thrill Rides", thrill.queueGroupName)
        assertEquals(2, thrill.maxSelections)
        // Each group lists its rides by name, each joined to its queue.
        assertEquals(listOf("Coaster", "Flume"), thrill.queueGroup.map { it.reservationPoiItem.poiDisplayName })
        assertEquals(listOf("Q-A", "Q-B"), thrill.queueGroup.map { it.queueResult.queueId })
        assertEquals(listOf("Spinner"), groups.single { it.queueGroupId == "g2" }.queueGroup.map { it.reservationPoiItem.poiDisplayName })
        // The ride without a reservation id is not offered.
        assertFalse(groups.flatMap { it.queueGroup }.any { it.reservationPoiItem.poiDisplayName == "Arcade" })
        assertEquals(QueueStatus.LOTTERY_ON, thrill.queueGroup.first().queueResult.queueStatus)
        assertTrue(viewModel.inLotteryMode)
    }

    @Test
    fun aQueueOpenForReservationsIsNotTheLottery() {
        val viewModel = RRQueuesViewModel(ReservationType.RIDE_RESERVATION, park.facade, 10004L, manager)
        viewModel.selectedQueueGroupId = "g1"
        viewModel.selectedQueueId = "Q-B"
        viewModel.observeQueueGroups(Resumed())

        waitFor { viewModel.queueGroupsLiveData.value?.takeIf { it.isNotEmpty() } }

        assertFalse(viewModel.inLotteryMode)
    }

    private class Resumed : LifecycleOwner {
        private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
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

    private fun background(call: () -> Unit) {
        Observable.fromCallable { call(); true }.subscribeOn(Schedulers.io()).blockingFirst()
    }
}
