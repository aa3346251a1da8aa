/*
 * Builds and keeps up the wallet home list: entitlement cards, a payment tile, "add tickets" and
 * footer tiles, and the error and empty states. It also routes taps on these tiles to other
 * screens. onActivityCreated calls loadWalletData, which queues the travel party and entitlement
 * requests and, through AppConfig.runWhenReady, reloadWalletData for cards, folio and
 * transactions; cached entitlements are drawn right after. Each response reaches
 * handleNetworkResponse, which sets per-round received and failed flags and dispatches by type;
 * folio and cards are handled together once both have arrived, and refreshRequired holds card
 * display back until transactions have arrived too. Activity results trigger either the full load
 * or only the card reload.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.config.AppConfig;
import com.talbeza.orlandoresort.config.BuildConfigUtils;
import com.talbeza.orlandoresort.config.Refreshable;
import com.talbeza.orlandoresort.config.ValueProvider;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavChildFragment;
import com.talbeza.orlandoresort.controller.userinterface.common.labels.BuyTicketsLabel;
import com.talbeza.orlandoresort.controller.userinterface.common.labels.GeneralLabel;
import com.talbeza.orlandoresort.controller.userinterface.detail.interactive.UniversalJSBridgeWebViewActivity;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseToolbarActivity;
import com.talbeza.orlandoresort.controller.userinterface.help.GuestServicesActivity;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletFormCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletScanCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.ScanEntitlementActivity;
import com.talbeza.orlandoresort.controller.userinterface.wallet.label.UniversalPayLabel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.binding.WalletFailureCardItem;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.binding.WalletLoadingCardItem;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.guestselfservice.EntitlementSummary;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.WalletEntitlementDetailsFragment.Companion.TicketViewMode;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.guestselfservice.GssActivity;
import com.talbeza.orlandoresort.controller.userinterface.wallet.universalpay.ui.AuthorizeCardDialog;
import com.talbeza.orlandoresort.controller.userinterface.wallet.universalpay.ui.UniversalPayActivity;
import com.talbeza.orlandoresort.controller.userinterface.wallet.utils.WalletUtils;
import com.talbeza.orlandoresort.controller.userinterface.wallet.utils.WalletUtils2;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.EntitlementViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.NullWalletViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.PaymentMethodViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.TicketsAndPassesViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.UniversalPayViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletFooterViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletViewModel3;
import com.talbeza.orlandoresort.databinding.WalletListBinding3;
import com.talbeza.orlandoresort.network.commerce.domain.account.request.GetTravelPartyMembersRequest;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.GetEntitlementsRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.GetPaymentCardsRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.TransactionsRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.WalletFolioRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.GetTravelPartyMemberTicketsResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletFolioResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletFolioResult;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletTransactionsResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletTravelPartyMember;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.paymentCards.GetPaymentCardsResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.paymentCards.PaymentCard;
import com.talbeza.orlandoresort.utils.web.CustomTabUtils;
import com.solranex.uprnetworking.commerce.CommerceRequest;
import com.solranex.uprnetworking.common.NetworkUtils;
import com.solranex.uprnetworking.response.ApiResponse;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Implements AuthorizeCardListener so the AuthorizeCardDialog opened from onPaymentTileClicked
 * reports back through onCancelled, onAuthorized and onRetryRequested.
 */
public class WalletFolioOverviewFragment extends BottomNavChildFragment implements AuthorizeCardDialog.AuthorizeCardListener {

    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them and acts
     * only on RESULT_OK. The codes 1001 and 1004 are matched there as literals and share the full
     * reload path with the scan code.
     */
    private static final int REQUEST_CODE_MANAGE_CARDS = 1002;
    private static final int REQUEST_CODE_VIEW_CARD = 1003;
    private static final int REQUEST_CODE_UPDATE_PIN = 1005;
    private static final int REQUEST_CODE_SCAN_ENTITLEMENT = 1006;
    private static final int REQUEST_CODE_UNIVERSAL_PAY = 1007;
    private static final int REQUEST_CODE_CHANGE_PRIMARY_CARD = 1008;
    /**
     * Extra key under which the change-primary-card result carries the chosen PaymentCard;
     * onActivityResult reads it for REQUEST_CODE_CHANGE_PRIMARY_CARD.
     */
    private static final String KEY_ARGS_CARD_SELECTED_CARD = "KEY_ARGS_CARD_SELECTED_CARD";

    public WalletFolioOverviewFragment() {
        // Required empty public constructor
    }

    /**
     * Set in onCreateView; the navigation listeners below check it for null before navigating.
     */
    private NavController navController;
    /**
     * Assigned by storeTravelParty, which never leaves it null once a folio update has run; onSkip
     * passes it to the spending limits screen and does nothing while it is still null.
     */
    private List<WalletTravelPartyMember> travelParty;
    /**
     * Latest folio and cards responses. reloadWalletData does not clear them, so a previous
     * round's objects can still be here; the received flags, not null checks alone, tell whether
     * the current round's response has arrived.
     */
    private WalletFolioResponse walletFolioResponse;
    private GetPaymentCardsResponse paymentCardsResponse;
    /**
     * Holds either the network entitlements response or the saved copy from loadCachedWallet,
     * whichever was stored last; showWalletTiles and showErrorState read its active groups.
     */
    private GetTravelPartyMemberTicketsResponse entitlementsResult;
    private WalletViewModel3 walletViewModel;
    /**
     * The loading card item taken from the view model in onCreateView; setLoading on it turns the
     * list's loading state on or off.
     */
    private WalletLoadingCardItem walletBinding;
    /**
     * Starts as the view model's own payment tile. showPaymentTile and showPaymentCards then
     * replace it with new instances and push each one through setPaymentMethod, so later setBusy
     * calls reach the tile currently shown.
     */
    private PaymentMethodViewModel paymentTileModel;
    private TridionConfig tridionConfig;
    /**
     * Primary card picked by showPaymentCards, or null when no card is primary;
     * onPaymentTileClicked does nothing while it is null, and launchUniversalPay passes it on.
     */
    private PaymentCard selectedCard;

    private boolean hasEntitlements;
    private boolean hasPrimaryCard;
    private boolean hasPin;
    /**
     * Set true only when the transactions response has a non-empty result, and set false when that
     * response fails; a successful but empty result leaves it unchanged.
     */
    private boolean paymentLoaded;
    /**
     * Stays true until storeTravelParty sees a folio result with a non-null travel party list.
     */
    private boolean travelPartyEmpty = true;
    /**
     * True from the start of each load until folio, cards and transactions have all arrived in the
     * current round, in any order. While it is true updateWalletContent does nothing, and
     * showWalletTiles and showErrorState use it to pick their branch.
     */
    private boolean refreshRequired = true;

    /**
     * Per-round arrival flags, reset by the load methods. folioReceived is set by the transactions
     * response and walletFolioReceived by the folio response.
     */
    private boolean entitlementsReceived;
    private boolean walletFolioReceived;
    private boolean folioReceived;
    private boolean cardsReceived;
    /**
     * Per-round failure flags; showErrorState combines them to choose between the load,
     * entitlement and folio error messages.
     */
    private boolean entitlementsFailed;
    private boolean folioFailed;
    private boolean cardsFailed;

    /**
     * Appended after the entitlement cards in showWalletTiles and after the loading tile in
     * loadCachedWallet, always ahead of the footer tiles.
     */
    private void addAddTicketsTiles() {
        TicketsAndPassesViewModel viewModel = new TicketsAndPassesViewModel(
                tridionConfig.getWalletEntitlementAddTicketsAndPassesTitle(),
                tridionConfig.getWalletEntitlementScanTitle(),
                tridionConfig.getWalletEntitlementPurchaseTitle());

        walletViewModel.addItem(viewModel);
    }

    /**
     * A null result or a null travel party list falls back to an empty list with travelPartyEmpty
     * true. When there are no cards, showPaymentCards reads that flag to choose between the
     * payment tile and the full empty state.
     */
    private void storeTravelParty(WalletFolioResult result) {
        if (result != null && result.getTravelParty() != null) {
            travelParty = result.getTravelParty();
            travelPartyEmpty = false;
        } else {
            travelParty = new ArrayList<>();
            travelPartyEmpty = true;
        }
    }

    /**
     * Full load: resets every received and failed flag, turns on the loading and refreshing states
     * and queues the travel party and entitlement requests. The card, folio and transactions
     * requests go out from reloadWalletData once AppConfig.runWhenReady runs it.
     */
    private void loadWalletData() {
        walletViewModel.setRefreshing(true);
        walletFolioReceived = false;
        cardsReceived = false;
        entitlementsReceived = false;
        folioReceived = false;
        hasPrimaryCard = false;
        entitlementsFailed = false;
        cardsFailed = false;
        folioFailed = false;
        refreshRequired = true;
        List<CommerceRequest> requests = new ArrayList<>();
        walletBinding.setLoading(true);
        paymentTileModel.setBusy(false);
        walletViewModel.setOffline(false);
        // Each request is built with this fragment and two retries; its response comes back to
        // handleNetworkResponse and is told apart there by type.
        GetTravelPartyMembersRequest travelPartyMembersRequest = new GetTravelPartyMembersRequest.Builder(WalletFolioOverviewFragment.this).setRetries(2).build();
        requests.add(travelPartyMembersRequest);
        GetEntitlementsRequest entitlementsRequest = new GetEntitlementsRequest.Builder(WalletFolioOverviewFragment.this).setRetries(2).build();
        requests.add(entitlementsRequest);

        // The round's folio, cards and transactions (the resort charge account) are fetched with it.
        AppConfig.runWhenReady(new Refreshable() {
            @Override
            public void refresh() {
                reloadWalletData();
            }
        });
        // Only the travel party and entitlement requests are in this list; the other three are
        // queued by reloadWalletData.
        NetworkUtils.addRequests(getContext(), requests.toArray(new CommerceRequest[requests.size()]));
    }

    /**
     * Card-only reload, used after the card, PIN and pay screens return. It resets the folio,
     * cards and transactions flags and queues those three requests, leaving entitlementsReceived,
     * entitlementsFailed and folioFailed as the last round set them. hasPrimaryCard stays false
     * until showPaymentCards finds a primary card again.
     */
    private void reloadWalletData() {
        walletViewModel.setRefreshing(true);
        walletFolioReceived = false;
        cardsReceived = false;
        folioReceived = false;
        hasPrimaryCard = false;
        cardsFailed = false;
        refreshRequired = true;
        walletBinding.setLoading(true);
        paymentTileModel.setBusy(false);
        walletViewModel.setOffline(false);
        GetPaymentCardsRequest cardRequest = new GetPaymentCardsRequest.Builder(WalletFolioOverviewFragment.this).setRetries(2).build();
        WalletFolioRequest folioRequest = new WalletFolioRequest.WalletFolioRequestBuilder(WalletFolioOverviewFragment.this).setRetries(2).build();
        TransactionsRequest request = new TransactionsRequest.Builder(WalletFolioOverviewFragment.this).setRetries(2).build();
        NetworkUtils.addRequests(getContext(), cardRequest, folioRequest, request);
    }

    /**
     * Only a BaseToolbarActivity host gets the configured wallet title; any other host is only
     * logged.
     */
    private void updateToolbarTitle() {
        if (getActivity() instanceof BaseToolbarActivity) {
            ((BaseToolbarActivity) getActivity()).setToolbarTitle(tridionConfig.getWalletTitleHome());
        } else {
            Timber.d("onCreateView: walletActivityListener is null, and was not set in onAttach. Title not updated...");
        }
    }

    /**
     * Applies folio and cards only once refreshRequired is false, so calls made before the
     * transactions response arrives are dropped. The travel party is stored first because
     * showPaymentCards reads travelPartyEmpty. The view model is then marked offline whenever a
     * primary card ended up selected.
     */
    private void updateWalletContent(WalletFolioResult result, List<PaymentCard> cards) {
        if (!refreshRequired) {
            storeTravelParty(result);
            showPaymentCards(cards, result);
            if (selectedCard != null)
                walletViewModel.setOffline(true);
        }
    }

    /**
     * Tapping the payment tile does nothing without a selected primary card. An unauthorized card
     * gets the AuthorizeCardDialog first, and so does one whose flag is null, since
     * BooleanUtils.isTrue treats null as false; an authorized card goes straight to
     * launchUniversalPay.
     */
    private void onPaymentTileClicked() {
        if (selectedCard == null)
            return;

        WalletUtils2.trackUniversalPayCrm("My Wallet Home Screen", analyticsTracker);

        if (!org.apache.commons.lang3.BooleanUtils.isTrue(selectedCard.isAuthorized())) {
            AuthorizeCardDialog dialog = AuthorizeCardDialog.AuthorizeCardDialogFactory.newInstance(selectedCard);
            dialog.show(getChildFragmentManager(), AuthorizeCardDialog.class.getSimpleName());
        } else {
            launchUniversalPay();
        }
    }

    /**
     * Starts the pay screen for selectedCard with the current hasPin; its RESULT_OK comes back as
     * REQUEST_CODE_UNIVERSAL_PAY and triggers reloadWalletData.
     */
    public void launchUniversalPay() {

        Intent intent = UniversalPayActivity.UniversalPayLauncher.createIntent(requireContext(), selectedCard, hasPin);
        startActivityForResult(intent, REQUEST_CODE_UNIVERSAL_PAY);
    }

    @Override
    public void onCancelled() { /* N/A */ }

    /**
     * The dialog authorized the card, so the local copy is replaced by its authorized form before
     * launching. A later tap then skips the dialog until a card reload replaces selectedCard.
     */
    @Override
    public void onAuthorized() {
        selectedCard = selectedCard.withAuthorized(true);
        launchUniversalPay();
    }

    /**
     * Opens the primary card picker with a slide-in animation and labels from the content
     * provider; the chosen card comes back under REQUEST_CODE_CHANGE_PRIMARY_CARD and is applied
     * by applySelectedCard.
     */
    @Override
    public void onRetryRequested() {

        ActivityOptionsCompat animOptions = ActivityOptionsCompat.makeCustomAnimation(requireContext(), R.anim.slide_in_right, R.anim.slide_out_left);

        SelectPrimaryConfig selectPrimaryConfig = new SelectPrimaryConfig(uprContentProvider.getString(UniversalPayLabel.CHANGE_ADD_CARD_TITLE.getKey()),
                uprContentProvider.getString(UniversalPayLabel.CHANGE_ADD_CARD_HEADER.getKey()),
                uprContentProvider.getString(GeneralLabel.PAYMENT_PRIMARY.getKey()),
                uprContentProvider.getString(UniversalPayLabel.CHANGE_ADD_CARD_SELECT_CARD.getKey()),
                uprContentProvider.getString(UniversalPayLabel.CHANGE_ADD_CARD_ADD_CARD.getKey()),
                hasPin, null, null, null);

        Intent intent = SelectPrimaryCardActivity.createIntent(requireContext(), selectPrimaryConfig, false, true);

        startActivityForResult(intent, REQUEST_CODE_CHANGE_PRIMARY_CARD, animOptions.toBundle());

    }

    /**
     * Dispatches each response by type after the superclass has handled it. Entitlements and
     * transactions are handled as they arrive, while folio and cards are only stored until
     * hasAllResponses is true, so whichever of those two arrives second runs handleFolioAndCards.
     * Example: cards arrive first and are only stored, then the folio branch finds both and runs
     * the handler.
     */
    @Override
    public void handleNetworkResponse(ApiResponse response) {
        super.handleNetworkResponse(response);

        if (response instanceof GetTravelPartyMemberTicketsResponse) {
            entitlementsReceived = true;
            handleEntitlementsResponse(response);
        }

        if (response instanceof WalletTransactionsResponse) {
            folioReceived = true;
            handleCardsSummaryResponse(response);
        }

        if (response instanceof WalletFolioResponse) {
            walletFolioReceived = true;
            walletFolioResponse = (WalletFolioResponse) response;
            if (hasAllResponses()) {
                handleFolioAndCards(walletFolioResponse, paymentCardsResponse);
            }
        }

        if (response instanceof GetPaymentCardsResponse) {
            cardsReceived = true;
            paymentCardsResponse = (GetPaymentCardsResponse) response;
            if (hasAllResponses())
                handleFolioAndCards(walletFolioResponse, paymentCardsResponse);
        }

        if (isWalletRefreshEnabled()) {
            walletViewModel.setRefreshing(false);
        }
    }

    /**
     * Handles the transactions response. If folio and cards are already in, this is the last of
     * the three, so refreshRequired drops. The stored folio and cards are then applied here unless
     * the cards step failed.
     */
    private void handleCardsSummaryResponse(ApiResponse response) {
        if (hasAllResponses()) {
            refreshRequired = false;
        }

        if (response.isHttpStatusCodeSuccess()) {
            folioFailed = false;

            WalletTransactionsResponse cardSummary = (WalletTransactionsResponse) response;
            if (walletFolioResponse != null && paymentCardsResponse != null && !cardsFailed) {
                updateWalletContent(walletFolioResponse.getWalletFolioResult(), paymentCardsResponse.getPaymentCards());
            }
            // A non-empty result marks payments as loaded, ends the initial load and sets the
            // payment tile busy.
            if (cardSummary.getResult() != null && !cardSummary.getResult().isEmpty()) {
                paymentLoaded = true;
                walletViewModel.dismissInitialLoad(true);
                if (paymentTileModel != null) paymentTileModel.setBusy(true);
            }
        } else {
            // A failure of this response is recorded as folioFailed, which showErrorState weighs
            // together with cardsFailed.
            folioFailed = true;
            paymentLoaded = false;

            showErrorState();
        }
    }

    /**
     * Runs once both folio and cards have arrived. If transactions came earlier, this is the last
     * of the three, so refreshRequired drops and updateWalletContent can apply the cards. Both
     * responses must succeed; hasPin is taken from the folio result when it carries a value.
     */
    private void handleFolioAndCards(WalletFolioResponse walletFolioResponse, GetPaymentCardsResponse paymentCardsResponse) {
        if (folioReceived) {
            refreshRequired = false;
        }

        if (walletFolioResponse.isHttpStatusCodeSuccess() && paymentCardsResponse.isHttpStatusCodeSuccess()) {
            cardsFailed = false;
            if (this.walletFolioResponse.getWalletFolioResult() != null && this.walletFolioResponse.getWalletFolioResult().getHasPin() != null) {
                hasPin = this.walletFolioResponse.getWalletFolioResult().getHasPin();
            }
            updateWalletContent(this.walletFolioResponse.getWalletFolioResult(), this.paymentCardsResponse.getPaymentCards());
        } else {
            cardsFailed = true;

            // showErrorState runs before hasPrimaryCard and hasPin are cleared, so its branch
            // choice still sees the earlier hasPrimaryCard value.
            showErrorState();
            hasPrimaryCard = false;
            hasPin = false;
        }
    }

    /**
     * Forwards to setRefreshing on the view model. onDetailsAction sets it when leaving for the
     * expired list and onResume clears it.
     */
    private void setRefreshing(boolean b) {
        walletViewModel.setRefreshing(b);
    }

    /**
     * Only folio and cards count here; the transactions response is tracked separately by
     * folioReceived.
     */
    private boolean hasAllResponses() {
        return walletFolioReceived && cardsReceived;
    }

    /**
     * A successful response with a null or empty active group list sets hasEntitlements false.
     * showWalletTiles then draws the empty tiles only if refreshRequired, hasPrimaryCard or
     * paymentLoaded is true, and otherwise leaves the list alone.
     */
    private void handleEntitlementsResponse(ApiResponse response) {
        if (response.isHttpStatusCodeSuccess()) {
            entitlementsFailed = false;
            entitlementsResult = (GetTravelPartyMemberTicketsResponse) response;
            hasEntitlements = entitlementsResult.getActiveEntitlementGroups() != null && !entitlementsResult.getActiveEntitlementGroups().isEmpty();

            showWalletTiles();
        } else {
            hasEntitlements = false;
            entitlementsFailed = true;

            showErrorState();
        }
    }

    /**
     * Reads entitlementsReceived through AppConfig.resolve, so handleNetworkResponse keeps the
     * refreshing indicator on until the round's entitlements response has come back.
     */
    private boolean isWalletRefreshEnabled() {
        return AppConfig.resolve(new ValueProvider<Boolean>() {
            @Override
            public Boolean getValue() {
                return entitlementsReceived;
            }
        });
    }

    /**
     * Retry queues the network load first and then redraws from the cache, also forcing the
     * refreshing indicator on. Because of this order, the cached tiles replace the list right
     * after the requests are queued.
     */
    private void onRetryClicked() {
        loadWalletData();
        hasPrimaryCard = false;
        walletViewModel.dismissInitialLoad(true);
        walletBinding.setLoading(true);
        walletViewModel.setEmpty(false);
        walletViewModel.setRefreshing(true);
        paymentTileModel.setBusy(false);
        loadCachedWallet();
    }

    /**
     * Swipe refresh draws the cached tiles before queuing the full load, the reverse order of
     * onRetryClicked; loadWalletData turns the refreshing indicator on.
     */
    private void onRefreshRequested() {
        loadCachedWallet();

        hasPrimaryCard = false;

        walletBinding.setLoading(true);
        walletViewModel.setEmpty(false);
        walletViewModel.dismissInitialLoad(true);
        paymentTileModel.setBusy(false);
        loadWalletData();
    }

    /**
     * Redraws from the saved entitlement groups in WalletUtils.INSTANCE. With active groups it
     * draws them through showWalletTiles. Otherwise it replaces the list with a loading tile, the
     * add tickets tile and the footer tiles until the network responses redraw it.
     */
    private void loadCachedWallet() {
        entitlementsResult = WalletUtils.INSTANCE.getSavedEntitlementGroups();

        if (entitlementsResult != null
                && entitlementsResult.getActiveEntitlementGroups() != null
                && !entitlementsResult.getActiveEntitlementGroups().isEmpty()) {

            hasEntitlements = true;
            showWalletTiles();
        } else {
            hasEntitlements = false;


            walletViewModel.clearItems();

            // Show loading tile
            WalletLoadingCardItem loadingTile = new WalletLoadingCardItem(161);
            loadingTile.setLoading(true);
            walletViewModel.addItem(loadingTile);

            walletViewModel.dismissInitialLoad(true);
            this.walletBinding.setLoading(true);
            paymentTileModel.setBusy(false);

            addAddTicketsTiles();

            addFooterTiles();
        }
    }

    /**
     * Bound to the layout as its callback in onCreateView. Each method tracks the tap and opens
     * the matching receipts, card, spending limit, card management or PIN screen.
     */
    private final WalletFormCallback folioCallbacks = new WalletFormCallback() {

        @Override
        public void onCancel() {
            WalletUtils2.trackViewReceiptsClick(analyticsTracker);
            Context context = getContext();
            Intent intent = ViewTransactionListActivity.newIntent(context);
            startActivity(intent);
        }

        @Override
        public void onSubmit(String id, String label) {

            // An empty id with the "no primary card" label set by showPaymentCards opens the
            // primary card picker instead of the card editor. Any other label with an empty id
            // opens the editor to enter a card. In this branch the label must be non-null.
            if (id == null || id.isEmpty()) {
                if (label.equals(tridionConfig.getWalletHomeTilePaymentNoPrimaryContent())) {
                    Intent selectIntent = SelectPrimaryCardActivity.createIntent(getContext(),
                            new SelectPrimaryConfig(tridionConfig.getWalletPaymentChoosePrimaryTitle(),
                                    tridionConfig.getWalletPaymentChoosePrimaryMessage(),
                                    tridionConfig.getWalletPrimaryLabel(),
                                    tridionConfig.getWalletPaymentChoosePrimaryCTA(),
                                    null,
                                    hasPin,
                                    tridionConfig.getWalletPaymentChoosePrimaryTitleVoiceOver(),
                                    tridionConfig.getWalletPaymentChoosePrimaryMessageVoiceOver(),
                                    tridionConfig.getWalletPaymentChoosePrimaryCTAVoiceOver()), true, false);
                    startActivityForResult(selectIntent, REQUEST_CODE_VIEW_CARD);
                    return;
                } else {
                    WalletUtils2.trackEnterPaymentMethodClick(analyticsTracker);
                }
            } else {
                WalletUtils2.trackEditCardClick(analyticsTracker);
            }
            // The id may be null or empty here; the edit screen gets it with hasPin, and its
            // result under REQUEST_CODE_VIEW_CARD reloads only when it reports a card added or
            // updated.
            Intent intent = ViewCardActivity.createEditCardIntent(getContext(), id, hasPin);
            startActivityForResult(intent, REQUEST_CODE_VIEW_CARD);
        }

        @Override
        public void onSkip() {
            WalletUtils2.trackSpendingLimitsClick(analyticsTracker);
            // travelParty is wrapped with Parceler so the list can go into the bundle under
            // BUNDLE_ARGS_TPM.
            if (travelParty != null && navController != null) {
                Bundle args = new Bundle();
                args.putParcelable("BUNDLE_ARGS_TPM", Parcels.wrap(travelParty));
                navController.navigate(R.id.fragment_wallet_spending_limits, args);
            }
        }

        @Override
        public void onReset() {
            WalletUtils2.trackChangeAddCardClick(analyticsTracker);
            Context context = getContext();
            Intent intent = ManageCardsActivity.createIntentWithArgs(context, hasPin);
            startActivityForResult(intent, REQUEST_CODE_MANAGE_CARDS);
        }

        @Override
        public void onToggle(boolean state) {
            WalletUtils2.trackChangePinClick(analyticsTracker);
            // The toggle state goes to the PIN screen as is; a RESULT_OK from it reloads cards and
            // folio.
            Intent intent = ChangePinActivity.createIntent(getContext(), state, 0);
            startActivityForResult(intent, REQUEST_CODE_UPDATE_PIN);
        }
    };

    /**
     * Handles taps on the entitlement cards and wallet tiles given to WalletViewModel3 in
     * onCreateView. The scan actions share REQUEST_CODE_SCAN_ENTITLEMENT, whose result runs the
     * full load.
     */
    AbstractWalletActionFragment entitlementListener = new AbstractWalletActionFragment() {

        @Override
        void onEntitlementAction() {
            WalletUtils2.trackScanTicketsClick(analyticsTracker);
            Context context = getContext();
            startActivityForResult(ScanEntitlementActivity.createIntent(context, 1), REQUEST_CODE_SCAN_ENTITLEMENT);
        }

        @Override
        public void onNext() {
            WalletUtils2.trackScanMoreTicketsClick(analyticsTracker);
            Context context = getContext();
            startActivityForResult(ScanEntitlementActivity.createIntent(context, 1), REQUEST_CODE_SCAN_ENTITLEMENT);
        }

        @Override
        public void onPartyMemberAdded(EntitlementViewModel viewModel) {
            // A null model is ignored; otherwise its details are summarized and shown in
            // GssActivity.
            if (viewModel != null) {
                EntitlementSummary summary = new EntitlementSummary(viewModel.getDetails(), uprContentProvider);
                startActivity(GssActivity.createIntent(getContext(), summary));
            }
        }

        @Override
        void onDetailsAction() {
            WalletUtils2.trackViewUsedExpiredClick(analyticsTracker);
            if (navController != null) {
                navController.navigate(R.id.fragment_wallet_expired);
                setRefreshing(true);
            }
        }

        @Override
        public void onBack() {
            WalletUtils2.trackPurchaseMoreTicketsClick(analyticsTracker);
            openTicketPurchase(false);
        }

        @Override
        public void onPartyMemberRemoved(EntitlementViewModel model) {
            // Opens the details screen for this model in the active ticket view mode.
            if (navController != null) {
                Bundle args = WalletEntitlementDetailsFragment.Companion.createArguments(model, false,
                        TicketViewMode.ACTIVE.getKey());
                navController.navigate(R.id.fragment_wallet_entitlement_details, args);
            }
        }

        @Override
        void onFirstAction() {
            WalletUtils2.trackPurchaseTicketsClick(analyticsTracker);
            openTicketPurchase(true);
        }

        @Override
        void onShareAction() {
            WalletUtils2.trackContactGuestServicesClick(analyticsTracker);
            startActivity(new Intent(getActivity(), GuestServicesActivity.class));
        }

        @Override
        void onRemoveAction() {
            WalletUtils2.trackPurchaseTicketsClick(analyticsTracker);
            openTicketPurchase(true);
        }

        // Opened for result, so a RESULT_OK under REQUEST_CODE_MANAGE_CARDS reloads the cards.
        // onCloseAction opens the same screen without a result and triggers no reload.
        @Override
        void onRefreshAction() {
            WalletUtils2.trackAddPaymentMethodClick(analyticsTracker);

            Intent intent = ViewCardActivity.createAddCardIntent(getContext(), hasPin);
            startActivityForResult(intent, REQUEST_CODE_MANAGE_CARDS);
        }

        @Override
        void onSelectAction() {
            WalletUtils2.trackScanTicketsClick(analyticsTracker);
            Context context = getContext();
            startActivityForResult(ScanEntitlementActivity.createIntent(context, 1), REQUEST_CODE_SCAN_ENTITLEMENT);
        }

        @Override
        public void onScanComplete() {
            // After a scan both loads run, the network one first, so cached entitlements are
            // redrawn while the new responses are pending.
            loadWalletData();
            loadCachedWallet();

            walletViewModel.dismissInitialLoad(true);
            walletBinding.setLoading(true);
        }

        @Override
        void onCloseAction() {
            WalletUtils2.trackAddPaymentMethodClick(analyticsTracker);

            Context context = getContext();
            Intent intent = ViewCardActivity.createAddCardIntent(context, hasPin);
            startActivity(intent);
        }
    };

    /**
     * These lambdas only forward to private methods, so the binding set up in onCreateView can
     * reach them.
     */
    private final UniversalPayViewModel.ClickListener paymentTileListener = () -> {
        onPaymentTileClicked();
    };

    /**
     * Nothing opens when the configured tickets URL is empty. Otherwise it opens either in the
     * in-app web view or in a custom tab, depending on BuildConfigUtils.
     */
    private void openTicketPurchase(boolean isFirstAction) {
        AppConfig.runWhenReady(new Refreshable() {
            @Override
            public void refresh() {
                // Runs inside AppConfig.runWhenReady and reads the URL from the core data state at
                // that moment instead of keeping it in a field.
                String ticketUrl = coreDataLayerFacade.getState(getContext()).getTicketWebStoreUrl();
                if (!TextUtils.isEmpty(ticketUrl)) {
                    if (BuildConfigUtils.useJsBridge()) {
                        Intent intent = UniversalJSBridgeWebViewActivity.createIntent(getActivity(), uprContentProvider.getString(BuyTicketsLabel.HOLLYWOOD_BUY_TICKETS_TITLE.getKey()), ticketUrl, null);
                        startActivity(intent);
                    } else {
                        startActivity(CustomTabUtils.createCustomTabIntent(requireContext(), ticketUrl));
                    }
                }
            }
        });
    }

    private WalletScanCallback retryListener = () -> {
        onRetryClicked();
    };

    private SwipeRefreshLayout.OnRefreshListener refreshListener = () -> {
        onRefreshRequested();
    };

    /**
     * Applies the card chosen in the picker locally, with no network round. A card whose id
     * matches is replaced by the chosen one, and all others are marked non-primary; with no match
     * the chosen card is appended. Example: [A primary, B] with chosen B' gives [A non-primary,
     * B']. Both paymentCardsResponse and walletFolioResponse must already be set.
     */
    private void applySelectedCard(PaymentCard card) {

        List<PaymentCard> cards = paymentCardsResponse.getPaymentCards();
        List<PaymentCard> updatedCards = new ArrayList<>();
        boolean hasMatch = false;

        for (PaymentCard existingCard : cards) {
            // A card with a null id never matches, so a chosen card with a null id is always
            // appended.
            if (existingCard.getId() != null && existingCard.getId().equals(card.getId())) {
                hasMatch = true;
                updatedCards.add(card);
                continue;
            }

            updatedCards.add(existingCard.withPrimary(false));
        }

        if (!hasMatch)
            updatedCards.add(card);

        paymentCardsResponse = paymentCardsResponse.copy(updatedCards);

        // updateWalletContent still skips this while refreshRequired is true.
        updateWalletContent(walletFolioResponse.getWalletFolioResult(), paymentCardsResponse.getPaymentCards());

        // An authorized card goes straight to the pay screen; otherwise only the tile is updated.
        if (org.apache.commons.lang3.BooleanUtils.isTrue(card.isAuthorized()))
            launchUniversalPay();

    }

    /**
     * Ticket-related codes run the full load, while card, PIN and pay codes run only the card
     * reload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == android.app.Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001:
                case 1004:
                case REQUEST_CODE_SCAN_ENTITLEMENT:
                    loadWalletData();
                    break;
                case REQUEST_CODE_VIEW_CARD:
                    // The card reload runs only when the result reports a card added or updated;
                    // otherwise the list stays as it is.
                    if (data.getBooleanExtra("KEY_ARGS_CARD_ADDED", false)
                            || data.getBooleanExtra("KEY_ARGS_CARD_UPDATED", false)
                            || data.getBooleanExtra("KEY_ARGS_CARD_UPDATED", false)) {
                        reloadWalletData();
                    }
                    break;
                case REQUEST_CODE_UNIVERSAL_PAY:
                case REQUEST_CODE_MANAGE_CARDS:
                case REQUEST_CODE_UPDATE_PIN:
                    reloadWalletData();
                    break;
                case REQUEST_CODE_CHANGE_PRIMARY_CARD:
                    // A chosen card in the extras is applied locally, and the switch breaks out
                    // early. A missing extras bundle, or a value that is not a PaymentCard, falls
                    // back to reloadWalletData.
                    if (data != null && data.getExtras() != null) {
                        Parcelable parcelable = data.getExtras().getParcelable(KEY_ARGS_CARD_SELECTED_CARD);
                        if (parcelable instanceof PaymentCard) {
                            applySelectedCard((PaymentCard) parcelable);
                            break;
                        }
                    }
                    reloadWalletData();
                    break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.i("onCreate: savedInstanceState " + (savedInstanceState == null ? "==" : "!=") + " null");

        // Account tracking runs only on a fresh creation, not when the fragment is recreated from
        // saved state.
        if (savedInstanceState == null) {
            WalletUtils2.trackCrmAccount("My Wallet Home Screen", analyticsTracker);
        }
    }

    /**
     * Builds the view and everything the load methods use: the config object, the view model, its
     * loading item and its payment tile. The fragment lifecycle runs this before onActivityCreated
     * calls loadWalletData.
     */
    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        navController = NavHostFragment.findNavController(this);

        // Inflate and bind view references
        WalletListBinding3 view = DataBindingUtil.inflate(inflater, R.layout.fragment_view_wallet, container, false);
        // The labels for all tiles and error messages come from this config object.
        tridionConfig = CartInventoryErrors.getTridionConfig();

        // Create the view model
        UniversalPayViewModel summaryViewModel = new UniversalPayViewModel(R.drawable.ic_qr_code, uprContentProvider.getString(
                UniversalPayLabel.TILE_UNIVERSAL_PAY.getKey()));
        // The view model gets entitlementListener for card actions and the pay summary model,
        // which carries the QR icon and the configured tile label.
        walletViewModel = new WalletViewModel3(entitlementListener, summaryViewModel);
        // Assign viewmodel

        view.setViewModel(walletViewModel);
        view.setCallback(folioCallbacks);
        view.setListener(retryListener);
        view.setSummaryViewModel(paymentTileListener);
        view.setRefreshListener(refreshListener);

        // loadWalletData, the response handlers and showErrorState later switch these two
        // references between their loading and busy states.
        walletBinding = walletViewModel.getDebounceBinding();

        paymentTileModel = walletViewModel.getPaymentMethod();

        return view.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar title is applied again each time the fragment resumes.
        updateToolbarTitle();

        setRefreshing(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Page tracking runs only when the host is a BottomNavActivity.
        if (getActivity() instanceof BottomNavActivity) {
            bottomNavActivityViewModel.trackPage("My Wallet Home Screen");
        }
    }

    /**
     * The error card pairs the general error message with the specific description chosen by
     * showErrorState.
     */
    private WalletFailureCardItem createErrorState(String description) {
        return new WalletFailureCardItem(tridionConfig.getWalletGeneralErrorMessage(), description);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Starts the full network load and then draws the cached entitlements right away, so the
        // list is not blank while the requests run.
        loadWalletData();

        walletViewModel.setEmpty(false);
        walletViewModel.dismissInitialLoad(true);
        loadCachedWallet();
    }

    /**
     * The used/expired and guest services tiles close each list built by loadCachedWallet,
     * showWalletTiles and showEmptyTiles.
     */
    private void addFooterTiles() {
        // Add used/expired footer tile
        WalletFooterViewModel usedExpiredFooter = new WalletFooterViewModel(6, 0, tridionConfig.getWalletHomeLabelUsedExpired());
        walletViewModel.addItem(usedExpiredFooter);

        // Add guest services footer tile
        WalletFooterViewModel guestServicesFooter = new WalletFooterViewModel(7, 0, tridionConfig.getWalletGuestServicesTitle());
        walletViewModel.addItem(guestServicesFooter);
    }

    /**
     * Empty state: purchase and scan tiles, then the footer tiles. With showPayment it also adds
     * the add payment tile and clears the initial load and offline states. Each caller clears the
     * list first.
     */
    private void showEmptyTiles(boolean showPayment) {
        // Add "purchase" tile
        NullWalletViewModel purchaseViewModel = new NullWalletViewModel(1,
                R.drawable.venueicons_ticketoffice, tridionConfig.getWalletPurchaseTicketsTitle(),
                tridionConfig.getWalletPurchaseTicketsContentBody());

        // Add "scan" tile
        NullWalletViewModel scanViewModel = new NullWalletViewModel(3,
                R.drawable.ic_add_ticket, tridionConfig.getWalletScanTitle(),
                tridionConfig.getWalletScanContentBody());


        walletViewModel.addItem(purchaseViewModel);
        walletViewModel.addItem(scanViewModel);

        if (showPayment) {
            NullWalletViewModel addPaymentViewModel = createAddPaymentTile();
            walletViewModel.dismissInitialLoad(false);
            walletViewModel.setOffline(false);
            walletViewModel.addItem(addPaymentViewModel);
        }

        addFooterTiles();
    }

    /**
     * Used only by showEmptyTiles(true), which runs when there are no cards, no travel party, no
     * entitlements and no loaded payments.
     */
    private NullWalletViewModel createAddPaymentTile() {
        return new NullWalletViewModel(5, R.drawable.ic_credit_card,
                tridionConfig.getWalletAddPaymentTitle(), tridionConfig.getWalletAddPaymentContentBody());
    }

    /**
     * Rebuilds the list from entitlementsResult. Without a context or active groups, it draws the
     * empty tiles only when refreshRequired, hasPrimaryCard or paymentLoaded is true, and
     * otherwise leaves the current items in place.
     */
    private void showWalletTiles() {
        if (entitlementsResult == null)
            return;

        if (getContext() != null && entitlementsResult.getActiveEntitlementGroups() != null && !entitlementsResult.getActiveEntitlementGroups().isEmpty()) {
            // clear loading tile
            walletViewModel.clearItems();

            walletViewModel.setItems(WalletUtils2.buildEntitlementCards(entitlementsResult.getActiveEntitlementGroups(), uprContentProvider,
                    coreDataLayerFacade.getState(getContext()), false));

            // add payment tile if no cards exist
            if (walletFolioResponse != null && walletFolioResponse.getWalletFolioResult() != null && walletFolioResponse.getWalletFolioResult().getCards() != null && walletFolioResponse.getWalletFolioResult().getCards().isEmpty() && folioReceived && !hasPrimaryCard) {
                // The empty payment tile is added only when the folio result lists no cards,
                // transactions have arrived and no primary card was found.
                showPaymentTile(walletFolioResponse.getWalletFolioResult());
            }

            // Add "add" tile
            addAddTicketsTiles();

            addFooterTiles();
        } else if (refreshRequired || hasPrimaryCard || paymentLoaded) {
            // empty
            walletViewModel.clearItems();
            showEmptyTiles(false);
        }
    }

    /**
     * Turns off loading and busy and marks the list empty, then picks a case from the failure
     * flags: both sources failed, only entitlements failed, or only folio, cards or transactions
     * failed.
     */
    private void showErrorState() {

        walletBinding.setLoading(false);
        paymentTileModel.setBusy(false);
        walletViewModel.setEmpty(true);

        // Card data and entitlements both failed: empty tiles are drawn only if entitlementsResult
        // holds no active groups, and the load error is shown.
        if ((cardsFailed || folioFailed) && entitlementsFailed) {
            if (entitlementsResult == null || entitlementsResult.getActiveEntitlementGroups() == null || entitlementsResult.getActiveEntitlementGroups().isEmpty()) {
                walletViewModel.clearItems();
                showEmptyTiles(false);
            }
            String errorMessage = tridionConfig.getWalletLoadErrorMessage();
            walletViewModel.setFilterBinding(createErrorState(errorMessage));

            walletViewModel.dismissInitialLoad(false);
            walletViewModel.setOffline(false);
            return;
        }

        // Only entitlements failed. Without entitlements, the list is cleared and redrawn empty
        // only while refreshRequired or hasPrimaryCard is true. With entitlements, the cards stay
        // and only the payment tile's busy state changes.
        if (entitlementsFailed) {
            String errorMessage = tridionConfig.getWalletEntitlementErrorMessage();
            walletViewModel.setFilterBinding(createErrorState(errorMessage));

            if (!hasEntitlements) {
                if (refreshRequired || hasPrimaryCard) {
                    walletViewModel.clearItems();
                    if (!refreshRequired)
                        paymentTileModel.setBusy(true);
                } else {
                    return;
                }
            } else {
                if (refreshRequired) {
                    paymentTileModel.setBusy(false);
                } else {
                    paymentTileModel.setBusy(true);
                }
                return;
            }
        } else {
            // Entitlements did not fail, so a folio, cards or transactions failure caused this
            // call. Existing entitlement cards are kept; otherwise the list is redrawn empty.
            walletViewModel.dismissInitialLoad(false);
            walletViewModel.setOffline(false);
            String errorMessage = tridionConfig.getWalletFolioErrorMessage();
            walletViewModel.setFilterBinding(createErrorState(errorMessage));

            if (!hasEntitlements) {
                walletViewModel.clearItems();
            } else {
                return;
            }
        }

        showEmptyTiles(false);
    }

    /**
     * Installs a payment tile that shows the empty card text. hasPrimaryCard is cleared first, so
     * the tile is built with no primary card. hasPin comes from the folio result when it carries a
     * value, and the tile's PIN flag is also set once payments have loaded.
     */
    private void showPaymentTile(@Nullable WalletFolioResult result) {
        hasPrimaryCard = false;

        if (result != null && result.getHasPin() != null) {
            hasPin = result.getHasPin();
        }

        paymentTileModel = new PaymentMethodViewModel(R.drawable.ic_credit_card, tridionConfig.getWalletEntitlementPaymentMethod(), 0, false, tridionConfig.getWalletEntitlementPaymentEmpty(), hasPin || paymentLoaded, tridionConfig.getWalletEntitlementPaymentReceipt(), tridionConfig.getWalletEntitlementSpendingLimit(), tridionConfig.getWalletEntitlementManagePayment(), hasPrimaryCard, true, false, null);
        walletViewModel.setPaymentMethod(paymentTileModel);
        walletViewModel.dismissInitialLoad(true);

        walletBinding.setLoading(false);
        paymentTileModel.setBusy(true);
    }

    /**
     * Looks for the first primary card. Null entries are skipped, and each card whose primary flag
     * is not true installs the "no primary card" tile, which a later primary card replaces.
     * Example: [A non-primary, B primary] first shows the no-primary tile, then B's tile, with
     * selectedCard set to B. When entitlements are shown it stops there; otherwise it redraws
     * through showWalletTiles.
     */
    private void showPaymentCards(List<PaymentCard> paymentCards, WalletFolioResult folioResult) {
        boolean cardFound = false;

        if (paymentCards != null && !paymentCards.isEmpty()) {
            walletBinding.setLoading(false);
            for (PaymentCard paymentCard : paymentCards) {
                if (paymentCard != null) {


                    if (!org.apache.commons.lang3.BooleanUtils.isTrue(paymentCard.isPrimary())) {

                        if (folioResult != null && folioResult.getHasPin() != null)
                            hasPin = folioResult.getHasPin();

                        paymentTileModel.setCardNumber(tridionConfig.getWalletHomeTilePaymentNoPrimaryContent());
                        // The no-primary text is set on the current tile and then read back into
                        // the new tile built from it.
                        paymentTileModel = new PaymentMethodViewModel(R.drawable.ic_credit_card, tridionConfig.getWalletEntitlementPaymentMethod(), 0, false, paymentTileModel.getCardNumber(), hasPin || paymentLoaded, tridionConfig.getWalletEntitlementPaymentReceipt(), tridionConfig.getWalletEntitlementSpendingLimit(), tridionConfig.getWalletEntitlementManagePayment(), true, true, false, null);
                        walletViewModel.setPaymentMethod(paymentTileModel);
                        walletViewModel.dismissInitialLoad(true);
                        walletBinding.setLoading(false);
                        paymentTileModel.setBusy(true);
                        continue;
                    }

                    selectedCard = paymentCard;
                    cardFound = true;
                    int paymentLogo = R.drawable.ic_credit_card;
                    int count = paymentCards.size();
                    // Label example: type "Visa" and last four "1234" give "Visa" and "•••• 1234"
                    // on two lines.
                    String labelText = paymentCard.getCardType() + "\n" + "•••• " + paymentCard.getLastFour();

                    // The upper-cased type is checked against these names in order, and the first
                    // match picks the logo; an unmatched or null type keeps the generic card icon.
                    if (paymentCard.getCardType() != null) {
                        if (paymentCard.getCardType().toUpperCase().contains("VISA")) {
                            paymentLogo = R.drawable.cc_visa;
                        } else if (paymentCard.getCardType().toUpperCase().contains("MASTERCARD")) {
                            paymentLogo = R.drawable.cc_mastercard;
                        } else if (paymentCard.getCardType().toUpperCase().contains("EXPRESS")) {
                            paymentLogo = R.drawable.cc_amex;
                        } else if (paymentCard.getCardType().toUpperCase().contains("DISCOVER")) {
                            paymentLogo = R.drawable.cc_discover;
                        } else if (paymentCard.getCardType().toUpperCase().contains("CLUB")) {
                            paymentLogo = R.drawable.cc_dinersclub;
                        } else if (paymentCard.getCardType().toUpperCase().contains("JAPANESE")) {
                            paymentLogo = R.drawable.cc_jcb;
                        }
                    }

                    hasPrimaryCard = true;
                    // count is the size of the whole list, non-primary cards included, and count >
                    // 1 is passed as its own flag. The PIN flag prefers the folio result's value,
                    // else the stored hasPin.
                    paymentTileModel = new PaymentMethodViewModel(paymentLogo, tridionConfig.getWalletEntitlementPaymentMethod(), count, count > 1, labelText, folioResult != null && folioResult.getHasPin() != null ? folioResult.getHasPin() : hasPin, tridionConfig.getWalletEntitlementPaymentReceipt(), tridionConfig.getWalletEntitlementSpendingLimit(), tridionConfig.getWalletEntitlementManagePayment(), hasPrimaryCard, true, true, paymentCard.getId());
                    walletViewModel.setPaymentMethod(paymentTileModel);
                    walletViewModel.dismissInitialLoad(true);
                    paymentTileModel.setBusy(true);
                    break;

                }
            }

            // With no primary card, selectedCard is cleared, so taps on the pay tile are ignored.
            if (!cardFound)
                selectedCard = null;

            if (hasEntitlements) {
                return;
            }
        } else {
            selectedCard = null;
            // With no cards, the payment tile is still shown if payments have loaded, a travel
            // party exists or entitlements exist; otherwise the whole list becomes the empty state
            // with the add payment tile.
            if (paymentLoaded || !travelPartyEmpty || hasEntitlements) {
                showPaymentTile(folioResult);
            } else {
                walletViewModel.clearItems();
                showEmptyTiles(true);
                return;
            }

            if (hasEntitlements) {
                return;
            }
        }

        // Reached only when hasEntitlements is false; showWalletTiles then draws the empty tiles
        // or leaves the list, depending on refreshRequired, hasPrimaryCard and paymentLoaded.
        showWalletTiles();
    }

}
