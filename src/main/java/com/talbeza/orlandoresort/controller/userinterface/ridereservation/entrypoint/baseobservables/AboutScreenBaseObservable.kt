/*
 * Bundles the About screen's fixed title, styled body and button text for data binding, with a
 * venue name that notifies listeners whenever it is reassigned.
 */
package com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.baseobservables

import android.text.Spanned
import androidx.databinding.BaseObservable

class AboutScreenBaseObservable (
    val title: String,
    val body: Spanned,
    val ctaText: String
) : BaseObservable() {

    var venueName: String? = null
        set(value) {
            field = value
            // data binding property id of venueName
            notifyPropertyChanged(1358)
        }
}
