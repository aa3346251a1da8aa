package com.talbeza.orlandoresort.controller.userinterface.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment;
import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment;
import com.talbeza.orlandoresort.databinding.GuestFeedbackFormBinding;
import com.talbeza.orlandoresort.utils.LabelArrayAdapter;
import com.solranex.coredatalayer.model.feedback.FeedbackType;
import com.solranex.coredatalayer.model.feedback.GuestFeedbackTypeItem;
import com.solranex.coredatalayer.model.guestFeedback.GuestFeedbackBody;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * The guest feedback form: the kind of feedback (the park data's feedback types), a rating, the
 * guest's name, email and message (all three required: the send button stays off until each is
 * filled in) and a subject. Sending posts it to the park services; once they take it the form is
 * cleared.
 */
public class GuestFeedbackFragment extends NetworkFragment {

    private static final String[] RATINGS = {"5", "4", "3", "2", "1"};

    private final CompositeDisposable disposables = new CompositeDisposable();

    private GuestFeedbackViewModel viewModel;

    private GuestFeedbackFormBinding binding;

    public static GuestFeedbackFragment newInstance(int titleRes) {
        GuestFeedbackFragment fragment = new GuestFeedbackFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_ARG_TITLE", titleRes);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null && getLifecycleActivity() != null) {
            setActionbarTitle(bundle.getInt("KEY_ARG_TITLE"));
        }
        viewModel = new GuestFeedbackViewModel();
        // the form's footer states the terms the guest sends the feedback under
        viewModel.setTermsAccepted(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_guest_feedback, container, false);
        binding.setFeedbackViewModel(viewModel);
        binding.setTridionConfig(CartInventoryErrors.getTridionConfig());

        binding.categorySpinner.setAdapter(new LabelArrayAdapter<FeedbackType>(inflater.getContext(), feedbackTypes()) {
            @Override
            public String getLabel(FeedbackType item) {
                return item.getDescription() == null ? "" : item.getDescription();
            }
        });
        ArrayAdapter<String> ratings = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_spinner_item, RATINGS);
        ratings.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.subjectSpinner.setAdapter(ratings);

        disposables.add(viewModel.getSubmitRequests().subscribe(form -> send(), Timber::e));
        disposables.add(viewModel.getResetSignal().subscribe(ignored -> clearForm(), Timber::e));
        return binding.getRoot();
    }

    private List<FeedbackType> feedbackTypes() {
        List<FeedbackType> types = new ArrayList<>();
        if (coreDataLayerFacade != null && getContext() != null) {
            GuestFeedbackTypeItem item = coreDataLayerFacade.getState(getContext()).getGuestFeedbackTypeItem();
            if (item != null && item.getFeedbackTypes() != null) {
                types.addAll(item.getFeedbackTypes());
            }
        }
        return types;
    }

    private void send() {
        if (coreDataLayerFacade == null || viewModel.getSending()) {
            return;
        }
        FeedbackType type = (FeedbackType) binding.categorySpinner.getSelectedItem();
        GuestFeedbackBody body = new GuestFeedbackBody(
                viewModel.getComment(),
                (String) binding.subjectSpinner.getSelectedItem(),
                viewModel.getTrimmedMessage(),
                viewModel.getTrimmedName(),
                viewModel.getTrimmedEmail(),
                null,
                type == null ? null : type.getId());
        viewModel.setSending(true);
        disposables.add(coreDataLayerFacade.submitGuestFeedback(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    viewModel.setSending(false);
                    if (response.isSuccessful()) {
                        showMessage(R.string.guest_feedback_sent);
                        viewModel.clear();
                    } else {
                        showMessage(R.string.guest_feedback_not_sent);
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    viewModel.setSending(false);
                    showMessage(R.string.guest_feedback_not_sent);
                }));
    }

    private void clearForm() {
        viewModel.getName().set(null);
        viewModel.getEmail().set(null);
        viewModel.getMessage().set(null);
        viewModel.setComment(null);
    }

    private void showMessage(int message) {
        new AlertDialogFragment.Builder(getLifecycleActivity())
                .setText(getString(message))
                .setCancelable(true)
                .show();
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }
}
