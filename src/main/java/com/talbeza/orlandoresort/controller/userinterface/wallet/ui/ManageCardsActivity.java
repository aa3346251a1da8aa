/*
 * Hosts ManageCardsFragment for managing payment cards and reports back whether any card changed.
 * The fragment receives a nested Bundle built by createIntentWithArgs, and its onCardsChanged
 * callback sets cardsChanged. That flag survives recreation through the saved instance state and,
 * when true, makes back (hardware or toolbar home) return RESULT_OK.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;
import com.talbeza.orlandoresort.controller.userinterface.wallet.utils.WalletUtils2;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

import timber.log.Timber;

public class ManageCardsActivity extends BaseNetworkActivity implements ManageCardsFragment.Listener {
    /**
     * Set to true by the fragment and never cleared; it decides the result when the user goes
     * back.
     */
    private boolean cardsChanged;

    /**
     * Creates just a plain base intent for this activity and does NOT fill in the provided args.
     */
    public static Intent createBaseIntent(Context context) {
        return new Intent(context, ManageCardsActivity.class);
    }

    public static Intent createIntentWithArgs(Context context, boolean isUniversalPinAvailable) {
        Intent baseIntent = createBaseIntent(context);
        Bundle extra = new Bundle();
        // The pin flag sits in an inner Bundle under KEY_ARGS_FOLIO_BUNDLE; onCreate pulls out
        // that inner Bundle by the same key, so both key strings must stay in step.
        extra.putBoolean("KEY_ARGS_IS_UNIVERSAL_PIN_AVAILABLE",
                isUniversalPinAvailable);
        baseIntent.putExtra("KEY_ARGS_FOLIO_BUNDLE", extra);
        return baseIntent;
    }

    @Override
    public void onCardsChanged() {
        cardsChanged = true;
    }

    @Override
    public void onBackPressed() {
        if (cardsChanged) {
            // Without a change, no result is set, so the caller sees RESULT_CANCELED.
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.i("onCreate: savedInstanceState " + (savedInstanceState == null ? "==" : "!=") + " null");
        TridionConfig tridionConfig = CartInventoryErrors.getTridionConfig();

        setContentView(R.layout.activity_manage_cards);

        setToolbarContentDescription(tridionConfig.getWalletPaymentManagePaymentTitleVoiceOver());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeActionContentDescription(
                    getResources()
                            .getString(R.string.toolbar_back_button_voice_over)
            );
        }
        setToolbarTitle(tridionConfig.getWalletChangeAddCard());

        // On recreation the fragment manager restores the existing fragment, so replacing it again
        // would drop that restored instance and its state.
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras();
            // Passes null to newInstance when the activity was started with createBaseIntent or
            // without that key.
            ManageCardsFragment manageCardsFragment = ManageCardsFragment.newInstance(bundle != null ? bundle.getBundle("KEY_ARGS_FOLIO_BUNDLE") : null);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_manage_cards_root_container, manageCardsFragment)
                    .commit();
        }
        WalletUtils2.trackCrmAccount("Manage Payment Methods", analyticsTracker);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar home goes through onBackPressed so it sets the same result as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("KEY_STATE_CARDS_CHANGED", cardsChanged);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Timber.i("onRestoreInstanceState");
        // OR keeps a true flag already set before restoring; for example, a current value of false
        // and a saved value of true gives true.
        cardsChanged = cardsChanged || savedInstanceState.getBoolean("KEY_STATE_CARDS_CHANGED", false);
    }
}
