/*
 * A list item for one wallet card, rendered by a data-binding layout from fixed reservation fields
 * plus two observable banner values. The constructor's banner pair is unpacked in init into
 * bannerText and bannerColorRes, whose setters notify bindings, so later assignments refresh a
 * bound view. The id defaults to the confirmation number, so the diff list matches the same card
 * across updates.
 */
package com.solranex.ridereservation.ui.wallet.baseobservable

import androidx.databinding.Bindable
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.ridereservation.BR
import com.solranex.ridereservation.R
import com.solranex.ridereservation.ui.wallet.enums.PoiLinkResult
import com.solranex.ridereservation.ui.wallet.interfaces.WalletItem

data class ItemWalletCardBaseObservable(
    val confirmationNumber: String,
    val rrQueueTypeImageId: Int,
    val rrTypeName: String,
    val rrReservationName: String,
    val rrReservationTime: String,
    val rrReservationGuestsCount: Int,
    val rrReservationGuestsLabel: String,
    val rrReservationChildCount: Int,
    val rrReservationChildLabel: String,
    private val walletBannerTextAndColorRes: Pair<String, Int>,
    val walletCardState: PoiLinkResult,
    val lotteryUrl: String?,
    private val id: Any = confirmationNumber
) : IdentifiableBindingItem(), WalletItem {
    override fun getId(): Any = id

    override fun getLayoutId(): Int = R.layout.item_wallet_card

    @Bindable
    var bannerText: String = ""
        set(value) {
            field = value; notifyPropertyChanged(BR.mBannerText)
        }

    @Bindable
    var bannerColorRes: Int = 0
        set(value) {
            field = value; notifyPropertyChanged(BR.mBannerColorRes)
        }

    /**
     * Runs after the two property initializers above, so the pair overwrites the default empty
     * text and 0 color through the notifying setters.
     */
    init {
        val (bannerText, bannerTextColorRes) = walletBannerTextAndColorRes
        this.bannerText = bannerText
        bannerColorRes = bannerTextColorRes
    }
}
