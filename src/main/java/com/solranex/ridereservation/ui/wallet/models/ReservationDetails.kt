/*
 * Holds the data shown for one reservation: party sizes, the from/thru window, reservation and
 * lottery status, image, POI name, card state and confirmation number. The lottery entry, winner
 * flag, links and image are nullable and may be absent.
 */
package com.solranex.ridereservation.ui.wallet.models

import com.solranex.ridereservation.database.entities.reservation.LotteryStatus
import com.solranex.ridereservation.database.entities.reservation.ReservationStatus
import com.solranex.ridereservation.ui.wallet.enums.PoiLinkResult
import java.util.Date

data class ReservationDetails(
    val date: Date,
    val unticketedSize: Int,
    val ticketedSize: Int,
    val from: Date,
    val thru: Date,
    val status: ReservationStatus,
    val lotteryEntryId: String?,
    val lotteryStatus: LotteryStatus,
    val rerackingDetailsUrl: String?,
    val reservationImage: String?,
    val poiName: String,
    val walletCardState: PoiLinkResult,
    val confirmationNumber: String,
    val isLotteryWinner: Boolean?,
    val lotteryUrl: String?
)
