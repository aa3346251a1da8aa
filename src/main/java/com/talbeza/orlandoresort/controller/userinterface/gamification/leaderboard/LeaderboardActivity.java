/*
 * Shows the leaderboard screen: one fetch through the repository fills a cached LeaderboardData,
 * and the all-time list is shown first. Later filter events from the view model only switch
 * between the cached all-time and daily lists, with no new request. onCreate must build the
 * binding and view model before the observers and the fetch, because both use the view model.
 * Every subscription goes into one CompositeDisposable, which is disposed in onDestroy.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification.leaderboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.base.GamificationBaseActivity;
import com.talbeza.orlandoresort.databinding.LeaderboardBinding;
import com.talbeza.orlandoresort.model.gamification.TimeScope;
import com.talbeza.orlandoresort.network.gamification.domain.leaderboard.LeaderboardData;
import com.talbeza.orlandoresort.network.gamification.domain.leaderboard.LeaderboardResponse;
import com.talbeza.orlandoresort.utils.GamificationErrorHandler;
import com.talbeza.orlandoresort.utils.gamification.GamificationHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;
import timber.log.Timber;

public final class LeaderboardActivity extends GamificationBaseActivity
{

  /**
   * Created in setupBinding. It must exist before setupObservers and subscribeLeaderboard run,
   * because both call into it.
   */
  private LeaderboardViewModel viewModel;

  /**
   * Holds the fetch and the observer subscriptions. Disposing it in onDestroy stops callbacks from
   * reaching a destroyed activity.
   */
  private CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Stays null until the first successful response. Until then onPeriodChanged ignores filter
   * changes.
   */
  private LeaderboardData leaderboardData;

  private void onLeaderboardResponse(Response<LeaderboardResponse> response)
  {

    // A response counts as usable only when the error handler reports success and the body is
    // present. Anything else goes to the error dialog path.
    if (GamificationErrorHandler.isSuccessful(response) && response.body() != null)
    {
      leaderboardData = response.body().getLeaderboard();
      // The first list shown is always the all-time one, whatever filter was chosen before the
      // data arrived.
      viewModel.setEntries(leaderboardData.getAllTimeHigh(), TimeScope.ALL_TIME);
      viewModel.hideLoading();
    }
    else
    {
      showErrorResponse(response);
    }

  }

  /**
   * Matches RxJava's Consumer shape so it can be passed to doOnSubscribe. The spinner appears as
   * soon as the fetch is subscribed.
   */
  private void showLoading(Disposable disposable) throws Exception
  {
    viewModel.showLoading();
  }

  /**
   * Runs through doOnError before the error reaches the subscriber, so the spinner is cleared
   * before timeout handling starts.
   */
  private void hideLoading(Throwable throwable) throws Exception
  {
    viewModel.hideLoading();
  }

  private void showError(Throwable throwable) throws Exception
  {
    GamificationErrorHandler.handleTimeoutError(this, repository, throwable);
  }

  /**
   * The extras key must match the key read in setupBinding, or the view model receives 0.
   */
  public static Intent createIntent(Context context, int maxScore)
  {
    Bundle extras = new Bundle();
    extras.putInt("com.universalorlando.resort.MAX_SCORE", maxScore);
    Intent intent = new Intent(context, LeaderboardActivity.class);
    intent.putExtras(extras);
    return intent;
  }

  private void subscribeLeaderboard()
  {
    // The request runs on the io scheduler. Results are observed on the main thread so view model
    // and dialog updates happen on the UI thread.
    disposables.add(repository.fetchAccountInfo()
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> showLoading(disposable))
        .doOnError(throwable -> hideLoading(throwable))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response ->
        {
          onLeaderboardResponse(response);
        }, throwable ->
        {
          showError(throwable);
        }));
  }

  private void showMessage(String message)
  {
    viewModel.setStatus(message);
  }

  private void setupBinding()
  {
    LeaderboardBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_leaderboard);
    Bundle extras = getIntent().getExtras();
    // If the intent has no extras, or the key is absent, the maximum score becomes 0.
    int maxScore = extras != null ? extras.getInt("com.universalorlando.resort.MAX_SCORE") : 0;
    viewModel = new LeaderboardViewModel(repository.getLocationHelper(), maxScore);
    binding.setLeaderboardViewModel(viewModel);
  }

  private void setupObservers()
  {
    disposables.add(observeNotificationTitle()
        .subscribe(message ->
        {
          showMessage(message);
        }, GamificationErrorHandler::logError));

    // Emits whenever the user taps a period in the view model.
    disposables.add(viewModel.getFilterStream()
        .subscribe(timeScope ->
        {
          onPeriodChanged(timeScope);
        }, GamificationErrorHandler::logError));
  }

  private void onPeriodChanged(TimeScope timeScope)
  {
    if (leaderboardData == null)
    {
      return;
    }
    // Any scope other than the two handled cases leaves the current list as it is.
    switch (timeScope)
    {
      case ALL_TIME:
        viewModel.setEntries(leaderboardData.getAllTimeHigh(), TimeScope.ALL_TIME);
        break;
      case TODAY:
        viewModel.setEntries(leaderboardData.getDailyHigh(), TimeScope.TODAY);
        break;
    }
  }

  public void showErrorResponse(Response response)
  {
    // A null response does nothing here, so the loading indicator stays visible.
    if (response != null)
    {
      viewModel.hideLoading();
      GamificationErrorHandler.showErrorDialog(this, repository.getLocationHelper(), response);
    }
  }

  @Override
  protected String getScreenName()
  {
    return "Leaderboard";
  }

  @Override
  protected boolean shouldShowNavigation()
  {
    return true;
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Binding comes first because it creates the view model that the observers, the toolbar and
    // the fetch rely on.
    setupBinding();
    setupObservers();
    setupToolbar();
    subscribeLeaderboard();
    setToolbarTitle(getString(R.string.trivia));
    GamificationHelper.trackParksPage(universalPlayTitle, "Leaderboard", analyticsTracker);
    getLifecycle().addObserver(repository);
  }

  @Override
  public void onPause()
  {
    super.onPause();
    Timber.d("Unregistering request callback.");
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    Timber.d("Registering request callback.");
    GamificationErrorHandler.showDialogIfOffline(this, repository);
  }

  @Override
  public void onDestroy()
  {
    // Disposed before super so no subscriber runs against a destroyed activity.
    disposables.dispose();
    super.onDestroy();
  }

}
