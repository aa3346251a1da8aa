/*
 * Runs a timed trivia quiz. It loads the question list through the repository, optionally after
 * the user enters an alias. Each question is shown in a SingleAnswerQuestionFragment, each answer
 * is stamped with its elapsed time, and all answers are submitted once the list runs out.
 * Questions and answers survive recreation through the saved-instance Bundle, and a restored
 * session resumes at the first unanswered question. Three CompositeDisposables separate lifetimes:
 * quizSubscriptions holds the load request, eventSubscriptions holds event streams rebuilt on each
 * resume and cleared on pause, and subscriptions holds fragment streams, timers and the submit
 * request until onDestroy.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification.trivia;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.base.GamificationBaseActivity;
import com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.questions.SingleAnswerQuestionFragment;
import com.talbeza.orlandoresort.databinding.TriviaBinding3;
import com.talbeza.orlandoresort.model.gamification.GamificationEntry;
import com.talbeza.orlandoresort.network.gamification.domain.trivia.TriviaQuestion;
import com.talbeza.orlandoresort.network.gamification.domain.trivia.TriviaResponse;
import com.talbeza.orlandoresort.utils.GamificationErrorHandler;
import com.talbeza.orlandoresort.utils.gamification.GamificationHelper;
import com.solranex.uprnetworking.common.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

import timber.log.Timber;

public final class ShowQuizActivity extends GamificationBaseActivity {

    /**
     * Tracks question index, totals, loading state and elapsed time. It is created in bindViews,
     * which onCreate runs before any other use.
     */
    private TriviaProgressViewModel viewModel;

    /**
     * Holds only the quiz load request; onQuizResponse clears it after a successful response.
     */
    private final CompositeDisposable quizSubscriptions = new CompositeDisposable();

    private final CompositeDisposable subscriptions = new CompositeDisposable();

    private final CompositeDisposable eventSubscriptions = new CompositeDisposable();

    /**
     * Null until loaded or restored. fetchQuiz requests questions only while this is null, so
     * later onPostResume calls send no request.
     */
    private List<TriviaQuestion> questions;

    private androidx.appcompat.app.AlertDialog submitDialog;
    private androidx.appcompat.app.AlertDialog aliasDialog;

    /**
     * One entry per answered question, in order. Its size tells a restored session how many
     * questions were already answered.
     */
    private List<GamificationEntry> answers = new ArrayList<>();

    /**
     * Null until the first question is shown, which keeps onResume from starting timers before any
     * question exists.
     */
    private SingleAnswerQuestionFragment questionFragment;

    private String quizId;

    private String homeComponentId;

    // Ticks once per second on the main thread
    private Disposable slowTimer = createSlowTimer();

    // Ticks every millisecond on a computation thread
    private Disposable fastTimer = createFastTimer();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run first, because the restore block and every later step use viewModel and the
        // dialogs it creates.
        this.bindViews();
        
        // Restores the lists that onSaveInstanceState wrote under these same keys.
        if (savedInstanceState != null) {
            questions = savedInstanceState.getParcelableArrayList("com.talbeza.OUT_STATE_QUESTIONS");
            answers = savedInstanceState.getParcelableArrayList("com.talbeza.OUT_STATE_ANSWERS");
        }

        // Requires the extras that createIntent puts, under the same key strings.
        quizId = getIntent().getExtras().getString("com.talbeza.EXTRA_QUIZ_ID");
        homeComponentId = getIntent().getExtras().getString("com.talbeza.TRIVIA_HOME_COMPONENT_ID");

        // Restored questions go on at the first unanswered one, shown anew so that its answer and
        // advance streams and its timers are subscribed again.
        if (questions != null) {
            viewModel.hideLoading();
            viewModel.setTotalQuestions(questions.size());
            viewModel.setComplete(true);
            // Advances once per saved answer, so the advance inside showNextQuestion lands on the
            // next question. With two saved answers, the index moves three times in all.
            for (int i = 0; i < answers.size(); i++) {
                viewModel.advance();
            }
            showNextQuestion();
        }

        if (!TextUtils.isEmpty(quizId)) {
            GamificationHelper.trackParksPage(this.universalPlayTitle, quizId, this.analyticsTracker);
        }

        // Lets the repository receive this activity's lifecycle events.
        getLifecycle().addObserver(this.repository);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // After dispose, any disposable later added to these containers is disposed at once.
        subscriptions.dispose();
        quizSubscriptions.dispose();
        eventSubscriptions.dispose();
    }

    @Override
    public void onPause() {
        super.onPause();

        Timber.d("Unregistering request callback.");

        // clear, unlike dispose, leaves the container usable, so subscribeEvents can add to it
        // again on the next resume.
        eventSubscriptions.clear();
        // The timers stay in subscriptions but are stopped. onResume recreates them only while the
        // current question is unanswered.
        fastTimer.dispose();
        slowTimer.dispose();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();

        // Runs on every resume, so the event streams that onPause cleared are subscribed again.
        subscribeEvents();
        setupToolbar();

        this.setToolbarTitle(getString(R.string.trivia));

        // Uses an empty alias. Once questions exist this does nothing, so a request goes out only
        // until a load succeeds.
        fetchQuiz("");
    }

    @Override
    public void onResume() {
        super.onResume();

        Timber.d("Registering request callback.");

        GamificationErrorHandler.showDialogIfOffline(this, this.repository);

        // Restart timers stopped in onPause while the current question is still open
        if (slowTimer.isDisposed()
                && questionFragment != null && !questionFragment.isAnswerSubmitted()) {
            slowTimer = createSlowTimer();

            subscriptions.add(slowTimer);
        }

        if (fastTimer.isDisposed()
                && questionFragment != null && !questionFragment.isAnswerSubmitted()) {
            fastTimer = createFastTimer();

            subscriptions.add(fastTimer);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The lists are copied into ArrayLists because putParcelableArrayList takes that type. A
        // null list is skipped and is restored as null.
        if (questions != null)
            outState.putParcelableArrayList(
                    "com.talbeza.OUT_STATE_QUESTIONS",
                    new ArrayList<>(questions)
            );

        if (answers != null)
            outState.putParcelableArrayList(
                    "com.talbeza.OUT_STATE_ANSWERS",
                    new ArrayList<>(answers)
            );
    }

    /**
     * Ignores null responses. It closes the alias dialog first. For an alias error, it shows the
     * alias screen again; for any other error, it closes the submit dialog and shows a generic
     * error dialog. Responses from both the load and the submit requests arrive here.
     */
    public void handleApiError(Response<?> response) {
        if (response != null) {

            if (aliasDialog.isShowing())
                aliasDialog.dismiss();

            if (GamificationErrorHandler.handleAliasError(this, repository.getLocationHelper(), (Response<TriviaResponse>) response))
                showIntroFragment();
            else {
                submitDialog.dismiss();
                GamificationErrorHandler.showErrorDialog(this, this.repository.getLocationHelper(), response);
            }
        }
    }

    /**
     * These extra keys must match the ones onCreate reads.
     */
    public static Intent createIntent(Context context, String homeComponentId, String quizId) {
        Intent intent;
        intent = new Intent(context, ShowQuizActivity.class);

        Bundle extras = new Bundle();
        extras.putString("com.talbeza.TRIVIA_HOME_COMPONENT_ID", homeComponentId);
        extras.putString("com.talbeza.EXTRA_QUIZ_ID", quizId);

        intent.putExtras(extras);
        return intent;
    }

    /**
     * True while the current index is a valid position in questions. With 5 questions, indexes 0
     * to 4 pass and 5 ends the quiz. Requires questions to be non-null.
     */
    private boolean hasMoreQuestions() {
        return (viewModel.getCurrentIndex() <= questions.size() - 1);
    }

    /**
     * Loads only when a quiz id exists and nothing is loaded yet. The request runs on the io
     * scheduler with results on the main thread. doFinally closes the alias dialog on success,
     * error or disposal, and errors go to timeout handling.
     */
    private void fetchQuiz(String alias) {
        if (!TextUtils.isEmpty(quizId)) {

            if (questions == null) {
                viewModel.showLoading();

                quizSubscriptions.add(
                        this.repository.submitRating(quizId, alias)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doFinally(this::dismissAliasDialog)
                                .doOnError(this::onAliasError)
                                .subscribe(this::onQuizResponse, this::handleError)
                );
            }
        }
    }

    private void applyComponentId(String componentId) {
        viewModel.setStatus(componentId);
    }

    /**
     * Inflates the layout and builds the view model and both loading dialogs that the rest of the
     * activity relies on.
     */
    private void bindViews() {
        TriviaBinding3 binding = (TriviaBinding3) DataBindingUtil.setContentView(this, R.layout.activity_show_quiz);

        viewModel = new TriviaProgressViewModel(repository.getLocationHelper());
        submitDialog = GamificationErrorHandler.createLoadingDialog(
                this,
                this.repository.getLocationHelper(),
                getString(R.string.submitting_quiz_scores)
        );

        aliasDialog = GamificationErrorHandler.createLoadingDialog(
                this,
                this.repository.getLocationHelper(),
                getString(R.string.submitting_alias)
        );

        // Draws a left-to-right gradient between two location colors, with square corners, at 70%
        // opacity behind the content.
        int[] colors = {this.repository.getLocationHelper().getHighlightAltColor(), this.repository.getLocationHelper().getTertiaryColor()};

        GradientDrawable gd = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT, colors
        );
        gd.setCornerRadius(0f);

        binding.mContainer.setBackground(gd);
        binding.mContainer.setAlpha(.7f);

        binding.setTriviaHandler(viewModel);
    }

    /**
     * Three streams: titles update the view model status, trivia responses load the questions, and
     * content-id events open the alias screen.
     */
    private void subscribeEvents() {

        eventSubscriptions.add(
                observeNotificationTitle()
                        .subscribe(this::applyComponentId, GamificationErrorHandler::logError)
        );

        eventSubscriptions.add(this.repository.getTriviaSubject()
                .subscribe(this::onQuizLoaded, GamificationErrorHandler::logError)
        );

        eventSubscriptions.add(this.repository.getContentIdSubject()
                .subscribe(this::onIntroDone, GamificationErrorHandler::logError)
        );
    }

    /**
     * The emitted value is ignored; any event shows the alias screen.
     */
    private void onIntroDone(String alias) throws Exception {
        showIntroFragment();
    }

    /**
     * Each call adds a new alias subscription to subscriptions, where it stays until onDestroy.
     */
    private void showIntroFragment() {
        viewModel.hideLoading();

        final AliasFragment aliasFragment = AliasFragment.newInstance();

        subscriptions.add(aliasFragment.aliasObservable()
                .subscribe(this::onAliasSet, GamificationErrorHandler::logError)
        );

        getSupportFragmentManager()
                .beginTransaction()
                .replace(org.cocos2dx.lib.R.id.content, aliasFragment)
                .commit();
    }

    /**
     * The alias dialog stays open until the load request ends or a question screen appears.
     */
    private void onAliasSet(String alias) throws Exception {
        aliasDialog.show();

        fetchQuiz(alias);
    }

    /**
     * Advances the index, resets the per-question elapsed time and bumps the answered count. It
     * then either shows the question at the new index or, past the end, submits every answer.
     */
    private void showNextQuestion() {
        viewModel.advance();
        viewModel.resetElapsed();
        viewModel.incrementAnsweredCount();

        if (hasMoreQuestions()) {
            TriviaQuestion triviaQuestion = questions.get(
                    viewModel.getCurrentIndex()
            );

            String questionType = triviaQuestion.getQuestionType();

            // Only these two type strings show a screen. Any other type shows none, so no confirm
            // event arrives to advance further.
            switch (questionType) {
                case "multiChoiceMultiAnswer":
                    showQuestionFragment(
                            triviaQuestion,
                            "multiChoiceMultiAnswer"
                    );
                    break;
                case "multiChoiceSingleAnswer":
                    showQuestionFragment(
                            triviaQuestion,
                            "multiChoiceSingleAnswer"
                    );
                    break;
            }
        } else {
            // Stops the elapsed counter before submitting.
            slowTimer.dispose();

            // Shows the submit dialog on subscription and closes it when the request ends or
            // fails. A successful result finishes the activity.
            subscriptions.add(
                    repository.submitTriviaAnswers(
                            answers,
                            quizId,
                            homeComponentId
                    )
                            .subscribeOn(Schedulers.io())
                            .doOnSubscribe(this::onSubmitStarted)
                            .doFinally(this::dismissSubmitDialog)
                            .doOnError(this::onSubmitError)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::onSubmitResult, this::handleError)
            );

            // Records a finish event labelled with the quiz id followed by " Finish".
            GamificationHelper.trackScanClick(
                    universalPlayTitle,
                    quizId,
                    quizId + " Finish",
                    this.analyticsTracker
            );
        }
    }

    /**
     * When offline and both location objects exist, shows the connection-loss dialog instead of
     * the submit dialog. If either object is null, the submit dialog shows even when offline.
     */
    private void onSubmitStarted(Disposable disposable) throws Exception {
        if (!NetworkUtils.isNetworkAvailable(this)
                && this.repository.getLocationHelper() != null
                && this.repository.getLocationConfiguration() != null) {
            GamificationErrorHandler.showNetworkDialog(
                    this, this.repository.getLocationHelper(), this.repository.getLocationConfiguration().getLocationConfigResult().getLossOfConnection()
            );
        } else submitDialog.show();
    }

    /**
     * A successful response closes the activity; any other goes through handleApiError.
     */
    private void onSubmitResult(Response<?> response) throws Exception {
        if (GamificationErrorHandler.isSuccessful(response))
            finish();
        else handleApiError(response);
    }

    private void dismissSubmitDialog() throws Exception {
        submitDialog.dismiss();
    }

    private void onSubmitError(Throwable throwable) throws Exception {
        submitDialog.dismiss();
    }

    /**
     * Fired by the fragment's confirm stream; the Boolean value is ignored.
     */
    private void onQuestionAdvance(Boolean result) throws Exception {
        showNextQuestion();
    }

    /**
     * Each call subscribes to the new fragment's answer and confirm streams in subscriptions.
     * Earlier fragments' subscriptions stay there until onDestroy.
     */
    private void showQuestionFragment(TriviaQuestion model, String questionType) {

        if (aliasDialog.isShowing())
            aliasDialog.dismiss();

        questionFragment = SingleAnswerQuestionFragment.newInstance(
                model,
                questionType,
                super.getItemWidth(),
                quizId,
                universalPlayTitle,
                viewModel.getQuestionNumber(),
                viewModel.getTotalQuestions()
        );

        subscriptions.add(
                questionFragment.getAnswerStream()
                    .subscribe(this::addAnswer, GamificationErrorHandler::logError)
        );

        subscriptions.add(
                questionFragment.getConfirmStream()
                        .subscribe(this::onQuestionAdvance, GamificationErrorHandler::logError)
        );

        // The fragment is tagged with its class name.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(
                        org.cocos2dx.lib.R.id.content,
                        questionFragment,
                        questionFragment.getClass().getName()
                )
                .commit();

        // Stops any running timers before starting fresh ones, so no two timers of one kind tick
        // at once.
        if (!slowTimer.isDisposed())
            slowTimer.dispose();

        if (!fastTimer.isDisposed())
            fastTimer.dispose();

        fastTimer = createFastTimer();
        slowTimer = createSlowTimer();

        subscriptions.add(fastTimer);
        subscriptions.add(slowTimer);
    }

    /**
     * Reached both from the direct load response and from the repository's trivia stream. A
     * response without a question library is ignored.
     */
    private void onQuizLoaded(TriviaResponse response) {
        if (response != null
                && response.getResult() != null
                && response.getResult().getQuestionLibrary() != null) {

            questions = response.getResult().getQuestionLibrary();
            viewModel.hideLoading();
            viewModel.setTotalQuestions(questions.size());
            viewModel.setComplete(true);

            showNextQuestion();
        }
    }

    /**
     * response.body() is treated as non-null once isSuccessful passes. Quiz details are stored in the
     * repository before the questions are shown.
     */
    private void onQuizResponse(Response<TriviaResponse> response) throws Exception {
        if (GamificationErrorHandler.isSuccessful(response)) {
            if (response.body().getResult() != null)
                this.repository.setSelectedTag(response.body().getResult().getPlayerDisplayName());
            onQuizLoaded(response.body());
            // Drops the finished load subscription.
            quizSubscriptions.clear();
        } else handleApiError(response);
    }

    /**
     * Every load and submit error goes to timeout handling.
     */
    private void handleError(Throwable throwable) throws Exception {
        GamificationErrorHandler.handleTimeoutError(this, this.repository, throwable);
    }

    private void dismissAliasDialog() throws Exception {
        aliasDialog.dismiss();
    }

    private void onAliasError(Throwable error) throws Exception {
        aliasDialog.dismiss();
    }

    /**
     * Stops both timers so the stamp is the time spent on this question. The view model's elapsed
     * value is reset per question in showNextQuestion.
     */
    private void addAnswer(GamificationEntry entry) {
        slowTimer.dispose();
        fastTimer.dispose();

        entry.setTimestamp(viewModel.getElapsedTime());

        answers.add(entry);
    }

    /**
     * Runs on a computation thread, so tickMillis is called off the main thread.
     */
    private void onFastTick(Long tick) throws Exception {
        viewModel.tickMillis();
    }

    private void onSlowTick(Long tick) throws Exception {
        viewModel.incrementElapsed();
    }

    /**
     * Ticks first after one second, then every second, until disposed. The field initializer also
     * calls this, so a timer runs from construction onward.
     */
    private Disposable createSlowTimer() {
        return Observable.interval(1000L, 1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSlowTick, GamificationErrorHandler::logError);
    }

    /**
     * Ticks every millisecond, with both subscription and delivery on the computation scheduler.
     */
    private Disposable createFastTimer() {
        return Observable.interval(1L, 1L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .subscribe(this::onFastTick, GamificationErrorHandler::logError);
    }
}
