/*
 * Holds the labels and bindable state for a security-code entry form. The text labels are fixed at
 * construction. The entered value decides whether the info message shows, and the owner turns the
 * submit flag on and off. Each bindable setter stores its value and then calls
 * notifyPropertyChanged with its own fixed id, so bound views refresh.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.universalpay.baseobservable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterCtaViewModel

class CvvFormObservable(
    val headerText: String,
    val subHeaderText: String,
    val editFieldHeaderText: String,
    val editFieldInlineErrorText: String,
    val editFieldInfoMessage: String,
    val editFieldInfoMessageButton: String,
    val buttonText: String,
    footerCtaTitle: String
) : BaseObservable() {

    /**
     * CTA for the footer
     */
    val footerCta = FooterCtaViewModel(7, R.drawable.ic_arrow_right_blue, footerCtaTitle, footerCtaTitle).apply {
        backgroundColor = R.color.text_primary
    }

    /**
     * This property is not bindable and sends no notification itself; only the info flag it
     * derives does.
     */
    var editFieldValue: String? = null
        set(value) {
            field = value
            // Null, empty or whitespace-only input hides the info message; any visible character
            // shows it. For example, "  " gives false and "1" gives true.
            editFieldInfoVisible = !value.isNullOrBlank()
        }

    var editFieldInfoVisible: Boolean = false
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(136)
        }

    var submitEnabled: Boolean = false
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(351)
        }

}
