package com.talbeza.orlandoresort.controller.userinterface.gamification.trivia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.base.GamificationBaseActivity;
import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.GamificationCallbacks;
import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.TriviaActionHandler;
import com.talbeza.orlandoresort.controller.userinterface.gamification.leaderboard.LeaderboardActivity;
import com.talbeza.orlandoresort.dagger.AppComponentHolder;
import com.talbeza.orlandoresort.databinding.TriviaLayoutBinding;
import com.talbeza.orlandoresort.helper.GamificationNavigator;
import com.talbeza.orlandoresort.network.gamification.domain.common.TriviaContentResponse;
import com.talbeza.orlandoresort.utils.GamificationErrorHandler;
import com.talbeza.orlandoresort.utils.gamification.GamificationHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * The trivia home of a component: its quizzes with the guest's scores. A quiz opens the quiz
 * screen unless it is still locked; the footer opens the leaderboard, out of the total score the
 * quizzes offer, or reloads the home.
 */
public final class TriviaHomeActivity extends GamificationBaseActivity
        implements TriviaActionHandler, GamificationCallbacks {

    private static final String EXTRA_COMPONENT_ID = "com.talbeza.orlandoresort.EXTRA_COMPONENT_ID";

    GamificationNavigator helper;

    private final CompositeDisposable disposables = new CompositeDisposable();

    private TriviaHomeViewModel viewModel;

    private String componentId;

    public static Intent newIntent(Context context, String componentId) {
        Intent intent = new Intent(context, TriviaHomeActivity.class);
        intent.putExtra(EXTRA_COMPONENT_ID, componentId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponentHolder.getInstance(getApplicationContext()).getGamificationComponent().injectTriviaHomeActivity(this);
        componentId = getIntent().getStringExtra(EXTRA_COMPONENT_ID);

        TriviaLayoutBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_trivia_home);
        viewModel = new TriviaHomeViewModel(repository.getLocationHelper(), this);
        binding.setTriviaViewModel(viewModel);
        binding.setGamificationCallbacks(this);

        setupToolbar();
        setToolbarTitle(getString(R.string.trivia));
        if (!TextUtils.isEmpty(componentId)) {
            GamificationHelper.trackParksPage(universalPlayTitle, componentId, analyticsTracker);
        }
        getLifecycle().addObserver(repository);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GamificationErrorHandler.showDialogIfOffline(this, repository);
        // Reloaded on every resume, so the scores of a quiz just played show.
        loadHome();
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    protected String getComponentId() {
        return componentId;
    }

    private void loadHome() {
        if (TextUtils.isEmpty(componentId)) {
            return;
        }
        disposables.add(repository.fetchClaim(componentId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> viewModel.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onHomeResponse(response),
                        throwable -> {
                            viewModel.hideLoading();
                            GamificationErrorHandler.handleTimeoutError(this, repository, throwable);
                        }));
    }

    private void onHomeResponse(Response<TriviaContentResponse> response) {
        viewModel.hideLoading();
        if (GamificationErrorHandler.isSuccessful(response) && response.body() != null
                && response.body().getResult() != null) {
            viewModel.bind(response.body().getResult(), repository.getUnlockedContent().keySet());
        } else {
            GamificationErrorHandler.showErrorDialog(this, repository.getLocationHelper(), response);
        }
    }

    @Override
    public void onQuizLinkClicked(String quizId, String quizType, String subtitle, boolean locked,
                                  String category, String description) {
        if (locked) {
            if (!TextUtils.isEmpty(description)) {
                Snackbar.make(findViewById(android.R.id.content), description, Snackbar.LENGTH_LONG).show();
            }
            return;
        }
        GamificationHelper.trackScanClick(universalPlayTitle, componentId, quizId, analyticsTracker);
        helper.openShowQuiz(this, componentId, quizId);
    }

    @Override
    public void onPrimaryAction(int selection) {
        startActivity(LeaderboardActivity.createIntent(this, selection));
    }

    @Override
    public void onSecondaryAction() {
        loadHome();
    }
}
