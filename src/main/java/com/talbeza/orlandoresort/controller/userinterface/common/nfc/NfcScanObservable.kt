package com.talbeza.orlandoresort.controller.userinterface.common.nfc

import androidx.annotation.DrawableRes
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * Observable for [NfcScanDialog]'s view binding
 *
 * @param nfcScanHeader initial header text
 * @param nfcScanBody body text
 * @param nfcScanCtaText call-to-action text
 */
class NfcScanObservable (
        nfcScanHeader: String,
        val nfcScanBody: String,
        val nfcScanCtaText: String
) : BaseObservable() {

    /**
     * Gets or sets the resource id of the icon that will be used in the view
     */
    @get:Bindable
    @get:DrawableRes
    var iconResId = 0
        set(value) {
            field = value
            // Each setter must notify with the id the binding uses for this property. Otherwise
            // bound views keep showing the old value.
            notifyPropertyChanged(739)
        }

    /**
     * Gets or sets whether or not the call-to-action is enabled
     */
    @get:Bindable
    var ctaEnabled: Boolean = false
        set(value) {
            field = value
            // The ids passed here differ per property; reusing one would refresh the wrong view.
            notifyPropertyChanged(736)
        }

    /**
     * Gets or sets the header text for the scan dialog
     */
    @get:Bindable
    var header: String = nfcScanHeader
        set(value) {
            field = value
            notifyPropertyChanged(738)
        }
}
