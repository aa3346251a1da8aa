/*
 * Turns a reservation point of interest into an ordered list of summary rows describing its height
 * rules and accessibility options, each row's text fetched from LocalizedStrings by label key. The
 * single stateless entry point builds the list in a fixed sequence: a height-range row, then a
 * supervision row for low minimum heights, then one row per recognized option. Option rows follow
 * the order the checks are written, not the order ids appear in the item's option collection.
 * Points of the lands type get an empty list and no string is looked up. The list is fresh on
 * every call, so callers may append to or reorder it.
 */
package com.talbeza.orlandoresort.controller.userinterface.ridereservation

import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.common.labels.AccessibilityLabels
import com.talbeza.orlandoresort.controller.userinterface.common.labels.PoiDetailLabel
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest
import com.solranex.coredatalayer.model.pointofinterest.reservation.ReservationPoiItem
import com.solranex.ridereservation.ui.reservation.baseobservable.TicketSummaryItem
import com.solranex.uprlocalization.LocalizedStrings

/**
 * Holds no state, so concurrent calls share nothing but the passed-in LocalizedStrings.
 */
object AccessibilityItemFactory {

    /**
     * Lets Java callers invoke this as a static method on the class instead of going through
     * INSTANCE.
     */
    @JvmStatic
    fun buildAccessibilityItems(
        poiItem: ReservationPoiItem,
        uprContentProvider: LocalizedStrings
    ): MutableList<TicketSummaryItem> {
        // A new list per call; every branch below appends to it, and it is returned as built even
        // when empty.
        val accessibilityItems = mutableListOf<TicketSummaryItem>()
        // Lands-type points skip all rows, even if they carry heights or options; the early return
        // avoids every string lookup.
        if (poiItem.poiTypeId == PointOfInterest.PoiType.LANDS.id) return accessibilityItems

        val accommodations = poiItem.accessibilityOptions
        val minHeight = poiItem.minHeightInInches
        val maxHeight = poiItem.maxHeightInInches
        // The string "48" is passed as a format argument to both supervision strings below, while
        // the supervision check compares against the numeric literal 48 on its own, so changing
        // one does not change the other.
        val maxAgeWithoutAChaperone = 48.toString()

        // Don't add this if both min and max heights are null.
        val heightRequirement = when {
            // Picks exactly one label by which bounds exist: with min 40 and max 54, the between
            // label is formatted with "40" and "54".
            minHeight != null && maxHeight != null -> {
                uprContentProvider.getString(
                    PoiDetailLabel.ACCESSIBILITY_HEIGHT_REQUIREMENT_BETWEEN.key,
                    minHeight.toString(),
                    maxHeight.toString()
                )
            }
            // Reached only when max is null: min 42 alone yields the at-least label with "42".
            minHeight != null -> {
                uprContentProvider.getString(
                    PoiDetailLabel.ACCESSIBILITY_HEIGHT_REQUIREMENT_AT_LEAST.key,
                    minHeight.toString()
                )
            }
            // Reached only when min is null, so a lone maximum of 54 still yields a row, with the
            // at-most label formatted with "54".
            maxHeight != null -> {
                uprContentProvider.getString(
                    PoiDetailLabel.ACCESSIBILITY_HEIGHT_REQUIREMENT_AT_MOST.key,
                    maxHeight.toString()
                )
            }
            else -> null
        }

        // The row is added only when a label was produced, so it is always the first row when
        // present; its title is the formatted range, while subtitle and footnote are fixed labels.
        heightRequirement?.let {
            // Height Requirement.
            accessibilityItems.add(
                TicketSummaryItem(
                    slotCount = R.drawable.accessibility_height,
                    title = heightRequirement,
                    subtitle = uprContentProvider.getString(PoiDetailLabel.ACCESSIBILITY_HEIGHT_REQUIREMENT.key),
                    footnote = uprContentProvider.getString(PoiDetailLabel.ACCESSIBILITY_HEIGHT_REQUIREMENT_DESCRIPTION.key)
                )
            )
        }

        // Supervision required if the minimum height is under 48.
        if (minHeight != null && minHeight > 0 && minHeight < 48) {
            // Both null and zero minimum heights skip this row, though a zero minimum still yields
            // an at-least height row above. Example: min 40 gives a title formatted with "48" and
            // a footnote formatted with "40" then "48"; min 48 or higher adds nothing.
            accessibilityItems.add(
                TicketSummaryItem(
                    slotCount = R.drawable.accessibility_height_limit,
                    title = uprContentProvider.getString(PoiDetailLabel.ACCESSIBILITY_SUPERVISION_REQUIRED_IF_UNIDER_HEIGHT.key, maxAgeWithoutAChaperone),
                    subtitle = uprContentProvider.getString(PoiDetailLabel.ACCESSIBILITY_SUPERVISION_REQUIRED.key),
                    footnote = uprContentProvider.getString(PoiDetailLabel.ACCESSIBILITY_SUPERVISION_REQUIRED_RIDE_DESCRIPTION.key, minHeight.toString(), maxAgeWithoutAChaperone)
                )
            )
        }

        // A null option collection adds no option rows; each check below uses contains on option
        // ids, so an id listed twice still yields only one row, and several checks can match
        // together.
        accommodations?.run {
            // Shares its drawable with the no-unattended-children row further down, so both can
            // appear with the same icon.
            if (contains(PointOfInterest.AccessibilityOption.PARENTAL_DISCRETION_ADVISED.id)) {
                accessibilityItems.add(
                    TicketSummaryItem(
                        slotCount = R.drawable.accessibility_unattended_children,
                        title = uprContentProvider.getString(PoiDetailLabel.ACCESSIBILITY_PARENTAL_DISCRETION.key),
                        subtitle = uprContentProvider.getString(PoiDetailLabel.ACCESSIBILITY_IS_ADVISED.key),
                        footnote = uprContentProvider.getString(PoiDetailLabel.ACCESSIBILITY_PARENTAL_DISCRETION_DESCRIPTION.key)
                    )
                )
            }

            // This and the any-wheelchair check are independent, so an item listing both ids shows
            // both rows. The wheelchair, transfer, seating, extra-info and test-seat rows pass a
            // null subtitle.
            if (contains(PointOfInterest.AccessibilityOption.STANDARD_WHEELCHAIR.id)) {
                accessibilityItems.add(
                    TicketSummaryItem(
                        slotCount = R.drawable.accessibility_wheelchair,
                        title = uprContentProvider.getString(PoiDetailLabel.ACCESSIBILITY_REMAIN_STANDARD_WHEELCHAIR.key),
                        subtitle = null,
                        footnote = uprContentProvider.getString(PoiDetailLabel.ACCESSIBILITY_REMAIN_STANDARD_WHEELCHAIR_DESCRIPTION.key)
                    )
                )
            }

            if (contains(PointOfInterest.AccessibilityOption.ANY_WHEELCHAIR.id)) {
                accessibilityItems.add(
                    TicketSummaryItem(
                        slotCount = R.drawable.accessibility_ecv,
                        title = uprContentProvider.getString(PoiDetailLabel.ACCESSIBILITY_REMAIN_WHEELCHAIR_ECV.key),
                        subtitle = null,
                        footnote = uprContentProvider.getString(PoiDetailLabel.ACCESSIBILITY_REMAIN_WHEELCHAIR_ECV_DESCRIPTION.key)
                    )
                )
            }

            if (contains(PointOfInterest.AccessibilityOption.WHEELCHAIR_MUST_TRANSFER.id)) {
                accessibilityItems.add(
                    TicketSummaryItem(
                        slotCount = R.drawable.accessibility_wheelchair_musttransfer,
                        title = uprContentProvider.getString(PoiDetailLabel.ACCESSIBILITY_TRANSFER_TO_RIDE_SEAT.key),
                        subtitle = null,
                        footnote = uprContentProvider.getString(PoiDetailLabel.ACCESSIBILITY_TRANSFER_TO_RIDE_SEAT_DESCRIPTION.key)
                    )
                )
            }

            if (contains(PointOfInterest.AccessibilityOption.ECV_MUST_TRANSFER.id)) {
                accessibilityItems.add(
                    TicketSummaryItem(
                        slotCount = R.drawable.accessibility_ecv_must_transfer,
                        title = uprContentProvider.getString(PoiDetailLabel.ACCESSIBILITY_TRANSFER_FROM_ECV.key),
                        subtitle = null,
                        footnote = uprContentProvider.getString(PoiDetailLabel.ACCESSIBILITY_TRANSFER_FROM_ECV_DESCRIPTION.key)
                    )
                )
            }

            if (contains(PointOfInterest.AccessibilityOption.STATIONARY_SEATING.id)) {
                accessibilityItems.add(
                    TicketSummaryItem(
                        slotCount = R.drawable.accessibility_stationary_seating,
                        title = uprContentProvider.getString(PoiDetailLabel.ACCESSIBILITY_STATIONARY_SEATING.key),
                        subtitle = null,
                        footnote = uprContentProvider.getString(PoiDetailLabel.ACCESSIBILITY_STATIONARY_SEATING_DESCRIPTION.key)
                    )
                )
            }

            // Closed captioning and assistive listening reuse the same is-available subtitle
            // label.
            if (contains(PointOfInterest.AccessibilityOption.CLOSED_CAPTION.id)) {
                accessibilityItems.add(
                    TicketSummaryItem(
                        slotCount = R.drawable.accessibility_closedcaption,
                        title = uprContentProvider.getString(PoiDetailLabel.ACCESSIBILITY_CLOSED_CAPTIONING.key),
                        subtitle = uprContentProvider.getString(PoiDetailLabel.ACCESSIBILITY_IS_AVAILABLE.key),
                        footnote = uprContentProvider.getString(PoiDetailLabel.ACCESSIBILITY_CLOSED_CAPTIONING_DESCRIPTION.key)
                    )
                )
            }

            if (contains(PointOfInterest.AccessibilityOption.SIGN_LANGUAGE.id)) {
                accessibilityItems.add(
                    TicketSummaryItem(
                        slotCount = R.drawable.accessibility_sign_language,
                        title = uprContentProvider.getString(PoiDetailLabel.ACCESSIBILITY_SIGN_LANGUAGE.key),
                        subtitle = uprContentProvider.getString(PoiDetailLabel.ACCESSIBILITY_INTERPRETED_SHOW.key),
                        footnote = uprContentProvider.getString(PoiDetailLabel.ACCESSIBILITY_SIGN_LANGUAGE_DESCRIPTION.key)
                    )
                )
            }

            if (contains(PointOfInterest.AccessibilityOption.ASSISTIVE_LISTENING.id)) {
                accessibilityItems.add(
                    TicketSummaryItem(
                        slotCount = R.drawable.accessibility_assistive_hearing,
                        title = uprContentProvider.getString(PoiDetailLabel.ACCESSIBILITY_ASSISTIVE_LISTENING.key),
                        subtitle = uprContentProvider.getString(PoiDetailLabel.ACCESSIBILITY_IS_AVAILABLE.key),
                        footnote = uprContentProvider.getString(PoiDetailLabel.ACCESSIBILITY_ASSISTIVE_LISTENING_DESCRIPTION.key)
                    )
                )
            }

            // Its subtitle is the same supervision-required label used by the height-based
            // supervision row, so both rows may show that text together.
            if (contains(PointOfInterest.AccessibilityOption.NO_UNATTENDED_CHILDREN.id)) {
                accessibilityItems.add(
                    TicketSummaryItem(
                        slotCount = R.drawable.accessibility_unattended_children,
                        title = uprContentProvider.getString(PoiDetailLabel.ACCESSIBILITY_NO_UNATTENDED_CHILDREN.key),
                        subtitle = uprContentProvider.getString(PoiDetailLabel.ACCESSIBILITY_SUPERVISION_REQUIRED.key),
                        footnote = uprContentProvider.getString(PoiDetailLabel.ACCESSIBILITY_NO_UNATTENDED_CHILDREN_DESCRIPTION.key)
                    )
                )
            }

            if (contains(PointOfInterest.AccessibilityOption.LIFE_VEST_REQUIRED.id)) {
                accessibilityItems.add(
                    TicketSummaryItem(
                        slotCount = R.drawable.accessibility_life_jacket,
                        title = uprContentProvider.getString(PoiDetailLabel.ACCESSIBILITY_LIFE_JACKET_REQUIRED.key),
                        subtitle = uprContentProvider.getString(PoiDetailLabel.ACCESSIBILITY_LIFE_JACKET_REQUIRED_COAST_GUARD.key),
                        footnote = uprContentProvider.getString(PoiDetailLabel.ACCESSIBILITY_LIFE_JACKET_REQUIRED_DESCRIPTION.key)
                    )
                )
            }

            // The footnote is always the fallback restrictions description; nothing from the item
            // supplies restriction text here.
            if (contains(PointOfInterest.AccessibilityOption.EXTRA_INFO.id)) {
                accessibilityItems.add(
                    TicketSummaryItem(
                        slotCount = R.drawable.accessibility_extra_info,
                        title = uprContentProvider.getString(PoiDetailLabel.ACCESSIBILITY_ADDITIONAL_RESTRICTIONS.key),
                        subtitle = null,
                        footnote = uprContentProvider.getString(PoiDetailLabel.ACCESSIBILITY_RESTRICTIONS_FALLBACK_DESCRIPTION.key)
                    )
                )
            }

            // Unlike every other row, its title and footnote keys come from AccessibilityLabels
            // rather than PoiDetailLabel.
            if (contains(PointOfInterest.AccessibilityOption.TEST_SEAT_AVAILABLE.id)) {
                accessibilityItems.add(
                    TicketSummaryItem(
                        slotCount = R.drawable.accessibility_test_seat,
                        title = uprContentProvider.getString(AccessibilityLabels.ACCESSIBILITY_TEST_SEAT.key),
                        subtitle = null,
                        footnote = uprContentProvider.getString(AccessibilityLabels.ACCESSIBILITY_TEST_SEAT_DESCRIPTION.key)
                    )
                )
            }
        }

        // Returned as the mutable list built above; no copy is made, so the caller owns it
        // outright.
        return accessibilityItems
    }
}
