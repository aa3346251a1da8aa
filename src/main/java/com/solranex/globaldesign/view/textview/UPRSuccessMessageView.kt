/*
 * Inflates the item layout and fills the title, body and info texts and their content descriptions
 * from XML attributes, then the image. The title goes to titleText, the body to subtitleText and
 * the info to valueText. All four are read from one TypedArray, which is recycled after the last
 * of them. Companion extensions accept null and replace a text later while leaving its content
 * description unchanged.
 */
package com.solranex.globaldesign.view.textview

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.solranex.globaldesign.Styleable
import com.solranex.globaldesign.databinding.ImageTextItemBinding
import timber.log.Timber

/**
 * View that displays a title text, a body text, an info text
 * and an image view. This widget is meant to be shown when the
 * action performed on the UI is successful. The image view is
 * hidden when no image resource is set.
 */
@Suppress("unused")
class UPRSuccessMessageView : ConstraintLayout {

    private lateinit var binding: ImageTextItemBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The two-argument constructor delegates here with defStyleAttr 0.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun setImageAttrs(typedArray: TypedArray) {
        // An absent attribute yields 0, and setImageResource(0) clears any image the layout set.
        val imageIdRes = typedArray.getResourceId(Styleable.UPRSuccessMessageView_image, 0)
        binding.iconView.setImageResource(imageIdRes)

        if (imageIdRes == 0) {
            // GONE rather than INVISIBLE, so the empty icon takes no space in the layout.
            binding.iconView.visibility = View.GONE
        }
    }

    private fun init(context: Context?, attrs: AttributeSet?) {
        if (context != null) {
            val inflater = context.
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            ImageTextItemBinding.inflate(inflater, this, true).apply {
                binding = this
            }
            // Text setters run before setImageAttrs, and recycle comes last because each setter
            // reads this TypedArray.
            context.obtainStyledAttributes(attrs, Styleable.UPRSuccessMessageView).apply {
                setTitleAttrs(this)
                setBodyAttrs(this)
                setInfoAttrs(this)
                setImageAttrs(this)
                recycle()
            }
        }
    }

    private fun setBodyAttrs(typedArray: TypedArray) {
        val text = typedArray.getString(Styleable.UPRSuccessMessageView_bodyText)
        val contentDescription = typedArray.getString(Styleable.UPRSuccessMessageView_bodyContentDescription)
        // Missing text or description is logged and then still assigned, leaving that part empty.
        if (text == null || contentDescription == null) {
            Timber.d("setBodyAttrs: Header text or its content description is empty.")
        }
        binding.subtitleText.text = text
        binding.subtitleText.contentDescription = contentDescription
    }

    private fun setInfoAttrs(typedArray: TypedArray) {
        val text = typedArray.getString(Styleable.UPRSuccessMessageView_infoText)
        val contentDescription = typedArray.getString(Styleable.UPRSuccessMessageView_infoContentDescription)
        if (text == null || contentDescription == null) {
            Timber.d("setInfoAttrs: Header text or its content description is empty.")
        }
        binding.valueText.text = text
        binding.valueText.contentDescription = contentDescription
    }

    private fun setTitleAttrs(typedArray: TypedArray) {
        val text = typedArray.getString(Styleable.UPRSuccessMessageView_titleText)
        val contentDescription = typedArray.getString(Styleable.UPRSuccessMessageView_titleContentDescription)
        if (text == null || contentDescription == null) {
            Timber.d("setTitleAttrs: Header text or its content description is empty.")
        }
        binding.titleText.text = text
        binding.titleText.contentDescription = contentDescription
    }

    companion object {
        @JvmStatic
        fun UPRSuccessMessageView.setTitle(value: String?) {
            // Passing null clears the title text.
            binding.titleText.text = value
        }

        @JvmStatic
        fun UPRSuccessMessageView.setInfo(value: String?) {
            // Writes to valueText, the view that setInfoAttrs fills from XML.
            binding.valueText.text = value
        }

        @JvmStatic
        fun UPRSuccessMessageView.setBody(value: String?) {
            // Writes to subtitleText, the view that setBodyAttrs fills.
            binding.subtitleText.text = value
        }
    }
}
