/*
 * Polls queue data from ParkDataRepository through a PeriodicSynchronizer gated on
 * configuration.isAnalyticsEnabled. It also hands over an interval supplier and a defaultInterval
 * of 60. SyncTask calls other than getPriority, which returns LOW, are delegated to that one
 * synchronizer. Its work is QueuesTask.loadQueues, which fetches on the IO scheduler, logs errors
 * and completes only on a 2xx response.
 */
package com.solranex.coredatalayer.network.sync

import com.solranex.core.sync.PeriodicSynchronizer
import com.solranex.core.sync.SyncTask
import com.solranex.coredatalayer.AppConfiguration
import com.solranex.coredatalayer.persistence.ParkDataRepository
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import timber.log.Timber

/**
 * The constructor's intervalInSec is a supplier and is passed on as PeriodicSynchronizer's
 * intervalInSec. It is not the same thing as the fixed defaultInterval = 60 argument below.
 */
class QueuesSynchronizer(
        repository: ParkDataRepository,
        configuration: AppConfiguration,
        intervalInSec: () -> Long?
) : SyncTask {

    /**
     * Its defaultInterval of 60 is lower than the 900 used by ShowTimeSynchronizer and
     * VenueHoursSynchronizer.
     */
    private val synchronizer: PeriodicSynchronizer =
            PeriodicSynchronizer(
                    QueuesTask(repository)::loadQueues,
                    defaultInterval = 60,
                    syncEnabled = QueuesEnabledCheck(configuration),
                    intervalInSec = intervalInSec,
                    tag = "QueuesSynchronizer"
            )

    override fun getPriority(): SyncTask.Priority = SyncTask.Priority.LOW


    override fun execute() = synchronizer.execute()

    override fun compareTo(other: SyncTask): Int = synchronizer.compareTo(other)

    override fun destroy() = synchronizer.destroy()

    override fun getTag(): String = synchronizer.getTag()

    override fun cancel() = synchronizer.cancel()

    override fun isComplete(): Boolean = synchronizer.isComplete()

    private class QueuesTask(
            private val repository: ParkDataRepository
    ) {
        fun loadQueues(
                taskCompletionHandler: (() -> Unit)
        ): Disposable {

            // The Disposable for this subscription is returned to the caller of the bound work
            // reference.
            return repository.fetchQueues()
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            { invokeOnSuccess(taskCompletionHandler, it) },
                            { Timber.e(it) }
                    )
        }

        private fun invokeOnSuccess(
                taskCompletionHandler: () -> Unit,
                response: Response<*>
        ) {
            // A 429 or 503 reply is not successful, so the handler is skipped just as for an
            // error.
            if (response.isSuccessful) {
                taskCompletionHandler()
            }
        }
    }

    private class QueuesEnabledCheck(
            private val configuration: AppConfiguration
    ) : () -> Boolean {
        /**
         * The queue sync follows isAnalyticsEnabled, read fresh on every invocation.
         */
        override fun invoke(): Boolean {
            return configuration.isAnalyticsEnabled
        }
    }

    companion object
}
