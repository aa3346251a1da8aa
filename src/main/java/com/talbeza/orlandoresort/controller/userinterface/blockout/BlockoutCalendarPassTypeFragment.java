/*
 * Shows the pass type page as a data-bound layout backed by its own BlockoutViewModel. onCreate
 * builds the view model, and onCreateView then binds it to the inflated layout, so that order must
 * hold. Each instance creates a fresh view model instead of receiving one.
 */
package com.talbeza.orlandoresort.controller.userinterface.blockout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseFragment;
import com.talbeza.orlandoresort.databinding.BlockoutBinding;

import timber.log.Timber;

public class BlockoutCalendarPassTypeFragment extends BaseFragment {

    private BlockoutViewModel viewModel;

    public static BlockoutCalendarPassTypeFragment newInstance() {
        Timber.d("[newInstance]");
        // Takes no arguments, so the fragment depends only on the view model it creates itself.
        return new BlockoutCalendarPassTypeFragment();
    }

    //region // > VIEW MODEL FUNCTIONS
    private void initViewModel() {
        viewModel = new BlockoutViewModel();
    }

    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which binds this view model.
        initViewModel();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView: savedInstanceState " + (savedInstanceState == null ? "==" : "!=") + " null");

        BlockoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_blockout_calendar_pass_type, container, false);
        binding.setBlockoutViewModel(viewModel);
        return binding.getRoot();
    }

}
