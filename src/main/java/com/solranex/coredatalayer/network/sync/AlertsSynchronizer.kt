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
     * Sync runs only while alertsTag holds non-blank text. A null or blank tag disables it, which
     * also keeps fetchAlerts from being called without a tag.
     */
    private val synchronizer = PeriodicSynchronizer(
        syncEnabled = { !configuration.alertsTag.isNullOrBlank() },
        syncTask = { completionHandler ->
            val alertsRequest = repository.fetchAlerts(
                tag = configuration.alertsTag,
                catalog = configuration.alertsCatalog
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
     * zipWith waits for both requests. The handler runs only if both succeed. An error from either
     * request goes to the error callback and is only logged.
     */
    private fun combineSuccess(alertsResponse: Response<*>, registeredAlertsResponse: Response<*>) =
        alertsResponse.isSuccessful && registeredAlertsResponse.isSuccessful

    override val priority: SyncTask.Priority
        get() = SyncTask.Priority.LOW

    override fun compareTo(other: SyncTask) = synchronizer.compareTo(other)

    override val tag: String
        get() = synchronizer.tag

    override fun cancel() = synchronizer.cancel()

    override fun execute() = synchronizer.execute()

    override val isComplete: Boolean
        get() = synchronizer.isComplete

    override fun destroy() = synchronizer.destroy()
}
