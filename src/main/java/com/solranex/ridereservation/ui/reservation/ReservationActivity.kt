/*
 * Hosts the reservation flow in one fragment container and passes the flow's navigation requests
 * to FragmentNavigator. onCreate reads the launch extras written by createIntent and binds the
 * loading state and toolbar view model to the layout. It then stops a launch that lacks any
 * argument and builds ReservationViewModel from those arguments. After that, the view model's
 * title and loading LiveData drive the toolbar title and the loading frame. Fragments move forward
 * and back through the public show and pop methods, and finishWithResult hands the POI name back
 * to the caller.
 */
package com.solranex.ridereservation.ui.reservation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.solranex.ridereservation.AnimIds
import com.solranex.ridereservation.LayoutIds
import com.solranex.ridereservation.ViewIds
import com.solranex.ridereservation.databinding.LoadingFrameBinding
import com.solranex.ridereservation.network.reservation.datamodels.AvailabilitySlotsHolder
import com.solranex.ridereservation.network.reservation.datamodels.ReservedSlot
import com.solranex.ridereservation.network.reservation.datamodels.ValidatedTickets
import com.solranex.ridereservation.ui.base.BaseActivity
import com.solranex.ridereservation.ui.base.BaseActivity.MenuOptions
import com.solranex.ridereservation.ui.reservation.androidviewmodel.ReservationViewModel
import com.solranex.ridereservation.ui.reservation.androidviewmodel.ReservationViewModelFactory
import com.solranex.ridereservation.ui.reservation.baseobservable.ReservationToggleState
import com.solranex.ridereservation.ui.reservation.dataclass.PoiObject
import com.solranex.ridereservation.ui.reservation.dataclass.RiderSelection
import com.solranex.ridereservation.ui.reservation.enums.ReservationType
import com.solranex.ridereservation.ui.toolbar.ToolbarViewModel

/**
 * This activity hosts the reservation flow fragments.
 *
 * The activity act as the message broker of the fragments. This will guide the
 * flow and make a call to show the next fragment.
 */
class ReservationActivity : BaseActivity() {

    /**
     * The key strings written here must match those read in onCreate, because a missing or renamed
     * key makes onCreate throw. The POI object, tickets and queue type travel as Parcelables
     * inside one Bundle.
     */
    companion object {
        /**
         * Intent factory creation. Use this method to create this [ReservationActivity]
         */
        fun createIntent(
            context: Context,
            poiObject: PoiObject,
            toolbarTitle: String,
            queueId: String,
            isEnabled: Boolean,
            validatedTickets: ValidatedTickets,
            rrQueueType: ReservationType
        ): Intent {
            val intent = Intent(context, ReservationActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("KEY_ARG_RR_POI_OBJECT", poiObject)
            bundle.putString("KEY_ARG_RR_TOOL_BAR_TITLE", toolbarTitle)
            bundle.putString("KEY_ARG_RR_QUEUE_ID", queueId)
            bundle.putBoolean("KEY_ARG_RR_QUEUE_LOTTERY_STATE", isEnabled)
            bundle.putParcelable("KEY_ARG_RR_VALIDATED_TICKETS", validatedTickets)
            bundle.putParcelable("KEY_ARG_RR_QUEUE_TYPE", rrQueueType)

            intent.putExtras(bundle)

            return intent
        }
    }
    /**
     * These three are assigned only in onCreate. The helpers below rely on that and would throw
     * UninitializedPropertyAccessException if they ran earlier.
     */
    private lateinit var baseObservable: ReservationToggleState
    private lateinit var globalToolbarViewModel: ToolbarViewModel
    private lateinit var toolbar: Toolbar

    /**
     * Toolbar title setter.
     */
    private fun setGlobalToolbarTitle(title: String) {
        // Invoked by the titleLiveData observer, so the toolbar follows every title the view model
        // emits.
        globalToolbarViewModel.title = title
    }

    /**
     * Sets the loading state shown by the base layout.
     */
    private fun updateBaseObservable(value: Boolean) {
        // Called for each loading-state emission, and the layout reads this flag through the
        // binding set in onCreate.
        baseObservable.enabled = value
    }

    /**
     * Initial fragment destination logic.
     * If there are no accessibility items go to [SelectRiderFragment] otherwise go to
     * [ReservationDetailsFragment].
     */
    private fun showInitialFragment(model: ReservationViewModel) {
        // Only the item count matters here: for example, 0 items leads to SelectRiderFragment and
        // 2 lead to ReservationDetailsFragment.
        val poiObjectExtras = model.poiObject.accessibilityItems.size
        FragmentNavigator.showSummaryFragment(poiObjectExtras,supportFragmentManager, ViewIds.FRAGMENT_CONTAINER)
    }

    /**
     * Show the [TimeSelectionFragment].
     */
    fun showRiderSelectionFragment(riderSelection: RiderSelection) {
        FragmentNavigator.showRiderFragment(riderSelection, supportFragmentManager, ViewIds.FRAGMENT_CONTAINER)
    }

    /**
     * Show the [SelectRiderFragment].
     */
    internal fun showDefaultFragment() {
        FragmentNavigator.showDefaultFragment(supportFragmentManager, ViewIds.FRAGMENT_CONTAINER)
    }

    /**
     * Show the [TimeSlotFragment].
     */
    fun showTimeSlotFragment(riderSelection: RiderSelection, availabilityList: AvailabilitySlotsHolder) {
        FragmentNavigator.showTimeSlotFragment(riderSelection, availabilityList, supportFragmentManager, ViewIds.FRAGMENT_CONTAINER)
    }

    /**
     * Show the [ConfirmPartyMembersFragment].
     */
    fun showLotteryFragment(riderSelection: RiderSelection) {
        FragmentNavigator.showLotteryFragment(riderSelection, supportFragmentManager, ViewIds.FRAGMENT_CONTAINER)
    }

    /**
     * Show the [ConfirmationFragment].
     */
    fun showReservedSlotFragment(reservedSlot: ReservedSlot) {
        FragmentNavigator.showReservedSlotFragment(reservedSlot, supportFragmentManager, ViewIds.FRAGMENT_CONTAINER)
    }

    fun popFragment() {
        FragmentNavigator.popFragment(supportFragmentManager)
    }

    fun popToPrimaryFragment(){
        FragmentNavigator.popToPrimaryFragment(supportFragmentManager)
    }

    /**
     * Toolbar type and menu item visibility setter
     */
    fun setToolbarType(toolbarType: ToolbarViewModel.ToolbarType, menuType: MenuOptions = MenuOptions.NONE) {
        // Updates the toolbar view's buttons first and then the bound view model, so both agree on
        // one type. The menu defaults to no options.
        setupToolbarButtons(toolbar, toolbarType, menuType)
        globalToolbarViewModel.setToolbarType(toolbarType)
    }

    fun finishWithResult(poiDisplayName: String) {
        val intent = Intent()
        // Returns RESULT_OK with the display name under KEY_RESULT_POI_NAME before finishing.
        intent.putExtra("KEY_RESULT_POI_NAME",poiDisplayName)
        setResult(Activity.RESULT_OK, intent)
        finish()
        // Runs after finish so that the closing activity uses these animations instead of the
        // default transition.
        overridePendingTransition(AnimIds.ENTER, AnimIds.EXIT)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        val binding = DataBindingUtil.setContentView<LoadingFrameBinding>(this, LayoutIds.RESERVATION_ACTIVITY)

        // Activity arguments
        val poiObject = intent.extras?.getParcelable<PoiObject>("KEY_ARG_RR_POI_OBJECT")
        // The title is formatted through contentProvider before use. This value and the other
        // reads are null when the launch had no extras.
        val toolbarTitle = intent.extras?.getString("KEY_ARG_RR_TOOL_BAR_TITLE")?.let { contentProvider.format(it) }
        val queueId = intent.extras?.getString("KEY_ARG_RR_QUEUE_ID")
        // Bundle.getBoolean returns false for an absent key, so lotteryState is null only when
        // there are no extras at all.
        val lotteryState = intent.extras?.getBoolean("KEY_ARG_RR_QUEUE_LOTTERY_STATE")
        val validatedTickets = intent.extras?.getParcelable<ValidatedTickets>("KEY_ARG_RR_VALIDATED_TICKETS")
        val queueType = intent.extras?.getParcelable<ReservationType>("KEY_ARG_RR_QUEUE_TYPE")
        baseObservable = ReservationToggleState()

        // The loading flag is bound before the view model exists, so the first loading emission
        // already has a target.
        binding.setReservation(baseObservable)

        // Default toolbar state is; Back Only
        globalToolbarViewModel = ToolbarViewModel(toolbarTitle, ToolbarViewModel.ToolbarType.BACK_ONLY)
        binding.setToolbar(this.globalToolbarViewModel)
        toolbar = binding.toolbarInclude.toolbarView
        // The toolbar must be assigned before this call, because setToolbarType passes that view
        // to setupToolbarButtons.
        setToolbarType(ToolbarViewModel.ToolbarType.BACK_ONLY)

        // Crash application if the following are found to be null
        if (poiObject == null || queueId == null || validatedTickets == null ||
            toolbarTitle == null || lotteryState == null || queueType == null
        ) {
            // Thrown after the toolbar is set up. Past this check the compiler treats all six
            // values as non-null for the factory call.
            throw IllegalStateException("Validated Tickets, POI Object, queueID, and toolbar title cannot be null")
        }

        // ViewModelProvider keeps the same model across configuration changes, so the factory and
        // its arguments are used only when no model exists yet.
        val model = ViewModelProvider(
            this,
            ReservationViewModelFactory(
                repository,
                poiObject,
                queueId,
                lotteryState,
                validatedTickets,
                toolbarTitle,
                queueType
            )
        )
            .get(ReservationViewModel::class.java)

        // Both observers are tied to this activity's lifecycle, so updates stop once it is
        // destroyed.
        model.titleLiveData.observe(this, { title -> setGlobalToolbarTitle(title) })
        model.getLoadingState().observe(this, { state -> updateBaseObservable(state) })

        // A non-null bundle means the activity is being recreated and the fragment manager
        // restores the fragments itself. Adding the initial fragment again would place a duplicate
        // in the container.
        if (bundle == null) showInitialFragment(model)
    }
}
