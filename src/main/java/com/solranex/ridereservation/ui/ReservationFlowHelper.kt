/*
 * Runs the checks that gate a ride reservation and decides which screen opens next.
 * startReservationFlow hands a ReservationListener to launchPreChecks, which reacts to the
 * location and park-presence result. On success, fetchValidatedTickets asks the listener to
 * request a reservation, and mapTicketResponse turns the server reply into a
 * ReservationCheckResult. Each handled failure shows a dialog with text looked up through the
 * entitlement repository and then calls the caller's completion callback, while a passing check
 * builds a disclaimer or reservation intent and starts it for a result. Rider-group creation picks
 * its screen from the stored ticket count on an IO thread and starts it on the main thread, and
 * the activity is read again from its WeakReference inside each callback.
 */
package com.solranex.ridereservation.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.solranex.ridereservation.DisclaimerPreferences
import com.solranex.ridereservation.EntitlementManager
import com.solranex.ridereservation.database.PassEntity
import com.solranex.ridereservation.localizationkeys.RegistrationKeys
import com.solranex.ridereservation.localizationkeys.RideReservationKeys
import com.solranex.ridereservation.network.ReservationRepository
import com.solranex.ridereservation.network.reservation.datamodels.ValidatedTickets
import com.solranex.ridereservation.network.reservation.enums.ReservationError
import com.solranex.ridereservation.ui.addriders.AddRiderActivity
import com.solranex.ridereservation.ui.createriders.CreateRiderGroupActivity
import com.solranex.ridereservation.ui.disclaimer.DisclaimerActivity
import com.solranex.ridereservation.ui.disclaimer.DisclaimerActivity.DisclaimerFlow
import com.solranex.ridereservation.ui.manageriders.ManageRidersActivity
import com.solranex.ridereservation.ui.reservation.ReservationActivity
import com.solranex.ridereservation.ui.reservation.ReservationCheckResult
import com.solranex.ridereservation.ui.reservation.ReservationListener
import com.solranex.ridereservation.ui.reservation.ReservationResult
import com.solranex.ridereservation.ui.reservation.dataclass.PoiObject
import com.solranex.ridereservation.ui.reservation.enums.ReservationType
import com.solranex.ridereservation.ui.wallet.WalletReservationDetailActivity
import com.solranex.ridereservation.ui.wallet.models.ReservationDetailInput
import com.solranex.ridereservation.utils.DialogHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import timber.log.Timber
import java.lang.ref.WeakReference

/**
 * Holds no state of its own: every activity, listener, repository and callback arrives as a
 * parameter, so calls from different screens share nothing here.
 */
object ReservationFlowHelper {

    /**
     * Subscribes to the listener's pre-check result and routes it: location and park failures pick
     * a content key for a dismiss-only dialog, permanent permission denial ends the flow with no
     * dialog, and SUCCESS continues into fetchValidatedTickets with the same callbacks.
     */
    private fun launchPreChecks(
        activityWeakReference: WeakReference<Context>,
        queueId: String,
        queueLotteryState: Boolean,
        entitlementManager: EntitlementManager,
        reservationPreChecksHelper: ReservationListener,
        completionCallback: () -> Unit,
        allChecksPassCallback: ((validatedTickets: ValidatedTickets?) -> Unit)
    ) {
        reservationPreChecksHelper.observeResult { result ->
            val messageKey: String
            when (result) {
                // Missing permission and disabled GPS share one message, so the user sees the same
                // location-services text for both.
                ReservationResult.FAIL_NO_PERMISSION,
                ReservationResult.FAIL_GPS_DISABLED -> {
                    Timber.d("Permission was denied")
                    messageKey = RideReservationKeys.LOCATION_SERVICES_NEEDED.key
                }

                // Only the completion callback runs here, with no dialog shown.
                ReservationResult.FAIL_NO_PERMISSION_PERMANENT -> {
                    Timber.d("Permission was permanently denied")
                    completionCallback.invoke()
                    return@observeResult
                }

                ReservationResult.FAIL_NOT_IN_PARK -> {
                    Timber.d("Not in Park Dialog")
                    messageKey = RegistrationKeys.NOT_IN_PARK.key
                }

                ReservationResult.SUCCESS -> {
                    fetchValidatedTickets(
                        activityWeakReference,
                        queueId,
                        queueLotteryState,
                        entitlementManager,
                        reservationPreChecksHelper,
                        completionCallback,
                        allChecksPassCallback
                    )
                    return@observeResult
                }

                else -> return@observeResult
            }
            // Reached only for the three failure results above; the dialog is shown first and
            // completion is then reported once. Any result outside the listed cases returns
            // earlier without a dialog or a completion call.
            DialogHelper.showDialog(
                activityWeakReference,
                message = entitlementManager.repository.getContentString(messageKey),
                negativeButtonText = entitlementManager.repository.getContentString(
                    RideReservationKeys.DISMISS.key
                )
            )
            completionCallback.invoke()
        }
    }

    /**
     * Asks the listener to request a reservation for queueId with two lambdas: the first receives
     * the raw HTTP response, keeps its body and maps it through mapTicketResponse, and the second
     * switches on a ReservationCheckResult. Failures show a dialog and call completionCallback,
     * and only VALID_TICKETS_FOUND reaches allChecksPassCallback.
     */
    private fun fetchValidatedTickets(
        activityWeakReference: WeakReference<Context>,
        queueId: String,
        queueLotteryState: Boolean,
        entitlementManager: EntitlementManager,
        reservationPreChecksHelper: ReservationListener,
        completionCallback: () -> Unit,
        allChecksPassCallback: ((validatedTickets: ValidatedTickets?) -> Unit)
    ) {
        // Written by the response lambda and read by the result lambda, so VALID_TICKETS_FOUND
        // passes on the body only if the response lambda has already run; otherwise it passes
        // null.
        var validatedTickets: ValidatedTickets? = null

        reservationPreChecksHelper.requestReservation(
            queueId,
            { response ->
                validatedTickets = response.body()
                mapTicketResponse(response)
            },
            { result ->
                when (result) {
                    ReservationCheckResult.FAIL_NETWORK -> {
                        Timber.d("Network Request Failed")
                        DialogHelper.showDialog(
                            activityWeakReference,
                            message = entitlementManager.repository.getContentString(
                                RideReservationKeys.OOPS.key
                            ),
                            negativeButtonText = entitlementManager.repository.getContentString(
                                RideReservationKeys.DISMISS.key
                            )
                        )
                        completionCallback.invoke()
                    }

                    // Unlike the other dialogs, this one sets cancelable to false, and its
                    // Register button opens rider-group creation only if the activity is still
                    // alive when it is tapped.
                    ReservationCheckResult.FAIL_NO_VALID_PASS -> {
                        Timber.d("No valid passes found")
                        DialogHelper.showDialog(
                            activityWeakReference,
                            title = entitlementManager.repository.getContentString(
                                RegistrationKeys.NO_VALID_PASSES.key
                            ),
                            message = entitlementManager.repository.getContentString(
                                RegistrationKeys.NO_VALID_PASSES_DESCRIPTION.key
                            ),
                            positiveButtonText = entitlementManager.repository.getContentString(
                                RegistrationKeys.REGISTER.key
                            ),
                            negativeButtonText = entitlementManager.repository.getContentString(
                                RideReservationKeys.DISMISS.key
                            ),
                            positiveListener = DialogInterface.OnClickListener { _, _ ->
                                activityWeakReference.get()?.let { startRideGroupCreation(it) }
                            },
                            cancelable = false
                        )
                        completionCallback.invoke()
                    }

                    ReservationCheckResult.FAIL_MAX_RESERVATIONS -> {
                        Timber.d("No Tickets")
                        DialogHelper.showDialog(
                            activityWeakReference,
                            message = entitlementManager.repository.getContentString(
                                RegistrationKeys.MAX_DEVICE.key
                            ),
                            negativeButtonText = entitlementManager.repository.getContentString(
                                RideReservationKeys.DISMISS.key
                            )
                        )
                        completionCallback.invoke()
                    }

                    // Completion is reported before the pass callback, so the caller's completion
                    // work runs before the next screen is chosen.
                    ReservationCheckResult.VALID_TICKETS_FOUND -> {
                        completionCallback.invoke()
                        allChecksPassCallback.invoke(validatedTickets)
                    }

                    else -> return@requestReservation
                }
            }
        )
    }

    /**
     * Chooses the rider screen from the stored ticket count: for example, a count of 3 gives
     * ManageRidersActivity and 0 gives CreateRiderGroupActivity.
     */
    private fun resolveRideCreationIntent(
        context: Context,
        repository: ReservationRepository
    ): Intent {
        // Refuses to run on the main looper. The exception surfaces through
        // createRideCreationObservable's onError, and startRideGroupCreation avoids it by
        // subscribing on Schedulers.io.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw IllegalStateException("Cannot invoke resolveRideCreationIntent on the main thread")
        }
        return if (repository.getTicketCount() > 0L) {
            Intent(context, ManageRidersActivity::class.java)
        } else {
            Intent(context, CreateRiderGroupActivity::class.java)
        }
    }

    /**
     * Turns a validated-tickets response into a check result. A failed HTTP status or a null body
     * means FAIL_NETWORK. Otherwise the branches are tried in order, so a zero ticket count wins
     * over a max-reservations error. More invalid tickets than the total, such as 3 against 2,
     * falls to FAIL_NETWORK.
     */
    private fun mapTicketResponse(response: Response<ValidatedTickets>): ReservationCheckResult {
        val validatedTickets = response.body()
        return if (response.isSuccessful && validatedTickets != null) {
            when {
                // Example: totalTicketCount 0 gives FAIL_NO_VALID_PASS even when invalidTickets is
                // empty, and a negative count is treated the same way.
                validatedTickets.totalTicketCount <= 0 ->
                    ReservationCheckResult.FAIL_NO_VALID_PASS

                // Reached only with a positive count, so max-reservations is reported before any
                // per-ticket comparison.
                validatedTickets.reservationError.contains(ReservationError.MAX_ALLOWED_RESERVATIONS) ->
                    ReservationCheckResult.FAIL_MAX_RESERVATIONS

                // Fewer invalid tickets than the total means some ticket is valid: success
                // without checking each ticket's error codes.
                validatedTickets.invalidTickets.size < validatedTickets.totalTicketCount ->
                    ReservationCheckResult.VALID_TICKETS_FOUND

                // Example: total 2 with 2 invalid tickets that both carry a status error gives
                // FAIL_NO_VALID_PASS.
                validatedTickets.invalidTickets.size == validatedTickets.totalTicketCount -> {
                    // Valid as long as at least one ticket carries no status error
                    val isValid = validatedTickets.invalidTickets.any { ticketItem ->
                        ticketItem.ticketErrorCodes.none { it is PassEntity.StatusTicketError }
                    }
                    if (isValid) {
                        ReservationCheckResult.VALID_TICKETS_FOUND
                    } else {
                        ReservationCheckResult.FAIL_NO_VALID_PASS
                    }
                }

                else -> ReservationCheckResult.FAIL_NETWORK
            }
        } else {
            // Example: an HTTP 500, or a 200 with no body, lands here and is shown to the user as
            // the generic network dialog.
            ReservationCheckResult.FAIL_NETWORK
        }
    }

    /**
     * Builds the scan variant of the add-rider screen from a QR code string; the next method
     * builds the import variant with no code.
     */
    fun getAddRiderIntent(context: Context, qrcode: String): Intent {
        return AddRiderActivity.createScanIntent(context, qrcode)
    }

    fun getAddRiderManualIntent(context: Context): Intent {
        return AddRiderActivity.createImportIntent(context)
    }

    fun getCreateRiderGroupIntent(context: Context): Intent {
        return Intent(context, CreateRiderGroupActivity::class.java)
    }

    fun getManageRidersIntent(context: Context): Intent {
        return Intent(context, ManageRidersActivity::class.java).apply {
            // With CLEAR_TOP, if ManageRidersActivity is already in the task, the activities above
            // it are closed before it is shown.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    }

    fun createRideCreationObservable(
        context: Context,
        repository: ReservationRepository
    ): Observable<Intent> {
        // Emits one intent and then completes. Any exception, including the main-thread
        // IllegalStateException, goes to onError instead of escaping. Nothing runs until
        // subscription, so the subscriber's scheduler decides the thread.
        return Observable.create { emitter ->
            try {
                emitter.onNext(resolveRideCreationIntent(context, repository))
                emitter.onComplete()
            } catch (exception: Exception) {
                emitter.onError(exception)
            }
        }
    }

    /**
     * Starts the detail screen straight from the given context with no request code, so no result
     * comes back to the caller.
     */
    fun openWalletReservationDetail(context: Context, input: ReservationDetailInput) {
        context.startActivity(
            WalletReservationDetailActivity.createIntent(context, input)
        )
    }

    /**
     * Entry point for reserving a queue slot: it runs the pre-checks and, once tickets validate,
     * starts the chosen screen for a result under requestCode.
     */
    fun startReservationFlow(
        activityWeakReference: WeakReference<Context>,
        reservationPreChecksHelper: ReservationListener,
        queueId: String, queueLotteryState: Boolean,
        poiObject: PoiObject, toolbarTitleKey: String,
        requestCode: Int,
        queueType: ReservationType,
        completionCallback: () -> Unit
    ) {
        // If the activity is gone or no EntitlementManager exists, this returns without calling
        // completionCallback.
        val context = activityWeakReference.get() ?: return
        val entitlementManager = EntitlementManager.getInstance(context) ?: return
        launchPreChecks(
            activityWeakReference = activityWeakReference,
            queueId = queueId,
            queueLotteryState = queueLotteryState,
            entitlementManager = entitlementManager,
            reservationPreChecksHelper = reservationPreChecksHelper,
            completionCallback = completionCallback
        ) { checks ->
            val activityContext = activityWeakReference.get() ?: return@launchPreChecks
            // A null ticket body starts nothing, even though completion has already been reported.
            if (checks != null) {
                // Choice order: a stored disclaimer acceptance gives the RESERVATION disclaimer
                // flow; otherwise a non-lottery queue opens ReservationActivity directly and a
                // lottery queue gets the RESERVATION_LOTTERY disclaimer. Example: not accepted
                // with queueLotteryState true gives RESERVATION_LOTTERY.
                val intent = when {
                    DisclaimerPreferences.isDisclaimerAccepted(activityContext) -> {
                        DisclaimerActivity.buildIntent(
                            activityContext,
                            DisclaimerFlow.RESERVATION,
                            validationResponse = checks,
                            queueId = queueId,
                            queueLotteryState = queueLotteryState,
                            poiObject = poiObject,
                            toolbarTitleKey = toolbarTitleKey,
                            queueType = queueType
                        )
                    }

                    // Only a false queueLotteryState reaches this branch, so isEnabled is passed
                    // false here.
                    !queueLotteryState -> {
                        ReservationActivity.createIntent(
                            activityContext,
                            poiObject = poiObject,
                            toolbarTitle = toolbarTitleKey,
                            queueId = queueId,
                            isEnabled = queueLotteryState,
                            validatedTickets = checks,
                            rrQueueType = queueType
                        )
                    }

                    else -> {
                        DisclaimerActivity.buildIntent(
                            activityContext,
                            DisclaimerFlow.RESERVATION_LOTTERY,
                            validationResponse = checks,
                            queueId = queueId,
                            queueLotteryState = queueLotteryState,
                            poiObject = poiObject,
                            toolbarTitleKey = toolbarTitleKey,
                            queueType = queueType
                        )
                    }
                }
                // startActivityForResult needs an activity or fragment, so a listener that is
                // neither starts nothing and gets no callback.
                when (reservationPreChecksHelper) {
                    is AppCompatActivity -> reservationPreChecksHelper.startActivityForResult(
                        intent,
                        requestCode
                    )

                    is Fragment -> reservationPreChecksHelper.startActivityForResult(
                        intent,
                        requestCode
                    )
                }
            }
        }
    }

    /**
     * The Disposable from subscribe is not kept, which this suppression covers; the subscription
     * ends after one emission or an error.
     */
    @Suppress("CheckResult")
    fun startRideGroupCreation(context: Context) {
        // An accepted disclaimer goes straight to the RIDER_GROUP disclaimer. Otherwise the screen
        // is resolved from the ticket count on an IO thread and started on the main thread, and a
        // failure is only logged.
        if (DisclaimerPreferences.isDisclaimerAccepted(context)) {
            context.startActivity(
                DisclaimerActivity.buildIntent(context, DisclaimerFlow.RIDER_GROUP)
            )
        } else {
            val repository = EntitlementManager.getInstance(context).repository
            createRideCreationObservable(context, repository)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { intent -> context.startActivity(intent) },
                    { Timber.d("Unable To start Activity") }
                )
        }
    }
}
