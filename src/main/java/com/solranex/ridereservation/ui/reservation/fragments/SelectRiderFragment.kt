/*
 * Shows the rider-selection step of a ride reservation as one list, rebuilt from validated tickets
 * and the current queue availability. onCreateView wires an activity-scoped ReservationViewModel
 * and a fragment-scoped GuestSelectionViewModel, then observeViewModel subscribes to queue, ticket
 * and submit-enabled LiveData. Each resume starts a ticket validation fetch, and the ticket
 * observer rebuilds the list through reloadItems whenever that LiveData changes. Queue changes
 * after the first build are classified and, when they touch the selection, held behind a
 * confirmation dialog whose OK runs pendingAction. The Next menu item and the list callbacks lead
 * either to the activity's next fragment or to a picker or info dialog.
 */
package com.solranex.ridereservation.ui.reservation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuItemCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solranex.core.binding.ItemAdapter
import com.solranex.ridereservation.R
import com.solranex.ridereservation.database.entities.queues.QueueAvailability
import com.solranex.ridereservation.databinding.ReservationListBinding2
import com.solranex.ridereservation.localizationkeys.RideReservationKeys
import com.solranex.ridereservation.localizationkeys.RegistrationKeys
import com.solranex.ridereservation.ui.recyclerviews.scroller.CenterSmoothScroller
import com.solranex.ridereservation.ui.reservation.ReservationActivity
import com.solranex.ridereservation.ui.reservation.androidviewmodel.ReservationViewModel
import com.solranex.ridereservation.ui.reservation.androidviewmodel.GuestSelectionViewModel
import com.solranex.ridereservation.ui.reservation.baseobservable.ItemHeaderCheckableBaseObservable
import com.solranex.ridereservation.ui.reservation.baseobservable.ItemNextButtonBaseObservable
import com.solranex.ridereservation.ui.reservation.baseobservable.ReservationSelectionHeaderBaseObservable
import com.solranex.ridereservation.ui.reservation.baseobservable.ItemRideSelectorBaseObservable
import com.solranex.ridereservation.ui.reservation.baseobservable.ItemRiderSelectionBaseObservable
import com.solranex.ridereservation.ui.reservation.baseobservable.ItemUnavailableRidersBaseObservable
import com.solranex.ridereservation.ui.reservation.baseobservable.ReservationHeaderItem
import com.solranex.ridereservation.ui.reservation.baseobservable.ListPageObservable
import com.solranex.ridereservation.ui.reservation.callbacks.ReservationMainCallback
import com.solranex.ridereservation.ui.reservation.enums.UpdateStatus
import com.solranex.ridereservation.ui.toolbar.ToolbarViewModel
import com.solranex.ridereservation.utils.DialogHelper
import com.solranex.ridereservation.utils.QueueStatusChecker
import com.solranex.ridereservation.utils.TicketMessageMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import timber.log.Timber

class SelectRiderFragment : ReservationBaseFragment() {

    private lateinit var binding: ReservationListBinding2
    /**
     * Page model bound to the layout; its adapter holds every row of the list and is also what
     * bannerBinding returns.
     */
    private lateinit var baseObservable: ListPageObservable
    /**
     * Next button row, created once per view and appended at the end of every reload; its enabled
     * flag follows submitEnabled.
     */
    private lateinit var ctaBaseObservable: ItemNextButtonBaseObservable
    // The first queue update only builds the list; later ones may ask the user first.
    private var initialLoad = true
    /**
     * Created once and reused, so repeated unavailable updates re-show the same dialog;
     * onDestroyView dismisses and clears it.
     */
    private var queueUnavailableDialog: AlertDialog? = null
    /**
     * Created on the first queue update after the initial build; its OK button runs whatever
     * pendingAction holds at click time.
     */
    private var maxLimitDialog: AlertDialog? = null
    /**
     * Number picker for non-ticketed riders, dismissed whenever a selection-affecting queue update
     * arrives, since its maximum was read when it opened.
     */
    private var pickerDialog: AlertDialog? = null
    private lateinit var selectRiderHelper: GuestSelectionViewModel
    // Runs when the max-limit dialog is confirmed.
    private var pendingAction: (() -> Unit)? = null
    /**
     * Kept so a new fetch or onDestroy can dispose the running validation call.
     */
    private var fetchSubscription: Disposable? = null

    /**
     * Appends rather than updates; reloadItems calls it last, so the Next row ends the list.
     */
    private fun updateCtaItem() {
        baseObservable.adapter.addItem(ctaBaseObservable)
    }

    private fun addSummaryItem() {
        baseObservable.adapter.addItem(ReservationSelectionHeaderBaseObservable(reservationViewModel.poiObject.listImageUrl, reservationViewModel.poiObject.poiDisplayName, reservationViewModel.poiObject.placeHolderImage))
    }

    /**
     * Linear scan for the first ride-selector row; returns RecyclerView.NO_POSITION (-1) when none
     * exists, for example before tickets have loaded.
     */
    private fun findRiderIndex(): Int {
        for (i in 0 until baseObservable.adapter.itemCount) {
            if (baseObservable.adapter.getItem(i) is ItemRideSelectorBaseObservable) return i
        }
        return RecyclerView.NO_POSITION
    }

    /**
     * Clears and refills the list in a fixed order: the showLotteryBanner call, the summary
     * header, rows from selectRiderHelper.rebuild, an optional separator, the ineligible section,
     * then Next. With no validated tickets yet, only the banner call, the summary and Next remain.
     * updateProperties is passed straight to rebuild.
     */
    private fun reloadItems(updateProperties: Boolean, queueAvailability: QueueAvailability) {
        baseObservable.clear()
        showLotteryBanner(reservationViewModel.autoRefresh)
        addSummaryItem()
        reservationViewModel.getValidatedTicketsLiveData().value?.let { ticketItem ->
            selectRiderHelper.rebuild(
                baseObservable.adapter, ticketItem, queueAvailability, updateProperties, contentProvider, reservationViewModel.autoRefresh
            )
            // The separator appears only when both groups exist: 2 valid and 1 invalid ticket add
            // it, while 0 valid and 1 invalid go straight to the ineligible heading.
            if (ticketItem.validTickets.isNotEmpty() && ticketItem.invalidTickets.isNotEmpty()) baseObservable.adapter.addItem(ReservationHeaderItem())
            if (ticketItem.invalidTickets.isNotEmpty()) {
                baseObservable.adapter.addItem(ItemHeaderCheckableBaseObservable(contentProvider.format(RegistrationKeys.INELIGIBLE.key)))
                ticketItem.invalidTickets.forEach { rider ->
                    baseObservable.adapter.addItem(ItemUnavailableRidersBaseObservable(rider.ticketId, rider.riderName, contentProvider.format(TicketMessageMapper.errorMessage(rider.ticketErrorCodes))))
                }
            }
        }
        updateCtaItem()
    }

    private fun observeViewModel() {
        // Reset because the observers below are registered again for each new view, so its first
        // queue emission builds the list without prompting.
        initialLoad = true
        reservationViewModel.queueLiveData.apply {
            if (hasObservers()) removeObservers(this@SelectRiderFragment)
            observe(viewLifecycleOwner) { queueAvailability ->
                if (queueAvailability != null && QueueStatusChecker.isQueueAvailable(queueAvailability)) {
                    if (initialLoad) {
                        initialLoad = false
                        // On the first emission every handled status rebuilds at once; only
                        // SELECTION_NOT_MAINTAINED passes false, and any other status leaves the
                        // list as it is.
                        when (selectRiderHelper.classifyUpdate(queueAvailability)) {
                            UpdateStatus.NO_UPDATE_NEEDED, UpdateStatus.QUITE_UPDATE_ALLOWED, UpdateStatus.QUITE_UPDATE_NOT_ALLOWED_SELECTION_MAINTAINED -> reloadItems(true, queueAvailability)
                            UpdateStatus.QUITE_UPDATE_NOT_ALLOWED_SELECTION_NOT_MAINTAINED -> reloadItems(false, queueAvailability)
                            else -> Unit
                        }
                    } else if (queueUnavailableDialog?.isShowing != true) {
                        // The listener reads pendingAction when OK is clicked, not when the dialog
                        // is built, so the most recently classified update decides what OK does.
                        if (maxLimitDialog == null) maxLimitDialog = DialogHelper.createDialog(weakContext = WeakReference(requireContext()), message = contentProvider.format(RideReservationKeys.MAX_LIMIT_DECREASE.key), positiveButtonText = contentProvider.format(RideReservationKeys.OKAY.key), positiveListener = { _, _ -> pendingAction?.invoke() })
                        when (selectRiderHelper.classifyUpdate(queueAvailability)) {
                            // With nothing to apply, OK on a dialog that is already open does
                            // nothing.
                            UpdateStatus.NO_UPDATE_NEEDED -> pendingAction = null
                            UpdateStatus.QUITE_UPDATE_ALLOWED -> {
                                // The action reads queueLiveData.value again when it runs instead
                                // of capturing queueAvailability, so it applies whichever queue is
                                // current when the user confirms.
                                pendingAction = { reservationViewModel.queueLiveData.value?.let { selectRiderHelper.applyQueue(it) } }
                                pickerDialog?.apply { if (isShowing) dismiss() }
                                if (maxLimitDialog?.isShowing != true) maxLimitDialog?.show()
                            }
                            UpdateStatus.QUITE_UPDATE_NOT_ALLOWED_SELECTION_MAINTAINED -> {
                                pendingAction = { reservationViewModel.queueLiveData.value?.let { reloadItems(true, it) } }
                                pickerDialog?.apply { if (isShowing) dismiss() }
                                if (maxLimitDialog?.isShowing != true) maxLimitDialog?.show()
                            }
                            UpdateStatus.QUITE_UPDATE_NOT_ALLOWED_SELECTION_NOT_MAINTAINED -> {
                                pendingAction = { reservationViewModel.queueLiveData.value?.let { reloadItems(false, it) } }
                                pickerDialog?.apply { if (isShowing) dismiss() }
                                if (maxLimitDialog?.isShowing != true) maxLimitDialog?.show()
                            }
                            else -> Unit
                        }
                    }
                } else {
                    // Queue gone or unavailable: stop the loading state, hide any max-limit prompt
                    // and show a dialog whose OK finishes the activity.
                    reservationViewModel.setLoading(false)
                    maxLimitDialog?.apply { if (isShowing) dismiss() }
                    if (queueUnavailableDialog == null) queueUnavailableDialog = DialogHelper.createDialog(
                        weakContext = WeakReference(requireContext()),
                        message = contentProvider.format(RegistrationKeys.QUEUE_UNAVAILABLE.key),
                        positiveButtonText = contentProvider.format(RideReservationKeys.OKAY.key),
                        positiveListener = { _, _ -> activity?.finish() }
                    )
                    if (queueUnavailableDialog?.isShowing != true) queueUnavailableDialog?.show()
                }
            }
        }
        reservationViewModel.getValidatedTicketsLiveData().apply {
            if (hasObservers()) removeObservers(this@SelectRiderFragment)
            // Every ticket update rebuilds with updateProperties true, but only once a queue value
            // exists; before that it is skipped.
            observe(viewLifecycleOwner) { reservationViewModel.queueLiveData.value?.let { reloadItems(true, it) } }
        }
        selectRiderHelper.submitEnabled.apply {
            if (hasObservers()) removeObservers(this@SelectRiderFragment)
            observe(viewLifecycleOwner) {
                // Makes onPrepareOptionsMenu run again so the Next menu item tracks the same flag
                // as the Next row.
                requireActivity().invalidateOptionsMenu()
                ctaBaseObservable.enabled = it
            }
        }
    }

    /**
     * Disposes any earlier call first, so only the latest validation clears the loading state.
     * Work runs on the io scheduler and results return on the main thread; success and error both
     * end loading, and errors are also logged.
     */
    private fun triggerFetch() {
        reservationViewModel.setLoading(true)
        fetchSubscription?.dispose()
        fetchSubscription = reservationViewModel.validateTickets()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ reservationViewModel.setLoading(false) }, {
                Timber.e(it)
                reservationViewModel.setLoading(false)
            })
    }

    /**
     * Gives the base class the list adapter; valid only after onCreateView has set baseObservable.
     */
    override val bannerBinding: ItemAdapter
        get() = baseObservable.adapter

    private val listener = object : ReservationMainCallback {
        // Next action: if a non-ticketed selector has no count yet, it opens that selector and
        // scrolls to it instead of moving on. Otherwise it builds the selection and opens the
        // lottery fragment when autoRefresh is true, or the rider selection fragment for any other
        // value.
        override fun onStart() {
            val activity = (activity ?: return) as? ReservationActivity ?: return
            val item = selectRiderHelper.findNonTicketedItem()
            if (item != null && item.selectedIndex == null) {
                if (item.selectedIndex == null) {
                    item.open = true
                    // Scroll to the selector that still needs a value.
                    findRiderIndex().takeIf { it != RecyclerView.NO_POSITION }?.let { position ->
                        binding.lotteryList.apply {
                            // Scroller that brings the target row into view through the list's
                            // layout manager.
                            val corrector = CenterSmoothScroller(context)
                            corrector.targetPosition = position
                            layoutManager?.startSmoothScroll(corrector)
                        }
                    }
                }
            } else {
                when (reservationViewModel.autoRefresh) {
                    true -> activity.showLotteryFragment(selectRiderHelper.buildSelection())
                    else -> activity.showRiderSelectionFragment(selectRiderHelper.buildSelection())
                }
            }
        }

        override fun onStop() {
            // Starts the same validation fetch that onResume runs.
            triggerFetch()
        }

        override fun onHeaderSelected(item: ItemRideSelectorBaseObservable) {
            val activity = activity ?: return
            // Starts at the current count, or 0; it changes with each wheel move and is committed
            // only by Done, so Cancel leaves the item untouched.
            var childCount = item.selectedIndex ?: 0
            pickerDialog = MaterialAlertDialogBuilder(activity, R.style.AlertDialogTheme).setView(R.layout.dialog_number_picker).setPositiveButton(contentProvider.format(RideReservationKeys.DONE.key)) { _, _ ->
                item.open = false
                item.selectedIndex = childCount
                // Reports the chosen count to the helper as well as to the row.
                selectRiderHelper.setNonTicketedCount(childCount)
            }.setNegativeButton(contentProvider.format(RideReservationKeys.CANCEL.key), null).show()
            // Looked up after show(), since an AlertDialog's custom view is only inflated once the
            // dialog is shown; the range is 0 to maxSelectable.
            pickerDialog?.findViewById<NumberPicker>(R.id.number_picker)?.apply {
                minValue = 0
                maxValue = selectRiderHelper.maxSelectable()
                value = item.selectedIndex ?: 0
                setOnValueChangedListener { _, _, newValue -> childCount = newValue }
            }
        }

        // Shows a localized info dialog with only a dismiss button; a null context is logged and
        // nothing is shown.
        override fun onRefresh() {
            (context ?: run { Timber.d("onInfoClicked: context is null."); return })
                .apply {
                    DialogHelper.showDialog(
                        weakContext = WeakReference(this),
                        message = contentProvider.format(RegistrationKeys.UNDER_THREE_NOT_ALLOWED.key),
                        negativeButtonText = contentProvider.format(RideReservationKeys.DISMISS.key)
                    )
                }
        }

        override fun onItemSelected(item: ItemRiderSelectionBaseObservable) {
            // Selection state lives in the helper, not in the fragment.
            selectRiderHelper.toggleItem(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for the Next menu item to be created at all.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_next, menu)
        menu.findItem(R.id.next)?.apply {
            // The title comes from the localization provider and is reused as the accessibility
            // description.
            title = contentProvider.format(RideReservationKeys.NEXT.key)
            MenuItemCompat.setContentDescription(this, title)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_rider, container, false)
        // Activity scope shares this model with the other reservation fragments, while
        // selectRiderHelper is scoped to this fragment.
        reservationViewModel = ViewModelProvider(requireActivity())[ReservationViewModel::class.java]
        baseObservable = ListPageObservable(listener)
        (activity as? ReservationActivity)?.apply {
            this@SelectRiderFragment.reservationViewModel.setTitle()
            setToolbarType(toolbarType = ToolbarViewModel.ToolbarType.BACK_MENU_TEXT)
        }
        ctaBaseObservable = ItemNextButtonBaseObservable(contentProvider.format(RideReservationKeys.NEXT.key), contentProvider.format(RideReservationKeys.REFRESH_LISTS.key))
        binding.setReservationViewModel(baseObservable)
        showLotteryBanner(reservationViewModel.autoRefresh)
        // Must be assigned before observeViewModel, because the observers call into it
        // immediately.
        selectRiderHelper = ViewModelProvider(this@SelectRiderFragment)[GuestSelectionViewModel::class.java]
        observeViewModel()
        return binding.root
    }

    /**
     * Dismissed and cleared so the next view builds new dialogs with its own context.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        queueUnavailableDialog?.dismiss()
        queueUnavailableDialog = null
        maxLimitDialog?.dismiss()
        maxLimitDialog = null
        pickerDialog?.dismiss()
        pickerDialog = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposed in onDestroy rather than onDestroyView, so a fetch in progress survives view
        // recreation.
        fetchSubscription?.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.next) {
            listener.onStart()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Clears the loading state when leaving, so the indicator does not stay on.
        reservationViewModel.setLoading(false)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Sets the Next item only once submitEnabled has a value; until then the item keeps its
        // default state.
        selectRiderHelper.submitEnabled.value?.let { isEnabled -> menu.findItem(R.id.next).isEnabled = isEnabled }
    }

    override fun onResume() {
        super.onResume()
        // Revalidates tickets on every resume, which through the ticket observer rebuilds the
        // list.
        triggerFetch()
    }
}
