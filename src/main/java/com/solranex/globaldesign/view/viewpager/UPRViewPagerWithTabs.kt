/*
 * Hosts a TabLayout above a ViewPager2 in one vertical layout and links them through
 * TabLayoutMediator once an adapter is set. The setters for tab names, font and starting tab only
 * store state. setViewPagerAdapter reads that state, so they must run before it for the tabs to
 * pick it up. Each tab gets an inflated TextView as its custom view, which applyTabColors later
 * recolors. With no tab names, no adapter, or no tab at the initial position, the tab strip is
 * removed from the layout.
 */
package com.solranex.globaldesign.view.viewpager

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.Keep
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solranex.globaldesign.LayoutIds
import com.solranex.globaldesign.Styleable
import com.solranex.globaldesign.util.FontWeight
import timber.log.Timber

class UPRViewPagerWithTabs @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val viewPager = ViewPager2(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }
    private val tabLayout = TabLayout(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        tabMode = TabLayout.MODE_AUTO
    }
    /**
     * Null until setTabNames receives a non-empty list. While null, setViewPagerAdapter skips the
     * mediator and drops the tab strip.
     */
    private var tabConfigurator: TabLayoutMediator.TabConfigurationStrategy? = null
    /**
     * Position selected right after the mediator attaches. A position with no tab, such as 5 when
     * the adapter has only 3 items, removes the tab strip instead.
     */
    private var initialTab = 0
    /**
     * Text appearance resource for tab labels. 0 means none was resolved, and the tabs keep the
     * inflated layout's styling.
     */
    private var tabFontResId = 0
    /**
     * Obtained when setTabFont first reads the tab font from it, then recycled there.
     */
    private val styledAttributes by lazy {
        context.theme.obtainStyledAttributes(
            attrs,
            Styleable.UPRViewPagerWithTabs,
            defStyleAttr,
            0
        )
    }

    init {
        orientation = LinearLayoutCompat.VERTICAL
        // The tab strip is added first so that it sits above the pager in the vertical layout.
        addView(tabLayout)
        addView(viewPager)
    }

    @Keep
    fun setInitialTab(position: Int) {
        this.initialTab = position
    }

    @Keep
    fun setOnTabSelectedListener(listener: TabLayout.OnTabSelectedListener?) {
        if (listener != null) {
            tabLayout.addOnTabSelectedListener(listener)
        }
    }

    @Keep
    fun setTabFont(fontWeight: String?) {
        // Maps the weight name to a styleable index via FontWeight and reads the resource id at
        // that index, falling back to 0 when the attribute is absent.
        tabFontResId = styledAttributes.getResourceId(FontWeight.getResourceIdFor(fontWeight), 0)
        styledAttributes.recycle()
    }

    @Keep
    fun setTabNames(tabNames: List<String>?) {
        // A null or empty list clears the strategy. Otherwise the list is captured, and
        // configureTab indexes it by tab position.
        tabConfigurator = if (tabNames.isNullOrEmpty()) null else TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            configureTab(tabNames, tab, position)
        }
    }

    @Keep
    fun setViewPagerAdapter(adapter: RecyclerView.Adapter<*>?) {
        viewPager.adapter = adapter
        var tabAdded = false
        val configuredTabs = tabConfigurator != null && adapter != null
        if (configuredTabs) {
            // The mediator builds one tab per adapter item and calls the strategy for each, so
            // tabConfigurator and tabFontResId must already be set here.
            TabLayoutMediator(tabLayout, viewPager, tabConfigurator!!).attach()
            tabLayout.getTabAt(initialTab)?.let {
                tabLayout.selectTab(it)
                tabAdded = true
            }
        }
        if (!tabAdded) {
            // Reached when no mediator was attached or the initial position has no tab. The
            // removal is not undone by later calls.
            removeView(tabLayout)
        }
    }

    private fun configureTab(tabNames: List<String>, tab: TabLayout.Tab, position: Int) {
        // This view is passed as parent only for layout params, with attachToRoot false, so the
        // TextView stays detached until it becomes the tab's custom view.
        val tabView: TextView = LayoutInflater.from(context).inflate(
            LayoutIds.view_pager_tab,
            this,
            false
        ) as TextView
        // The position comes from the adapter's item count, so tabNames needs at least as many
        // entries as the adapter has items.
        tabView.text = tabNames[position]
        tab.text = tabNames[position]
        if (tabFontResId != 0) {
            TextViewCompat.setTextAppearance(tabView, tabFontResId)
        }
        tab.customView = tabView
    }

    companion object {
        /**
         * Recolors only tabs whose custom view is a TextView, so it takes effect after
         * setViewPagerAdapter has created the tabs. Both colors give a selected/normal state list,
         * and a normal color alone gives a fixed color. A selected color alone is ignored. The
         * indicator color applies independently.
         */
        @JvmStatic
        fun UPRViewPagerWithTabs.applyTabColors(
            @ColorInt textColorNormal: Int?,
            @ColorInt textColorSelected: Int?,
            @ColorInt indicatorColor: Int?
        ) {
            val tabCount: Int = tabLayout.tabCount
            for (i in 0 until tabCount) {
                val tab = tabLayout.getTabAt(i)
                val tabView = tab?.customView as? TextView
                if (tabView != null) {
                    if (textColorNormal != null && textColorSelected != null) {
                        tabView.setTextColor(buildTextColorStateList(textColorNormal, textColorSelected))
                    } else if (textColorNormal != null) {
                        tabView.setTextColor(textColorNormal)
                    } else {
                        Timber.d("Tab text color not set.")
                    }
                }
            }
            if (indicatorColor != null) {
                tabLayout.setSelectedTabIndicatorColor(indicatorColor)
            }
        }
    }

    private fun buildTextColorStateList(
        @ColorInt textColorNormal: Int,
        @ColorInt textColorSelected: Int
    ): ColorStateList {
        // States are matched in order, so the selected state must precede the empty catch-all. A
        // selected tab gets textColorSelected, and any other tab gets textColorNormal.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            View.EMPTY_STATE_SET
        )
        val colors = intArrayOf(textColorSelected, textColorNormal)
        return ColorStateList(states, colors)
    }
}
