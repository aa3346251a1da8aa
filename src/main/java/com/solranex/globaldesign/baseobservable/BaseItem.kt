package com.solranex.globaldesign.baseobservable

import com.solranex.core.binding.IdentifiableBindingItem
import timber.log.Timber

/**
 * A base item class that has additional
 * property.
 * @property label The label.
 */
abstract class BaseItem : IdentifiableBindingItem() {
    abstract val label: String
    /**
     * The default only logs, so subclasses that react to selection must override it.
     */
    open fun onItemSelected(item: BaseItem){
        //no implementation
        Timber.a("No implementation.")
    }
}
