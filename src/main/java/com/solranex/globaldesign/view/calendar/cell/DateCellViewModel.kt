package com.solranex.globaldesign.view.calendar.cell

import android.view.View
import androidx.databinding.BindingAdapter
import com.solranex.core.binding.BaseBindingItem
import com.solranex.globaldesign.BR
import com.solranex.globaldesign.R
import timber.log.Timber

/**
 * Binding item for a single day cell of the calendar grid.
 *
 * @property selectedCellType The selection type last applied to this cell
 * @property description An optional text for this day
 * @property dayText The day of the month shown in this cell
 * @property enabled Whether this day is enabled (from the enabled state)
 * @property disabled Whether this day is shown as disabled (from the enabled state)
 * @property currentMonth Whether this day belongs to the displayed month
 * @property available True until a selection type is applied to this cell
 * @property left Whether this cell starts a selected range
 * @property inRange Whether this cell lies inside a selected range
 * @property right Whether this cell ends a selected range
 * @property single Whether this cell is a single selected day
 * @property timeMillis The timestamp in milliseconds for this day
 */
class DateCellViewModel(
    cellState: EnabledState,
    currentMonth: Boolean,
    timeMillis: Long,
    dayNumber: Int,
    description: String?
) : BaseBindingItem() {

    /**
     * updateSelectedCellType records INITIAL as the type, clears the selection flags and marks the
     * cell available.
     */
    enum class SelectedCellType {
        LEFT, IN_RANGE, RIGHT, SINGLE, INITIAL
    }

    enum class EnabledState {
        ENABLED,
        DISABLED
    }

    var selectedCellType: SelectedCellType? = null
        private set
    /**
     * description, dayText and currentMonth send no change notification, so changing them after
     * binding does not update the view.
     */
    var description: String? = description
    var dayText: String = dayNumber.toString()
    /**
     * Only init keeps enabled and disabled opposite. Setting one later leaves the other unchanged.
     */
    var enabled: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.enabled)
        }

    var disabled: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.disabled)
        }
    var currentMonth: Boolean = currentMonth
    /**
     * Every selection type except INITIAL clears this flag, and INITIAL sets it back to true.
     */
    var available: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.available)
        }
    var left: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.left)
        }
    var inRange: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.inRange)
        }
    var right: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.right)
        }
    var single: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.single)
        }

    val timeMillis: Long

    init {

        when (cellState) {
            EnabledState.ENABLED -> {
                enabled = true
                disabled = false
            }
            EnabledState.DISABLED -> {
                enabled = false
                disabled = true
            }
        }
        this.timeMillis = timeMillis
    }

    /**
     * For INITIAL the type is stored, a log line written, the selection flags cleared and the cell
     * marked available again.
     */
    fun updateSelectedCellType(selectedCellType: SelectedCellType) {
        this.selectedCellType = selectedCellType
        when (selectedCellType) {
            SelectedCellType.LEFT -> {
                setLeftState()
            }
            SelectedCellType.IN_RANGE -> {
                setInRangeState()
            }
            SelectedCellType.RIGHT -> {
                setRightState()
            }
            SelectedCellType.SINGLE -> {
                setSingleState()
            }
            SelectedCellType.INITIAL -> {
                Timber.d("SelectedCellType.INITIAL")
                left = false
                available = true
                inRange = false
                right = false
                single = false
            }
        }
    }

    /**
     * Each state setter raises exactly one of left, inRange, right and single and clears the other
     * three, so the four stay mutually exclusive.
     */
    private fun setInRangeState() {
        left = false
        available = false
        inRange = true
        right = false
        single = false
    }

    private fun setRightState() {
        left = false
        available = false
        inRange = false
        right = true
        single = false
    }

    private fun setLeftState() {
        left = true
        available = false
        inRange = false
        right = false
        single = false
    }

    private fun setSingleState() {
        left = false
        available = false
        inRange = false
        right = false
        single = true
    }

    override fun getLayoutId(): Int {
        return R.layout.item_date_cell
    }

    companion object {
        /**
         * Binding adapters that pass the strike-through flag on to the view when it is of the
         * matching cell view type.
         *
         * @param view The bound view
         * @param showStrikeThrough Whether the strike-through line is drawn
         */
        @BindingAdapter("showStrikeThrough")
        @JvmStatic
        fun setInRangeStrikeThrough(view: View, showStrikeThrough: Boolean) {
            // Other view types are ignored. The flag is read only in onDraw, so the change shows
            // on the view's next draw.
            if (view is InRangeCellView) {
                view.showStrikeThrough = showStrikeThrough
            }
        }

        @BindingAdapter("showStrikeThrough")
        @JvmStatic
        fun setInRangeEndStrikeThrough(view: View, showStrikeThrough: Boolean) {
            if (view is InRangeEndCellView) {
                view.showStrikeThrough = showStrikeThrough
            }
        }

        @BindingAdapter("showStrikeThrough")
        @JvmStatic
        fun setSquareStrikeThrough(view: View, showStrikeThrough: Boolean) {
            if (view is SquareFrameLayout) {
                view.showStrikeThrough = showStrikeThrough
            }
        }
    }

    /**
     * Compares every field, including the mutable selection flags, so the same day compares
     * unequal once its selection changes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so a subclass instance never equals this one.
        if (javaClass != other?.javaClass) return false

        other as DateCellViewModel

        if (dayText != other.dayText) return false
        if (enabled != other.enabled) return false
        if (disabled != other.disabled) return false
        if (description != other.description) return false
        if (selectedCellType != other.selectedCellType) return false
        if (currentMonth != other.currentMonth) return false
        if (available != other.available) return false
        if (left != other.left) return false
        if (inRange != other.inRange) return false
        if (right != other.right) return false
        if (single != other.single) return false
        if (timeMillis != other.timeMillis) return false

        return true
    }

    /**
     * Uses the same fields as equals. Because those fields can change, a cell held in a hash-based
     * set or as a map key must not have its selection updated meanwhile.
     */
    override fun hashCode(): Int {
        var result = dayText.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + disabled.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (selectedCellType?.hashCode() ?: 0)
        result = 31 * result + currentMonth.hashCode()
        result = 31 * result + available.hashCode()
        result = 31 * result + left.hashCode()
        result = 31 * result + inRange.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + single.hashCode()
        result = 31 * result + timeMillis.hashCode()
        return result
    }
}
