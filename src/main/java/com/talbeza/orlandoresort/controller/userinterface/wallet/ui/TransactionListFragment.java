/*
 * Loads the wallet's transactions over the network, then shows a filtered, sorted list of them.
 * onViewCreated calls requestTransactions, which is guarded by callInProgress. A successful
 * handleNetworkResponse stores the raw list, builds the filter if none exists and refreshes the
 * adapter. A failure retries once and then hands off to the WalletRetryCallback found in onAttach.
 * The filter dialog returns a new filter through onTransactionsFilterApplied, and row taps open
 * the detail activity. callInProgress and transactionsShown together decide whether the progress
 * bar, the empty message or the list is visible.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.config.AppConfig;
import com.talbeza.orlandoresort.controller.userinterface.dialog.DialogUtils;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.list.ListDividerDecoration;
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment;
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletRetryCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.TransactionItemViewModel;
import com.talbeza.orlandoresort.databinding.FragmentViewTransactionListBinding;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.TransactionsRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.Transaction;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletTransactionsError;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletTransactionsResponse;
import com.solranex.uprnetworking.common.NetworkUtils;
import com.solranex.uprnetworking.response.ApiResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class TransactionListFragment extends NetworkFragment implements View.OnClickListener,
    TransactionFilterDialogFragment.OnTransactionsFilterAppliedListener,
    WalletItemsAdapter.OnFilterListener {

    /**
     * True from the moment a request is queued until any response arrives; it blocks duplicate
     * requests and keeps the progress bar showing.
     */
    private boolean callInProgress;
    /**
     * Counts consecutive failed responses and is reset on success or after handing off to the
     * listener.
     */
    private int retryCount;
    private WalletItemsAdapter adapter;
    private TransactionFilter filter;
    private WalletRetryCallback listener;
    private TridionConfig config;
    /**
     * Raw, unfiltered result of the last successful response; it stays null until the first
     * success.
     */
    private List<Transaction> transactions;
    /**
     * Size of the last filtered list, read by updateEmptyState.
     */
    private int transactionsShown;
    private FragmentViewTransactionListBinding binding;

    /**
     * Refresh list of transactions based on filter.
     */
    private void refreshTransactions() {
        // The adapter is cleared and rebuilt from the raw list, so changing the filter never works
        // on already-filtered rows.
        this.adapter.clearItems();

        // filter must be non-null here; handleNetworkResponse creates it before calling this
        // method.
        List<Transaction> filtered = this.getFilteredTransactions();

        for (Transaction transaction : filtered) {
            if (transaction != null) {
                TransactionItemViewModel itemViewModel = new TransactionItemViewModel(transaction);
                this.adapter.addItem(itemViewModel);
            }
        }

        // Counts the whole filtered list, including any null entries that were not added to the
        // adapter.
        this.transactionsShown = filtered.size();

        this.updateEmptyState();
    }

    /**
     * Get filtered, sorted list of transactions
     */
    private List<Transaction> getFilteredTransactions() {
        // A new list is built, so the raw transactions keep their order and contents.
        List<Transaction> transactionList = new ArrayList<>();

        for (Transaction transaction : transactions) {
            if (filter.showTransaction(transaction)) {
                transactionList.add(transaction);
            }
        }

        // Sort items
        Collections.sort(transactionList);

        return transactionList;
    }

    /**
     * Create or retrieve local filter for transactions.
     */
    private TransactionFilter getOrCreateFilter() {

        if (this.filter != null) {
            return this.filter;
        }

        this.filter = new TransactionFilter(
            this.config.getByTimeOptions(),
            this.config.getByTimeValues(),
            this.config.getByCategoryOptions(),
            getPartyMemberNames());
        return this.filter;
    }

    /**
     * Construct a new instance of this fragment.
     *
     * @return a new instance of TransactionListFragment.
     */
    public static TransactionListFragment newInstance() {
        TransactionListFragment fragment = new TransactionListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Updates the loading and empty state UI based on the number of transactions shown.
     */
    private void updateEmptyState() {

        if (this.callInProgress) {
            this.binding.progressBar.setVisibility(View.VISIBLE);
        } else if (this.transactionsShown > 0) {
            String pageHeaderPHIntroText = config.getPageHeaderPHIntroText(this.transactionsShown);
            this.binding.subtitleView.setText(pageHeaderPHIntroText);
            this.binding.progressBar.setVisibility(View.GONE);
            this.binding.recycleView.setVisibility(View.VISIBLE);
            return;
        } else {
            this.binding.subtitleView.setText(config.getTransactionHistoryFiltersEmptyMessage());
            this.binding.progressBar.setVisibility(View.GONE);
        }

        this.binding.recycleView.setVisibility(View.GONE);
    }

    @Override
    public void onDateClicked(TransactionItemViewModel viewModel) {
        // Tapping a row's date opens ViewTransactionActivity for that row's transaction.
        startActivity(ViewTransactionActivity.newIntent(this.getContext(), viewModel.getTransaction()));
    }

    @Override
    public void handleNetworkResponse(ApiResponse apiResponse) {
        super.handleNetworkResponse(apiResponse);

        // Cleared for every response, before the type check, so the retry below can pass
        // requestTransactions' guard.
        this.callInProgress = false;

        if (apiResponse instanceof WalletTransactionsResponse) {
            WalletTransactionsResponse response = (WalletTransactionsResponse) apiResponse;
            // Success needs both a success status code and a non-null result.
            if (response.isHttpStatusCodeSuccess() && response.getResult() != null) {
                this.retryCount = 0;
                this.transactions = response.getResult();
                // The filter must exist before refreshTransactions, which calls showTransaction on
                // it.
                this.getOrCreateFilter();
                this.refreshTransactions();
            } else {
                WalletTransactionsError errorResponse = response.getNetworkErrorResponse();
                this.retryCount++;
                // The count is taken after the increment: the first failure gives 1 and triggers
                // one automatic retry, and a second failure in a row gives 2, resets the count and
                // calls listener.onRetry.
                if (this.retryCount < 2) {
                    this.requestTransactions();
                } else {
                    this.retryCount = 0;
                    this.listener.onRetry();
                }
                // After the retry is queued, callInProgress is true again, so the progress bar
                // stays on.
                this.updateEmptyState();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Timber.i("onAttach");

        // A parent fragment that implements the callback is preferred over the activity. If
        // neither implements it, a listener set earlier is kept, and with none the error is logged
        // and thrown only in debug builds.
        Fragment parentFragment = this.getParentFragment();
        if (parentFragment instanceof WalletRetryCallback) {
            this.listener = (WalletRetryCallback) parentFragment;
        } else if (context instanceof WalletRetryCallback) {
            this.listener = (WalletRetryCallback) context;
        } else if (this.listener == null) {
            RuntimeException iae = new RuntimeException(context.toString() +
                "must implement OnFragmentInteractionListener");
            Timber.e(iae,
                "onAttach: neither the parent fragment or parent activity implement OnTransactionHistoryFailedListener");
            if (AppConfig.isDebug()) {
                throw iae;
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fragment_view_transactions_filter_expand) {
            // Before the first successful load the adapter is empty and filter is null. Building a
            // filter then would read a null transactions list, so the click is dropped.
            if (this.adapter.getItemCount() == 0 && this.filter == null) {
                // ignore click
                return;
            }
            TransactionFilterDialogFragment fragment = TransactionFilterDialogFragment.newInstance(this.getOrCreateFilter());
            DialogUtils.showDialog(this.getChildFragmentManager(), fragment);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setHasOptionsMenu(true);
        this.config = CartInventoryErrors.getTridionConfig();

        // Only callInProgress is written in onSaveInstanceState, so a restored transactionsShown
        // reads back its default of 0. A restored true for callInProgress makes
        // requestTransactions in onViewCreated send nothing.
        if (savedInstanceState == null) {
            this.callInProgress = false;
            this.transactionsShown = 0;
        } else {
            this.callInProgress = savedInstanceState.getBoolean("KEY_STATE_IS_CALL_IN_PROGRESS", false);
            this.transactionsShown = savedInstanceState.getInt("KEY_STATE_NUM_TRANSACTIONS_SHOWN", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_transaction_list, container, false);
        this.binding.setConfig(config);

        View v = this.binding.getRoot();

        // The title view opens the filter dialog through onClick, which checks the filter-expand
        // view's id.
        this.binding.titleView.setOnClickListener(this);

        // Setup RecyclerView and adapter
        RecyclerView recyclerView = this.binding.recycleView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recyclerView.addItemDecoration(new ListDividerDecoration(this.getContext(), R.drawable.shape_divider_gray));
        this.adapter = new WalletItemsAdapter(config);
        // Row taps come back to this fragment through onDateClicked.
        this.adapter.setPersonListener(this);
        recyclerView.setAdapter(this.adapter);

        return v;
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
    public void onDetach() {
        super.onDetach();

        // Dropping the reference keeps the fragment from holding the parent after detach; onAttach
        // sets it again.
        if (this.listener != null) {
            this.listener = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Timber.i("onSaveInstanceState");
        outState.putBoolean("KEY_STATE_IS_CALL_IN_PROGRESS", this.callInProgress);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every new view triggers a request unless one is still marked in progress.
        // updateEmptyState then shows the progress bar for it.
        this.requestTransactions();

        this.updateEmptyState();
    }

    /**
     * Get a list of party members with retrieved transactions
     */
    public List<String> getPartyMemberNames() {
        // The HashSet removes repeated names, so the returned list has no duplicates and no
        // guaranteed order. Every transaction must be non-null and have a party member.
        Set<String> names = new HashSet<>();

        for (Transaction transaction : this.transactions) {
            names.add(transaction.getPartyMember().getFullName());
        }

        return new ArrayList<>(names);
    }

    @Override
    public void onTransactionsFilterApplied(TransactionFilter filter) {
        // Replaces the filter that getOrCreateFilter would otherwise reuse, then rebuilds the rows
        // from the raw list.
        this.filter = filter;

        this.refreshTransactions();
    }

    public void requestTransactions() {
        // Only one request at a time is queued; the flag is cleared in handleNetworkResponse.
        if (!this.callInProgress) {
            this.callInProgress = true;
            // The request builder is given this fragment.
            NetworkUtils.addRequest(new TransactionsRequest.Builder(this).build());
            NetworkUtils.startNetworkService(this.getContext());
        }
    }
}
