/*
 * Lets the user enter a PIN, either adding one or changing an existing one, as chosen by the
 * boolean given to createIntent. Edits update the view model, and submitting a valid PIN turns on
 * loading and sends a FolioPinRequests request whose WalletMessageResponse reaches
 * handlePinResponse. That method clears loading and shows a result dialog; only after a successful
 * status does dismissing the dialog set RESULT_OK and finish. Pressing back asks for confirmation
 * under dialog code 1001 rather than leaving.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.DialogActivity;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment;
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletInputCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.utils.WalletUtils2;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletViewModel;
import com.talbeza.orlandoresort.databinding.WalletCardBinding3;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.FolioPinRequests;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletMessageResponse;
import com.solranex.uprnetworking.response.ApiResponse;

public class ChangePinActivity extends DialogActivity {
    private static final String KEY_ARG_PIN_IS_SET = "KEY_ARG_PIN_IS_SET";

    private TridionConfig tridionConfig;
    private WalletViewModel viewModel;
    private LoadingViewModel loadingHelper;
    private boolean pinIsSet;
    /**
     * Data-binding callbacks for the eye icon, text edits and submit; they use viewModel and
     * loadingHelper, so they work only after onCreate has set those.
     */
    private WalletInputCallback callbacks = new WalletInputCallback() {

        @Override
        public void onViewTapped(View view) {
            // The tag must hold an Integer drawable id, since unboxing a null or non-Integer tag
            // throws. Under eye-off, a tap switches to eye-on and plain number input so the digits
            // show; under eye-on it switches back to password input; any other tag does nothing.
            switch ((int) view.getTag()) {
                case R.drawable.ic_wallet_pin_eye_off:
                    viewModel.setEyeIcon(R.drawable.ic_wallet_pin_eye_on);
                    viewModel.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL);
                    break;
                case R.drawable.ic_wallet_pin_eye_on:
                    viewModel.setEyeIcon(R.drawable.ic_wallet_pin_eye_off);
                    viewModel.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                    break;
            }
        }

        @Override
        public void onTextChanged(CharSequence charSequence) {
            viewModel.setPinValid(WalletUtils2.isFourDigitNumber(charSequence.toString()));
            viewModel.setPin(charSequence.toString());
        }

        @Override
        public void onTextSubmitted(String text) {
            // Text that fails the check is ignored with no message. A valid PIN is tracked as
            // Change PIN or Add PIN according to pinIsSet, then loading is turned on before
            // sending, and handlePinResponse turns it off again.
            if (WalletUtils2.isFourDigitNumber(text)) {
                if (pinIsSet) {
                    WalletUtils2.trackChangePinConfirmClick("Change PIN", analyticsTracker);
                } else {
                    WalletUtils2.trackAddPinConfirmClick("Add PIN", analyticsTracker);
                }
                loadingHelper.setLoading(true);
                submitPin(text);
            }
        }
    };

    public static Intent createIntent(Context context, boolean pinSet, int requestCode) {
        TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();
        Intent intent = new Intent(context, ChangePinActivity.class);
        // The title is the change-PIN title when pinSet is true and the add-PIN title otherwise;
        // the second argument is an empty string.
        putArgsIntoIntent(intent, pinSet? tridionConfig.getWalletPaymentPinChangeTitle(): tridionConfig.getWalletEntitlementPaymentAddPinTitle(),
                "", requestCode);
        intent.putExtra(KEY_ARG_PIN_IS_SET, pinSet);
        return intent;
    }

    private void submitPin(String pin) {
        sendRequest(new FolioPinRequests.Builder(this)
                .setPin(pin)
                .setResortId("1006013")
                .build());
    }

    @Override
    public void onDialogCancel(DialogInterface dialogInterface, int i) {

    }

    @Override
    public void onDialogNegativeClick(DialogInterface dialogInterface, int i) {
        // Both click handlers act only on code 1001, the code onBackPressed passes; a negative
        // click closes the prompt and keeps the screen open.
        if (i == 1001) {
            dialogInterface.dismiss();
        }
    }

    @Override
    public void onDialogPositiveClick(DialogInterface dialogInterface, int i) {
        if (i == 1001) {
            // Finishes without calling setResult, so the caller gets Android's default
            // RESULT_CANCELED.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back never closes the screen directly; the confirmation prompt
        // with code 1001 decides.
        showConfirmationDialog(null,
                tridionConfig.getWalletPaymentSkipAddPin(),
                getResources().getString(R.string.alert_dialog_ok),
                getResources().getString(R.string.alert_dialog_cancel),
                1001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WalletCardBinding3 binding = DataBindingUtil.setContentView(this, R.layout.activity_change_pin);
        tridionConfig = CartInventoryErrors.getTridionConfig();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras, pinIsSet stays false and the screen behaves as Add PIN.
            pinIsSet = bundle.getBoolean(KEY_ARG_PIN_IS_SET);
        }
        viewModel = new WalletViewModel(tridionConfig);
        loadingHelper = new LoadingViewModel();
        WalletUtils2.trackCrmAccount(pinIsSet?"Change PIN":"Add PIN", analyticsTracker);
        binding.setViewModel(viewModel);
        binding.setCallback(callbacks);
        binding.setPresenter(loadingHelper);
    }

    @Override
    public void handleNetworkResponse(ApiResponse response) {
        super.handleNetworkResponse(response);
        if (response instanceof WalletMessageResponse) {
            handlePinResponse((WalletMessageResponse) response);
        }
    }

    private void handlePinResponse(WalletMessageResponse response) {
        loadingHelper.setLoading(false);
        // Success is judged only by the HTTP status: the getSu15 text when it is a success, the
        // getEr71 text otherwise, with the icon resource picked by the same flag.
        boolean validated = response.isHttpStatusCodeSuccess();
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(this)
                .setText(validated ? tridionConfig.getSu15() : tridionConfig.getEr71())
                .setIconRes(validated ? 0 : 1)
                .setCancelable(true);
        // Only a success closes the screen, and only once the dialog is dismissed; after a failure
        // the screen stays open for another try.
        if (validated) {
            builder.setOnDismissListener(this::finishAfterSuccess);
        }
        builder.show();
    }

    private void finishAfterSuccess(DialogInterface dialogInterface) {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
