/*
 * Shows an error as a title and a message, filling them and their content descriptions from XML
 * attributes at construction. The title goes to the binding's secondaryText and the message to
 * primaryText. The companion extension functions replace either text later and leave the content
 * descriptions unchanged. Missing attributes are only logged.
 */
package com.solranex.globaldesign.view.textview

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.solranex.globaldesign.Styleable
import com.solranex.globaldesign.databinding.TextPairBinding
import timber.log.Timber

class UPRErrorMessageView: ConstraintLayout {

    private lateinit var binding: TextPairBinding

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    /**
     * The two-argument constructor delegates here with defStyleAttr 0.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context?, attrs: AttributeSet?) {
        if (context != null) {
            val inflater = context.
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Attaches the inflated views to this layout, then keeps the binding for the setters
            // below.
            TextPairBinding.inflate(inflater, this, true).apply {
                binding = this
            }
            val typedArray = context.obtainStyledAttributes(attrs, Styleable.UPRErrorMessageView)

            // Both setters read from the same TypedArray, so it is recycled only after both have
            // run.
            setTitleViewAttrs(typedArray)
            setMessageViewAttrs(typedArray)

            typedArray.recycle()
        } else {
            Timber.d("init: Context is null.")
        }
    }

    private fun setMessageViewAttrs(typedArray: TypedArray) {
        val text = typedArray.getString(Styleable.UPRErrorMessageView_messageText)
        val contentDescription = typedArray.getString(Styleable.UPRErrorMessageView_messageContentDescription)
        // A missing value is logged and then still assigned, which leaves the text or description
        // empty.
        if (text == null || contentDescription == null)
            Timber.d("setMessageViewAttrs: Message text or its content description is empty.")
        binding.primaryText.text = text
        binding.primaryText.contentDescription = contentDescription
    }

    private fun setTitleViewAttrs(typedArray: TypedArray) {
        val text = typedArray.getString(Styleable.UPRErrorMessageView_titleText)
        val contentDescription = typedArray.getString(Styleable.UPRErrorMessageView_titleContentDescription)
        if (text == null || contentDescription == null)
            Timber.d("setTitleViewAttrs: Header text or its content description is empty.")
        binding.secondaryText.text = text
        binding.secondaryText.contentDescription = contentDescription
    }

    companion object {
        @JvmStatic
        fun UPRErrorMessageView.setTitle(value: String) {
            binding.secondaryText.text = value
        }

        @JvmStatic
        fun UPRErrorMessageView.setMessage(value: String) {
            binding.primaryText.text = value
        }
    }
}
