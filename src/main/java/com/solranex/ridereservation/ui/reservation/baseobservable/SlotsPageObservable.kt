/*
 * A page made of an optional hour-range CTA, a time-matrix header and one SpacedSlotsItem. Slot
 * contents change only through that item's DiffAdapter: showAvailabilityGroups fills it with hour
 * rows and showAvailabilitySlots with time-range rows. rebuildItems builds the outer rows again,
 * and init runs it once.
 */
package com.solranex.ridereservation.ui.reservation.baseobservable

import com.solranex.core.binding.DiffAdapter
import com.solranex.core.binding.ItemAdapter
import com.solranex.ridereservation.network.reservation.datamodels.AvailabilityByHour
import com.solranex.ridereservation.network.reservation.datamodels.AvailabilitySlotsHolder
import com.solranex.ridereservation.ui.reservation.enums.TimeRangeType
import com.solranex.ridereservation.utils.DateParser
import java.util.Locale
import java.util.TimeZone

/**
 * Page with a header and a slot grid that shows either a list of
 * [ItemHourBaseObservable] or a list of [ItemTimeRangeBaseObservable].
 */
class SlotsPageObservable(
    slotClickListener: DiffAdapter.DiffListener,
    itemListener: ItemAdapter.Listener,
    private val header: ItemHeaderTimeMatrixBaseObservable,
    spacing: Int,
    gutter: Int,
    private val pageType: TimeRangeType,
    private val hourRange: ItemCtaTimeMatrixBaseObservable? = null,
    hideHourRange: Boolean = false
): HeaderAwareObservable(ItemAdapter(itemListener)) {
    /**
     * Created once and reused by every rebuildItems, so a slot list submitted earlier is still
     * held by the same adapter after a rebuild.
     */
    private val slotsItem = SpacedSlotsItem(slotClickListener, spacing, gutter)

    init {
        rebuildItems(hideHourRange)
    }

    fun showAvailabilityGroups(
        availabilityGroups: AvailabilityByHour,
        locale: Locale,
        timeZone: TimeZone
    ) {
        // Adds one hour row per group entry, keyed by the entry key and labeled with that key
        // formatted for the given locale and time zone.
        slotsItem.slotItems.submitList(availabilityGroups.groups.map {
            ItemHourBaseObservable(
                it.key,
                it.value,
                DateParser.formatHour(it.key, locale, timeZone)
            )
        })
    }

    fun showAvailabilitySlots(
        availabilitySlot: AvailabilitySlotsHolder,
        locale: Locale,
        timeZone: TimeZone
    ) {
        // Adds one time-range row per slot, keyed by the slot id and labeled with its from and
        // thru times formatted for the given locale and time zone.
        slotsItem.slotItems.submitList(availabilitySlot.slots.map {
            ItemTimeRangeBaseObservable(
                it.id,
                it,
                DateParser.formatTimeRange(
                    it.from,
                    it.thru,
                    locale,
                    timeZone
                )
            )
        })
    }

    fun rebuildItems(hideHourRange: Boolean) {
        // Clearing first stops repeated calls from adding the rows twice.
        adapter.clearItems()
        // The hour-range row appears only on HOUR_RANGE pages that were given a CTA and are not
        // hiding it, and the header and slots always follow it in that order.
        if(pageType == TimeRangeType.HOUR_RANGE && this.hourRange != null && !hideHourRange) {
            adapter.addItem(this.hourRange)
        }
        adapter.addItem(header)
        adapter.addItem(slotsItem)
    }

}
