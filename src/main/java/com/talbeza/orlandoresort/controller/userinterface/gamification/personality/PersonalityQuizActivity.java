/*
 * Runs a personality quiz. onCreate builds the bound view model, loads the quiz for the content id
 * passed in the intent, and shows each question in a PersonalityQuestionFragment placed in the
 * content container. Each submitted answer adds one count per personality tag it carries, then
 * advances the view model's question number. After that the activity either shows the next
 * fragment or, after the last question, opens the result screen for the most counted tag and
 * finishes. The view model's question number is the shared cursor: it starts at 1 and indexes
 * questions as number minus one.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification.personality;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.base.GamificationBaseActivity;
import com.talbeza.orlandoresort.databinding.PersonalityBinding2;
import com.talbeza.orlandoresort.network.gamification.domain.personality.PersonalityAnswer;
import com.talbeza.orlandoresort.network.gamification.domain.personality.PersonalityQuestion;
import com.talbeza.orlandoresort.network.gamification.domain.personality.PersonalityQuizResponse;
import com.talbeza.orlandoresort.network.gamification.domain.personality.PersonalityResult;
import com.talbeza.orlandoresort.utils.GamificationErrorHandler;
import com.talbeza.orlandoresort.utils.gamification.GamificationHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


/**
 * This screen is responsible for loading the quiz and displaying the questions
 * one at a time in the main content area.
 * <p>
 * When all questions are answered, the personality tag chosen most often decides
 * the result that is shown next.
 */
public final class PersonalityQuizActivity extends GamificationBaseActivity {

    /**
     * Maps each personality tag to how many answers carried it; a tag is present only after it has
     * been counted at least once.
     */
    private Map<String, AnswerCount> answerCounts;
    private io.reactivex.disposables.CompositeDisposable subscriptions;
    private PersonalityQuizViewModel viewModel;

    /**
     * Null until a successful response arrives, so showNextStep relies on handleQuizResponse
     * having run first.
     */
    private List<PersonalityQuestion> questions;
    private List<PersonalityResult> results;

    public PersonalityQuizActivity() {
        super();

        this.subscriptions = new io.reactivex.disposables.CompositeDisposable();
        this.answerCounts = new HashMap<>();
    }

    private void onAnswerSubmitted(PersonalityAnswer answer) {
        // Counts must be recorded before moving on, since the final step reads them in
        // findTopResult.
        recordAnswers(answer);

        // Advancing first means showNextStep sees the next number; for example, after the third of
        // three answers it sees 4 and shows the result.
        viewModel.nextQuestion();
        showNextStep();
    }

    private void recordAnswers(PersonalityAnswer answer) {
        String[] tags = answer.getPersonality();
        for (String tag : tags) {
            recordAnswerTag(tag);
        }
    }

    private PersonalityResult findTopResult() {
        // The first pass finds the highest count. It is zero when no tags were recorded, which
        // leaves matches empty and returns null.
        int topCount = 0;
        for (Map.Entry<String, AnswerCount> entry : answerCounts.entrySet()) {
            if (entry.getValue().getCount() > topCount) {
                topCount = entry.getValue().getCount();
            }
        }

        // The second pass collects every tag tied at that count; HashMap iteration order is
        // unspecified, hence the sort below.
        List<String> matches = new ArrayList<>();
        for (Map.Entry<String, AnswerCount> entry : answerCounts.entrySet()) {
            if (entry.getValue().getCount() == topCount) {
                matches.add(entry.getKey());
            }
        }

        if (matches.size() > 1) {
            // Use alphabetical order as a tiebreaker.
            Collections.sort(matches);
        }
        if (matches.isEmpty()) {
            return null;
        }
        // Example: counts A=2, B=2 and C=1 give matches A and B, and A wins. String ordering is
        // case-sensitive, so uppercase letters sort before lowercase ones.
        String topTag = matches.get(0);

        // The result's personality is matched ignoring case, and the first match in response order
        // wins; with no match the method returns null, and that null is passed on to the result
        // screen.
        for (PersonalityResult result : results) {
            if (result.getPersonality().equalsIgnoreCase(topTag)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Takes the Disposable only to fit the doOnSubscribe callback shape.
     */
    private void showLoading(io.reactivex.disposables.Disposable disposable) throws Exception {
        viewModel.showLoading();
    }

    /**
     * Displays any networking errors that come from the quiz API endpoint
     */
    private void handleError(Throwable throwable) throws Exception {
        GamificationErrorHandler.handleTimeoutError(this, repository, throwable);
    }

    public static Intent getStartIntent(Context context, String personalityId) {
        Intent personalityIntent = new Intent(context, PersonalityQuizActivity.class);
        Bundle personalityBundle = new Bundle();
        // Read back under the same key in loadQuiz.
        personalityBundle.putString("com.talbeza.EXTRA_CONTENT_ID", personalityId);
        personalityIntent.putExtras(personalityBundle);
        return personalityIntent;
    }

    private boolean hasMoreQuestions() {
        // questionNumber is 1-based, so with 3 questions the numbers 1 to 3 show questions and 4
        // ends the quiz; with 0 questions the first check already goes to the result.
        return viewModel.getQuestionNumber() <= questions.size();
    }

    /**
     * Loads the quiz with questions from API
     */
    private void loadQuiz() {
        // The id comes from the bundle that getStartIntent attaches; an empty or missing id skips
        // both the request and the tracking.
        String quizId = getIntent().getExtras().getString("com.talbeza.EXTRA_CONTENT_ID");
        // Set false before the request and set true once questions arrive in handleQuizResponse.
        viewModel.setLoading(false);

        if (!TextUtils.isEmpty(quizId)) {
            subscriptions.add(
                    repository.fetchPersonality(quizId)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .doOnSubscribe(disposable -> showLoading(disposable))
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(
                                    response -> handleQuizResponse(response),
                                    throwable -> handleError(throwable)));

            // GA/Analytics Tracking
            GamificationHelper.trackParksPage(universalPlayTitle, quizId, analyticsTracker);
        }
    }

    private void setSelectedId(String id) {
        viewModel.setStatus(id);
    }

    private void initBinding() {
        PersonalityBinding2 binding =
                (PersonalityBinding2) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_personality_quiz);

        viewModel = new PersonalityQuizViewModel(repository.getLocationHelper());
        // A two-stop, left-to-right gradient from the theme's highlight alt color to its tertiary
        // color, drawn behind the root layout at 70 percent opacity.
        int[] colors = {repository.getLocationHelper().getHighlightAltColor(),
                repository.getLocationHelper().getTertiaryColor()};

        GradientDrawable gradient = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT, colors);

        gradient.setCornerRadius(0f);
        binding.rootLayout.setBackground(gradient);
        binding.rootLayout.setAlpha(0.7f);
        binding.setViewModel(viewModel);
    }

    private void subscribeToSelection() {
        // Values from the title stream are pushed into the view model's status.
        subscriptions.add(
                observeNotificationTitle().subscribe(id -> setSelectedId(id),
                        throwable -> GamificationErrorHandler.logError(throwable)));
    }

    private void showNextStep() {
        if (hasMoreQuestions()) {
            // Example: question number 2 shows questions.get(1).
            showQuestionFragment(questions.get(viewModel.getQuestionNumber() - 1));
            return;
        }

        showResult();
    }

    private void showQuestionFragment(PersonalityQuestion question) {
        PersonalityQuestionFragment fragment
                = PersonalityQuestionFragment.newInstance(question);

        // Each question fragment gets its own subscription, added to the shared container and
        // disposed only in onDestroy.
        subscriptions.add(
                fragment.observeAnswers()
                        .subscribe(
                                answer -> onAnswerSubmitted(answer),
                                throwable -> GamificationErrorHandler.logError(throwable)));

        // replace removes whatever question fragment is showing before it adds the new one.
        getSupportFragmentManager().beginTransaction()
                .replace(org.cocos2dx.lib.R.id.content, fragment)
                .commit();
    }

    private void handleQuizResponse(retrofit2.Response<PersonalityQuizResponse> response) {
        if (GamificationErrorHandler.isSuccessful(response)) {
            PersonalityQuizResponse quizResponse = response.body();
            viewModel.hideLoading();
            viewModel.setLoading(true);
            // Questions and results are stored before setTotalQuestions and showNextStep, which
            // read them.
            questions = quizResponse.getResult().getQuestionLibrary();
            results = quizResponse.getResult().getPersonalityQuizResults();
            // The total must be set before any answer arrives, since nextQuestion parses it.
            viewModel.setTotalQuestions(questions.size());
            viewModel.setTitle(quizResponse.getResult().getSubTitle());
            showNextStep();
        } else {
            showError(response);
        }
    }

    private void showResult() {
        startActivity(PersonalityQuizResultActivity.getStartIntent(this, findTopResult()));
        // Finishing removes the quiz from the back stack, so Back from the result does not return
        // to the last question.
        finish();
    }

    private void recordAnswerTag(String tag) {
        AnswerCount count = answerCounts.get(tag);
        // A tag's first sighting stores a new counter that already holds 1, so only later
        // sightings increment. Example: answers tagged [A], [A, B] and [B] leave A=2 and B=2.
        if (count == null) {
            answerCounts.put(tag, new AnswerCount());
        } else {
            count.increment();
        }
    }

    public void showError(retrofit2.Response response) {
        // A null response is ignored and leaves the loading indicator as it is.
        if (response != null) {
            viewModel.hideLoading();
            GamificationErrorHandler.showErrorDialog(this, repository.getLocationHelper(), response);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        subscribeToSelection();
        setupToolbar();
        loadQuiz();
        setToolbarTitle(getString(R.string.personality_quiz));
        // The repository observes this activity's lifecycle from here on.
        getLifecycle().addObserver(repository);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the quiz request if it is still pending, along with every fragment answer
        // subscription.
        subscriptions.clear();
    }

    /**
     * Counts the answers as they are recorded.
     */
    private class AnswerCount {

        /**
         * Starts at 1 because an instance is only created when its tag is first seen.
         */
        int count = 1;

        int getCount() {
            return count;
        }

        void increment() {
            count++;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        timber.log.Timber.d("Unregistering Request Callback");
    }

    @Override
    protected void onResume() {
        super.onResume();
        timber.log.Timber.d("Registering Request Callback");
    }
}
