package com.talbeza.orlandoresort.controller.userinterface.common.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.explore.FilterBarTabOption
import com.talbeza.orlandoresort.databinding.FilterTabsBinding
import com.talbeza.orlandoresort.view.buttons.FilterTabButton

/**
 * Hosts the filter tabs; setTabOptions adds each tab, and a divider between tabs, into
 * binding.layoutSecond.
 */
class FilterOptionsView : FrameLayout {

    private lateinit var binding: FilterTabsBinding

    //region CONSTRUCTORS
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The layout is inflated and attached during construction, so binding is set before
        // setTabOptions can be called.
        inflateLayout(context, attrs, defStyleAttr)
    }
    //endregion CONSTRUCTORS

    //region PRIVATE METHODS
    /**
     * If we know that the tab button has text that spans multiple lines,
     * set the layout weight to 0, to have the tab's size defined by its contents.
     *
     * @param tabButton
     */
    private fun fixTabWidth(tabButton: FilterTabButton) {
        // textLineCount depends on the measured width, so this runs from a posted Runnable. With
        // weight 0 and WRAP_CONTENT, the tab is sized by its text instead of sharing the row by
        // weight.
        if (tabButton.textLineCount > 1) {
            tabButton.layoutParams = LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT,
                0.0f
            )
        }
    }
    //endregion PRIVATE METHODS

    //region HELPER METHODS
    /**
     * Inflate the layout xml
     */
    private fun inflateLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater,
            R.layout.view_filter_options,
            this,
            true
        ) as FilterTabsBinding
    }
    //endregion HELPER METHODS

    //region PUBLIC METHODS
    /**
     * Add a tab for each of the provided filter options.
     *
     * @param inflater
     * @param filterBarTabOptionsOn
     */
    fun setTabOptions(
        inflater: LayoutInflater,
        filterBarTabOptionsOn: List<FilterBarTabOption>,
        onClickListener: View.OnClickListener
    ) {
        // An empty list gives the range 0..-1, so no tabs are added.
        val count = filterBarTabOptionsOn.size - 1
        for (i in 0..count) {
            val filterOption = filterBarTabOptionsOn[i]

            //
            // Skip options that have no filter values
            //

            if (filterOption.columnValues.isNullOrEmpty()) {
                // Skipped options get no button here and are passed over again in the second loop.
                continue
            }

            //
            // Append a divider before the button, as long as this is not the first option
            //
            if (filterBarTabOptionsOn.subList(0, i).any { !it.columnValues.isNullOrEmpty() }) {
                // Passing the parent with attachToRoot false gives the view layoutSecond's layout
                // params; it is added explicitly below.
                val filterTabDivider = inflater.inflate(
                    R.layout.button_filter_tab_divider,
                    binding.layoutSecond, false
                )
                binding.layoutSecond.addView(filterTabDivider)
            }
            val filterTabButton = inflater.inflate(
                R.layout.button_filter_tab,
                binding.layoutSecond, false
            ) as FilterTabButton
            filterTabButton.text = filterOption.tabText
            filterTabButton.setImageDrawableResId(
                filterOption.imageDrawableResId
            )
            // Every tab shares one click listener, so the view id is what tells the tabs apart.
            filterTabButton.id = filterOption.viewId
            filterTabButton.isChecked = filterOption.isChecked
            filterTabButton.setOnClickListener(onClickListener)
            binding.layoutSecond.addView(filterTabButton)
            // Kept on the option so the second loop and the caller can reach the button.
            filterOption.tabButton = filterTabButton
        }

        //
        // The width of the tab needs to be properly calculated
        //  after the layout is measured.
        //
        for (option in filterBarTabOptionsOn) {
            val filterTabButton = option.tabButton ?: continue
            // post queues the check until after the pending layout pass, when the line count
            // reflects the real width.
            val runnable = Runnable { fixTabWidth(filterTabButton) }
            filterTabButton.post(runnable)
        }
    } //endregion PUBLIC METHODS
}
