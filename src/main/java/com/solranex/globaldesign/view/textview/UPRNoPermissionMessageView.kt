/*
 * Shows a no-permission notice made of an icon, a title and a scrollable error text. init inflates
 * the layout, reads the icon, the title and then the error text from one TypedArray, and recycles
 * it last. The icon is loaded from a drawable resource and tinted when a color resource is also
 * given. The title goes to the binding's valueText and the error text to titleText, and the
 * companion extensions replace those texts later.
 */
package com.solranex.globaldesign.view.textview

import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.solranex.globaldesign.Styleable
import com.solranex.globaldesign.databinding.ImageTextBinding
import timber.log.Timber

class UPRNoPermissionMessageView : ConstraintLayout {

    private lateinit var binding: ImageTextBinding

    /**
     * Only the two-argument constructor exists, with defStyleAttr fixed at 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        init(context, attrs)
    }

    private fun getColorCompat(@ColorRes color: Int): Int {
        // From API 23 it calls the getColor overload that takes a theme, passing null; older
        // releases only have the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return resources.getColor(color, null)
        } else {
            return resources.getColor(color)
        }
    }
    @Suppress("DuplicatedCode")
    private fun setCameraIconAttrs(context: Context, typedArray: TypedArray) {
        val iconContentDescription = typedArray.getString(Styleable.UPRNoPermissionMessageView_iconContentDescription)
        val drawableResourceId = typedArray.getResourceId(Styleable.UPRNoPermissionMessageView_iconDrawable, 0)
        val colorResourceId = typedArray.getResourceId(Styleable.UPRNoPermissionMessageView_iconColor, 0)

        // Both attributes are absent or 0 here, so setImageResource(0) leaves the icon empty.
        if (drawableResourceId == 0 && colorResourceId == 0) {
            Timber.d("setCameraIconAttrs: icon drawable and color is 0.")
            binding.iconView.setImageResource(drawableResourceId)
        } else {
            // With a color but no drawable, the drawable is null, so no tint is applied and the
            // icon is cleared.
            val drawable = if (drawableResourceId != 0) ContextCompat.getDrawable(context, drawableResourceId) else null
            if (colorResourceId != 0) {
                drawable?.setTint(getColorCompat(colorResourceId))
            }
            binding.iconView.setImageDrawable(drawable)
        }
        binding.iconView.contentDescription = iconContentDescription
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val inflater = context.
        getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ImageTextBinding.inflate(inflater, this, true)
        context.obtainStyledAttributes(attrs, Styleable.UPRNoPermissionMessageView).apply {
            setCameraIconAttrs(context, this)
            setTitleAttrs(this)
            setErrorMessageAttrs(this)
            recycle()
        }
    }

    private fun setErrorMessageAttrs(typedArray: TypedArray) {
        val errorMessage = typedArray.getString(Styleable.UPRNoPermissionMessageView_errorText)
        val contextDescription = typedArray.getString(Styleable.UPRNoPermissionMessageView_errorContentDescription)
        // Uses isNullOrBlank, so whitespace-only text is logged as missing too, although it is
        // still assigned.
        if (errorMessage.isNullOrBlank() || contextDescription.isNullOrBlank()) {
            Timber.d("setErrorMessageAttrs: Error text or content description is null or blank.")
        }
        binding.titleText.text = errorMessage
        binding.titleText.contentDescription = contextDescription
        // Lets error text longer than the view's bounds scroll inside the TextView.
        binding.titleText.movementMethod = ScrollingMovementMethod()
    }


    private fun setTitleAttrs(typedArray: TypedArray) {
        val title = typedArray.getString(Styleable.UPRNoPermissionMessageView_titleText)
        val titleContentDescription = typedArray.getString(Styleable.UPRNoPermissionMessageView_titleContentDescription)
        // A blank title is logged and still assigned.
        if (title.isNullOrBlank() || titleContentDescription.isNullOrBlank()) {
            Timber.d("setTitleAttrs: Title text or content description is null or blank.")
        }
        binding.valueText.text = title
        binding.valueText.contentDescription = titleContentDescription
    }

    companion object {
        @JvmStatic
        fun UPRNoPermissionMessageView.setTitle(value: String) {
            // Updates the text only; the content description from XML is kept.
            binding.valueText.text = value
        }

        @JvmStatic
        fun UPRNoPermissionMessageView.setErrorMessage(value: String) {
            // Writes to titleText, the same view that setErrorMessageAttrs fills.
            binding.titleText.text = value
        }
    }
}
