package com.solranex.ridereservation.ui.wallet.baseobservable

import android.webkit.URLUtil
import androidx.databinding.BaseObservable
import com.solranex.core.binding.BaseBindingItem
import com.solranex.core.binding.DiffAdapter
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.ridereservation.database.entities.reservation.LotteryStatus
import com.solranex.ridereservation.database.entities.reservation.ReservationStatus
import com.solranex.ridereservation.interfaces.Localizer
import com.solranex.ridereservation.localizationkeys.LotteryTicketKeys
import com.solranex.ridereservation.localizationkeys.RideReservationKeys
import com.solranex.ridereservation.localizationkeys.WalletKeys
import com.solranex.ridereservation.network.ReservationRepository
import com.solranex.ridereservation.ui.recyclerviews.decorator.ListSpacingDecoration
import com.solranex.ridereservation.ui.wallet.enums.PoiLinkResult
import com.solranex.ridereservation.ui.wallet.models.ReservationDetails
import com.solranex.ridereservation.utils.DateParser
import com.solranex.ridereservation.utils.ReservationStatusText
import java.util.TimeZone

/**
 * Owns the detail [DiffAdapter] and all item-building logic for wallet
 * reservation detail screens.
 *
 * Call [bindActiveReservation] or [bindPastReservation] to populate the adapter
 * from a [ReservationDetails] snapshot.
 */
class WalletDetailObservable(listener: DiffAdapter.DiffListener) : BaseObservable() {

    /** The single detail adapter shared by all reservation status rows. */
    val adapter = DiffAdapter(listener)

    // ----- RecyclerView.ItemDecoration support ---------------------------------
    // Exposes this observable's adapter as an ItemProvider consumed by
    // ListSpacingDecoration.
    val itemSource: ListSpacingDecoration.ItemProvider =
        object : ListSpacingDecoration.ItemProvider {
            // The decoration looks up items through the shared adapter, so the spacing follows
            // whatever list was last submitted.
            override fun getItem(position: Int): BaseBindingItem? = adapter.getItemAt(position)
        }

    // ----- Column helpers -------------------------------------------------------

    private fun addReservedItems(
        details: ReservationDetails,
        localizer: Localizer,
        targetItems: MutableList<IdentifiableBindingItem>
    ) {
        // Counts are always shown, including zero. For example, sizes 2 and 0 give the strings "2"
        // and "0".
        val ticketedPartySize = details.ticketedSize.toString()
        val ticketedPartyLabel = localizer.format(WalletKeys.TICKETED_PARTY_SIZE.key)
        val unticketedPartySize = details.unticketedSize.toString()
        val unticketedPartyLabel = localizer.format(WalletKeys.UNTICKETED_PARTY_SIZE.key)

        targetItems.add(
            ItemDetailsCountsBaseObservable(
                ticketedPartySize,
                unticketedPartySize,
                ticketedPartyLabel,
                unticketedPartyLabel
            )
        )

        targetItems.add(
            ItemDetailsQrImageAndConfirmationBaseObservable(
                details.reservationImage,
                details.confirmationNumber
            )
        )

        // The "present pass" hint is shown only when there is an image to scan and the reservation
        // can still be used. For USED, CANCELLED, REJECTED and EXPIRED it is left out.
        if (details.reservationImage != null &&
            details.status != ReservationStatus.USED &&
            details.status != ReservationStatus.EXPIRED &&
            details.status != ReservationStatus.CANCELLED &&
            details.status != ReservationStatus.REJECTED
        ) {
            targetItems.add(
                ItemDetailQrDescriptionBaseObservable(localizer.format(WalletKeys.PRESENT_PASS.key))
            )
        }
    }

    private fun addFailureItems(
        details: ReservationDetails,
        localizer: Localizer,
        targetItems: MutableList<IdentifiableBindingItem>
    ) {
        when {
            // Only the first matching branch runs, so at most one error row is added. A missing QR
            // image hides the POI link failure message.
            details.reservationImage == null ->
                targetItems.add(
                    ItemDetailErrorBaseObservable(localizer.format(WalletKeys.FAILED_QR.key))
                )
            details.walletCardState == PoiLinkResult.POI_LINK_FAIL ->
                targetItems.add(
                    ItemDetailErrorBaseObservable(localizer.format(WalletKeys.FAILED_TITLE.key))
                )
        }
    }

    private fun addInProgressItems(
        details: ReservationDetails,
        localizer: Localizer,
        targetItems: MutableList<IdentifiableBindingItem>,
        description: String,
        showOverlay: Boolean,
        showOverlayText: Boolean,
        imageUrl: String?
    ) {
        val ticketedPartySize = details.ticketedSize.toString()
        val ticketedPartyLabel = localizer.format(WalletKeys.TICKETED_PARTY_SIZE.key)
        val unticketedPartySize = details.unticketedSize.toString()
        val unticketedPartyLabel = localizer.format(WalletKeys.UNTICKETED_PARTY_SIZE.key)

        targetItems.add(
            ItemDetailsCountsBaseObservable(
                ticketedPartySize,
                unticketedPartySize,
                ticketedPartyLabel,
                unticketedPartyLabel
            )
        )

        // This is a placeholder variant of the QR row. Whether a real image is shown depends on
        // the imageUrl chosen by the caller, which is null except for lottery winners.
        targetItems.add(
            ItemDetailsPlaceHolderQrImageAndConfirmationBaseObservable(
                overlayMessage = localizer.format(LotteryTicketKeys.IN_PROGRESS_QR_CODE_OVERLAY_MESSAGE.key),
                lotteryEntryId = details.lotteryEntryId,
                lotteryConfirmationNumber = details.confirmationNumber,
                shouldShowQRCode = showOverlay,
                shouldShowQROverlay = showOverlayText,
                rrReservationDetailsQrCode = imageUrl,
            )
        )

        // The formatted HTML result is turned into a plain String before it is stored on the item.
        targetItems.add(
            ItemDetailQrDescriptionBaseObservable(localizer.formatHtml(description).toString())
        )
    }

    private fun addValidityItems(
        details: ReservationDetails,
        localizer: Localizer,
        timeZone: TimeZone,
        targetItems: MutableList<IdentifiableBindingItem>
    ) {
        // The lottery-aware lookup is used on the active screen, so colours and text follow the
        // draw result as well as the status. addExpiryItems uses the status only.
        val statusColors = ReservationStatusText.getStatusResourcesForLottery(
            details.status,
            details.lotteryStatus,
            details.isLotteryWinner
        )
        // The pair holds (text colour, background colour) in that order, and they are passed on in
        // the same order.
        val textColor = statusColors.first
        val backgroundColor = statusColors.second

        targetItems.add(
            ItemDetailsTicketStyleBaseObservable(
                textColor,
                backgroundColor,
                localizer.format(
                    ReservationStatusText.getStatusText(details.status, details.lotteryStatus, details.isLotteryWinner)
                ),
                DateParser.formatTimeRange(
                    details.from,
                    details.thru,
                    localizer.locale,
                    timeZone
                ),
                DateParser.formatDate(
                    details.date,
                    localizer.locale,
                    timeZone
                )
            )
        )
    }

    private fun addExpiryItems(
        details: ReservationDetails,
        localizer: Localizer,
        timeZone: TimeZone,
        targetItems: MutableList<IdentifiableBindingItem>
    ) {
        val statusColors = ReservationStatusText.getStatusResources(details.status)
        val textColor = statusColors.first
        val backgroundColor = statusColors.second

        targetItems.add(
            ItemDetailsTicketStyleBaseObservable(
                textColor,
                backgroundColor,
                localizer.format(ReservationStatusText.getStatusLabel(details.status)),
                DateParser.formatTimeRange(
                    details.from,
                    details.thru,
                    localizer.locale,
                    timeZone
                ),
                DateParser.formatDate(
                    details.date,
                    localizer.locale,
                    timeZone
                )
            )
        )
    }

    /**
     * Determines which CTA button title/URL should be shown for a [ReservationDetails],
     * based on the current reservation status and lottery details.
     *
     * Business rules:
     *  - **ACCEPTED, CANCELLED, USED, EXPIRED, REJECTED, ACCEPTED_PRE_ENTRY**:
     *    shows the "Check lottery" CTA ([LotteryTicketKeys.CTA_CHECK_LOTTERY]) with
     *    [ReservationDetails.lotteryUrl].
     *  - **RERACKED**:
     *    - When [LotteryStatus] is [DRAWING] or [NOT_DRAWN]: shows the re-racked CTA
     *      ([LotteryTicketKeys.RERACKED_CTA_TITLE]) with [ReservationDetails.rerackingDetailsUrl].
     *    - When [LotteryStatus] is [DRAWN] or [NOTIFIED]:
     *      - Winner ([ReservationDetails.isLotteryWinner] == `true`): shows the re-racked
     *        CTA ([LotteryTicketKeys.RERACKED_CTA_TITLE]) with [ReservationDetails.rerackingDetailsUrl].
     *      - Otherwise: shows the "Check lottery" CTA ([LotteryTicketKeys.CTA_CHECK_LOTTERY])
     *        with [ReservationDetails.lotteryUrl].
     *
     * @param details the domain model carrying reservation status and lottery state.
     * @return a [Pair] of (localization key, URL); the URL may be `null`.
     */
    private fun resolveCallToAction(details: ReservationDetails): Pair<String, String?> {
        // This when is the return value, so it must cover every ReservationStatus and every
        // LotteryStatus. Adding an enum value will not compile until a CTA is chosen for it here.
        return when (details.status) {
            ReservationStatus.RERACKED -> {
                when (details.lotteryStatus) {
                    LotteryStatus.DRAWING, LotteryStatus.NOT_DRAWN ->
                        LotteryTicketKeys.RERACKED_CTA_TITLE.key to details.rerackingDetailsUrl
                    LotteryStatus.DRAWN, LotteryStatus.NOTIFIED -> {
                        // isLotteryWinner is nullable, so a null flag falls through to the "Check
                        // lottery" CTA together with false.
                        if (details.isLotteryWinner == true) {
                            LotteryTicketKeys.RERACKED_CTA_TITLE.key to details.rerackingDetailsUrl
                        } else {
                            LotteryTicketKeys.CTA_CHECK_LOTTERY.key to details.lotteryUrl
                        }
                    }
                }
            }
            ReservationStatus.ACCEPTED,
            ReservationStatus.CANCELLED,
            ReservationStatus.USED,
            ReservationStatus.EXPIRED,
            ReservationStatus.REJECTED,
            ReservationStatus.ACCEPTED_PRE_ENTRY ->
                LotteryTicketKeys.CTA_CHECK_LOTTERY.key to details.lotteryUrl
        }
    }

    /**
     * Builds the domain item that describes the POI (point of interest) or replacement
     * ride for a reservation, based on its current status.
     *
     * Business rules:
     *  - **ACCEPTED, CANCELLED, USED, EXPIRED, REJECTED, ACCEPTED_PRE_ENTRY**:
     *    Returns an [ItemDetailsPOINameBaseObservable] showing the point-of-interest name
     *    from [ReservationDetails.poiName].
     *  - **RERACKED**:
     *    Returns an [ItemDetailReplacementRideBaseObservable] showing the localized
     *    "new ride" label ([WalletKeys.NEW_ATTRACTION]) instead of a POI name.
     *
     * @param details the domain model carrying POI name and reservation status.
     * @param localizer used to translate label keys to their formatted string values.
     * @return an [IdentifiableBindingItem] that can be submitted directly to the [DiffAdapter].
     */
    private fun buildStatusItem(details: ReservationDetails, localizer: Localizer): IdentifiableBindingItem =
        when (details.status) {
            // This when is an expression, so it must be exhaustive. A new ReservationStatus forces
            // a choice between a POI name row and a replacement-ride row.
            ReservationStatus.ACCEPTED,
            ReservationStatus.CANCELLED,
            ReservationStatus.USED,
            ReservationStatus.EXPIRED,
            ReservationStatus.REJECTED,
            ReservationStatus.ACCEPTED_PRE_ENTRY ->
                ItemDetailsPOINameBaseObservable(details.poiName)

            ReservationStatus.RERACKED ->
                ItemDetailReplacementRideBaseObservable(
                    reservationDetailsReplacementRideMessage = localizer.format(WalletKeys.NEW_ATTRACTION.key)
                )
        }

    // ----- Public binding entry points -----------------------------------------

    /**
     * Populates [adapter] for the **active / in-progress** reservation detail screen.
     *
     * Item ordering:
     *  1. Failure items (shown only when there is a POI link failure or no QR image).
     *  2. Validity card (timed ticket style).
     *  3. Status item (POI name or replacement ride, depending on reservation status).
     *  4. In-progress / QR section (lottery in-progress or active-lottery-winner).
     *  5. Call-to-action button (optional — shown when [resolveCallToAction] yields a valid HTTPS URL).
     *
     * @param details the domain model for the active reservation.
     * @param localizer used to translate all label keys to locale strings.
     * @param repository provides the time zone used for time formatting.
     */
    fun bindActiveReservation(details: ReservationDetails, localizer: Localizer, repository: ReservationRepository) {
        // The order of additions to this list is the display order. Failure rows always come
        // first, so an error sits above the ticket card.
        val items = mutableListOf<IdentifiableBindingItem>()
        addFailureItems(details, localizer, items)
        // Dates and ranges are formatted in the repository's time zone rather than the device's,
        // so times match the reservation's location.
        addValidityItems(details, localizer, repository.getTimeZone(), items)
        items.add(buildStatusItem(details, localizer))

        // The instructions are computed once and passed to whichever in-progress branch runs
        // below.
        val instructions = ReservationStatusText.getInstructions(
            details.status,
            details.lotteryStatus,
            details.isLotteryWinner
        )

        // Every lottery status ends up calling addInProgressItems; only the overlay flags and
        // image URL differ between branches.
        when (details.lotteryStatus) {
            LotteryStatus.DRAWING, LotteryStatus.NOT_DRAWN ->
                addInProgressItems(
                    details,
                    localizer,
                    items,
                    instructions,
                    showOverlay = true,
                    showOverlayText = true,
                    imageUrl = null,
                )
            LotteryStatus.DRAWN, LotteryStatus.NOTIFIED ->
                when (details.isLotteryWinner) {
                    // Winners get their real reservation image, still overlaid but without the
                    // in-progress text.
                    true ->
                        addInProgressItems(
                            details,
                            localizer,
                            items,
                            instructions,
                            showOverlay = true,
                            showOverlayText = false,
                            imageUrl = details.reservationImage,
                        )
                    // Non-winners see neither the overlay nor an image.
                    false ->
                        addInProgressItems(
                            details,
                            localizer,
                            items,
                            instructions,
                            showOverlay = false,
                            showOverlayText = false,
                            imageUrl = null,
                        )
                    // An unknown winner flag after the draw is shown the same way as an undrawn
                    // lottery: full overlay with text and no QR image.
                    null ->
                        addInProgressItems(
                            details,
                            localizer,
                            items,
                            instructions,
                            showOverlay = true,
                            showOverlayText = true,
                            imageUrl = null,
                        )
                }
        }

        val (ctaTitle, ctaUrl) = resolveCallToAction(details)
        // The button is added only for a non-null URL that URLUtil accepts as valid and that is
        // HTTPS, so a plain http link or a null URL leaves the screen without a CTA rather than
        // showing a dead button.
        if (ctaUrl != null && URLUtil.isValidUrl(ctaUrl) && URLUtil.isHttpsUrl(ctaUrl)) {
            items.add(
                ItemDetailsReplacementCtaBaseObservable(
                    replacementCtaText = localizer.format(ctaTitle),
                    url = ctaUrl,
                )
            )
        }

        // submitList replaces the whole adapter content with the fresh list, and the DiffAdapter
        // works out what changed. Calling bind again rebuilds every row.
        adapter.submitList(items)
    }

    /**
     * Populates [adapter] for a **past** reservation detail screen.
     *
     * Item ordering:
     *  1. Failure items (shown only when there is a POI link failure or no QR image).
     *  2. Expiry card (timed ticket style).
     *  3. POI name item, or replacement ride item for RERACKED reservations.
     *  4. Reserved-party counts + QR image + confirmation number + optional description.
     *  5. For RERACKED reservations, a replacement ride button when the URL is a valid HTTPS URL.
     *
     * @param details the domain model for the past reservation.
     * @param localizer used to translate all label keys to locale strings.
     * @param repository provides the time zone used for time formatting.
     */
    fun bindPastReservation(details: ReservationDetails, localizer: Localizer, repository: ReservationRepository) {
        val items = mutableListOf<IdentifiableBindingItem>()
        addFailureItems(details, localizer, items)
        addExpiryItems(details, localizer, repository.getTimeZone(), items)

        // This when is exhaustive, so every past reservation gets the counts, QR and confirmation
        // rows; only the heading row and the optional button depend on status.
        when (details.status) {
            ReservationStatus.ACCEPTED,
            ReservationStatus.CANCELLED,
            ReservationStatus.USED,
            ReservationStatus.EXPIRED,
            ReservationStatus.REJECTED,
            ReservationStatus.ACCEPTED_PRE_ENTRY -> {
                items.add(ItemDetailsPOINameBaseObservable(details.poiName))
                addReservedItems(details, localizer, items)
            }
            // Past RERACKED reservations link straight to rerackingDetailsUrl with the
            // replacement-ride label and skip resolveCallToAction and its lottery rules.
            ReservationStatus.RERACKED -> {
                items.add(
                    ItemDetailReplacementRideBaseObservable(
                        reservationDetailsReplacementRideMessage = localizer.format(WalletKeys.NEW_ATTRACTION.key)
                    )
                )
                addReservedItems(details, localizer, items)

                val ctaUrl = details.rerackingDetailsUrl
                if (ctaUrl != null && URLUtil.isValidUrl(ctaUrl) && URLUtil.isHttpsUrl(ctaUrl)) {
                    items.add(
                        ItemDetailsReplacementCtaBaseObservable(
                            replacementCtaText = localizer.format(RideReservationKeys.VIEW_REPLACEMENT_RIDE_CTA.key),
                            url = ctaUrl,
                        )
                    )
                }
            }
        }

        // The whole list is rebuilt and submitted each time, just as on the active screen.
        adapter.submitList(items)
    }
}
