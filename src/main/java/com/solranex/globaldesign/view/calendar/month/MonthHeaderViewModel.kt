/*
 * Binding item for a month's header line; its text is both its identity and the basis of equality
 * and hashing.
 */
package com.solranex.globaldesign.view.calendar.month

import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.LayoutIds

class MonthHeaderViewModel(
    var monthHeaderText: String
) : IdentifiableBindingItem() {

    override fun getLayoutId(): Int = LayoutIds.monthHeader

    override fun getId(): Any = monthHeaderText

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MonthHeaderViewModel

        if (monthHeaderText != other.monthHeaderText) return false
        // id is the header text, so this repeats the text check; because the text is a var,
        // changing it changes equality and hash.
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 31 + monthHeaderText.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
