/*
 * Holds everything needed to bind a view pager with tabs as one identifiable item, always with the
 * same layout id. Colour strings become ints and padding becomes int sides once, during
 * construction, through the property initializers and then the init block. Equality and hashing
 * use the raw constructor arguments, which keeps two instances built from the same inputs
 * interchangeable.
 */
package com.solranex.globaldesign.baseobservable.viewpager

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.LayoutIds
import com.solranex.globaldesign.baseobservable.NullableIntObservable
import com.solranex.globaldesign.baseobservable.callback.CalendarCallback
import com.solranex.globaldesign.util.Padding
import com.solranex.globaldesign.util.parseColorOrDefault

/**
 * selectedTabIndicatorColor defaults to the selectedTabTextColor argument, so one colour sets both
 * unless the indicator is given. Padding defaults to a new Padding() rather than null.
 */
class UprViewPagerWithTabsBaseObservable(
    private val id: Any,
    val adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>? = null,
    val tabNames: List<String>? = null,
    val initialTab: Int = 0,
    val tabFont: String? = null,
    val gdsClickListener: CalendarCallback? = null,
    private val tabTextColor: String? = null,
    private val selectedTabTextColor: String? = null,
    private val selectedTabIndicatorColor: String? = selectedTabTextColor,
    private val padding: Padding? = Padding(),
    val additionalConfig: Any? = null,
    private val dynamicUiContent: NullableIntObservable? = null
) : IdentifiableBindingItem() {

    override fun getId(): Any = id

    /**
     * Each derived colour is null when its string is null; otherwise the string passes once
     * through parseColorOrDefault here, and the private source strings can never change
     * afterwards.
     */
    val tabTextColorInt = tabTextColor?.parseColorOrDefault()
    val selectedTabTextColorInt = selectedTabTextColor?.parseColorOrDefault()
    val selectedTabIndicatorColorInt = selectedTabIndicatorColor?.parseColorOrDefault()

    /**
     * Each side starts from a Padding field truncated by toInt, or 0 when padding or that field is
     * null; the init block then adds to it, which is why these are vars with private setters.
     */
    var paddingStart = padding?.top?.toInt() ?: 0
        private set

    var paddingEnd = padding?.bottom?.toInt() ?: 0
        private set

    var paddingTop = padding?.left?.toInt() ?: 0
        private set

    var paddingBottom = padding?.right?.toInt() ?: 0
        private set

    // The shared vertical/horizontal values are added on top of the per-side paddings.
    init {
        padding?.vertical?.also {
            paddingStart += it.toInt()
            paddingEnd += it.toInt()
        }
        padding?.horizontal?.also {
            paddingTop += it.toInt()
            paddingBottom += it.toInt()
        }
    }

    /**
     * Mutable and left out of equals, hashCode and toString, so assigning it never changes how
     * items compare.
     */
    var tab: TabLayout.Tab? = null

    /**
     * Compares the constructor arguments, not the derived colour ints or paddings; the adapter and
     * callback are compared by their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UprViewPagerWithTabsBaseObservable) return false
        if (id != other.id) return false
        if (adapter != other.adapter) return false
        if (tabNames != other.tabNames) return false
        if (initialTab != other.initialTab) return false
        if (tabFont != other.tabFont) return false
        if (gdsClickListener != other.gdsClickListener) return false
        if (tabTextColor != other.tabTextColor) return false
        if (selectedTabTextColor != other.selectedTabTextColor) return false
        if (selectedTabIndicatorColor != other.selectedTabIndicatorColor) return false
        if (padding != other.padding) return false
        if (additionalConfig != other.additionalConfig) return false
        if (dynamicUiContent != other.dynamicUiContent) return false

        return true
    }

    override fun getLayoutId(): Int = LayoutIds.viewPagerWithTabs

    /**
     * Folds the same twelve fields as equals with a 31 multiplier, counting null as 0, so equal
     * items always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (adapter?.hashCode() ?: 0)
        result = 31 * result + (tabNames?.hashCode() ?: 0)
        result = 31 * result + initialTab
        result = 31 * result + (tabFont?.hashCode() ?: 0)
        result = 31 * result + (gdsClickListener?.hashCode() ?: 0)
        result = 31 * result + (tabTextColor?.hashCode() ?: 0)
        result = 31 * result + (selectedTabTextColor?.hashCode() ?: 0)
        result = 31 * result + (selectedTabIndicatorColor?.hashCode() ?: 0)
        result = 31 * result + (padding?.hashCode() ?: 0)
        result = 31 * result + (additionalConfig?.hashCode() ?: 0)
        result = 31 * result + (dynamicUiContent?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UPRViewPagerWithTabsBaseObservable(id=$id, adapter=$adapter, tabNames=$tabNames, initialTab=$initialTab, tabFont=$tabFont, gdsClickListener=$gdsClickListener, tabTextColor=$tabTextColor, selectedTabTextColor=$selectedTabTextColor, selectedTabIndicatorColor=$selectedTabIndicatorColor, padding=$padding, additionalConfig=$additionalConfig, dynamicUIContent=$dynamicUiContent)"
    }
}
