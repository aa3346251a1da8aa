/*
 * Refreshes show times through ParkDataRepository on a PeriodicSynchronizer with a defaultInterval
 * of 900 and a caller-supplied interval. SyncTask methods other than getPriority, fixed at LOW,
 * are delegated to that synchronizer. Its tag, ShowTimeSynchronizer, is also the string
 * PoiSynchronizer passes to SyncHandler.cancel after a successful POI fetch, so the two must stay
 * in step.
 */
package com.solranex.coredatalayer.network.sync

import com.solranex.core.sync.PeriodicSynchronizer
import com.solranex.core.sync.SyncTask
import com.solranex.coredatalayer.persistence.ParkDataRepository
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import timber.log.Timber

/**
 * The intervalInSec parameter is a supplier that is forwarded as PeriodicSynchronizer's
 * intervalInSec. No syncEnabled is passed, so PeriodicSynchronizer's default for it applies.
 */
class ShowTimeSynchronizer(
    repository: ParkDataRepository,
    intervalInSec: () -> Long?
) : SyncTask {

    /**
     * Built once per instance with a single ShowTimeTask bound into the method reference.
     */
    private val synchronizer: PeriodicSynchronizer =
        PeriodicSynchronizer(
            syncTask = ShowTimeTask(repository)::loadShowTimes,
            defaultInterval = 900,
            intervalInSec = intervalInSec,
            tag = "ShowTimeSynchronizer"
        )

    override fun execute() = synchronizer.execute()

    override fun getPriority(): SyncTask.Priority = SyncTask.Priority.LOW

    override fun compareTo(other: SyncTask) = synchronizer.compareTo(other)

    override fun destroy() = synchronizer.destroy()

    override fun getTag(): String = synchronizer.getTag()

    override fun cancel() = synchronizer.cancel()

    override fun isComplete(): Boolean = synchronizer.isComplete()

    private class ShowTimeTask(private val repository: ParkDataRepository) {

        fun loadShowTimes(taskCompletionHandler: () -> Unit): Disposable {
            // Subscribes on the IO scheduler; fetch errors go to Timber and skip the handler.
            return repository.fetchShowTimes()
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
            // Status codes outside 200 to 299 leave the handler uncalled.
            if (response.isSuccessful) {
                taskCompletionHandler()
            }
        }
    }

    companion object
}
