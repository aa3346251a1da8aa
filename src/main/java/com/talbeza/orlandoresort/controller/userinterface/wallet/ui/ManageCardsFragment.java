package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.PaymentCardItem;
import com.talbeza.orlandoresort.databinding.WalletBinding5;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.GetPaymentCardsRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.paymentCards.GetPaymentCardsResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.paymentCards.PaymentCard;
import com.solranex.core.binding.ItemAdapter;
import com.solranex.uprnetworking.response.ApiResponse;

/**
 * The payment cards of the guest's resort charge account, fetched from the folio each time the
 * screen is opened, pulled to refresh or back from the card form; the primary card is marked. Its
 * host hears through {@link Listener} when the cards changed.
 */
public class ManageCardsFragment extends NetworkFragment {

    private static final String KEY_ARGS_IS_UNIVERSAL_PIN_AVAILABLE = "KEY_ARGS_IS_UNIVERSAL_PIN_AVAILABLE";

    private final WalletViewModel walletViewModel = new WalletViewModel();
    private final ItemAdapter adapter = new ItemAdapter(null);
    private TridionConfig tridionConfig;
    private Listener listener;

    public interface Listener {
        void onCardsChanged();
    }

    /**
     * @param args the folio bundle of ManageCardsActivity (the universal pin flag), or null
     */
    public static ManageCardsFragment newInstance(@Nullable Bundle args) {
        ManageCardsFragment fragment = new ManageCardsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        if (parent instanceof Listener) {
            listener = (Listener) parent;
        } else if (context instanceof Listener) {
            listener = (Listener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tridionConfig = CartInventoryErrors.getTridionConfig();
        WalletBinding5 binding = DataBindingUtil.inflate(inflater, R.layout.fragment_manage_cards, container, false);
        binding.setTridionConfig(tridionConfig);
        binding.setViewModel(walletViewModel);
        binding.setRefreshListener(this::loadCards);
        binding.setActionCallback(() -> startActivityForResult(ViewCardActivity.createAddCardIntent(requireContext(),
                getArguments() != null && getArguments().getBoolean(KEY_ARGS_IS_UNIVERSAL_PIN_AVAILABLE)), 0));
        binding.setDismissCallback(() -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        binding.walletList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        binding.walletList.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadCards();
    }

    /** A card saved in the form: the list is fetched again and the host told that the cards changed. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            loadCards();
            listener.onCardsChanged();
        }
    }

    private void loadCards() {
        walletViewModel.setFailed(false);
        walletViewModel.setRefreshing(true);
        sendRequest(new GetPaymentCardsRequest.Builder(this).build());
    }

    @Override
    public void handleNetworkResponse(ApiResponse response) {
        super.handleNetworkResponse(response);
        if (!(response instanceof GetPaymentCardsResponse)) {
            return;
        }
        walletViewModel.setRefreshing(false);
        if (!response.isHttpStatusCodeSuccess()) {
            walletViewModel.setFailed(true);
            return;
        }
        adapter.clearItems();
        java.util.List<PaymentCard> cards = ((GetPaymentCardsResponse) response).getPaymentCards();
        if (cards != null) {
            for (PaymentCard card : cards) {
                adapter.addItem(new PaymentCardItem(card, card.isPrimary() ? tridionConfig.getWalletPrimaryLabel() : null, card.isPrimary()));
            }
        }
        walletViewModel.setEmpty(cards == null || cards.isEmpty());
        walletViewModel.setLoaded(true);
    }
}
