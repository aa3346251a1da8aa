/*
 * Fetches beacon messages on a recurring schedule by wrapping a PeriodicSynchronizer and
 * forwarding every SyncTask call to it. Completion is reported only for a successful response, and
 * errors are only logged.
 */
package com.solranex.coredatalayer.network.sync

import com.solranex.core.sync.PeriodicSynchronizer
import com.solranex.core.sync.SyncTask
import com.solranex.coredatalayer.AppConfiguration
import com.solranex.coredatalayer.persistence.ParkDataRepository
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import timber.log.Timber

class InteractiveBeaconsSynchronizer(
    repository: ParkDataRepository,
    configuration: AppConfiguration
) : SyncTask {

    /**
     * The location check is a lambda, so the setting is read each time PeriodicSynchronizer calls
     * it rather than once at construction; with location disabled, no beacon fetch is made.
     */
    private val synchronizer = PeriodicSynchronizer(
        syncEnabled = { configuration.isLocationEnabled },
        syncTask = { completionHandler ->
            repository.fetchBeaconMessages()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { invokeOnSuccess(completionHandler, it) },
                    { Timber.e(it) }
                )
        },
        tag = "InteractiveBeaconsSynchronizer"
    )

    private fun invokeOnSuccess(taskCompletionHandler: () -> Unit, response: Response<*>) {
        if (response.isSuccessful) taskCompletionHandler()
    }

    override fun getPriority(): SyncTask.Priority = SyncTask.Priority.LOW

    override fun compareTo(other: SyncTask) = synchronizer.compareTo(other)

    override fun getTag(): String = synchronizer.getTag()

    override fun cancel() = synchronizer.cancel()

    override fun execute() = synchronizer.execute()

    override fun isComplete(): Boolean = synchronizer.isComplete()

    override fun destroy() = synchronizer.destroy()
}
