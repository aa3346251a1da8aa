package com.talbeza.orlandoresort.ridereservation

import androidx.room.Room
import com.solranex.ridereservation.database.RideReservationDB
import com.solranex.ridereservation.database.entities.tickets.AgeGroup
import com.solranex.ridereservation.database.entities.tickets.TicketEntity
import com.solranex.ridereservation.database.entities.tickets.TicketStatus
import com.solranex.ridereservation.network.ReservationRepository
import com.solranex.ridereservation.network.summaryentitlements.request.EntitlementRequest
import com.solranex.ridereservation.network.summaryentitlements.request.TicketsItem
import com.solranex.uprlocalization.LocalizedStrings
import com.talbeza.orlandoresort.model.state.account.AccountState
import com.talbeza.orlandoresort.network.AppBackend
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/**
 * Ride reservation, as the app hands the module its session, park and labels: the guest's
 * reservations are asked for under the guest's id as the app instance, availability for the
 * resort's park, both in the language of the labels.
 */
@RunWith(RobolectricTestRunner::class)
class RideReservationAdaptersTest {

    private lateinit var backend: AppBackend
    private lateinit var database: RideReservationDB
    private lateinit var repository: ReservationRepository

    @Before
    fun setUp() {
        backend = AppBackend.install()
        AccountState.setGuestIdIfEmpty("guest-5")
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RideReservationDB::class.java)
            .allowMainThreadQueries()
            .build()
        val labels = LocalizedStrings(false).apply { currentLocale = "es-US" }
        repository = ReservationRepository(ReservationNavigator(), RideReservationSettings(), database,
            ReservationStringProvider(labels))
    }

    @After
    fun tearDown() = database.close()

    @Test
    fun reservationsAreAskedForUnderTheGuestsInstanceForTheResortsParkInTheLabelsLanguage() {
        backend.reply("/instances/guest-5/queue-reservations", 200, "[]")
        backend.reply("/resort-areas/USH/location-queues/Q1/availability", 200, """[{"availability_id":"slot-14"}]""")
        repository.insertTicketEntity(TicketEntity("V1", "Ann", TicketStatus.VALID, null, AgeGroup.ADULT, "E-V1"))

        assertTrue(background(repository.loadReservations()).isSuccessful)
        val load = backend.requests.last()
        assertEquals("/instances/guest-5/queue-reservations", load.path)
        assertEquals("es-US", load.getHeader("accept-language"))

        assertTrue(background(repository.fetchReservations(EntitlementRequest(listOf(TicketsItem("V1"))), 2, "Q1")).isSuccessful)
        val availability = backend.requests.last()
        assertEquals("/resort-areas/USH/location-queues/Q1/availability?unticketed_guest_count=2", availability.path)
        assertEquals("es-US", availability.getHeader("accept-language"))
    }

    private fun <T> background(call: Observable<T>): T =
        call.subscribeOn(Schedulers.io()).timeout(20, TimeUnit.SECONDS).blockingFirst()
}
