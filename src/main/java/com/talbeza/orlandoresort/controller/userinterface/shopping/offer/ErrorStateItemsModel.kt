package com.talbeza.orlandoresort.controller.userinterface.shopping.offer

import androidx.databinding.BaseObservable
import com.solranex.core.binding.DiffAdapter
import com.solranex.core.binding.IdentifiableBindingItem

/**
 * Model that controls the xml for the error state
 */
class ErrorStateItemsModel(val adapter: DiffAdapter = DiffAdapter(null)) : BaseObservable() {

    /**
     * This only forwards the list to the adapter. No bindable property changes, so nothing is
     * notified.
     */
    fun submitItems(items: List<IdentifiableBindingItem>) {
        adapter.submitList(items)
    }
}
