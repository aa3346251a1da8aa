package com.solranex.globaldesign.view.loading

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.solranex.globaldesign.Styleable
import com.solranex.globaldesign.StyleIds
import com.solranex.globaldesign.databinding.ProgressBinding
import timber.log.Timber

/**
 * Countdown timer progress displays in a progress bar and a progress value
 * Use in seconds and not milliseconds. So a max time of 7000 milliseconds will map to a max
 * value of 7 seconds.
 */
class UPRCountDownProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: ProgressBinding
    private var timer: CountDownTimer? = null
    /**
     * Serves as both the bar's scale and the milliseconds per unit of maxValue. For example,
     * maxValue 7 runs a 7000 ms timer on a 0..1000 bar.
     */
    private val progressMax = 1000
    private var maxValue = 0
    private val tickInterval: Long = 100 // in milliseconds

    /**
     * currentColor starts at -1 (opaque white as ARGB), so the first setProgress applies a filter
     * unless the chosen color is also -1.
     */
    private var normalColor = -1
    private var lowColor = -1
    private var currentColor = -1

    // CALLBACK FOR LISTENER TO KNOW WHEN PROGRESS IS COMPLETE
    private var progressCompleteListener: ProgressCompleteListener? = null

    init {
        init(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, Styleable.UPRCountDownProgressView)
                .also {
                    maxValue = it?.getInt(Styleable.UPRCountDownProgressView_maxValue, DEFAULT_MAX_VALUE)!!
                    normalColor = it.getColor(Styleable.UPRCountDownProgressView_normalColor, StyleIds.defaultProgressColor)
                    lowColor = it.getColor(Styleable.UPRCountDownProgressView_lowColor, StyleIds.defaultProgressColor)

                }.recycle()

        // The bar's max is always progressMax; value only changes how long the countdown runs.
        setMaxValue(maxValue)
    }

    private fun init(context: Context, attrs: AttributeSet?){
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ProgressBinding.inflate(inflater, this, true)

        readAttributes(context, attrs)
    }

    /**
     * [progress] - Progress to apply to the progress bar, out of [progressMax].
     */
    private fun setProgress(progress: Int) {
        // change color if progress is in the last 25%
        val color = if (progress <= progressMax / 4) lowColor else normalColor
        // The filter is replaced only when crossing the low threshold, not on every tick.
        if (color != currentColor) {
            currentColor = color
            // Get the progress bar's drawable, apply a new color, and apply it to the bar
            val drawable = binding.progressBar.progressDrawable
            // SRC_IN draws the color wherever the drawable has pixels, keeping its alpha.
            drawable.colorFilter = PorterDuffColorFilter(currentColor, PorterDuff.Mode.SRC_IN)
            binding.progressBar.progressDrawable = drawable
        }
        binding.progressBar.progress = progress
    }

    /**
     * Current time in seconds.
     */
    private fun setProgressValue(progressValue: Int) {
        val valueStr = progressValue.toString()

        binding.titleText.text = valueStr
    }

    val currentCountDownValue: String
        get() = binding.titleText.text.toString()

    /**
     *
     * Creates and initializes the countdown timer and begins the countdown
     *
     */
    fun startCountDown() {
        // Cancel any existing timer before you create a new one
        timer?.cancel()
        // Total duration is maxValue * 1000 ms, computed as an Int before widening, so maxValue
        // must stay below 2,147,484. Ticks come every 100 ms.
        timer = object : CountDownTimer((maxValue * progressMax).toLong(), tickInterval) {
            // Anything in this function will run on each tickInterval
            override fun onTick(millisUntilFinished: Long) {
                // This scales the remaining time to 0..1000. For example, maxValue 7 with 3500 ms
                // left gives 500, which is above 250, so normalColor is used.
                val progress = (millisUntilFinished.toDouble() / (maxValue * progressMax) * progressMax).toInt()
                setProgress(progress)
                // Integer division floors the value, so 6999 ms left shows 6.
                setProgressValue((millisUntilFinished/progressMax).toInt())
            }

            // Anything in this function will run at the very end of the countdown
            override fun onFinish() {
                // The last onTick can report time above zero, so the bar and text are forced to 0
                // here before notifying.
                setProgress(0)
                setProgressValue(0)
                progressCompleteListener?.onProgressComplete()
            }
        }.start()
    }


    /**
     *
     * For anyone who may use this view in DialogFragments, ListView adapters, or RecyclerView adapters
     *
     * Call this method when your DialogFragment, ListView adapter, or RecyclerView adapter has stopped
     * being used, e.g. in onDestroy() of your DialogFragment.
     * If you assign your CountdownView to null WITHOUT calling this method, the timer will keep ticking
     * in the background.
     *
     */
    fun stopCountDown() {
        Timber.d("stopCountDown() called. Cancelling countdown timer.")
        // If timer is not null, cancel the timer
        timer?.cancel()
    }

    fun setMaxValue(value: Int) {
        maxValue = value
        binding.progressBar.max = progressMax
        binding.progressBar.secondaryProgress = progressMax
    }

    /**
     * Interface for listener to listen for when the countdown view completes
     */
    interface ProgressCompleteListener {
        fun onProgressComplete()
    }

    /**
     * Set the listener to listen for when progress is complete
     */
    fun setOnProgressCompleteListener(progressCompleteListener: ProgressCompleteListener) {
        this.progressCompleteListener = progressCompleteListener
    }

    companion object {
        private const val DEFAULT_MAX_VALUE = 100
    }
}
