/*
 * Holds the party size editor's labels, voice-over texts and a configuration; the bindable
 * partySize starts at the configuration's default, and each assignment notifies listeners.
 */
package com.talbeza.orlandoresort.controller.userinterface.virtualline.baseobservables

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.talbeza.orlandoresort.controller.userinterface.virtualline.model.PartySizeConfiguration

class PartySizeObservable(
    val partySizeEditorHeaderText: String,
    val partySizeEditorButtonText: String,
    val addButtonVoiceOver: String,
    val reduceButtonVoiceOver: String,
    val partySizeConfiguration: PartySizeConfiguration
): BaseObservable() {

    @get:Bindable
    var partySize: Int = partySizeConfiguration.defaultPartySize
        set(value) {
            field = value
            // This runs on every assignment, even when the new value equals the old one.
            notifyPropertyChanged(800)
        }
}
