/*
 * Wraps an adapter with no listener and exposes sticky-header rules through headerNavigator. A row
 * is sticky when it is a BannerItem, and each position maps to the nearest sticky row at or above
 * it.
 */
package com.solranex.ridereservation.ui.reservation.baseobservable.lottery

import com.solranex.core.binding.BaseBindingItem
import com.solranex.core.binding.ItemAdapter
import com.solranex.ridereservation.ui.reservation.baseobservable.BannerItem
import com.solranex.ridereservation.ui.reservation.baseobservable.HeaderAwareObservable
import com.solranex.ridereservation.ui.reservation.headers.HeaderItemDecoration

class LotteryListItem : HeaderAwareObservable(ItemAdapter(null)) {
    @Transient
    private val stickyHeaderCallback: HeaderItemDecoration.StickyHeaderAdapter =
        object : HeaderItemDecoration.StickyHeaderAdapter {
            override fun isSticky(indexPath: Int): Boolean {
                val item = getItem(indexPath)
                return item is BannerItem
            }

            // Walks upward from indexPath to the first sticky row. With rows [Banner, text, text,
            // Banner, text], index 4 gives 3 and index 2 gives 0. If no row above is sticky, the
            // result stays 0.
            override fun getHeaderPositionFor(indexPath: Int): Int {
                var headerPosition = 0
                var currentPosition = indexPath

                do {
                    if (isSticky(currentPosition)) {
                        headerPosition = currentPosition
                        break
                    }
                    currentPosition -= 1
                } while (currentPosition >= 0)

                return headerPosition
            }

            // Answers from the first row only, for every indexPath.
            override fun hasHeader(indexPath: Int): Boolean {
                val item = adapter.getItem(0)
                return item is BannerItem
            }

            // The cast throws if the row is not a BaseBindingItem.
            override fun getItem(indexPath: Int): BaseBindingItem {
                return adapter.getItem(indexPath) as BaseBindingItem
            }
        }

    override val headerNavigator: HeaderItemDecoration.StickyHeaderAdapter
        get() = stickyHeaderCallback
}
