package com.solranex.coredatalayer

import android.content.Context
import com.solranex.core.sync.SyncHandler
import com.solranex.coredatalayer.common.SingletonHolder
import com.solranex.coredatalayer.dagger.CoreDataLayerHolder
import com.solranex.coredatalayer.model.common.TimeZoneId
import com.solranex.coredatalayer.model.geofence.GeofenceGroup
import com.solranex.coredatalayer.model.geofence.GeofenceID
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest2
import com.solranex.coredatalayer.persistence.typeconverters.DateJsonConverter
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Collections

/**
 * The park data layer as the app uses it: the CoreDataLayer facade, its synchronizers and its
 * Room database, talking to a park-services server on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class CoreDataLayerTest {

    @Before
    fun startDataLayer() {
        answers = HashMap(DEFAULT_ANSWERS)
        requests.clear()
        if (facade == null) {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    val path = request.path.substringBefore('?')
                    requests.add(request.method + " " + path)
                    return answers[request.method + " " + path]?.invoke() ?: MockResponse().setResponseCode(404)
                }
            }
            server.start()
            context = RuntimeEnvironment.getApplication()
            // The app's start (each test's Application) has already made this process's data
            // layer over the app's servers; this test makes its own over its server, as a fresh
            // process would.
            freshSingleton(CoreDataLayer)
            freshSingleton(CoreDataLayerHolder)
            SyncHandler::class.java.getDeclaredField("queue").apply { isAccessible = true }
                .let { (it.get(SyncHandler) as MutableCollection<*>).clear() }
            facade = CoreDataLayer.getInstance(TestConfiguration(server.url("/").toString()), TestEnvironment(), Unit)
                .also { it.initialize(context) }
        }
    }

    /** Empties a singleton holder so that its next getInstance builds a new instance. */
    private fun freshSingleton(holder: SingletonHolder<*, *, *, *>) {
        val owner = holder.javaClass.enclosingClass
        val constructor = owner.declaredConstructors.first { it.parameterCount == 3 }.apply { isAccessible = true }
        val creator: (Any?, Any?, Any?) -> Any = { a, b, c -> constructor.newInstance(a, b, c) }
        SingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(holder, null)
        SingletonHolder::class.java.getDeclaredField("creator").apply { isAccessible = true }.set(holder, creator)
    }

    @Test
    fun poiSyncStoresTheFeedAndTheDaoReadsItBack() {
        answers["GET /api/pointsofinterest"] = {
            json("""{"Rides":[{"Id":303,"MblDisplayName":"Flume","LandId":5,"VenueId":9,""" +
                """"MinHeightInInches":42,"ExpressPassAccepted":true,"Tags":["water","flume"],""" +
                """"RideTypes":["Thrill"]}],"DiningLocations":[{"Id":404,"MblDisplayName":"Grill",""" +
                """"LandId":5,"VenueId":9,"DailyHours":{"Monday":{"OpenTime":"9:00AM","CloseTime":"5:00PM"}}}]}""")
        }

        SyncHandler.onApplicationResume()
        try {
            val ride = waitFor { poi(303L) }
            assertEquals("Flume", ride.name)
            assertEquals(PointOfInterest.PoiType.RIDE.id, ride.sortOrder)
            assertEquals(42, ride.minAge)
            assertEquals(true, ride.expressPassAccepted)
            assertEquals("|water|flume|", ride.address)
            assertEquals(RIDE_TYPE_THRILL, ride.subTypeFlags)
            val grill = waitFor { poi(404L) }
            assertEquals(PointOfInterest.PoiType.DINING.id, grill.sortOrder)
            assertEquals("9:00AM", grill.location?.monday?.openTime)
        } finally {
            SyncHandler.onApplicationPause()
        }
    }

    @Test
    fun waitTimeFeedUpdatesTheStoredPoi() {
        storePois()
        val response = background { facade!!.fetchWaitTimes() }
        assertTrue(response.isSuccessful)
        assertEquals(35, poi(101L)?.waitTime)
        assertEquals(true, poi(101L)?.photoAllowed)
    }

    @Test
    fun failedWaitTimeRequestKeepsTheStoredWaitTimes() {
        storePois()
        background { facade!!.fetchWaitTimes() }
        answers["GET /api/pointsofinterest/rides/waittimes"] = { MockResponse().setResponseCode(500) }

        val response = background { facade!!.fetchWaitTimes() }

        assertEquals(500, response.code())
        assertEquals(35, poi(101L)?.waitTime)
    }

    @Test
    fun aFeedUpdateKeepsTheFavoriteAndWaitTimeStoredOnTheDevice() {
        storePois()
        background { facade!!.fetchWaitTimes() }
        background { Observable.fromCallable { facade!!.updateFlag(101L, true) } }

        storePois()

        assertEquals(true, poi(101L)?.hidden)
        assertEquals(35, poi(101L)?.waitTime)
    }

    @Test
    fun withoutATokenTheRequestIsAnsweredLocallyWithUnauthorized() {
        answers["POST /api"] = { MockResponse().setResponseCode(500) }
        facade!!.initialize(context)
        requests.clear()

        val response = background { facade!!.fetchWaitTimes() }

        assertEquals(401, response.code())
        assertEquals(listOf("POST /api"), requests.toList())
        assertFalse(requests.contains("GET /api/pointsofinterest/rides/waittimes"))
    }

    private fun storePois() {
        assertTrue(background { facade!!.fetchConfigResponse() }.isSuccessful)
    }

    private fun poi(id: Long): PointOfInterest2? =
        Observable.fromCallable { listOfNotNull(facade!!.getPoiById(id)) }
            .subscribeOn(Schedulers.io()).blockingFirst().firstOrNull()

    private fun <T> background(call: () -> Observable<T>): T =
        Observable.defer(call).subscribeOn(Schedulers.io()).blockingFirst()

    private fun <T> waitFor(read: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            read()?.let { return it }
            Thread.sleep(100)
        }
        val value = read()
        assertNotNull("nothing stored in time", value)
        return value!!
    }

    private class TestConfiguration(private val baseUrl: String) : AppConfiguration {
        override fun getClientName() = "TestClient"
        override fun getVersionCode() = 7
        override fun isAnalyticsEnabled() = false
        override fun getGeofences() = GeofenceGroup(GeofenceID("resort"), emptyList())
        override fun getTimeZone() = TimeZoneId.US_PACIFIC
        override fun getSessionId() = "device-1"
        override fun getCurrentTimestamp() = "Mon, 01 Jan 2024 00:00:00 GMT"
        override fun getParkServicesToken() = "hollywood"
        override fun getLocaleTag() = "en"
        override fun getServicesBaseUrl() = baseUrl
        override fun getSignature() = "signature"
        override fun isPushEnabled() = true
        override fun isLocationEnabled() = false
        override fun getGeofenceIds() = emptyList<Long>()
        override fun isLoggedIn() = false
        override fun getAppId() = "20027"
        override fun isCrashReportingEnabled() = false
        override fun isRemoteConfigEnabled() = false
    }

    private class TestEnvironment : EnvironmentProvider {
        override fun getEnvironment() = "test"
    }

    companion object {
        private const val RIDE_TYPE_THRILL = 1L

        private val server = MockWebServer()
        private var facade: CoreDataLayer? = null
        private lateinit var context: Context
        private val requests: MutableList<String> = Collections.synchronizedList(ArrayList())

        @Volatile
        private var answers: MutableMap<String, () -> MockResponse> = HashMap()

        private val DEFAULT_ANSWERS: Map<String, () -> MockResponse> = mapOf(
            "POST /api" to { json("""{"Token":"token-1","QueuePollingIntervalInSec":60}""") },
            "GET /api/pointsofinterest" to {
                json("""{"Rides":[{"Id":101,"MblDisplayName":"Coaster","LandId":5,"VenueId":9,""" +
                    """"MinHeightInInches":48,"ExpressPassAccepted":true,"Tags":["thrill","coaster"],""" +
                    """"RideTypes":["Thrill"]}],"DiningLocations":[{"Id":202,"MblDisplayName":"Diner",""" +
                    """"LandId":5,"VenueId":9,"DailyHours":{"Monday":{"OpenTime":"9:00AM","CloseTime":"5:00PM"}}}]}""")
            },
            "GET /api/pointsofinterest/rides/waittimes" to {
                json("""{"Results":[{"Key":101,"Value":35,"Recurring":true}]}""")
            }
        )

        private fun json(body: String) =
            MockResponse().setHeader("Content-Type", "application/json").setBody(body)
    }

    @Test
    fun mapTilesZippedWithoutFolderEntriesAreUnpacked() {
        answers["POST /api"] = {
            json("""{"Token":"token-1","ServicesBaseUrl":"${server.url("/")}",""" +
                """"MapTileSets":[{"Identifier":42,"Type":"Default"}]}""")
        }
        val zip = okio.Buffer()
        java.util.zip.ZipOutputStream(zip.outputStream()).use {
            it.putNextEntry(java.util.zip.ZipEntry("512/15_1_1.jpg"))
            it.write(byteArrayOf(1, 2, 3))
        }
        answers["GET /api/MapTiles/42/512"] = { MockResponse().setBody(zip.clone()) }
        facade!!.initialize(context)

        background { facade!!.fetchWaitTimes() }

        val tile = java.io.File(context.filesDir, "Map_Tiles/Primary/42/15_1_1.jpg")
        assertEquals(3L, waitFor { tile.takeIf { it.length() == 3L } }.length())
    }

    @Test
    fun aBeaconRefreshKeepsTheTimeItsNotificationWasSent() {
        val dao = com.solranex.coredatalayer.persistence.CoreDatabase.getDatabase(context).getBeaconMessageDao()
        val message = {
            com.solranex.coredatalayer.model.interactiveBeacons.BeaconMessage(id = 77L, title = "Welcome",
                beacons = listOf(com.solranex.coredatalayer.model.interactiveBeacons.Beacon(id = 5L, instanceId = "i-5")))
        }
        val sent = java.util.Date(1_700_000_000_000L)
        background {
            Observable.fromCallable {
                dao.upsertBeaconMessages(listOf(message()))
                facade!!.getCurrentDateBlockoutStatus(sent, 77L)
                dao.upsertBeaconMessages(listOf(message()))
            }
        }

        val stored = background { facade!!.fetchInteractiveBeacons() }.single { it.beaconMessageID == 77L }
        assertEquals(sent, stored.notificationSentTime)
    }

    @Test
    fun aDateStoredAsJsonReadsBackTheSameInstant() {
        val sent = java.util.Date(1_700_000_000_123L)
        val zone = java.util.TimeZone.getDefault()
        val json = DateJsonConverter.dateToJson(sent)
        try {
            // The device moves to another time zone before the date is read back.
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Tokyo"))
            assertEquals(sent, DateJsonConverter.jsonToDate(json))
        } finally {
            java.util.TimeZone.setDefault(zone)
        }
    }
}
