/*
 * Describes one list row for binding: text, icons, link and action, a style that only picks the
 * background color, and padding turned into integers, where passing null gives all zeros but
 * omitting it keeps the default.
 */
package com.solranex.globaldesign.baseobservable.listitem

import com.solranex.core.binding.IdentifiableBindingItem
import com.solranex.globaldesign.Colors
import com.solranex.globaldesign.LayoutIds
import com.solranex.globaldesign.util.Padding

data class UPRGDSListItemBaseObservable(
    private val id: Any,
    val link: String? = null,
    val action: String? = null,
    private val itemStyle: ListItemStyle = ListItemStyle.REGULAR,
    val isItemClickable: Boolean = true,
    val label: String,
    val subText: String? = null,
    val subTextColorRes: Int = Colors.listItemRegular,
    val leftIcon: String? = null,
    val rightIcon: String? = null,
    val leftIconDrawableRes: Int = 0,
    val rightIconDrawableRes: Int = 0,
    val additionalConfig: Any? = null,
    private val padding: Padding? = Padding(16.0, 16.0, 8.0, 8.0),
) : IdentifiableBindingItem() {

    /**
     * Falls back to 0 only when padding or that field is null, which the non-null default argument
     * avoids.
     */
    var paddingStart: Int = padding?.top?.toInt() ?: 0
        private set
    var paddingEnd: Int = padding?.bottom?.toInt() ?: 0
        private set
    var paddingTop: Int = padding?.left?.toInt() ?: 0
        private set
    var paddingBottom: Int = padding?.right?.toInt() ?: 0
        private set
    init {
        padding?.vertical?.toInt()?.let { vertical ->
            paddingStart += vertical
            paddingEnd += vertical
        }
        padding?.horizontal?.toInt()?.let { horizontal ->
            paddingTop += horizontal
            paddingBottom += horizontal
        }
    }

    override fun getId(): Any {
        return id
    }

    override fun getLayoutId(): Int {
        return LayoutIds.listItem
    }

    /**
     * Recomputed on every read; any style other than PROMINENT, currently only REGULAR, maps to
     * the regular color.
     */
    val backgroundRes: Int
        get() = when (itemStyle) {
            ListItemStyle.PROMINENT -> Colors.listItemProminent
            else -> Colors.listItemRegular
        }
}
