/*
 * Runs the virtual line reservation screen. It reads a ticket config from its launch intent,
 * builds the reservation view model from it, and swaps party-size and time-slot fragments into two
 * containers as view-model states arrive. On first creation it checks location settings, and the
 * location callback loads tickets only when the user is in the park. The view model's loading,
 * state and queue LiveData are observed, and each state sets both the fragments and the
 * reservation button's observable. Each error maps to a dialog: fragment-manager dialogs carry
 * request codes handled in onDialogPositiveClick/onDialogNegativeClick, and alert dialogs get
 * click and key lambdas that dismiss, finish, or both.
 */
package com.talbeza.orlandoresort.controller.userinterface.virtualline

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.common.labels.VirtualLineLabel
import com.talbeza.orlandoresort.controller.userinterface.dialog.DialogHost
import com.talbeza.orlandoresort.controller.userinterface.dialog.DialogUtils
import com.talbeza.orlandoresort.controller.userinterface.global.BaseToolbarActivity
import com.talbeza.orlandoresort.controller.userinterface.virtualline.baseobservables.ReservationButtonObservable
import com.talbeza.orlandoresort.controller.userinterface.virtualline.utils.VirtualLineAnalytics
import com.talbeza.orlandoresort.controller.userinterface.virtualline.viewmodel.VLReservationViewModel
import com.talbeza.orlandoresort.controller.userinterface.virtualline.viewmodel.VLFlowType
import com.talbeza.orlandoresort.controller.userinterface.virtualline.viewmodel.VirtualLineError
import com.talbeza.orlandoresort.controller.userinterface.virtualline.viewmodel.VirtualLineViewModelFactory
import com.talbeza.orlandoresort.controller.userinterface.virtualline.viewmodel.VirtualLineViewState
import com.talbeza.orlandoresort.databinding.VirtualLineReservationBinding
import com.talbeza.orlandoresort.utils.location.LocationManager2
import com.talbeza.orlandoresort.utils.location.LocationUpdateListener
import com.talbeza.orlandoresort.model.state.AppStateManager
import com.solranex.coredatalayer.model.appointments.Appointment
import timber.log.Timber

/**
 * Implements DialogButtonListener so the two- and one-button dialogs shown through the fragment
 * manager report their buttons back here by request code (10103 to 10106), while alert dialogs use
 * the lambdas passed in showError.
 */
class VLReservationActivity : BaseToolbarActivity(), DialogHost.DialogButtonListener {

    companion object {

        /**
         * Builds the launch intent; the extra key must match the one read in onCreate, or onCreate
         * finds no config and throws.
         */
        @JvmStatic
        fun newInstance(context: Context, config: VirtualLineTicketInfo): Intent {

            val intent = Intent(context, VLReservationActivity::class.java)
            val extras = Bundle()
            extras.putParcelable("KEY_ARG_VL_TICKET_CONFIG", config)
            intent.putExtras(extras)

            return intent
        }
    }

    /**
     * Bound to the layout in onCreate, so a tap on the reservation button submits the reservation
     * through onRetryClick.
     */
    private val retryClickListener: View.OnClickListener = View.OnClickListener { view ->
        onRetryClick(view)
    }

    /**
     * Both lateinit fields are set in onCreate before any observer or location callback can use
     * them; touching them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: VLReservationViewModel
    /**
     * Data-binding state of the reservation button: its label is fixed at creation, and
     * visibility, selection and enabled state are rewritten by the view-model observers.
     */
    private lateinit var baseObservable: ReservationButtonObservable

    /**
     * Passed to the location manager in checkLocationSettings; it ignores the LocationResult
     * itself and decides only from the app state whether the user is in the park.
     */
    private val locationCallback = object : LocationUpdateListener {

        // Tag returned to the location manager to tell this listener apart from others.
        private val locationTag = "VLReservationActivity"

        override fun onLocationResult(result: LocationResult?) {

            // In park: fetch tickets, and the resulting states arrive through observeViewModel.
            // Out of park: clear loading first, then show the not-in-park dialog, which finishes
            // the activity when dismissed.
            if (AppStateManager.getInstance().isUserInPark()) {
                viewModel.loadAppointmentTickets(this@VLReservationActivity)
            } else {
                viewModel.setLoading(false)
                showError(VirtualLineError.NOT_IN_PARK)
            }
        }

        override fun getTag(): String {
            return locationTag
        }
    }

    /**
     * Order matters here: the view model must exist before the button observable is bound and
     * before observeViewModel subscribes, and the location check runs last because its callbacks
     * use both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(getString(R.string.title_virtual_line_pass))

        val binding: VirtualLineReservationBinding = DataBindingUtil.setContentView(this, R.layout.activity_vl_reservation)

        // A missing config and a config whose ownerId is 0 both end as poiID 0, so the check below
        // rejects either with one comparison.
        val extras = intent.extras
        val config: VirtualLineTicketInfo? = extras?.getParcelable("KEY_ARG_VL_TICKET_CONFIG")
        val poiID = config?.ownerId ?: 0L

        // The activity cannot work without a valid owner id and config, so it fails fast with
        // IllegalStateException instead of showing an empty screen.
        if (config != null && poiID != 0L) {
            val factory = VirtualLineViewModelFactory(poiID, config, coreDataLayerFacade, analyticsTracker)
            // ViewModelProvider keeps the same view model across configuration changes, so the
            // factory's arguments only matter on the first creation.
            viewModel = ViewModelProvider(this, factory)[VLReservationViewModel::class.java]
        } else {
            throw IllegalStateException("poiId and ticketConfig cannot be null or invalid.")
        }

        // Used as an expression, this when must cover every VLFlowType; modify and rerack share
        // the update-time label, new reservations get the footer button label, and adding a flow
        // type without a branch will not compile.
        val string = when (config.vlFlowType) {
            VLFlowType.MODIFY_RESERVATION, VLFlowType.RERACK_RESERVATION -> {
                getString(R.string.virtual_line_update_time)
            }
            VLFlowType.NEW_RESERVATION -> {
                getString(R.string.fragment_appointment_times_footer_button)
            }
        }

        baseObservable = ReservationButtonObservable(string)
        binding.setViewModel(baseObservable)
        binding.setClickListener(retryClickListener)
        observeViewModel()

        // Only on a fresh start; after a recreation the view model already holds its state, and
        // rechecking would start the location flow and a possible resolution dialog again.
        if (savedInstanceState == null) {
            checkLocationSettings()
        }
    }

    /**
     * All three observers are tied to this activity's lifecycle, so they stop when it is destroyed
     * and LiveData replays the latest value to the new instance after recreation.
     */
    private fun observeViewModel() {

        viewModel.loading.observe(this) { loading ->
            observeLoading(loading)
        }

        viewModel.state.observe(this) { event ->
            handleViewModelEvent(event)
        }

        viewModel.queue.observe(this) { appointment ->
            observeAppointment(appointment)
        }
    }

    private fun observeLoading(loading: Boolean) {
        baseObservable.isEnabled = loading
    }

    /**
     * Maps each view-model state to fragment changes and button state. The button stays unselected
     * until a TimeSlotSelected state reports the slot as reservable. ReservationModified and Idle
     * close the screen.
     */
    private fun handleViewModelEvent(event: VirtualLineViewState?) {
        when (event) {
            is VirtualLineViewState.LoadTimeSlots -> {
                // Shows the party-size summary, then the time-slot list; both helpers skip adding
                // a fragment whose tag is already present, so repeated LoadTimeSlots states don't
                // stack copies.
                showPartySizeInfoFragment()
                showTimeSlotsFragment()
                baseObservable.isVisible = true
                baseObservable.isSelected = false
            }
            is VirtualLineViewState.VLDialog -> {
                showError(event.error, event.data)
            }
            is VirtualLineViewState.NoTimeSlots -> {
                // moveToSelection decides whether the party-size summary comes back as well;
                // either way the button is hidden because there is no slot to reserve.
                if (event.moveToSelection) {
                    showPartySizeInfoFragment()
                }
                showTimeSlotsFragment()
                baseObservable.isVisible = false
            }
            is VirtualLineViewState.PartyEditor -> {

                // The first editor display fades in with the button hidden; later displays slide
                // in from the top and show the unselected button again.
                if (!event.initialLoad) {
                    showPartySizeFragment(false)
                    baseObservable.isVisible = true
                    baseObservable.isSelected = false
                } else {
                    showPartySizeFragment(true)
                    baseObservable.isVisible = false
                }
            }
            is VirtualLineViewState.TimeSlotSelected -> {
                baseObservable.isVisible = true
                baseObservable.isSelected = event.reservable
            }
            is VirtualLineViewState.ReservationModified -> {
                val resultIntent = Intent()
                // Hands the new return-time config back to the launching screen under
                // "KEY_ARG_RETURN_TIME_CONFIG" with RESULT_OK before closing.
                resultIntent.putExtra("KEY_ARG_RETURN_TIME_CONFIG", event.returnTimeConfig)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
            // Closes the screen and shows the success toast; the toast uses the application-wide
            // toast queue, so it still appears after finish().
            VirtualLineViewState.Idle -> {
                finish()
                Toast.makeText(this, getString(R.string.appointment_success_toast), Toast.LENGTH_SHORT).show()
            }
            // The state LiveData value is nullable, and null has no effect.
            null -> {}
        }
    }

    private fun observeAppointment(appointment: Appointment?) {
        // do nothing
    }

    /**
     * animate is true only for the initial PartyEditor state; it picks fade_in, while later edits
     * slide in from the top. The editor replaces whatever is in the party-size container,
     * including the summary fragment.
     */
    private fun showPartySizeFragment(animate: Boolean) {

        val animationID: Int = if (animate) {
            R.anim.fade_in
        } else {
            R.anim.slide_in_from_top
        }

        supportFragmentManager.beginTransaction()
                .setCustomAnimations(animationID, 0)
                .replace(R.id.vl_party_size_container, PartySizeEditorFragment(), PartySizeEditorFragment()::class.simpleName)
                .commit()
    }

    private fun showPartySizeInfoFragment() {

        // The tag lookup keeps the summary from being replaced by a fresh copy. Once the editor
        // has replaced it in the same container, the lookup fails and the next call adds the
        // summary again.
        val sizeInfo = supportFragmentManager.findFragmentByTag(PartySizeSelectionFragment()::class.simpleName)

        if (sizeInfo == null) {
            supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.extended_fade_in, 0)
                    .replace(R.id.vl_party_size_container, PartySizeSelectionFragment(), PartySizeSelectionFragment()::class.simpleName)
                    .commit()
        }
    }

    private fun showTimeSlotsFragment() {

        // Same guard for the time-slot list: an existing fragment keeps its state and scroll
        // position, and only the debug log runs.
        val times = supportFragmentManager.findFragmentByTag(VLReservationTimesFragment()::class.simpleName)

        if (times == null) {
            supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.extended_fade_in, 0)
                    .replace(R.id.vl_time_slots_container, VLReservationTimesFragment(), VLReservationTimesFragment()::class.simpleName)
                    .commit()
        } else {
            Timber.d("loadReservationTimesFragment: VLReservationTimesFragment is already added.")
        }
    }

    /**
     * isFromResolution is true only when called back from onActivityResult after the user accepted
     * the settings resolution; it stops a second resolution dialog from opening in a loop. Loading
     * stays on until the location manager answers.
     */
    private fun checkLocationSettings(isFromResolution: Boolean = false) {
        viewModel.setLoading(true)
        uprLocationManager.checkLocationSettings(this,
                true,
                locationUpdateListener = locationCallback) { state, error ->

            viewModel.setLoading(false)

            when (state) {
                // Denied and permanently denied permission show the same dialog; its OK button,
                // request code 10103, finishes the activity.
                LocationManager2.LocationState.PERMISSION_DENIED, LocationManager2.LocationState.PERMISSION_DENIED_PERMANENTLY -> {
                    showError(VirtualLineError.LOCATION_PERMISSION_ERROR)
                }
                LocationManager2.LocationState.LOCATION_SETTING_FAILED -> {
                    // only show dialog once
                    val exception = error as? ApiException
                    // Only a RESOLUTION_REQUIRED ApiException can be resolved by the system
                    // dialog; any other error, or an error that is not an ApiException, goes
                    // straight to the GPS-disabled dialog.
                    if (exception?.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                        try {
                            // Show the dialog by calling startResolutionForResult(), and check the
                            // result in onActivityResult().
                            if (isFromResolution) {
                                // After a resolution attempt, a second RESOLUTION_REQUIRED is
                                // thrown on purpose so the catch below skips it and the
                                // GPS-disabled dialog is shown instead of another resolution
                                // prompt.
                                throw IllegalStateException("Resolution cannot be achieved.")
                            } else {
                                val resolvable = error as ResolvableApiException
                                // Request code 10107 is matched in onActivityResult, which
                                // rechecks the settings or shows the GPS-disabled dialog.
                                resolvable.startResolutionForResult(this, 10107)
                            }
                            // Returns from the lambda only, which leaves the GPS-disabled dialog
                            // unshown while the system resolution dialog is open.
                            return@checkLocationSettings
                        } catch (sendEx: Exception) {
                            // Ignore the error.
                        }
                    }
                    // Reached when there is no resolution, when the resolution throws, or when
                    // this is the second attempt.
                    showError(VirtualLineError.FAIL_GPS_DISABLED)
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * The view argument is unused; every tap submits through the view model, which reports the
     * outcome as states or errors.
     */
    private fun onRetryClick(view: View) {
        viewModel.submitReservation()
    }

    /**
     * Shows the dialog for one error. customMessage supplies text from the view model, used by the
     * max-reservation, concurrent-reservation and network-error dialogs. Fragment-manager dialogs
     * pass request codes matched in the dialog callbacks; alert dialogs get their own click and
     * key handlers.
     */
    private fun showError(error: VirtualLineError, customMessage: String? = null) {

        // Skips dialogs while the activity is finishing, for example after a key handler has
        // already called finish(), so no dialog is attached to a closing window.
        if (isFinishing) {
            return
        }

        val fm = supportFragmentManager

        when (error) {
            VirtualLineError.AT_CAPACITY -> {
                // Request code 10104: the positive button reloads the queue, the negative button
                // finishes.
                DialogUtils.showTwoButtonDialog(
                        fm,
                        uprContentProvider.getString(VirtualLineLabel.CREATE_APPOINTMENT_TIMESLOT_NOT_AVAILABLE_TITLE.key),
                        uprContentProvider.getString(VirtualLineLabel.CREATE_APPOINTMENT_TIMESLOT_NOT_AVAILABLE_DESCRIPTION.key),
                        uprContentProvider.getString(VirtualLineLabel.TIMESLOT_NOT_AVAILABLE_REFRESH_TIMES_CTA.key),
                        uprContentProvider.getString(VirtualLineLabel.TIMESLOT_NOT_AVAILABLE_POI_DETAILS_CTA.key),
                        10104,
                        false,
                        false)
            }

            VirtualLineError.MAX_RESERVATION -> {
                // Analytics are recorded before the dialog is shown, so the event is logged even
                // if the user leaves right away.
                VirtualLineAnalytics.trackMaximumReservationsHit(analyticsTracker)

                DialogUtils.showAlertDialog(this,
                        uprContentProvider.getString(VirtualLineLabel.MAX_RESERVATION_TITLE.key),
                        uprContentProvider.getString(VirtualLineLabel.MAX_RESERVATION_DESCRIPTION.key, customMessage.toString()),
                        uprContentProvider.getString(VirtualLineLabel.MAX_RESERVATION_CTA.key),
                        { dialog, which ->
                            onMaxReservationClick(dialog, which)
                        },
                        false,
                        { dialog, keyCode, event ->
                            onMaxReservationKey(dialog, keyCode, event)
                        })
            }

            VirtualLineError.CONCURRENT_RESERVATION -> {
                VirtualLineAnalytics.trackConcurrentReservationDialog(analyticsTracker)

                DialogUtils.showAlertDialog(this,
                        uprContentProvider.getString(VirtualLineLabel.OVERLAPPING_RESERVATION_TITLE.key),
                        uprContentProvider.getString(VirtualLineLabel.OVERLAPPING_RESERVATION.key, customMessage.toString()),
                        uprContentProvider.getString(VirtualLineLabel.OVERLAPPING_RESERVATION_CTA.key),
                        { dialog, which ->
                            onConcurrentClick(dialog, which)
                        },
                        false,
                        { dialog, keyCode, event ->
                            onOverlapDialogKey(dialog, keyCode, event)
                        })
            }

            VirtualLineError.QUEUE_ERROR -> {
                // Request code 10105: the positive button reloads the queue, the negative button
                // finishes with RESULT_CANCELED.
                DialogUtils.showTwoButtonDialog(
                        fm,
                        uprContentProvider.getString(VirtualLineLabel.TIME_SELECTION_NEW_RES_GET_APPT_TIMES_NETWORK_ERROR_HEADER.key),
                        uprContentProvider.getString(VirtualLineLabel.TIME_SELECTION_NEW_RES_GET_APPT_TIMES_NETWORK_ERROR_DESCRIPTION.key),
                        uprContentProvider.getString(VirtualLineLabel.TIME_SELECTION_NEW_RES_GET_APPT_TIMES_NETWORK_ERROR_REFRESH_TIMES_CTA2.key),
                        uprContentProvider.getString(VirtualLineLabel.TIME_SELECTION_NEW_RES_GET_APPT_TIMES_NETWORK_ERROR_POI_DETAILS_CTA1.key),
                        10105,
                        false,
                        false)
            }

            VirtualLineError.RESERVE_NETWORK_ERROR -> {
                // A null, empty or whitespace-only customMessage falls back to the generic string
                // resource; for example, " " gives the resource text, while "Server busy" is shown
                // as is.
                val message: String = if (!customMessage.isNullOrBlank()) { customMessage
                } else {
                    getString(R.string.virtual_line_error_message)
                }

                // This dialog has no title. Request code 10106: the positive button resubmits the
                // reservation, the negative button finishes with RESULT_CANCELED.
                DialogUtils.showTwoButtonDialog(
                        fm,
                        null,
                        message,
                        uprContentProvider.getString(VirtualLineLabel.DIALOG_NETWORK_FAILURE_CTA_RETRY.key),
                        uprContentProvider.getString(VirtualLineLabel.DIALOG_NETWORK_FAILURE_CTA_GO_BACK.key),
                        10106,
                        false,
                        false)
            }

            VirtualLineError.ATTRACTION_NOT_AVAILABLE -> {
                DialogUtils.showAlertDialog(this,
                        uprContentProvider.getString(VirtualLineLabel.TIME_SELECTION_CONFIRM_VL_TURNED_OFF_HEADER.key),
                        uprContentProvider.getString(VirtualLineLabel.TIME_SELECTION_CONFIRM_VL_TURNED_OFF_DESCRIPTION.key),
                        uprContentProvider.getString(VirtualLineLabel.TIME_SELECTION_CONFIRM_VL_TURNED_OFF_CTA.key),
                        { dialog, which ->
                            onAttractionUnavailableClick(dialog, which)
                        },
                        false,
                        { dialog, keyCode, event ->
                            onAttractionUnavailableKey(dialog, keyCode, event)
                        })
            }

            VirtualLineError.FAIL_GPS_DISABLED -> {
                // Both the OK button and back end the screen, because reservations need location
                // services.
                DialogUtils.showAlertDialog(this,
                        "",
                        uprContentProvider.getString(VirtualLineLabel.LOCATION_SERVICES_OFF.key),
                        getString(R.string.dpvq_location_ok),
                        { dialog, which ->
                            onGpsDisabledClick(dialog, which)
                        },
                        false,
                        { dialog, keyCode, event ->
                            onGpsDisabledKey(dialog, keyCode, event)
                        })
            }

            VirtualLineError.LOCATION_PERMISSION_ERROR -> {
                VirtualLineAnalytics.trackTurnOnLocationServices(analyticsTracker)

                // Request code 10103 is handled only in onDialogPositiveClick, which finishes; the
                // negative-click and cancel callbacks have no branch for it.
                DialogUtils.showOneButtonDialog(fm,
                        getString(R.string.dpvq_location_permission_error_title),
                        getString(R.string.dpvq_location_permission_error_message),
                        getString(R.string.dpvq_location_ok),
                        10103,
                        false)
            }

            VirtualLineError.NOT_IN_PARK -> {
                VirtualLineAnalytics.trackNotInParkDialog(analyticsTracker)

                DialogUtils.showAlertDialog(this,
                        getString(R.string.dpvq_location_out_of_range_title),
                        getString(R.string.dpvq_location_out_of_range_message),
                        getString(R.string.dpvq_location_ok),
                        { dialog, which ->
                            onLocationOutOfRangeClick(dialog, which)
                        },
                        false,
                        { dialog, keyCode, event ->
                            onLocationOutOfRangeKey(dialog, keyCode, event)
                        })
            }

            VirtualLineError.TICKET_ERROR -> {
                // Unlike the other alert dialogs, this one passes true and no key listener, and
                // its button only dismisses, so the user stays on the reservation screen.
                DialogUtils.showAlertDialog(this,
                        uprContentProvider.getString(VirtualLineLabel.MODIFY_ERROR_TITLE.key),
                        uprContentProvider.getString(VirtualLineLabel.MODIFY_ERROR_DESCRIPTION.key),
                        uprContentProvider.getString(VirtualLineLabel.MODIFY_ERROR_CTA.key),
                        { dialog, which ->
                            onTicketErrorClick(dialog, which)
                        },
                        true,
                        null)
            }

            VirtualLineError.TICKET_REDEEMED -> {
                // The result is set before the dialog so the caller gets RESULT_CANCELED however
                // the activity closes afterward; the same holds for the rerack case below.
                setResult(RESULT_CANCELED)

                DialogUtils.showAlertDialog(this,
                        uprContentProvider.getString(VirtualLineLabel.MODIFY_ALREADY_REDEEMED_TITLE.key),
                        uprContentProvider.getString(VirtualLineLabel.MODIFY_ALREADY_REDEEMED_DESCRIPTION.key),
                        uprContentProvider.getString(VirtualLineLabel.MODIFY_ALREADY_REDEEMED_CTA.key),
                        { dialog, which ->
                            onRedeemedClick(dialog, which)
                        },
                        false,
                        { dialog, keyCode, event ->
                            onRedeemedKey(dialog, keyCode, event)
                        })
            }

            VirtualLineError.TICKET_RERACKED -> {
                setResult(RESULT_CANCELED)

                DialogUtils.showAlertDialog(this,
                        uprContentProvider.getString(VirtualLineLabel.MODIFY_WAS_RERACKED_TITLE.key),
                        uprContentProvider.getString(VirtualLineLabel.MODIFY_WAS_RERACKED_DESCRIPTION.key),
                        uprContentProvider.getString(VirtualLineLabel.MODIFY_WAS_RERACKED_CTA.key),
                        { dialog, which ->
                            onRerackedClick(dialog, which)
                        },
                        false,
                        { dialog, keyCode, event ->
                            onRerackedKey(dialog, keyCode, event)
                        })
            }

            VirtualLineError.TICKET_RERACKED_SELECT_NEW_TIME -> {
                // No listener is passed, so this dialog triggers none of this activity's handlers.
                DialogUtils.showStyledDialog(this,
                    3,
                    uprContentProvider.getString(VirtualLineLabel.TIME_SELECTION_RERACKED_TIMES_AVAILABLE_DIALOG_DESCRIPTION.key),
                    uprContentProvider.getString(VirtualLineLabel.TIME_SELECTION_RERACKED_TIMES_AVAILABLE_DIALOG_CTA.key),
                    false,
                    false,
                    true,
                    null)
            }

            else -> {
                // do nothing for now
            }
        }
    }

    /**
     * Returns true for every key, so the dialog's default key handling never runs; only back has
     * an effect, and it dismisses and finishes. The other key handlers below follow the same
     * pattern.
     */
    private fun onGpsDisabledKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent?): Boolean {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss()
            finish()
        }
        return true
    }

    private fun onGpsDisabledClick(dialog: DialogInterface, which: Int) {

        dialog.dismiss()
        finish()
    }

    /**
     * Back dismisses only, so an overlapping reservation leaves the user on the screen to pick
     * another time.
     */
    private fun onOverlapDialogKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent?): Boolean {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss()
        }
        return true
    }

    private fun onLocationOutOfRangeClick(dialog: DialogInterface, which: Int) {

        dialog.dismiss()
        finish()
    }

    private fun onLocationOutOfRangeKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent?): Boolean {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss()
            finish()
        }

        return true
    }

    private fun onTicketErrorClick(dialog: DialogInterface, which: Int) {

        dialog.dismiss()
    }

    private fun onRedeemedClick(dialog: DialogInterface, which: Int) {

        dialog.dismiss()
        finish()
    }

    private fun onRedeemedKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent?): Boolean {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss()
            finish()
        }

        return true
    }

    private fun onRerackedClick(dialog: DialogInterface, which: Int) {

        dialog.dismiss()
        finish()
    }

    private fun onRerackedKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent?): Boolean {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss()
            finish()
        }

        return true
    }

    /**
     * Finishes without dismissing first; the dialog goes away with the activity.
     */
    private fun onAttractionUnavailableClick(dialog: DialogInterface, which: Int) {

        finish()
    }

    private fun onAttractionUnavailableKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent?): Boolean {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss()
            finish()
        }

        return true
    }

    private fun onMaxReservationClick(dialog: DialogInterface, which: Int) {

        dialog.dismiss()
        finish()
    }

    private fun onMaxReservationKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent?): Boolean {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss()
            finish()
        }
        return true
    }

    /**
     * Dismisses only, matching onOverlapDialogKey, so the concurrent-reservation dialog never
     * closes the screen.
     */
    private fun onConcurrentClick(dialog: DialogInterface, which: Int) {

        dialog.dismiss()
    }

    /**
     * Cancelling a fragment-manager dialog has no effect; the screen stays as it was.
     */
    override fun onDialogCancel(dialog: DialogInterface?, requestCode: Int) {
        // do nothing
    }

    /**
     * Negative buttons leave the flow. Codes 10106 and 10105 set RESULT_CANCELED explicitly, while
     * 10104 finishes with whatever result was set before, which is RESULT_CANCELED unless set
     * elsewhere.
     */
    override fun onDialogNegativeClick(dialog: DialogInterface?, requestCode: Int) {
        when (requestCode) {
            // reserve network error: go back
            10106 -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            // time slot at capacity
            10104 -> {
                finish()
            }
            // queue error
            10105 -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            else -> {
                Timber.d("VLReservationActivity - onNegativeClick unknown requestCode: $requestCode")
            }
        }
    }

    /**
     * Positive buttons retry: 10104 and 10105 reload the queue, 10106 resubmits the reservation,
     * and 10103 (the permission dialog) finishes because the screen cannot go on without location.
     */
    override fun onDialogPositiveClick(dialog: DialogInterface?, requestCode: Int) {
        when (requestCode) {
            // time slot at capacity, queue error: reload
            10104,
            10105 -> {
                viewModel.loadQueue()
            }
            // reserve network error: retry
            10106 -> {
                viewModel.submitReservation()
            }
            // location permission error
            10103 -> {
                finish()
            }
            else -> {
                Timber.d("VLReservationActivity - onPositiveClick unknown requestCode: $requestCode")
            }
        }
    }

    /**
     * Handles only the 10107 resolution result: accepting rechecks the settings with
     * isFromResolution set, and declining shows the GPS-disabled dialog. super is always called so
     * other request codes still reach their handlers.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        when (requestCode) {
            // location settings resolution
            10107 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // All required changes were successfully made
                    checkLocationSettings(true)
                } else {
                    showError(VirtualLineError.FAIL_GPS_DISABLED)
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }
}
