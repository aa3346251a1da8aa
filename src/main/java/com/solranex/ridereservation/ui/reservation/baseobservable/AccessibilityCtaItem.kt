/*
 * A list row for the CTA layout that holds one accessibility text. Two rows are equal when their
 * texts match, and hashCode is taken from the same text so that equal rows hash alike.
 */
package com.solranex.ridereservation.ui.reservation.baseobservable

import com.solranex.core.binding.BaseBindingItem
import com.solranex.ridereservation.R

/**
 * Call-to-action row showing an accessibility text.
 */
class AccessibilityCtaItem(val accessibilityCta: String) : BaseBindingItem() {
    override fun getLayoutId(): Int {
        return R.layout.item_cta
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessibilityCtaItem) return false

        if (accessibilityCta != other.accessibilityCta) return false

        return true
    }

    override fun hashCode(): Int {
        return accessibilityCta.hashCode()
    }

    override fun toString(): String {
        return "ItemCtaBaseObservable(accessibilityCta=$accessibilityCta)"
    }
}
