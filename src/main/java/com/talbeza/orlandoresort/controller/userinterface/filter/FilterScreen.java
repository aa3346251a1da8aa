package com.talbeza.orlandoresort.controller.userinterface.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.dagger.AppComponentHolder;
import com.talbeza.orlandoresort.databinding.MultiChoiceFilterBinding;
import com.solranex.analytics.AnalyticsTracker;

import org.parceler.Parcels;

/**
 * The advanced filter: a multi-choice list with clear and done. Done hands the view model, with its
 * checked rows, to the parent fragment or activity that implements {@link Callback}.
 */
public class FilterScreen extends DialogFragment implements FilterListener {

    /**
     * Receives the filter's rows when the guest taps done.
     */
    public interface Callback {
        void onFilterApplied(MultiChoiceFilterViewModel viewModel);
    }

    private static final String KEY_ARG_VIEW_MODEL = "KEY_ARG_VIEW_MODEL";

    AnalyticsTracker analyticsTracker;

    private MultiChoiceFilterViewModel viewModel;

    public static FilterScreen newInstance(MultiChoiceFilterViewModel viewModel) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_ARG_VIEW_MODEL, Parcels.wrap(viewModel));
        FilterScreen screen = new FilterScreen();
        screen.setArguments(args);
        return screen;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        AppComponentHolder.getInstance(context).getComponent().injectFilterScreen(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MultiChoiceFilterBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_advanced_filter_multi_choice, container, false);
        viewModel = getArguments() == null ? new MultiChoiceFilterViewModel()
                : Parcels.unwrap(getArguments().getParcelable(KEY_ARG_VIEW_MODEL));
        binding.setViewModel(viewModel);
        binding.setFilterListener(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (analyticsTracker != null) {
            analyticsTracker.trackPageView(null, "Explore", "Filter", viewModel.getTitle(), null, null, null, null, null, false, null);
        }
    }

    @Override
    public void onClearClicked() {
        for (int i = 0; i < viewModel.getItemCount(); i++) {
            viewModel.setItemChecked(i, false);
        }
    }

    @Override
    public void onDoneClicked() {
        Fragment parent = getParentFragment();
        if (parent instanceof Callback) {
            ((Callback) parent).onFilterApplied(viewModel);
        } else if (getActivity() instanceof Callback) {
            ((Callback) getActivity()).onFilterApplied(viewModel);
        }
        dismiss();
    }
}
