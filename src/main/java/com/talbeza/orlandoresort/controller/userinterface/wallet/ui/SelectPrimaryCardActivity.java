/*
 * Lets the user pick which saved payment card is primary and reports the choice back to the caller
 * through the activity result. onCreate reads the extras built by createIntent, binds the layout
 * to a WalletViewModel2 and queues a card-list request. Responses come back through
 * handleNetworkResponse: a card-list response fills the list, and a wallet-status response (after
 * a set-primary request) either shows a message that finishes the activity or, when authorization
 * is required, re-marks the list locally and may open AuthorizeCardDialog. The selected card, id
 * and label are shared by the list callback, the response handler and setSelectionResult.
 * setSelectionResult can run several times before finishing, and each call replaces the previous
 * result.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterCtaViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterListener;
import com.talbeza.orlandoresort.controller.userinterface.dialog.DialogHost;
import com.talbeza.orlandoresort.controller.userinterface.dialog.DialogUtils;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.list.ListDividerDecoration;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;
import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment;
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletListCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.universalpay.ui.AuthorizeCardDialog;
import com.talbeza.orlandoresort.controller.userinterface.wallet.utils.WalletUtils2;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.CardItemViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletViewModel2;
import com.talbeza.orlandoresort.databinding.WalletRefreshBinding;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.GetPaymentCardsRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.SetPrimaryCardRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletStatusResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.paymentCards.GetPaymentCardsResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.paymentCards.PaymentCard;
import com.talbeza.orlandoresort.utils.analytics.AnalyticsHelper;

import com.solranex.uprnetworking.common.NetworkUtils;
import com.solranex.uprnetworking.response.ApiResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class SelectPrimaryCardActivity extends BaseNetworkActivity implements DialogHost.DialogButtonListener, AuthorizeCardDialog.AuthorizeCardListener {

    private static final String KEY_ARGS_SELECT_PRIMARY_CONFIG = "KEY_ARGS_SELECT_PRIMARY_CONFIG";
    private static final String KEY_ARGS_CARD_UPDATE_REQUIRED = "KEY_ARGS_CARD_UPDATE_REQUIRED";
    private static final String KEY_ARGS_CARD_AUTHORIZATION_REQUIRED = "KEY_ARGS_CARD_AUTHORIZATION_REQUIRED";
    /**
     * Keys of the extras that setSelectionResult puts into the returned Intent. The three keys
     * above are only used on the incoming Intent.
     */
    private static final String KEY_ARGS_CARD_UPDATED = "KEY_ARGS_CARD_UPDATED";
    private static final String KEY_ARGS_CARD_SELECTED_CARD = "KEY_ARGS_CARD_SELECTED_CARD";
    /**
     * Matched in onActivityResult so that only a finished add-card screen triggers a reload.
     */
    private static final int REQ_CODE_ADD_PAYMENT_CARD = 101;

    /**
     * Read from the incoming Intent and null when the extra is absent. The views and view model
     * are only built when it is present.
     */
    private SelectPrimaryConfig selectPrimaryConfig;
    private TridionConfig tridionConfig;

    private WalletViewModel2 viewModel;

    /**
     * Current selection. It is filled from the view model's checked card in populateCards and from
     * a row tap in onItemSelected, and cleared in resetSelection.
     */
    private String selectedCardLabel;
    private String selectedCardId;
    private PaymentCard selectedCard;
    /**
     * When true, a back press asks for confirmation instead of finishing.
     */
    private boolean cardUpdateRequired;
    /**
     * Set once a card was added. From then on, every card-list load reports the primary card as
     * the result.
     */
    private boolean newCardAdded;
    /**
     * When true, a successful set-primary response goes through the local re-marking and
     * authorization path instead of the confirmation message.
     */
    private boolean authorizationRequired;

    /*===========================================================
     LIFECYCLE
     ===========================================================*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Timber.i("onCreate: savedInstanceState " + (savedInstanceState == null ? "==" : "!=") + " null");
        // Loaded before anything else because resetSelection, the list callback and the dialogs
        // read their texts from it.
        tridionConfig = CartInventoryErrors.getTridionConfig();

        // Get the arguments
        Intent args = getIntent();
        selectPrimaryConfig = args.getParcelableExtra(KEY_ARGS_SELECT_PRIMARY_CONFIG);
        cardUpdateRequired = args.getBooleanExtra(KEY_ARGS_CARD_UPDATE_REQUIRED, false);
        authorizationRequired = args.getBooleanExtra(KEY_ARGS_CARD_AUTHORIZATION_REQUIRED, false);

        // Toolbar and layout depend on the config, so they are skipped when it is missing.
        if (null != selectPrimaryConfig) {
            // Set up the toolbar and the view
            setToolbarTitle(selectPrimaryConfig.getActionBarTitle());
            setToolbarContentDescription(selectPrimaryConfig.getActionBarTitleContDes());
            setUpViews();
        }

        // Get cards
        loadPaymentCards();

        // Records the screen visit for analytics under the same screen name used by the click
        // tracking below.
        WalletUtils2.trackCrmAccount("Choose Primary Payment Method", analyticsTracker);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The toolbar home arrow goes through onBackPressed, so the refresh lock and the
        // confirmation rule apply to it too.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        // Returns false even when the home item was handled.
        return false;
    }

    /*===========================================================
     CONFIG
     ===========================================================*/

    /**
     * Creates and returns an Intent to use to start an instance of this Activity
     * @param packageContext package context (suggested to use the Activity's context)
     * @param config configuration properties for the UI
     * @param cardUpdateRequired if true, leaving without a selection asks for confirmation
     * @param authorizationRequired if true, the selected card may have to be authorized
     * @return the Intent to use to start an instance of this Activity
     */
    public static Intent createIntent(Context packageContext, SelectPrimaryConfig config, boolean cardUpdateRequired, boolean authorizationRequired) {
        Intent intent = new Intent(packageContext, SelectPrimaryCardActivity.class);
        intent.putExtra(KEY_ARGS_SELECT_PRIMARY_CONFIG, config);
        intent.putExtra(KEY_ARGS_CARD_UPDATE_REQUIRED, cardUpdateRequired);
        intent.putExtra(KEY_ARGS_CARD_AUTHORIZATION_REQUIRED, authorizationRequired);
        return intent;
    }

    // Primary cards sort first
    private static int comparePrimaryCards(PaymentCard firstCard, PaymentCard secondCard) {
        // The arguments are swapped, so the order is descending: true before false. A null
        // isPrimary counts as false. For example, first primary and second not gives
        // compare(false, true) = -1, so the first card sorts ahead.
        return Boolean.compare(org.apache.commons.lang3.BooleanUtils.isTrue(secondCard.isPrimary()), org.apache.commons.lang3.BooleanUtils.isTrue(firstCard.isPrimary()));
    }


    /**
     * Rebuilds the list from scratch; clearing first keeps reloads from duplicating rows.
     */
    private void populateCards(List<PaymentCard> cards) {

        // Load list into adapter
        viewModel.clearItems();

        if (!cards.isEmpty()) {

            // Sorts the passed list in place. Collections.sort is stable, so non-primary cards
            // keep the order in which they arrived.
            Collections.sort(cards, (firstCard, secondCard) ->
                    SelectPrimaryCardActivity.comparePrimaryCards(firstCard, secondCard));

            for (PaymentCard card : cards) {
                CardItemViewModel model = new CardItemViewModel(card, selectPrimaryConfig.getPrimaryPaymentLabel());
                viewModel.addItem(model);

                // Only after a card was added is the primary card published as the result right
                // away. If no card is primary, no result is set here.
                if (org.apache.commons.lang3.BooleanUtils.isTrue(card.isPrimary()) && newCardAdded) {
                    setSelectionResult(card);
                }
            }

            // The stored selection is taken from whichever card the view model reports as checked,
            // overwriting any earlier tap.
            PaymentCard currentPrimary = viewModel.getCheckedCard();
            if (currentPrimary != null) {
                selectedCardLabel = currentPrimary.getDisplayName();
                selectedCardId = currentPrimary.getId();
                selectedCard = currentPrimary;
            }

            viewModel.setCardsVisible(true);
            viewModel.setCardsVisible(true);
            viewModel.setSubmitEnabled(true);
            viewModel.setStatusText(selectPrimaryConfig.getPrimaryCTAText());
        } else {
            // An empty list is handled like a failed load.
            resetSelection();
        }
    }

    /**
     * Shows the manage-payment error text, hides the list and disables submit.
     * setSelectionResult(null) leaves RESULT_OK with no extras, so the caller sees no updated-card
     * flag.
     */
    private void resetSelection() {
        // no cards loaded
        selectedCardLabel = null;
        selectedCardId = null;
        selectedCard = null;
        viewModel.setStatusText(tridionConfig.getWalletPaymentManagePaymentError());
        viewModel.setCardsVisible(false);
        viewModel.setSubmitEnabled(false);
        setSelectionResult(null);
    }

    /*===========================================================
     DATA LOAD AND MODIFY
     ===========================================================*/
    WalletListCallback cardListener = new WalletListCallback() {
        // Submit action: sends a set-primary request with the stored card id. Its answer comes
        // back as a WalletStatusResponse in handleNetworkResponse.
        @Override
        public void onLoad() {
            Timber.d("Button clicked.");

            requestPrimaryCard(SelectPrimaryCardActivity.this.selectedCardId);

            AnalyticsHelper.trackClick(
                    "Choose Primary Payment Method",
                    "Choose Primary Payment Method",
                    SelectPrimaryCardActivity.this.analyticsTracker);
        }

        // Only reacts when the text equals the error message that resetSelection shows. It then
        // reloads with the content disabled until handleNetworkResponse re-enables it.
        @Override
        public void onTextEntered(String text) {
            if (text.equals(tridionConfig.getWalletPaymentManagePaymentError())) {
                viewModel.setRefreshing(true);
                viewModel.setContentEnabled(false);
                loadPaymentCards();
            }
        }

        // Keeps a single checked row by clearing every check before checking the tapped one.
        // Nothing is sent to the server until onLoad.
        @Override
        public void onItemSelected(CardItemViewModel item) {
            Timber.d("Item is clicked.");
            viewModel.clearSelection();
            item.setChecked(true);
            SelectPrimaryCardActivity.this.selectedCard = item.getPaymentCard();
            SelectPrimaryCardActivity.this.selectedCardId = item.getCardId();
            SelectPrimaryCardActivity.this.selectedCardLabel = item.getPaymentCard().getDisplayName();
        }
    };

    /**
     * Queues the request and then starts the service; the result arrives in handleNetworkResponse.
     * Setting refreshing first also blocks onBackPressed until that response is handled.
     */
    private void loadPaymentCards() {
        viewModel.setRefreshing(true);
        NetworkUtils.addRequest(new GetPaymentCardsRequest.Builder(this).build());
        NetworkUtils.startNetworkService(this);
    }

    /**
     * Same queue-then-start pattern as loadPaymentCards, carrying the chosen card id.
     */
    private void requestPrimaryCard(String key) {
        viewModel.setRefreshing(true);
        NetworkUtils.addRequest(new SetPrimaryCardRequest.Builder(this).setCardId(key).build());
        NetworkUtils.startNetworkService(this);
    }

    /**
     * The result code is RESULT_OK in both branches, so callers tell a chosen card apart by
     * KEY_ARGS_CARD_UPDATED. The returned card is the value of withPrimary(true), so it is flagged
     * primary even if the list copy was not.
     */
    private void setSelectionResult(PaymentCard selectedCard) {
        Intent data = new Intent();
        if (selectedCard != null) {
            PaymentCard returnCard = selectedCard.withPrimary(true);
            Bundle extras = new Bundle();
            extras.putBoolean(KEY_ARGS_CARD_UPDATED, true);
            extras.putParcelable(KEY_ARGS_CARD_SELECTED_CARD, returnCard);
            data.putExtras(extras);
        }
        setResult(RESULT_OK, data);
    }

    /*===========================================================
     LAYOUT SETUP
     ===========================================================*/
    FooterListener footerListener = this::onAddCardClicked;

    private FooterCtaViewModel createFooterButton() {
        // Button label and description both use the secondary CTA text.
        FooterCtaViewModel footerViewModel = new FooterCtaViewModel(5, R.drawable.ic_arrow_right_blue, selectPrimaryConfig.getSecondaryCTAText(), selectPrimaryConfig.getSecondaryCTAText());
        footerViewModel.setBackgroundColor(R.color.primary);

        // The footer is hidden when the secondary CTA text is null or empty.
        viewModel.setFooterVisible(selectPrimaryConfig.getSecondaryCTAText() != null && !TextUtils.isEmpty(selectPrimaryConfig.getSecondaryCTAText()));

        return footerViewModel;
    }

    /**
     * Swipe-to-refresh reloads the card list through the same path as the first load.
     */
    SwipeRefreshLayout.OnRefreshListener refreshListener = this::loadPaymentCards;

    /**
     * Sets up a basic {@link RecyclerView} layout
     */
    private void setUpViews() {
        // This activity's main view
        final WalletRefreshBinding walletListViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_primary_card);
        // The view model and the binding get the same callback, so row taps and the submit button
        // both reach cardListener.
        viewModel = new WalletViewModel2(cardListener);
        viewModel.setHeaderText(selectPrimaryConfig.getHeaderText());
        walletListViewBinding.setWalletViewModel(viewModel);
        walletListViewBinding.setWalletCallbacks(cardListener);
        walletListViewBinding.setFooterCallback(footerListener);
        walletListViewBinding.setRefreshListener(refreshListener);
        // Runs after the view model exists, because createFooterButton sets the footer visibility
        // on it.
        walletListViewBinding.setFooterState(createFooterButton());

        RecyclerView recyclerView = walletListViewBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ListDividerDecoration(this, R.drawable.shape_divider_gray));
    }

    @Override
    public void handleNetworkResponse(ApiResponse apiResponse) {
        super.handleNetworkResponse(apiResponse);

        // Cleared for every response before branching, so a failure also unlocks back presses and
        // the content.
        viewModel.setRefreshing(false);
        viewModel.setContentEnabled(true);

        if (apiResponse instanceof GetPaymentCardsResponse) {
            if (apiResponse.isHttpStatusCodeSuccess()) {
                GetPaymentCardsResponse getPaymentCardsResponse = (GetPaymentCardsResponse) apiResponse;
                List<PaymentCard> cards = getPaymentCardsResponse.getPaymentCards();
                populateCards(cards);
            } else {
                // A failed card load hides the list and clears the selection.
                resetSelection();
            }
        }
        else if (apiResponse instanceof WalletStatusResponse) {
            // Needs both a success status code and a non-null body; anything else shows the
            // choose-primary error.
            if (apiResponse.isHttpStatusCodeSuccess() && apiResponse.getNewResponse().body() != null) {
                if (authorizationRequired && selectedCard != null) {
                    // Marks the list locally instead of fetching it again. Only the card whose id
                    // equals the selected id becomes primary, and cards with a null id become
                    // non-primary. For example, A primary with B selected gives A false and B
                    // true, and populateCards then sorts B first.
                    List<PaymentCard> cards = viewModel.getCards();
                    List<PaymentCard> updatedCards = new ArrayList<>();
                    for (PaymentCard card : cards) {
                        updatedCards.add(
                                card.getId() != null && card.getId().equals(selectedCard.getId()) ?
                                        card.withPrimary(true):card.withPrimary(false)
                        );
                    }

                    populateCards(updatedCards);
                    // Publishes the selection now, so the caller receives it even if the
                    // authorization dialog is left some other way. onCancelled replaces it with no
                    // card.
                    setSelectionResult(selectedCard);
                    // A null isAuthorized counts as not authorized and opens the dialog, whose
                    // callbacks (onAuthorized, onCancelled) finish the activity. An authorized
                    // card skips straight to onAuthorized.
                    if (selectedCard != null && !org.apache.commons.lang3.BooleanUtils.isTrue(selectedCard.isAuthorized())) {
                        AuthorizeCardDialog.AuthorizeCardDialogFactory.newInstance(selectedCard).show(getSupportFragmentManager(), AuthorizeCardDialog.class.getSimpleName());
                    } else if (selectedCard != null && org.apache.commons.lang3.BooleanUtils.isTrue(selectedCard.isAuthorized())) {
                        onAuthorized();
                    }
                } else {
                    // Without the authorization path, a message naming the selected card is shown,
                    // and dismissing it finishes the activity.
                    new AlertDialogFragment.Builder(this)
                            .setText(tridionConfig.getSu20(selectedCardLabel))
                            .setIconRes(0)
                            .setCancelable(true)
                            .setOnDismissListener((dialog) -> {
                                finishAfterDialog(dialog);
                            }).show();
                }
            } else {
                // On failure the activity stays open so the user can try again.
                showErrorDialog(tridionConfig.getWalletPaymentChoosePrimaryError());
            }
        }
    }

    private void finishAfterDialog(DialogInterface di) {
        // Records the current selection before finishing, so the caller gets the card once the
        // message is dismissed.
        setSelectionResult(selectedCard);
        SelectPrimaryCardActivity.this.finish();
    }

    // Add payment card button click
    private void onAddCardClicked(int richContentId) {
        //LOG
        WalletUtils2.trackAddNewCardClick("Choose Primary Payment Method", analyticsTracker);

        // Start creating card
        Intent createPaymentCardIntent = ViewCardActivity.createIntent(
                SelectPrimaryCardActivity.this, selectPrimaryConfig.isPinAvailable(), true);
        // The result comes back in onActivityResult under this request code.
        startActivityForResult(createPaymentCardIntent, REQ_CODE_ADD_PAYMENT_CARD);
    }

    private void showErrorDialog(String message) {
        new AlertDialogFragment.Builder(this)
                .setText(message)
                .setIconRes(1)
                .setCancelable(true)
                .show();
    }

    @Override
    public void onDialogNegativeClick(DialogInterface dialogInterface, int role) {
        // Only the back-press confirmation, which uses role 100, is handled.
        if (role == 100) {
            dialogInterface.dismiss();
        }
    }

    @Override
    public void onDialogPositiveClick(DialogInterface dialogInterface, int role) {
        if (role == 100) {
            // Finishes without setting a result here. The caller gets whatever setSelectionResult
            // last set, or RESULT_CANCELED if it never ran.
            SelectPrimaryCardActivity.this.finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful add-card screen triggers a reload.
        if (requestCode == REQ_CODE_ADD_PAYMENT_CARD && resultCode == RESULT_OK) {
            loadPaymentCards(); // updates cards list, fires default card result
            // Read later in populateCards when the card-list response is handled, so the new
            // primary card is returned.
            newCardAdded = true;
        }
    }

    @Override
    public void onDialogCancel(DialogInterface dialogInterface, int role) {
    }

    @Override
    public void onBackPressed() {
        // While a request is pending, back is ignored.
        if (viewModel.isRefreshing()) {
            // don't allow activity finish while progress bar in progress
            return;
        }

        if (!cardUpdateRequired) {
            finish();
        } else {
            // Uses role 100, which the dialog callbacks above check for.
            DialogUtils.showConfirmDialog(getSupportFragmentManager(), null,
                    tridionConfig.getWalletPaymentChoosePaymentSkip(),
                    getResources().getString(R.string.alert_dialog_ok),
                    getResources().getString(R.string.alert_dialog_cancel),
                    100);
        }
    }

    @Override
    public void onCancelled() {
        // Authorization was declined, so no card is reported before finishing.
        setSelectionResult(null);
        SelectPrimaryCardActivity.this.finish();
    }

    @Override
    public void onAuthorized() {
        // Expects a non-null selection, which both callers in this file ensure. The reported card
        // is the value of withAuthorized(true).
        setSelectionResult(selectedCard.withAuthorized(true));
        finish();
    }

    @Override
    public void onRetryRequested() { }
}
