/*
 * A compound input field: it inflates a layout holding a header label, an EditText, an inline
 * error text and an info icon, and configures each one from XML attributes when the view is
 * constructed. The error state recolours the header and restrokes one shared GradientDrawable that
 * serves as the field background. Companion binding adapters let data binding change the header,
 * error and info texts, and support two-way binding of the trimmed input through a TextWatcher
 * that calls an InverseBindingListener. Clicking the icon shows a dialog built from infoMessage
 * and infoTitle, which are read when the click happens.
 */
package com.solranex.globaldesign.view.edittext

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.solranex.globaldesign.Colors
import com.solranex.globaldesign.Dimens
import com.solranex.globaldesign.DrawableIds2
import com.solranex.globaldesign.LayoutIds
import com.solranex.globaldesign.StyleIds
import com.solranex.globaldesign.Styleable
import com.solranex.globaldesign.ViewIds
import timber.log.Timber

/**
 * View with multi-state EditText.
 */

class UniversalEditText : ConstraintLayout {
    /**
     * These stay null until initViews looks them up in the inflated layout, so every later access
     * uses null-safe calls.
     */
    private var editText: EditText? = null
    private var headerView: TextView? = null
    private var inlineErrorView: TextView? = null
    private var infoImageView: ImageView? = null

    /**
     * The click listener reads these when the icon is tapped, so values set later by the binding
     * adapters appear in the next dialog.
     */
    private var infoMessage: String? = null
    private var infoTitle: String? = null

    /**
     * Only setInputText writes this, so it holds the last value that binding pushed in, not what
     * the user typed.
     */
    var inputFieldText: String? = null

    /**
     * The value -1 stays until setInlineErrorAttrs and setHeaderAttrs run in init. After
     * construction, showInlineError switches between these two stored colours.
     */
    private var inlineErrorColor: Int = -1
    private var headerColor: Int = -1

    /**
     * Created on first access in setEditTextAttrs and kept as the field background.
     * showInlineError restrokes this same instance, so the border changes without assigning a new
     * background.
     */
    private val inputFieldDrawable: GradientDrawable by lazy {
        GradientDrawable().apply {
            cornerRadius = resources.getDimension(Dimens.inputFieldCornerRadius)
            setStroke(
                resources.getDimensionPixelSize(Dimens.inputFieldStrokeWidth),
                ContextCompat.getColor(context, Colors.inputFieldStroke)
            )
        }
    }

    /**
     * The dialog is themed through a wrapper of the clicked view's context, and its single button,
     * labelled with infoTitle, only dismisses it.
     */
    private val clickListener = View.OnClickListener { view ->
        Timber.d("InfoImageCallback is null. Show default Alert dialog.")
        AlertDialog.Builder(
            ContextThemeWrapper(view.context, StyleIds.infoDialogTheme)
        )
            .setIcon(DrawableIds2.infoDialogIcon).setMessage(infoMessage)
            .setPositiveButton(infoTitle) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * The two-argument form is the one used when the view is inflated from XML, and it forwards -1
     * as defStyleAttr.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Inflating with attachToRoot true puts the layout's children directly inside this
        // ConstraintLayout, which findViewById needs before initViews can run.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(LayoutIds.universalEditText, this, true)

        // This must come before the set*Attrs calls because they write through the view fields.
        // Run later, those null-safe calls would silently do nothing.
        initViews()

        setHeaderAttrs(context, attrs)
        setEditTextAttrs(context, attrs)
        setInlineErrorAttrs(context, attrs)
        setInfoAttrs(context, attrs)
    }

    private fun initViews() {
        headerView = findViewById(ViewIds.header)
        editText = findViewById(ViewIds.inputField)
        inlineErrorView = findViewById(ViewIds.inlineError)
        infoImageView = findViewById(ViewIds.infoImage)

        infoImageView?.setOnClickListener(clickListener)
    }

    private fun setEditTextAttrs(context: Context, attrs: AttributeSet?) {
        // Every value is copied into locals before recycle, because the TypedArray must not be
        // read after it is recycled.
        val arr: TypedArray = context.obtainStyledAttributes(attrs, Styleable.inputField)
        val inputType = arr.getInteger(Styleable.inputField_inputType, InputType.TYPE_CLASS_TEXT)
        // With the Int.MAX_VALUE default, the length filter below puts no practical limit on input
        // when the attribute is absent.
        val maxLength = arr.getInteger(Styleable.inputField_maxLength, Int.MAX_VALUE) // Default length
        val contentDescription =
            arr.getString(Styleable.inputField_contentDescription)

        val inputFieldHint = arr.getString(Styleable.inputField_hint)
        arr.recycle()

        if (contentDescription == null)
            Timber.d("Error: EditText default content description shouldn't be empty.")

        editText?.apply {
            background = inputFieldDrawable
            this.inputType = inputType
            this.contentDescription = contentDescription
            hint = inputFieldHint
            // This replaces any existing filters with a single LengthFilter. For example, with
            // maxLength 10, pasting 12 characters keeps only the first 10.
            val fArray: Array<InputFilter?> = arrayOfNulls(1)
            fArray[0] = InputFilter.LengthFilter(maxLength)
            filters = fArray
            movementMethod = null
        }
    }

    private fun setHeaderAttrs(context: Context, attrs: AttributeSet?) {
        val arr: TypedArray = context.obtainStyledAttributes(attrs, Styleable.header)
        // The header text colour falls back to black when the attribute is unset.
        val headerTextColor = arr.getColor(
            Styleable.header_textColor,
            ContextCompat.getColor(context, android.R.color.black)
        )
        val headerText = arr.getString(Styleable.header_text)
        val contentDescription =
            arr.getString(Styleable.header_contentDescription)
        arr.recycle()

        if (headerText == null || contentDescription == null)
            Timber.d(
                "Error: Header text or its content description is empty."
            )

        headerView?.setTextColor(headerTextColor)
        // The colour is stored so that showInlineError(false) can restore it after the error
        // colour was applied.
        this.headerColor = headerTextColor
        headerView?.text = headerText
        // labelFor ties the header to the input field's id for accessibility services.
        headerView?.labelFor = ViewIds.inputField
        headerView?.contentDescription = contentDescription
    }

    private fun setInfoAttrs(context: Context, attrs: AttributeSet?) {
        val arr: TypedArray = context.obtainStyledAttributes(
            attrs,
            Styleable.infoImage
        )
        // Here 0 means no icon was given. The icon is then hidden below, and a background resource
        // of 0 leaves it without a background.
        val infoImageResId = arr.getResourceId(Styleable.infoImage_src, 0)
        infoMessage = arr.getString(Styleable.infoImage_message)
        infoTitle = arr.getString(Styleable.infoImage_title)
        arr.recycle()

        if (infoMessage == null)
            Timber.d("Error: Info message shouldn't be empty.")

        infoImageView?.setBackgroundResource(infoImageResId)
        infoImageView?.contentDescription = infoMessage

        if (infoImageResId == 0)
            infoImageView?.visibility = View.GONE
    }

    private fun setInlineErrorAttrs(context: Context, attrs: AttributeSet?) {
        val arr: TypedArray = context.obtainStyledAttributes(
            attrs,
            Styleable.inlineError
        )
        // The raw int is applied as a View visibility constant, so the error line is GONE unless
        // the layout sets it.
        val inlineErrorVisibility = arr.getInt(Styleable.inlineError_visibility, View.GONE)
        val inlineErrorText =
            arr.getString(Styleable.inlineError_text)
        val inlineErrorContentDescription =
            arr.getString(Styleable.inlineError_contentDescription)
        // holo_red_dark is used when no error colour is given. The result is stored below for
        // showInlineError(true).
        val errorColor = arr.getColor(
            Styleable.inlineError_textColor,
            ContextCompat.getColor(context, android.R.color.holo_red_dark)
        )
        arr.recycle()

        if (inlineErrorText == null || inlineErrorContentDescription == null)
            Timber.d("Inline error text and its content description shouldn't be empty.")

        inlineErrorView?.apply {
            visibility = inlineErrorVisibility
            this.text = inlineErrorText
            contentDescription = inlineErrorContentDescription
        }
        inlineErrorColor = errorColor
        inlineErrorView?.setTextColor(errorColor)
    }

    /**
     * @return Trimmed content of sub EditText view.
     */
    fun getText(): String = (editText?.text).toString().trim { it <= ' ' }

    /**
     * Show/hide red inline error line.
     *
     * @param on argument keeps visibility state.
     */
    fun showInlineError(on: Boolean) {
        // When on is true, the header and the border take inlineErrorColor with the error stroke
        // width, and the message is shown. When false, they go back to headerColor and the
        // resource stroke, and the message is hidden. The error text itself is never changed here.
        if (on) {
            headerView?.setTextColor(inlineErrorColor)
            inputFieldDrawable.setStroke(resources.getDimensionPixelSize(Dimens.inputFieldErrorStrokeWidth), inlineErrorColor)
            inlineErrorView?.visibility = View.VISIBLE
        } else {
            headerView?.setTextColor(headerColor)
            inputFieldDrawable.setStroke(resources.getDimensionPixelSize(Dimens.inputFieldStrokeWidth), ContextCompat.getColor(
                context,
                Colors.inputFieldStroke
            ))
            inlineErrorView?.visibility = View.GONE
        }
    }

    companion object {
        /**
         * JvmStatic makes these callable as static methods from the generated binding code.
         */
        @JvmStatic
        @BindingAdapter("showInlineError")
        fun toggleInlineError(universalEditText: UniversalEditText, on: Boolean) {
            universalEditText.showInlineError(on)
        }

        @JvmStatic
        @BindingAdapter("header")
        fun setHeaderText(editText: UniversalEditText, value: String) {
            // This writes straight to the child view. The stored headerColor and the XML-derived
            // state are untouched.
            editText.headerView?.text = value
        }

        @JvmStatic
        @BindingAdapter("headerDescription")
        fun setHeaderContentDescription(editText: UniversalEditText, value: String) {
            editText.headerView?.contentDescription = value
        }

        @JvmStatic
        @BindingAdapter("inlineErrorText")
        fun setInlineErrorText(editText: UniversalEditText, value: String) {
            // Only the text changes here; visibility stays under the control of showInlineError.
            editText.inlineErrorView?.text = value
        }

        @JvmStatic
        @BindingAdapter("inlineErrorDescription")
        fun setInlineErrorContentDescription(editText: UniversalEditText, value: String) {
            editText.inlineErrorView?.contentDescription = value
        }

        @JvmStatic
        @BindingAdapter("infoTitle")
        fun setInfoTitle(editText: UniversalEditText, title: String?) {
            // This updates only the field the click listener reads. The icon's contentDescription
            // keeps the value it was given in setInfoAttrs.
            editText.infoTitle = title
        }

        @JvmStatic
        @BindingAdapter("infoMessage")
        fun setInfoMessage(editText: UniversalEditText, message: String?) {
            editText.infoMessage = message
        }

        @JvmStatic
        @InverseBindingAdapter(attribute = "inputText")
        fun getInput(editText: UniversalEditText) = (editText.editText?.text).toString().trim { it <= ' ' }

        @JvmStatic
        @BindingAdapter("inputText")
        fun setInputText(editText: UniversalEditText, text: String?) {
            // Text is written only when the value is non-null and differs from the field's
            // current text. Skipping an equal value avoids a setText that would fire the watcher
            // and call the binding listener again.
            if (text != null && editText.getText() != text) {
                // Only the field text is trimmed before the comparison. A bound value of "ab "
                // against a field holding "ab " compares "ab" with "ab ", so setText runs again.
                editText.editText?.setText(text)
                editText.inputFieldText = text
            }
        }

        @JvmStatic
        @BindingAdapter(value = ["inputTextAttr"])
        fun addInputTextWatcher(editText: UniversalEditText, callback: InverseBindingListener?) {
            // A watcher is added only when the listener is non-null. Each call adds one more
            // watcher and never removes an earlier one.
            callback?.let {
                editText.editText?.addTextChangedListener(DataBindingTextWatcher(callback))
            }
        }
    }

    private class DataBindingTextWatcher(private val callback: InverseBindingListener) :
        TextWatcher {
        /**
         * This fires after every edit, whether typed or set by setText. onChange makes the binding
         * read the new value back through getInput.
         */
        override fun afterTextChanged(s: Editable) {
            callback.onChange()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }
}
