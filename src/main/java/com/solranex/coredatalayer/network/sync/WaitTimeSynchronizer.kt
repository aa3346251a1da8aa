/*
 * Fetches wait times on a recurring schedule by wrapping a PeriodicSynchronizer and forwarding
 * every SyncTask call to it. The interval lambda, which may return null, comes from the caller,
 * with 60 passed as defaultInterval.
 */
package com.solranex.coredatalayer.network.sync

import com.solranex.core.sync.PeriodicSynchronizer
import com.solranex.core.sync.SyncTask
import com.solranex.coredatalayer.persistence.ParkDataRepository
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import timber.log.Timber

class WaitTimeSynchronizer(
    repository: ParkDataRepository,
    intervalInSec: () -> Long?
) : SyncTask {

    private val synchronizer = PeriodicSynchronizer(
        syncTask = { completionHandler ->
            repository.fetchWaitTimes()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { invokeOnSuccess(completionHandler, it) },
                    { Timber.e(it) }
                )
        },
        intervalInSec = intervalInSec,
        defaultInterval = 60L,
        tag = "WaitTimeSynchronizer"
    )

    /**
     * Completion is signalled only for a 2xx response; a failed response leaves the run
     * uncompleted, and an error is only logged.
     */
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
