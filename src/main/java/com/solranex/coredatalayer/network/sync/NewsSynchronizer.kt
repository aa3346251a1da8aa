/*
 * Refreshes news through ParkDataRepository on PeriodicSynchronizer's schedule. Every SyncTask
 * method except getPriority, which is fixed at LOW, is forwarded to one PeriodicSynchronizer whose
 * work is NewsTask.loadNews. Each run subscribes to fetchNews on the IO scheduler and calls the
 * completion handler only when the HTTP response is successful.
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
 * Unlike the configurable synchronizers, no syncEnabled is passed here, so PeriodicSynchronizer's
 * default for it applies.
 */
class NewsSynchronizer(repository: ParkDataRepository) : SyncTask {

    private val synchronizer: PeriodicSynchronizer = PeriodicSynchronizer(
            NewsTask(repository)::loadNews,
            tag = "NewsSynchronizer"
    )

    override fun execute() = synchronizer.execute()

    override fun getPriority(): SyncTask.Priority = SyncTask.Priority.LOW

    override fun compareTo(other: SyncTask) = synchronizer.compareTo(other)

    override fun destroy() = synchronizer.destroy()

    override fun getTag(): String = synchronizer.getTag()

    override fun cancel() = synchronizer.cancel()

    override fun isComplete(): Boolean = synchronizer.isComplete()

    private class NewsTask(private val repository: ParkDataRepository) {

        fun loadNews(taskCompletionHandler: (() -> Unit)): Disposable {

            // The returned Disposable is the handle for this fetch; an error is logged and the
            // handler is left uncalled.
            return repository.fetchNews()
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
            // A non-2xx reply, such as 404, also skips the handler, the same as an error.
            if (response.isSuccessful) {
                taskCompletionHandler()
            }
        }
    }

    companion object
}
