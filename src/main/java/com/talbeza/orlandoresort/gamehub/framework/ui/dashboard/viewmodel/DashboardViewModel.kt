/*
 * Drives the dashboard screen. loadLandingPage starts a game-state subscription and a landing-page
 * load, both subscribed on the io scheduler and delivered on the main thread. DashboardMapper
 * turns landing-page results into UI state: successes go to screenContentLiveData and failures go
 * to errorLiveData as a message. Each successful game-state emission starts a wearable merge whose
 * outcome is only logged. All subscriptions share one CompositeDisposable, which loadLandingPage
 * clears and onCleared disposes.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel

import com.talbeza.orlandoresort.gamehub.business.data.DataResult
import com.talbeza.orlandoresort.gamehub.business.data.DataState
import com.talbeza.orlandoresort.gamehub.business.usecase.game.GameStateUseCase
import com.talbeza.orlandoresort.gamehub.business.usecase.pages.landingpage.LandingPageInitResult
import com.talbeza.orlandoresort.gamehub.business.usecase.pages.landingpage.LandingPageUseCase
import com.talbeza.orlandoresort.gamehub.business.usecase.wearables.WearableSync
import com.talbeza.orlandoresort.gamehub.di.GameHubComponentHolder
import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.models.LandingPageViewStateUIModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class DashboardViewModel : ViewModel() {

    /**
     * The component injection in init fills these, so they are set before any public method can
     * run.
     */
    @Inject
    protected lateinit var landingPageUseCase: LandingPageUseCase

    @Inject
    protected lateinit var syncGamesUseCase: GameStateUseCase

    @Inject
    protected lateinit var mergeWearablesUseCase: WearableSync

    private val screenContentLiveData = MutableLiveData<LandingPageViewStateUIModel>()
    private val errorLiveData = MutableLiveData<String>()

    /**
     * Holds every live subscription. clear() on reload cancels them but keeps the container
     * usable, while dispose() in onCleared makes any later add dispose at once.
     */
    private val disposables = CompositeDisposable()
    private val dashboardMapper = DashboardMapper()

    init {
        GameHubComponentHolder.getComponent().injectDashboard(this)
    }

    /**
     * Handles failures of the stream itself. The message may be null, and because the getter uses
     * distinctUntilChanged, a repeated identical message is not delivered again.
     */
    private fun onLoadError(e: Throwable) {
        Timber.e(e)
        errorLiveData.value = e.message
    }

    private fun mergeWearables() {
        disposables.add(
            createMergeObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onMergeComplete, ::onMergeFailed)
        )
    }

    private fun onMergeComplete(t: Unit) {
        Timber.d("merge completed")
    }

    private fun onMergeFailed(t: Throwable) {
        Timber.e(t)
    }

    /**
     * The defer means syncWearables runs only on subscription, which puts the call on the io
     * scheduler instead of the caller's thread.
     */
    private fun createMergeObservable(): Observable<Unit> = Observable.defer {
        runMergeWearables()
    }

    private fun runMergeWearables(): Observable<Unit> = mergeWearablesUseCase.syncWearables().let { Observable.just(Unit) }

    private fun loadSyncedGames() {
        disposables.add(
            syncGamesUseCase.observeGameState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onSyncResult, ::onSyncFailed)
        )
    }

    /**
     * Only Success starts a merge, and every Success emission starts a new one that is added to
     * disposables.
     */
    private fun onSyncResult(state: DataState<*>) {
        when (state) {
            is DataState.Loading -> {

            }
            is DataState.Error -> {
                Timber.e(state.throwable)
            }
            is DataState.Success -> {

                mergeWearables()
            }
        }

    }

    private fun onSyncFailed(throwable: Throwable) {
        Timber.e(throwable)
    }

    /**
     * The defer holds the mapping back until flatMap subscribes the inner observable, so mapScreen
     * runs on the thread the use case emits on rather than the main thread.
     */
    private fun mapLandingPage(result: DataResult<LandingPageInitResult>): Observable<DataResult<LandingPageViewStateUIModel>> {
        return Observable.defer {
            mapLandingPageResult(result)
        }
    }

    private fun mapLandingPageResult(
        result: DataResult<LandingPageInitResult>
    ): Observable<DataResult<LandingPageViewStateUIModel>> = when (result) {
        is DataResult.Error -> {
            Observable.just(result)
        }
        is DataResult.Success -> {
            val uiModel = dashboardMapper.mapScreen(result.value)
            Observable.just(DataResult.Success(uiModel))
        }
    }

    private fun flatMapLandingPage(result: DataResult<LandingPageInitResult>): Observable<DataResult<LandingPageViewStateUIModel>> =
        mapLandingPage(result)

    private fun onLandingPageResult(result: DataResult<LandingPageViewStateUIModel>) {
        when (result) {
            is DataResult.Error -> {
                Timber.e(result.throwable)
                errorLiveData.value = result.throwable.message
            }
            is DataResult.Success -> {
                screenContentLiveData.value = result.value
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Each call returns a new LiveData that skips values equal to the previous one.
     */
    fun getErrorMessage(): LiveData<String> {
        return errorLiveData.distinctUntilChanged()
    }

    fun getScreenContent(): LiveData<LandingPageViewStateUIModel> {
        return screenContentLiveData.distinctUntilChanged()
    }

    /**
     * Clearing first cancels any earlier sync, merge and load, so calling again restarts
     * everything instead of stacking duplicate subscriptions.
     */
    fun loadLandingPage() {
        disposables.clear()
        loadSyncedGames()
        disposables.add(
            landingPageUseCase.loadLandingPage()
                .flatMap(::flatMapLandingPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onLandingPageResult, ::onLoadError)
        )

    }
}
