/*
 * Tracks which ticketed riders and how many non-ticketed guests a user picks for a queue
 * reservation. It also keeps each row's enabled state and a submit flag in line with the queue's
 * party-size limits. rebuild fills an ItemAdapter with rows built from the validated tickets and
 * the limits, and can carry over the previous selection. toggleItem, setNonTicketedCount and
 * applyQueue each change the selection or the limits, then run the same three refresh steps in the
 * same order. buildSelection takes a snapshot of the result. classifyUpdate works out how new
 * queue limits would affect the current selection.
 */
package com.solranex.ridereservation.ui.reservation.androidviewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solranex.core.binding.BaseBindingItem
import com.solranex.core.binding.ItemAdapter
import com.solranex.ridereservation.AppConstants
import com.solranex.ridereservation.database.entities.queues.QueueAvailability
import com.solranex.ridereservation.interfaces.Localizer
import com.solranex.ridereservation.localizationkeys.PartyMemberSelectionKeys
import com.solranex.ridereservation.localizationkeys.RegistrationKeys
import com.solranex.ridereservation.network.reservation.datamodels.ValidatedTickets
import com.solranex.ridereservation.ui.reservation.baseobservable.ItemMaxRiderCountBaseObservable
import com.solranex.ridereservation.ui.reservation.baseobservable.ItemRideSelectorBaseObservable
import com.solranex.ridereservation.ui.reservation.baseobservable.ItemRiderSelectionBaseObservable
import com.solranex.ridereservation.ui.reservation.baseobservable.lottery.LotteryTextItem
import com.solranex.ridereservation.ui.reservation.dataclass.RiderSelection
import com.solranex.ridereservation.ui.reservation.enums.UpdateStatus
import com.solranex.ridereservation.utils.ReservationResponseMapper

class GuestSelectionViewModel : ViewModel() {

    /**
     * Holds the rider rows and, when non-ticketed guests are offered, the non-ticketed selector,
     * in adapter order. Header rows go only to the adapter, so they never appear here.
     */
    private val items = ArrayList<BaseBindingItem>()
    /**
     * A linked set, so buildSelection lists IDs in the order they were added.
     */
    private val selectedVisualIds = mutableSetOf<String>()
    val submitEnabled = MutableLiveData<Boolean>()
    /**
     * Stays all zero until rebuild or applyQueue loads real limits, and with zero limits
     * updateSubmitState keeps submit disabled.
     */
    private var partyLimits = PartyLimits(0, 0, 0)
    private var nonTicketedGuests = 0
    private val minSelection = 1

    private fun reset() {
        // LiveData.value may only be set on the main thread, so every method that reaches a
        // refresh must run there.
        submitEnabled.value = false
        partyLimits = PartyLimits(0, 0, 0)
        items.clear()
        selectedVisualIds.clear()
        nonTicketedGuests = 0
    }

    private fun buildItems(
        preSelected: Set<String>,
        preNonTicketed: Int,
        adapter: ItemAdapter,
        validated: ValidatedTickets,
        localizer: Localizer,
        isLotteryMode: Boolean
    ) {
        var prevNonTicketed = preNonTicketed
        // With no valid tickets no rows are added, leaving items and the selection empty.
        if (!validated.validTickets.isEmpty()) {
            if (isLotteryMode) {
                val lotteryHeader = LotteryTextItem(
                    localizer.formatHtml(PartyMemberSelectionKeys.PARTY_MEMBER_SELECTION_LOTTERY_COPY.key).toString(),
                    AppConstants.lotteryTextColor
                )
                adapter.addItem(lotteryHeader)
            }
            val selectRiderBinding = ItemMaxRiderCountBaseObservable(
                localizer.format(RegistrationKeys.SELECT_RIDER.key)
            )

            adapter.addItem(selectRiderBinding)
            for (ticket in validated.validTickets) {
                val riderItem = ItemRiderSelectionBaseObservable(
                    ticket.visualId,
                    ticket.memberName
                )
                // Preselected IDs with no matching valid ticket are dropped here, because only the
                // listed tickets are checked against the set.
                if (preSelected.contains(riderItem.visualId)) {
                    riderItem.checked = true
                    selectedVisualIds.add(riderItem.visualId)
                }
                items.add(riderItem)
                adapter.addItem(riderItem)
            }
            // Reads partyLimits, so the limits must be assigned before this runs, as rebuild does.
            // The selector is appended last, which updateNonTicketedToggle relies on.
            if (partyLimits.maxNonTicketedGuests > 0) {
                val nonTicketedBinding = ItemRideSelectorBaseObservable(
                    localizer.format(RegistrationKeys.ENTER_NON_TICKETED.key)
                )
                // The carried count is restored only while some rider stays selected. Otherwise
                // the selector is cleared and the count drops to 0.
                if (selectedVisualIds.size > 0) {
                    nonTicketedBinding.selectedIndex = prevNonTicketed
                } else {
                    nonTicketedBinding.selectedIndex = null
                    prevNonTicketed = 0
                }
                // When no selector is built, nonTicketedGuests keeps the 0 set by reset and the
                // carried count is discarded.
                nonTicketedGuests = prevNonTicketed
                items.add(nonTicketedBinding)
                adapter.addItem(nonTicketedBinding)
            }
        }
    }

    /**
     * For example, limits (4, 2, 1) with one rider selected enable submit, while any zero party or
     * ticketed limit, or no rider selected, disables it.
     */
    private fun updateSubmitState() {
        val validPartySize = partyLimits.maxPartySize != 0
        val validMaxSize = partyLimits.maxTicketedGuests != 0
        val validSelectionCount = selectedVisualIds.size >= minSelection

        val enabled = validPartySize && validMaxSize && validSelectionCount
        submitEnabled.value = enabled
    }

    private fun updateNonTicketedToggle() {
        if (partyLimits.maxNonTicketedGuests > 0) {
            val nonTicketedItem: ItemRideSelectorBaseObservable
            val enabled: Boolean
            if (selectedVisualIds.size > 0) {
                enabled = true
                // Does nothing when items is empty or its last row is not the selector.
                val lastItem = items.lastOrNull() ?: return
                if (lastItem !is ItemRideSelectorBaseObservable) return
                nonTicketedItem = lastItem
            } else {
                enabled = false
                val lastItem = items.lastOrNull() ?: return
                if (lastItem !is ItemRideSelectorBaseObservable) return
                nonTicketedItem = lastItem
            }
            nonTicketedItem.enabled = enabled
        }
    }

    /**
     * For example, with maxTicketedGuests 2 and maxPartySize 3, one rider plus one guest gives 1 <
     * 2 and 2 < 3, so every rider row is enabled. Checking a second rider fails 2 < 2, so the
     * unchecked rows are disabled.
     */
    private fun refreshTicketEnabled() {
        val underGuestLimit = selectedVisualIds.size < partyLimits.maxTicketedGuests
        val underPartyLimit =
            selectedVisualIds.size + nonTicketedGuests < partyLimits.maxPartySize

        if (underGuestLimit && underPartyLimit) {
            for (item in items) {
                if (item is ItemRiderSelectionBaseObservable) {
                    item.enabled = true
                }
            }
            return
        }

        // Checked rows are left as they were, so a rider who is already checked can still be
        // unchecked.
        for (item in items) {
            if (item !is ItemRiderSelectionBaseObservable) {
                continue
            }
            if (!item.checked) {
                item.enabled = false
            }
        }
    }

    /**
     * Returns the non-ticketed ceiling capped by the seats left in the party. With limits (5, 3,
     * 2) and four riders it returns min(2, 1) = 1. It goes negative when the selection is larger
     * than maxPartySize.
     */
    fun maxSelectable(): Int {
        val maxByNonTicketed = partyLimits.maxNonTicketedGuests
        val maxByTotal = partyLimits.maxPartySize - selectedVisualIds.size
        return Math.min(maxByNonTicketed, maxByTotal)
    }

    /**
     * The count is stored without being clamped, and it is set before refreshTicketEnabled, which
     * reads it.
     */
    fun setNonTicketedCount(count: Int) {
        nonTicketedGuests = count
        refreshTicketEnabled()
        updateNonTicketedToggle()
        updateSubmitState()
    }

    /**
     * Flips the row even when it is disabled, and keeps the set in step with the row's checked
     * state.
     */
    fun toggleItem(item: ItemRiderSelectionBaseObservable) {
        item.checked = !item.checked
        if (item.checked) {
            selectedVisualIds.add(item.visualId)
        } else {
            selectedVisualIds.remove(item.visualId)
        }
        refreshTicketEnabled()
        updateNonTicketedToggle()
        updateSubmitState()
    }

    fun findNonTicketedItem(): ItemRideSelectorBaseObservable? {
        for (item in items) {
            if (item is ItemRideSelectorBaseObservable) {
                return item
            }
        }
        return null
    }

    fun buildSelection(): RiderSelection {
        return RiderSelection(selectedVisualIds.toList(), nonTicketedGuests)
    }

    /**
     * Replaces only the limits and does not rebuild the rows, so whether a selector exists still
     * follows the limits from the last rebuild.
     */
    fun applyQueue(queueEntity: QueueAvailability) {
        partyLimits = ReservationResponseMapper.toQueueProgress(queueEntity)
        refreshTicketEnabled()
        updateNonTicketedToggle()
        updateSubmitState()
    }

    fun rebuild(
        adapter: ItemAdapter,
        validatedTickets: ValidatedTickets,
        queueEntity: QueueAvailability,
        updateFlow: Boolean,
        contentProvider: Localizer,
        isLotteryMode: Boolean
    ) {
        // The selection is captured before reset clears it, and when updateFlow is false the
        // rebuild starts empty.
        val preSelected = if (updateFlow) selectedVisualIds.toSet() else emptySet()
        val preNT = if (updateFlow) nonTicketedGuests else 0
        reset()
        // Must come before buildItems, which decides from these limits whether to add the
        // selector. The adapter is only appended to here.
        partyLimits = ReservationResponseMapper.toQueueProgress(queueEntity)
        buildItems(preSelected, preNT, adapter, validatedTickets, contentProvider, isLotteryMode)
        refreshTicketEnabled()
        updateNonTicketedToggle()
        updateSubmitState()
    }

    /**
     * Does not change any state. For example, with current limits (4, 4, 2) and two riders plus
     * one guest, new limits (4, 4, 3) give QUITE_UPDATE_ALLOWED, while (3, 3, 0) fail 1 <= 0 and
     * fall through to SELECTION_NOT_MAINTAINED.
     */
    fun classifyUpdate(queueEntity: QueueAvailability): UpdateStatus {
        val newHolder = ReservationResponseMapper.toQueueProgress(queueEntity)
        if (newHolder == partyLimits) {
            return UpdateStatus.NO_UPDATE_NEEDED
        }
        val fitsCeilings = selectedVisualIds.size + nonTicketedGuests <= newHolder.maxPartySize
                && selectedVisualIds.size <= newHolder.maxTicketedGuests
                && nonTicketedGuests <= newHolder.maxNonTicketedGuests
        // Taken together, the two clauses hold only when the old and new limits both offer
        // non-ticketed guests or both offer none.
        if (fitsCeilings && (partyLimits.maxNonTicketedGuests != 0 || newHolder.maxNonTicketedGuests == 0)
            && (newHolder.maxNonTicketedGuests != 0 || partyLimits.maxNonTicketedGuests == 0)
        ) {
            return UpdateStatus.QUITE_UPDATE_ALLOWED
        }
        // The selection fits, but non-ticketed guests switch from offered to not offered, or the
        // other way round.
        if (fitsCeilings && (partyLimits.maxNonTicketedGuests == 0 && newHolder.maxNonTicketedGuests != 0
                    || newHolder.maxNonTicketedGuests == 0 && partyLimits.maxNonTicketedGuests != 0)
        ) {
            return UpdateStatus.QUITE_UPDATE_NOT_ALLOWED_SELECTION_MAINTAINED
        }
        // Reached when the current selection breaks at least one of the new limits.
        return UpdateStatus.QUITE_UPDATE_NOT_ALLOWED_SELECTION_NOT_MAINTAINED
    }

    /** Party-size ceilings derived from a queue entity. Consulted by the
     * selection UI and by the comparison in [GuestSelectionViewModel.classifyUpdate].
     */
    class PartyLimits(
        val maxPartySize: Int,
        val maxTicketedGuests: Int,
        val maxNonTicketedGuests: Int
    ) {
        /**
         * Compares the three limits by value, which lets classifyUpdate spot limits that have not
         * changed.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PartyLimits) return false
            return maxPartySize == other.maxPartySize
                    && maxTicketedGuests == other.maxTicketedGuests
                    && maxNonTicketedGuests == other.maxNonTicketedGuests
        }

        /**
         * For (4, 2, 1): 4 × 31 + 2 = 126, then 126 × 31 + 1 = 3907.
         */
        override fun hashCode(): Int {
            var result = maxPartySize
            result = 31 * result + maxTicketedGuests
            result = 31 * result + maxNonTicketedGuests
            return result
        }

        override fun toString(): String {
            return "MaxHolder(maxPartySize=$maxPartySize, maxTicketedGuests=$maxTicketedGuests, maxNonTicketedGuests=$maxNonTicketedGuests)"
        }
    }
}
