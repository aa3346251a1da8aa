package com.solranex.analytics.location

import android.location.Location
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.solranex.analytics.AnalyticsConfiguration
import com.solranex.analytics.AnalyticsSession
import com.solranex.analytics.AnalyticsTracker
import com.solranex.analytics.constants.ParkLocation
import com.solranex.analytics.model.LocationData
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

internal class EventHubLocationTracker(
    configuration: AnalyticsConfiguration,
    private val session: AnalyticsSession,
    private val analyticsTracker: AnalyticsTracker
) : LifecycleObserver {

    private var tickSubscription: Disposable? = null
    private val intervalSeconds: Long
    /**
     * One formatter per tracker, created from the factory on the first location fix.
     */
    private val dateFormat: SimpleDateFormat by lazy(DateFormatFactory.instance)
    private var foreground = false
    private val batchSize: Int
    private var lastEventDate: Date? = null
    private val batcher: LocationBatcher

    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            // With no instanceId the fix is dropped, not queued.
            session.instanceId?.let { instanceId ->
                val date = Date()
                val dateTime = dateFormat.format(date).toString()
                // Both codes follow the foreground flag as it stands when the fix arrives.
                val event = if (foreground) "tmr2" else "term"
                val latitude = location.latitude.toString()
                val longitude = location.longitude.toString()
                val accuracy = location.accuracy.toString()
                val foregroundBackgroundState = if (foreground) "fore" else "back"
                val version = Build.VERSION.RELEASE
                // Whole seconds since the previous fix, truncated: fixes 15.9 s apart give "15".
                // The first fix gives "0".
                val interval = computeSecondsSinceLast(date)
                val locationData = LocationData(
                    instanceId = instanceId,
                    os = "Android",
                    version = version,
                    dateTime = dateTime,
                    event = event,
                    lat = latitude,
                    long = longitude,
                    accuracy = accuracy,
                    foregroundBackgroundState = foregroundBackgroundState,
                    interval = interval
                )
                batcher.addLocation(foreground, locationData)
            }
        }
    }

    init {
        // Defaults are 15 seconds and 4 fixes. Zero or negative values fall back to 1 below.
        val interval = configuration.intervalSeconds ?: 15L
        val size = configuration.batchSize ?: 4
        intervalSeconds = if (interval > 0) {
            interval
        } else {
            1L
        }
        batchSize = if (size > 0) {
            size
        } else {
            1
        }
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // An inactive session stops ticking and discards fixes not yet sent.
        session.onActiveChanged { isActive ->
            if (isActive) {
                startTimer()
            } else {
                tickSubscription?.dispose()
                batcher.pendingLocations.clear()
            }
        }
        // Batch size is passed as a function, so the batcher reads it on every add.
        batcher = LocationBatcher(configuration.properties, { batchSize })
    }

    private fun startTimer() {
        // intervalSeconds is at least 1 here, as set in init.
        tickSubscription = io.reactivex.Observable.interval(0L, intervalSeconds, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.newThread())
            .subscribe({ tick ->
                onTick(tick)
            }, { error ->
                onTimerError(error)
            })
    }

    private fun onTick(tick: Long) {
        // Locations are requested only in the park. Other ticks do nothing.
        if (session.parkLocation == ParkLocation.IN_PARK) {
            session.requestLocationUpdates(locationListener, analyticsTracker)
        }
    }

    private fun onTimerError(error: Throwable) {
        // Timer errors are only logged. Ticking resumes only on the next startTimer call.
        Timber.d(error.toString())
    }

    private fun computeSecondsSinceLast(date: Date): String {
        var diff = "0"
        lastEventDate?.let { last ->
            TimeUnit.MILLISECONDS.toSeconds(date.time - last.time).toString().also { diff = it }
        }
        lastEventDate = date
        return diff
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Cleared first so the call below flushes whatever is pending, however few fixes there
        // are.
        foreground = false
        if (session.isActive) {
            tickSubscription?.dispose()
            // No new fix is added here. This only forces the pending batch out.
            batcher.addLocation(foreground)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        foreground = true
        // Ticking restarts only for an active session.
        if (session.isActive) {
            startTimer()
        }
    }
}
