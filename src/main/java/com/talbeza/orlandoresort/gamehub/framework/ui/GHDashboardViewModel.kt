/*
 * Runs the game hub's background checks with RxJava and delivers their results to the UI through
 * LiveData. Repositories are injected in init by the GameHub component, and the use cases are
 * built by the property initializers after it, so they see the injected values. Each public
 * request wraps a blocking use-case call in Observable.defer, subscribes on the io scheduler,
 * observes on the main thread and posts the result. All subscriptions join one CompositeDisposable
 * that is disposed in onCleared. Errors are dropped for the onboarding and pages checks, while a
 * failed game check posts false.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talbeza.orlandoresort.gamehub.business.data.DataResult
import com.talbeza.orlandoresort.gamehub.business.data.game.GameDataSource
import com.talbeza.orlandoresort.gamehub.business.data.onboarding.model.OnboardingPage
import com.talbeza.orlandoresort.gamehub.business.data.player.PlayerRepository
import com.talbeza.orlandoresort.gamehub.business.usecase.game.GameUpdatesUseCase
import com.talbeza.orlandoresort.gamehub.business.usecase.pages.onboarding.LoadOnboardingPages
import com.talbeza.orlandoresort.gamehub.business.usecase.pages.onboarding.MarkOnBoardingComplete
import com.talbeza.orlandoresort.gamehub.business.usecase.pages.onboarding.OnboardingInteractor
import com.talbeza.orlandoresort.gamehub.business.usecase.pages.onboarding.OnboardingStatusCheck
import com.talbeza.orlandoresort.gamehub.business.usecase.player.LoadPlayer
import com.talbeza.orlandoresort.gamehub.di.GameHubComponentHolder
import com.talbeza.orlandoresort.config.DefaultFeatureToggle
import com.talbeza.orlandoresort.gamehub.framework.data.onboarding.local.OnboardingLocalDataSourceImpl
import com.solranex.core.utils.OneTimeValue
import com.solranex.uprlocalization.LocalizedStrings
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GHDashboardViewModel : ViewModel() {

    @Inject
    protected lateinit var gamesRepo: GameDataSource

    @Inject
    protected lateinit var playerRepo: PlayerRepository

    @Inject
    protected lateinit var uprContentProvider: LocalizedStrings
    val contentProvider: LocalizedStrings
        get() = uprContentProvider

    /**
     * Must stay above the use-case properties: Kotlin runs init blocks and initializers in
     * declaration order, so moving it lower would read the lateinit repositories before injection
     * and throw.
     */
    init {
        GameHubComponentHolder.getComponent().injectNavigation(this)
    }

    private val onboardingCheckUseCase: OnboardingStatusCheck =
        OnboardingStatusCheck(playerRepo)

    private val gameCheckUseCase: GameUpdatesUseCase =
        GameUpdatesUseCase(gamesRepo)

    private val playerUseCase: LoadPlayer =
        LoadPlayer(playerRepo)

    /**
     * Reuses playerUseCase, which the game check also uses, and builds its page loader from the
     * injected localized strings.
     */
    private val onboardingPagesUseCase: OnboardingInteractor =
        OnboardingInteractor(
            playerUseCase,
            LoadOnboardingPages(OnboardingLocalDataSourceImpl(uprContentProvider), DefaultFeatureToggle()),
            MarkOnBoardingComplete(playerRepo)
        )

    private val disposables = CompositeDisposable()

    //region onboarding flag

    private val _onboardingCompletedData= MutableLiveData<Boolean>()
    val onboardingCompletedData: LiveData<Boolean>
        get() = _onboardingCompletedData

    private fun buildOnboardingCheck(): Observable<Boolean> {
        // defer makes isOnboardingNeeded run at subscription time on the io thread rather than on
        // the caller's thread when the Observable is built.
        return Observable.defer {
            Observable.just(onboardingCheckUseCase.isOnboardingNeeded())
        }
    }

    private fun postOnboardingCompleted(value: Boolean) {
        // The activity receives this as the onboardingCompleted argument of handleOnboardingState.
        _onboardingCompletedData.postValue(value)
    }

    private fun ignoreOnboardingError(error: Throwable) {
    }

    fun checkOnboarding() {
        disposables.add(
            buildOnboardingCheck()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::postOnboardingCompleted, this::ignoreOnboardingError))
    }

    //endregion onboarding flag

    //region get pages

    private val _onboardingPagesData = MutableLiveData<OneTimeValue<List<OnboardingPage>>>()
    val onboardingPagesData: LiveData<OneTimeValue<List<OnboardingPage>>>
        get() = _onboardingPagesData

    private fun buildOnboardingPagesSource(): Observable<List<OnboardingPage>> {
        return Observable.defer {
            // Each call to requestOnboardingPages loads the pages again and posts a new list.
            Observable.just(onboardingPagesUseCase.loadOnboardingPages())
        }
    }

    private fun onPagesLoaded(pages: List<OnboardingPage>) {
        _onboardingPagesData.postValue(OneTimeValue(pages))
    }

    private fun ignorePagesError(error: Throwable) {
    }

    fun requestOnboardingPages() {
        disposables.add(
            buildOnboardingPagesSource()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPagesLoaded, this::ignorePagesError))
    }

    //endregion get pages

    //region is game valid

    private val _gameLaunchData = MutableLiveData<Boolean>()
    val gameLaunchData: LiveData<Boolean>
        get() = _gameLaunchData

    private fun buildGameDetailsCheck(gameId: String) : Observable<Boolean> {
        // Like the other builders, this is deferred: loadPlayer() runs on the subscribing thread
        // when the Observable is subscribed.
        return Observable.defer {
            // The loaded player is the receiver of run, so playerId is its property; take(1) keeps
            // only the first item of the game stream, which is then mapped to a Boolean.
            playerUseCase.loadPlayer().run {
                gameCheckUseCase.subscribe(gameId, playerId)
            }
        }.take(1L).flatMap(this::isGameSuccess)
    }

    private fun isGameSuccess(gameResult: DataResult<*>): Observable<Boolean> {
        // Any DataResult other than Success maps to false, so the activity falls back to the
        // dashboard.
        return Observable.just(gameResult is DataResult.Success<*>)
    }

    fun checkGameLaunch(gameId: String) {
        // Repeated calls start independent checks, each posting into the same gameLaunchData.
        disposables.add(buildGameDetailsCheck(gameId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::postGameLaunchState, this::onGameLaunchError))
    }

    private fun postGameLaunchState(value: Boolean) {
        _gameLaunchData.postValue(value)
    }

    private fun onGameLaunchError(error: Throwable) {
        // An error from loading the player or from the game stream also posts false, so the verify
        // path still ends on the dashboard.
        _gameLaunchData.postValue(false)
    }

    //endregion is game valid

    override fun onCleared() {
        super.onCleared()
        // Disposing stops checks still in flight, so their results are not posted after the view
        // model is cleared.
        disposables.dispose()
    }
}
