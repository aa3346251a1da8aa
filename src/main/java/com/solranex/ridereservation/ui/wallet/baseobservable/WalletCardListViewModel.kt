/*
 * Turns wallet card data into the ordered list of binding items that a DiffAdapter shows, and
 * holds an observable flag for the empty state. updateWalletCards builds an optional error row,
 * then active cards, then a header and inactive cards; showEmptyWallet replaces the list with a
 * single empty item. Each card goes through buildCardItem, which localizes labels, formats the
 * time range and picks a banner via chooseBannerTextAndColor and its two helpers. Each call
 * submits a whole new list, and the adapter works out the differences from the previous one.
 */
package com.solranex.ridereservation.ui.wallet.baseobservable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.solranex.ridereservation.BR
import com.solranex.core.binding.DiffAdapter
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.ridereservation.R
import com.solranex.ridereservation.database.entities.reservation.LotteryStatus
import com.solranex.ridereservation.database.entities.reservation.ReservationStatus
import com.solranex.ridereservation.interfaces.Localizer
import com.solranex.ridereservation.localizationkeys.WalletKeys
import com.solranex.ridereservation.localizationkeys.WalletLotteryStatusKeys
import com.solranex.ridereservation.network.ReservationRepository
import com.solranex.ridereservation.ui.wallet.models.WalletCardItem
import com.solranex.ridereservation.ui.wallet.models.WalletCardsList
import com.solranex.ridereservation.utils.DateParser

/**
 * The ViewModel for the wallet card list.
 */
class WalletCardListViewModel(itemListener: DiffAdapter.DiffListener) : BaseObservable() {
    /**
     * Whether the empty wallet state is shown.
     */
    @Bindable
    var emptyStateShown = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.emptyStateShown)
        }

    /**
     * This is to be connected to the list view
     */
    val items = DiffAdapter(itemListener)

    /**
     * Builds an instance of [ItemWalletCardBaseObservable] based on the [WalletCardItem]
     */
    private fun buildCardItem(card: WalletCardItem, contentProvider: Localizer, rrRepository: ReservationRepository) = ItemWalletCardBaseObservable(
        card.confirmationNumber,
        card.imageID ?: R.drawable.ic_wallet_default_queue,
        contentProvider.format(card.queueTypeKey ?: WalletKeys.ERROR_QUEUE_ID.key),
        card.poiDisplayName,
        DateParser.formatTimeRange(card.from, card.thru, contentProvider.locale, rrRepository.getTimeZone()).replace("- ", "-\n"),
        card.ticketedCount,
        contentProvider.format(WalletKeys.TICKETED_PARTY_SIZE.key, card.ticketedCount.toString()),
        card.unTicketedCount,
        contentProvider.format(WalletKeys.UNTICKETED_PARTY_SIZE.key, card.unTicketedCount.toString()),
        chooseBannerTextAndColor(card, contentProvider, !card.lotteryEntryId.isNullOrBlank()),
        card.cardState,
        card.lotteryUrl
    )

    /**
     * Chooses the banner text and color based on the isLotteryConfirmation flag.
     *
     *  [activeBannerTextAndColor]
     *  [replacementBannerTextAndColor]
     */
    private fun chooseBannerTextAndColor(
        card: WalletCardItem,
        contentProvider: Localizer,
        isLotteryConfirmation: Boolean,
        activeBgColor: Int = R.color.banner_active_reservation,
        replacementBgColor: Int = R.color.banner_replacement_ride
    ): Pair<String, Int> {
        // A card counts as a lottery confirmation when its lotteryEntryId is non-blank, as
        // computed in buildCardItem; those start on the active color, while all other cards get
        // the replacement color, even when their banner text is empty.
        return if (isLotteryConfirmation) {
            activeBannerTextAndColor(card, contentProvider, activeBgColor, replacementBgColor)
        } else {
            replacementBannerTextAndColor(card, contentProvider, replacementBgColor)
        }
    }

    /**
     * Get the Banner text and color based on the
     * [WalletCardItem] reservation status and lottery status.
     */
    private fun activeBannerTextAndColor(
        card: WalletCardItem,
        contentProvider: Localizer,
        activeBgColor: Int,
        replacementBgColor: Int
    ): Pair<String, Int> {
        // These defaults are kept for any status pair not matched below, so such a banner is blank
        // on the active color.
        var bannerText = ""
        var bannerBgColorRes = activeBgColor

        when (card.reservationStatus) {
            // A reracked reservation shows the replacement text and color whatever its lottery
            // status.
            ReservationStatus.RERACKED -> {
                bannerText = contentProvider.format(WalletKeys.REPLACEMENT_RIDE.key)
                bannerBgColorRes = replacementBgColor
            }
            ReservationStatus.ACCEPTED,
            ReservationStatus.ACCEPTED_PRE_ENTRY,
            ReservationStatus.CANCELLED,
            ReservationStatus.EXPIRED,
            ReservationStatus.REJECTED,
            ReservationStatus.USED -> {
                // For these reservation statuses the text follows only the lottery progress, and
                // the color stays active.
                when (card.lotteryStatus) {
                    LotteryStatus.NOT_DRAWN,
                    LotteryStatus.DRAWING -> {
                        bannerText = contentProvider.format(WalletLotteryStatusKeys.IN_PROGRESS_STATUS.key)
                    }
                    LotteryStatus.DRAWN,
                    LotteryStatus.NOTIFIED -> {
                        // A drawn or notified lottery reads as complete only once isLotteryWinner
                        // is set, true or false; null still shows as in progress.
                        bannerText = if (card.isLotteryWinner != null) {
                            contentProvider.format(WalletLotteryStatusKeys.LOTTERY_COMPLETE_STATUS.key)
                        } else {
                            contentProvider.format(WalletLotteryStatusKeys.IN_PROGRESS_STATUS.key)
                        }
                    }
                    else -> {
                        // Any other LotteryStatus.
                    }
                }
            }
            else -> {
                // Any other ReservationStatus.
            }
        }
        return Pair(bannerText, bannerBgColorRes)
    }

    /**
     * Get the [replacementBannerTextAndColor] Banner text and color based on
     * [WalletCardItem] status.
     */
    private fun replacementBannerTextAndColor(
        card: WalletCardItem,
        contentProvider: Localizer,
        replacementBgColor: Int
    ): Pair<String, Int> {
        // Only reracked cards get text here; every other status yields an empty banner on the
        // replacement color.
        val bannerText = when (card.reservationStatus) {
            ReservationStatus.RERACKED -> {
                contentProvider.format(WalletKeys.REPLACEMENT_RIDE.key)
            }
            else -> {
                // Other then ReservationStatus.RERACKED.
                ""
            }
        }
        return Pair(bannerText, replacementBgColor)
    }

    /**
     * Builds the UI ready [IdentifiableBindingItem]s from the
     * [walletCardsList] and submits them to [items]
     */
    fun updateWalletCards(
        walletCardsList: WalletCardsList,
        hasError: Boolean,
        contentProvider: Localizer,
        rrRepository: ReservationRepository
    ) {
        // This local list shadows the adapter property, which is why the submit below uses
        // this.items.
        val items = mutableListOf<IdentifiableBindingItem>()
        // The error row goes first, and the cards from walletCardsList are still added after it.
        if (hasError) {
            // For network error
            items.add(ItemWalletNetworkError(contentProvider.format(WalletKeys.OOPS.key), contentProvider.format(WalletKeys.TRY_AGAIN.key)))
        }
        // For active cards
        walletCardsList.activeList.forEach {
            // buildCardItem falls back to a default drawable for a null imageID and to the error
            // key for a null queueTypeKey, and swaps "- " for "-\n" in the formatted range, so if
            // the range came back as "9:00 AM - 10:00 AM" it would show "9:00 AM -" above "10:00
            // AM".
            items.add(buildCardItem(it, contentProvider, rrRepository))
        }
        // For used or cancelled cards
        if (walletCardsList.inActiveList.isNotEmpty()) {
            // The header is added only when inactive cards exist, so an empty inactive list leaves
            // no header without cards under it.
            items.add(ItemWalletSectionHeader(contentProvider.format(WalletKeys.USED_CANCELLED.key)))
            walletCardsList.inActiveList.forEach {
                items.add(buildCardItem(it, contentProvider, rrRepository))
            }
        }
        // With no error and both lists empty this submits an empty list; the empty-wallet item
        // comes only from showEmptyWallet.
        this.items.submitList(items)
    }

    /**
     * Show [ItemWalletEmptyBaseObservable]
     */
    fun showEmptyWallet(contentProvider: Localizer) {
        // Replaces any error row or cards with one empty-wallet item whose default id is the same
        // on each call, so repeated calls diff as the same item.
        val items = listOf(
            ItemWalletEmptyBaseObservable(
                contentProvider.format(WalletKeys.EMPTY_WALLET_TITLE.key),
                contentProvider.format(WalletKeys.EMPTY_WALLET_DESCRIPTION.key),
                contentProvider.format(WalletKeys.EMPTY_WALLET_RIDE_RES_CTA.key),
                contentProvider.format(WalletKeys.EMPTY_WALLET_LAND_RES_CTA.key),
                contentProvider.format(WalletKeys.EMPTY_WALLET_YOYA_RES_CTA.key),
                contentProvider.format(WalletKeys.EMPTY_WALLET_REFRESH_CTA.key)
            )
        )
        items.let {
            this.items.submitList(it)
        }
    }

}
