/*
 * Shows the early admission explanation screen by inflating its layout through data binding and
 * handing it a view model. The view model is created in onCreate, which the framework calls before
 * onCreateView, so binding.setHoursViewModel receives an instance and the layout can read its
 * early admission flag.
 */
package com.talbeza.orlandoresort.controller.userinterface.hours;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseFragment;
import com.talbeza.orlandoresort.databinding.HoursBinding2;

import timber.log.Timber;

public class WhatsEarlyAdmissionFragment extends BaseFragment {

    private WhatsEarlyAdmissionViewModel viewModel;

    public static WhatsEarlyAdmissionFragment newInstance() {
        return new WhatsEarlyAdmissionFragment();
    }

    private void initViewModel() {
        viewModel = new WhatsEarlyAdmissionViewModel();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViewModel();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView: savedInstanceState " + (savedInstanceState == null ? "==" : "!=") + " null");

        HoursBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.fragment_whats_early_admission, container, false);
        // A recreated fragment builds a fresh view model, which reads AppConfig again.
        binding.setHoursViewModel(viewModel);

        return binding.getRoot();
    }
}
