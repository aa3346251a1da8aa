/*
 * A data-binding list item for a calendar header: it carries a product title, a description and
 * call-to-action text, and names the layout the binding inflates. CTA taps go to the
 * CtaClickListener it was built with, and isCtaVisible exposes the private visibility flag as
 * read-only. Equality, hash and text form cover every constructor value, the listener included.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.mdvp

import androidx.annotation.LayoutRes
import com.talbeza.hollywoodresort.R
import com.solranex.core.binding.IdentifiableBindingItem

class MdvpCalendarHeader(
        private val id: Any,
        val productTitle: String?,
        val productDescription: String?,
        val ctaText: String?,
        private var ctaVisible: Boolean,
        val ctaClickListener: CtaClickListener
): IdentifiableBindingItem() {

    override fun getId(): Any = id

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.item_mdvp_calendar_header

    /**
     * Read-only view of ctaVisible; nothing in this class writes the flag after construction.
     */
    val isCtaVisible: Boolean
        get() = ctaVisible

    interface CtaClickListener {

        fun onCtaClick()

    }

    /**
     * Every field must match, and the listener is compared with its own equals, so two headers
     * with different listener objects are equal only if that listener class defines such equality.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is MdvpCalendarHeader -> return false
            else -> {
                if (id != other.id) return false
                if (productTitle != other.productTitle) return false
                if (productDescription != other.productDescription) return false
                if (ctaText != other.ctaText) return false
                if (ctaVisible != other.ctaVisible) return false
                if (ctaClickListener != other.ctaClickListener) return false
            }
        }

        return true
    }

    /**
     * Folds the fields in the same order equals checks them, with the usual 31 multiplier. A null
     * text adds 0 and the flag adds 1 or 0, so headers that are equal hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (productTitle?.hashCode() ?: 0)
        result = 31 * result + (productDescription?.hashCode() ?: 0)
        result = 31 * result + (ctaText?.hashCode() ?: 0)
        result = 31 * result + (if (ctaVisible) 1 else 0)
        result = 31 * result + ctaClickListener.hashCode()
        return result
    }

    override fun toString(): String {
        return "MdvpCalendarHeader(id=$id, productTitle=$productTitle, productDescription=$productDescription, ctaText=$ctaText, ctaVisible=$ctaVisible, ctaClickListener=$ctaClickListener)"
    }


}
