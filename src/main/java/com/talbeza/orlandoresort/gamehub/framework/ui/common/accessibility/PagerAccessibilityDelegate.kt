/*
 * Accessibility delegate for a ViewPager2 that speaks the current page position after scrolling
 * and, for the onboarding screen, removes the click action. Scroll events schedule a delayed
 * announcement built from a localized page-count string, and the very first one only sets a flag.
 * Every event is still passed on to the default handling.
 */
package com.talbeza.orlandoresort.gamehub.framework.ui.common.accessibility

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.viewpager2.widget.ViewPager2
import com.talbeza.orlandoresort.gamehub.framework.constant.PageCountStrings
import com.talbeza.orlandoresort.gamehub.framework.ui.onboarding.OnBoardingFragment
import com.solranex.uprlocalization.LocalizedStrings

class PagerAccessibilityDelegate(
    private val viewPager: ViewPager2,
    private val uprContentProvider: LocalizedStrings,
    private val mFragmentTag: String,
    private var firstEventSeen: Boolean = false
) : AccessibilityDelegateCompat() {

    companion object {
        private fun announcePageCount(
            delegate: PagerAccessibilityDelegate,
            group: ViewGroup
        ) {
            // The pager index is zero-based, so item 2 of an adapter with 5 items is announced
            // with the arguments "3" and "5". With no adapter the count argument is the text
            // "null".
            val currentPageNumber = delegate.viewPager.currentItem + 1
            val key = PageCountStrings.PAGE_COUNT_DESCRIPTION.key
            val pageNumber = currentPageNumber.toString()
            val pageCount = delegate.viewPager.adapter?.itemCount.toString()
            group.announceForAccessibility(
                delegate.uprContentProvider.getString(key, pageNumber, pageCount)
            )
        }
    }


    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)

        // Class.toString yields "class " plus the full class name, so the tag must be built the
        // same way for this match to succeed.
        if (mFragmentTag == OnBoardingFragment::class.java.toString()) {
            info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
            info.isClickable = false
        }
    }

    override fun onRequestSendAccessibilityEvent(host: ViewGroup, child: View, event: AccessibilityEvent): Boolean {
        if (event?.eventType == AccessibilityEvent.TYPE_VIEW_SCROLLED) {
            // The first scroll event is skipped; later ones announce the page position
            if (firstEventSeen) {
                // The announcement reads currentItem when the delayed action runs, 750 ms later,
                // not when the event arrived.
                host?.postDelayed({
                    announcePageCount(this, host)
                }, 750L)
            } else {
                firstEventSeen = true
            }
        }
        return super.onRequestSendAccessibilityEvent(host, child, event)
    }
}
