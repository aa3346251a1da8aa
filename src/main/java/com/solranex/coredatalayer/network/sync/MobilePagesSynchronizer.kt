/*
 * Periodically fetches mobile pages through ParkDataRepository, but only while
 * configuration.isRemoteConfigEnabled is true. The class implements SyncTask by delegation:
 * getPriority answers LOW itself, and all other calls go to one PeriodicSynchronizer. That
 * synchronizer runs MobilePagesTask.loadMobilePages, which fetches on the IO scheduler and reports
 * completion only when the HTTP response is successful.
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

class MobilePagesSynchronizer(
        repository: ParkDataRepository,
        configuration: AppConfiguration
) : SyncTask {

    /**
     * Created with the instance; the method reference binds a single MobilePagesTask that lives as
     * long as this synchronizer.
     */
    private val synchronizer: PeriodicSynchronizer =
            PeriodicSynchronizer(
                    MobilePagesTask(repository)::loadMobilePages,
                    syncEnabled = MobilePagesEnabledCheck(configuration),
                    tag = "MobilePagesSynchronizer"
            )

    override fun getPriority(): SyncTask.Priority = SyncTask.Priority.LOW

    override fun execute() = synchronizer.execute()

    override fun compareTo(other: SyncTask): Int = synchronizer.compareTo(other)

    override fun destroy() = synchronizer.destroy()

    override fun getTag(): String = synchronizer.getTag()

    override fun cancel() = synchronizer.cancel()

    override fun isComplete(): Boolean = synchronizer.isComplete()

    private class MobilePagesTask(
            private val repository: ParkDataRepository
    ) {
        fun loadMobilePages(
                taskCompletionHandler: (() -> Unit)
        ): Disposable {

            // Only the success path can reach taskCompletionHandler; an error emission goes to
            // Timber and nothing else.
            return repository.fetchMobilePages()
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
                taskCompletionHandler()
            }
        }
    }

    private class MobilePagesEnabledCheck(
            private val configuration: AppConfiguration
    ) : () -> Boolean {
        /**
         * The flag is read each time the gate is invoked, not captured once.
         */
        override fun invoke(): Boolean {
            return configuration.isRemoteConfigEnabled
        }
    }

    companion object
}
