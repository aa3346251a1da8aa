/*
 * Shows one trivia question and reports the player's answer through two Rx streams. newInstance
 * packs the question and display arguments into a Bundle. onAttach injects the analytics tracker
 * and repository, and onCreateView then builds a QuestionListViewModel from those arguments and
 * binds it. The inner handler takes answer taps and confirm clicks: the first confirm with a
 * selection submits and emits a GamificationEntry on the answer stream, and a confirm after that
 * emits true on the confirm stream.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.questions;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.GamificationActionHandler;
import com.talbeza.orlandoresort.dagger.AppComponentHolder;
import com.talbeza.orlandoresort.databinding.TriviaQuestionsBinding;
import com.talbeza.orlandoresort.helper.GamificationTheme;
import com.talbeza.orlandoresort.model.gamification.GamificationEntry;
import com.talbeza.orlandoresort.network.gamification.domain.trivia.TriviaAnswer;
import com.talbeza.orlandoresort.network.gamification.domain.trivia.TriviaQuestion;
import com.talbeza.orlandoresort.network.gamification.repository.GamificationRepository;
import com.talbeza.orlandoresort.utils.GamificationErrorHandler;
import com.talbeza.orlandoresort.utils.gamification.GamificationHelper;
import com.solranex.analytics.AnalyticsTracker;

import java.util.List;

import javax.inject.Inject;

public final class SingleAnswerQuestionFragment extends Fragment {
    @Inject AnalyticsTracker analytics;
    @Inject GamificationRepository repository;

    private TriviaQuestion quizQuestion;
    private QuestionListViewModel viewModel;
    /**
     * A PublishSubject delivers only items emitted after a subscriber joins, so the owner must
     * subscribe before the user can confirm.
     */
    private io.reactivex.subjects.PublishSubject<GamificationEntry> answerSubject = io.reactivex.subjects.PublishSubject.create();
    private io.reactivex.subjects.PublishSubject<Boolean> confirmSubject = io.reactivex.subjects.PublishSubject.create();
    private String quizComponentId;
    private String attractionName;
    private String questionNumber;
    private String totalQuestions;
    private boolean answerSubmitted;

    private GamificationActionHandler listener = new GamificationActionHandler() {
        @Override
        public void onAnswerSelected(TriviaAnswer answer) {
            // Once the answer is submitted, taps are ignored, so the shown result cannot change.
            if (viewModel.isSubmitted()) {
                return;
            }
            viewModel.selectAnswer(answer);
        }

        @Override
        public void onConfirmClicked() {
            // After submission the same button means moving on, so the click goes out on the
            // confirm stream instead of submitting again.
            if (viewModel.isSubmitted()) {
                confirmSubject.onNext(true);
                return;
            }
            if (viewModel.hasSelection()) {
                // The screen name joins the component id and the question position, for example
                // "Q7 - Question 2 of 5", matching the name sent by trackParksPage in
                // onCreateView.
                GamificationHelper.trackScanClick(
                        attractionName,
                        quizComponentId + " - Question " + questionNumber + " of " + totalQuestions,
                        "Confirm Answer",
                        analytics
                );
                // The flag and the row states are set before the entry is emitted, so a subscriber
                // reacting to the answer already sees isAnswerSubmitted return true.
                answerSubmitted = true;
                viewModel.submit();
                submitAnswers();
            } else {
                showAnswerError();
            }
        }
    };

    /**
     * Every value is read back from these arguments, so the fragment must be created through this
     * method for getArguments to return them.
     */
    public static SingleAnswerQuestionFragment newInstance(
            TriviaQuestion question,
            String answerType,
            int width,
            String quizComponentId,
            String attractionName,
            String currentQuestion,
            String totalQuestions
    ) {
        SingleAnswerQuestionFragment fragment = new SingleAnswerQuestionFragment();
        Bundle args = new Bundle();
        args.putInt("ARG_WIDTH", width);
        args.putParcelable("com.talbeza.trivia.QUIZ_QUESTION", question);
        args.putString("com.talbeza.trivia.QUESTION_TYPE", answerType);
        args.putString("ARG_QUIZ_COMPONENT_ID", quizComponentId);
        args.putString("ARG_ATTRACTION_NAME", attractionName);
        args.putString("ARG_CURRENT_QUESTION", currentQuestion);
        args.putString("ARG_TOTAL_QUESTIONS", totalQuestions);
        fragment.setArguments(args);
        return fragment;
    }

    private void submitAnswers() {
        List<String> selections = viewModel.getSelectedAnswerLabels();
        // A null list means nothing is selected, and then no entry is emitted; onConfirmClicked
        // already checks hasSelection before calling this.
        if (selections == null) {
            return;
        }
        GamificationEntry entry = new GamificationEntry(quizQuestion.getContentId(), selections);
        answerSubject.onNext(entry);
    }

    private void bindViewModel(TriviaQuestionsBinding binding) {
        Bundle arguments = getArguments();
        // This runs before onCreateView reads the analytics strings, and it uses only the
        // question, type, width and margins.
        quizQuestion = arguments.getParcelable("com.talbeza.trivia.QUIZ_QUESTION");
        String questionType = arguments.getString("com.talbeza.trivia.QUESTION_TYPE");
        // The margins are dimension resources in pixels, truncated to int, and they feed the image
        // size calculations of every row.
        int leftMargin = (int) requireActivity().getResources().getDimension(R.dimen.gamification_tile_left_margin);
        int rightMargin = (int) requireActivity().getResources().getDimension(R.dimen.gamification_tile_right_margin);
        // repository must already be injected here, which onAttach does because it runs before
        // onCreateView.
        GamificationTheme params = repository.getLocationHelper();
        viewModel = new QuestionListViewModel(
                listener,
                quizQuestion,
                params,
                questionType,
                getArguments().getInt("ARG_WIDTH"),
                leftMargin,
                rightMargin
        );
        binding.setTriviaHandler(viewModel);
    }

    private void showAnswerError() {
        Snackbar.make(
                requireActivity()
                        .getWindow()
                        .getDecorView()
                        .findViewById(android.R.id.content),
                getString(R.string.error_select_an_answer),
                Snackbar.LENGTH_SHORT)
                .show();
    }

    public boolean isAnswerSubmitted() {
        return answerSubmitted;
    }

    public io.reactivex.Observable<Boolean> getConfirmStream() {
        return confirmSubject;
    }

    public io.reactivex.Observable<GamificationEntry> getAnswerStream() {
        return answerSubject;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AppComponentHolder.getInstance(context).getGamificationComponent().injectTriviaQuestionsFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TriviaQuestionsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_multi_choice_single_answer, container, false);
        bindViewModel(binding);
        attractionName = getArguments().getString("ARG_ATTRACTION_NAME");
        quizComponentId = getArguments().getString("ARG_QUIZ_COMPONENT_ID");
        questionNumber = getArguments().getString("ARG_CURRENT_QUESTION");
        totalQuestions = getArguments().getString("ARG_TOTAL_QUESTIONS");
        GamificationHelper.trackParksPage(attractionName, quizComponentId + " - Question " + questionNumber + " of " + totalQuestions, analytics);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The offline check runs on every resume, not only the first.
        GamificationErrorHandler.showDialogIfOffline(getContext(), repository);
    }
}
