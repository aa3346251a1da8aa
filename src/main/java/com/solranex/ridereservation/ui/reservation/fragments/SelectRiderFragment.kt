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
import com.solranex.core.binding.BindingRecyclerAdapter
import com.solranex.ridereservation.R
import com.solranex.ridereservation.database.entities.queues.QueueAvailability
import com.solranex.ridereservation.databinding.FragmentSelectRiderBinding
import com.solranex.ridereservation.localizationkeys.CommonKeys
import com.solranex.ridereservation.localizationkeys.ReservationKeys
import com.solranex.ridereservation.ui.recyclerviews.scroller.CustomSmoothScroller
import com.solranex.ridereservation.ui.reservation.ReservationActivity
import com.solranex.ridereservation.ui.reservation.androidviewmodel.ReservationViewModel
import com.solranex.ridereservation.ui.reservation.androidviewmodel.SelectRidersHelper
import com.solranex.ridereservation.ui.reservation.baseobservable.ItemHeaderCheckableBaseObservable
import com.solranex.ridereservation.ui.reservation.baseobservable.ItemNextButtonBaseObservable
import com.solranex.ridereservation.ui.reservation.baseobservable.ItemReservationSummaryBaseObservable
import com.solranex.ridereservation.ui.reservation.baseobservable.ItemRideSelectorBaseObservable
import com.solranex.ridereservation.ui.reservation.baseobservable.ItemRiderBaseObservable
import com.solranex.ridereservation.ui.reservation.baseobservable.ItemUnavailableRidersBaseObservable
import com.solranex.ridereservation.ui.reservation.baseobservable.ReservationHeaderItem
import com.solranex.ridereservation.ui.reservation.baseobservable.SelectRiderBaseObservable
import com.solranex.ridereservation.ui.reservation.callbacks.SelectRiderCallback
import com.solranex.ridereservation.ui.reservation.enums.UpdateStatus
import com.solranex.ridereservation.ui.toolbar.ToolbarViewModel
import com.solranex.ridereservation.utils.DialogUtils
import com.solranex.ridereservation.utils.QueueStatusChecker
import com.solranex.ridereservation.utils.TicketMessageMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import timber.log.Timber

class SelectRiderFragment : ReservationBaseFragment() {

    private lateinit var binding: FragmentSelectRiderBinding
    private lateinit var baseObservable: SelectRiderBaseObservable
    private lateinit var ctaBaseObservable: ItemNextButtonBaseObservable
    // The first queue update only builds the list; later ones may ask the user first.
    private var initialLoad = true
    private var queueUnavailableDialog: AlertDialog? = null
    private var maxLimitDialog: AlertDialog? = null
    private var pickerDialog: AlertDialog? = null
    private lateinit var selectRiderHelper: SelectRidersHelper
    // Runs when the max-limit dialog is confirmed.
    private var pendingAction: (() -> Unit)? = null
    private var fetchSubscription: Disposable? = null

    /**
     * Appended, so the CTA stays last as long as it is added after every other item.
     */
    private fun updateCtaItem() {
        baseObservable.adapter.add(ctaBaseObservable)
    }

    private fun addSummaryItem() {
        baseObservable.adapter.add(ItemReservationSummaryBaseObservable(reservationViewModel.reservationSummary.title, reservationViewModel.reservationSummary.subtitle, reservationViewModel.reservationSummary.description))
    }

    /**
     * Returns the adapter position of the first ride selector, or NO_POSITION when the list has
     * none.
     */
    private fun findRiderIndex(): Int {
        for (i in 0 until baseObservable.adapter.itemCount) {
            if (baseObservable.adapter.getItem(i) is ItemRideSelectorBaseObservable) return i
        }
        return RecyclerView.NO_POSITION
    }

    /**
     * Rebuild order: clear, lottery banner, summary, eligible rows from the helper, a divider only
     * when both lists are non-empty, ineligible rows under their own header, then the CTA last.
     */
    private fun reloadItems(updateProperties: Boolean, queueAvailability: QueueAvailability) {
        baseObservable.clear()
        showLotteryBanner(reservationViewModel.isLottery)
        addSummaryItem()
        reservationViewModel.riderData.e()?.let { ticketItem ->
            selectRiderHelper.populateItems(
                baseObservable.adapter, ticketItem, queueAvailability, updateProperties, localizedCopy, reservationViewModel.isLottery
            )
            if (ticketItem.eligibleRiders.isNotEmpty() && ticketItem.ineligibleRiders.isNotEmpty()) baseObservable.adapter.add(ReservationHeaderItem())
            if (ticketItem.ineligibleRiders.isNotEmpty()) {
                baseObservable.adapter.add(ItemHeaderCheckableBaseObservable(localizedCopy[ReservationKeys.INELIGIBLE.key]))
                ticketItem.ineligibleRiders.forEach { rider ->
                    baseObservable.adapter.add(ItemUnavailableRidersBaseObservable(rider.name, rider.profileImage, localizedCopy[TicketMessageMapper.getMessageKey(rider.errorCode)]))
                }
            }
        }
        updateCtaItem()
    }

    private fun observeViewModel() {
        // Reset on every view creation, so the first availability update after the view is rebuilt
        // fills the list without showing the max-limit dialog.
        initialLoad = true
        reservationViewModel.queueAvailability.apply {
            if (h()) o(this@SelectRiderFragment)
            i(viewLifecycleOwner) { queueAvailability ->
                if (queueAvailability != null && QueueStatusChecker.isQueueAvailable(queueAvailability)) {
                    if (initialLoad) {
                        initialLoad = false
                        when (selectRiderHelper.getUpdateStatus(queueAvailability)) {
                            UpdateStatus.NO_UPDATE_NEEDED, UpdateStatus.QUITE_UPDATE_ALLOWED, UpdateStatus.QUITE_UPDATE_NOT_ALLOWED_SELECTION_MAINTAINED -> reloadItems(true, queueAvailability)
                            // On the first load this status still builds the list, but with
                            // updateProperties false.
                            UpdateStatus.QUITE_UPDATE_NOT_ALLOWED_SELECTION_NOT_MAINTAINED -> reloadItems(false, queueAvailability)
                            else -> Unit
                        }
                    } else if (queueUnavailableDialog?.isShowing != true) {
                        // The dialog is built once and reused. Its action runs whatever
                        // pendingAction holds when it is confirmed, so the latest update's status
                        // decides what happens.
                        if (maxLimitDialog == null) maxLimitDialog = DialogUtils.createDialog(weakRef = WeakReference(requireContext()), message = localizedCopy[CommonKeys.MAX_LIMIT_DECREASE.key], positive = localizedCopy[CommonKeys.OKAY.key], doAction = { pendingAction?.invoke() })
                        when (selectRiderHelper.getUpdateStatus(queueAvailability)) {
                            // Clearing the action means confirming a still-open dialog from an
                            // earlier update does nothing.
                            UpdateStatus.NO_UPDATE_NEEDED -> pendingAction = null
                            UpdateStatus.QUITE_UPDATE_ALLOWED -> {
                                // The action reads reservationViewModel.queueAvailability when it
                                // runs, not the value passed to this update, so a newer update is
                                // the one applied.
                                pendingAction = { reservationViewModel.queueAvailability.e()?.let { selectRiderHelper.applyQueueSelection(it) } }
                                // Closing the picker keeps a child count chosen under the old
                                // limit from being committed through Done.
                                pickerDialog?.apply { if (isShowing) dismiss() }
                                if (maxLimitDialog?.isShowing != true) maxLimitDialog?.show()
                            }
                            UpdateStatus.QUITE_UPDATE_NOT_ALLOWED_SELECTION_MAINTAINED -> {
                                pendingAction = { reservationViewModel.queueAvailability.e()?.let { reloadItems(true, it) } }
                                pickerDialog?.apply { if (isShowing) dismiss() }
                                if (maxLimitDialog?.isShowing != true) maxLimitDialog?.show()
                            }
                            UpdateStatus.QUITE_UPDATE_NOT_ALLOWED_SELECTION_NOT_MAINTAINED -> {
                                pendingAction = { reservationViewModel.queueAvailability.e()?.let { reloadItems(false, it) } }
                                pickerDialog?.apply { if (isShowing) dismiss() }
                                if (maxLimitDialog?.isShowing != true) maxLimitDialog?.show()
                            }
                            else -> Unit
                        }
                    }
                } else {
                    // Reached when availability is null or the queue is closed. Loading is
                    // cleared, any pending max-limit prompt is dropped, and confirming the dialog
                    // finishes the activity.
                    reservationViewModel.setLoading(false)
                    maxLimitDialog?.apply { if (isShowing) dismiss() }
                    if (queueUnavailableDialog == null) queueUnavailableDialog = DialogUtils.createDialog(
                        weakRef = WeakReference(requireContext()),
                        message = localizedCopy[ReservationKeys.QUEUE_UNAVAILABLE.key],
                        positive = localizedCopy[CommonKeys.OKAY.key],
                        doAction = { lifecycleActivity?.finish() }
                    )
                    if (queueUnavailableDialog?.isShowing != true) queueUnavailableDialog?.show()
                }
            }
        }
        reservationViewModel.riderData.apply {
            if (h()) o(this@SelectRiderFragment)
            // A change in rider data rebuilds the list with updateProperties true, but only when
            // queue availability is already present.
            i(viewLifecycleOwner) { reservationViewModel.queueAvailability.e()?.let { reloadItems(true, it) } }
        }
        selectRiderHelper.nextEnabled.apply {
            if (h()) o(this@SelectRiderFragment)
            i(viewLifecycleOwner) {
                // Invalidating the menu makes onPrepareOptionsMenu reapply nextEnabled to the
                // toolbar Next item.
                requireActivity().invalidateOptionsMenu()
                ctaBaseObservable.setEnabled(it)
            }
        }
    }

    private fun triggerFetch() {
        reservationViewModel.setLoading(true)
        // Only the latest fetch is kept, so a disposed earlier request cannot clear loading while
        // a newer one runs.
        fetchSubscription?.dispose()
        fetchSubscription = reservationViewModel.refreshQueues()
            .Q(Schedulers.c())
            .G(AndroidSchedulers.mainThread())
            .M({ reservationViewModel.setLoading(false) }, {
                Timber.e(it)
                reservationViewModel.setLoading(false)
            })
    }

    override fun getBannerBinding(): BindingRecyclerAdapter = baseObservable.adapter

    private val listener = object : SelectRiderCallback {
        override fun onNextClicked() {
            // Returns without action if the host is not a ReservationActivity.
            val activity = (lifecycleActivity ?: return) as? ReservationActivity ?: return
            val item = selectRiderHelper.rideSelectorItem
            // If a ride selector exists and no count is chosen yet, it is opened and scrolled to
            // instead of moving on to review.
            if (item != null && item.selectedCount == null) {
                if (item.selectedCount == null) {
                    item.open = true
                    // Scroll to the selector that still needs a value.
                    findRiderIndex().takeIf { it != RecyclerView.NO_POSITION }?.let { position ->
                        binding.rvSelectRider.apply {
                            val corrector = CustomSmoothScroller(context)
                            corrector.targetPosition = position
                            layoutManager?.startSmoothScroll(corrector)
                        }
                    }
                }
            } else {
                when (reservationViewModel.isLottery) {
                    // Lottery and regular reservations go to different review screens with the
                    // same selected riders.
                    true -> activity.openLotteryReview(selectRiderHelper.selectedRiders)
                    else -> activity.openReservationReview(selectRiderHelper.selectedRiders)
                }
            }
        }

        override fun onRefreshClicked() {
            triggerFetch()
        }

        override fun onRideSelectorClicked(item: ItemRideSelectorBaseObservable) {
            val activity = lifecycleActivity ?: return
            var childCount = 0
            pickerDialog = MaterialAlertDialogBuilder(activity, R.style.AlertDialogTheme).setView(R.layout.dialog_number_picker).r(localizedCopy[CommonKeys.DONE.key]) { _, _ ->
                item.open = false
                item.selectedIndex = childCount
                selectRiderHelper.updateChildCount(childCount)
            }.l(localizedCopy[CommonKeys.CANCEL.key], null).x()
            pickerDialog?.findViewById<NumberPicker>(R.id.number_picker)?.apply {
                // The picker range is 0 to selectRiderHelper.maxChildCount, starting at the
                // current count or 0 when none is chosen.
                minValue = 0
                maxValue = selectRiderHelper.maxChildCount
                value = item.selectedCount ?: 0
                setOnValueChangedListener { _, _, newValue -> childCount = newValue }
            }
        }

        override fun onInfoClicked() {
            (context ?: run { Timber.a("onInfoClicked: context is null."); return })
                .apply {
                    DialogUtils.showDialog(
                        weakRef = WeakReference(this),
                        message = localizedCopy[ReservationKeys.UNDER_THREE_NOT_ALLOWED.key],
                        negative = localizedCopy[CommonKeys.DISMISS.key]
                    )
                }
        }

        override fun onRiderClicked(item: ItemRiderBaseObservable) {
            selectRiderHelper.toggleRider(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_next, menu)
        menu.findItem(R.id.action_next)?.apply {
            title = localizedCopy[CommonKeys.NEXT.key]
            MenuItemCompat.d(this, title)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_rider, container, false)
        reservationViewModel = ViewModelProvider(requireActivity())[ReservationViewModel::class.java]
        baseObservable = SelectRiderBaseObservable(listener)
        (lifecycleActivity as? ReservationActivity)?.apply {
            // The selection is reset each time this view is created, before the list is built.
            this@SelectRiderFragment.reservationViewModel.resetSelection()
            setupToolbar(toolbarType = ToolbarViewModel.ToolbarType.BACK_MENU_TEXT)
        }
        ctaBaseObservable = ItemNextButtonBaseObservable(localizedCopy[CommonKeys.NEXT.key], localizedCopy[CommonKeys.REFRESH_LISTS.key])
        binding.setBaseObservable(baseObservable)
        showLotteryBanner(reservationViewModel.isLottery)
        // Scoped to this fragment, so the helper is not shared with other screens using the
        // activity-scoped reservationViewModel.
        selectRiderHelper = ViewModelProvider(this@SelectRiderFragment)[SelectRidersHelper::class.java]
        observeViewModel()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes any fetch still in flight when the fragment is destroyed.
        fetchSubscription?.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_next) {
            listener.onNextClicked()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Loading is cleared on pause because a fetch started in onResume may still be running.
        reservationViewModel.setLoading(false)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The toolbar Next item mirrors nextEnabled whenever the menu is prepared.
        selectRiderHelper.nextEnabled.e()?.let { isEnabled -> menu.findItem(R.id.action_next).isEnabled = isEnabled }
    }

    override fun onResume() {
        super.onResume()
        // Queues are refetched on every resume, so the availability observer may fire again after
        // returning to this screen.
        triggerFetch()
    }
}
