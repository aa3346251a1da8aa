/*
 * Holds the bindable state for the account dashboard: sign-out and refresh flags, plus the
 * DiffAdapter that feeds the list. Each setter notifies the binding so the layout reacts to
 * changes made by the fragment.
 */
package com.talbeza.orlandoresort.controller.userinterface.account.dashboard

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.solranex.core.binding.DiffAdapter
import com.solranex.core.binding.IdentifiableBindingItem

class AccountDashboardViewModel : BaseObservable() {

    // the numbers passed to notifyPropertyChanged are the generated binding property ids
    @get:Bindable
    var signedOut = false
        set(value) {
            field = value
            notifyPropertyChanged(282)
        }

    @get:Bindable
    var refreshRequested = false
        set(value) {
            field = value
            notifyPropertyChanged(105)
        }

    @get:Bindable
    var adapter = DiffAdapter(null)
        set(value) {
            field = value
            notifyPropertyChanged(13)
        }

    fun submitItems(listItems: List<IdentifiableBindingItem>, resetList: Boolean) {
        // A reset replaces the adapter with an empty one, which notifies the binding, so the new
        // list is not diffed against items from a different login state.
        if (resetList) {
            adapter = DiffAdapter(null)
        }
        adapter.submitList(listItems)
    }
}
