/*
 * Fragment that shows one wallet transaction. newInstance wraps the Transaction with Parceler and
 * stores it in the arguments Bundle. onCreate unwraps it and loads the content config, and
 * onCreateView binds both to the layout through a FolioTransactionViewModel. The other lifecycle
 * overrides only call super and log through Timber. onCreate must run before onCreateView, which
 * the fragment lifecycle guarantees.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.FolioTransactionViewModel;
import com.talbeza.orlandoresort.databinding.WalletSummaryBinding;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.Transaction;

import org.parceler.Parcels;

import timber.log.Timber;

/**
 * Fragment to show an individual transaction
 */
public class TransactionDetailFragment extends NetworkFragment {

    /**
     * Content config passed to the layout binding for its text.
     */
    private TridionConfig config;
    /**
     * The transaction being shown; it stays null when the fragment has no arguments.
     */
    private Transaction transaction;
    private WalletSummaryBinding binding;

    /**
     * Create a new instance of this fragment. The transaction is passed in the arguments Bundle.
     *
     * @param transaction the Transaction object to display in the view
     * @return a new instance of {@link TransactionDetailFragment}
     */
    public static TransactionDetailFragment newInstance(Transaction transaction) {
        TransactionDetailFragment fragment = new TransactionDetailFragment();
        Bundle args = new Bundle();
        // This key must match the one read in onCreate, or the transaction is lost.
        args.putParcelable("KEY_ARG_TRANSACTION", Parcels.wrap(transaction));
        fragment.setArguments(args);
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

        this.config = CartInventoryErrors.getTridionConfig();
        // Reset first, so a fragment created without arguments passes null to the view model
        // instead of keeping a stale value.
        this.transaction = null;
        if (this.getArguments() != null) {
            this.transaction = Parcels.unwrap(this.getArguments().getParcelable("KEY_ARG_TRANSACTION"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_transaction, container, false);
        this.binding.setTridionConfig(config);
        // Built from the transaction unwrapped in onCreate; a new view model is created each time
        // the view is recreated.
        FolioTransactionViewModel viewModel = new FolioTransactionViewModel(getContext(), transaction);
        this.binding.setWalletViewModel(viewModel);

        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.i("onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
    public void onStart() {
        super.onStart();
        Timber.i("onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        Timber.i("onStop");
    }

}
