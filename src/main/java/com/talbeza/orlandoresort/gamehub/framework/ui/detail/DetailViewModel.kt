/*
 * Loads a game detail page by id. loadPage subscribes to game-state updates and to the page use
 * case on the io scheduler, with results delivered on the main thread. DetailMapper turns page
 * results into view state, and successes land in screenContentLiveData. Every error, whether from
 * the page or the sync, is only printed, so the view never sees an error state. Subscriptions live
 * in one CompositeDisposable that is cleared on each load and disposed in onCleared.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel

import com.talbeza.orlandoresort.gamehub.business.data.DataResult
import com.talbeza.orlandoresort.gamehub.business.data.DataState
import com.talbeza.orlandoresort.gamehub.business.usecase.game.GameStateUseCase
import com.talbeza.orlandoresort.gamehub.business.usecase.pages.detailpage.GameDetailPageInitResult
import com.talbeza.orlandoresort.gamehub.business.usecase.pages.detailpage.GameDetailPageUseCase
import com.talbeza.orlandoresort.gamehub.di.GameHubComponentHolder
import com.talbeza.orlandoresort.gamehub.framework.ui.detail.models.DetailPageViewState

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class DetailViewModel : ViewModel() {

    /**
     * injectDetail in init sets these before any load can run.
     */
    @Inject
    protected lateinit var pageContentUseCase: GameDetailPageUseCase

    @Inject
    protected lateinit var gameSyncUseCase: GameStateUseCase

    private val screenContentLiveData = MutableLiveData<DetailPageViewState>()

    private val disposables = CompositeDisposable()
    private val mapper = DetailMapper()

    init {
        GameHubComponentHolder.getComponent().injectDetail(this)
    }

    /**
     * The defer means mapDetailPage runs when flatMap subscribes the inner observable, on the
     * thread the use case emits on.
     */
    private fun mapPageResult(result: DataResult<GameDetailPageInitResult>): Observable<DataResult<DetailPageViewState>> =
        Observable.defer {
            mapPageResultInner(result)
        }

    /**
     * Error passes through as is, and Success(result) becomes Success(mapDetailPage(result)).
     */
    private fun mapPageResultInner(result: DataResult<GameDetailPageInitResult>): Observable<DataResult<DetailPageViewState>> =
        when (result) {
            is DataResult.Error -> {
                Observable.just(result)
            }
            is DataResult.Success -> {
                val uiModel = mapper.mapDetailPage(result.value)
                Observable.just(DataResult.Success(uiModel))
            }
        }

    private fun logError(e: Throwable) {
        e.printStackTrace()
    }

    private fun flatMapPage(result: DataResult<GameDetailPageInitResult>): Observable<DataResult<DetailPageViewState>> =
        mapPageResult(result)

    /**
     * Only Success touches the UI. An Error result leaves the last shown content in place.
     */
    private fun onPageResult(result: DataResult<DetailPageViewState>) {
        when (result) {
            is DataResult.Error -> {
                logError(result.throwable)
            }
            is DataResult.Success -> {
                screenContentLiveData.value = result.value
            }
        }
    }

    private fun onPageError(throwable: Throwable) {
        logError(throwable)
    }

    private fun loadGamesSync() {
        disposables.add(
            gameSyncUseCase.observeGameState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onSyncResult, ::onSyncError)
        )
    }

    /**
     * Game-state updates are observed only for their error logging; Loading and Success states are
     * ignored.
     */
    private fun onSyncResult(state: DataState<*>) {
        when (state) {
            is DataState.Loading -> {

            }
            is DataState.Error -> {
                logError(state.throwable)
            }
            is DataState.Success -> {
            }
        }
    }

    private fun onSyncError(throwable: Throwable) {
        logError(throwable)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Each call returns a new LiveData that skips values equal to the last one.
     */
    fun getScreenContent(): LiveData<DetailPageViewState> {
        return screenContentLiveData.distinctUntilChanged()
    }

    /**
     * Clearing first cancels the previous page load and sync. When switching to another gameID,
     * stale results are dropped instead of overwriting the screen.
     */
    fun loadPage(gameID: String) {
        disposables.clear()

        loadGamesSync()

        disposables.add(
            pageContentUseCase.loadGameDetails(gameID)
                .flatMap(::flatMapPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onPageResult, ::onPageError)
        )
    }
}
