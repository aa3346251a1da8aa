/*
 * SyncTask that reports itself due once its interval has passed since the last recorded run.
 * cancel disposes any running job and starts syncTask, whose callback records the finish time.
 * execute clears that time, so the next check is due again.
 */
package com.solranex.core.sync

import android.os.SystemClock
import io.reactivex.disposables.Disposable

class PeriodicSynchronizer(private val syncTask: (() -> Unit) -> Disposable,
                                                  private val defaultInterval: Long = 28800,
                                                  private val syncEnabled: () -> Boolean = TrueSupplier(),
                                                  val intervalInSec: () -> Long? = NullSupplier(),
                                                  private val tag: String) : SyncTask {

    private var job: Disposable? = null

    /**
     * Written by syncTask's completion callback and read by isComplete; -1 means no run is
     * recorded.
     */
    @Volatile
    private var lastRunTime: Long = -1

    private fun valueOrDefault(value: Long?, default: Long): Long {
        return if (value != null && value > 0) value else default
    }

    override fun getTag(): String = tag

    override fun isComplete(): Boolean {
            val initialRun = lastRunTime == -1L
            // The interval is in seconds, less one, converted to milliseconds: the default 28800
            // gives 28,799,000 ms, and a null or non-positive supplier value falls back to the
            // default.
            val isReady = ((SystemClock.elapsedRealtime() - lastRunTime) >=
                    (valueOrDefault(intervalInSec(), defaultInterval).minus(1).times(1_000)))
            return initialRun.or(isReady).and(syncEnabled())
        }

    override fun execute() {
        lastRunTime = -1
    }

    override fun getPriority(): SyncTask.Priority {
        return SyncTask.Priority.NORMAL
    }

    override fun compareTo(other: SyncTask): Int {
        return getPriority().compareTo(other.getPriority())
    }

    override fun destroy() {
        if (job != null) {
            job!!.dispose()
        }
    }

    override fun cancel() {
        if (job != null) {
            job!!.dispose()
        }

        job = syncTask {
            lastRunTime = SystemClock.elapsedRealtime()
        }
    }
}
