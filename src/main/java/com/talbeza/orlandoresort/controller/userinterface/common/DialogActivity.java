/*
 * Base activity for screens that receive their setup in one nested bundle, packed by
 * putArgsIntoIntent or putDialogArgsIntoIntent. onCreate reads the title, activity type and screen
 * id from that bundle and picks the toolbar title's alignment, and onCreateOptionsMenu adds a
 * close item for the close and back types. For the close type, pressing back or the close item
 * opens a confirmation dialog with request code 100 instead of leaving. Confirming logs the
 * positive analytics tag and finishes with RESULT_CANCELED, while dismissing only logs the
 * negative tag. Without the bundle, the activity acts as the normal type.
 */
package com.talbeza.orlandoresort.controller.userinterface.common;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.dialog.DialogHost;
import com.talbeza.orlandoresort.controller.userinterface.dialog.DialogUtils;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;
import com.talbeza.orlandoresort.utils.analytics.AnalyticsHelper;

public abstract class DialogActivity extends BaseNetworkActivity implements DialogHost.DialogButtonListener {
    /**
     * Set in onCreate from the bundle and passed to analytics when a dialog button is clicked;
     * stays null when the intent carries no bundle.
     */
    private String screenId;

    /**
     * Outer extra key; the keys below are stored inside the nested bundle under it, not directly
     * in the intent extras.
     */
    private static final String KEY_ARGS_BASE_BUNDLE = "KEY_ARGS_BASE_BUNDLE";

    private static final String KEY_ARGS_ACTION_BAR_TITLE = "KEY_ARGS_ACTION_BAR_TITLE";

    private static final String KEY_ARGS_ACTIVITY_TYPE = "KEY_ARGS_ACTIVITY_TYPE";

    private static final String KEY_ARGS_SCREEN_ID = "KEY_ARGS_SCREEN_ID";

    private static final String KEY_ARGS_DIALOG_TITLE = "KEY_ARGS_DIALOG_TITLE";

    private static final String KEY_ARGS_DIALOG_MESSAGE = "KEY_ARGS_DIALOG_MESSAGE";

    private static final String KEY_ARGS_DIALOG_CONFIRMATION = "KEY_ARGS_DIALOG_CONFIRMATION";

    private static final String KEY_ARGS_DIALOG_DISMISS = "KEY_ARGS_DIALOG_DISMISS";

    private static final String KEY_ARGS_DIALOG_POSITIVE_BUTTON_ANALYTICS_TAG= "KEY_ARGS_DIALOG_POSITIVE_BUTTON_ANALYTICS_TAG";

    private static final String KEY_ARGS_DIALOG_NEGATIVE_BUTTON_ANALYTICS_TAG= "KEY_ARGS_DIALOG_NEGATIVE_BUTTON_ANALYTICS_TAG";

    /**
     * Normal gives a start-aligned title and no close item; close and back center the title and
     * show a close item, but only close asks for confirmation before leaving.
     */
    public static final int ACTIVITY_TYPE_NORMAL = 0;

    public static final int ACTIVITY_TYPE_CLOSE = 1;

    public static final int ACTIVITY_TYPE_BACK = 2;


    //Builders

    private static Bundle buildArgsBundle(String actionBarTitle, String screenId, int activityType, String dialogTitle, String dialogMessage, String dialogConfirmation, String dialogDismiss, String dialogConfirmAnalyticsTag, String dialogDismissAnalyticsTag) {
        // Null strings are stored as null, so readers get null back for any dialog field that was
        // not supplied.
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ARGS_ACTION_BAR_TITLE, actionBarTitle);
        bundle.putInt(KEY_ARGS_ACTIVITY_TYPE, activityType);
        bundle.putString(KEY_ARGS_SCREEN_ID,screenId);
        bundle.putString(KEY_ARGS_DIALOG_TITLE, dialogTitle);
        bundle.putString(KEY_ARGS_DIALOG_MESSAGE, dialogMessage);
        bundle.putString(KEY_ARGS_DIALOG_CONFIRMATION, dialogConfirmation);
        bundle.putString(KEY_ARGS_DIALOG_DISMISS, dialogDismiss);
        bundle.putString(KEY_ARGS_DIALOG_POSITIVE_BUTTON_ANALYTICS_TAG,dialogConfirmAnalyticsTag);
        bundle.putString(KEY_ARGS_DIALOG_NEGATIVE_BUTTON_ANALYTICS_TAG,dialogDismissAnalyticsTag);
        return bundle;
    }

    public static Intent putArgsIntoIntent(Intent intent, String actionBarTitle, String screenId, int activityType) {
        // All six dialog fields are null here, so a close-type screen launched this way passes a
        // null title, message and labels to the back-press dialog.
        intent.putExtra(KEY_ARGS_BASE_BUNDLE, buildArgsBundle(actionBarTitle, screenId, activityType, null, null, null, null, null, null));
        return intent;
    }

    public static Intent putDialogArgsIntoIntent(Intent intent, String actionBarTitle, String screenId, int activityType, String dialogTitle, String dialogMessage, String dialogConfirmation, String dialogDismiss, String dialogConfirmAnalyticsTag, String dialogDismissAnalyticsTag) {
        // The dialog strings are read only in onBackPressed, and only when activityType is
        // ACTIVITY_TYPE_CLOSE.
        intent.putExtra(KEY_ARGS_BASE_BUNDLE, buildArgsBundle(actionBarTitle, screenId, activityType, dialogTitle, dialogMessage, dialogConfirmation, dialogDismiss, dialogConfirmAnalyticsTag, dialogDismissAnalyticsTag));
        return intent;
    }

    //Setup

    public void setupActionBar(String title, int activityType) {
        // Any value other than the three types logs and returns before setToolbarTitleWithGravity,
        // so an activityType of 5 leaves the title unset.
        int gravity;
        switch (activityType) {
            case ACTIVITY_TYPE_NORMAL:
                gravity = Gravity.START;
                break;
            case ACTIVITY_TYPE_CLOSE:
                gravity = Gravity.CENTER;
                break;
            case ACTIVITY_TYPE_BACK:
                gravity = Gravity.CENTER;
                break;
            default:
                timber.log.Timber.d("Invalid activity type.");
                return;
        }

        setToolbarTitleWithGravity(title, gravity);
    }

    //Utility methods

    protected void showConfirmationDialog(String title, String rationale, String confirmLabel, String cancelLabel, int requestCode) {
        // The requestCode given here is the value onDialogPositiveClick and onDialogNegativeClick
        // switch on; onBackPressed passes 100.
        DialogUtils.showDialog(getSupportFragmentManager(), title, rationale, confirmLabel, cancelLabel, requestCode);
    }

    //Listeners

    @Override
    public void onDialogPositiveClick(DialogInterface dialog, int requestCode) {
        // Only request code 100 is handled. The analytics call is skipped when the bundle is
        // missing, but the canceled result and finish happen regardless.
        switch (requestCode) {
            case 100:
                if (getIntent()!=null && getIntent().getBundleExtra(KEY_ARGS_BASE_BUNDLE)!=null) {
                    AnalyticsHelper.trackClick(screenId, getIntent().getBundleExtra(KEY_ARGS_BASE_BUNDLE).getString(KEY_ARGS_DIALOG_POSITIVE_BUTTON_ANALYTICS_TAG), analyticsTracker);
                }
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }

    @Override
    public void onDialogNegativeClick(DialogInterface dialog, int requestCode) {
        // Dismissing only logs the negative tag; the activity stays open.
        switch (requestCode) {
            case 100:
                if (getIntent()!=null && getIntent().getBundleExtra(KEY_ARGS_BASE_BUNDLE)!=null) {
                    AnalyticsHelper.trackClick(screenId, getIntent().getBundleExtra(KEY_ARGS_BASE_BUNDLE).getString(KEY_ARGS_DIALOG_NEGATIVE_BUTTON_ANALYTICS_TAG), analyticsTracker);
                }
                break;
        }
    }

    @Override
    public void onDialogCancel(DialogInterface dialog, int requestCode) {
    }

    //Lifecycle overrides

    @Override
    public void onBackPressed() {
        // A missing bundle or missing type falls back to normal, so only an explicit close type
        // intercepts back; the back and normal types leave through super.
        Bundle extras = getIntent().getExtras();
        Bundle args = null;
        if (extras != null) {
            args = extras.getBundle(KEY_ARGS_BASE_BUNDLE);
        }
        if (args!=null && args.getInt(KEY_ARGS_ACTIVITY_TYPE, ACTIVITY_TYPE_NORMAL)==ACTIVITY_TYPE_CLOSE) {
            showConfirmationDialog(args.getString(KEY_ARGS_DIALOG_TITLE), args.getString(KEY_ARGS_DIALOG_MESSAGE), args.getString(KEY_ARGS_DIALOG_CONFIRMATION), args.getString(KEY_ARGS_DIALOG_DISMISS), 100);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String title = null;
        int activityType = ACTIVITY_TYPE_NORMAL;

        Bundle args = null;
        if(getIntent()!=null && getIntent().getExtras()!=null) {
            args = getIntent().getExtras().getBundle(KEY_ARGS_BASE_BUNDLE);
        }
        if(args!=null) {
            title = args.getString(KEY_ARGS_ACTION_BAR_TITLE);
            // With no default given, getInt returns 0 when the key is absent, which equals
            // ACTIVITY_TYPE_NORMAL.
            activityType = args.getInt(KEY_ARGS_ACTIVITY_TYPE);
            screenId = args.getString(KEY_ARGS_SCREEN_ID);
        }
        setupActionBar(title, activityType);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        timber.log.Timber.d("onCreateOptionsMenu");

        Bundle extras = getIntent().getExtras();
        Bundle args = null;
        if (extras != null) {
            args = extras.getBundle(KEY_ARGS_BASE_BUNDLE);
        }
        int activityType = ACTIVITY_TYPE_NORMAL;
        if (args != null) {
            activityType = args.getInt(KEY_ARGS_ACTIVITY_TYPE, ACTIVITY_TYPE_NORMAL);
        }
        // The close and back types inflate the close item and use the configured close voice-over
        // text as its content description; the normal type only configures the toolbar.
        if (activityType == ACTIVITY_TYPE_CLOSE || activityType == ACTIVITY_TYPE_BACK) {
            configureToolbar(0, 1);
            //show close icon
            getMenuInflater().inflate(R.menu.action_close, menu);
            MenuItem close = menu.findItem(R.id.action_close);
            MenuItemCompat.setContentDescription(close, CartInventoryErrors.getTridionConfig().getGeneralCloseButtonVoiceOver());
        } else if (activityType == ACTIVITY_TYPE_NORMAL) {
            configureToolbar(1, 1);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Routing through onBackPressed keeps the confirmation dialog for the close type; for the
        // back type it leaves directly.
        if (item.getItemId() == R.id.action_close) {
            onBackPressed();
            return true;
        }
        // If we got here, the user's action was not recognized.
        return super.onOptionsItemSelected(item);
    }
}
