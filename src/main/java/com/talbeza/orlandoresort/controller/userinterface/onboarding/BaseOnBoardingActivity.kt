/*
 * Base activity for the onboarding flow. It binds the onboarding layout and hosts one
 * OnBoardingFragment at a time in view_on_boarding_fragment, leaving flow choice, callbacks and
 * permission follow-up to subclasses. onCreate reads the flow and launch types from the intent,
 * then either calls onFirstLaunch or shows the saved flow type again through
 * showOnBoardingFragment. Location requests end in onLocationPermissionGranted or in a snackbar
 * that opens the app settings, and returning from settings calls onLocationPermissionGranted.
 * Closing either finishes at once or offers a reminder notification, which each creation of this
 * activity cancels.
 */
package com.talbeza.orlandoresort.controller.userinterface.onboarding

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.google.android.material.snackbar.Snackbar
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.config.AppConfig
import com.talbeza.orlandoresort.controller.userinterface.common.DialogActivity
import com.talbeza.orlandoresort.controller.userinterface.dialog.DialogUtils
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors
import com.talbeza.orlandoresort.controller.userinterface.onboarding.callbacks.OnBoardingCallback
import com.talbeza.orlandoresort.controller.userinterface.onboarding.factory.OnBoardingPageFactory
import com.talbeza.orlandoresort.controller.userinterface.onboarding.viewmodels.GradientViewModel
import com.talbeza.orlandoresort.controller.userinterface.utils.UiUtils
import com.talbeza.orlandoresort.databinding.OnboardingBinding
import com.talbeza.orlandoresort.model.state.account.AccountLoginService
import com.talbeza.orlandoresort.model.state.account.AccountState
import com.talbeza.orlandoresort.model.state.commerce.CommerceState
import com.talbeza.orlandoresort.utils.analytics.AnalyticsHelper
import com.talbeza.orlandoresort.utils.location.LocationManager2.LocationState
import com.talbeza.orlandoresort.utils.reminder.ReminderScheduler

/**
 * Base Reference for the On Boarding feature.
 *
 * 1. Provides functionality to launch the decided OnBoarding Feature.
 * 2. Requests Location Permissions.
 * 3. Provides Reminder Alert Functionality
 *
 *
 * [BaseOnBoardingActivity] Exposes the following View Ids:
 * [R.id.view_on_boarding_fragment] - Hosts the [OnBoardingFragment]. Extend this activity and utilize this id.
 *
 * Any Activity that extends this base [BaseOnBoardingActivity] must implement [onFirstLaunch].
 *
 * Any Activity that extends this base [BaseOnBoardingActivity] must implement [setupCallback].
 */
abstract class BaseOnBoardingActivity : DialogActivity(), OnBoardingFragment.PositionListener {
    /**
     * Stays -1 until onCreate reads the intent extra, which defaults to 0. showOnBoardingFragment
     * replaces it each time it runs, and onSaveInstanceState saves it.
     */
    var onBoardingFlowType = -1
        private set
    /**
     * Read only from the intent and never saved, so a recreated activity takes it again from the
     * same intent.
     */
    var onBoardingLaunchType = -1
        private set
    /**
     * Bound to the layout in bindLayout; configureStatusBar later sets its gradient colors on this
     * same instance.
     */
    private val viewModel = GradientViewModel()
    /**
     * Sends the layout's close control through onBackPressed, so it gets the same analytics and
     * reminder handling as the system back key.
     */
    private val backPressedCallback: OnBoardingCallback = OnBoardingCallback { onBackPressed() }

    /**
     * Colors for the status bar and the gradient; the first one colors the status bar.
     */
    protected abstract val statusBarColors: IntArray

    protected abstract val analyticsPageName: String

    private fun configureStatusBar() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The getter is read once; an empty array makes colors[0] throw, so subclasses must supply
        // at least one color.
        val colors = statusBarColors
        getWindow().setStatusBarColor(colors[0])
        viewModel.setGradientColors(colors)
    }

    private fun bindLayout() {
        // Must run before any fragment is placed in view_on_boarding_fragment, which is why
        // onCreate calls it before a flow is shown.
        val binding = DataBindingUtil.setContentView<OnboardingBinding>(this, R.layout.activity_on_boarding)
        binding.setOnboardingCallbacks(backPressedCallback)
        binding.setTridionConfig(CartInventoryErrors.getTridionConfig())
        binding.setOnboardingViewModel(viewModel)
    }

    private fun showPermissionSettingsSnackbar() {
        val tridionConfigReader = CartInventoryErrors.getTridionConfig()
        // A duration of 0 is Snackbar.LENGTH_LONG.
        val snackbar = Snackbar.make(
                findViewById(android.R.id.content),
                tridionConfigReader.onBoardingLocationServicesAndroidSnackBarMessage, 0)
        val snackBarLayout = snackbar.view
        val snackTextView = snackBarLayout.findViewById<TextView>(org.cocos2dx.lib.R.id.snackbar_text)
        // TextView.setTextSize(float) takes sp, so the message shows at 10sp.
        snackTextView.textSize = 10f
        // The settings screen is started with REQUEST_PERMISSIONS_SETTINGS so that
        // onActivityResult can react when the user comes back.
        snackbar.setAction(tridionConfigReader.permissionsSettingsCTA) { v: View -> openAppSettings(this, REQUEST_PERMISSIONS_SETTINGS, v) }
        snackbar.show()
    }

    fun showOnBoardingFragment(flowType: Int) {
        // Stored first so that a later save restores the page now being shown.
        onBoardingFlowType = flowType
        configureStatusBar()
        val onboardingScreen = OnBoardingPageFactory.create(flowType, uprContentProvider)
        val onBoardingFragment = OnBoardingFragment.newInstance(onboardingScreen, flowType)
        // The subclass wires the new fragment before the transaction is committed.
        setupCallback(onBoardingFragment)
        // replace removes any earlier onboarding page from the container, so only one is hosted at
        // a time.
        supportFragmentManager.beginTransaction().
                setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left).
                replace(R.id.view_on_boarding_fragment, onBoardingFragment, OnBoardingFragment::class.java.name).
                commit()
    }


    protected fun requestLocationPermission() {
        // The callback's second argument is ignored. A granted permission and
        // LOCATION_SETTING_FAILED both continue through onLocationPermissionGranted, both denial
        // states show the settings snackbar, and any other state does nothing.
        uprLocationManager.checkLocationSettings2(this, true) { locationState, _ ->
            when (locationState) {
                LocationState.PERMISSION_ACCEPTED,
                LocationState.LOCATION_SETTING_FAILED -> {
                    onLocationPermissionGranted()
                }

                LocationState.PERMISSION_DENIED_PERMANENTLY,
                LocationState.PERMISSION_DENIED -> {
                    showPermissionSettingsSnackbar()
                }

                else -> {
                }
            }
        }
    }

    /**
     * Called with each [OnBoardingFragment] shown by this activity.
     *
     * @param fragment an [OnBoardingFragment] used in this flow.
     */

    protected abstract fun setupCallback(fragment: OnBoardingFragment)

    /**
     * Shows the reminder dialog when needed, otherwise finishes.
     *
     */
    override fun onBackPressed() {
        val tridionConfigReader = CartInventoryErrors.getTridionConfig()
        // The close click is tracked before the choice is made, so it counts whether or not the
        // dialog appears.
        AnalyticsHelper.trackClick(analyticsPageName, "Onboarding Close", analyticsTracker)
        if (shouldShowReminderDialog()) {
            // REQUEST_ON_BOARDING_REMINDER_ALERT is passed as the dialog type, and
            // onDialogPositiveClick matches it to schedule the reminder.
            DialogUtils.showDialog(supportFragmentManager,
                    tridionConfigReader.onBoardingLocalReminderAlertDialogTitle,
                    tridionConfigReader.onBoardingLocalReminderAlertDialogMessage,
                    tridionConfigReader.onBoardingLocalReminderAlertDialogActionBarRightAction,
                    tridionConfigReader.onBoardingLocalReminderAlertDialogActionBarLeftAction,
                    REQUEST_ON_BOARDING_REMINDER_ALERT)
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        // INITIALIZATION
        bindLayout()
        // A missing extra gives 0 for both types.
        onBoardingFlowType = intent.getIntExtra(KEY_ARGS_ON_BOARDING_FLOW_TYPE, 0)
        onBoardingLaunchType = intent.getIntExtra(KEY_ARGS_ON_BOARDING_LAUNCH_TYPE, 0)

        // SETUP
        if (savedInstanceState == null) {
            // Only a fresh start reaches onFirstLaunch; after recreation the saved flow type is
            // shown again, or 0 if the key is absent.
            onFirstLaunch()
        } else {
            //Restore our flow type or else we reset whenever our onboarding activity is restarted.
            showOnBoardingFragment(savedInstanceState.getInt(KEY_ARGS_SAVE_ACTIVE_FRAGMENT_TAG))
        }

        // CANCEL ALERTS
        ReminderScheduler.cancelNotification(this, ON_BOARDING_REMINDER_WORKER_TAG, REQUEST_CODE_REMINDER, ON_BOARDING_REMINDER_TAG)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the flow type of the page last shown, or the intent's type if no page has been
        // shown since creation.
        outState.putInt(KEY_ARGS_SAVE_ACTIVE_FRAGMENT_TAG, onBoardingFlowType)
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // Log in again when there is no guest id, or refresh the guest session when tokens are missing
        if (CommerceState.isAvailable(false, true)) {
            // Example: a logged-in user with an empty guest id logs in again with the stored
            // session. A guest id without WC tokens goes to refreshGuestSession, and so does an
            // empty guest id while logged out and without tokens.
            if (TextUtils.isEmpty(AccountState.getGuestId()) && AccountState.isLoggedIn()) {
                AccountLoginService.loginWithSession(this, AccountState.getAuthSessionId(), AccountState.getLoggedInId())
            } else if (!AccountState.hasWcTokens()) {
                AccountLoginService.refreshGuestSession(AccountState.getGuestId(), analyticsTracker)
            }
        }
    }

    protected abstract fun onLocationPermissionGranted()

    protected abstract fun shouldShowReminderDialog(): Boolean

    /**
     * Called when this [BaseOnBoardingActivity] is created without saved state.
     */
    protected abstract fun onFirstLaunch()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result, cancel included, calls onLocationPermissionGranted; resultCode and data are
        // not checked.
        if (requestCode == REQUEST_PERMISSIONS_SETTINGS) {
            onLocationPermissionGranted()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDialogPositiveClick(dialog: DialogInterface?, dialogType: Int) {
        when (dialogType) {
            REQUEST_ON_BOARDING_REMINDER_ALERT -> {
                AnalyticsHelper.trackClick(analyticsPageName, "Onboarding Local Reminder Alert Dialog - Yes", analyticsTracker)
                // The toast text matches the 10-second debug delay below.
                UiUtils.showDebugToast(this, "Remind me clicked. Will remind after 10 seconds.", Toast.LENGTH_LONG)
                val tridionConfigReader = CartInventoryErrors.getTridionConfig()
                // Delay in seconds: short in debug builds, one day otherwise
                ReminderScheduler.scheduleNotification(OnBoardingReminderWorker::class.java,
                        ON_BOARDING_REMINDER_WORKER_TAG,
                        REQUEST_CODE_REMINDER,
                        ON_BOARDING_REMINDER_TAG,
                        tridionConfigReader.onBoardingLocalReminderPushTitle,
                        tridionConfigReader.onBoardingLocalReminderPushMessage,
                        if (AppConfig.isDebugBuild()) 10 else 86400)
                // Finishes right after scheduling, as the negative answer does.
                finish()
            }
            else -> {
            }
        }
    }

    override fun onDialogNegativeClick(dialog: DialogInterface?, dialogType: Int) {
        // dialogType is not checked here, so the negative button of any dialog this activity shows
        // records the reminder No event and finishes.
        AnalyticsHelper.trackClick(analyticsPageName, "Onboarding Local Reminder Alert Dialog - No", analyticsTracker)
        UiUtils.showDebugToast(this, "DO NOT Remind me clicked.", Toast.LENGTH_LONG)
        finish()
    }

    companion object {
        /**
         * Request code for the app settings screen, matched in onActivityResult.
         */
        private const val REQUEST_PERMISSIONS_SETTINGS = 10007
        private const val REQUEST_ON_BOARDING_REMINDER_ALERT = 10009
        /**
         * This request code and the two reminder tags are passed unchanged to both
         * scheduleNotification and cancelNotification.
         */
        private const val REQUEST_CODE_REMINDER = 8
        private const val ON_BOARDING_REMINDER_WORKER_TAG = "ON_BOARDING_REMINDER_WORKER_TAG"
        private const val ON_BOARDING_REMINDER_TAG = "ON_BOARDING_REMINDER_TAG"
        private const val KEY_ARGS_ON_BOARDING_FLOW_TYPE = "KEY_ARGS_ON_BOARDING_FLOW_TYPE"
        private const val KEY_ARGS_ON_BOARDING_LAUNCH_TYPE = "KEY_ARGS_ON_BOARDING_LAUNCH_TYPE"
        private const val KEY_ARGS_SAVE_ACTIVE_FRAGMENT_TAG = "KEY_ARGS_SAVE_ACTIVE_FRAGMENT_TAG"

        /**
         * Builds a package:<packageName> URI so the settings app opens this app's own details
         * screen.
         */
        private fun openAppSettings(activity: BaseOnBoardingActivity, requestCode: Int, view: View) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", activity.packageName, null)
            intent.data = uri
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
