/*
 * Runs the barcode scanner overlay. openScannerOverlay packs an analytics config, a content config
 * and a manual-entry mode into the intent, and onCreate reads them, shows the ScannerFragment and,
 * after recreation, restores the saved step. step is 0 while scanning and 2 once onScanContinue
 * has moved to a manual-entry screen; it is saved across recreation and drives onBackPressed and
 * showStepFragment. The mode picks what continuing does: -1 finishes, 1 shows
 * TableNumbersFragment, any other value shows ScanManualFragment. Results leave through
 * returnUserInput with RESULT_OK, or through the close action, which sets code 100 except when
 * mode 0 pops the back stack.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.scanner;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.labels.RestaurantLabels;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseToolbarActivity;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.TableNumbersFragment;
import com.talbeza.orlandoresort.controller.userinterface.utils.UiUtils;
import com.talbeza.orlandoresort.utils.analytics.AnalyticsHelper;
import com.talbeza.orlandoresort.utils.permissions.PermissionsManager;

import timber.log.Timber;

/**
 * Simple Overlay activity to handle scan events.
 */
public class UPRScanActivity extends BaseToolbarActivity
        implements ScannerFragment.ScannerListener {

    private ScanContentConfig contentConfig;
    private ScanAnalyticsConfig analyticsConfig;
    /**
     * Only ever assigned 0 or 2 here, or the value saved from it; 1 is passed to trackScanAction
     * but never stored.
     */
    private int step;
    /**
     * Bundle.getInt gives 0 for a missing key, so an intent that lacks the extra also leaves mode
     * 0.
     */
    private int manualEntry = 0; // default if no pass in as a toggle


    /**
     * Builds an intent to start this {@link com.talbeza.orlandoresort.controller.userinterface.common.scanner.UPRScanActivity}.
     * @param context  current context to spawn Android Activity
     * @param registryKey analytic values if any
     * @param defaultValueFromXml content values to display in the scanner and manual entry views.
     * @param manualBarcodeMode manual entry mode used when the scanner continues to manual entry.
     * @return Intent to start this {@link com.talbeza.orlandoresort.controller.userinterface.common.scanner.UPRScanActivity}
     */
    public static Intent openScannerOverlay(final Context context,
                                            final ScanAnalyticsConfig registryKey,
                                            final ScanContentConfig defaultValueFromXml,
                                            final int manualBarcodeMode) {

        Intent intent = new Intent(context, UPRScanActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an instance already running in the task is reused and the
        // activities above it are cleared, rather than a second overlay being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // pass in Parcels
        intent.putExtra("KEY_ARG_SCAN_ANALYTICS_CONFIG", registryKey);
        intent.putExtra("KEY_ARG_SCAN_CONTENT_CONFIG", defaultValueFromXml);
        // These three keys must match the ones onCreate reads.
        intent.putExtra("KEY_ARG_MANUAL_ENTRY", manualBarcodeMode);

        return intent;
    }



    /**
     * Opens the system details screen for this app's package; the Snackbar action in
     * onPermissionDenied calls it.
     */
    private void openAppSettings(View view) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // noinspection deprecation
        startActivityForResult(intent, 0);
    }

    /**
     * Maps a step to a page and close-event pair, for example 1 to the permissions page name and
     * its close event. Values other than 0, 1 and 2 return without tracking, and nothing is
     * tracked without an analytics config.
     */
    private void trackScanAction(final int step) {
        if (analyticsConfig != null) {
            String eventAction = null;
            String eventLabel = null;
            switch (step) {
                case 0:
                    eventAction = analyticsConfig.getScanPageName();
                    eventLabel = analyticsConfig.getScanCloseEvName();
                    break;
                case 1:
                    eventAction = analyticsConfig.getPermissionsPageName();
                    eventLabel = analyticsConfig.getPermissionsPageCloseEvName();
                    break;
                case 2:
                    eventAction = analyticsConfig.getManualEntryPageName();
                    eventLabel = analyticsConfig.getManualEntryPageCloseEvName();
                    break;
                default:
                    // unknown step, nothing to track
                    return;
            }

            AnalyticsHelper.trackClick(eventAction, eventLabel, this.analyticsTracker);
        }
    }

    private void showScannerFragment() {
        // After recreation the fragment manager restores the scanner under this tag, so the check
        // keeps a second scanner from being added.
        if (getSupportFragmentManager().findFragmentByTag(ScannerFragment.class.getName()) != null) {
            return;
        }
        ScannerFragment newInstance = ScannerFragment.newInstance(analyticsConfig, contentConfig);

        getSupportFragmentManager().beginTransaction()
                .add(R.id.layout_barcode_fragment_container, newInstance, ScannerFragment.class.getName())
                .commit();
    }

    /**
     * Replaces the scanner and records the change on the back stack under the class's simple name,
     * so a back press or popBackStack brings the scanner back. The close action checks the back
     * stack count to tell whether such a screen is showing.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_up, android.R.anim.fade_out)
                .replace(R.id.layout_barcode_fragment_container,
                        fragment,
                        fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }

    /**
     * Rebuilds the manual-entry screen after recreation when the saved step is 2; other steps add
     * nothing.
     */
    private void showStepFragment(FragmentManager supportFragmentManager) {

        // only manage back stack for step actions
        if (supportFragmentManager.getBackStackEntryCount() > 0) {
            // The restored back stack is cleared first, so the step fragment is added once rather
            // than on top of a restored entry.
            UiUtils.clearBackStack(supportFragmentManager);
        }

        if (step == 2) {
            // Mode -1 has no manual screen, because onScanContinue finishes the activity for it.
            if(manualEntry == -1){
                Timber.d("Do Nothing, Not valid Step");
            } else {
                Fragment fragment = null;
                switch (this.manualEntry) {
                    case 0:
                        fragment = ScanManualFragment.newInstance(analyticsConfig, contentConfig);
                        break;
                    case 1:
                        fragment = TableNumbersFragment.newInstance(TableNumbersFragment.EntryPoint.QR_SCAN);
                        break;
                    default:
                        // do nothing
                        break;
                }

                // Modes other than -1, 0 and 1 leave fragment null, and nothing is shown.
                if (null == fragment) { // unsupported manual entry mode
                    return;
                }

                showFragment(fragment);
            }
        }
    }

    /**
     * Send a response to the originator if it is expectant delegate to give the response data to so that it can be
     * used accordingly for other operations within the app.
     * @param userInput The scanned or entered in barcode by the participant.
     */
    public void returnUserInput(String userInput) {
        // ScanManualFragment calls this with non-empty input; the caller receives it under
        // KEY_ARG_USER_INPUT, together with RESULT_OK.
        Intent data = new Intent();
        data.putExtra("KEY_ARG_USER_INPUT", userInput);
        setResult(RESULT_OK, data);
        finish();
    }

    /** {@inheritDoc} */
    @Override
    public void onScanContinue() {
        // step is set before the mode is checked, so a later save or back press sees 2.
        step = 2;
        // Unlike showStepFragment, the default branch here also catches modes other than 0, which
        // then get ScanManualFragment.
        switch (this.manualEntry) {
            case -1:
                finish();
                break;
            case 1:
                showFragment(TableNumbersFragment.newInstance(TableNumbersFragment.EntryPoint.QR_SCAN));
                // Only the table number screen changes the toolbar title; onBackPressed puts the
                // scan title back.
                this.setToolbarTitleWithGravity(uprContentProvider.getString(RestaurantLabels.TABLE_NUMBER_MANUAL_ENTRY_TITLE.getKey()), Gravity.CENTER);
                break;
            default:
                showFragment(ScanManualFragment.newInstance(analyticsConfig, contentConfig));
                break;
        }
    }

    /** {@inheritDoc} */
    @Override
    public void onPermissionDenied() {
        // Without a content config there is no text to show, and nothing is displayed.
        if (contentConfig != null) {
            View view = findViewById(android.R.id.content);
            Snackbar snackbar = Snackbar.make(view, contentConfig.getGeneralCameraErrorDenyAccess(), Snackbar.LENGTH_SHORT);
            View snackbarView = snackbar.getView();
            TextView textView = snackbarView.findViewById(org.cocos2dx.lib.R.id.snackbar_text);
            textView.setTextSize(10f);
            // The Snackbar action takes the user to the app's settings screen.
            snackbar.setAction(contentConfig.getPermissionsSettingsCTA(), this::openAppSettings);
            snackbar.show();
        }
    }

    /** {@inheritDoc} */
    @Override
    public void onBackPressed() {
        // Leaving a manual-entry screen resets step to 0 and restores the scan title before super
        // pops the back stack entry.
        if (this.step == 2) {
            step = 0;
            if (contentConfig != null) {
                setToolbarTitleWithGravity(contentConfig.getScanTitle(), Gravity.CENTER);
            }
        } else {
            Timber.d("Back pressed");
        }
        // Pops the entry added by showFragment, or closes the activity when the back stack is
        // empty.
        super.onBackPressed();
    }

    /** {@inheritDoc} */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without extras both configs stay null and the mode stays 0.
        if (getIntent() == null || getIntent().getExtras() == null) {
            // no intent data
        } else {
            // Get launching parameters
            Bundle data = getIntent().getExtras();
            analyticsConfig = getIntent().getExtras()
                    .getParcelable("KEY_ARG_SCAN_ANALYTICS_CONFIG");
            contentConfig = data.getParcelable("KEY_ARG_SCAN_CONTENT_CONFIG");
            manualEntry = data.getInt("KEY_ARG_MANUAL_ENTRY");
        }

        DataBindingUtil.setContentView(this, R.layout.activity_scanner);

        configureToolbar(0, 1);

        if (contentConfig != null) {
            setToolbarTitleWithGravity(contentConfig.getScanTitle(), Gravity.CENTER);
        }

        // The scanner is shown before the step is restored, because showStepFragment replaces
        // whatever the container holds.
        showScannerFragment();

        // A saved step of 2 rebuilds the manual screen; a fresh start always begins at step 0.
        if (savedInstanceState != null) { // restore the step after recreation
            step = savedInstanceState.getInt("KEY_STATE_STEP");
            showStepFragment(getSupportFragmentManager());
        } else {
            step = 0;
        }
    }

    /** {@inheritDoc} */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_close, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /** {@inheritDoc} */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_close) {
            // A non-empty back stack means showFragment put a manual-entry screen over the
            // scanner, so the close is tracked as step 2.
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                this.trackScanAction(2);
                // Mode 0 pops the back stack and stays open. Modes -1 and 1 finish with result code 100,
                // and other modes do nothing more.
                switch (this.manualEntry) {
                    case -1:
                        setResult(100);
                        finish();
                        break;
                    case 0:
                        getSupportFragmentManager().popBackStack();
                        break;
                    case 1:
                        setResult(100);
                        finish();
                        break;
                } // end switch
            } else {
                // Step 0 is the scanner close. It becomes 1 when the camera permission is missing,
                // so a close from the permissions state is tracked against the permissions page.
                int eventStep = 0;

                if (!PermissionsManager.hasActivityPermissions(this, Manifest.permission.CAMERA)) {
                    eventStep = 1;
                }
                this.trackScanAction(eventStep);
                setResult(100);
                finish();
            }
        }

        // Runs for every menu item, including the close action after it is handled.
        return super.onOptionsItemSelected(item);
    }

    /** {@inheritDoc} */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate to rebuild the manual-entry screen after recreation.
        outState.putInt("KEY_STATE_STEP", step);
    }
}
