/*
 * Backs a group selector view with two DiffAdapter lists, one for queue groups and one for POI
 * items, and two bindable flags derived from the latest lists. Callers push data through
 * updateGroups and updatePois. Each submits the new list to its adapter, then recomputes its flag
 * so bound views can show or hide the selector and the POI section. The group callback is handed
 * to the group adapter, and the POI listener to the POI adapter.
 */
package com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.baseobservables

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.solranex.core.binding.DiffAdapter
import com.solranex.core.binding.IdentifiableBindingItem

class GroupSelectorBaseObservable (
    val groupSelectorHeader: String,
    groupSelectorItemCallback: GroupSelectorBaseObservable.GroupSelectorItemCallback,
    poiItemCallback: DiffAdapter.DiffListener,
    val failureTitle: String,
    val failureDesc: String,
    val edgePadding: Int,
    val nonEdgePadding: Int
) : BaseObservable() {

    interface GroupSelectorItemCallback : DiffAdapter.DiffListener {
        fun onGroupSelected(group: QueueGroupItemBaseObservable)
    }

    val groupItems = DiffAdapter(groupSelectorItemCallback)
    val poiItems = DiffAdapter(poiItemCallback)

    @get:Bindable
    var hasMultipleGroups = false
        private set(value) {
            field = value
            // data binding property id of hasMultipleGroups
            notifyPropertyChanged(488)
        }

    @get:Bindable
    var hasPois = false
        private set(value) {
            field = value
            // data binding property id of hasPois
            notifyPropertyChanged(842)
        }

    fun updateGroups(newGroups: List<QueueGroupItemBaseObservable>) {
        groupItems.submitList(newGroups)
        // Zero or one group gives false and two or more give true. The setter notifies bound views
        // on every call.
        hasMultipleGroups = newGroups.count() > 1
    }

    fun updatePois(newPois: List<IdentifiableBindingItem>) {
        poiItems.submitList(newPois)
        hasPois = newPois.isNotEmpty()
    }
}
