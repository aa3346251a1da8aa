package com.talbeza.orlandoresort.controller.userinterface.gamification.trivia;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.solranex.analytics.AnalyticsTracker;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.dagger.AppComponentHolder;
import com.talbeza.orlandoresort.databinding.TriviaQuestionBinding2;
import com.talbeza.orlandoresort.network.gamification.domain.common.LocationConfigResponse;
import com.talbeza.orlandoresort.network.gamification.repository.GamificationRepository;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks the guest for the name to play a trivia quiz under. The name is published on
 * aliasObservable once submitted.
 */
public final class AliasFragment extends Fragment {

    GamificationRepository repository;

    AnalyticsTracker analyticsTracker;

    private final PublishSubject<String> aliasSubject = PublishSubject.create();

    private final CompositeDisposable disposables = new CompositeDisposable();

    public static AliasFragment newInstance() {
        return new AliasFragment();
    }

    public Observable<String> aliasObservable() {
        return aliasSubject;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AppComponentHolder.getInstance(context).getGamificationComponent().injectTriviaQuestionActivity(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TriviaQuestionBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trivia_alias, container, false);
        LocationConfigResponse configuration = repository.getLocationConfiguration();
        String instructions = configuration != null && configuration.getLocationConfigResult() != null
                ? configuration.getLocationConfigResult().getAliasScreenInstructions() : null;
        AliasViewModel viewModel = new AliasViewModel(repository.getLocationHelper(), instructions, null);
        binding.setTriviaViewModel(viewModel);
        binding.setAnswerListener(() -> hideKeyboard(binding.getRoot()));
        disposables.add(viewModel.getNames().subscribe(aliasSubject::onNext));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    private void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
