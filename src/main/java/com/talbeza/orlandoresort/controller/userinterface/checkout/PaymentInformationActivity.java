/*
 * Dialog activity that hosts the payment information fragment and passes it the purchase flow and
 * entitlement summary from its launch intent. Its theme comes from an optional universal theme
 * extra. The toolbar title and the viewer's close label come from the config returned by
 * CartInventoryErrors.getTridionConfig. When purchaseFlow is 1, Back is blocked while the fragment
 * cannot submit, and the close action finishes with result code 101.
 */
package com.talbeza.orlandoresort.controller.userinterface.checkout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.DialogActivity;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.theme.ThemeProvider;
import com.talbeza.orlandoresort.controller.userinterface.theme.ThemeUtils;
import com.talbeza.orlandoresort.controller.userinterface.web.HtmlRawViewerActivity;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.guestselfservice.EntitlementSummary;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public class PaymentInformationActivity extends DialogActivity
        implements ThemeProvider, PaymentInformationFragment.PaymentInformationListener {

    private PaymentInformationFragment paymentFragment;

    /**
     * Read from KEY_ARG_PURCHASE_FLOW in onCreate; 0 is both the field default and the extra
     * default.
     */
    private int purchaseFlow = 0;

    public static Intent createIntent(Context context) {
        return createIntentForFlow(context, 0, null);
    }

    /**
     * Stores the flow and summary as extras, then hands the intent to DialogActivity with 2 as the
     * last argument when purchaseFlow is 1, and 0 otherwise. createIntent is this call with flow 0
     * and no summary.
     */
    public static Intent createIntentForFlow(Context context, int purchaseFlow,
                                             EntitlementSummary entitlementSummary) {
        Intent intent = new Intent(context, PaymentInformationActivity.class);
        intent.putExtra("KEY_ARG_PURCHASE_FLOW", purchaseFlow);
        intent.putExtra("KEY_ARG_GSS_DATA_MODEL", entitlementSummary);
        return DialogActivity.putArgsIntoIntent(intent, null,
                "Payment Information Activity",
                purchaseFlow == 1 ? 2 : 0);
    }

    /**
     * Converts the theme index extra, default 0, with ThemeUtils.themeIndexToFlag. With no extras
     * at all it returns 0 without conversion.
     */
    private int getUniversalThemeId() {
        int result = 0;
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            int universalThemeId = bundle.getInt("KEY_ARG_UNIVERSAL_THEME", 0);
            result = ThemeUtils.themeIndexToFlag(universalThemeId);
        }

        return result;
    }

    @Override
    public int getThemeId() {
        return ThemeUtils.getThemeStyleRes(getUniversalThemeId());
    }

    /**
     * The result is set before finish so the caller receives it.
     */
    public void finishWithResult(int resultCode) {
        setResult(resultCode);
        finish();
    }

    @Override
    public void onCheckoutIdReceived(String checkoutId) {
        TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();
        Intent termsIntent = new HtmlRawViewerActivity.Builder(this)
                .withTitle(tridionConfig.getCloseLabel())
                .withHtmlContent(checkoutId, false)
                .withTheme(getUniversalThemeId())
                .build();
        startActivity(termsIntent);
    }

    @Override
    public void onBackPressed() {
        // Returning without calling super swallows the Back press, so the dialog stays open while
        // canSubmit is false.
        if (purchaseFlow == 1) {
            if (paymentFragment != null && !paymentFragment.canSubmit()) {
                return;
            }
        }

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DataBindingUtil.setContentView(this, R.layout.activity_payment_information);

        // The fragment is created only on a fresh start; after recreation the fragment manager
        // restores it.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent != null) {
                purchaseFlow = intent.getIntExtra("KEY_ARG_PURCHASE_FLOW", 0);
                EntitlementSummary entitlementSummary = intent.getParcelableExtra("KEY_ARG_GSS_DATA_MODEL");
                paymentFragment = PaymentInformationFragment.newInstance(purchaseFlow, entitlementSummary);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container_payment_information, paymentFragment)
                        .commit();
            }
        }

        // Runs on every create, recreation included, unlike the fragment setup above.
        TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();
        this.setToolbarTitle(tridionConfig.getPageHeaderPaymentTitle());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final Intent intent = getIntent();

        if (intent != null && item.getItemId() == R.id.action_close) {
            // Reads the flow from the intent rather than the field. For flow 1 it finishes with
            // 101 and reports the item handled; otherwise the superclass handles it.
            int purchaseFlow = intent.getIntExtra("KEY_ARG_PURCHASE_FLOW", 0);
            if (purchaseFlow == 1) {
                finishWithResult(101);
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

}
