/*
 * Fetches points of interest on PeriodicSynchronizer's schedule. After each successful fetch, it
 * cancels the wait-time and show-time synchronizers through SyncHandler by tag. All SyncTask
 * methods except getPriority, fixed at LOW, forward to one PeriodicSynchronizer running
 * PoiTask.loadPois. A failed fetch is only logged and a non-2xx reply does nothing, so neither
 * case triggers the cancels.
 */
package com.solranex.coredatalayer.network.sync

import com.solranex.core.sync.PeriodicSynchronizer
import com.solranex.core.sync.SyncHandler
import com.solranex.core.sync.SyncTask
import com.solranex.coredatalayer.persistence.ParkDataRepository
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import timber.log.Timber

/**
 * No syncEnabled is passed here, so PeriodicSynchronizer's default for it applies.
 */
class PoiSynchronizer(repository: ParkDataRepository) : SyncTask {

    private val synchronizer: PeriodicSynchronizer = PeriodicSynchronizer(
            PoiTask(repository)::loadPois,
            tag = "PoiSynchronizer"
    )

    override fun execute() = synchronizer.execute()

    override fun getPriority(): SyncTask.Priority = SyncTask.Priority.LOW

    override fun compareTo(other: SyncTask) = synchronizer.compareTo(other)

    override fun destroy() = synchronizer.destroy()

    override fun getTag(): String = synchronizer.getTag()

    override fun cancel() = synchronizer.cancel()

    override fun isComplete(): Boolean = synchronizer.isComplete()

    private class PoiTask(private val repository: ParkDataRepository) {

        fun loadPois(taskCompletionHandler: (() -> Unit)): Disposable {

            return repository.fetchPois()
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
            if (response.isSuccessful) {
                // The handler runs before either cancel, so the POI run is reported done first.
                taskCompletionHandler()
                // Waits and show times stored before their rides and shows had no row to fill:
                // due again on the next tick.
                SyncHandler.cancel("WaitTimeSynchronizer")
                // This string matches the tag ShowTimeSynchronizer passes to its
                // PeriodicSynchronizer; renaming either side breaks the link.
                SyncHandler.cancel("ShowTimeSynchronizer")
            }
        }
    }

    companion object
}
