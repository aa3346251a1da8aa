/*
 * Displays label details through data binding. newInstance wraps a label spec with Parceler into
 * the fragment arguments, onCreate unwraps it into a view model, and onCreateView binds that model
 * to the inflated layout. onCreate runs before onCreateView, so the binding receives the model
 * built from the arguments.
 */
package com.talbeza.orlandoresort.controller.userinterface.virtualline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talbeza.orlandoresort.databinding.FragmentMoreInfoBinding;
import com.talbeza.orlandoresort.model.state.content.TridionLabelSpec;

import org.parceler.Parcels;

public class TridionLabelFragment extends Fragment {
    private TridionLabelViewModel viewModel;

    /**
     * The empty public constructor lets the system recreate the fragment; its spec then comes back
     * from the saved arguments.
     */
    public TridionLabelFragment() {
    }

    public static TridionLabelFragment newInstance(TridionLabelSpec spec) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(TridionLabelViewModel.KEY_ARG_TCM_ID, Parcels.wrap(spec));
        TridionLabelFragment fragment = new TridionLabelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, viewModel stays null and the layout is bound to null.
        if (getArguments() != null) {
            TridionLabelSpec spec = Parcels.unwrap(getArguments().getParcelable(TridionLabelViewModel.KEY_ARG_TCM_ID));
            viewModel = new TridionLabelViewModel(spec);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentMoreInfoBinding binding = FragmentMoreInfoBinding.inflate(inflater);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }
}
