package com.solranex.core.sync

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.Objects
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Handler class that periodically runs the registered [SyncTask]s that are due.
 */
object SyncHandler : LifecycleObserver {

    /**
     * Iterating a PriorityBlockingQueue does not follow priority order.
     */
    private val queue = PriorityBlockingQueue<SyncTask>()
    /**
     * Assigned on resume; a pause before any resume throws UninitializedPropertyAccessException.
     */
    private lateinit var disposable: Disposable

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    private fun runSyncIfDue(task: SyncTask?) {
        if (task != null) {
            // For PeriodicSynchronizer, cancel() disposes any running job and starts a new one.
            if (task.isComplete) {
                task.cancel()
            }
        }
    }

    /**
     * Runs all sync requests that are eligible for syncing. Any sync requests that have executed
     * within their interval will be skipped until the next execution.
     */
    private fun onTick(tickCount: Long?) {
        Timber.d("SyncHandler: " + Thread.currentThread().name)
        for (task in queue) {
            runSyncIfDue(task)
        }
    }

    /**
     * Runs the given [SyncTask], only whent they are due for sync.
     * [SyncTask.isComplete] should always be the sole source of deciding when a run is due.
     */
    fun register(synchronizer: SyncTask) {

        // Tags are unique: a task whose tag is already registered is ignored, not swapped in.
        val syncTask = queue.stream().filter { sync -> sync.tag == synchronizer.tag }.findAny().orElse(null)

        if (syncTask == null) {
            queue.add(synchronizer)
        }
    }

    fun cancel(tag: String) {
        val execution = queue.stream().filter { Objects.nonNull(it) }
            .filter { (tag == it.tag) }.findFirst().orElse(null)

        // For PeriodicSynchronizer, execute() resets the last run time, so the task is due on the
        // next tick.
        execution?.execute()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onApplicationPause() {
        for (task in queue) {
            task.destroy()
        }
        // The timer stops while the app is in the background and is recreated on resume.
        disposable.dispose()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onApplicationResume() {
        disposable =
                    io.reactivex.Observable.interval(0, 10, TimeUnit.SECONDS, Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            onTick(it)
                        }, {
                            Timber.e(it)
                        })
    }
}
