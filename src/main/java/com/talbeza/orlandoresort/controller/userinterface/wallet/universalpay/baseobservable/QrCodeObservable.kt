/*
 * Holds the fixed labels and footer call to action for the QR payment page, plus two bindable
 * visibility flags for the countdown and the QR code. Each flag's setter stores the value and
 * notifies data binding with its own fixed property id, so the owner can toggle the two
 * independently.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.universalpay.baseobservable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterCtaViewModel

class QrCodeObservable(
    val qrPageHeader: String, val countdownHeader: String,
    val countdownLabel: String,
    val qrCodeContentDes: String,
    ctaTitle: String
) : BaseObservable() {

    /**
     * CTA for the footer
     */
    val footerCta = FooterCtaViewModel(7, R.drawable.ic_arrow_right_blue, ctaTitle, ctaTitle).apply {
        backgroundColor = R.color.text_primary
    }

    /**
     * The getter is bindable, so layouts read it directly and refresh when the setter notifies.
     */
    var countdownVisible: Boolean = false
        @Bindable get() = field

        set(value) {
            field = value
            notifyPropertyChanged(892)
        }

    var qrCodeVisible: Boolean = false
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(1270)
        }

}
