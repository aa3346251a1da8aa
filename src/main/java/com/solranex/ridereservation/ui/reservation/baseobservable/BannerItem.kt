package com.solranex.ridereservation.ui.reservation.baseobservable

import com.solranex.core.binding.BaseBindingItem
import com.solranex.ridereservation.R
import com.solranex.ridereservation.ui.recyclerviews.decorator.ListSpacingDecoration.NoSpacingItem

/**
 * Banner row bound to [R.layout.banner]; its text is [bannerText].
 * Excluded from list spacing.
 */
class BannerItem(val bannerText: String, val style: Int) : BaseBindingItem(), NoSpacingItem {

    /**
     * NoSpacingItem keeps list spacing off this row, and HeaderAwareObservable treats it as a
     * sticky header.
     */
    override fun getLayoutId(): Int {
        return R.layout.banner
    }
}
