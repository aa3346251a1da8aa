/*
 * Backs the manual table-number screen with fixed label strings and three observable values.
 * updateTableNumber trims the input, stores it and enables the CTA only when the result is
 * non-empty, so input of only spaces keeps the CTA disabled. Each setter notifies the binding
 * under its own property id. The QR scan flag is set from outside, by the fragment on resume.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.models

import android.text.TextUtils

import androidx.databinding.BaseObservable

class TableNumberModel3(
    val tableNumberHeader: String,
    val tableNumberCta: String,
    val altOptionsTitle: String,
    val qrCodeCta: String,
    val tableTagCta: String
): BaseObservable() {
    private var ctaEnabled: Boolean = false
    fun isCtaEnabled(): Boolean = ctaEnabled
    fun setCtaEnabled(isEnabled: Boolean) {
        ctaEnabled = isEnabled
        // generated binding property id
        notifyPropertyChanged(692)
    }

    /**
     * The private setter makes updateTableNumber the only way to change the number, so trimming
     * and the CTA state always change together.
     */
    var tableNumber: String = ""; private set
    fun updateTableNumber(tableNumber: String) {
        this@TableNumberModel3.tableNumber = tableNumber.trim()
        setCtaEnabled(!TextUtils.isEmpty(this@TableNumberModel3.tableNumber))
        // generated binding property id
        notifyPropertyChanged(726)
    }

    private var qrScanReady: Boolean = false
    fun isQrScanReady(): Boolean = qrScanReady
    fun setQrScanReady(qrScanReady: Boolean) {
        this.qrScanReady = qrScanReady
        // generated binding property id
        notifyPropertyChanged(1221)
    }
}
