/*
 * Periodically fetches offers from ParkDataRepository while configuration.isCrashReportingEnabled
 * is true. The class is a SyncTask whose calls, apart from getPriority returning LOW, go to one
 * PeriodicSynchronizer. That synchronizer runs OfferVendorsTask.loadOfferVendors as its work and
 * consults OfferVendorsEnabledCheck as its gate. The work subscribes to fetchOffers on the IO
 * scheduler and reports completion only for a successful HTTP response.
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

class OfferVendorsSynchronizer(
        repository: ParkDataRepository,
        configuration: AppConfiguration
) : SyncTask {

    private val synchronizer: PeriodicSynchronizer =
            PeriodicSynchronizer(
                    OfferVendorsTask(repository)::loadOfferVendors,
                    syncEnabled = OfferVendorsEnabledCheck(configuration),
                    tag = "OfferVendorsSynchronizer"
            )

    override fun getPriority(): SyncTask.Priority = SyncTask.Priority.LOW

    override fun execute() = synchronizer.execute()

    override fun compareTo(other: SyncTask): Int = synchronizer.compareTo(other)

    override fun destroy() = synchronizer.destroy()

    override fun getTag(): String = synchronizer.getTag()

    override fun cancel() = synchronizer.cancel()

    override fun isComplete(): Boolean = synchronizer.isComplete()

    private class OfferVendorsTask(
            private val repository: ParkDataRepository
    ) {
        fun loadOfferVendors(
                taskCompletionHandler: (() -> Unit)
        ): Disposable {

            // Errors are logged through Timber and do not reach the completion handler.
            return repository.fetchOffers()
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
            // Only status codes 200 to 299 count as success here.
            if (response.isSuccessful) {
                taskCompletionHandler()
            }
        }
    }

    private class OfferVendorsEnabledCheck(
            private val configuration: AppConfiguration
    ) : () -> Boolean {
        /**
         * Read on each invocation; the gate for offers follows isCrashReportingEnabled, so changes
         * to that flag affect this sync too.
         */
        override fun invoke(): Boolean {
            return configuration.isCrashReportingEnabled
        }
    }

    companion object
}
