/*
 * Holds BaseItem observers without duplicates and tells each one, in the order added, which item
 * was selected.
 */
package com.solranex.globaldesign.baseobservable.callback

import com.solranex.globaldesign.baseobservable.BaseItem
import timber.log.Timber

class ObserverList internal constructor() {

    private val observers: MutableList<BaseItem> = ArrayList()

    // Add an observer to the list
    fun addObserver(observer: BaseItem) {
        // Equality decides duplicates, so an equal observer is only logged and never added twice.
        if (!observers.contains(observer))
            observers.add(observer)
        else
            Timber.d("Observer already exists.")
    }

    fun notifyObservers(item: BaseItem) {
        for (observer in observers) {
            observer.onItemSelected(item)
        }
    }
}
