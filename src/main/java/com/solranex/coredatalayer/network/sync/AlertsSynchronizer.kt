/*
 * Keeps the push registration and the list of registered alerts current on a recurring schedule by
 * wrapping a PeriodicSynchronizer and forwarding every SyncTask call to it. Each run sends the
 * token registration and the registered-alerts fetch together on the io scheduler, and zipWith
 * waits for both responses. The completion handler runs only when both succeed; errors are only
 * logged. No interval is passed, so the timing comes from PeriodicSynchronizer's own parameters.
 */
package com.solranex.coredatalayer.network.sync

import com.solranex.core.sync.PeriodicSynchronizer
import com.solranex.core.sync.SyncTask
import com.solranex.coredatalayer.AppConfiguration
import com.solranex.coredatalayer.persistence.ParkDataRepository
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import timber.log.Timber

class AlertsSynchronizer(
    repository: ParkDataRepository,
    configuration: AppConfiguration
) : SyncTask {

    /**
     * Sync runs only while the session id holds non-blank text. A null or blank id disables it,
     * which also keeps the push registration from being sent without a device id.
     */
    private val synchronizer = PeriodicSynchronizer(
        syncEnabled = { !configuration.sessionId.isNullOrBlank() },
        syncTask = { completionHandler ->
            val alertsRequest = repository.registerPushToken(
                uuid = configuration.sessionId,
                enabled = configuration.isPushEnabled
            )
            val registeredAlertsRequest = repository.fetchRegisteredAlerts()
            alertsRequest.zipWith(registeredAlertsRequest, ::combineSuccess)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { if (it) completionHandler() },
                    { Timber.e(it) }
                )
        },
        tag = "AlertsSynchronizer"
    )

    /**
     * Both responses need a 2xx status for the run to count: a successful registration paired with
     * a failed alerts fetch gives false, so the completion handler is not called.
     */
    private fun combineSuccess(alertsResponse: Response<*>, registeredAlertsResponse: Response<*>) =
        alertsResponse.isSuccessful && registeredAlertsResponse.isSuccessful

    override fun getPriority(): SyncTask.Priority = SyncTask.Priority.LOW

    override fun compareTo(other: SyncTask) = synchronizer.compareTo(other)

    override fun getTag(): String = synchronizer.getTag()

    override fun cancel() = synchronizer.cancel()

    override fun execute() = synchronizer.execute()

    override fun isComplete(): Boolean = synchronizer.isComplete()

    override fun destroy() = synchronizer.destroy()
}
