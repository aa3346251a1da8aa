/*
 * Fetches event series from the repository on a recurring schedule by wrapping a
 * PeriodicSynchronizer and forwarding every SyncTask call to it. The interval lambda is read from
 * the caller and may return null, and 30 is passed alongside it as defaultInterval.
 */
package com.solranex.coredatalayer.network.sync

import com.solranex.core.sync.PeriodicSynchronizer
import com.solranex.core.sync.SyncTask
import com.solranex.coredatalayer.persistence.ParkDataRepository
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import timber.log.Timber

class EventSeriesSynchronizer(
    repository: ParkDataRepository,
    intervalInSec: () -> Long?
) : SyncTask {

    private val synchronizer = PeriodicSynchronizer(
        syncTask = { completionHandler ->
            repository.fetchEvents()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { invokeOnSuccess(completionHandler, it) },
                    { Timber.e(it) }
                )
        },
        intervalInSec = intervalInSec,
        defaultInterval = 30L,
        tag = "EventSeriesSynchronizer"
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
