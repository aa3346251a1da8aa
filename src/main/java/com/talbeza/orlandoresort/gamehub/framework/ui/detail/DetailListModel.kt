/*
 * Wraps an ItemAdapter for the detail list, so callers can append GetStartedPagerItem entries one
 * at a time or clear them all.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.detail

import androidx.databinding.BaseObservable

import com.solranex.core.binding.ItemAdapter

class DetailListModel(
) : BaseObservable() {

    val adapter = ItemAdapter(null)

    fun addItem(item: GetStartedPagerItem) {
        adapter.addItem(item)
    }

    fun clearItems() {
        adapter.clearItems()
    }
}
