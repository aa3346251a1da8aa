/*
 * Wraps one week of seven date cells as a binding item for a month row layout and exposes each
 * cell as its own property, along with the click callback. Its id joins the month string with the
 * cells' day texts. Equality and hashing cover the month string, all seven cells and that id.
 * hasSelectedDate lets CalendarMonth find the row to select.
 */
package com.solranex.globaldesign.view.calendar.month

import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.LayoutIds
import com.solranex.globaldesign.view.calendar.cell.DateCellViewModel

class MonthRowViewModel(
    row: List<DateCellViewModel>,
    val callback: OnDateClickListener,
    private val monthString: String
) : IdentifiableBindingItem() {

    /**
     * row needs at least seven entries: a shorter list throws IndexOutOfBoundsException, and
     * entries after the seventh are ignored.
     */
    val firstCell: DateCellViewModel = row[0]
    val secondCell: DateCellViewModel = row[1]
    val thirdCell: DateCellViewModel = row[2]
    val fourthCell: DateCellViewModel = row[3]
    val fifthCell: DateCellViewModel = row[4]
    val sixthCell: DateCellViewModel = row[5]
    val seventhCell: DateCellViewModel = row[6]

    override fun getLayoutId(): Int = LayoutIds.monthRow

    /**
     * The parts are joined with no separator, so the id is a plain concatenation of the month
     * string and seven dayText values.
     */
    override fun getId(): Any = "$monthString${firstCell.dayText}${secondCell.dayText}${thirdCell.dayText}" +
                "${fourthCell.dayText}${fifthCell.dayText}${sixthCell.dayText}${seventhCell.dayText}"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MonthRowViewModel

        if (monthString != other.monthString) return false
        if (firstCell != other.firstCell) return false
        if (secondCell != other.secondCell) return false
        if (thirdCell != other.thirdCell) return false
        if (fourthCell != other.fourthCell) return false
        if (fifthCell != other.fifthCell) return false
        if (sixthCell != other.sixthCell) return false
        if (seventhCell != other.seventhCell) return false
        if (id != other.id) return false

        return true
    }

    /**
     * Combines the same fields as equals, so equal rows get equal hashes.
     */
    override fun hashCode(): Int {
        var result = 31 + monthString.hashCode()
        result = 31 * result + firstCell.hashCode()
        result = 31 * result + secondCell.hashCode()
        result = 31 * result + thirdCell.hashCode()
        result = 31 * result + fourthCell.hashCode()
        result = 31 * result + fifthCell.hashCode()
        result = 31 * result + sixthCell.hashCode()
        result = 31 * result + seventhCell.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    /**
     * True when any of the seven cells has a non-null selectedCellType.
     */
    fun hasSelectedDate(): Boolean {
        return firstCell.selectedCellType != null ||
                secondCell.selectedCellType != null ||
                thirdCell.selectedCellType != null ||
                fourthCell.selectedCellType != null ||
                fifthCell.selectedCellType != null ||
                sixthCell.selectedCellType != null ||
                seventhCell.selectedCellType != null
    }

    /**
     * A fun interface, so callers can pass a lambda; it receives the clicked date's millis.
     */
    fun interface OnDateClickListener {

        fun onDateClick(millis: Long)
    }
}
