package com.solranex.globaldesign.baseobservable

import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.baseobservable.callback.ObserverList
import timber.log.Timber

/**
 * A base item class that has additional
 * property.
 * @property label The label.
 */
abstract class BaseItem : IdentifiableBindingItem() {
    abstract val label: String
    /**
     * The list that tells the observing items when this one is selected.
     */
    abstract val itemStateManager: ObserverList
    /**
     * The labels of the items whose selection this one follows, or null for none.
     */
    abstract val discriminantsToObserve: String?
    /**
     * The value this item hands on to the dynamic UI content, or null.
     */
    abstract val dynamicUiContent: NullableIntObservable?
    /**
     * The default only logs, so subclasses that react to selection must override it.
     */
    open fun onItemSelected(item: BaseItem){
        //no implementation
        Timber.d("No implementation.")
    }
}
