package com.solranex.globaldesign.view.linearlayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.InverseBindingListener

/**
 * A stepper: a minus button, the value and a plus button. The value stays between the minimum and
 * the maximum; each button is disabled at its bound. A change made with the buttons is reported to
 * the listener set by setValueAttrChanged, so a two-way binding writes it back.
 */
class UPRQuantityPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val decrementButton = AppCompatButton(context).apply { text = "-" }
    private val valueView = AppCompatTextView(context).apply { gravity = Gravity.CENTER }
    private val incrementButton = AppCompatButton(context).apply { text = "+" }

    private var minimumValue = 0
    private var maximumValue = Int.MAX_VALUE
    private var value = 0
    private var valueListener: InverseBindingListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(decrementButton)
        addView(valueView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(incrementButton)
        decrementButton.setOnClickListener { changeValue(value - 1) }
        incrementButton.setOnClickListener { changeValue(value + 1) }
        showValue()
    }

    @Keep
    fun getValue(): Int = value

    @Keep
    fun setValue(newValue: Int) {
        value = newValue.coerceIn(minimumValue, maxOf(minimumValue, maximumValue))
        showValue()
    }

    @Keep
    fun setMinimumValue(minimum: Int) {
        minimumValue = minimum
        setValue(value)
    }

    @Keep
    fun setMaximumValue(maximum: Int) {
        maximumValue = maximum
        setValue(value)
    }

    @Keep
    fun setIncrementQuantityContentDescription(description: String?) {
        incrementButton.contentDescription = description
    }

    @Keep
    fun setDecrementQuantityContentDescription(description: String?) {
        decrementButton.contentDescription = description
    }

    @Keep
    fun setValueAttrChanged(listener: InverseBindingListener?) {
        valueListener = listener
    }

    private fun changeValue(newValue: Int) {
        val oldValue = value
        setValue(newValue)
        if (value != oldValue) {
            valueListener?.onChange()
        }
    }

    private fun showValue() {
        valueView.text = value.toString()
        decrementButton.isEnabled = value > minimumValue
        incrementButton.isEnabled = value < maximumValue
    }
}
