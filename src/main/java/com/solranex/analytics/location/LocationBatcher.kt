package com.solranex.analytics.location

import com.solranex.analytics.model.LocationData
import com.solranex.analytics.network.EventHubService
import com.solranex.analytics.network.RetrofitFactory
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import timber.log.Timber
import java.security.InvalidParameterException
import java.util.Collections

/**
 * Queues fixes and posts them in one request under the first fix's instanceId.
 */
internal class LocationBatcher(
    private val propertiesMap: Map<String, String>,
    private val getBatchSize: () -> Int
) {

    val pendingLocations: MutableList<LocationData> = Collections.synchronizedList(mutableListOf())
    private val api: EventHubService

    init {
        val retrofit = RetrofitFactory(propertiesMap).createRetrofitBuilder().build()
        api = retrofit.create(EventHubService::class.java)
    }

    // Sends when the batch is full or the app is in the background.
    fun addLocation(foreground: Boolean, locationData: LocationData? = null) {
        locationData?.let {
            pendingLocations.add(it)
        }
        // With batch size 4 the fourth fix triggers a send. In the background every add sends,
        // even a partial batch.
        if (pendingLocations.size >= getBatchSize() || !foreground) {
            sendBatch()
        }
    }

    private fun sendBatch() {
        // The fixes queued so far, taken off the queue so a later add does not post them again. A
        // background flush with nothing queued makes no request.
        val batch = ArrayList(pendingLocations)
        if (batch.isEmpty()) {
            return
        }
        // A missing name throws on the first send, not at construction.
        val eventHubName = propertiesMap["EVENT_HUB_NAME"] ?: throw InvalidParameterException("EVENT_HUB_NAME not set")
        pendingLocations.removeAll(batch)
        api.publishMessages(eventHubName, batch[0].instanceId, batch)
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                handleSendResponse(response, batch)
            }, { error ->
                handleSendError(error, batch)
            })
    }

    private fun handleSendResponse(response: Response<*>, batch: List<LocationData>) {
        if (!response.isSuccessful) {
            Timber.d("Post request for location services not successful")
        }
        // The sent fixes left the queue when posted, so any response, successful or not, drops
        // them. On error they are queued again. Fixes queued since the send stay for the next batch.
    }

    private fun handleSendError(error: Throwable, batch: List<LocationData>) {
        Timber.e(error, "Exception while sending location updates")
        pendingLocations.addAll(0, batch)
    }
}
