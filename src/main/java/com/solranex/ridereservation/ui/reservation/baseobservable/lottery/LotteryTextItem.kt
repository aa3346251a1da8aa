/*
 * Describes one text row: the content plus optional background and text colors, which default to
 * shared constants and may be passed as null.
 */
package com.solranex.ridereservation.ui.reservation.baseobservable.lottery

import com.solranex.core.binding.BaseBindingItem
import com.solranex.ridereservation.AppConstants
import com.solranex.ridereservation.Dimens
import com.solranex.ridereservation.LayoutIds

class LotteryTextItem(
    val content: String,
    val backgroundColorRes: Int? = AppConstants.lotteryTextBackground,
    val textColorRes: Int? = Dimens.lotteryTextColor
) : BaseBindingItem() {

    /**
     * Tells the binding adapter which layout inflates this row.
     */
    override fun getLayoutId(): Int = LayoutIds.lotteryTextItem

}
