/*
 * Fetches venues on a recurring schedule by wrapping a PeriodicSynchronizer and forwarding every
 * SyncTask call to it. After a successful fetch, it cancels VenueHoursSynchronizer by tag so hours
 * are fetched again once their venues exist.
 */
package com.solranex.coredatalayer.network.sync

import com.solranex.core.sync.PeriodicSynchronizer
import com.solranex.core.sync.SyncHandler
import com.solranex.core.sync.SyncTask
import com.solranex.coredatalayer.persistence.ParkDataRepository
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import timber.log.Timber

class VenuesSynchronizer(repository: ParkDataRepository) : SyncTask {

    private val synchronizer = PeriodicSynchronizer(
        syncTask = { completionHandler ->
            repository.fetchVenues()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { invokeOnSuccess(completionHandler, it) },
                    { Timber.e(it) }
                )
        },
        tag = "VenuesSynchronizer"
    )

    /**
     * Only a 2xx response completes the run and resets venue hours; a failed response changes
     * neither.
     */
    private fun invokeOnSuccess(
        taskCompletionHandler: () -> Unit,
        response: Response<*>
    ) {
        if (response.isSuccessful) {
            taskCompletionHandler()
            // Hours stored before their venues had none to belong to: due again on the next tick.
            SyncHandler.cancel("VenueHoursSynchronizer")
        }
    }

    /**
     * NORMAL, while the event, wait-time, alert and beacon synchronizers use LOW.
     */
    override fun getPriority(): SyncTask.Priority = SyncTask.Priority.NORMAL

    override fun compareTo(other: SyncTask) = synchronizer.compareTo(other)

    override fun getTag(): String = synchronizer.getTag()

    override fun cancel() = synchronizer.cancel()

    override fun execute() = synchronizer.execute()

    override fun isComplete(): Boolean = synchronizer.isComplete()

    override fun destroy() = synchronizer.destroy()
}
