/*
 * A base page that exposes an ItemAdapter and a sticky-header navigator over it. The navigator
 * treats BannerItem rows as sticky, and subclasses may override it.
 */
package com.solranex.ridereservation.ui.reservation.baseobservable

import androidx.databinding.BaseObservable
import com.solranex.core.binding.BaseBindingItem
import com.solranex.core.binding.ItemAdapter
import com.solranex.ridereservation.ui.reservation.headers.HeaderItemDecoration.StickyHeaderAdapter

/**
 * Observable page backed by an [ItemAdapter]. Its header navigator treats
 * [BannerItem] rows as sticky headers and is not serialized.
 */
open class HeaderAwareObservable(multiTypeDataBoundAdapter: ItemAdapter) : BaseObservable() {
    val adapter: ItemAdapter = multiTypeDataBoundAdapter

    @Transient
    open val headerNavigator: StickyHeaderAdapter = object : StickyHeaderAdapter {
        override fun isSticky(position: Int): Boolean {
            return getItem(position) is BannerItem
        }

        override fun getHeaderPositionFor(position: Int): Int {
            var headerPosition = position
            // Walks back to the nearest banner. With banners at 0 and 3, position 5 checks 5 and 4
            // and stops at 3. With no banner at or before the position, it returns 0.
            while (!isSticky(headerPosition)) {
                headerPosition--
                if (headerPosition < 0) {
                    headerPosition = 0
                    break
                }
            }
            return headerPosition
        }

        override fun getItem(position: Int): BaseBindingItem {
            return adapter.getItem(position) as BaseBindingItem
        }

        override fun hasHeader(position: Int): Boolean {
            // Ignores position and looks only at whether row 0 is a banner.
            return adapter.getItem(0) is BannerItem
        }
    }
}
