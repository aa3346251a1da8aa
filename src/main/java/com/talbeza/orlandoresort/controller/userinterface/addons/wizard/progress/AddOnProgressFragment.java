/*
 * Shows the add-on wizard's progress bar, with a subtotal and either a Next or an Add to Cart
 * button, and reports taps on those buttons to a host. onAttach finds the host, preferring the
 * parent fragment over the activity. onCreate builds one AddOnProgressViewModel with labels from
 * the TridionConfig, and onCreateView binds that model, the click handler and an
 * ObservableViewState to the layout. The public update methods write only to the model, and data
 * binding redraws the view from it. Every update method uses the model, so none may be called
 * before onCreate has run.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.progress;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsBaseFragment;
import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsState;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.mdvp.ObservableViewState;
import com.talbeza.orlandoresort.databinding.AddOnProgressBinding;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.utils.CurrencyUtils;

import timber.log.Timber;

public class AddOnProgressFragment extends AddOnsBaseFragment {
    public static final String TAG = AddOnProgressFragment.class.getSimpleName();

    /**
     * Callback set the host implements; onAttach looks for it on the parent fragment first, then
     * on the activity.
     */
    public interface OnProgressFragmentListener {
        void onNext();

        void onAddToCart();
    }

    private OnProgressFragmentListener progressListener;
    private AddOnProgressViewModel viewModel;
    private ObservableViewState mdvpState;
    /**
     * Click handler handed to the binding; it ignores its view model argument and forwards to the
     * host, dropping the tap when no host was found.
     */
    AddOnProgressListener viewListener = new AddOnProgressListener() {
        @Override
        public void onNextClicked(AddOnProgressViewModel viewModel) {
            if (progressListener != null) {
                progressListener.onNext();
            }
        }

        @Override
        public void onAddToCartClicked(AddOnProgressViewModel viewModel) {
            if (progressListener != null) {
                progressListener.onAddToCart();
            }
        }
    };

    public static AddOnProgressFragment newInstance() {
        Timber.d("newInstance");
        AddOnProgressFragment fragment = new AddOnProgressFragment();
        // Supply arguments
        Bundle arguments = new Bundle();
        // The bundle is set but left empty, so getArguments() returns an empty Bundle rather than
        // null.
        fragment.setArguments(arguments);
        return fragment;
    }

    public void setProgressVisible(boolean isVisible) {
        viewModel.setShowAProgress(isVisible);
    }

    /**
     * Reads the total from the presenter's AddOnsState, formats it with CurrencyUtils and stores
     * the text in the model; with no presenter yet the shown subtotal is left unchanged. The
     * overwrite flag goes straight to getTotalPrice.
     */
    public void updateSubtotal(boolean overwrite) {
        if (presenter != null) {
            final AddOnsState state = presenter.getAddOnsState();

            String subtotal = CurrencyUtils.formatCurrency(state.getTotalPrice(overwrite));
            viewModel.setSubtotal(subtotal);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Timber.i("onAttach");

        // The parent fragment wins when both it and the activity implement the listener; if
        // neither does, a listener kept from an earlier attach stays in place and the warning is
        // logged only while the listener is still null.
        Fragment topFragment = getParentFragment();
        if (topFragment instanceof AddOnProgressFragment.OnProgressFragmentListener) {
            progressListener = (AddOnProgressFragment.OnProgressFragmentListener) topFragment;
        } else {
            if (context instanceof AddOnProgressFragment.OnProgressFragmentListener) {
                progressListener = (AddOnProgressFragment.OnProgressFragmentListener) context;
            } else {
                if (progressListener == null) {
                    Timber.w("onAttach: neither the parent fragment or parent activity implement OnProgressFragmentListener");
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.i("onCreate");
        // Labels are copied once, here, so the model and its labels outlive onDestroyView and a
        // view rebuilt by onCreateView shows the same state.
        TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();
        viewModel = new AddOnProgressViewModel();
        viewModel.setNextLabel(tridionConfig.getNextLabel());
        viewModel.setAddToCartLabel(tridionConfig.getAddToCartLabel());
        viewModel.setSubTotalLabel(tridionConfig.getSubTotalLabel());
        mdvpState = new ObservableViewState();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.i("onCreateView");
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself; passing true would give the view a parent twice and fail.
        AddOnProgressBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_on_progress, container, false);
        binding.setViewModel(viewModel);
        binding.setProgressHandler(viewListener);
        binding.setMdvpHandler(mdvpState);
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

    /**
     * The value is forwarded unchanged; no range is checked here.
     */
    public void updateProgress(int progress) {
        viewModel.setProgress(progress);
    }

    /**
     * The two buttons are exclusive: this method and showNextButton each hide one button, show the
     * other and set only the shown button's enabled flag.
     */
    public void showAddToCartButton(boolean enabled) {
        viewModel.setShowNext(false);
        viewModel.setShowAddToCart(true);
        viewModel.setAddToCartEnabled(enabled);
    }

    /**
     * Mirror of showAddToCartButton: Next is shown with the given enabled state, and Add to Cart
     * is hidden.
     */
    public void showNextButton(boolean enabled) {
        viewModel.setShowNext(true);
        viewModel.setShowAddToCart(false);
        viewModel.setNextEnabled(enabled);
    }
}
