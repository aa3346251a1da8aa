/*
 * Shows a form that adds a new wallet payment card or edits an existing one, picking the mode by
 * whether a card id argument is present. After the view is created it loads the guest profile,
 * fills the billing address spinner, then loads the card list and, when editing, fills the form
 * from the matching card. The click callback starts the save, update, primary-change and delete
 * flows, many of them through confirmation or card-picker dialogs that call back into this class.
 * Server replies arrive in handleNetworkResponse, which passes each one by its type to a handler.
 * Flags such as cardChanged, primaryChecked, deleting and deletedPrimary carry state between these
 * steps.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.account.address.AddressInformationActivity;
import com.talbeza.orlandoresort.controller.userinterface.account.address.AddressViewModel;
import com.talbeza.orlandoresort.controller.userinterface.checkout.AddressSpinnerAdapter;
import com.talbeza.orlandoresort.controller.userinterface.checkout.CardDetailsViewModel;
import com.talbeza.orlandoresort.controller.userinterface.checkout.CountryStateOptions;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.dialog.CardListDialogFragment;
import com.talbeza.orlandoresort.controller.userinterface.dialog.DialogHost;
import com.talbeza.orlandoresort.controller.userinterface.dialog.DialogUtils;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment;
import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment;
import com.talbeza.orlandoresort.controller.userinterface.utils.CardUtils;
import com.talbeza.orlandoresort.controller.userinterface.utils.UiUtils;
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletClickCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.utils.WalletUtils2;
import com.talbeza.orlandoresort.databinding.FragmentViewCardBinding;
import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.model.state.account.AddressHolder;
import com.talbeza.orlandoresort.model.state.country_state.CountryStateProvider;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.Address;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.GuestProfile;
import com.talbeza.orlandoresort.network.commerce.domain.account.request.CreateGuestProfileRequest;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.GuestProfileResponse;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.AddCardRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.EditCardRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.GetCardDetailsRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.SetPrimaryCardRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.WalletCardsRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.EditCardResult;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletCardIdResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletCardIdResult;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletCardsResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletEditCardError;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletEditCardResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletErrorInfo;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletFolioCard;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletGenericResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletStatusResponse;

import com.solranex.uprnetworking.common.NetworkUtils;
import com.solranex.uprnetworking.response.ApiResponse;
import com.solranex.uprnetworking.response.HttpStatusUtils;

import com.talbeza.orlandoresort.utils.analytics.AnalyticsHelper;

import io.card.payment.CardType;
import io.card.payment.CreditCard;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements the spinner, validation, dialog-button and date-picker callbacks, so each of those
 * widgets reports straight back to this fragment; the lifecycle methods near the end wire them up.
 */
public class ViewCardFragment extends NetworkFragment implements
        AdapterView.OnItemSelectedListener,
        CardFormViewModel.ValidationListener,
        DialogHost.DialogButtonListener,
        DateSpinnerDialogFragment.OnDateSelectedListener {
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult; they
     * must stay distinct so each result reaches its own branch.
     */
    private static final int REQUEST_CODE_CARD_SCAN = 0x65;
    private static final int REQUEST_ADD_ADDRESS = 0x66;

    /**
     * Set by the primary and secondary click callbacks and by a picked expiry date. It makes a
     * primary change also validate and send the card edit, and it counts as an unsaved change.
     */
    private boolean cardChanged;
    /**
     * Set whenever onValidationChanged runs and never cleared here; it sends the update button
     * down the primary-card path and counts as an unsaved change.
     */
    private boolean primaryChecked;
    /**
     * Set when the delete button is pressed. Later it makes onCardSelected set deletedPrimary, and
     * it makes onDeleteCardResponse skip the list reload.
     */
    private boolean deleting;
    /**
     * Read by onEditCardResponse to choose between the new-primary message and the plain success
     * message.
     */
    private boolean deletedPrimary;
    /**
     * True while a spinner selection is being made by code rather than by the user, so
     * onItemSelected keeps the card hints; it survives recreation through onSaveInstanceState.
     */
    private boolean serverSelectionPending;

    /**
     * Billing address id sent with add and edit requests. It comes from the spinner, from the card
     * being edited, or from the address screen's result.
     */
    private String selectedAddressId;
    /**
     * Card id taken from the arguments; null means a new card is being added.
     */
    private String cardId;

    private TridionConfig tridionConfig;
    private CountryStateOptions countryData;
    private CardFormViewModel viewModel;
    private LoadingViewModel loadingState;
    private ViewCardListener listener;
    private FragmentViewCardBinding binding;
    private CheckBox primaryCheckBox;
    private AddressSpinnerAdapter addressAdapter;
    private GuestProfile guestProfile;
    /**
     * Last card list from the server; stays null until onCardsResponse gets a non-null result.
     */
    private List<WalletFolioCard> cards;
    /**
     * Card chosen to become primary, set by onValidationChanged, the picker dialog or the two-card
     * delete path. A non-null value makes save and update send a set-primary request first.
     */
    private WalletFolioCard primaryCard;
    /**
     * Server copy of the card whose id equals cardId, found in onCardsResponse; stays null for a
     * new card.
     */
    private WalletFolioCard selectedCard;
    /**
     * Spinner position last chosen by code; hasUnsavedChanges compares it with
     * lastSpinnerPosition, the last position the spinner reported.
     */
    private int addressSpinnerPosition;
    private int lastSpinnerPosition;

    /**
     * Fired together with trackScanCardScreen when the camera button is pressed.
     */
    private void trackScanCardClick() {
        Map<String, String> event = new HashMap<>();
        event.put("event101", "Selection Cick");
        event.put("event_name", "SCAN CARD");
        analyticsTracker.trackPageView("CRM", "Account", null,
                "Scan Card", null, null, null, null,
                event, true, null);
    }

    /**
     * Reported when an update or delete reply fails, just before the error dialog is shown.
     */
    private void trackSaveError() {
        Map<String, String> event = new HashMap<>();
        event.put("event 61", "event61 as counter");
        event.put("event_name", "Error Message");
        analyticsTracker.trackPageView("Sorry, we are unable to process your card at this time. Please try again or try another card. If the problem continues please contact guest services at 800-555-0100.", "Modal", null,
                "Notification", null, null, null, null,
                event, true, null);
    }

    private void trackScanCardScreen() {
        analyticsTracker.trackPageView("CRM", "Account", null,
                "Scan Card Screen", null, null, null, null,
                null, true, null);
    }

    /**
     * Single click handler for the layout, bound through binding.setWalletCallback in
     * onCreateView; it dispatches on the clicked view's id.
     */
    private WalletClickCallback clickListener = new WalletClickCallback() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.view_expiration_card:
                    // The picked expiry comes back through onDateSelected, which also marks the
                    // card as changed.
                    DateSpinnerDialogFragment dialog = DateSpinnerDialogFragment.newInstance(0);
                    dialog.setOnDateSelectedListener(ViewCardFragment.this);
                    dialog.show(getActivity().getSupportFragmentManager(), "ALERT_DIALOG_EXPIRATION_DATE_ID");
                    break;
                case R.id.fragment_view_card_add_camera:
                    trackScanCardClick();
                    trackScanCardScreen();
                    // The scan result returns in onActivityResult under REQUEST_CODE_CARD_SCAN.
                    Intent scanIntent = CardUtils.createCardScanIntent(getContext());
                    startActivityForResult(scanIntent, REQUEST_CODE_CARD_SCAN);
                    break;
                case R.id.fragment_view_card_add:
                    // Validate and save
                    if (viewModel.validateAll()) {
                        saveNewCard();
                        // Tracked only when every field validated and the save was started.
                        AnalyticsHelper.trackClick(
                                "Set Up New Payment",
                                "New Payment Method Set Up Complete",
                                analyticsTracker
                        );
                    }
                    break;
                case R.id.fragment_view_card_update:
                    // An empty card number is stored as null, so an edit without a new number
                    // sends null rather than an empty string, and the icons are refreshed from the
                    // stored card type.
                    clearCardHints();
                    if (TextUtils.isEmpty(viewModel.getCheckoutSession().getCreditCardNumber())) {
                        viewModel.getCheckoutSession().setCreditCardNumber(null);
                        updateCardTypeIcons(viewModel.getCheckoutSession().getCardType());
                    }
                    // Can be edit address or primary change without card
                    if (primaryChecked) {
                        // Card changes must be valid first
                        if (!cardChanged || viewModel.validateAll()) {
                            // selectCardForPrimary either sends the set-primary request or opens
                            // the picker. When the card was also changed, it runs only after
                            // validation, and a picked card then leads to updateCard.
                            selectCardForPrimary();
                        }
                    } else if (viewModel.validateAll()) {
                        // With no primary change, the edit is sent only after all fields validate.
                        updateCard();
                    }
                    // Tracked whether or not validation passed.
                    AnalyticsHelper.trackClick(
                            "Edit Payment Method",
                            "Payment Method Edited",
                            analyticsTracker
                    );
                    break;
                case R.id.fragment_view_card_delete:
                    // Set before the confirmation so the later picker and response callbacks know
                    // a delete is under way; nothing in this class resets it.
                    deleting = true;
                    confirmDelete();
                    AnalyticsHelper.trackClick(
                            "Edit Payment Method",
                            "Payment Method Removed",
                            analyticsTracker
                    );
                    break;
                case R.id.fragment_view_card_security_code_info_popup:
                    // Text comes from the config bound to the layout, which onCreateView sets to
                    // the same tridionConfig object.
                    new AlertDialogFragment
                            .Builder(getContext())
                            .setText(binding.getTridionConfig().getSecurityCodeToolTip())
                            .setIconRes(3)
                            .show();
                    break;
                case R.id.phone_number_info_popup:
                    new AlertDialogFragment
                            .Builder(getContext())
                            .setText(binding.getTridionConfig().getPhoneNumberToolTip())
                            .setIconRes(3)
                            .show();
                    break;
                case R.id.fragment_view_card_saved_billing_info_primary_address_edit:
                    // Opens the address screen for the currently selected address id; its result
                    // returns under REQUEST_ADD_ADDRESS.
                    Intent intent = new Intent(getActivity(), AddressInformationActivity.class);
                    Bundle extras = AddressInformationActivity.createArgsBundle("1006011",
                            selectedAddressId, false);
                    startActivityForResult(intent.putExtras(extras), REQUEST_ADD_ADDRESS);
                    break;
                default:
            }
        }

        @Override
        public void onPrimaryClick() {
            clearCardHints();
            updateCardTypeIcons(viewModel.checkoutSession.getCardType());
            cardChanged = true;
        }

        @Override
        public void onSecondaryClick() {
            // Same as onPrimaryClick but leaves the card-type icons as they are.
            clearCardHints();
            cardChanged = true;
        }
    };

    /**
     * Works on its parameter, which hides the fragment's viewModel field. It looks up the
     * address's country and state codes in countryData and stores the indexes it finds on that
     * address.
     */
    private void applyAddressRegion(AddressViewModel viewModel) {
        int countryIndex = countryData.indexOfCountry(viewModel.getCountryCode());
        int stateIndex = countryData.indexOfState(viewModel.getStateCode());
        viewModel.setCountryIndex(countryIndex);
        viewModel.setStateIndex(stateIndex);
    }

    /**
     * Walks the camera ids and returns true at the first back-facing lens. A
     * CameraAccessException, or having no back lens, gives false. onCreateView passes the result
     * to setSaveCard.
     */
    private boolean hasBackCamera() {
        CameraManager cameraManager = (CameraManager) getActivity().getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] cameraIds = cameraManager.getCameraIdList();
            for (String id : cameraIds) {
                CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(id);
                int facing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing == CameraCharacteristics.LENS_FACING_BACK) {
                    return true;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Fills the billing address spinner and restores the selected address.
     */
    private void setAddresses(ArrayList<AddressViewModel> addresses) {
        // The adapter was built from viewModel.getAddresses() in onCreateView; it is cleared
        // before the new list is set and notified after it.
        addressAdapter.clear();
        viewModel.setAddresses(addresses);
        addressAdapter.notifyDataSetChanged();
        // Attached here, after the first profile load, rather than in onCreateView.
        binding.spinner.setOnItemSelectedListener(this);
        if (viewModel.getAddresses().size() > 0) {
            // Marks the selection below as made by code, so onItemSelected keeps the card hints.
            serverSelectionPending = true;
            // The position already counts the spinner's leading entry, so the second address maps
            // to position 2.
            addressSpinnerPosition = findAddressPosition(R.id.saved_billing_info_spinner);
            binding.spinner.setSelection(addressSpinnerPosition);
            // Region indexes are applied to whatever getSelectedAddress returns before the id
            // match below can replace it.
            applyAddressRegion(viewModel.getSelectedAddress());
            // Matches selectedAddressId against the loaded addresses; if nothing matches, the view
            // model keeps its current selection.
            if (selectedAddressId != null) {
                for (AddressViewModel address : viewModel.getAddresses()) {
                    if (address != null && selectedAddressId.equals(address.getAddressId())) {
                        viewModel.setSelectedAddress(address);
                        break;
                    }
                }
            }
        }
    }

    private void selectCardForPrimary() {
        // Without a primaryCard resolved by onValidationChanged, the user picks one from the
        // list. If nothing is picked, the checkbox is set back to the opposite of its current
        // state.
        if (primaryCard == null) {
            showCardSelectionDialog(tridionConfig.getW11(), !primaryCheckBox.isChecked());
        } else {
            requestCardById(primaryCard.getCardId());
        }
    }

    /**
     * Helper method to update the credit card icon based on the passed CardType enum value
     */
    private void updateCardTypeIcons(CardType type) {
        // A null type leaves every icon as it was. Otherwise every icon is lowered first, and a
        // known type then raises only its own icon by 8dp. Any other type leaves every icon at 0.
        if (type == null) {
            return;
        }

        viewModel.setAmexIconElevation(0f);
        viewModel.setDiscoverIconElevation(0f);
        viewModel.setMastercardIconElevation(0f);
        viewModel.setVisaIconElevation(0f);
        viewModel.setJcbIconElevation(0f);
        viewModel.setDinersIconElevation(0f);
        if (type.equals(CardType.AMEX)) {
            viewModel.setAmexIconElevation(UiUtils.dpToPx(8f, getActivity()));
        } else if (type.equals(CardType.DISCOVER)) {
            viewModel.setDiscoverIconElevation(UiUtils.dpToPx(8f, getActivity()));
        } else if (type.equals(CardType.MASTERCARD)) {
            viewModel.setMastercardIconElevation(UiUtils.dpToPx(8f, getActivity()));
        } else if (type.equals(CardType.VISA)) {
            viewModel.setVisaIconElevation(UiUtils.dpToPx(8f, getActivity()));
        } else if (type.equals(CardType.JCB)) {
            viewModel.setJcbIconElevation(UiUtils.dpToPx(8f, getActivity()));
        } else if (type.equals(CardType.DINERSCLUB)) {
            // Diners Club also highlights the Discover icon
            viewModel.setDinersIconElevation(UiUtils.dpToPx(8f, getActivity()));
            viewModel.setDiscoverIconElevation(UiUtils.dpToPx(8f, getActivity()));
        }
    }

    /**
     * Returns null without touching loading when isCallInProgress reports a running call. Month
     * and year are sent as the session's stored values turned to text, while sendEditCardRequest
     * maps them through the months and years tables.
     */
    private AddCardRequest buildAddCardRequest() {
        if (isCallInProgress()) {
            return null;
        }
        loadingState.setLoading(true);
        String month = String.valueOf(viewModel.checkoutSession.getExpirationMonth());
        String year = String.valueOf(viewModel.checkoutSession.getExpirationYear());
        // The holder name is the selected billing address's first and last name joined by one
        // space, so a selected address is required.
        String holderName = String.format(Locale.getDefault(), "%s %s",
                viewModel.getSelectedAddress().getFirstName(),
                viewModel.getSelectedAddress().getLastName());

        // The new card is sent as primary when the remember-card flag is set, or when the wallet
        // has no cards yet because the list never loaded or came back empty.
        boolean primary = false;
        if (viewModel.checkoutSession.isRememberCard()) {
            primary = true;
        } else if (cards == null || cards.size() == 0) {
            primary = true;
        }
        return new AddCardRequest.Builder(this)
                .guestId(AccountState.getGuestId())
                .primary(primary)
                .cardNumber(viewModel.checkoutSession.getCreditCardNumber())
                .expirationMonth(month)
                .expirationYear(year)
                .securityCode(viewModel.checkoutSession.getSecurityCode())
                .holderName(holderName)
                .addressId(selectedAddressId)
                .build();
    }

    /**
     * Uses the same guard and the same primary rule as buildAddCardRequest. It reads selectedCard,
     * so it only works in edit mode after onCardsResponse has found the card.
     */
    private EditCardRequest buildEditCardRequest() {
        if (isCallInProgress()) {
            return null;
        }
        loadingState.setLoading(true);
        String month = String.valueOf(viewModel.checkoutSession.getExpirationMonth());
        String year = String.valueOf(viewModel.checkoutSession.getExpirationYear());
        boolean primary = false;
        if (cards == null || cards.isEmpty() || viewModel.checkoutSession.isRememberCard()) {
            primary = true;
        }
        return new EditCardRequest.Builder(this)
                .guestId(AccountState.getGuestId())
                .cardNumber(viewModel.checkoutSession.getCreditCardNumber())
                .cardId(selectedCard.getCardId())
                .primary(primary)
                .expirationMonth(month)
                .expirationYear(year)
                .securityCode(viewModel.checkoutSession.getSecurityCode())
                .addressId(selectedAddressId)
                .build();
    }

    /**
     * Returns a spinner position that is one more than the list index, because the spinner has a
     * leading entry. For the billing spinner id, the id of AddressHolder's first address wins over
     * selectedAddressId. With no id, the first primary address is used; with no match, 0. Example:
     * addresses [A, B] with B primary and no id gives 2.
     */
    private int findAddressPosition(int spinnerId) {
        String selectedAddress = null;
        if (spinnerId == R.id.saved_billing_info_spinner) {
            AddressViewModel newAddress = AddressHolder.getFirstAddress();
            selectedAddress = newAddress != null && !TextUtils.isEmpty(newAddress.getAddressId()) ?
                    newAddress.getAddressId() : selectedAddressId;
        }
        // Reads guestProfile, so it must run after onGuestProfileResponse has stored one.
        List<Address> addresses = guestProfile.getAddresses();
        if (addresses == null || addresses.isEmpty()) {
            return 0;
        }
        if (selectedAddress == null) {
            for (int i = 0; i < addresses.size(); i++) {
                if (addresses.get(i) != null && addresses.get(i).isPrimary()) {
                    return i + 1;
                }
            }
            return 0;
        }
        for (int i = 0; i < addresses.size(); i++) {
            if (addresses.get(i) != null &&
                    TextUtils.equals(addresses.get(i).getAddressId(), selectedAddress)) {
                return i + 1;
            }
        }
        return 0;
    }

    // -------------------------- Network response callbacks -------------------------------------

    private void onAddCardResponse(WalletCardIdResponse addResponse) {
        // Loading is cleared first so every branch below leaves the form usable.
        loadingState.setLoading(false);
        WalletCardIdResult result = addResponse.getResult();
        WalletErrorInfo errorInfo = addResponse.getNetworkErrorResponse();

        if (!addResponse.isHttpStatusCodeSuccess() || result == null) {
            // A missing error body counts as code 0 and falls through to the generic save error;
            // only 409 and 406 get their own config messages.
            int errorCode = errorInfo != null ? errorInfo.getStatusCode() : 0;
            if (errorCode == 409) {
                showErrorMessage(tridionConfig.getEr74());
                return;
            } else if (errorCode == 406) {
                showErrorMessage(tridionConfig.getEr36());
                return;
            }
            showSaveError();
            return;
        }
        // On success the listener's onSaveCompleted runs only when this dialog is dismissed.
        new AlertDialogFragment.Builder(getContext())
                .setText(tridionConfig.getWalletPaymentSaveSuccess())
                .setIconRes(0)
                .setCancelable(true)
                .setOnDismissListener(di -> notifyAddSucceeded(di))
                .show();
    }

    private void onEditCardResponse(WalletGenericResponse genericResponse) {
        loadingState.setLoading(false);
        AlertDialogFragment.Builder dialog;
        // Success
        if (genericResponse.isHttpStatusCodeSuccess() && genericResponse.getStatusCode() == 200) {
            // Success needs both the HTTP success check and a status of exactly 200. With
            // deletedPrimary set, the message names the new primary card's last four digits; if
            // those are null, nothing is shown and the listener is not told.
            if (deletedPrimary) {
                String lastFour = primaryCard.getLastFour();
                if (lastFour == null) {
                    return;
                }
                dialog = new AlertDialogFragment.Builder(getContext())
                        .setText(tridionConfig.getSu20(lastFour))
                        .setIconRes(0)
                        .setCancelable(true)
                        .setOnDismissListener(di -> notifyEditSucceeded(di));
            } else {
                // Otherwise dismissing the dialog reports onCardRemoved, with true when the loaded
                // list held exactly one card.
                dialog = new AlertDialogFragment.Builder(getContext())
                        .setText(tridionConfig.getSu21())
                        .setIconRes(0)
                        .setCancelable(true)
                        .setOnDismissListener(di -> notifyEditSucceededSingle(di));
            }
        } else {
            // Error
            dialog = new AlertDialogFragment.Builder(getContext())
                    .setText(tridionConfig.getEr79())
                    .setIconRes(1)
                    .setCancelable(true);
        }
        // An error reply shows the config's error text with no dismiss callback.
        dialog.show();
    }

    /**
     * Chooses a confirmation by card count. With one or two cards it asks directly; with more,
     * when the viewed card is primary, it first asks for a new primary. It returns early when the
     * card list never loaded.
     */
    private void confirmDelete() {
        if (cards == null) {
            timber.log.Timber.d("handleDeleteClicked() cards == null. Did service fail?");
            return;
        }
        // The dialog id chosen here decides what onDialogPositiveClick does on confirm.
        switch (cards.size()) {
            // The dialog id is the only thing onDialogPositiveClick reads: 103 and 105 request
            // card details directly, and 104 first picks the other card as primary.
            case 1:
                DialogUtils.showConfirmationDialog(
                        getChildFragmentManager(),
                        null,
                        tridionConfig.getW13(),
                        tridionConfig.getDeleteFolioCardLabel(),
                        tridionConfig.getCancelLabel(),
                        103
                );
                break;
            case 2:
                DialogUtils.showConfirmationDialog(
                        getChildFragmentManager(),
                        null,
                        tridionConfig.getWalletCardDeleteMsg(),
                        tridionConfig.getDeleteFolioCardLabel(),
                        tridionConfig.getCancelLabel(),
                        104
                );
                break;
            default:
                // Else cancel and select primary first
                if (selectedCard.isPrimary()) {
                    showCardSelectionDialog(tridionConfig.getW11(), primaryCheckBox.isChecked());
                    break;
                }
                DialogUtils.showConfirmationDialog(
                        getChildFragmentManager(),
                        null,
                        tridionConfig.getWalletCardDeleteMsg(),
                        tridionConfig.getDeleteFolioCardLabel(),
                        tridionConfig.getCancelLabel(),
                        105
                );
                break;
        }
    }

    private void onUpdateCardResponse(WalletEditCardResponse response) {
        loadingState.setLoading(false);
        AlertDialogFragment.Builder dialog;
        // Success is judged only by a non-null result, not by the HTTP status.
        EditCardResult result = response.getResult();
        WalletEditCardError error = response.getNetworkErrorResponse();

        if (result != null) {
            dialog = new AlertDialogFragment.Builder(getContext())
                    .setText(tridionConfig.getWalletPaymentSaveSuccess())
                    .setIconRes(0)
                    .setCancelable(true)
                    .setOnDismissListener(dialog1 -> notifyUpdateSucceeded(dialog1));
        } else {
            // A 406 error shows the save-error text without the analytics event; any other failure
            // tracks the event and shows the same text.
            if (error != null && error.getStatusCode() == 406) {
                showErrorMessage(tridionConfig.getWalletPaymentSaveError());
                return;
            }
            trackSaveError();
            dialog = new AlertDialogFragment.Builder(getContext())
                    .setText(tridionConfig.getWalletPaymentSaveError())
                    .setIconRes(1)
                    .setCancelable(true);
        }
        dialog.show();
    }

    private void onGuestProfileResponse(GuestProfileResponse profileResponse) {
        // A missing result or any status other than 200 ends loading with the save error. On
        // success loading stays on, because the chain continues to the card list.
        if (profileResponse.getResult() == null || profileResponse.getHttpStatusCode() != 200) {
            loadingState.setLoading(false);
            showSaveError();
            return;
        }
        guestProfile = profileResponse.getResult().getGuestProfile();
        // A profile without addresses stops the chain here, so neither the address list nor the
        // card list is loaded.
        if (guestProfile == null || guestProfile.getAddresses() == null) {
            viewModel.setSecurityCode(null);
            loadingState.setLoading(false);
            return;
        }
        // Each server address is wrapped in an AddressViewModel built with countryData, keeping
        // the server's order so findAddressPosition's indexes line up.
        ArrayList<AddressViewModel> addressViewModels = new ArrayList<>(guestProfile.getAddresses().size());
        for (Address addr : guestProfile.getAddresses()) {
            addressViewModels.add(new AddressViewModel(addr, countryData));
        }
        setAddresses(addressViewModels);
        // The card list is requested only after the addresses are in place, because
        // onCardsResponse selects the card's address in the spinner.
        requestCardList();
    }

    private void onCardsResponse(WalletCardsResponse cardsResponse) {
        loadingState.setLoading(false);
        // A null result leaves cards and the form as they were.
        if (cardsResponse.getResult() == null) {
            return;
        }
        cards = cardsResponse.getResult();
        // For new cards
        if (TextUtils.isEmpty(cardId)) {
            viewModel.setAgreedToTerms(true);
            if (cards == null || viewModel.hasPrimaryCard(cards)) {
                viewModel.setBillingAddressSame(true);
            } else {
                viewModel.getCheckoutSession().setPrimary(true);
                viewModel.setBillingAddressSame(false);
            }
        } else {
            viewModel.setAgreedToTerms(false);
            if (cards != null) {
                if (!viewModel.hasPrimaryCard(cards) && viewModel.getCheckoutSession() != null) {
                    viewModel.getCheckoutSession().setPrimary(true);
                    viewModel.setBillingAddressSame(false);
                } else {
                    if (cards.size() == 1) {
                        viewModel.setBillingAddressSame(false);
                    } else {
                        viewModel.setBillingAddressSame(true);
                    }
                }
            }
        }
        // Only the card whose id equals cardId, ignoring case, fills the form; when cardId is null
        // every card is skipped.
        for (WalletFolioCard card : cards) {
            if (cardId == null || !cardId.equalsIgnoreCase(card.getCardId())) {
                continue;
            }
            selectedCard = card;
            // A fresh session replaces the form's values for the card being edited; the number and
            // security code are not filled from the server.
            CardDetailsViewModel checkoutSession = new CardDetailsViewModel();
            checkoutSession.setPrimary(selectedCard.isPrimary());
            // The server month is stored as a zero-based index, so month 3 becomes 2, and the year
            // as an offset from the current year, so a card expiring three years from now becomes
            // 3.
            Integer month = selectedCard.getExpiration().getMonthInt();
            if (month != null) {
                checkoutSession.setExpirationMonth(month - 1);
            }
            Integer year = selectedCard.getExpiration().getYearInt();
            if (year != null) {
                int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                checkoutSession.setExpirationYear(year - currentYear);
            }
            checkoutSession.setCardTypeByName(selectedCard.getType());
            viewModel.setCheckoutSession(checkoutSession);

            // When editing, the number need not be typed again; setCardNumber receives the expiry
            // as month, File.separator (a slash on Android) and year.
            viewModel.setCardNumberRequired(false);
            viewModel.setCardNumber(selectedCard.getExpiration().getMonth() + File.separator + selectedCard.getExpiration().getYear());
            updateCardTypeIcons(checkoutSession.getCardType());

            // The card's address id is kept only when the profile still has that address;
            // otherwise the earlier selection stays.
            if (guestProfile.hasAddress(selectedCard.getAddressId())) {
                selectedAddressId = selectedCard.getAddressId();
            }
            // Get all locally stored addresses
            ArrayList<AddressViewModel> addresses = viewModel.getAddresses();
            Integer addressSpinnerPosition = null;
            for (int i = 0; i < addresses.size(); i++) {
                AddressViewModel addressViewModel = addresses.get(i);
                if (!TextUtils.isEmpty(selectedAddressId) && addressViewModel != null
                        && addressViewModel.getAddressId() != null
                        && addressViewModel.getAddressId().equalsIgnoreCase(selectedAddressId)) {
                    // This is an index into viewModel.getAddresses; one is added below for the
                    // spinner's leading entry, as findAddressPosition does.
                    addressSpinnerPosition = i;
                    break;
                }
            }
            // Select the card's billing address in the spinner
            if (addressSpinnerPosition != null) {
                // Marks the selection as made by code so the masked hints set just below survive
                // onItemSelected.
                serverSelectionPending = true;
                this.addressSpinnerPosition = addressSpinnerPosition + 1;
                binding.spinner.setSelection(this.addressSpinnerPosition);
            } else {
                timber.log.Timber.w("handleNetworkResponse: Card address not found in profile");
            }

            // Shows the last four digits after bullets, so "1234" becomes four bullets and then
            // 1234, and masks the security code hint with four bullets; clearCardHints empties
            // both.
            String maskedCardNumber = org.apache.commons.lang3.StringUtils.leftPad(selectedCard.getLastFour(), 8, "\u2022");
            binding.firstField.setHint(maskedCardNumber);
            binding.inputField.setHint("\u2022\u2022\u2022\u2022");
            break;
        }
    }

    private void onDeleteCardResponse(WalletStatusResponse response) {
        // A failed status ends loading and shows the config's error text.
        if (!HttpStatusUtils.isSuccess(response.getStatusCode())) {
            loadingState.setLoading(false);
            trackSaveError();
            new AlertDialogFragment.Builder(getContext())
                    .setText(tridionConfig.getEr42())
                    .setIconRes(1)
                    .setCancelable(true)
                    .show();
            return;
        }
        loadingState.setLoading(false);

        // On success nothing more happens unless primaryCard is set.
        if (primaryCard == null) {
            return;
        }
        String lastFour = primaryCard.getLastFour();
        // Outside a delete, the list is reloaded and dismissing the message reports to the
        // listener; during a delete the same message is shown with no callback.
        if (!deleting) {
            requestCardList();
            if (lastFour != null) {
                new AlertDialogFragment.Builder(getContext())
                        .setText(tridionConfig.getSu20(lastFour))
                        .setIconRes(0)
                        .setCancelable(true)
                        .setOnDismissListener(dialog1 -> notifyDeleteSucceeded(dialog1))
                        .show();
            }
        } else if (lastFour != null) {
            new AlertDialogFragment.Builder(getContext())
                    .setText(tridionConfig.getSu20(lastFour))
                    .setIconRes(0)
                    .setCancelable(true)
                    .show();
        }
        // Reached on both success paths; requestCardDetails does nothing when this fragment has no
        // cardId.
        requestCardDetails(cardId);
    }

    /**
     * which indexes the filtered list built in showCardSelectionDialog, not cards. When the card
     * was edited, updateCard queues the set-primary and edit requests together; otherwise only
     * the set-primary request is sent.
     */
    private void onCardSelected(List cards, DialogInterface dialog, int which) {
        // The cast reads from the filtered list passed in, so the viewed card can never be chosen
        // as the new primary.
        primaryCard = (WalletFolioCard) cards.get(which);
        boolean editCheckedPrimary = cardChanged;
        if (editCheckedPrimary) {
            updateCard();
        } else {
            requestCardById(primaryCard.getCardId());
            // deletedPrimary is read later by onEditCardResponse to show the message that names
            // the new primary card.
            if (deleting) {
                deletedPrimary = true;
            }
        }
    }

    /**
     * Used as the picker fragment's dismiss listener; puts the checkbox back to the state given
     * when the picker was opened.
     */
    private void restorePrimaryCheck(boolean checked, DialogInterface dialog) {
        primaryCheckBox.setChecked(checked);
    }

    private void notifyAddSucceeded(DialogInterface dialog) {
        // The listener may be null when neither the parent fragment nor the context implements
        // ViewCardListener, so every notify method checks it.
        if (listener != null) {
            listener.onSaveCompleted();
        }
    }

    private void notifyEditSucceeded(DialogInterface dialog) {
        if (listener != null) {
            listener.onDialogDismissed();
        }
    }

    private void notifyEditSucceededSingle(DialogInterface dialog) {
        if (listener != null) {
            // Reads cards.size(), so the list must be loaded; true means exactly one card was in
            // the last loaded list.
            listener.onCardRemoved(cards.size() == 1);
        }
    }

    private void notifyUpdateSucceeded(DialogInterface dialog) {
        if (listener != null) {
            listener.onDialogDismissed();
        }
    }

    private void notifyDeleteSucceeded(DialogInterface dialog) {
        if (listener != null) {
            listener.onDialogDismissed();
        }
    }

    /**
     * A null cardId starts the add flow; the primary flag is read only in that flow, by
     * onCreateView.
     */
    public static ViewCardFragment newInstance(String cardId, boolean defaultPrimaryPaymentSelection) {
        ViewCardFragment fragment = new ViewCardFragment();
        Bundle args = new Bundle();
        args.putString("KEY_ARG_CARD_ID", cardId);
        args.putBoolean("KEY_ARG_DEFAULT_PRIMARY_PAYMENT_SELECTION", defaultPrimaryPaymentSelection);
        fragment.setArguments(args);
        return fragment;
    }

    // ---------------------------- Server requests ----------------------------------------------
    private void requestCardDetails(String cardId) {
        // Does nothing for a new card or while a call runs; every caller in this class passes the
        // fragment's own cardId.
        if (isCallInProgress() || this.cardId == null) {
            return;
        }
        loadingState.setLoading(true);
        sendRequest(new GetCardDetailsRequest.Builder(this)
                .cardId(cardId)
                .build());
    }

    private void requestCardList() {
        // Like the other request helpers, it sets loading and sends only when isCallInProgress
        // reports no running call.
        if (isCallInProgress()) {
            return;
        }
        loadingState.setLoading(true);
        sendRequest(new WalletCardsRequest.Builder(this)
                .build());
    }

    /**
     * Starts the load chain; onGuestProfileResponse handles the profile reply and then requests
     * the card list.
     */
    private void requestGuestProfile() {
        if (isCallInProgress()) {
            return;
        }
        loadingState.setLoading(true);
        sendRequest(new CreateGuestProfileRequest.Builder(this)
                .build());
    }

    /**
     * Maps the stored month and year indexes through the months and years tables; it needs cards
     * to be non-null and selectedCard to be set.
     */
    private void sendEditCardRequest() {
        if (isCallInProgress()) {
            return;
        }
        loadingState.setLoading(true);
        String month = CardDetailsViewModel.months[viewModel.checkoutSession.getExpirationMonth()];
        String year = CardDetailsViewModel.years[viewModel.checkoutSession.getExpirationYear()];
        boolean primary = cards.isEmpty() || viewModel.checkoutSession.isRememberCard();
        sendRequest(new EditCardRequest.Builder(this)
                .guestId(AccountState.getGuestId())
                .cardNumber(viewModel.checkoutSession.getCreditCardNumber())
                .cardId(selectedCard.getCardId())
                .primary(primary)
                .expirationMonth(month)
                .expirationYear(year)
                .securityCode(viewModel.checkoutSession.getSecurityCode())
                .addressId(selectedAddressId)
                .build());
    }

    /**
     * When a primaryCard is chosen, the set-primary request built from this fragment's cardId and
     * the add request go together to NetworkUtils.addRequests. Otherwise the add request is queued
     * alone and the network service is started.
     */
    private void saveNewCard() {
        loadingState.setLoading(true);
        // Set primary, then add card
        if (primaryCard != null) {
            SetPrimaryCardRequest setPrimaryCardRequest = new SetPrimaryCardRequest.Builder(this)
                    .setCardId(cardId)
                    .build();
            NetworkUtils.addRequests(getActivity(), setPrimaryCardRequest, buildAddCardRequest());
        }
        // Add card
        else {
            NetworkUtils.addRequest(buildAddCardRequest());
            NetworkUtils.startNetworkService(getActivity());
        }
    }

    /**
     * Same pattern for edits, except the set-primary request names primaryCard's id.
     */
    private void updateCard() {
        loadingState.setLoading(true);

        if (primaryCard != null) {
            SetPrimaryCardRequest setPrimaryCardRequest = new SetPrimaryCardRequest.Builder(this)
                    .setCardId(primaryCard.getCardId())
                    .build();
            NetworkUtils.addRequests(getActivity(), setPrimaryCardRequest, buildEditCardRequest());
        } else {
            // Edit card
            NetworkUtils.addRequest(buildEditCardRequest());
            NetworkUtils.startNetworkService(getActivity());
        }
    }

    /**
     * Sends a set-primary request for the given id; despite its name it does not fetch a card.
     */
    private void requestCardById(String cardId) {
        loadingState.setLoading(true);
        sendRequest(new SetPrimaryCardRequest.Builder(this)
                .setCardId(cardId)
                .build());
    }

    // -------------------------------------------- Dialog Utilities -----------------------------

    private void showDeleteConfirmation() {
        // Confirming this dialog, id 106, makes onDialogPositiveClick finish the activity.
        DialogUtils.showConfirmationDialog(
                getChildFragmentManager(),
                null,
                tridionConfig.getW10(),
                tridionConfig.getYesLabel(),
                tridionConfig.getNoLabel(),
                106
        );
    }

    private void showErrorMessage(String errorMessage) {
        // Every error dialog built here uses the same icon value and can be cancelled.
        new AlertDialogFragment.Builder(getContext())
                .setText(errorMessage)
                .setIconRes(1)
                .setCancelable(true)
                .show();
    }

    private void showSaveError() {
        showErrorMessage(tridionConfig.getWalletPaymentSaveError());
    }

    // ----------------------------------- Fragment Callbacks ------------------------------------

    /**
     * Called when the primary card checkbox changes.
     *
     * @param okclicked     if true, no card is picked as primary here
     * @param secondaryCard if the viewed card itself is to be used
     */
    @Override
    public void onValidationChanged(boolean okclicked, boolean secondaryCard) {
        // Set before the early returns, so any checkbox change counts as an unsaved change, even
        // for a new card.
        primaryChecked = true;
        if (okclicked || TextUtils.isEmpty(cardId)) {
            return;
        }
        // With secondaryCard set, the viewed card is chosen. With one or two cards, the first card
        // whose id differs from cardId is chosen. With no list, no cards or three or more cards,
        // primaryCard is cleared when the viewed card is primary, and selectCardForPrimary then
        // opens the picker. Example: cards [viewed, Y] chooses Y.
        String id = null;
        if (secondaryCard) {
            id = cardId;
        } else if (cards != null && cards.size() > 0 && cards.size() < 3) {
            for (WalletFolioCard card : cards) {
                if (card != null && card.getCardId() != null && !card.getCardId().equals(cardId)) {
                    primaryCard = card;
                    id = card.getCardId();
                    break;
                }
            }
        } else {
            if (selectedCard.isPrimary()) {
                primaryCard = null;
            }
            return;
        }
        if (TextUtils.isEmpty(id)) {
            timber.log.Timber.d("onPrimaryCheckChange: no card to set as primary");
            return;
        }
        // The id is looked up again so primaryCard holds the list's own object; this is the only
        // place the viewed card itself gets chosen.
        for (WalletFolioCard card : cards) {
            if (card != null && id.equals(card.getCardId())) {
                primaryCard = card;
                break;
            }
        }
    }

    /**
     * Negative buttons need no action in this fragment.
     */
    @Override
    public void onDialogNegativeClick(DialogInterface dialog, int id) {

    }


    /**
     * @see CardListDialogFragment
     *
     * Called to show dialog to choose a primary card
     *
     * @param message to be displayed, supplied by Tridion
     * @param okClicked checkbox state restored when the dialog is dismissed
     */
    public void showCardSelectionDialog(String message, boolean okClicked) {
        // Cleared first so the dismiss listener below can tell whether the user picked a card.
        primaryCard = null;
        // Works on a copy so removing the viewed card leaves cards untouched; only the first card
        // with cardId is removed.
        List<WalletFolioCard> walletFolioCards = new ArrayList<>(cards.size());
        walletFolioCards.addAll(cards);
        // Remove the card being viewed
        for (int i = 0; i < walletFolioCards.size(); i++) {
            if (walletFolioCards.get(i).getCardId().equals(cardId)) {
                walletFolioCards.remove(i);
                break;
            }
        }
        List<String> cardStrings = new ArrayList<>(walletFolioCards.size());
        for (WalletFolioCard card : walletFolioCards) {
            // Each entry shows the last four digits after twelve bullets, because "1234" is padded
            // to 16 characters.
            String maskedCardNumber = org.apache.commons.lang3.StringUtils.leftPad(card.getLastFour(), 16, "\u2022");
            cardStrings.add(maskedCardNumber);
        }
        CardListDialogFragment cardListDialogFragment = CardListDialogFragment.newInstance(cardStrings, message);
        // The lambda captures the filtered list, so which is resolved against the same order the
        // user saw.
        cardListDialogFragment.setOnCardSelectedListener((dialog, which) -> onCardSelected(walletFolioCards, dialog, which));
        // This fragment-level listener always restores the checkbox to okClicked.
        cardListDialogFragment.setOnDismissListener((dialog) -> restorePrimaryCheck(okClicked, dialog));
        FragmentManager manager = getChildFragmentManager();
        cardListDialogFragment.show(manager, "CARD_LIST_DIALOG_FRAGMENT");
        // Runs the show transaction now so getDialog returns the created dialog below.
        manager.executePendingTransactions();
        if (cardListDialogFragment.getDialog() != null) {
            // This listener on the dialog itself restores the checkbox only when no card was
            // picked.
            cardListDialogFragment.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Undo the user's checkbox click.
                    if (primaryCard == null) {
                        primaryCheckBox.setChecked(okClicked);
                    }
                }
            });
        }
    }

    /**
     * Clears the card number and security code hints. See {@link WalletClickCallback}
     */
    public void clearCardHints() {
        // Called before user-driven changes so the masked values from the loaded card are not left
        // over new input.
        binding.firstField.setHint("");
        binding.inputField.setHint("");
    }

    @Override
    public void onDialogCancel(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    // --------------------------- End ViewCardFragment Callbacks --------------------------------

    /**
     * Method to handle network response
     *
     * @param response from a wallet or profile request
     */
    @Override
    public void handleNetworkResponse(ApiResponse response) {
        // The base class handles the reply first. The branches are then tried in order, and the
        // first instanceof match wins.
        super.handleNetworkResponse(response);

        if (response instanceof WalletCardsResponse) {
            onCardsResponse((WalletCardsResponse) response);
        } else if (response instanceof GuestProfileResponse) {
            onGuestProfileResponse((GuestProfileResponse) response);
        } else if (response instanceof WalletCardIdResponse) {
            onAddCardResponse((WalletCardIdResponse) response);
        } else if (response instanceof WalletGenericResponse) {
            onEditCardResponse((WalletGenericResponse) response);
        } else if (response instanceof WalletStatusResponse) {
            onDeleteCardResponse((WalletStatusResponse) response);
        } else if (response instanceof WalletEditCardResponse) {
            onUpdateCardResponse((WalletEditCardResponse) response);
        }
    }

    @Override
    public void onDialogPositiveClick(DialogInterface dialog, int which) {
        switch (which) {
            case 104:
                // Pick the remaining card as the new primary
                for (WalletFolioCard folioCard : cards) {
                    if (folioCard != null && folioCard.getCardId() != null) {
                        // With two cards, the other card becomes primaryCard, and deletedPrimary
                        // records whether the viewed card was the primary.
                        if (!folioCard.getCardId().equals(cardId)) {
                            primaryCard = folioCard;
                        } else if (folioCard.isPrimary()) {
                            deletedPrimary = true;
                        }
                    }
                }
                // fall through
            case 103:
            case 105:
                // Ids 103 and 105, and 104 after its loop, all request details for the viewed
                // card.
                requestCardDetails(cardId);
                break;
            case 106:
                // Confirmation from showDeleteConfirmation, shown when leaving with unsaved
                // changes.
                getActivity().finish();
                break;
            default:
                break;

        }
    }

    protected boolean hasUnsavedChanges() {
        // Nothing counts as changed when the card was not edited, the primary checkbox was never
        // touched, and the spinner's last reported position equals the one set by code. Otherwise
        // the leave confirmation is shown and true is returned.
        if (!cardChanged && !primaryChecked && lastSpinnerPosition == addressSpinnerPosition) {
            return false;
        }
        showDeleteConfirmation();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_ADD_ADDRESS:
                // Only result code 2 with data is handled; any other result keeps the current
                // selection.
                if (resultCode == 2 && data != null) {
                    String id = data.getStringExtra("KEY_ARG_ADDRESS_INFO_ADDRESS_ID");

                    // If an address ID is returned, use it as the selected address.
                    if (id != null) {
                        // AddressHolder's first address is cleared so findAddressPosition uses the
                        // returned id, and the profile is requested again so the spinner is
                        // rebuilt with the new address.
                        AddressHolder.setFirstAddress(null);
                        selectedAddressId = id;
                        requestGuestProfile();
                    }
                }
                break;
            case REQUEST_CODE_CARD_SCAN:
                if (data != null && data.hasExtra("io.card.payment.scanResult")) {
                    CreditCard scanResult = data.getParcelableExtra("io.card.payment.scanResult");
                    CardDetailsViewModel checkoutSession = new CardDetailsViewModel();
                    // The scanned month becomes a zero-based index and the year an offset from the
                    // current year, as in onCardsResponse; the new session replaces the whole
                    // form, including any typed security code.
                    checkoutSession.setCreditCardNumber(scanResult.cardNumber);
                    checkoutSession.setExpirationMonth(scanResult.expiryMonth - 1);
                    int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                    checkoutSession.setExpirationYear(scanResult.expiryYear - currentYear);
                    viewModel.setCheckoutSession(checkoutSession);
                }
                // Loading ends whether or not a scan result came back.
                loadingState.setLoading(false);
                break;
            default:
        }
    }

    //--------------------------- Fragment lifecycle -------------------------------

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        timber.log.Timber.i("onAttach");
        // A parent fragment that implements the listener wins over the hosting context.
        Fragment parent = getParentFragment();
        if (parent instanceof ViewCardListener) {
            listener = ((ViewCardListener) parent);
        } else if (context instanceof ViewCardListener) {
            listener = ((ViewCardListener) context);
        } else if (listener == null) {
            timber.log.Timber.w("onAttach: neither the parent fragment or parent context implement ViewCardListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String selectedCardId = null;
        CardDetailsViewModel checkoutSession = new CardDetailsViewModel();
        if (getArguments() != null) {
            selectedCardId = getArguments().getString("KEY_ARG_CARD_ID");
        }
        cardId = selectedCardId;
        // Restored from onSaveInstanceState so a selection made by code before recreation is still
        // treated that way.
        if (savedInstanceState == null) {
            serverSelectionPending = false;
        } else {
            serverSelectionPending = savedInstanceState.getBoolean("KEY_STATE_SERVER_SELECTION", false);
        }
        tridionConfig = CartInventoryErrors.getTridionConfig();
        countryData = new CountryStateOptions(
                CountryStateProvider.getCountryRepository().getAll(),
                CountryStateProvider.getStateRepository().getAll()
        );
        // The checkout session starts empty; onCardsResponse or a scan replaces it later.
        viewModel = new CardFormViewModel(this, countryData, checkoutSession);
        loadingState = new LoadingViewModel();
        // Starts in the loading state when a call is already running.
        loadingState.setLoading(isCallInProgress());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_view_card,
                container,
                false
        );
        View view = binding.getRoot();
        // Set card data
        binding.setTridionConfig(tridionConfig);
        binding.setCheckoutViewModel(countryData);
        binding.setWalletViewModel(viewModel);

        // Set loading data
        binding.setCommonCallback(loadingState);
        binding.setWalletCallback(clickListener);
        // The layout's first switch is the primary-card checkbox that the picker and delete flows
        // set back.
        primaryCheckBox = binding.firstSwitch;

        // Set spinner adapter
        addressAdapter = new AddressSpinnerAdapter(getActivity(), viewModel.getAddresses());
        binding.spinner.setAdapter(addressAdapter);
        // A card id means edit mode: the footer is shown and the number is optional. Otherwise the
        // add flow hides the detail area, requires the number and takes the primary flag from the
        // arguments.
        if (cardId != null) {
            if (getActivity() instanceof ViewCardActivity) {
                ((ViewCardActivity) getActivity()).setToolbarTitle(tridionConfig.getWalletPaymentEditPaymentTitle());
                WalletUtils2.trackCrmAccount("Edit Payment Method", analyticsTracker);
            }
            binding.footerLayout.setVisibility(View.VISIBLE);
            viewModel.setCardNumberRequired(false);
            viewModel.setHolderNameValid(false);
        } else {
            boolean defaultPrimaryPaymentSelection = false;
            if (getArguments() != null) {
                defaultPrimaryPaymentSelection = getArguments().getBoolean("KEY_ARG_DEFAULT_PRIMARY_PAYMENT_SELECTION");
            }
            if (getActivity() instanceof ViewCardActivity) {
                ((ViewCardActivity) getActivity()).setToolbarTitle(tridionConfig.getWalletPaymentSetupTitle());
                WalletUtils2.trackCrmAccount("Set Up New Payment", analyticsTracker);
            }
            binding.detailLayout.setVisibility(View.GONE);
            viewModel.setCardNumberRequired(true);
            viewModel.setHolderNameValid(true);
            viewModel.checkoutSession.setPrimary(defaultPrimaryPaymentSelection);
        }

        // setSaveCard receives whether a back camera exists.
        viewModel.setSaveCard(hasBackCamera());
        return view;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the billing spinner is handled. The last position opens the add-address screen,
        // position 0 clears the address, and any other position maps to adapter item position
        // minus one, so position 2 is item 1.
        int spinnerId = parent.getId();
        if (spinnerId == R.id.fragment_view_card_saved_billing_info_spinner) {
            // Recorded for every selection, including those made by code, and compared with
            // addressSpinnerPosition in hasUnsavedChanges.
            lastSpinnerPosition = position;
            if (position == parent.getCount() - 1) {
                viewModel.setSecurityCode(null);
                viewModel.setLoading(false);
                startActivityForResult(new Intent(getActivity().getBaseContext(),
                        AddressInformationActivity.class).putExtras(AddressInformationActivity
                        .createArgsBundle("1006011", null, false)), REQUEST_ADD_ADDRESS);
            } else if (position == 0) {
                viewModel.setSecurityCode(null);
                viewModel.setLoading(false);
            } else {
                if (position < addressAdapter.getCount()) {
                    AddressViewModel address = addressAdapter.getItem(position - 1);
                    if (address == null) {
                        timber.log.Timber.e("AddressInfo is null");
                        return;
                    }
                    selectedAddressId = address.getAddressId();
                    // Passes the address's display string to setSecurityCode and stores its id for
                    // the next add or edit request.
                    viewModel.setSecurityCode(address.toDisplayString());
                    viewModel.setLoading(true);
                    // Hints are kept only for the one selection made by code; the flag is then
                    // reset so later user picks clear them.
                    if (!serverSelectionPending) {
                        clearCardHints();
                    }
                    serverSelectionPending = false;
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate.
        outState.putBoolean("KEY_STATE_SERVER_SELECTION", serverSelectionPending);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only once the view and binding exist, because the replies write into
        // them.
        requestGuestProfile();
    }

    @Override
    public void onDateSelected(String date) {
        // A null date leaves the form and cardChanged as they are.
        if (date != null) {
            viewModel.setCardNumber(date);
            cardChanged = true;
        }
    }

    /**
     * Callbacks to the host, found in onAttach. onSaveCompleted follows an added card,
     * onDialogDismissed follows edit, update and delete messages, and onCardRemoved gets true when
     * the list held exactly one card.
     */
    interface ViewCardListener {
        void onSaveCompleted();
        void onDialogDismissed();
        void onCardRemoved(boolean removedOnly);
    }
}
