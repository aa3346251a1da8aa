/*
 * Runs a periodic game-state sync as a low-priority SyncTask, forwarding every SyncTask call to a
 * PeriodicSynchronizer whose work function is GameSyncTask. Each run subscribes to
 * GameStateUseCase.observeGameState on the io scheduler. It calls the completion handler when a
 * Success or Error state arrives and ignores other states. A stream error is only logged, so the
 * handler is not called on that path.
 */
package com.talbeza.orlandoresort.gamehub.network.sync

import com.talbeza.orlandoresort.gamehub.business.data.DataState
import com.talbeza.orlandoresort.gamehub.business.usecase.game.GameStateUseCase
import com.solranex.core.sync.PeriodicSynchronizer
import com.solranex.core.sync.SyncTask
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class GameHubGetGamesSynchronizer(syncGames: GameStateUseCase) : SyncTask {
    /**
     * The tag given here is the one getTag later reports for this task.
     */
    private val synchronizer = PeriodicSynchronizer(GameSyncTask(syncGames), tag = "GameHubGetGamesSynchronizer")

    override fun getPriority(): SyncTask.Priority = SyncTask.Priority.LOW

    override fun execute() {
        synchronizer.execute()
    }

    override fun compareTo(other: SyncTask): Int {
        return synchronizer.compareTo(other)
    }

    override fun destroy() {
        synchronizer.destroy()
    }

    override fun getTag() = synchronizer.getTag()

    override fun cancel() {
        synchronizer.cancel()
    }

    override fun isComplete() = synchronizer.isComplete()

    /**
     * Works as a function that takes a completion callback and returns the subscription
     * Disposable, handing that Disposable back to its caller.
     */
    private class GameSyncTask(private val syncGames: GameStateUseCase): (() -> Unit) -> Disposable {
        override fun invoke(taskCompletionHandler: () -> Unit) : Disposable {
            return sync(taskCompletionHandler)
        }

        fun sync(taskCompletionHandler: () -> Unit): Disposable {
            // subscribeOn moves the subscription onto the io scheduler; with no observeOn,
            // handleResult runs on whichever thread emits.
            return syncGames.observeGameState()
                    .subscribeOn(Schedulers.io())
                    .subscribe({ dataState ->
                        handleResult(taskCompletionHandler, dataState)
                    }, { throwable ->
                        logError(throwable)
                    })
        }

        private fun handleResult(taskCompletionHandler: () -> Unit, dataState: DataState<Any?>) {
            // Both Error and Success end the run, so if the stream emits several such states, the
            // handler is invoked once for each.
            when (dataState) {
                is DataState.Error -> {
                    Timber.e(dataState.throwable)
                    taskCompletionHandler.invoke()
                }

                is DataState.Success -> {
                    taskCompletionHandler.invoke()
                }

                else -> {}
            }
        }

        // Only logs the error; the completion handler is not invoked here, so a failed stream does
        // not mark the run finished.
        private fun logError(throwable: Throwable) {
            Timber.e(throwable)
        }
    }
}
