/*
 * Shows one personality question and reports the user's chosen answer through an RxJava stream.
 * newInstance stores the question in the fragment arguments. onCreateView injects the repository,
 * inflates the layout and builds the question adapter from that argument. Answer taps store the
 * selection and highlight it; Continue then emits the stored answer on the subject, or shows a
 * snackbar if nothing was chosen. The hosting activity subscribes to observeAnswers to move on to
 * the next step.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification.personality;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.PersonalityAnswerListener;
import com.talbeza.orlandoresort.dagger.AppComponentHolder;
import com.talbeza.orlandoresort.databinding.PersonalityBinding;
import com.talbeza.orlandoresort.network.gamification.domain.personality.PersonalityAnswer;
import com.talbeza.orlandoresort.network.gamification.domain.personality.PersonalityQuestion;
import com.talbeza.orlandoresort.network.gamification.repository.GamificationRepository;
import com.talbeza.orlandoresort.utils.GamificationErrorHandler;

/**
 * Shows one personality quiz question and emits the answer the user submits.
 */
public final class PersonalityQuestionFragment extends Fragment {

    /**
     * A PublishSubject only delivers to subscribers present at emission time, so the host must
     * subscribe before the user can press Continue.
     */
    private io.reactivex.subjects.PublishSubject<PersonalityAnswer> answerSubject;
    private PersonalityQuestion personalityQuestion;
    private PersonalityQuestionAdapter adapterViewModel;
    /**
     * Null until the first answer tap; submitAnswer checks it to decide between emitting the
     * answer and showing the error.
     */
    private PersonalityAnswer selectedAnswer;

    /**
     * Package-private so PersonalityQuestionFragmentInjector can assign it during onCreateView.
     */
    GamificationRepository repository;

    public PersonalityQuestionFragment() {
        super();
        this.answerSubject = io.reactivex.subjects.PublishSubject.create();
    }

    private PersonalityAnswerListener answerListener = new PersonalityAnswerListener() {
        @Override
        public void onContinueClicked() {
            submitAnswer();
        }

        @Override
        public void onAnswerSelected(PersonalityAnswer answer) {
            selectedAnswer = answer;
            adapterViewModel.markSelected(selectedAnswer);
        }
    };

    private void setupAdapter(PersonalityBinding binding) {
        // The key must match the one newInstance writes.
        personalityQuestion = getArguments()
                .getParcelable("com.talbeza.personality.PERSONALITY_QUESTION");

        adapterViewModel = new PersonalityQuestionAdapter(answerListener,
                personalityQuestion, repository.getLocationHelper());

        binding.setPersonalityViewModel(adapterViewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Injection has to happen before setupAdapter, which reads repository for the theme, and
        // before onResume uses it.
        AppComponentHolder.getInstance(getContext())
                .getGamificationComponent()
                .injectPersonalityQuizActivity(this);

        PersonalityBinding binding = (PersonalityBinding) androidx.databinding.DataBindingUtil.inflate(
                inflater, R.layout.fragment_personality_question, container, false);

        setupAdapter(binding);
        return binding.getRoot();
    }

    private void showSelectAnswerError() {
        // Anchored to the activity's content view; the -1 duration is Snackbar's short length.
        Snackbar.make(
                requireActivity().getWindow().getDecorView().findViewById(android.R.id.content),
                getString(R.string.error_select_an_answer),
                -1).show();
    }

    /**
     * Allows the QuizActivity to respond to observable click events from this fragment
     * .By the time the QuizActivity is notified, it can expect a
     * non-null PersonalityAnswer object/parameter
     */
    public io.reactivex.Observable<PersonalityAnswer> observeAnswers() {
        return answerSubject;
    }

    private void submitAnswer() {
        if (selectedAnswer != null) {
            // Each Continue press with an answer chosen emits that answer to the current
            // subscribers.
            answerSubject.onNext(selectedAnswer);
        } else {
            showSelectAnswerError();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, after onCreateView has injected the repository.
        GamificationErrorHandler.showDialogIfOffline(getContext(), repository);
    }

    public static PersonalityQuestionFragment newInstance(PersonalityQuestion question) {
        PersonalityQuestionFragment fragment = new PersonalityQuestionFragment();
        Bundle bundle = new Bundle();
        // The same key that setupAdapter reads back.
        bundle.putParcelable("com.talbeza.personality.PERSONALITY_QUESTION", question);
        fragment.setArguments(bundle);
        return fragment;
    }
}
