/*
 * Refreshes recommended itineraries on a schedule while the configuration reports a logged-in
 * user. Every SyncTask method except getPriority forwards to one PeriodicSynchronizer. That
 * synchronizer is given ItinerariesTask.loadItineraries as its work and ItinerariesEnabledCheck as
 * its gate. Each run subscribes to the repository fetch on the IO scheduler and calls the
 * completion handler only on a successful HTTP response.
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

class ItinerariesSynchronizer(
    repository: ParkDataRepository,
    configuration: AppConfiguration
) : SyncTask {

    private val synchronizer: PeriodicSynchronizer =
        PeriodicSynchronizer(
            ItinerariesTask(repository)::loadItineraries,
            syncEnabled = ItinerariesEnabledCheck(configuration),
            tag = "ItinerariesSynchronizer"
        )

    override fun execute() = synchronizer.execute()

    override fun getPriority(): SyncTask.Priority = SyncTask.Priority.LOW

    override fun compareTo(other: SyncTask) = synchronizer.compareTo(other)

    override fun destroy() = synchronizer.destroy()

    override fun getTag(): String = synchronizer.getTag()

    override fun cancel() = synchronizer.cancel()

    override fun isComplete(): Boolean = synchronizer.isComplete()

    private class ItinerariesEnabledCheck(
        private val configuration: AppConfiguration
    ): () -> Boolean {

        // Reads isLoggedIn on every call instead of capturing it at construction.
        override fun invoke(): Boolean {
            return configuration.isLoggedIn
        }
    }

    private class ItinerariesTask(private val repository: ParkDataRepository) {

        /**
         * Returns the live subscription so the caller can dispose it; a stream error is only
         * logged through Timber and never reaches the handler.
         */
        fun loadItineraries(taskCompletionHandler: (() -> Unit)): Disposable {
            return repository.fetchRecommendedItineraries()
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            { response ->
                                invokeOnSuccess(taskCompletionHandler, response)
                            },
                            { Timber.e(it) }
                    )
        }

        private fun invokeOnSuccess(
            taskCompletionHandler: () -> Unit,
            response: Response<*>
        ) {
            // Retrofit's isSuccessful covers codes 200 to 299, so a 304 or 500 reply ends the run
            // without calling the handler.
            if (response.isSuccessful) {
                taskCompletionHandler()
            }
        }
    }

    companion object
}
