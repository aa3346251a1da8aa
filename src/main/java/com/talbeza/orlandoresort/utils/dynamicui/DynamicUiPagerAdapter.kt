/*
 * Supplies one DynamicUiFragment2 per entry of the content map, in the map's iteration order, or a
 * single page without content when the map is null.
 */
package com.talbeza.orlandoresort.utils.dynamicui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class DynamicUiPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val viewPagerData: ViewPagerPageData) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = viewPagerData.dynamicUIContentMap?.size ?: 1

    /**
     * Walks the entries to find the one at position; for example, position 1 takes the second
     * entry's list. A position past the entries falls back to an UNKNOWN-type page.
     */
    override fun createFragment(position: Int): Fragment {
        var fragment: Fragment? = null

        if (viewPagerData.dynamicUIContentMap != null) {
            viewPagerData.dynamicUIContentMap.entries.forEachIndexed { index, entry ->
                if (position == index) {
                    fragment = DynamicUiFragment2.create(viewPagerData.pageType, entry.value)
                }
            }
        } else {
            fragment = DynamicUiFragment2.create(viewPagerData.pageType, null)
        }

        fragment?.let {
            return it
        }

        return DynamicUiFragment2.create(DynamicUiStateRepository.PageType.UNKNOWN, null)
    }
}
