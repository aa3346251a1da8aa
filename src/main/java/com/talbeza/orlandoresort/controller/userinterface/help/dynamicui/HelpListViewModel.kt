/*
 * Holds one adapter for the help list; callers replace its contents through setListItems.
 */
package com.talbeza.orlandoresort.controller.userinterface.help.dynamicui

import androidx.databinding.BaseObservable
import com.solranex.core.binding.DiffAdapter
import com.solranex.core.binding.IdentifiableBindingItem

class HelpListViewModel: BaseObservable() {

    var listAdapter: DiffAdapter = DiffAdapter(null)
        private set

    fun setListItems(listItem: List<IdentifiableBindingItem>) {
        // Each call submits the whole list at once.
        listAdapter.submitList(listItem)
    }

}
