/*
 * Builds ticket entities from entitlement summaries and maps ticket statuses and error codes to
 * localization key strings rather than translated text. statusText gives a short label key.
 * statusDescription gives an explanatory key that for some statuses depends on whether the rider
 * flow is scanning, and errorMessage picks a single key from a list of error codes in a fixed
 * priority order. An empty string means there is no text to show.
 */
package com.solranex.ridereservation.utils

import com.solranex.ridereservation.database.PassEntity
import com.solranex.ridereservation.database.entities.tickets.AgeGroup
import com.solranex.ridereservation.database.entities.tickets.Effectivity
import com.solranex.ridereservation.database.entities.tickets.TicketEntity
import com.solranex.ridereservation.database.entities.tickets.TicketStatus
import com.solranex.ridereservation.localizationkeys.AssignmentStatusKeys
import com.solranex.ridereservation.localizationkeys.ImportKeys
import com.solranex.ridereservation.localizationkeys.RideReservationKeys
import com.solranex.ridereservation.localizationkeys.RegistrationKeys
import com.solranex.ridereservation.localizationkeys.ScanFlowKeys
import com.solranex.ridereservation.network.reservation.enums.TicketError
import com.solranex.ridereservation.network.summaryentitlements.response.EntitlementSummariesItem
import com.solranex.ridereservation.ui.addriders.AddRiderActivity.RiderFlow

object TicketMessageMapper {

    fun toTicket(
        summaryItem: EntitlementSummariesItem,
        name: String,
        entitlementId: String?,
        visualId: String,
        status: TicketStatus
    ): TicketEntity {
        // A null effectivity in the summary stays null on the ticket; Effectivity receives thru as
        // its first argument and from as its second.
        val effectivity = summaryItem.effectivity?.let { Effectivity(it.thru, it.from) }
        val ageGroup = AgeGroup.fromString(summaryItem.ageGroup)
        // Arguments are positional, so their order must match TicketEntity's constructor.
        return TicketEntity(
            visualId,
            name,
            status,
            effectivity,
            ageGroup,
            entitlementId
        )
    }

    /**
     * The else branch covers EXISTS and MISSING, which have no label key and yield an empty
     * string.
     */
    fun statusText(status: TicketStatus): String {
        val key = when (status) {
            TicketStatus.VALID -> AssignmentStatusKeys.VALID
            TicketStatus.BLOCKED -> AssignmentStatusKeys.BLOCKED
            TicketStatus.VOIDED -> AssignmentStatusKeys.VOID
            TicketStatus.RETURNED -> AssignmentStatusKeys.RETURNED
            TicketStatus.UPGRADED -> AssignmentStatusKeys.UPGRADED
            TicketStatus.REPRINTED -> AssignmentStatusKeys.REPRINTED
            TicketStatus.EXPIRED -> AssignmentStatusKeys.EXPIRED
            TicketStatus.INACTIVE -> AssignmentStatusKeys.INACTIVE
            else -> return ""
        }
        return key.key
    }

    /**
     * The when has no else branch, so a new TicketStatus value fails to compile until a branch is
     * added here.
     */
    fun statusDescription(status: TicketStatus, addRiderFlow: RiderFlow): String {
        return when (status) {
            TicketStatus.VOIDED,
            TicketStatus.BLOCKED -> AssignmentStatusKeys.PREVENTED_DESCRIPTION.key
            // Only the SCAN flow gets the scan wording; every other flow gets the import wording.
            TicketStatus.EXISTS -> if (addRiderFlow == RiderFlow.SCAN) {
                ScanFlowKeys.ALREADY_SCANNED.key
            } else {
                ImportKeys.ALREADY_IMPORTED.key
            }
            // A valid ticket needs no explanation, so its description is empty.
            TicketStatus.VALID -> ""
            TicketStatus.UPGRADED,
            TicketStatus.RETURNED,
            TicketStatus.REPRINTED -> AssignmentStatusKeys.NEW_TICKET_DESCRIPTION.key
            TicketStatus.INACTIVE -> AssignmentStatusKeys.INACTIVE_DESCRIPTION.key
            TicketStatus.EXPIRED -> AssignmentStatusKeys.EXPIRED_DESCRIPTION.key
            TicketStatus.MISSING -> if (addRiderFlow == RiderFlow.SCAN) {
                RideReservationKeys.INVALID_SCAN_DESCRIPTION.key
            } else {
                ImportKeys.INVALID_DESCRIPTION.key
            }
        }
    }

    /**
     * The first matching check wins, so a list holding both EXPIRED and HAS_RESERVATION_IN_QUEUE
     * yields the expired description. An empty list or unrecognized codes fall through to the
     * generic ticket error key.
     */
    fun errorMessage(ticketErrorCodes: List<PassEntity>): String {
        return when {
            // contains compares with equals, so each check matches only if PassEntity instances
            // with the same value are equal.
            ticketErrorCodes.contains(PassEntity.ErrorCodeTicketError(TicketError.TICKET_ERROR)) ->
                RegistrationKeys.TICKET_ERROR.key
            ticketErrorCodes.contains(PassEntity.StatusTicketError(TicketStatus.BLOCKED)) ||
                ticketErrorCodes.contains(PassEntity.StatusTicketError(TicketStatus.VOIDED)) ->
                AssignmentStatusKeys.PREVENTED_DESCRIPTION.key
            ticketErrorCodes.contains(PassEntity.StatusTicketError(TicketStatus.EXPIRED)) ->
                AssignmentStatusKeys.EXPIRED_DESCRIPTION.key
            ticketErrorCodes.contains(PassEntity.StatusTicketError(TicketStatus.INACTIVE)) ->
                AssignmentStatusKeys.INACTIVE_DESCRIPTION.key
            ticketErrorCodes.contains(PassEntity.StatusTicketError(TicketStatus.REPRINTED)) ||
                ticketErrorCodes.contains(PassEntity.StatusTicketError(TicketStatus.RETURNED)) ||
                ticketErrorCodes.contains(PassEntity.StatusTicketError(TicketStatus.UPGRADED)) ->
                AssignmentStatusKeys.NEW_TICKET_DESCRIPTION.key
            // Queue-rule errors are checked only after all ticket-status errors.
            ticketErrorCodes.contains(PassEntity.ErrorCodeTicketError(TicketError.QUEUE_DOES_NOT_ALLOW_CHILD_TICKETS)) ->
                RegistrationKeys.CHILD_TICKETS_NOT_ALLOWED.key
            ticketErrorCodes.contains(PassEntity.ErrorCodeTicketError(TicketError.NOT_IN_PARK_FOR_REQUIRED_TIME)) ->
                RegistrationKeys.TICKET_NOT_IN_PARK.key
            ticketErrorCodes.contains(PassEntity.ErrorCodeTicketError(TicketError.HAS_MAX_RESERVATION_FOR_QUEUE)) ->
                RegistrationKeys.MAX_RES_IN_QUEUE.key
            ticketErrorCodes.contains(PassEntity.ErrorCodeTicketError(TicketError.HAS_MAX_SELECTIONS_FOR_QUEUE_GROUP)) ->
                RegistrationKeys.MAX_SELECTION_IN_QUEUE_GROUP.key
            ticketErrorCodes.contains(PassEntity.ErrorCodeTicketError(TicketError.HAS_RESERVATION_IN_QUEUE)) ->
                RegistrationKeys.RES_IN_QUEUE.key
            else -> RegistrationKeys.TICKET_ERROR.key
        }
    }
}
