/*
 * A page over a new ItemAdapter built from the listener. It defines its own header navigator, in
 * which ItemHeaderCheckableBaseObservable rows are sticky, and clear empties the rows.
 */
package com.solranex.ridereservation.ui.reservation.baseobservable

import com.solranex.core.binding.BaseBindingItem
import com.solranex.core.binding.ItemAdapter
import com.solranex.ridereservation.ui.reservation.headers.HeaderItemDecoration.StickyHeaderAdapter

/**
 * List page whose header navigator treats [ItemHeaderCheckableBaseObservable]
 * rows as sticky headers.
 */
class ListPageObservable(
    itemListener: ItemAdapter.Listener
) : HeaderAwareObservable(ItemAdapter(itemListener))  {
    /**
     * Walks back from a position to the nearest checkable header, falling back to 0 when there is
     * none.
     */
    private val listHeaderNavigator: StickyHeaderAdapter =
        object : StickyHeaderAdapter {
            override fun isSticky(position: Int): Boolean {
                return adapter.getItem(position) is ItemHeaderCheckableBaseObservable
            }

            override fun getHeaderPositionFor(position: Int): Int {
                var headerPosition = position
                while (!isSticky(headerPosition)) {
                    headerPosition--
                    if (headerPosition < 0) {
                        headerPosition = 0
                        break
                    }
                }
                return headerPosition
            }

            // Returns false for reservation selection headers, reservation headers and next-button
            // rows, and true for any other row.
            override fun hasHeader(position: Int): Boolean {
                return adapter.getItem(position) !is ReservationSelectionHeaderBaseObservable
                        && adapter.getItem(position) !is ReservationHeaderItem
                        && adapter.getItem(position) !is ItemNextButtonBaseObservable
            }

            override fun getItem(position: Int): BaseBindingItem {
                return (adapter.getItem(position) as BaseBindingItem)
            }
        }

    fun clear() {
        adapter.clearItems()
    }
}
