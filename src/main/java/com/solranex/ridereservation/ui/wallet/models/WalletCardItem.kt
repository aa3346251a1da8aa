/*
 * Describes one reservation card in the wallet and gives cards a natural order, so they can be
 * kept in sorted collections.
 */
package com.solranex.ridereservation.ui.wallet.models

import com.solranex.ridereservation.database.entities.reservation.LotteryStatus
import com.solranex.ridereservation.database.entities.reservation.ReservationStatus
import com.solranex.ridereservation.ui.wallet.enums.PoiLinkResult
import java.util.Date

data class WalletCardItem(
    val poiDisplayName: String,
    val queueTypeKey: String?,
    val imageID: Int?,
    val cardState: PoiLinkResult,
    val from: Date,
    val thru: Date,
    val ticketedCount: Int,
    val unTicketedCount: Int,
    val reservationStatus: ReservationStatus,
    val lotteryStatus: LotteryStatus?,
    val isLotteryWinner: Boolean?,
    val lotteryEntryId: String?,
    val confirmationNumber: String,
    val lotteryUrl: String?
): Comparable<WalletCardItem> {
    /**
     * Orders cards by from, then thru, then display name, then confirmation number. For example,
     * two cards with equal from dates sort by thru. A TreeSet treats a result of zero as a
     * duplicate, so it keeps only one of two cards that match on all four keys, even if their
     * other fields differ.
     */
    override fun compareTo(other: WalletCardItem) = compareValuesBy(
        this,
        other,
        { it.from },
        { it.thru },
        { it.poiDisplayName },
        { it.confirmationNumber }
    )

}
