package com.talbeza.orlandoresort.controller.userinterface.virtualline

import android.content.Context
import com.solranex.coredatalayer.AppConfiguration
import com.solranex.coredatalayer.CoreDataLayer
import com.solranex.coredatalayer.EnvironmentProvider
import com.solranex.coredatalayer.dagger.CoreComponent
import com.solranex.coredatalayer.dagger.DataLayerModule
import com.solranex.coredatalayer.model.common.TimeZoneId
import com.solranex.coredatalayer.model.geofence.GeofenceGroup
import com.solranex.coredatalayer.model.geofence.GeofenceID
import com.solranex.coredatalayer.persistence.CoreDatabase
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.util.Collections

/**
 * The park-services server (a MockWebServer on this machine, answering "METHOD /path" from
 * [answers]) and a CoreDataLayer facade joined to it as the data layer's own component joins it,
 * over the app's park database. The facade is built beside the process-wide one (which other
 * tests hold), so each test talks to its own server.
 */
class ParkServer(context: Context) {
    private val server = MockWebServer()
    val requests: MutableList<RecordedRequest> = Collections.synchronizedList(ArrayList())
    val answers: MutableMap<String, () -> MockResponse> = Collections.synchronizedMap(HashMap())
    val facade: CoreDataLayer
    val database: CoreDatabase = CoreDatabase.getDatabase(context)

    init {
        answers["POST /api"] = { json("""{"Token":"token-1"}""") }
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                val key = request.method + " " + request.path!!.substringBefore('?')
                return answers[key]?.invoke() ?: MockResponse().setResponseCode(404)
            }
        }
        server.start()
        val configuration = Configuration(server.url("/").toString())
        val environment = object : EnvironmentProvider {
            override fun getEnvironment() = "test"
        }
        val constructor = CoreDataLayer::class.java.getDeclaredConstructor(
            AppConfiguration::class.java, EnvironmentProvider::class.java, Unit::class.java
        )
        constructor.isAccessible = true
        facade = constructor.newInstance(configuration, environment, Unit)
        CoreComponent.builder().module(DataLayerModule(context, configuration, environment)).build().inject(facade)
    }

    fun paths(): List<String> = requests.map { it.method + " " + it.path!!.substringBefore('?') }

    fun shutdown() = server.shutdown()

    private class Configuration(private val baseUrl: String) : AppConfiguration {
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
        override fun isPushEnabled() = false
        override fun isLocationEnabled() = false
        override fun getGeofenceIds() = emptyList<Long>()
        override fun isLoggedIn() = false
        override fun getAppId() = "20027"
        override fun isCrashReportingEnabled() = false
        override fun isRemoteConfigEnabled() = false
    }

    companion object {
        fun json(body: String): MockResponse =
            MockResponse().setHeader("Content-Type", "application/json").setBody(body)
    }
}
