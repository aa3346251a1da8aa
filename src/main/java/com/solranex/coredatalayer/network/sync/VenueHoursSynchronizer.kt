/*
 * Refreshes venue hours on a PeriodicSynchronizer with a defaultInterval of 900 and a
 * caller-supplied interval, with no syncEnabled gate given. All SyncTask methods except
 * getPriority, which returns LOW, forward to that synchronizer. Unlike the other tasks here, the
 * fetch emits a Boolean rather than a Retrofit Response, and only a true value triggers the
 * completion handler.
 */
package com.solranex.coredatalayer.network.sync

import com.solranex.core.sync.PeriodicSynchronizer
import com.solranex.core.sync.SyncTask
import com.solranex.coredatalayer.persistence.ParkDataRepository
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * The intervalInSec parameter is a supplier that is forwarded as PeriodicSynchronizer's
 * intervalInSec. The default interval below is 900 seconds, or 15 minutes.
 */
class VenueHoursSynchronizer(
    repository: ParkDataRepository,
    intervalInSec: () -> Long?
) : SyncTask {

    private val synchronizer: PeriodicSynchronizer =
        PeriodicSynchronizer(
            syncTask = VenueHoursTask(repository)::loadVenueHours,
            defaultInterval = 900,
            intervalInSec = intervalInSec,
            tag = "VenueHoursSynchronizer"
        )

    override fun execute() = synchronizer.execute()

    override fun getPriority(): SyncTask.Priority = SyncTask.Priority.LOW

    override fun compareTo(other: SyncTask) = synchronizer.compareTo(other)

    override fun destroy() = synchronizer.destroy()

    override fun getTag(): String = synchronizer.getTag()

    override fun cancel() = synchronizer.cancel()

    override fun isComplete(): Boolean = synchronizer.isComplete()

    private class VenueHoursTask(private val repository: ParkDataRepository) {

        fun loadVenueHours(taskCompletionHandler: () -> Unit): Disposable {
            // The emitted value is named enabled and passed straight to invokeIfEnabled; errors
            // are logged and never reach the handler.
            return repository.fetchVenueHours()
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            { enabled -> invokeIfEnabled(taskCompletionHandler, enabled) },
                            { Timber.e(it) }
                    )
        }

        private fun invokeIfEnabled(
                taskCompletionHandler: () -> Unit,
                enabled: Boolean
        ) {
            // Emitting false gives the same outcome at this level as an error: no handler call.
            if (enabled) {
                taskCompletionHandler()
            }
        }
    }

    companion object
}
