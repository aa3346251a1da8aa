package com.talbeza.orlandoresort.controller.userinterface.faq;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.databinding.FaqListBinding2;
import com.talbeza.orlandoresort.utils.dynamicui.DynamicUiFragment;
import com.talbeza.orlandoresort.utils.dynamicui.DynamicUiMapper;
import com.talbeza.orlandoresort.utils.dynamicui.DynamicUiStateRepository;
import com.talbeza.orlandoresort.utils.dynamicui.model.DynamicUiState;

/**
 * The vacation planner's FAQ: the FAQ page of the dynamic UI, its questions opening their answers,
 * under the title given.
 */
public class VacationPlannerFaqFragment extends DynamicUiFragment {

    private final FaqViewModel viewModel = new FaqViewModel();

    public static VacationPlannerFaqFragment newInstance(String title) {
        VacationPlannerFaqFragment fragment = new VacationPlannerFaqFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ARG_TITLE", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null && getLifecycleActivity() != null) {
            setActionbarTitle(bundle.getString("KEY_ARG_TITLE"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FaqListBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vacation_planner_faq, container, false);
        binding.setFaqItem(viewModel);
        DynamicUiState page = DynamicUiStateRepository.INSTANCE.getState(DynamicUiStateRepository.PageType.FAQ);
        if (page != null && getContext() != null) {
            viewModel.getFaqAdapter().submitList(DynamicUiMapper.INSTANCE.buildComponents(page, getActionCallback(),
                    uprContentProvider, getContext(), null, null));
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        trackPageContent(DynamicUiStateRepository.INSTANCE.getState(DynamicUiStateRepository.PageType.FAQ), null);
    }
}
