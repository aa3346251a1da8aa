/*
 * Runs the disclaimer step before a reservation or rider-group screen. It reads a parcelled
 * DisclaimerInput from the launching intent, sets up a back-only toolbar, and builds a
 * ReservationViewModel when every reservation field is present. One container shows a
 * DisclaimerFragment or a ReaffirmationFragment, chosen by DisclaimerFlow.
 * currentDisclaimerThroughFlow records which flow is on screen; it is read back from the restored
 * fragment after recreation and updated on back-stack changes. handleBackPress either moves to
 * another disclaimer fragment or leaves through navigateNext, and buildIntent creates the matching
 * launch intent.
 */
package com.solranex.ridereservation.ui.disclaimer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.solranex.ridereservation.AnimIds
import com.solranex.ridereservation.DisclaimerPreferences
import com.solranex.ridereservation.LayoutIds
import com.solranex.ridereservation.R
import com.solranex.ridereservation.databinding.ToolbarScreenBaseBinding
import com.solranex.ridereservation.localizationkeys.DisclaimerScreenKeys
import com.solranex.ridereservation.localizationkeys.LotteryDisclaimerKeys
import com.solranex.ridereservation.network.reservation.datamodels.ValidatedTickets
import com.solranex.ridereservation.ui.ReservationFlowHelper
import com.solranex.ridereservation.ui.base.BaseActivity
import com.solranex.ridereservation.ui.disclaimer.fragments.DisclaimerFragment
import com.solranex.ridereservation.ui.reservation.ReservationActivity
import com.solranex.ridereservation.ui.reservation.androidviewmodel.ReservationViewModel
import com.solranex.ridereservation.ui.reservation.androidviewmodel.ReservationViewModelFactory
import com.solranex.ridereservation.ui.reservation.dataclass.PoiObject
import com.solranex.ridereservation.ui.reservation.enums.ReservationType
import com.solranex.ridereservation.ui.reservation.fragments.ReaffirmationFragment
import com.solranex.ridereservation.ui.toolbar.ToolbarViewModel
import com.solranex.ridereservation.utils.ResetDisclaimerScheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Registers itself as a back-stack listener in onCreate so currentDisclaimerThroughFlow follows
 * fragment pops.
 */
class DisclaimerActivity : BaseActivity(), FragmentManager.OnBackStackChangedListener {

    private lateinit var binding: ToolbarScreenBaseBinding
    /**
     * Stays null unless all six optional input fields are present, so it is null for a RIDER_GROUP
     * launch that uses buildIntent's defaults.
     */
    private var reservationViewModel: ReservationViewModel? = null
    private lateinit var globalToolbarModel: ToolbarViewModel
    private val disposables = CompositeDisposable()
    /**
     * Set only when the view model is created. While it is null, resolveTitle picks the land title
     * and fragments receive a null type.
     */
    private var reservationType: ReservationType? = null
    /**
     * Drives both the toolbar title and the branch taken in handleBackPress; onCreate assigns it
     * before any read.
     */
    private lateinit var currentDisclaimerThroughFlow: DisclaimerFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.ACTIVITY_DISCLAIMER)
        val input = getDisclaimerInput()
        currentDisclaimerThroughFlow = input.flow
        globalToolbarModel = ToolbarViewModel(
            resolveTitle(currentDisclaimerThroughFlow),
            ToolbarViewModel.ToolbarType.BACK_ONLY
        )
        binding.setToolbar(globalToolbarModel)
        val toolbar = binding.toolbarBinding.toolbarView
        setupToolbarButtons(toolbar, ToolbarViewModel.ToolbarType.BACK_ONLY)
        // The view model is created only when all six fields are present; otherwise it stays null
        // for the whole screen.
        if (input.poiObject != null && input.queueId != null && input.validatedTickets != null &&
            input.toolbarTitleKey != null && input.queueLotteryState != null && input.queueType != null
        ) {
            reservationType = input.queueType
            val factory = ReservationViewModelFactory(
                repository,
                input.poiObject,
                input.queueId,
                input.queueLotteryState,
                input.validatedTickets,
                input.toolbarTitleKey,
                input.queueType
            )
            reservationViewModel =
                ViewModelProvider(this, factory).get(ReservationViewModel::class.java)
        }
        // Registered before the first fragment is committed, so the listener sees every later
        // back-stack change.
        supportFragmentManager.addOnBackStackChangedListener(this)
        // On recreation the FragmentManager has already restored the fragment, and the intent
        // still holds the starting flow. For example, an input of RESERVATION_LOTTERY that moved
        // on to reaffirmation restores as LOTTERY_REAFFIRMATION.
        if (savedInstanceState == null) {
            showFlowFragment(input.flow)
        } else {
            when (val restored = supportFragmentManager.findFragmentById(R.id.fragment_container_disclaimer)) {
                is DisclaimerFragment -> currentDisclaimerThroughFlow = restored.disclaimerThroughFlow
                is ReaffirmationFragment -> currentDisclaimerThroughFlow = DisclaimerFlow.LOTTERY_REAFFIRMATION
            }
            // The toolbar model is new after recreation, so its title is recomputed from the
            // restored flow. reservationType was set above and picks the lottery title variant.
            globalToolbarModel.title = resolveTitle(currentDisclaimerThroughFlow)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels a pending ride-creation subscription, so openIntent cannot run after
        // the activity is destroyed.
        disposables.dispose()
    }

    /**
     * Throws IllegalStateException when the extra is missing, so every launch must carry the
     * bundle that buildIntent creates.
     */
    private fun getDisclaimerInput(): DisclaimerInput {
        return intent?.extras?.getParcelable<DisclaimerInput>(KEY_ARG_DISCLAIMER_INPUT)
            ?: error("Disclaimer Input cannot be null")
    }

    /**
     * Read-only public access to the view model; it returns null when the input lacked the
     * reservation fields.
     */
    val reservationViewModel_: ReservationViewModel?
        get() = reservationViewModel

    /**
     * Example: RESERVATION_LOTTERY with RIDE_RESERVATION gives the attraction title, and with a
     * null type it gives the land title. RESERVATION and RIDER_GROUP both use the generic
     * title-bar key. The chosen key is then formatted by contentProvider.
     */
    private fun resolveTitle(flow: DisclaimerFlow): String {
        val titleKey = when (flow) {
            DisclaimerFlow.RESERVATION_LOTTERY,
            DisclaimerFlow.LOTTERY_REAFFIRMATION -> when (reservationType) {
                ReservationType.LAND_CONTROL, null -> LotteryDisclaimerKeys.LAND_DISCLAIMER_TITLE
                ReservationType.RIDE_RESERVATION -> LotteryDisclaimerKeys.ATTRACTION_DISCLAIMER_TITLE
                ReservationType.YOYAKUNORI -> LotteryDisclaimerKeys.YOYAKUNORI_DISCLAIMER_TITLE
            }.key
            else -> DisclaimerScreenKeys.TITLE_BAR.key
        }
        return contentProvider.format(titleKey)
    }

    /**
     * Each flow uses a different transaction. RESERVATION_LOTTERY replaces the fragment with no
     * animation and no back-stack entry. LOTTERY_REAFFIRMATION animates in and is added to the
     * back stack, so back pops to the previous fragment. Every other flow uses the open transition
     * without a back-stack entry.
     */
    private fun showFlowFragment(flow: DisclaimerFlow) {
        when (flow) {
            DisclaimerFlow.RESERVATION_LOTTERY -> supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.fragment_container_disclaimer,
                    DisclaimerFragment.newInstance(flow, reservationType)
                )

            // The back-stack entry is named after the fragment class, which makes it the only
            // entry this activity adds.
            DisclaimerFlow.LOTTERY_REAFFIRMATION -> supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    AnimIds.ENTER,
                    AnimIds.EXIT,
                    AnimIds.POP_ENTER,
                    AnimIds.POP_EXIT
                )
                .replace(
                    R.id.fragment_container_disclaimer,
                    ReaffirmationFragment.newInstance(reservationType)
                )
                .addToBackStack(ReaffirmationFragment::class.java.simpleName)

            else -> supportFragmentManager
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(
                    R.id.fragment_container_disclaimer,
                    DisclaimerFragment.newInstance(flow, reservationType)
                )
        }.commit()
        // Set right after scheduling the commit instead of waiting for onBackStackChanged. Only
        // reaffirmation adds a back-stack entry, and the listener updates the flow only for a
        // DisclaimerFragment.
        currentDisclaimerThroughFlow = flow
        globalToolbarModel.title = resolveTitle(currentDisclaimerThroughFlow)
    }

    /**
     * Treats the last fragment in the manager's list as the visible one. Only a DisclaimerFragment
     * changes the flow, so popping reaffirmation restores the flow of the fragment beneath it.
     */
    override fun onBackStackChanged() {
        val fragments = supportFragmentManager.fragments
        var fragment: Fragment? = null
        if (fragments.isNotEmpty()) fragment = fragments[fragments.size - 1]
        if (fragment is DisclaimerFragment) currentDisclaimerThroughFlow = fragment.disclaimerThroughFlow
    }

    /**
     * RESERVATION clears acceptance, then goes to the lottery disclaimer if the view model
     * auto-refreshes, otherwise leaves. RESERVATION_LOTTERY always goes on to reaffirmation.
     * RIDER_GROUP clears acceptance and leaves. LOTTERY_REAFFIRMATION leaves directly.
     */
    fun handleBackPress() {
        when (currentDisclaimerThroughFlow) {
            DisclaimerFlow.RESERVATION -> {
                // Marks the disclaimer as not accepted and hands the repository's config value to
                // the reset scheduler.
                DisclaimerPreferences.setDisclaimerAccepted(this, false)
                ResetDisclaimerScheduler.instance.scheduleReset(repository.getConfigValueLong())
                // autoRefresh is read only when the view model exists; without one the user goes
                // straight to navigateNext.
                if (reservationViewModel != null && reservationViewModel!!.autoRefresh) {
                    showFlowFragment(DisclaimerFlow.RESERVATION_LOTTERY)
                    return
                }
            }

            DisclaimerFlow.RESERVATION_LOTTERY -> {
                showFlowFragment(DisclaimerFlow.LOTTERY_REAFFIRMATION)
                return
            }
            DisclaimerFlow.RIDER_GROUP -> {
                DisclaimerPreferences.setDisclaimerAccepted(this, false)
                ResetDisclaimerScheduler.instance.scheduleReset(repository.getConfigValueLong())
            }

            else -> {}
        }
        navigateNext()
    }

    /**
     * Branches on the flow stored in the intent, not on currentDisclaimerThroughFlow. Any of the
     * three reservation flows therefore lead to ReservationActivity, and RIDER_GROUP leads to ride
     * creation.
     */
    fun navigateNext() {
        val input = getDisclaimerInput()
        if (input.flow == DisclaimerFlow.RESERVATION ||
            input.flow == DisclaimerFlow.RESERVATION_LOTTERY ||
            input.flow == DisclaimerFlow.LOTTERY_REAFFIRMATION
        ) {
            // Throws IllegalArgumentException when a reservation flow was launched without every
            // field it needs.
            require(
                input.queueType != null &&
                        input.poiObject != null &&
                        input.queueId != null &&
                        input.toolbarTitleKey != null &&
                        input.queueLotteryState != null &&
                        input.validatedTickets != null
            ) { "Some values might be missing for Reservation Flow" }
            ReservationActivity.createIntent(
                this,
                input.poiObject,
                input.toolbarTitleKey,
                input.queueId,
                input.queueLotteryState,
                input.validatedTickets,
                input.queueType
            )
                .also {
                    // FLAG_ACTIVITY_FORWARD_RESULT passes this activity's result target on to
                    // ReservationActivity. finish then removes the disclaimer from the task.
                    it.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                    startActivity(it)
                    finish()
                }
        } else {
            // The intent is built on the io scheduler and opened on the main thread. Failures are
            // only logged and the screen stays open. The subscription is tracked so onDestroy can
            // cancel it.
            disposables.add(
                ReservationFlowHelper.createRideCreationObservable(this, repository)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { openIntent(it) },
                        { throwable: Throwable? ->
                            logIntentError(
                                throwable!!
                            )
                        }
                    ))
        }
    }

    private fun openIntent(intent: Intent) {
        startActivity(intent)
        finish()
    }

    private fun logIntentError(throwable: Throwable) {
        Timber.e(throwable, "Unable to make intent")
    }

    /**
     * Parcel layout: the flow name comes first. Each nullable non-string field is written as an
     * int marker (0 for absent, 1 for present) followed by its value, and strings are written
     * directly. The creator must read the fields in exactly this order.
     */
    data class DisclaimerInput(
        val flow: DisclaimerFlow,
        val validatedTickets: ValidatedTickets?,
        val queueId: String?,
        val queueLotteryState: Boolean?,
        val poiObject: PoiObject?,
        val toolbarTitleKey: String?,
        val queueType: ReservationType?
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(flow.name)
            if (validatedTickets == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                validatedTickets.writeToParcel(dest, flags)
            }
            dest.writeString(queueId)
            if (queueLotteryState == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // A Boolean takes two ints: true is written 1,1, false 1,0, and null a single 0.
                dest.writeInt(if (queueLotteryState) 1 else 0)
            }
            if (poiObject == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                poiObject.writeToParcel(dest, flags)
            }
            dest.writeString(toolbarTitleKey)
            if (queueType == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                queueType.writeToParcel(dest, flags)
            }
        }

        class DisclaimerInputCreator : Parcelable.Creator<DisclaimerInput> {
            override fun createFromParcel(parcel: Parcel): DisclaimerInput {
                return DisclaimerInput(
                    DisclaimerFlow.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null
                    else ValidatedTickets.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else PoiObject.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null
                    else ReservationType.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<DisclaimerInput?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DisclaimerInput> = DisclaimerInputCreator()
        }
    }

    /**
     * Selects the fragment, the title and the exit path. Only RESERVATION, RESERVATION_LOTTERY and
     * LOTTERY_REAFFIRMATION require the reservation fields.
     */
    enum class DisclaimerFlow {
        RIDER_GROUP,
        RESERVATION,
        RESERVATION_LOTTERY,
        LOTTERY_REAFFIRMATION
    }

    companion object {
        private const val KEY_ARG_DISCLAIMER_INPUT = "KEY_ARG_DISCLAIMER_INPUT"

        /**
         * The null defaults are enough for RIDER_GROUP. The three reservation flows need every
         * argument, or navigateNext throws.
         */
        fun buildIntent(
            context: Context,
            flow: DisclaimerFlow,
            validationResponse: ValidatedTickets? = null,
            queueId: String? = null,
            queueLotteryState: Boolean? = null,
            poiObject: PoiObject? = null,
            toolbarTitleKey: String? = null,
            queueType: ReservationType? = null
        ): Intent {
            return Intent(context, DisclaimerActivity::class.java).apply {
                putExtras(
                    Bundle().apply {
                        putParcelable(
                            KEY_ARG_DISCLAIMER_INPUT,
                            DisclaimerInput(
                                flow,
                                validationResponse,
                                queueId,
                                queueLotteryState,
                                poiObject,
                                toolbarTitleKey,
                                queueType
                            )
                        )
                    }
                )
            }
        }
    }
}
