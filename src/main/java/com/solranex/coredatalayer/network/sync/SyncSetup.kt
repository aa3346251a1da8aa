/*
 * Builds every data synchronizer, registers them with SyncHandler, and adds a watcher that resets
 * them when the locale changes. registerSynchronizers records the locale in shared state before
 * anything is registered. ServicesSynchronizer compares that stored value with the configuration's
 * locale, updates it, and cancels every data synchronizer by tag. Interval lambdas read
 * DataLayerState on each call, so changed intervals apply to later runs without registering again.
 */
package com.solranex.coredatalayer.network.sync

import com.solranex.core.sync.PeriodicSynchronizer
import com.solranex.core.sync.SyncHandler
import com.solranex.core.sync.SyncTask
import com.solranex.coredatalayer.AppConfiguration
import com.solranex.coredatalayer.model.state.DataLayerState
import com.solranex.coredatalayer.persistence.ParkDataRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * All synchronizing tasks get registered in [SyncSetup.registerSynchronizers]
 */
object SyncSetup {

    /**
     * Shared between registerSynchronizers and ServicesSynchronizer; as a lateinit var, it must be
     * assigned before ServicesSynchronizer's enabled check first reads it, or that read throws.
     */
    private lateinit var currentLanguageTag: String

    fun registerSynchronizers(
        configuration: AppConfiguration,
        coreDataLayerRepository: ParkDataRepository,
        state: DataLayerState
    ) {
        // Must run before ServicesSynchronizer is registered, so its first check compares the
        // locale with itself and finds no change.
        currentLanguageTag = configuration.localeTag
        val venues = VenuesSynchronizer(coreDataLayerRepository)
        val eventSeries = EventSeriesSynchronizer(
            coreDataLayerRepository,
            { state.eventSeriesUpdateIntervalInSec }
        )
        val poi = PoiSynchronizer(coreDataLayerRepository)
        val queues = QueuesSynchronizer(
            coreDataLayerRepository,
            configuration,
            { state.queuePollingIntervalInSec }
        )
        val offerVendors = OfferVendorsSynchronizer(coreDataLayerRepository, configuration)
        val mobilePages = MobilePagesSynchronizer(coreDataLayerRepository, configuration)
        val news = NewsSynchronizer(coreDataLayerRepository)
        val alerts = AlertsSynchronizer(coreDataLayerRepository, configuration)
        val interactiveBeacons = InteractiveBeaconsSynchronizer(coreDataLayerRepository, configuration)
        val itineraries = ItinerariesSynchronizer(coreDataLayerRepository, configuration)
        val showTimes = ShowTimeSynchronizer(
            coreDataLayerRepository,
            { state.showTimeUpdateIntervalInSec }
        )
        val waitTimes = WaitTimeSynchronizer(
            coreDataLayerRepository,
            { state.waitTimeUpdateIntervalInSec }
        )
        val venueHours = VenueHoursSynchronizer(
            coreDataLayerRepository,
            { state.venueHoursUpdateIntervalInSec }
        )

        // Holds the tags of the thirteen data synchronizers but not ServicesSynchronizer's own, so
        // a locale change never cancels the task doing the cancelling.
        val tagsList = arrayListOf(
            venues.tag,
            venueHours.tag,
            eventSeries.tag,
            poi.tag,
            itineraries.tag,
            showTimes.tag,
            waitTimes.tag,
            queues.tag,
            offerVendors.tag,
            mobilePages.tag,
            news.tag,
            alerts.tag,
            interactiveBeacons.tag
        )

        SyncHandler.run {
            register(venues)
            register(venueHours)
            register(eventSeries)
            register(poi)
            register(itineraries)
            register(showTimes)
            register(waitTimes)
            register(queues)
            register(offerVendors)
            register(mobilePages)
            register(news)
            register(alerts)
            register(interactiveBeacons)

            // Registered after all the synchronizers whose tags it cancels.
            register(
                ServicesSynchronizer(
                    configuration = configuration,
                    tagsList = tagsList
                )
            )
        }
    }

    /**
     * Re-triggers all data synchronizers after a locale change, checked through a 10-second
     * interval.
     */
    internal class ServicesSynchronizer(
        configuration: AppConfiguration,
        tagsList: List<String>
    ) : SyncTask {
        /**
         * Enabled only when the stored tag differs from the configuration: registered with "en-US"
         * and later switched to "de-DE", the check turns true; the task stores "de-DE" first, so
         * later checks are false again.
         */
        private val synchronizer = PeriodicSynchronizer(
            syncEnabled = { currentLanguageTag != configuration.localeTag },
            syncTask = { completionHandler ->
                Single.create<Boolean> { e ->
                    currentLanguageTag = configuration.localeTag
                    // Cancelling each tag, the same call VenuesSynchronizer uses to make venue
                    // hours due again, lets every data synchronizer fetch again for the new
                    // locale.
                    tagsList.forEach(SyncHandler::cancel)
                    e.onSuccess(true)
                }
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { completionHandler() },
                        { Timber.e(it) }
                    )
            },
            tag = "ServicesSynchronizer",
            intervalInSec = { 10L }
        )

        /**
         * HIGH, unlike the LOW or NORMAL of the data synchronizers.
         */
        override fun getPriority(): SyncTask.Priority = SyncTask.Priority.HIGH

        override fun compareTo(other: SyncTask) = synchronizer.compareTo(other)

        override fun getTag(): String = synchronizer.getTag()

        override fun cancel() = synchronizer.cancel()

        override fun execute() = synchronizer.execute()

        override fun isComplete(): Boolean = synchronizer.isComplete()

        override fun destroy() = synchronizer.destroy()
    }
}
