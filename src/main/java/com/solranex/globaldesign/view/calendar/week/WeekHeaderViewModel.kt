/*
 * Builds the week-header row item from the first seven day labels of a CalendarConfig and a month
 * string, for display with the item_week_header layout. Equality, hash code and id are all derived
 * from the month plus those seven labels. Two headers with the same month and labels therefore
 * compare equal and report the same id.
 */
package com.solranex.globaldesign.view.calendar.week

import androidx.annotation.LayoutRes
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.R
import com.solranex.globaldesign.view.calendar.config.CalendarConfig

class WeekHeaderViewModel(config: CalendarConfig, private val month: String) : IdentifiableBindingItem() {

    /**
     * Labels are copied once at construction, so later changes to the config do not reach this
     * item; dayHeaderLabels must supply entries at indices 0 through 6.
     */
    val value0: String = config.dayHeaderLabels[0]
    val value1: String = config.dayHeaderLabels[1]
    val value2: String = config.dayHeaderLabels[2]
    val value3: String = config.dayHeaderLabels[3]
    val value4: String = config.dayHeaderLabels[4]
    val value5: String = config.dayHeaderLabels[5]
    val value6: String = config.dayHeaderLabels[6]

    @LayoutRes
    override fun getLayoutId() = R.layout.item_week_header

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WeekHeaderViewModel

        // Month is compared first, then each label in order; any single differing field makes the
        // items unequal.
        if (month != other.month) return false
        if (value0 != other.value0) return false
        if (value1 != other.value1) return false
        if (value2 != other.value2) return false
        if (value3 != other.value3) return false
        if (value4 != other.value4) return false
        if (value5 != other.value5) return false
        if (value6 != other.value6) return false

        return true
    }

    /**
     * The id is the plain concatenation with no separator, for example month "May" with labels
     * "M","T","W","T","F","S","S" gives "MayMTWTFSS".
     */
    override fun getId(): Any = month + value0 + value1 + value2 + value3 + value4 + value5 + value6

    /**
     * Uses exactly the fields that equals compares, so equal items always get equal hash codes;
     * the seed is 31 plus the month hash rather than a fixed constant.
     */
    override fun hashCode(): Int {
        var result = 31 + month.hashCode()
        result = 31 * result + value0.hashCode()
        result = 31 * result + value1.hashCode()
        result = 31 * result + value2.hashCode()
        result = 31 * result + value3.hashCode()
        result = 31 * result + value4.hashCode()
        result = 31 * result + value5.hashCode()
        result = 31 * result + value6.hashCode()
        return result
    }
}
