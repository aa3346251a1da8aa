/*
 * Shows the available times for an add-on and records the guest's pick in the shared AddOnsState
 * held by addOnsHost. onCreate builds the view model with selectTimeListener and seeds it from the
 * state: the stored time, optional labels and the times for the chosen date. It also sets the
 * host's next button. onCreateView then binds that view model to the inflated layout. A tap on a
 * time reaches selectTimeListener, which enables next and stores the tapped item's date back in
 * the state; the other lifecycle overrides only log.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsBaseFragment;
import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsState;
import com.solranex.globaldesign.view.decorator.GridSpacingItemDecoration;
import com.talbeza.orlandoresort.databinding.AddOnSelectTimeFragmentBinding;
import com.talbeza.orlandoresort.model.state.content.TridionLabelSpec;

import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class AddOnSelectTimeFragment extends AddOnsBaseFragment {
    private RecyclerView timesRecycler;
    private AddOnSelectTimeViewModel viewModel;
    private AddOnSelectTimeFragmentBinding binding;
    /**
     * Receives the tapped time item; each host call is guarded, so when addOnsHost is null the tap
     * changes nothing.
     */
    AddOnSelectTimeCallback selectTimeListener = new AddOnSelectTimeCallback() {
        @Override
        public void onTimeSelected(AddOnSelectTimeItemViewModel item) {
            if (addOnsHost != null) {
                addOnsHost.setNextEnabled(true);
            }

            if (addOnsHost != null) {
                addOnsHost.getAddOnsState().setSelectedTime(item.getDate());
            }
        }
    };

    /**
     * The arguments bundle is empty, because every input comes from the host's AddOnsState in
     * onCreate.
     */
    public static AddOnSelectTimeFragment newInstance() {
        Timber.d("newInstance");
        AddOnSelectTimeFragment fragment = new AddOnSelectTimeFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Timber.i("onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.i("onCreate");
        // The view model must exist before onCreateView binds it, and addOnsHost is read here
        // without a null check, so it must already be set when onCreate runs.
        viewModel = new AddOnSelectTimeViewModel(selectTimeListener);
        AddOnsState state = addOnsHost.getAddOnsState();

        Date selectedDate = state.getSelectedTime();
        viewModel.setSelectedDate(selectedDate);
        TridionLabelSpec productTridionSpec = state.getProductTridionSpec();


        if (productTridionSpec != null) {
            viewModel.setTitle(productTridionSpec.getTitle());
            viewModel.setSelectTime(productTridionSpec.getTimeSelectorHeading());
            viewModel.setDescription(productTridionSpec.getTimeSectionSummary());

        }

        List<Date> showTimesForSelectedDate = state.getShowTimesForSelectedDate();
        viewModel.updateTimes(showTimesForSelectedDate);
        // only allow moving on when the stored time is one of the available times
        if (showTimesForSelectedDate != null && selectedDate != null && showTimesForSelectedDate.contains(selectedDate)) {
            addOnsHost.setNextEnabled(true);
        } else {
            addOnsHost.setNextEnabled(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.i("onCreateView");
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = AddOnSelectTimeFragmentBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        timesRecycler = binding.timeSlotList;
        // The spacing between grid cells comes from a dimension resource converted to whole
        // pixels.
        int dimension = getResources().getDimensionPixelSize(R.dimen.extras_select_time_grid_spacing);
        timesRecycler.addItemDecoration(new GridSpacingItemDecoration(2, dimension, false));


        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.i("onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Timber.i("onDestroyView");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Timber.i("onDetach");
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.i("onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.i("onResume");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Timber.i("onSaveInstanceState");
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.i("onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        Timber.i("onStop");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Timber.i("onViewCreated");
    }
}
