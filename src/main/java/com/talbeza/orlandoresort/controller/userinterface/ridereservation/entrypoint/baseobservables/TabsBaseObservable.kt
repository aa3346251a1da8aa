/*
 * Carries the two tab titles and a tab index for binding, plus two selection flags whose setters
 * notify bound views. Nothing here keeps the flags mutually exclusive, so callers set each one.
 */
package com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.baseobservables

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class TabsBaseObservable (
    val aboutTabTitleText: String,
    val queuesTabTitleText: String,
    val tabIndex: Int
) : BaseObservable() {

    @get:Bindable
    var aboutTabSelected = false
        set(value) {
            field = value
            // data binding property id of aboutTabSelected
            notifyPropertyChanged(1)
        }

    @get:Bindable
    var queuesTabSelected = false
        set(value) {
            field = value
            // data binding property id of queuesTabSelected
            notifyPropertyChanged(914)
        }
}
