package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;

/**
 * Hosts the card form (ViewCardFragment): an existing card's details to edit, or an empty form to
 * add a card. The form sets the toolbar title itself; once the card is added, saved or removed this
 * activity finishes with the result that the wallet reloads on (KEY_ARGS_CARD_ADDED or
 * KEY_ARGS_CARD_UPDATED).
 */
public class ViewCardActivity extends BaseNetworkActivity implements ViewCardFragment.ViewCardListener {

    private static final String KEY_ARGS_CARD_ID = "KEY_ARGS_CARD_ID";
    private static final String KEY_ARGS_DEFAULT_PRIMARY = "KEY_ARGS_DEFAULT_PRIMARY";
    private static final String KEY_ARGS_IS_UNIVERSAL_PIN_AVAILABLE = "KEY_ARGS_IS_UNIVERSAL_PIN_AVAILABLE";

    /**
     * Opens the form filled with the card of this id.
     */
    public static Intent createEditCardIntent(Context context, String cardId, boolean isUniversalPinAvailable) {
        Intent intent = new Intent(context, ViewCardActivity.class);
        intent.putExtra(KEY_ARGS_CARD_ID, cardId);
        intent.putExtra(KEY_ARGS_IS_UNIVERSAL_PIN_AVAILABLE, isUniversalPinAvailable);
        return intent;
    }

    /**
     * Opens an empty form; the wallet offers it where the guest has no primary card yet, so the
     * new card starts selected as the primary one.
     */
    public static Intent createAddCardIntent(Context context, boolean isUniversalPinAvailable) {
        return createIntent(context, isUniversalPinAvailable, true);
    }

    /**
     * Opens an empty form; defaultPrimary tells whether the new card starts selected as the
     * primary one.
     */
    public static Intent createIntent(Context context, boolean isUniversalPinAvailable, boolean defaultPrimary) {
        Intent intent = new Intent(context, ViewCardActivity.class);
        intent.putExtra(KEY_ARGS_DEFAULT_PRIMARY, defaultPrimary);
        intent.putExtra(KEY_ARGS_IS_UNIVERSAL_PIN_AVAILABLE, isUniversalPinAvailable);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_card);

        // After recreation the fragment manager restores the form.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            ViewCardFragment fragment = ViewCardFragment.newInstance(
                    intent.getStringExtra(KEY_ARGS_CARD_ID),
                    intent.getBooleanExtra(KEY_ARGS_DEFAULT_PRIMARY, false));
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_view_card_container, fragment)
                    .commit();
        }
    }

    @Override
    public void onSaveCompleted() {
        finishWith("KEY_ARGS_CARD_ADDED");
    }

    @Override
    public void onDialogDismissed() {
        finishWith("KEY_ARGS_CARD_UPDATED");
    }

    @Override
    public void onCardRemoved(boolean removedOnly) {
        finishWith("KEY_ARGS_CARD_UPDATED");
    }

    private void finishWith(String change) {
        setResult(RESULT_OK, new Intent().putExtra(change, true));
        finish();
    }
}
