/*
 * Maps a reservation's status, lottery state and win flag to localization key strings and to pairs
 * of AppConstants values. Three functions take status, lotteryStatus and won and share one
 * decision shape. For ACCEPTED and RERACKED they branch on whether the lottery is
 * NOT_DRAWN/DRAWING or DRAWN/NOTIFIED, and then on won, where a null won after the draw falls back
 * to the in-progress values. Every other status ignores the lottery arguments. getStatusLabel and
 * getStatusResources depend on status alone. Each when is an exhaustive expression with no else,
 * so adding an enum value stops compilation until every function gets a branch for it.
 */
package com.solranex.ridereservation.utils

import com.solranex.ridereservation.AppConstants
import com.solranex.ridereservation.database.entities.queues.QueueAvailability
import com.solranex.ridereservation.database.entities.reservation.LotteryStatus
import com.solranex.ridereservation.database.entities.reservation.ReservationStatus
import com.solranex.ridereservation.localizationkeys.LotteryTicketKeys
import com.solranex.ridereservation.localizationkeys.WalletKeys
import com.solranex.ridereservation.localizationkeys.WalletLotteryStatusKeys
import com.solranex.ridereservation.network.queues.enums.QueueStatus

/**
 * This object provides the text and resources that describe the status
 * of a reservation. This logic is separated from the view which eases testing and refactoring.
 * In addition, it is centralized rather than needing to be replicated in every place that needs
 * the reservation view data.
 */
object ReservationStatusText {
    /**
     * Example: ACCEPTED, DRAWN, won=false gives LOTTERY_UNSUCCESSFUL_INSTRUCTION. The same inputs
     * with won=null give IN_PROGRESS_INSTRUCTIONS, the same key as an undrawn lottery.
     */
    fun getInstructions(status: ReservationStatus, lotteryStatus: LotteryStatus, won: Boolean?): String {
        return when (status) {
            ReservationStatus.ACCEPTED -> {
                when (lotteryStatus) {
                    LotteryStatus.NOT_DRAWN,
                    LotteryStatus.DRAWING -> LotteryTicketKeys.IN_PROGRESS_INSTRUCTIONS.key
                    LotteryStatus.DRAWN,
                    LotteryStatus.NOTIFIED -> when (won) {
                        true -> LotteryTicketKeys.LOTTERY_WINNER_INSTRUCTION.key
                        false -> LotteryTicketKeys.LOTTERY_UNSUCCESSFUL_INSTRUCTION.key
                        null -> LotteryTicketKeys.IN_PROGRESS_INSTRUCTIONS.key
                    }
                }
            }
            ReservationStatus.ACCEPTED_PRE_ENTRY -> LotteryTicketKeys.ACCEPTED_PRE_ENTRY_INSTRUCTION.key
            ReservationStatus.CANCELLED -> LotteryTicketKeys.CANCELLED_INSTRUCTION.key
            ReservationStatus.EXPIRED -> LotteryTicketKeys.EXPIRED_INSTRUCTION.key
            // RERACKED keeps its reracked instruction both for undrawn lotteries and for winners.
            // Only a drawn loss switches to the unsuccessful key, and a drawn null switches to
            // in-progress.
            ReservationStatus.RERACKED -> when (lotteryStatus) {
                LotteryStatus.NOT_DRAWN,
                LotteryStatus.DRAWING -> LotteryTicketKeys.RERACKED_INSTRUCTION.key
                LotteryStatus.DRAWN,
                LotteryStatus.NOTIFIED -> when (won) {
                    true -> LotteryTicketKeys.RERACKED_INSTRUCTION.key
                    false -> LotteryTicketKeys.LOTTERY_UNSUCCESSFUL_INSTRUCTION.key
                    null -> LotteryTicketKeys.IN_PROGRESS_INSTRUCTIONS.key
                }
            }
            ReservationStatus.REJECTED -> LotteryTicketKeys.REJECTED_INSTRUCTION.key
            ReservationStatus.USED -> LotteryTicketKeys.USED_INSTRUCTION.key
        }
    }

    /**
     * Same branching as getInstructions but returns status keys. The ACCEPTED lottery cases and
     * RERACKED's loss and null cases come from LotteryTicketKeys; every other case comes from
     * WalletLotteryStatusKeys.
     */
    fun getStatusText(
        status: ReservationStatus,
        lotteryStatus: LotteryStatus,
        won: Boolean?
    ): String {
        return when (status) {
            ReservationStatus.ACCEPTED -> {
                when (lotteryStatus) {
                    LotteryStatus.NOT_DRAWN,
                    LotteryStatus.DRAWING -> LotteryTicketKeys.IN_PROGRESS_STATUS.key
                    LotteryStatus.DRAWN,
                    LotteryStatus.NOTIFIED -> when (won) {
                        true -> LotteryTicketKeys.LOTTERY_WINNER_STATUS.key
                        false -> LotteryTicketKeys.LOTTERY_UNSUCCESSFUL_STATUS.key
                        null -> LotteryTicketKeys.IN_PROGRESS_STATUS.key
                    }
                }
            }
            ReservationStatus.ACCEPTED_PRE_ENTRY -> WalletLotteryStatusKeys.ACCEPTED_PRE_ENTRY.key
            ReservationStatus.CANCELLED -> WalletLotteryStatusKeys.CANCELLED.key
            ReservationStatus.EXPIRED -> WalletLotteryStatusKeys.EXPIRED.key
            // Example: RERACKED, NOTIFIED, won=true gives WalletLotteryStatusKeys.RERACKED, while
            // won=false gives LotteryTicketKeys.LOTTERY_UNSUCCESSFUL_STATUS.
            ReservationStatus.RERACKED -> when (lotteryStatus) {
                LotteryStatus.NOT_DRAWN,
                LotteryStatus.DRAWING -> WalletLotteryStatusKeys.RERACKED.key
                LotteryStatus.DRAWN,
                LotteryStatus.NOTIFIED -> when (won) {
                    true -> WalletLotteryStatusKeys.RERACKED.key
                    false -> LotteryTicketKeys.LOTTERY_UNSUCCESSFUL_STATUS.key
                    null -> LotteryTicketKeys.IN_PROGRESS_STATUS.key
                }
            }
            ReservationStatus.REJECTED -> WalletLotteryStatusKeys.REJECTED.key
            ReservationStatus.USED -> WalletLotteryStatusKeys.USED.key
        }
    }

    /**
     * Returns a pair of AppConstants values for the same three inputs. The first element follows
     * the state, and the second is always statusNeutral or statusContrast. Example: ACCEPTED,
     * DRAWN, won=true gives (statusAccepted, statusNeutral); won=false gives (statusNeutral,
     * statusContrast).
     */
    fun getStatusResourcesForLottery(status: ReservationStatus, lotteryStatus: LotteryStatus, won: Boolean?): Pair<Int, Int> {
        return when (status) {
            ReservationStatus.ACCEPTED -> {
                when (lotteryStatus) {
                    LotteryStatus.NOT_DRAWN,
                    LotteryStatus.DRAWING -> Pair(AppConstants.statusInProgress, AppConstants.statusNeutral)
                    LotteryStatus.DRAWN,
                    LotteryStatus.NOTIFIED -> when (won) {
                        true -> Pair(AppConstants.statusAccepted, AppConstants.statusNeutral)
                        false -> Pair(AppConstants.statusNeutral, AppConstants.statusContrast)
                        null -> Pair(AppConstants.statusInProgress, AppConstants.statusNeutral)
                    }
                }
            }
            // These three statuses share one pair whatever the lottery arguments, the same pair
            // that a drawn lottery loss gets.
            ReservationStatus.CANCELLED,
            ReservationStatus.REJECTED,
            ReservationStatus.USED -> Pair(AppConstants.statusNeutral, AppConstants.statusContrast)

            ReservationStatus.EXPIRED -> Pair(AppConstants.statusExpired, AppConstants.statusNeutral)
            // RERACKED winners keep statusReracked like undrawn reracked entries, while a null won
            // after the draw uses statusInProgress.
            ReservationStatus.RERACKED -> when (lotteryStatus) {
                LotteryStatus.NOT_DRAWN,
                LotteryStatus.DRAWING -> Pair(AppConstants.statusReracked, AppConstants.statusNeutral)
                LotteryStatus.DRAWN,
                LotteryStatus.NOTIFIED -> when (won) {
                    true -> Pair(AppConstants.statusReracked, AppConstants.statusNeutral)
                    false -> Pair(AppConstants.statusNeutral, AppConstants.statusContrast)
                    null -> Pair(AppConstants.statusInProgress, AppConstants.statusNeutral)
                }
            }
            // ACCEPTED_PRE_ENTRY ignores the lottery arguments and is the only status pairing
            // statusPreEntry with statusContrast.
            ReservationStatus.ACCEPTED_PRE_ENTRY -> Pair(AppConstants.statusPreEntry, AppConstants.statusContrast)
        }
    }

    /**
     * Gives one WalletKeys entry per status with no lottery refinement; getStatusText is the
     * variant whose text changes with the lottery outcome.
     */
    fun getStatusLabel(status: ReservationStatus): String {
        return when (status) {
            ReservationStatus.ACCEPTED -> WalletKeys.ACCEPTED.key
            ReservationStatus.ACCEPTED_PRE_ENTRY -> WalletKeys.ACCEPTED_PRE_ENTRY.key
            ReservationStatus.CANCELLED -> WalletKeys.CANCELLED.key
            ReservationStatus.EXPIRED -> WalletKeys.EXPIRED.key
            ReservationStatus.REJECTED -> WalletKeys.REJECTED.key
            ReservationStatus.RERACKED -> WalletKeys.RERACKED.key
            ReservationStatus.USED -> WalletKeys.USED.key
        }
    }

    /**
     * Status-only counterpart of getStatusResourcesForLottery, giving identical pairs except that
     * ACCEPTED always maps to (statusAccepted, statusNeutral) and RERACKED to (statusReracked,
     * statusNeutral), whatever the lottery state.
     */
    fun getStatusResources(status: ReservationStatus): Pair<Int, Int> {
        return when (status) {
            ReservationStatus.ACCEPTED -> Pair(AppConstants.statusAccepted, AppConstants.statusNeutral)
            ReservationStatus.CANCELLED,
            ReservationStatus.REJECTED,
            ReservationStatus.USED -> Pair(AppConstants.statusNeutral, AppConstants.statusContrast)

            ReservationStatus.EXPIRED -> Pair(AppConstants.statusExpired, AppConstants.statusNeutral)
            ReservationStatus.RERACKED -> Pair(
                AppConstants.statusReracked,
                AppConstants.statusNeutral
            )
            ReservationStatus.ACCEPTED_PRE_ENTRY -> Pair(AppConstants.statusPreEntry, AppConstants.statusContrast)
        }
    }


    /**
     * True only for LOTTERY_ON or LOTTERY_COMPLETE. getStatus() is called a second time only when
     * the first comparison fails.
     */
    fun isLotteryQueue(queueAvailability: QueueAvailability): Boolean {
        return queueAvailability.getStatus() == QueueStatus.LOTTERY_ON ||
                queueAvailability.getStatus() == QueueStatus.LOTTERY_COMPLETE
    }
}
