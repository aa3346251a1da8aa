package com.talbeza.orlandoresort.controller.userinterface.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.databinding.HelpListBinding3;
import com.talbeza.orlandoresort.utils.dynamicui.DynamicUiFragment;
import com.talbeza.orlandoresort.utils.dynamicui.DynamicUiMapper;
import com.talbeza.orlandoresort.utils.dynamicui.DynamicUiStateRepository;
import com.talbeza.orlandoresort.utils.dynamicui.model.DynamicUiState;

/**
 * Guest services' contact page: the page title on the action bar and the contact guest services
 * page of the dynamic UI, whose rows call, write or open the guest services' pages.
 */
public class ContactUsFragment extends DynamicUiFragment {

    private final ContactGuestServicesModel viewModel = new ContactGuestServicesModel();

    public static ContactUsFragment newInstance(String title) {
        ContactUsFragment fragment = new ContactUsFragment();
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
        HelpListBinding3 binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_us, container, false);
        binding.setViewModel(viewModel);
        DynamicUiState page = DynamicUiStateRepository.INSTANCE.getState(DynamicUiStateRepository.PageType.CONTACT_GUEST_SERVICES);
        if (page != null && getContext() != null) {
            viewModel.getContactGuestServicesAdapter().submitList(DynamicUiMapper.INSTANCE.buildComponents(page,
                    getActionCallback(), uprContentProvider, getContext(), null, null));
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        trackPageContent(DynamicUiStateRepository.INSTANCE.getState(DynamicUiStateRepository.PageType.CONTACT_GUEST_SERVICES), null);
    }
}
