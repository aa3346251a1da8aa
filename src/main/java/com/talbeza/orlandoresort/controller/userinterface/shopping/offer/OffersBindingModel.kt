/*
 * Holds the observable state that a data-binding layout reads for the offers list. Each assignment
 * to the loading flag notifies the bound views, and item lists go to a diff adapter that the
 * layout can render.
 */
package com.talbeza.orlandoresort.controller.userinterface.shopping.offer

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.solranex.core.binding.DiffAdapter
import com.solranex.core.binding.IdentifiableBindingItem

class OffersBindingModel(
    val adapter: DiffAdapter = DiffAdapter(null)
) : BaseObservable() {
    @get:Bindable
    var isLoading: Boolean = false
        set(value) {
            field = value
            // binding id of the loading property
            notifyPropertyChanged(665)
        }

    fun submitItems(items: List<IdentifiableBindingItem>) {
        adapter.submitList(items)
    }
}
