/*
 * Builds a row widget from a SeekBar and three text views, where each step of the bar stands for
 * one entry in a list of pairs of an optional number and a text. setContent sets the bar's max to
 * the list size minus one and puts the first and last texts in the end labels. The private
 * SeekBarListener, registered at inflation, shows the current entry's text in the middle label and
 * passes user moves to the outside listener, reporting the entry's number instead of the step when
 * it has one. Label widths are set once, on the first window focus change, from the root view
 * width.
 */
package com.solranex.globaldesign.view.seekbar

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import com.solranex.globaldesign.Dimens
import com.solranex.globaldesign.LayoutIds
import com.solranex.globaldesign.StyleIds
import com.solranex.globaldesign.Styleable
import com.solranex.globaldesign.databinding.SeekBarRowBinding
import timber.log.Timber

class UniversalSeekBar : ConstraintLayout {

    /**
     * Set by inflateLayout in the constructor, before setUpAttributes and every other member read
     * it.
     */
    private lateinit var binding: SeekBarRowBinding

    /**
     * Created during property initialisation, which runs before the constructor body, so it
     * already exists when inflateLayout registers it.
     */
    private val internalListener = SeekBarListener(this)

    /**
     * Only one outside listener is kept; a later call to setOnSeekBarChangeListener replaces it,
     * and until then events go nowhere.
     */
    private var listener: SeekBar.OnSeekBarChangeListener? = null

    private var widthPending = true

    /**
     * Indexed by the bar's step, so entry i belongs to progress i; empty until setContent receives
     * a non-empty list.
     */
    private var content: List<Pair<Int?, String>> = ArrayList()

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context, attributeSet, defStyleAttr
    ) {
        inflateLayout(context)
        setUpAttributes(attributeSet)
    }

    private fun inflateLayout(context: Context) {
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, LayoutIds.universal_seek_bar, this, true)
        binding.seekBar.tag = this.id
        binding.seekBar.setOnSeekBarChangeListener(internalListener)
    }

    // Sizes the end labels and the value label once, relative to the root view width.
    private fun adjustLabelWidths(seekBar: SeekBar?) {
        // Example: root width 1000 px and thumb offset 20 give 980, so the value and unit labels
        // become 245 px wide and the middle label at most 392 px.
        if (seekBar != null && widthPending) {
            widthPending = false
            val thumbOffset = seekBar.thumbOffset
            val seekBarWidth = (seekBar.rootView.width - thumbOffset)
            val labelWidth = (seekBarWidth * 0.25).toInt()
            binding.valueView.width = labelWidth
            binding.unitView.width = labelWidth
            binding.labelView.maxWidth = (seekBarWidth * 0.4).toInt()
        }
    }

    private fun setUpAttributes(_attrs: AttributeSet?) {
        // Without an attribute set the label keeps the color and size from the inflated layout.
        val attrs = _attrs ?: return
        val labelTextStyleableArray =
            context.theme.obtainStyledAttributes(attrs, Styleable.UniversalSeekBar, 0, 0)
        try {

            // Get default attributes from theme.
            val default = TypedValue()
            context.theme.resolveAttribute(StyleIds.defaultTextColor, default, true)

            // Pull label text color from attributes, defaulting to theme.
            val labelTextColor = labelTextStyleableArray.getColor(
                Styleable.UniversalSeekBar_labelTextColor,
                default.data
            )

            binding.labelView.setTextColor(labelTextColor)

            val labelTextSize = labelTextStyleableArray.getDimension(
                Styleable.UniversalSeekBar_labelTextSize,
                context.theme.resources.getDimension(Dimens.seek_bar_label_text_size)
            )

            // getDimension already returns pixels, so the size is applied as pixels to avoid
            // scaling it a second time.
            binding.labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize)

        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            labelTextStyleableArray.recycle()
        }

    }

    @Suppress("unused")
    fun getProgress(): Int? {
        // With an empty content list this indexing throws; otherwise it returns the current
        // entry's number, which is null for entries without one.
        return content[binding.seekBar.progress].first
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Only the first call resizes the labels, because adjustLabelWidths clears widthPending.
        adjustLabelWidths(binding.seekBar)
    }

    fun setContent(data: List<Pair<Int?, String>>) {
        // An empty list is logged and ignored, so the earlier content and max stay in place.
        if (data.isNotEmpty()) {
            content = data
            binding.valueView.text = content.first().second
            binding.unitView.text = content.last().second
            binding.labelView.text = ""
            // Example: five entries give max 4, so the bar has steps 0 to 4.
            binding.seekBar.max = content.size - 1
        } else {
            Timber.d("SeekBar data cannot be empty.")
        }
    }

    fun setOnSeekBarChangeListener(onSeekBarChangeListener: SeekBar.OnSeekBarChangeListener) {
        this.listener = onSeekBarChangeListener
    }

    fun setProgress(progress: Int) {
        // Takes a step index, not an entry's number; a change made here reaches onProgressChanged
        // with fromUser false, so the label updates but the outside listener is not called.
        binding.seekBar.progress = progress
    }

    private class SeekBarListener(private val owner: UniversalSeekBar) :
        SeekBar.OnSeekBarChangeListener {

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Step 0 leaves the middle label blank because the first entry's text already shows in
            // the value label.
            owner.binding.labelView.text =
                if (progress == 0) "" else owner.content[progress].second
            if (fromUser) {
                // Example: with entries (null, "Off") and (10, "10 min"), step 1 reports 10 and
                // step 0 reports 0, the step itself.
                owner.listener?.onProgressChanged(seekBar, owner.content[progress].first ?: progress, fromUser)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            owner.listener?.onStartTrackingTouch(seekBar)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            owner.listener?.onStopTrackingTouch(seekBar)
        }
    }
}
